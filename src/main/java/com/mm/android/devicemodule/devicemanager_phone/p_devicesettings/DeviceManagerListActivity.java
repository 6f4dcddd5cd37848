/*
 * Lists a recorder's unlinked channels by camera name and address. Tapping one enables that
 * channel and sends it to the SaaS provider as a linked channel, using the recorder's user name,
 * password and serial. The request runs on its own thread with a 30-second timeout. A failure
 * shows a toast and keeps the page open; success closes it.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/** A recorder's (extra "device") channels not linked (extra "unLinked"); tapping one links its camera. */
public class DeviceManagerListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceEntity device = (DeviceEntity) getIntent().getSerializableExtra("device");
        List<LinkedChanelBeans> unlinked = (List<LinkedChanelBeans>) getIntent().getSerializableExtra("unLinked");
        List<String> names = new ArrayList<>();
        for (LinkedChanelBeans channel : unlinked) {
            // Two spaces separate name and address. Rows keep the order of unlinked, so a tapped
            // position indexes the same channel bean.
            names.add(channel.DeviceInfo.Name + "  " + channel.DeviceInfo.Address);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> new Thread(() -> {
            LinkedChanelBeans channel = unlinked.get(position);
            // Enable is set on the shared bean before the call, so it stays true on this entry
            // even when the save fails.
            channel.DeviceInfo.Enable = true;
            try {
                Providers.getSaasProvider().setLinkedChannel(device.getUserName(), device.getPassWord(), device.getSn(), channel, 30 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> showToast(R.string.common_msg_save_cfg_failed));
                return;
            }
            runOnUiThread(this::finish);
        }).start());
        setContentView(list);
    }
}
