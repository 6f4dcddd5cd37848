package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.utils.AppConstant;

import org.greenrobot.eventbus.EventBus;

/**
 * An alarm hub part's entry and exit delay. Opened with the part's bundle under BUNDLE_KEY (from a
 * Flutter page it also holds "external_sensor_enter_time"/"external_sensor_exit_time"); saving posts
 * DEVICE_ARC_PART_MODIFY_ENTEREXITDELAYTIME (integer_param = entry, integer_param2 = exit) for the
 * part's settings screen to send to the device.
 */
public class ArcDelayedTimeActivity extends BaseActivity {
    private EditText enterTime;
    private EditText exitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_delayed_time);
        enterTime = findViewById(R.id.arc_delay_enter_time);
        exitTime = findViewById(R.id.arc_delay_exit_time);
        Bundle bundle = getIntent().getBundleExtra(AppConstant.BUNDLE_KEY);
        if (bundle != null) {
            // The part's own delays stand where the Flutter page's keys are absent (the native part page).
            ArcPartInfo part = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            enterTime.setText(String.valueOf(bundle.getInt("external_sensor_enter_time", part == null ? 0 : part.getDisableDelay())));
            exitTime.setText(String.valueOf(bundle.getInt("external_sensor_exit_time", part == null ? 0 : part.getEnableDelay())));
        }
        findViewById(R.id.arc_delay_save).setOnClickListener(v -> save());
    }

    private void save() {
        Bundle result = new Bundle();
        result.putInt("integer_param", seconds(enterTime));
        result.putInt("integer_param2", seconds(exitTime));
        EventBus.getDefault().post(new DeviceManagerCommonEvent(DeviceManagerCommonEvent.DEVICE_ARC_PART_MODIFY_ENTEREXITDELAYTIME, result));
        finish();
    }

    private static int seconds(EditText field) {
        String text = field.getText().toString().trim();
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }
}
