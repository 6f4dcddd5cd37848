package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A recorder's linked channels: each camera's name and address. */
public class DeviceManagerLinedChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int layout;
    private List<LinkedChanelBeans> data = new ArrayList<>();

    public DeviceManagerLinedChannelAdapter(SwipeRecyclerView list, int layout) {
        this.layout = layout;
    }

    public List<LinkedChanelBeans> getData() {
        return data;
    }

    public void setData(List<LinkedChanelBeans> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinkedChanelBeans channel = data.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.link_channel_name)).setText(channel.DeviceInfo.Name);
        ((TextView) row.findViewById(R.id.link_channel_address)).setText(channel.DeviceInfo.Address);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
