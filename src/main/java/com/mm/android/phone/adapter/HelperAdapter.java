/*
 * Keeps its own copy of the topic list, which refreshDatas replaces wholesale, and binds each row
 * by finding the row's first TextView depth-first. Row taps go to one listener. The listener
 * receives the holder's current adapter position and can read the topic back through getData.
 */
package com.mm.android.phone.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.entity.helper.HelperBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Help topics, one row each inflated from the given layout; the row's first TextView shows the
 * topic's text.
 */
public class HelperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private final int layoutId;
    /**
     * Owned copy: later changes to the list passed to refreshDatas do not reach the adapter.
     */
    private final List<HelperBean> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public HelperAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void refreshDatas(List<HelperBean> datas) {
        items.clear();
        // A null list empties the adapter, just as an empty one does. The whole list is redrawn,
        // since no finer change is reported.
        if (datas != null) {
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public Object getData(int position) {
        // Returns the topic typed as Object, which callers cast to HelperBean. An index outside
        // 0..size-1 throws.
        return items.get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // An empty anonymous subclass, because ViewHolder is abstract and this adapter keeps no
        // fields in it.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        TextView textView = findTextView(holder.itemView);
        if (textView != null) {
            textView.setText(items.get(position).getHelpText());
        }
        // The listener is set again on every bind, because holders are reused for other positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than at bind time, so a row moved
                // since binding reports where it is now. NO_POSITION, a row being removed, is
                // ignored.
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Searches depth-first, children in index order, and returns the root itself if it is a
     * TextView. For a layout holding an ImageView and then a LinearLayout with two TextViews, it
     * returns the first of those two. It returns null when there is none.
     */
    static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
