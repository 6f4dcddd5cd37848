package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.helper.DeviceHelper;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.SubscribeBean;

/**
 * The alarm inputs (extra "alarmInputs", numbered from 1) an alarm (extra "alarmId") is subscribed
 * for; each box ticked subscribes its input.
 */
public class SubscribeSpinnerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int alarmId = getIntent().getIntExtra("alarmId", -1);
        LinearLayout inputs = new LinearLayout(this);
        inputs.setOrientation(LinearLayout.VERTICAL);
        for (int i = 1; i <= getIntent().getIntExtra("alarmInputs", 0); i++) {
            CheckBox input = new CheckBox(this);
            input.setText(getString(R.string.subscribe_alarm_input, i));
            for (SubscribeBean bean : DeviceHelper.getInstance().getSubscribeList()) {
                input.setChecked(input.isChecked() || bean.getAlarmId() == alarmId && bean.getNums().contains(i));
            }
            final int number = i;
            input.setOnCheckedChangeListener((box, on) -> DeviceHelper.getInstance().setAlarmInput(alarmId, number, on));
            inputs.addView(input);
        }
        setContentView(inputs);
    }
}
