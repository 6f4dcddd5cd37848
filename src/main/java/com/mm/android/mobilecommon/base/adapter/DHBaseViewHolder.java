/*
 * Thin subclass of the common ViewHolder that gives DHBaseAdapter's rows their own holder type;
 * all its behaviour comes from the parent.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.view.View;

import com.mm.android.mobilecommon.common.ViewHolder;

/** A list row and the views looked up in it (each once). */
public class DHBaseViewHolder extends ViewHolder {

    public DHBaseViewHolder(View convertView) {
        super(convertView);
    }
}
