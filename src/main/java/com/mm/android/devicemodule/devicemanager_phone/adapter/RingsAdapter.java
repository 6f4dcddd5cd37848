/*
 * Lists rings as a single-choice list: each row shows a name and a check image driven by the
 * ring's checked flag. A row tap first reports the ring to the optional RingsSelectListener, then
 * marks only entries with the tapped index as checked and refreshes the list. How names are shown
 * depends on selectedIndex, which the host sets through setSelectedIndex before the list is drawn.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;

import java.util.List;

import device.module.res.R;

public class RingsAdapter extends DHBaseAdapter<RingsInfo> {

    private RingsSelectListener listener;
    /**
     * Starts at -1, which takes the fixed-label branch in convert until the host sets another
     * value.
     */
    private int selectedIndex = -1;

    public RingsAdapter(Context context, int resLayout, RingsSelectListener listener) {
        super(context, resLayout);
        this.listener = listener;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final RingsInfo rings, int position, ViewGroup parent) {
        View root = viewHolder.findViewById(R.id.ringtone_root);
        TextView ringsNameTv = (TextView) viewHolder.findViewById(R.id.ringtone_item_name);
        ImageView ringsCheck = (ImageView) viewHolder.findViewById(R.id.ringtone_select_iv);

        // With value 24 the ring's own name is shown, otherwise a fixed label by index
        if(selectedIndex == 24) {
            ringsNameTv.setText(rings.getRingsName());
        }else {
            // Only indexes 0, 1 and 2 get a label here; for example index 1 shows "Ringtone 2".
            if(rings.getIndex() == 0) {
                ringsNameTv.setText("Ringtone 1");
            }else if(rings.getIndex() == 1) {
                ringsNameTv.setText("Ringtone 2");
            }else if(rings.getIndex() == 2) {
                ringsNameTv.setText("Ringtone 3");
            }
        }

        if (rings.isChecked()) {
            ringsCheck.setVisibility(View.VISIBLE);
        } else {
            ringsCheck.setVisibility(View.INVISIBLE);
        }
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; a null one is skipped and the check marks still
                // update.
                if (null != listener) {
                    listener.onRingsSelected(rings);
                }
                List<RingsInfo> ringsList = getData();
                for (RingsInfo ringsInfo : ringsList) {
                    // Matching is by index, not by position or identity, so entries sharing an
                    // index are all checked together.
                    if (ringsInfo.getIndex() == rings.getIndex()) {
                        ringsInfo.setChecked(true);
                    } else {
                        ringsInfo.setChecked(false);
                    }
                }
                notifyDataSetChanged();
            }

        });
    }

    public interface RingsSelectListener {
        void onRingsSelected(RingsInfo rings);
    }

    /**
     * Takes effect on the next bind; it does not refresh the list by itself.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
