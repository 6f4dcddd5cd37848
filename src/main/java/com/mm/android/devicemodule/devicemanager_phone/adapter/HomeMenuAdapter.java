/*
 * Shows the home menu as a row of equal-width tabs that can be reordered and removed through
 * ItemMoveCallback. Each NewMenuItem's getIndex() selects its icon and its label from menuNames.
 * The adapter position selects the icon tint, so a moved item keeps its picture but takes the
 * colour of its new slot. Every move writes the whole reordered list to DssConfigPreferencesUtils,
 * while removal changes only the in-memory list.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_phone.adapter.base.ItemMoveCallback;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.NewMenuItem;
import com.mm.android.mobilecommon.utils.DisplayUtil;
import com.mm.android.mobilecommon.utils.DssConfigPreferencesUtils;

import app.main.base.R;

import java.util.Collections;

public class HomeMenuAdapter extends BaseSingleTypeAdapter<NewMenuItem, HomeMenuAdapter.HomeModelOprationViewHolder> implements ItemMoveCallback {

    /**
     * menuNames is indexed directly by item index, so any item with an index from 0 to 6 needs
     * that many entries. totalWidth is the pixel width the tabs divide between them.
     */
    private String[] menuNames;
    private int totalWidth;

    public HomeMenuAdapter(int layoutRes, String[] menuNames, int totalWidth) {
        super(layoutRes);
        this.menuNames = menuNames;
        this.totalWidth = totalWidth;
    }

    @Override
    public void removeItem(int position) {
        // Removal is not written to preferences, unlike moveItem, so a removed item comes back
        // wherever the stored menu is reloaded.
        getDatas().remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean moveItem(int fromPosition, int toPosition) {
        // Only the two given positions are swapped, then RecyclerView is notified. The result is
        // always true, so every requested move is accepted and persisted.
        Collections.swap(getDatas(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        //存储数据到本地
        DssConfigPreferencesUtils.getInstance(mContext).seIndexMenu(getDatas());
        return true;
    }

    @Override
    public void bindDataToViewHolder(HomeModelOprationViewHolder holder, NewMenuItem item, int position) {
        // Two 14dp and two 7dp insets are subtracted from totalWidth, and the remainder is split
        // evenly by integer division. Example: totalWidth 1080 with dp2px returning 42 and 21
        // gives 1080 - 84 - 42 = 954, and 954 / 6 items = 159 px per tab.
        int tabWidth = (totalWidth - DisplayUtil.dp2px(mContext, 14) * 2 - DisplayUtil.dp2px(mContext, 7) * 2) / mData.size();
        // The width is written into the view's existing LayoutParams object in place, without
        // calling setLayoutParams.
        RecyclerView.LayoutParams pm = (RecyclerView.LayoutParams) holder.rootLayout.getLayoutParams();
        pm.width = tabWidth;
        // Index -10 draws the empty placeholder icon with a blank label. Any index outside the
        // listed cases leaves the icon and text from the view's previous binding.
        switch (item.getIndex()) {
            case 0:
                holder.iconView.setImageResource(R.drawable.menu_body_livepreview_n);
                holder.textView.setText(menuNames[item.getIndex()]);
                break;
            case 1:
                holder.iconView.setImageResource(R.drawable.menu_body_video_playback_n);
                holder.textView.setText(menuNames[item.getIndex()]);
                break;
            case 2:
                holder.iconView.setImageResource(R.drawable.menu_body_vto_n);
                holder.textView.setText(menuNames[item.getIndex()]);
                break;
            case 3:
                holder.iconView.setImageResource(R.drawable.menu_body_favorite_n);
                holder.textView.setText(menuNames[item.getIndex()]);
                break;
            case 4:
                holder.iconView.setImageResource(R.drawable.menu_body_cloud_n);
                holder.textView.setText(menuNames[item.getIndex()]);
                break;
            case 5:
                holder.iconView.setImageResource(R.drawable.menu_body_localfile_n);
                holder.textView.setText(menuNames[item.getIndex()]);
                break;
            case 6:
                holder.iconView.setImageResource(R.drawable.menu_body_video_access_n);
                holder.textView.setText(menuNames[item.getIndex()]);
                break;
            case -10:
                holder.iconView.setImageResource(R.drawable.menu_more_empty_n);
                holder.textView.setText("");
                break;
        }
        // The tint follows the slot, not the item: positions 0 to 6 each get a fixed colour.
        // Higher positions get no new filter and keep whatever the recycled view had.
        switch (position) {
            case 0:
                holder.iconView.setColorFilter(mContext.getResources().getColor(R.color.color_common_default_main_bg));
                break;
            case 1:
                holder.iconView.setColorFilter(mContext.getResources().getColor(R.color.color_homepage_top_gradient_1));
                break;
            case 2:
                holder.iconView.setColorFilter(mContext.getResources().getColor(R.color.color_homepage_top_gradient_2));
                break;
            case 3:
                holder.iconView.setColorFilter(mContext.getResources().getColor(R.color.color_homepage_top_gradient_3));
                break;
            case 4:
                holder.iconView.setColorFilter(mContext.getResources().getColor(R.color.color_homepage_top_gradient_4));
                break;
            case 5:
                holder.iconView.setColorFilter(mContext.getResources().getColor(R.color.color_homepage_top_gradient_5));
                break;
            case 6:
                holder.iconView.setColorFilter(mContext.getResources().getColor(R.color.color_homepage_top_gradient_7));
                break;
        }
    }

    @Override
    public HomeModelOprationViewHolder buildViewHolder(View view) {
        return new HomeModelOprationViewHolder(view);
    }

    /**
     * Holds the label, the icon view (looked up by R.id.handle) and the root layout whose width
     * binding overrides.
     */
    public static class HomeModelOprationViewHolder extends BaseViewHolder {

        public final TextView textView;
        public final ImageView iconView;
        private LinearLayout rootLayout;

        public HomeModelOprationViewHolder(View v) {
            super(v);
            textView = (TextView) v.findViewById(R.id.text);
            iconView = (ImageView) v.findViewById(R.id.handle);
            rootLayout = (LinearLayout) v.findViewById(R.id.ll_root);
        }
    }
}
