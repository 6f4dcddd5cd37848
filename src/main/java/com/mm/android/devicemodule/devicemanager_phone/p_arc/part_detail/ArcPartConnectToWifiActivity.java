/*
 * Prefills the network name from the part, then on connect checks it and writes the name and
 * password into the part. The part is then stored on the hub from a worker thread, with the result
 * handled on the UI thread. Only a successful save posts the Wi-Fi success event and closes the
 * screen. A failed save shows a toast and leaves the form open for another try.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

import org.greenrobot.eventbus.EventBus;

import app.manager.Providers;

/**
 * Joins a part (a PIR camera) to a Wi-Fi network: its name and password are stored with the part
 * on its hub, then posted to the part's screens.
 */
public class ArcPartConnectToWifiActivity extends BaseActivity {
    private EditText ssidView;
    private EditText passwordView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_part_connect_wifi);
        ImageView back = findViewById(R.id.title_left_image);
        back.setImageResource(R.drawable.title_manage_back_btn);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_text)).setText(R.string.wifi_setting);
        ArcPartInfo info = (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
        ssidView = findViewById(R.id.wifi_ssid);
        passwordView = findViewById(R.id.wifi_password);
        // Only the network name is prefilled; the password field starts empty.
        ssidView.setText(info.getWifiInfoSid());
        findViewById(R.id.wifi_connect).setOnClickListener(v -> connect());
    }

    private void connect() {
        // The name is trimmed, so spaces alone count as empty, but the password is sent exactly as
        // typed, spaces included.
        String ssid = ssidView.getText().toString().trim();
        String password = passwordView.getText().toString();
        if (TextUtils.isEmpty(ssid)) {
            showToast(R.string.wifi_name_empty);
            return;
        }
        DeviceEntity device = (DeviceEntity) getBundle().getSerializable("device");
        ArcPartInfo info = (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
        // The part is read from the bundle again on each tap and given the new name and password
        // before the save.
        info.setWifiInfoSid(ssid);
        info.setWifiInfoPassword(password);
        new Thread(() -> {
            boolean saved;
            try {
                // A BusinessException from the save is treated as a failure.
                saved = Providers.getSaasProvider().setPartInfo(device.getSn(), device.getUserName(), device.getRealPwd(), info.getSn(), info, 15000);
            } catch (BusinessException e) {
                saved = false;
            }
            // saved is assigned on two paths and so is not effectively final; this copy is what
            // the UI lambda reads.
            boolean done = saved;
            runOnUiThread(() -> {
                if (!done) {
                    showToast(R.string.device_function_control_failed);
                    return;
                }
                Bundle bundle = new Bundle();
                // The event carries the trimmed name and the password as typed.
                bundle.putString("wifi_info_sid", ssid);
                bundle.putString("wifi_info_password", password);
                EventBus.getDefault().post(new DeviceManagerCommonEvent("device_arc_part_pircam_connect_wifi_success", bundle));
                finish();
            });
        }).start();
    }
}
