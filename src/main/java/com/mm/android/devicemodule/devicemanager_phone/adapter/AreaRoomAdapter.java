/*
 * Renders a list of selectable area rooms, each row with a name, a divider and a check image, and
 * lets the user toggle rooms while keeping at least one selected. Tapping the check image asks
 * canChangeSelection, which scans the whole list. Only when it allows the change is the bean's
 * flag flipped, the image updated and the listener told through onSelectionChanged.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

import java.util.ArrayList;
import java.util.List;

import device.module.res.R;

public class AreaRoomAdapter extends DHBaseAdapter<AreaRoomBean> {
    /**
     * Told after every accepted toggle; it is called without a null check, so the constructor must
     * receive a non-null listener.
     */
    private AreaChangeListener listener;
    public AreaRoomAdapter(Context context, int resLayout,AreaChangeListener listener) {
        super(context, resLayout);
        this.listener = listener;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final AreaRoomBean data, int position, ViewGroup parent) {
        TextView areaNameTv = (TextView) viewHolder.findViewById(R.id.text_view);
        areaNameTv.setText(data.getName());
        View lineView = viewHolder.findViewById(R.id.gate_area_line);
        // The last row hides its divider and the others show it again, since a recycled row may
        // have had it hidden before.
        if(position == getData().size() -1) {
            lineView.setVisibility(View.GONE);
        }else {
            lineView.setVisibility(View.VISIBLE);
        }

        final ImageView checkBox = (ImageView) viewHolder.findViewById(R.id.checkbox);

        checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The state the row would move to; the bean is changed only after the check
                // passes, so a refused click leaves both data and image untouched.
                boolean isSelected = !data.isSelected();
                if(canChangeSelection(position,isSelected)) {
                    data.setSelected(!data.isSelected());
                    checkBox.setSelected(data.isSelected());
                    listener.onSelectionChanged();
                }
            }
        });
        // Sets the image from the bean on every bind, so a recycled view shows this row's state
        // rather than the previous row's.
        checkBox.setSelected(data.isSelected());
    }

    // At least one room must stay selected
    private boolean canChangeSelection(int position,boolean isSelected) {
        // Collects the indexes of all selected beans. Example: only row 2 is selected and the user
        // taps row 2, asking to unselect it; the list is [2], its single entry equals the position
        // and the new state is false, so a toast is shown and false returned. Tapping any other
        // row, or selecting a row, returns true.
        List<Integer> selected = new ArrayList<>();
        for (int i=0;i<mList.size();i++) {
            AreaRoomBean bean = mList.get(i);
            if(bean.isSelected()) {
                selected.add(i);
            }
        }
        if(selected.size() ==1 && selected.get(0) == position && !isSelected) {
            Toast.makeText(mContext,mContext.getString(R.string.device_module_arc_select_one_room),Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Callback the host implements to react once the set of selected rooms has changed.
     */
    public interface AreaChangeListener {
        void onSelectionChanged();
    }
}
