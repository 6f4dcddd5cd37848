/*
 * Binds each Channel to a list row by showing its name and a divider under it. The base adapter
 * supplies the data and calls convert once per row.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.db.Channel;

import resources.IdRes2;

public class ChannelAdapter2 extends DHBaseAdapter<Channel> {

    public ChannelAdapter2(Context context, int res) {
        super(context, res);
    }

    @Override
    public void convert(DHBaseViewHolder helper, Channel channel, int position, ViewGroup parent) {
        TextView item_text = (TextView) helper.findViewById(IdRes2.link_channel_name_tv);
        item_text.setText(channel.getName());
        View line = (View) helper.findViewById(IdRes2.link_channel_line);
        // The divider is hidden only on the final row: with three channels, position 2 equals
        // getCount() - 1 and goes GONE. Both branches set visibility because row views are reused,
        // so a reused row could still carry the last row's hidden divider.
        if (position == getCount() - 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
