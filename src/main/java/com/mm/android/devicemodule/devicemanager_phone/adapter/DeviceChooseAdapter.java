/*
 * Draws a flat list of ListElement rows that mixes top-level device rows and indented channel
 * rows. Each row has a check box whose image follows the element's selection state. Binding calls
 * the presenter for the expand-arrow choice and wires clicks to it, so initPresenter must run
 * before any row is bound. The choose mode shows the check box in multiple mode and hides it
 * otherwise; setChooseMode redraws every row.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceChoosePresenter;
import com.mm.android.mobilecommon.common.ViewHolder;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.mvp.BaseMvpAdapter;
import com.mm.android.mobilecommon.utils.ConstantHelper;
import com.mm.android.mobilecommon.utils.StringHelper;

import app.manager.Providers;
import resources.ColorRes;
import resources.DrawableRes;
import resources.IdRes2;
import resources.StringRes;

import java.util.List;

public class DeviceChooseAdapter extends BaseMvpAdapter<DeviceChoosePresenter, ListElement> {

    /**
     * Compared against enum ordinals, so callers pass DeviceListChooseMode values as ordinal().
     * The adapter starts in multiple mode.
     */
    int chooseMode = ConstantHelper.DeviceListChooseMode.multiple.ordinal();

    private int rightOpenIcon = DrawableRes.selector_rightopen_icon;
    private int downOpenIcon = DrawableRes.selector_downopen_icon;

    private int channelIcon = DrawableRes.common_list_channel_n;

    private int checkAllIcon = DrawableRes.common_body_check_h;
    private int checkHalfIcon = DrawableRes.common_body_checkhalf_n;
    private int checkNoneIcon = DrawableRes.common_body_check_n;


    public DeviceChooseAdapter(int itemLayoutRes, List<ListElement> listElement, Context context) {
        super(itemLayoutRes, listElement, context);
    }


    @Override
    public void convert(ViewHolder holder, final ListElement item, int position, ViewGroup parent) {
        View rootview = holder.findViewById(IdRes2.root);
        ImageView devicelefticon = (ImageView) holder.findViewById(IdRes2.device_left_arrow);
        ImageView closeicon = (ImageView) holder.findViewById(IdRes2.device_icon);
        TextView itemtitle = (TextView) holder.findViewById(IdRes2.device_item_desc);
        ImageView devicemomentarrow = (ImageView) holder.findViewById(IdRes2.device_arrow);
        TextView itemtitleex = (TextView) holder.findViewById(IdRes2.device_item_desc_ex);
        View line = (View) holder.findViewById(IdRes2.line);
        // The element is read from the adapter's list by position, and the click listener below
        // captures it for the presenter.
        ListElement listelement = list.get(position);
        devicelefticon.setVisibility(View.GONE);

        if (position == list.size() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }

        itemtitle.setText(listelement.getName());
        // Tapping the check box hands this row's element to the presenter, which decides how the
        // selection changes.
        devicemomentarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onSelectClick(listelement);
            }
        });
        // These resets return a reused row to a default look before the device and channel
        // branches below adjust it.
        closeicon.setVisibility(View.VISIBLE);
        closeicon.setPadding(0, closeicon.getPaddingTop(), 0, closeicon.getPaddingBottom());
        devicemomentarrow.setVisibility(View.VISIBLE);
        itemtitle.setTextColor(mContext.getResources().getColorStateList(ColorRes.color_common_all_tabbar_text_n));
        itemtitleex.setVisibility(View.GONE);

        itemtitle.setPadding(0, 0, 0, 0);
        itemtitle.setTextSize(18f);

        rootview.setBackgroundResource(DrawableRes.cameralist_list_bg_selector);


        // Rows with no parent are devices. They get an expand arrow unless the presenter hides it,
        // and they lose the left icon.
        if (!listelement.isMhasParent()) {
            if (chooseMode == ConstantHelper.DeviceListChooseMode.multiple.ordinal()) {
                devicemomentarrow.setVisibility(View.VISIBLE);
            } else {
                devicemomentarrow.setVisibility(View.GONE);
            }
            if (mPresenter.hideExpandArrow()) {
                devicelefticon.setVisibility(View.GONE);
            } else {
                devicelefticon.setVisibility(View.VISIBLE);
                if (listelement.isExpanded()) {
                    devicelefticon.setImageResource(downOpenIcon);
                } else {
                    devicelefticon.setImageResource(rightOpenIcon);
                }
            }
            // Only a parent value of -5 shows the subtitle line. Shared devices get a fixed text;
            // other devices get a format string filled with the account email, masked by
            // StringHelper.getSecretEmail.
            if (listelement.getParent() == -5) {
                itemtitleex.setVisibility(View.VISIBLE);
                String txt = null;
                if (listelement.isShared()) {
                    txt = mContext.getResources().getString(StringRes.device_moudle_clouddev_othershare);
                } else {
                    String account = Providers.getUserProvider().getAccountEmail();
                    String secretEmail = StringHelper.getSecretEmail(account);
                    txt = String.format(mContext.getResources().getString(StringRes.device_moudle_clouddev_prefiex), secretEmail);
                }
                itemtitleex.setText(txt);
            } else {
                itemtitleex.setVisibility(View.GONE);
            }
            closeicon.setVisibility(View.GONE);
        } else {
            if (chooseMode == ConstantHelper.DeviceListChooseMode.multiple.ordinal()) {
                devicemomentarrow.setVisibility(View.VISIBLE);
            } else {
                devicemomentarrow.setVisibility(View.GONE);
            }
            // Channel rows never show the expand arrow and use the channel icon in the left slot.
            devicelefticon.setVisibility(View.GONE);
            closeicon.setImageResource(channelIcon);
        }
        // All selected shows a full check and half selected shows a partial check. No selection,
        // and any other state, shows the empty box.
        switch (listelement.getSelectState()) {
            case ALL_SELECTED: {//全选择了
                devicemomentarrow.setImageResource(checkAllIcon);
            }
            break;
            case HALF_SELECTED: {//部分选择了
                devicemomentarrow.setImageResource(checkHalfIcon);
            }
            break;
            case NO_SELECTED: {//没选择
                devicemomentarrow.setImageResource(checkNoneIcon);
            }
            break;
            default: {
                devicemomentarrow.setImageResource(checkNoneIcon);
            }
            break;
        }
    }

    /**
     * Counts the presenter's device list rather than this adapter's rows, which also include
     * channel rows.
     */
    public int getDeviceCount() {
        return mPresenter.getDeviceList().size();
    }

    @Override
    public void initPresenter(DeviceChoosePresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    /**
     * Stores the new mode and redraws, so every check box picks up the new visibility.
     */
    public void setChooseMode(int chooseMode) {
        this.chooseMode = chooseMode;
        notifyDataSetChanged();
    }
}
