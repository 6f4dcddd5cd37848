/*
 * A static helper. addTo checks the Device's cloud entity and, for a hub, appends four clickable
 * TextViews to the given LinearLayout, each holding a Runnable that starts its screen. The caller
 * owns the layout and the activity. Calling addTo twice on the same list adds the entries twice,
 * with duplicate view ids.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.AppConstant;

/**
 * The alarm hub's own entries of the device page: its users, the alarm centre (SIA) settings,
 * fault detection and link warning, each opening its screen with the extras it reads.
 */
public final class ArcSettingEntries {
    /** Adds the entries to the list when the device is an alarm hub (cloud type 11). */
    public static void addTo(final Activity activity, LinearLayout list, final Device device) {
        // A null Device, a Device without a cloud entity, or any other device type adds nothing.
        final DeviceEntity hub = device == null ? null : device.getCloudDevice();
        if (hub == null || hub.getDeviceType() != 11) {
            return;
        }
        // The users screen takes the hub inside a Bundle under BUNDLE_KEY. The SIA and fault
        // screens take only the serial number under "deviceSN", and the link-warning screen takes
        // the whole Device.
        add(list, R.id.arc_entry_users, R.string.remote_type_account, () -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstant.DEVICE, hub);
            activity.startActivity(new Intent(activity, ArcUserManagerActivity.class).putExtra(AppConstant.BUNDLE_KEY, bundle));
        });
        add(list, R.id.arc_entry_sia, R.string.sia_protocol_arc_title,
                () -> activity.startActivity(new Intent(activity, ArcSIAProtocolActivity.class).putExtra("deviceSN", hub.getSn())));
        add(list, R.id.arc_entry_fault, R.string.fault_detection, () -> {
            // Capabilities are parsed from the hub's caps JSON at tap time, not when the entries
            // are added. If parsing yields null, an empty DeviceCaps is sent, so the extra is
            // always present.
            DeviceCaps caps = Gsoner.getInstance().fromJson(hub.getCaps(), DeviceCaps.class);
            activity.startActivity(new Intent(activity, ArcFaultDetectionActivity.class).putExtra("deviceSN", hub.getSn())
                    .putExtra("deviceCaps", caps == null ? new DeviceCaps() : caps));
        });
        add(list, R.id.arc_entry_link_warn, R.string.protect_link_warning,
                () -> activity.startActivity(new Intent(activity, ArcLinkWarnActivity.class).putExtra(AppConstant.DEVICE, device)));
    }

    private static void add(LinearLayout list, int id, int label, Runnable open) {
        TextView entry = new TextView(list.getContext());
        entry.setId(id);
        entry.setText(label);
        // 12 dp converted to pixels. For example, a density of 2.0 gives 24 px of padding on every
        // side.
        int padding = (int) (12 * list.getResources().getDisplayMetrics().density);
        entry.setPadding(padding, padding, padding, padding);
        entry.setOnClickListener(v -> open.run());
        list.addView(entry);
    }

    /**
     * No instances; all members are static.
     */
    private ArcSettingEntries() {
    }
}
