/*
 * Edits the address of the camera on one recorder channel and writes the channel back through the
 * SaaS provider's linked-channel call, using the recorder's user name, password and serial. The
 * save button checks the trimmed text with StringHelper.isIP on the UI thread and copies it into
 * the channel bean. It then sends the bean from a worker thread with a 30-second timeout. Failure
 * shows a toast; success closes the page.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.StringHelper;

import app.manager.Providers;

/** The address of the camera linked to a recorder's channel (extras "data", "deviceEntity"): a valid address is saved. */
public class DeviceNvrIpEditActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkedChanelBeans channel = (LinkedChanelBeans) getIntent().getSerializableExtra("data");
        DeviceEntity device = (DeviceEntity) getIntent().getSerializableExtra("deviceEntity");
        EditText address = new EditText(this);
        address.setText(channel.DeviceInfo.Address);
        Button save = new Button(this);
        save.setText(R.string.common_save);
        save.setOnClickListener(v -> {
            // The text is trimmed both for the check and for the stored value, so spaces typed
            // around the address never reach the device.
            if (!StringHelper.isIP(address.getText().toString().trim())) {
                showToast(R.string.ip_not_right2);
                return;
            }
            // The bean changes before the request, so after a failed save it still holds the new
            // address while the page stays open.
            channel.DeviceInfo.Address = address.getText().toString().trim();
            new Thread(() -> {
                try {
                    Providers.getSaasProvider().setLinkedChannel(device.getUserName(), device.getPassWord(), device.getSn(), channel, 30 * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                    runOnUiThread(() -> showToast(R.string.common_msg_save_cfg_failed));
                    return;
                }
                runOnUiThread(this::finish);
            }).start();
        });
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(address);
        page.addView(save);
        setContentView(page);
    }
}
