/*
 * Holds a list that mixes title rows and recordings and maps them to two view types, each a plain
 * centred TextView built in code. Titles are titleSpan wide and itemHeight tall and take no click.
 * Recordings are itemSpan wide, dark grey with white text, and show their start and end as
 * HH:mm:ss on two lines. refreshDatas swaps the list and redraws every row.
 */
package com.mm.android.playphone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.entity.RecordFileInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.Date;
import java.util.List;

/**
 * The grid of one day's recordings: title rows (titleSpan wide) and recordings (itemSpan wide,
 * itemHeight tall) showing their start and end time. A tap on a recording reaches the listener
 * with its row.
 */
public class PlayBackRecordInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final int titleSpan;
    private final int itemSpan;
    private final int itemHeight;
    /**
     * May be null; getItemCount then reports 0, so nothing is bound.
     */
    private List<RecordFileInfo> rows;
    private OnItemClickListener listener;

    public PlayBackRecordInfoAdapter(Context context, List<RecordFileInfo> rows, int titleSpan, int itemSpan, int itemHeight) {
        this.context = context;
        this.rows = rows;
        this.titleSpan = titleSpan;
        this.itemSpan = itemSpan;
        this.itemHeight = itemHeight;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void refreshDatas(List<RecordFileInfo> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 0 for titles and 1 for recordings; onCreateViewHolder styles and sizes the view by this
        // code.
        return rows.get(position).isTitle() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        if (viewType == 1) {
            view.setBackgroundColor(Color.DKGRAY);
            view.setTextColor(Color.WHITE);
            // itemSpan is used as the pixel width of the layout params, as titleSpan is for
            // titles.
            view.setLayoutParams(new RecyclerView.LayoutParams(itemSpan, itemHeight));
        } else {
            view.setLayoutParams(new RecyclerView.LayoutParams(titleSpan, itemHeight));
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        RecordFileInfo row = rows.get(position);
        TextView view = (TextView) holder.itemView;
        if (row.isTitle()) {
            view.setText(row.getTitle());
            // Clears any listener left from a recycled recording holder, so a tap on a title does
            // nothing.
            view.setOnClickListener(null);
            return;
        }
        // startTime and endTime are read as epoch milliseconds by Date.
        view.setText(TimeUtils.date2String(new Date(row.getInfo().startTime), "HH:mm:ss") + "\n"
                + TimeUtils.date2String(new Date(row.getInfo().endTime), "HH:mm:ss"));
        view.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read from the holder at click time, so it stays right after
                // inserts or moves. It is NO_POSITION (-1) if the holder has been detached.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows == null ? 0 : rows.size();
    }
}
