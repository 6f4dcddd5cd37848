/*
 * Backs a list view with Device objects. setData swaps the list and refreshes it, and getView
 * inflates the row layout only for rows without a recycled view, then fills its device_name
 * TextView.
 */
package com.mm.android.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of devices to pick one from; each row (the given layout) shows the device's name in
 * R.id.device_name.
 */
public class DeviceSelectAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutRes;
    private List<Device> devices = new ArrayList<>();

    public DeviceSelectAdapter(Context context, int layoutRes) {
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void setData(List<Device> devices) {
        // The list is kept as given, not copied, so later changes by the caller show up at the
        // next redraw. A null list makes getCount throw.
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Device getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the device's own id, so item ids stay tied to devices when the order changes.
        return devices.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when the list hands one back and inflates only for new rows. Passing
        // attachToRoot false lets the list view add the row itself.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ((TextView) row.findViewById(R.id.device_name)).setText(devices.get(position).getDeviceName());
        return row;
    }
}
