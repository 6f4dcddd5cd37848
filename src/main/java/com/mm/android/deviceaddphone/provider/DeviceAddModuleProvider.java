/*
 * Entry point that other modules use to reach the add screen, either for a result or just to show
 * it.
 */
package com.mm.android.deviceaddphone.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mm.android.deviceaddphone.p_add.DeviceAddActivity;

import app.module.DeviceAddProvider;

/**
 * Opens the add flow: from the home tab, or from an alarm hub (the bundle then names the hub,
 * "aboutGateDevice", and may name the area, "arcTargetArea", its new detector goes to).
 */
public class DeviceAddModuleProvider implements DeviceAddProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {
    }

    @Override
    public void openDeviceAdd(Activity activity, int requestCode, Bundle deviceInfo) {
        Intent intent = new Intent(activity, DeviceAddActivity.class);
        // The bundle is optional; without it the add screen starts with no extras.
        if (deviceInfo != null) {
            intent.putExtras(deviceInfo);
        }
        // The result comes back to the calling activity under the caller's own request code.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showDeviceAdd(Context context, int showType) {
        Intent intent = new Intent(context, DeviceAddActivity.class).putExtra("showType", showType);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public Class getClassEa() {
        return DeviceAddActivity.class;
    }
}
