/*
 * Copies the list given to refreshDatas and binds each row by collecting all of its TextViews in
 * depth-first order. The first TextView gets the company name and the second a newline-joined
 * contact block. The views are collected again on every bind rather than kept in the holder.
 */
package com.mm.android.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.entity.MaintainServiceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Maintenance companies, one row each inflated from the given layout: the row's first TextView
 * shows the company name, the second its telephone, e-mail and address.
 */
public class MaintainServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final int layoutId;
    /**
     * Owned copy, which refreshDatas clears and refills.
     */
    private final List<MaintainServiceInfo> items = new ArrayList<>();

    public MaintainServiceAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void refreshDatas(List<MaintainServiceInfo> datas) {
        items.clear();
        // A null list leaves the adapter empty.
        if (datas != null) {
            items.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context from the constructor rather than the parent's, so row
        // resources resolve against that context.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MaintainServiceInfo info = items.get(position);
        List<TextView> textViews = new ArrayList<>();
        // Collected on each bind. A layout with one TextView gets the name only, and one with none
        // is left blank.
        collectTextViews(holder.itemView, textViews);
        if (textViews.size() > 0) {
            textViews.get(0).setText(info.getCompanyName());
        }
        if (textViews.size() > 1) {
            textViews.get(1).setText(joinLines(info.getCompanyTelephone(), info.getCompanyEmail(), info.getCompanyAddress()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null and empty parts are skipped without leaving blank lines. For example, ("tel", "",
     * "addr") gives "tel\naddr", and all-empty parts give "".
     */
    private static String joinLines(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (part == null || part.isEmpty()) {
                continue;
            }
            // The separator goes before every kept part but the first, so there is never a
            // trailing newline.
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(part);
        }
        return builder.toString();
    }

    private static void collectTextViews(View view, List<TextView> out) {
        // A TextView's own children are not searched. Button and EditText are TextViews, so they
        // count as matches too.
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTextViews(group.getChildAt(i), out);
            }
        }
    }
}
