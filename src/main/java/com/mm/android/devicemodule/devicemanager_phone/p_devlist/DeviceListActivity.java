/*
 * Gathers every stored device for types 0 through 4 from DeviceManager, keeping devices and their
 * channel lists in two parallel lists indexed by group position. It shows them fully expanded in
 * an ExpandableListView. A child tap returns one channel. When multiple selection is allowed, a
 * group tap returns all of that device's channels. Both go through choose.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devlist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.adapter.DeviceChannelExpandableAdapter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * The device list page (AppNavigator's, where the player's channels are picked): the stored devices
 * with their channels. A tapped channel, or in a multiple open ("single" false) a tapped device's
 * channels, go back (their ids) under "gIds" with the extras the page was started with.
 */
public class DeviceListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<Device> devices = new ArrayList<>();
        List<List<Channel>> channels = new ArrayList<>();
        for (int type = 0; type <= 4; type++) {
            for (Device device : DeviceManager.instance().getAllDevice(type)) {
                devices.add(device);
                // Added alongside the device, so group index g in the adapter maps to
                // channels.get(g).
                channels.add(device.getChannelList());
            }
        }
        ExpandableListView list = new ExpandableListView(this);
        list.setAdapter(new DeviceChannelExpandableAdapter(this, R.layout.device_channel_item, R.layout.device_channel_item, devices, channels, -1, -1));
        for (int i = 0; i < devices.size(); i++) {
            // Every group is expanded so all channels are visible at once.
            list.expandGroup(i);
        }
        // subList(child, child + 1) wraps the tapped channel in a one-element list, so child 2
        // returns only the third channel.
        list.setOnChildClickListener((parent, view, group, child, id) -> choose(channels.get(group).subList(child, child + 1)));
        if (!getIntent().getBooleanExtra("single", true)) {
            // Set only when "single" is false. choose returns true, which marks the click handled
            // so the group doesn't collapse.
            list.setOnGroupClickListener((parent, view, group, id) -> choose(channels.get(group)));
        }
        setContentView(list);
    }

    private boolean choose(List<Channel> chosen) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Channel channel : chosen) {
            ids.add(channel.getId());
        }
        // putExtras copies the starting intent's extras, so the caller gets them back alongside
        // gIds.
        setResult(RESULT_OK, new Intent().putExtras(getIntent()).putIntegerArrayListExtra("gIds", ids));
        finish();
        // The value feeds the click listeners; true reports the click as handled.
        return true;
    }
}
