/*
 * Holds the icon and label views of one filter row, looked up once when the row is inflated so
 * that each bind reuses them.
 */
package com.mm.android.playphone.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res.IdResources;

class FilterViewHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public TextView nameView;

    public FilterViewHolder(@NonNull View itemView) {
        super(itemView);
        iconView = itemView.findViewById(IdResources.filter_effect_iv);
        nameView = itemView.findViewById(IdResources.filter_effect_tv);
    }


}
