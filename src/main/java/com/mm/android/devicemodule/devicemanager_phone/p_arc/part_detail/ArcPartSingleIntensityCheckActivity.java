/*
 * Shows the signal level that the hub reports for one part, read once when the page opens.
 * onCreate reads the hub ("device") and the part ("device_part") from the bundle. It then asks the
 * cloud for the part's status on a new thread, so the call never blocks the main thread. Both the
 * answer and a failure are carried back with runOnUiThread, because views and toasts may only be
 * touched there.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.ArcGetAccessoryStatus;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

import app.manager.Providers;

/**
 * Checks an alarm hub part's link to its hub (the bundle's "string_param" says what is checked: its
 * signal, its detection or its alarm signal): the part's signal strength (0 to 5) as the hub hears it now.
 */
public class ArcPartSingleIntensityCheckActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_part_signal_check);
        ImageView back = findViewById(R.id.title_left_image);
        back.setImageResource(R.drawable.title_manage_back_btn);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_center)).setText(R.string.arc_part_signal_check);
        TextView result = findViewById(R.id.arc_part_signal_value);
        // Both casts assume the bundle holds these entities; the lambda below captures them, so
        // they are read before the thread starts.
        DeviceEntity device = (DeviceEntity) getBundle().getSerializable("device");
        AlarmPartEntity part = (AlarmPartEntity) getBundle().getSerializable("device_part");
        new Thread(() -> {
            try {
                ArcGetAccessoryStatus status = Providers.getSaasProvider().getAccessoryStatus(device.getSn(), device.getUserName(), device.getRealPwd(), part.getSn(), 15000);
                // intensity fills the level string's placeholder; the text is set once and nothing
                // refreshes it.
                runOnUiThread(() -> result.setText(getString(R.string.arc_part_signal_level, status.intensity)));
            } catch (BusinessException e) {
                // A BusinessException becomes the shared error tip, and the result text keeps its
                // layout value.
                runOnUiThread(() -> showToast(UniBusinessErrorTip.getErrorTip(e, this)));
            }
        }).start();
    }
}
