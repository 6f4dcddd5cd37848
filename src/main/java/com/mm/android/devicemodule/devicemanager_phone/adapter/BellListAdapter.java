/*
 * Shows connected bells, each row with a shortened name and a cancel button whose click passes
 * that row's bell to the BellCancelListener given at construction.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.cloud.bean.ConnectBellInfo;

import device.module.res.R;

public class BellListAdapter extends DHBaseAdapter<ConnectBellInfo> {
    private BellCancelListener listener;

    public BellListAdapter(Context context, int resLayout, BellCancelListener listener) {
        super(context, resLayout);
        this.listener = listener;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final ConnectBellInfo bellInfo, int position, ViewGroup parent) {
        TextView bellNameTv = (TextView) viewHolder.findViewById(R.id.bell_list_item_name);
        TextView bellCancel = (TextView) viewHolder.findViewById(R.id.bell_list_item_cancel);
        String bellName = bellInfo.getBellName();
        try {
            if (!TextUtils.isEmpty(bellName)) {
                // Names over 15 characters are cut to the first 15 plus "...", so a 20-character
                // name is shown as 18 characters. Empty or null names skip this and are set as
                // they are.
                if (bellName.length() > 15) {
                    bellName = bellName.substring(0, 15) + "...";
                }
            }
        } catch (IndexOutOfBoundsException e) {
        }
        bellNameTv.setText(bellName);
        // The click handler is set on each bind, so a recycled row always reports the bell it
        // currently shows.
        bellCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBellCancel(bellInfo);
            }
        });
    }

    /**
     * Implemented by the host to carry out the cancel for the chosen bell.
     */
    public interface BellCancelListener {
        void onBellCancel(ConnectBellInfo bellInfo);
    }
}
