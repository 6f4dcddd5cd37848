/*
 * Builds three password fields and a save button in code. The UI thread checks them in order: the
 * old password must equal the one held in the DeviceEntity, the new one must be at least eight
 * characters, and the confirmation must match. Only then does a worker thread ask the SaaS
 * provider to update the password with a 15-second timeout. On success the entity is changed and
 * stored through DeviceDao, and a toast reports the outcome either way.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import app.manager.Providers;

/**
 * The device's password (extra "device"): the present one, then a new one of eight characters or
 * more, typed twice; the device takes it and it is kept for the device.
 */
public class CloudDeviceModifyPwdActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceEntity device = (DeviceEntity) getIntent().getSerializableExtra("device");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        EditText[] fields = new EditText[3];
        // Field order matters: index 0 is the present password, 1 the new one and 2 the
        // confirmation, as the checks below read them.
        int[] hints = {R.string.device_password_old, R.string.device_password_new, R.string.device_password_confirm};
        for (int i = 0; i < 3; i++) {
            fields[i] = new EditText(this);
            fields[i].setHint(hints[i]);
            fields[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            page.addView(fields[i]);
        }
        Button save = new Button(this);
        save.setId(R.id.title_right_text);
        save.setText(R.string.common_save);
        save.setOnClickListener(v -> {
            String newPassword = fields[1].getText().toString();
            // Only the first failing check is reported, so a wrong old password hides any length
            // or mismatch error.
            if (!fields[0].getText().toString().equals(device.getPassWord())) {
                showToast(R.string.text_device_vto_pwd_error);
            } else if (newPassword.length() < 8) {
                showToast(R.string.common_password_inconformity_rules);
            } else if (!newPassword.equals(fields[2].getText().toString())) {
                showToast(R.string.device_card_pwd_mismatch);
            } else {
                new Thread(() -> {
                    boolean saved;
                    try {
                        saved = Providers.getSaasProvider().updateDevicePassword(device.getSn(), device.getUserName(), newPassword, "device", 15 * 1000);
                    } catch (Exception e) {
                        // Any exception counts as a failed save, leaving the entity and its stored
                        // copy unchanged.
                        saved = false;
                    }
                    if (saved) {
                        device.setPassWord(newPassword);
                        DeviceDao.getInstance(this, Providers.getApiAccountCustomProvider().getUsername(3)).saveDevice(device);
                    }
                    // saved is assigned in two branches and so is not effectively final; this copy
                    // lets the UI lambda capture it.
                    boolean done = saved;
                    runOnUiThread(() -> {
                        showToast(done ? R.string.common_msg_save_cfg_success : R.string.common_msg_save_cfg_failed);
                        if (done) {
                            finish();
                        }
                    });
                }).start();
            }
        });
        page.addView(save);
        setContentView(page);
    }
}
