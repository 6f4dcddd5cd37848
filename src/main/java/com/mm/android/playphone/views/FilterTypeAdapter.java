/*
 * Binds FilterItem rows into the filter grids and shows selection as a 1dp icon padding and a
 * highlight text colour. Icon taps are reported by position to the one listener that the owning
 * popup sets. The adapter reads the list it was given on each bind and never changes it.
 */
package com.mm.android.playphone.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.utils.UIUtils;

import java.util.List;

import app.res.ColorResources;
import app.res.LayoutResources;

class FilterTypeAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    Context context;
    List<FilterItem> items;

    FilterItemClickListener itemClickListener;
    /**
     * When true, unselected labels are white; otherwise they use the step text colour.
     */
    boolean useWhiteText = false;

    public FilterTypeAdapter(List<FilterItem> items, Context context, boolean useWhiteText) {
        this.items = items;
        this.context = context;
        this.useWhiteText = useWhiteText;
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        FilterItem item = items.get(position);

        // The padding is reset in the else branch because holders are reused for other rows.
        if (item.selected) {
            holder.iconView.setPadding(UIUtils.dip2px(context,1),UIUtils.dip2px(context,1),UIUtils.dip2px(context,1),UIUtils.dip2px(context,1));
        } else {
            holder.iconView.setPadding(0,0,0,0);
        }
        holder.iconView.setImageResource(item.iconRes);
        holder.nameView.setTextColor(context.getResources().getColor(
                item.selected ? ColorResources.color_common_btn_message_text3_n :
                        (useWhiteText? ColorResources.white : ColorResources.my_module_step_text_color))
        );

        holder.nameView.setText(context.getString(item.nameRes));
        // The listener is read at tap time, so one set after binding still receives taps; with
        // none set, the tap is ignored. Only the icon, not the whole row, is clickable.
        holder.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterItemClickListener listener = itemClickListener;
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(context).inflate(LayoutResources.play_preview_filter_type_item, parent, false);
        return new FilterViewHolder(v);
    }

    public void setOnItemClickListener(FilterItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    interface FilterItemClickListener {
        void onItemClick(int position);
    }
}
