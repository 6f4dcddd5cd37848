/*
 * ListView adapter that owns its item list. setData swaps the list in and notifies, getView
 * inflates layoutResId for a fresh row or takes the recycled one, and the subclass's convert fills
 * the row through a DHBaseViewHolder.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** List adapter whose rows all inflate one layout; subclasses bind one item to a row's holder. */
public abstract class DHBaseAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    private final int layoutResId;
    /**
     * setData keeps this non-null by replacing a null argument with an empty list, so getCount
     * reads it without a check.
     */
    protected List<T> mList = new ArrayList<>();

    public DHBaseAdapter(Context context, int layoutResId) {
        this.mContext = context;
        this.layoutResId = layoutResId;
    }

    public abstract void convert(DHBaseViewHolder holder, T item, int position, ViewGroup parent);

    public List<T> getData() {
        return mList;
    }

    /** Shows the items (none for null). */
    public void setData(List<T> data) {
        // The caller's list itself is kept, so the caller's later edits appear after the next
        // notify.
        this.mList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DHBaseViewHolder holder;
        if (convertView == null) {
            // Inflated against parent with attachToRoot false, so the row gets the parent's layout
            // params without being added; the list view adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
            holder = new DHBaseViewHolder(convertView);
        } else {
            holder = (DHBaseViewHolder) convertView.getTag();
        }
        convert(holder, mList.get(position), position, parent);
        return convertView;
    }
}
