/*
 * Interface that lets the linked-channel screen vary by recorder kind. One method fetches the
 * channel list for a Device and may throw BusinessException. The other two prepare the add-channel
 * view and configure the swipe list with its adapter, swipe menu creator and menu click listener.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceManagerLinedChannelAdapter;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.widget.recyclerview.OnItemMenuClickListener;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeMenuCreator;
import com.mm.android.mobilecommon.widget.recyclerview.SwipeRecyclerView;

import java.util.List;

/** How a recorder's linked channels are read and offered for change, by the kind of recorder. */
public interface ChannelStrategy {
    List<LinkedChanelBeans> getLinkedChannels(Device device) throws BusinessException;

    void initAddChannelView(TextView addChannel);

    void initChannelList(SwipeRecyclerView list, DeviceManagerLinedChannelAdapter adapter, SwipeMenuCreator menuCreator, OnItemMenuClickListener menuListener);
}
