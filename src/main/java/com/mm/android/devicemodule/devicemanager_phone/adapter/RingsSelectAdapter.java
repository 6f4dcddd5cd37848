/*
 * Shows rings as a single-choice list where a tap checks the tapped ring, unchecks the rest, tells
 * the RingsPresenter the chosen index and redraws. The checked flags live in the RingsInfo entries
 * themselves, so the list the host passed in keeps the selection.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.RingsPresenter;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;

import java.util.List;

import device.module.res.R;

public class RingsSelectAdapter extends DHBaseAdapter<RingsInfo> {
    /**
     * Receives the selected ring index on every tap; it is used without a null check, so it must
     * be non-null.
     */
    RingsPresenter presenter;
    public RingsSelectAdapter(Context context, int resLayout,RingsPresenter presenter) {
        super(context, resLayout);
        this.presenter = presenter;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final RingsInfo rings, int position, ViewGroup parent) {
        RelativeLayout root = (RelativeLayout) viewHolder.findViewById(R.id.rings_list_rl);
        TextView ringsNameTv = (TextView) viewHolder.findViewById(R.id.rings_name_tv);
        ImageView ringsCheck = (ImageView) viewHolder.findViewById(R.id.rings_checked_iv);

        ringsNameTv.setText(rings.getRingsName());
        // INVISIBLE rather than GONE keeps the row layout the same whether the ring is checked or
        // not.
        if (rings.isChecked()) {
            ringsCheck.setVisibility(View.VISIBLE);
        } else {
            ringsCheck.setVisibility(View.INVISIBLE);
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries are matched by index, not position; the presenter is told after the
                // flags change and before the redraw, so it gets the same choice the list will
                // show.
                List<RingsInfo> ringsList = getData();
                for (RingsInfo ringsInfo : ringsList) {
                    if (ringsInfo.getIndex() == rings.getIndex()) {
                        ringsInfo.setChecked(true);
                    } else {
                        ringsInfo.setChecked(false);
                    }
                }
                presenter.setSelectedRing(rings.getIndex());
                notifyDataSetChanged();
            }
        });
    }
}
