/*
 * Shows devices as a multi-select list, keeping the chosen devices in the adapter's own list and
 * matching them to rows by serial number rather than by object identity. A row tap adds or removes
 * the device and then refreshes the whole list, so convert redraws each check mark from that list.
 * Callers read the result through getSelectedDevices.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

import device.module.res.R;

public class DeviceSelectAdapter extends DHBaseAdapter<DeviceEntity> {
    /**
     * Holds selected devices in tap order; getSelectedDevices returns this same list, not a copy,
     * so changes made by either side are shared.
     */
    private List<DeviceEntity> selectedDevices = new ArrayList<>();

    public DeviceSelectAdapter(Context context, int resLayout) {
        super(context, resLayout);
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final DeviceEntity device, int position, ViewGroup parent) {
        final RelativeLayout root = (RelativeLayout) viewHolder.findViewById(R.id.rings_list_rl);
        TextView nameTv = (TextView) viewHolder.findViewById(R.id.rings_name_tv);
        final ImageView checkedIv = (ImageView) viewHolder.findViewById(R.id.rings_checked_iv);

        nameTv.setText(device.getDeviceName());


        // A device counts as selected when any entry has an equal serial number; the loop stops at
        // the first match so the mark stays set.
        if (selectedDevices.size() > 0) {
            for (DeviceEntity deviceEntity : selectedDevices) {
                if (deviceEntity.getSn().equals(device.getSn())) {
                    checkedIv.setSelected(true);
                    break;
                } else {
                    checkedIv.setSelected(false);
                }

            }
        }
        // The mark is shown through visibility, not only the selected flag; the click handler
        // relies on notifyDataSetChanged rerunning this line.
        checkedIv.setVisibility(checkedIv.isSelected() ? View.VISIBLE : View.INVISIBLE);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedDevices.size() > 0) {
                    boolean isFind = false;
                    for (DeviceEntity deviceEntity : selectedDevices) {
                        if (deviceEntity.getSn().equals(device.getSn())) {
                            isFind = true;
                            checkedIv.setSelected(false);
                            // Removing inside the for-each is followed at once by break, so the
                            // iterator is never advanced after the change, which would throw
                            // ConcurrentModificationException.
                            selectedDevices.remove(deviceEntity);
                            break;
                        }
                    }
                    if (!isFind) {
                        checkedIv.setSelected(true);
                        selectedDevices.add(device);
                    }
                } else {
                    checkedIv.setSelected(true);
                    selectedDevices.add(device);
                }
                // Rebinds all rows so each mark's visibility follows the updated list.
                notifyDataSetChanged();
            }
        });

    }

    public List<DeviceEntity> getSelectedDevices() {
        return selectedDevices;
    }
}
