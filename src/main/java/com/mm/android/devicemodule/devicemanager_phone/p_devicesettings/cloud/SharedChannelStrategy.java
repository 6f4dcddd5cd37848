/*
 * Variant of XvrChannelStrategy for shared recorders. Channels are still fetched the same way, but
 * adding is hidden and the list gets no swipe menu.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.view.View;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceManagerLinedChannelAdapter;
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

/** A recorder shared with this account: its channels shown only. */
public class SharedChannelStrategy extends XvrChannelStrategy {
    @Override
    public void initAddChannelView(TextView addChannel) {
        addChannel.setVisibility(View.GONE);
    }

    @Override
    public void initChannelList(SwipeRecyclerView list, DeviceManagerLinedChannelAdapter adapter, SwipeMenuCreator menuCreator, OnItemMenuClickListener menuListener) {
        // Only the adapter is set, so no menu creator or item-menu listener is attached and rows
        // offer no edit or remove.
        list.setAdapter(adapter);
    }
}
