package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.devicemodule.devicemanager_base.entity.LeaveWordInfo;

import java.util.List;

/**
 * The leave-word grid: a day's header (its date, on the first row of the day) in the wide column,
 * each message (its time and length) in a narrow one, placeholders empty; tapping a message tells
 * the listener its position.
 */
public class LeaveWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<LeaveWordInfo> items;
    private final int wideSpan;
    private final int narrowSpan;
    private final int itemHeight;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public LeaveWordAdapter(Context context, List<LeaveWordInfo> items, int wideSpan, int narrowSpan, int itemHeight) {
        this.context = context;
        this.items = items;
        this.wideSpan = wideSpan;
        this.narrowSpan = narrowSpan;
        this.itemHeight = itemHeight;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaveWordInfo item = items.get(position);
        TextView cell = (TextView) holder.itemView;
        cell.setLayoutParams(new RecyclerView.LayoutParams(item.isHeader() ? wideSpan : narrowSpan, itemHeight));
        if (item.isHeader()) {
            // yyyy-MM-dd is wider than the 68 dp column: the year goes on a line of its own.
            cell.setText(item.isFirstInGroup() ? item.date.replaceFirst("-", "\n") : "");
        } else {
            cell.setText(item.isPlaceholder() ? "" : item.getStartTime().substring(11) + "\n" + item.getLength() + "s");
        }
        cell.setOnClickListener(item.isHeader() || item.isPlaceholder() || listener == null ? null : v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
