/*
 * Lets list adapters reuse row views. get returns the holder stored as a recycled row's tag, or
 * inflates a new row that the constructor tags. findViewById then caches child lookups by id for
 * that row.
 */
package com.mm.android.mobilecommon.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A list row's view with its looked-up child views cached; kept as the row's tag. */
public class ViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    protected ViewHolder(View convertView) {
        this.convertView = convertView;
        // The tag is how get finds this holder again when the row comes back as convertView.
        convertView.setTag(this);
    }

    /** The holder of a recycled row, or a new row inflated from layoutId. */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // The instanceof check keeps a row tagged with something else from being reused; such a
        // row is dropped and a new one is inflated.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            return (ViewHolder) convertView.getTag();
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /** get, in the argument order some adapters call it in. */
    public static ViewHolder getViewHolder(int layoutId, View convertView, Context context, ViewGroup parent) {
        return get(context, convertView, parent, layoutId);
    }

    public View findViewById(int id) {
        View view = views.get(id);
        // A child found once is kept by id; a null result is stored too, but reading it back as
        // null triggers a fresh lookup next time.
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView() {
        return convertView;
    }
}
