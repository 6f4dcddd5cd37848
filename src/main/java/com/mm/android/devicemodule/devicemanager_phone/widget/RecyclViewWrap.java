/*
 * A plain RecyclerView subclass with only the constructor that layout inflation uses, so it can be
 * declared in XML.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The leave-word grid's list. */
public class RecyclViewWrap extends RecyclerView {
    public RecyclViewWrap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
