/*
 * Plain RecyclerView holder that serves as the upper bound of BaseSingleTypeAdapter's holder type.
 * It also declares the click callback that adapter calls with the row's current position.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the single-type adapters; its adapter sets the item click listener on the row.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
