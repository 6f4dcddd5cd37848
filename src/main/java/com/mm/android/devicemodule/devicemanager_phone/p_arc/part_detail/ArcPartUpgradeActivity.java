/*
 * Shows a part's name and version. On the start button it asks the cloud to upgrade the part's
 * firmware, using the hub's login and the part's serial and model. CloudTask runs the request and
 * hands its boolean answer and any error to the second lambda.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.thread.CloudTask;

import app.manager.Providers;

/**
 * Upgrades a hub part's firmware: the part ("device_part" of the hub "device"), its version, and
 * the upgrade request sent through the cloud.
 */
public class ArcPartUpgradeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_part_upgrade);
        DeviceEntity device = (DeviceEntity) getBundle().getSerializable("device");
        AlarmPartEntity part = (AlarmPartEntity) getBundle().getSerializable("device_part");
        ((TextView) findViewById(R.id.part_upgrade_name)).setText(part.getName());
        ((TextView) findViewById(R.id.part_upgrade_version)).setText(part.getVersion());
        findViewById(R.id.part_upgrade_start).setOnClickListener(v -> CloudTask.run(() -> Providers.getSaasProvider()
                .updateDeviceFirmware(device.getSn(), device.getUserName(), device.getRealPwd(), part.getSn(), part.getModel(), 15000),
                (started, error) -> {
                    // Only a true answer with no error counts as started; anything else shows the
                    // failure text.
                    showToast(error == null && started ? R.string.arc_part_upgrade_started : R.string.device_function_control_failed);
                    // The page closes only once the upgrade has started, so after a failure the
                    // button can be tapped again.
                    if (error == null && started) {
                        finish();
                    }
                }));
    }
}
