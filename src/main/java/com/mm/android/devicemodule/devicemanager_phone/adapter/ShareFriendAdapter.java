/*
 * Shows company deposit records as cards: logo, name, email, address, a state label and a time
 * line. Their text and colours depend on the deposit status code, and the same code picks which
 * option popup the more button opens after the record is stored in the presenter as the selected
 * one. Dates arrive as strings of epoch milliseconds and are formatted as year-month-day in the
 * device's default time zone.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.SharePresenter;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.widget.CornerRectImageView;
import com.mm.android.mobilecommon.widget.popwindow.PopWindowFactory;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Date;

import device.module.res.R;

public class ShareFriendAdapter extends DHBaseAdapter<ShareFriendInfo> {

    /**
     * Used for resources, Picasso and the popup; the popup casts it to Activity, so the adapter
     * must be built with an Activity context or a click throws ClassCastException.
     */
    private Context context;
    private SharePresenter presenter;

    public ShareFriendAdapter(Context context, int resLayout, SharePresenter presenter) {
        super(context, resLayout);
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final ShareFriendInfo friend, int position, ViewGroup parent) {
        CornerRectImageView companyIcon = (CornerRectImageView) viewHolder.findViewById(R.id.company_logo_img);
        TextView companyName = (TextView) viewHolder.findViewById(R.id.deposit_company_name_tv);
        TextView checkState = (TextView) viewHolder.findViewById(R.id.check_state);
        ImageView more = (ImageView) viewHolder.findViewById(R.id.share_more);
        TextView companyEmail = (TextView) viewHolder.findViewById(R.id.email_name);
        TextView companyPhone = (TextView) viewHolder.findViewById(R.id.company_contract_tv);
        TextView companyAddr = (TextView) viewHolder.findViewById(R.id.address_name);
        TextView depositTime = (TextView) viewHolder.findViewById(R.id.deposit_period_time_tv);
        // The logo is loaded only for a non-empty path; Picasso shows the maintenance logo while
        // loading and on failure.
        if (!TextUtils.isEmpty(friend.getPicPath())) {
            RequestCreator load = Picasso.with(context).load(friend.getPicPath());
            load.placeholder(R.drawable.common_maintenance_logo);
            load.error(R.drawable.common_maintenance_logo);
            load.into(companyIcon);
        }
        companyName.setText(friend.getCompanyName());

        companyEmail.setText(friend.getCompanyEmail());
        companyAddr.setText(friend.getCompanyAddress());
        // Codes "0" and "7" share the checking colour on the state label; only "7" also shows a
        // date, taken from the end date.
        if ("0".equals(friend.getDepositStatus()) || "7".equals(friend.getDepositStatus())) {
            if ("7".equals(friend.getDepositStatus())) {
                SimpleDateFormat formatNow = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Long.valueOf throws NumberFormatException for a null or non-numeric string,
                    // which the catch turns into a fixed placeholder date.
                    String time = formatNow.format(new Date(Long.valueOf(friend.getDepositEndDate()).longValue()));
                    depositTime.setText(context.getResources().getString(R.string.deposit_state_continue_checking) + " " + time);
                    checkState.setText(R.string.deposit_state_checking);
                } catch (NumberFormatException e) {
                    depositTime.setText(context.getResources().getString(R.string.deposit_state_continue_checking) + " 2222-22-22");
                }
            } else {
                checkState.setText(R.string.deposit_state_checking);
            }
            checkState.setTextColor(context.getResources().getColor(R.color.color_common_btn_delete_bg_h));
        } else if ("2".equals(friend.getDepositStatus())) {
            // Code "2" formats both start and end dates into the deposit time resource, which
            // takes two string arguments; a bad value in either replaces the whole line with the
            // end-time tip and a fixed date.
            SimpleDateFormat formatNow = new SimpleDateFormat("yyyy-MM-dd");
            try {
                String start = formatNow.format(new Date(Long.valueOf(friend.getDepositStartDate()).longValue()));
                String end = formatNow.format(new Date(Long.valueOf(friend.getDepositEndDate()).longValue()));
                depositTime.setText(String.format(context.getString(R.string.device_module_device_deposit_time), start, end));
            } catch (NumberFormatException e) {
                depositTime.setText(context.getResources().getString(R.string.deposit_end_time_tips) + " 2222-22-22");
            }
            checkState.setTextColor(context.getResources().getColor(R.color.color_common_default_main_bg));
            checkState.setText(context.getString(R.string.hosted_state_ing));
        } else if ("1".equals(friend.getDepositStatus())) {
            // Code "1" appends the refusal reason directly after the resource text and gives both
            // the time line and the state label the level-two text colour.
            depositTime.setText(context.getString(R.string.deposit_unpaas_reason) + friend.getRefuseReason());
            depositTime.setTextColor(context.getResources().getColor(R.color.color_common_level2_text));
            checkState.setTextColor(context.getResources().getColor(R.color.color_common_level2_text));
            checkState.setText(context.getString(R.string.home_module_device_not_pass));
        } else {
            // Any other code, null included, is shown as "error" followed by the code, and the
            // state label is not set here.
            depositTime.setText("error" + friend.getDepositStatus());
        }
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is stored in the presenter before the popup is created; codes other
                // than "0", "7", "2" and "1" store it but open no popup.
                presenter.setSelectedFriend(friend);
                if ("0".equals(friend.getDepositStatus()) || "7".equals(friend.getDepositStatus())) {
                    new PopWindowFactory().createPopWindow((Activity) context, PopWindowFactory.PopWindowType.OPTION7);
                } else if ("2".equals(friend.getDepositStatus())) {
                    new PopWindowFactory().createPopWindow((Activity) context, PopWindowFactory.PopWindowType.OPTION8);
                } else if ("1".equals(friend.getDepositStatus())) {
                    new PopWindowFactory().createPopWindow((Activity) context, PopWindowFactory.PopWindowType.OPTION9);
                }
            }
        });
    }

    public void setSelectable(boolean selectable) {
    }
}
