/*
 * Displays channels in a device-style row: a fixed channel icon, the channel's name and a hidden
 * arrow. It extends the MVP adapter base, which holds the list, layout and context passed to the
 * constructor, and receives its presenter through initPresenter.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.ChannelPresenter;
import com.mm.android.mobilecommon.common.ViewHolder;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.mvp.BaseMvpAdapter;

import java.util.List;

import device.module.res.R;

public class ChannelAdapter extends BaseMvpAdapter<ChannelPresenter, Channel> {

    /**
     * The list is raw-typed; its entries are bound as Channel objects in convert, so they must be
     * Channel instances.
     */
    public ChannelAdapter(int layoutId, List mList, Context mContext) {
        super(layoutId, mList, mContext);
    }

    @Override
    public void convert(ViewHolder deviceHolder, Channel channel, int position, ViewGroup parent) {
        ImageView deviceIcon = (ImageView) deviceHolder.findViewById(R.id.device_icon);
        TextView deviceName = (TextView) deviceHolder.findViewById(R.id.device_item_desc);
        ImageView deviceArrow = (ImageView) deviceHolder.findViewById(R.id.device_arrow);
        // Every row gets the same icon regardless of the channel, and the arrow is always hidden.
        deviceIcon.setImageResource(R.drawable.common_list_channel_n);
        deviceName.setText(channel.getName());
        deviceArrow.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter(ChannelPresenter presenter) {
        // Stores the presenter in the base class field; convert itself does not use it.
        this.mPresenter = presenter;
    }
}
