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
    protected final List<T> mList = new ArrayList<>();
    private final int layoutRes;

    public DHBaseAdapter(Context context, int layoutRes) {
        this.mContext = context;
        this.layoutRes = layoutRes;
    }

    public abstract void convert(DHBaseViewHolder viewHolder, T item, int position, ViewGroup parent);

    public List<T> getData() {
        return mList;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DHBaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutRes, parent, false);
            holder = new DHBaseViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DHBaseViewHolder) convertView.getTag();
        }
        convert(holder, mList.get(position), position, parent);
        return convertView;
    }
}
