/*
 * Binds a plain list of bell name strings, putting each string into the row's name text view, with
 * no selection state or click handling.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;

import device.module.res.R;

public class BellNameAdapter extends DHBaseAdapter<String> {

    public BellNameAdapter(Context context, int resLayout) {
        super(context, resLayout);
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, String name, int position, ViewGroup parent) {
        TextView bellNameTv = (TextView) viewHolder.findViewById(R.id.bell_item_name);
        bellNameTv.setText(name);
    }
}
