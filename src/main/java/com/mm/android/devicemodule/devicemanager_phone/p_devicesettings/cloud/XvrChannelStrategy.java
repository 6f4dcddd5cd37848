/*
 * Base channel strategy that the other recorder strategies extend. It fetches the linked channels
 * from the cloud with the device's user name, password and cloud serial, and shows the add-channel
 * entry. It also wires the swipe menu into the channel list.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.view.View;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceManagerLinedChannelAdapter;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import java.util.List;

import app.manager.Providers;

/** A recorder of one's own: its channels read through the cloud, channels added, each edited or removed from its menu. */
public class XvrChannelStrategy implements ChannelStrategy {
    @Override
    public List<LinkedChanelBeans> getLinkedChannels(Device device) throws BusinessException {
        // Uses a 30-second timeout, and failures reach the caller as BusinessException. The device
        // must carry a cloud device, since its serial is read here.
        return Providers.getSaasProvider().listLinkedChannels(device.getUserName(), device.getPassWord(), device.getCloudDevice().getSn(), 30 * 1000);
    }

    @Override
    public void initAddChannelView(TextView addChannel) {
        addChannel.setVisibility(View.VISIBLE);
    }

    @Override
    public void initChannelList(SwipeRecyclerView list, DeviceManagerLinedChannelAdapter adapter, SwipeMenuCreator menuCreator, OnItemMenuClickListener menuListener) {
        // The menu creator and item-menu listener give each row its edit and remove actions.
        // SharedChannelStrategy overrides this to attach the adapter alone.
        list.setSwipeMenuCreator(menuCreator);
        list.setOnItemMenuClickListener(menuListener);
        list.setAdapter(adapter);
    }
}
