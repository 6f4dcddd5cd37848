/*
 * onCreate lists every channel of every device stored for the account, building channels and
 * display names in step, so a tapped position maps to its ChannelEntity. link reads the hub and
 * the part from the page's bundle and sets the part to record only that channel, with a linkage to
 * the channel's device. It then sends the whole part to the hub through the Saas provider off the
 * main thread. Success closes the page; failure, a BusinessException included, shows a toast and
 * the list stays open.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_telrilor.box;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.manager.Providers;

/**
 * Links an alarm hub part to a camera channel of the account: the part's alarms then record that
 * channel. The choice is stored with the part on its hub.
 */
public class LinkDeviceListActivity extends BaseActivity {
    /**
     * Parallel to the names shown in the list: entry n is the channel of row n.
     */
    private final List<ChannelEntity> channels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_part_common_list);
        ImageView back = findViewById(R.id.title_left_image);
        back.setImageResource(R.drawable.title_manage_back_btn);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_text)).setText(R.string.arc_part_video_channel);
        // Both DAOs are opened with this same account name, so devices and channels come from one
        // account's store.
        String account = Providers.getApiAccountCustomProvider().getUsername(3);
        List<String> names = new ArrayList<>();
        // Each row reads "device name - channel name"; a device with no channels adds no rows.
        for (DeviceEntity camera : DeviceDao.getInstance(this, account).getALLDeviceList()) {
            for (ChannelEntity channel : ChannelDao.getInstance(this, account).getChannelListBySN(camera.getSn())) {
                channels.add(channel);
                names.add(camera.getDeviceName() + " - " + channel.getName());
            }
        }
        ListView list = findViewById(R.id.list_view);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> link(channels.get(position)));
    }

    private void link(ChannelEntity channel) {
        // The hub and the part come from the page's bundle under "device" and "ArcPartInfo" on
        // every tap, and the part is edited in place before sending.
        DeviceEntity hub = (DeviceEntity) getBundle().getSerializable("device");
        ArcPartInfo part = (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
        part.setRecordEnable(true);
        // Recording is set to exactly one channel number, wrapped in a mutable ArrayList.
        part.setRecordChannels(new ArrayList<>(Collections.singletonList(channel.getNum())));
        part.setDeviceLinkage(new ArcPartInfo.DeviceLinkage(channel.getDeviceSN(), channel.getNum()));
        new Thread(() -> {
            boolean saved;
            try {
                // The part is sent whole together with the hub's serial, user name and password,
                // keyed by the part's serial.
                saved = Providers.getSaasProvider().setPartInfo(hub.getSn(), hub.getUserName(), hub.getRealPwd(), part.getSn(), part, 15000);
            } catch (BusinessException e) {
                saved = false;
            }
            // saved is assigned in two branches and so is not effectively final; the lambda needs
            // this final copy.
            boolean done = saved;
            runOnUiThread(() -> {
                if (done) {
                    finish();
                } else {
                    showToast(R.string.device_function_control_failed);
                }
            });
        }).start();
    }
}
