/*
 * ListView adapter that hands row recycling to ViewHolder.get with the layout id, then passes the
 * holder, item and position to the subclass's convert. The list passed in is kept as is, not
 * copied, so callers change rows by editing it and calling notifyDataSetChanged.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.mm.android.mobilecommon.common.ViewHolder;

import java.util.List;

/** List adapter over one item layout; subclasses fill each row in convert. */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private final int layoutId;
    private final List<T> data;
    private final Context context;

    public CommonAdapter(int layoutId, List<T> data, Context context) {
        this.layoutId = layoutId;
        this.data = data;
        this.context = context;
    }

    public abstract void convert(ViewHolder holder, T item, int position, ViewGroup parent);

    @Override
    public int getCount() {
        // A null list reads as empty; with a count of zero the list view asks for no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId);
        convert(holder, getItem(position), position, parent);
        return holder.getConvertView();
    }
}
