/*
 * Loads one of two log lists for a device from the SaaS provider on a worker thread with a
 * 15-second timeout. Each entry becomes one line of time, kind and user separated by two spaces.
 * The list view is set as content at once and gets its adapter only when the thread finishes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/** The device's own log ("type" "device") or the app's operations on it ("app"), newest first, one line each. */
public class CloudDeviceLogcatDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView lines = new ListView(this);
        setContentView(lines);
        DeviceEntity device = (DeviceEntity) getIntent().getSerializableExtra("deviceEntity");
        // Any type other than exactly "device", including a missing one, selects the app log.
        boolean deviceLog = "device".equals(getIntent().getStringExtra("type"));
        new Thread(() -> {
            List<String> text = new ArrayList<>();
            try {
                if (deviceLog) {
                    // The first argument is passed as 0. Line order is the provider's, since
                    // nothing is sorted here.
                    for (DeviceLogInfo log : Providers.getSaasProvider().queryDeviceLogs(0, device.getSn(), 15 * 1000)) {
                        text.add(log.getTime() + "  " + log.getType() + "  " + log.getUser());
                    }
                } else {
                    for (DeviceAppLogInfo log : Providers.getSaasProvider().queryAppLogs(device.getSn(), 15 * 1000)) {
                        text.add(log.getCreateTime() + "  " + log.getOperateType() + "  " + log.getOperateUserName());
                    }
                }
            } catch (BusinessException e) {
                // A BusinessException leaves text empty, so the page shows an empty list with no
                // message. Other exceptions are not caught here.
                e.printStackTrace();
            }
            runOnUiThread(() -> lines.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, text)));
        }).start();
    }
}
