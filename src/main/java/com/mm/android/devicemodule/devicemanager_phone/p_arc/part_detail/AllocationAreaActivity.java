/*
 * Loads the hub's areas on a plain background thread, then on the UI thread stores them in areas
 * and shows their names. A tap calls move with the area at that position, which runs setDeviceRoom
 * on another thread. Success posts DEVICE_ARC_PART_MODIFY_SUBSYSTEM through EventBus and closes
 * the screen. A false result or a BusinessException leaves the screen open with a toast. areas is
 * written only on the UI thread, in the same order as the adapter's names.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/** Moves an alarm hub part to another of the hub's areas; the part's page then keeps the area. */
public class AllocationAreaActivity extends BaseActivity {
    /**
     * Row position i is area i, since areas and the adapter's names are built from the same rooms
     * in the same order.
     */
    private final List<AreaRoomBean> areas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_part_common_list);
        ImageView back = findViewById(R.id.title_left_image);
        back.setImageResource(R.drawable.title_manage_back_btn);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_text)).setText(R.string.arc_part_area);
        DeviceEntity device = (DeviceEntity) getBundle().getSerializable("device");
        // The part comes under "device_part" and the hub under "device". Both are read once and
        // captured by the click listener and the loader.
        AlarmPartEntity part = (AlarmPartEntity) getBundle().getSerializable("device_part");
        ListView list = findViewById(R.id.list_view);
        // Before the load finishes, the list has no adapter and so no rows, so position always
        // indexes a loaded area.
        list.setOnItemClickListener((parent, view, position, id) -> move(device, part, areas.get(position)));
        new Thread(() -> {
            try {
                List<AreaRoomBean> rooms = Providers.getSaasProvider().listAreaRooms(device.getSn(), device.getUserName(), device.getRealPwd(), 15000);
                runOnUiThread(() -> {
                    areas.addAll(rooms);
                    List<String> names = new ArrayList<>();
                    for (AreaRoomBean area : rooms) {
                        names.add(area.getName());
                    }
                    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                });
            } catch (BusinessException e) {
                // A BusinessException becomes its error tip, shown on the UI thread, and the list
                // then stays without rows.
                runOnUiThread(() -> showToast(UniBusinessErrorTip.getErrorTip(e, this)));
            }
        }).start();
    }

    private void move(DeviceEntity device, AlarmPartEntity part, AreaRoomBean area) {
        new Thread(() -> {
            try {
                // The part is named to the hub by its short address, and the target area by its id
                // as a string.
                boolean moved = Providers.getSaasProvider().setDeviceRoom(device.getSn(), device.getUserName(), device.getRealPwd(), part.getShortAddr(), String.valueOf(area.getId()), 15000);
                runOnUiThread(() -> {
                    // A false result shows the toast and keeps the screen open, so the user can
                    // pick another area.
                    if (!moved) {
                        showToast(R.string.defence_is_setting_please_dis);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The new area id goes under "integer_param" in the event's bundle.
                    bundle.putInt("integer_param", area.getId());
                    EventBus.getDefault().post(new DeviceManagerCommonEvent(DeviceManagerCommonEvent.DEVICE_ARC_PART_MODIFY_SUBSYSTEM, bundle));
                    finish();
                });
            } catch (BusinessException e) {
                runOnUiThread(() -> showToast(UniBusinessErrorTip.getErrorTip(e, this)));
            }
        }).start();
    }
}
