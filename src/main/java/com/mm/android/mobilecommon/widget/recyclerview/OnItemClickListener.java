/*
 * Callback for a row tap, given the row view and its adapter position.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

import android.view.View;

/** A row (not its menu) was tapped. */
public interface OnItemClickListener {
    void onItemClick(View view, int adapterPosition);
}
