/*
 * Lists phone numbers, one row per ArcPhoneBean, and hides the divider under the last row so the
 * list has no trailing line.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;

import app.device.module.resources.IdRes2;

public class DetailPhoneManageAdapter extends BaseSingleTypeAdapter<ArcPhoneBean, DetailPhoneManageAdapter.PhoneManageViewHolder> {
    public DetailPhoneManageAdapter(int rootViewLayout) {
        super(rootViewLayout);
    }

    @Override
    public void bindDataToViewHolder(PhoneManageViewHolder viewHolder, ArcPhoneBean currentData, int position) {
        // Row views are reused, so the divider state below is set on every bind.
        viewHolder.phoneText.setText(currentData.getPhoneNum());

        // With a single number, position 0 is also the last, so no divider is shown at all.
        if (position == getDataSize() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        }
        else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
     public PhoneManageViewHolder buildViewHolder(View rootView) {
        return new PhoneManageViewHolder(rootView);
    }

    public static class PhoneManageViewHolder extends BaseViewHolder {
        private TextView phoneText;
        private View divider;

        public PhoneManageViewHolder(View rootView) {
            super(rootView);
            // Both views are looked up once per holder by id.
            this.phoneText = (TextView) rootView.findViewById(IdRes2.device_module_phone_manage_text);
            this.divider = rootView.findViewById(IdRes2.device_module_phone_manage_line);
        }
    }
}
