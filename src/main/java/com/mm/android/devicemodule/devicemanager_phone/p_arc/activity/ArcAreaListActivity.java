/*
 * Loads the hub's areas through CloudTask, ticks each one whose zone list holds the part's short
 * address, and hands them to ArcAreaAdapter. A tap on a row calls move with that area. move sends
 * setDeviceRoom for the part and, on success, posts "device_arc_update_arc" and closes. device and
 * shortAddr are read once in onCreate and shared by both cloud calls.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.ArcAreaAdapter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.thread.CloudTask;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.ArrayList;

import app.manager.Providers;

/**
 * Moves a part (alarmPartShortAddr) of a hub (DEVICE) to another area: the hub's areas, the
 * part's own ticked; choosing one moves the part there. The hub refuses while an area involved is
 * armed.
 */
public class ArcAreaListActivity extends BaseActivity {
    private DeviceEntity device;
    /**
     * Short address of the part being moved. It is compared with each area's zone list and sent to
     * setDeviceRoom. Bundle.getInt gives 0 when the extra is absent.
     */
    private int shortAddr;
    private ArcAreaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_area_list);
        device = (DeviceEntity) getBundle().getSerializable(AppConstant.DEVICE);
        shortAddr = getBundle().getInt("alarmPartShortAddr");
        RecyclerView list = findViewById(R.id.arc_area_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ArcAreaAdapter(R.layout.adapter_arc_area);
        // The listener is set before loading, and it looks the area up by position in the
        // adapter's current data.
        adapter.setListener(position -> move(adapter.getData(position)));
        list.setAdapter(adapter);
        CloudTask.run(() -> Providers.getSaasProvider().listAreaRooms(device.getSn(), device.getUserName(), device.getRealPwd(), 15000),
                (areas, error) -> {
                    // On error the list stays empty and a device-offline toast is shown.
                    if (error != null) {
                        showToast(R.string.mobile_common_bec_device_offline);
                        return;
                    }
                    for (AreaRoomBean area : areas) {
                        // An area with no zone list counts as not holding the part. For example,
                        // zones [3, 7] with shortAddr 7 ticks that area.
                        area.setSelected(area.getZone() != null && area.getZone().contains(shortAddr));
                    }
                    // A new ArrayList is handed over, so the adapter does not hold the provider's
                    // list object.
                    adapter.refreshDatas(new ArrayList<>(areas));
                });
    }

    private void move(AreaRoomBean area) {
        CloudTask.run(() -> Providers.getSaasProvider().setDeviceRoom(device.getSn(), device.getUserName(), device.getRealPwd(),
                shortAddr, String.valueOf(area.getId()), 15000), (moved, error) -> {
            // Success needs both no error and a true result. A false result falls into the same
            // toast branch as an error.
            if (error == null && moved) {
                // Posted before finish, so subscribers to "device_arc_update_arc" learn of the
                // move.
                new DeviceManagerCommonEvent("device_arc_update_arc").notifyEvent();
                finish();
            } else {
                showToast(R.string.defence_is_setting_please_dis);
            }
        });
    }
}
