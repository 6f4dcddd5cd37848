/*
 * Displays ringtone entries as a single-choice list where the selection is a row position held in
 * the adapter, not a flag in the data.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;

import device.module.res.R;

public class RingstoneAdapter extends DHBaseAdapter<RingstoneConfig.RingBean> {

    /**
     * Defaults to 0, so the first row is marked until setSelectedPosition or a tap changes it; a
     * value outside the list marks no row.
     */
    private int selectedPosition;

    public RingstoneAdapter(Context context, int resLayout) {
        super(context, resLayout);
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final RingstoneConfig.RingBean ringstone, final int position, ViewGroup parent) {
        TextView nameTv = (TextView) viewHolder.findViewById(R.id.ring_name);
        ImageView checkBt = (ImageView) viewHolder.findViewById(R.id.sound_select);
        nameTv.setText(ringstone.getName());
        // Hidden first and shown only for the selected position, so recycled rows never keep an
        // old mark.
        checkBt.setVisibility(View.INVISIBLE);
        if (position == selectedPosition) {
            checkBt.setVisibility(View.VISIBLE);
        }
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row already selected does nothing; otherwise the position is stored
                // and all rows are redrawn. No callback is made, so the host reads the choice
                // through getSelectedPosition.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
            }
        });
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
