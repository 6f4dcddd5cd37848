/*
 * Edits the device name in a single field. The trimmed text must not be empty; a worker thread
 * then sends it through the SaaS provider's rename call, with the device type as a string and a
 * 15-second timeout. On success the DeviceEntity is renamed and saved through DeviceDao before the
 * page closes. On failure a toast is shown and the page stays open.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import app.manager.Providers;

/** The device's name (extra "device"): a name is saved on the device and kept; RESULT_OK gives it under "deviceName". */
public class CloudDeviceNameActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceEntity device = (DeviceEntity) getIntent().getSerializableExtra("device");
        EditText name = new EditText(this);
        name.setId(R.id.name_text);
        name.setText(device.getDeviceName());
        Button save = new Button(this);
        save.setId(R.id.title_right_text);
        save.setText(R.string.common_save);
        save.setOnClickListener(v -> {
            // The trimmed text is what gets sent and returned, so "  Door  " becomes "Door" and a
            // name made only of spaces is refused.
            String text = name.getText().toString().trim();
            if (text.isEmpty()) {
                showToast(R.string.device_name_empty);
                return;
            }
            new Thread(() -> {
                boolean saved;
                try {
                    saved = Providers.getSaasProvider().modifyDeviceName(device.getSn(), text, "-1", String.valueOf(device.getDeviceType()), 15 * 1000);
                } catch (Exception e) {
                    // Any exception counts as failure, leaving the entity and its stored copy
                    // unchanged.
                    saved = false;
                }
                if (saved) {
                    device.setDeviceName(text);
                    DeviceDao.getInstance(this, Providers.getApiAccountCustomProvider().getUsername(3)).saveDevice(device);
                }
                // Copied because saved is not effectively final and the UI lambda needs a final
                // value.
                boolean done = saved;
                runOnUiThread(() -> {
                    if (done) {
                        setResult(RESULT_OK, new Intent().putExtra("deviceName", text));
                        finish();
                    } else {
                        showToast(R.string.common_msg_save_cfg_failed);
                    }
                });
            }).start();
        });
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(name);
        page.addView(save);
        setContentView(page);
    }
}
