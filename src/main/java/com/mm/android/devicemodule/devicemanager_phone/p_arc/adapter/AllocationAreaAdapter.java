/*
 * Shows area names as a single-choice list whose choice is tracked by index in selectedPosition. A
 * tap stores the tapped index, flags only that bean as selected in the data list, and redraws
 * every row. The check icon follows selectedPosition rather than the beans' own flags, so
 * setSelectedPosition can preselect a row without touching the beans. getSelectedArea reads the
 * bean back through that same index. The divider is hidden under the last row only.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

import app.device.module.resources.IdRes2;

public class AllocationAreaAdapter extends BaseSingleTypeAdapter<AreaRoomBean, AllocationAreaAdapter.AddDetectorAreaSelectViewHolder> {
    public AllocationAreaAdapter (int rootViewLayout) {
        super(rootViewLayout);
    }

    /**
     * Index of the chosen row, where -1 means none. getSelectedArea passes this value unchanged to
     * getData, so before any tap or preset it asks for index -1.
     */
    private int selectedPosition = -1;

    @Override
    public void bindDataToViewHolder(AddDetectorAreaSelectViewHolder viewHolder, final AreaRoomBean currentData, final int position) {
        viewHolder.nameText.setText(currentData.getName());
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loop keeps the beans' flags in step with the stored index, so the tapped
                // bean ends up as the only flagged one. The full redraw then rebinds every row so
                // the previous row's icon is hidden.
                selectedPosition = position;
                for (int i = 0; i < mData.size(); i++) {
                    if (i == position) {
                        mData.get(i).setSelected(true);
                    }
                    else {
                        mData.get(i).setSelected(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
        // Visibility is set on every bind because row views are reused; the index, not the bean
        // flag, decides it.
        if (selectedPosition == position) {
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.selectIcon.setVisibility(View.GONE);
        }

        // With 4 areas, only position 3 hides its divider, so no line appears below the final row.
        if (position == getDataSize() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        }
        else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public AddDetectorAreaSelectViewHolder buildViewHolder(View rootView) {
        return new AddDetectorAreaSelectViewHolder(rootView);
    }

    public AreaRoomBean getSelectedArea () {
        return getData(selectedPosition);
    }

    /**
     * Moves the check icon without changing any bean's selected flag; the full redraw rebinds all
     * rows so the old and new rows both update.
     */
    public void setSelectedPosition (int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public static class AddDetectorAreaSelectViewHolder extends BaseViewHolder {
        private View rootView;
        private TextView nameText;
        private ImageView selectIcon;
        private View divider;

        public AddDetectorAreaSelectViewHolder(View rootView) {
            super(rootView);
            // The click listener is attached to this gate_area_item child, so only taps landing on
            // it select the row.
            this.rootView = rootView.findViewById(IdRes2.gate_area_item);
            this.nameText = (TextView) rootView.findViewById(IdRes2.gate_area_name);
            this.selectIcon = (ImageView) rootView.findViewById(IdRes2.gate_area_select);
            this.divider = rootView.findViewById(IdRes2.gate_area_line);
        }
    }
}
