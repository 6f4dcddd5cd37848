package com.mm.android.mobilecommon.base.adapter;

import android.util.SparseArray;
import android.view.View;

/** A list row's views, each looked up once. */
public class DHBaseViewHolder {
    private final View rootView;
    private final SparseArray<View> views = new SparseArray<>();

    public DHBaseViewHolder(View rootView) {
        this.rootView = rootView;
    }

    public View findViewById(int id) {
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
