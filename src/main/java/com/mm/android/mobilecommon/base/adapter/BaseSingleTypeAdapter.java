/*
 * RecyclerView adapter with a single layout. onCreateViewHolder inflates mLayoutId through
 * createViewTypeHolder and gets the holder from the subclass's buildViewHolder. onBindViewHolder
 * wires the row click and then calls bindDataToViewHolder with the item at that position. mData is
 * the adapter's only store: refreshDatas and removeData change it and notify, while a caller that
 * edits it through getDatas must notify itself.
 */
package com.mm.android.mobilecommon.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows all inflate one layout. Subclasses build the holder from the
 * inflated row and bind one item to it; a click on a row reports its position to the listener.
 */
public abstract class BaseSingleTypeAdapter<D, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first row is created.
     */
    protected Context mContext;
    protected final List<D> mData = new ArrayList<>();
    protected final int mLayoutId;
    private BaseViewHolder.OnItemClickListener itemClickListener;

    public BaseSingleTypeAdapter(int layoutRes) {
        this.mLayoutId = layoutRes;
    }

    public abstract VH buildViewHolder(View view);

    public abstract void bindDataToViewHolder(VH viewHolder, D item, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Unchecked cast: an override of createViewTypeHolder must return the subclass's VH type,
        // or the cast fails when the row is bound.
        return (VH) createViewTypeHolder(parent, viewType);
    }

    /** The holder of a row of viewType: the layout's row, by default. */
    public BaseViewHolder createViewTypeHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        // A new listener is set on every bind. It reads the holder's position at click time
        // instead of capturing position, because the row may have moved since it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // A holder reports NO_POSITION while its row is being removed or the data has
                // changed without a new layout; clicks in that state are ignored.
                if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(v, pos);
                }
            }
        });
        bindDataToViewHolder(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public int getDataSize() {
        return mData.size();
    }

    /** The rows' items, the list itself (changes show after a notify). */
    public List<D> getDatas() {
        return mData;
    }

    public void removeData(int position) {
        mData.remove(position);
        // Only the removed row is notified, so later rows keep the position they were bound with;
        // clicks still report the right index because the handler asks the holder.
        notifyItemRemoved(position);
    }

    public D getData(int position) {
        return mData.get(position);
    }

    /** Replaces the rows with the given items (none when null). */
    public void refreshDatas(List<? extends D> datas) {
        // The items are copied into mData instead of keeping the caller's list, so later changes
        // to datas do not reach the adapter.
        mData.clear();
        if (datas != null) {
            mData.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
