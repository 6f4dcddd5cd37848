/*
 * Lists numbered alarm inputs 1 to N for one alarm. Inputs that DeviceHelper's subscription list
 * already holds for that alarm start ticked. Every tap is written straight back to DeviceHelper;
 * there is no save step.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe;

import android.os.Bundle;
import android.widget.ListView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem;
import com.mm.android.devicemodule.devicemanager_base.helper.DeviceHelper;
import com.mm.android.devicemodule.devicemanager_phone.adapter.SpinnerAdapter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.SubscribeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The alarm inputs (extra "alarmInputs", numbered from 1) an alarm (extra "alarmId") is subscribed
 * for, a multi-select list; tapping an input ticks or unticks it in the subscription being edited.
 */
public class SubscribeSpinnerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int alarmId = getIntent().getIntExtra("alarmId", -1);
        List<CommonSpinnerItem> items = new ArrayList<>();
        // With alarmInputs absent or 0, the loop never runs and the list is empty.
        for (int i = 1; i <= getIntent().getIntExtra("alarmInputs", 0); i++) {
            CommonSpinnerItem item = new CommonSpinnerItem(getString(R.string.subscribe_alarm_input, i), i);
            for (SubscribeBean bean : DeviceHelper.getInstance().getSubscribeList()) {
                // |= keeps the tick once any bean for this alarm lists input i; beans for alarm 7
                // with nums [1, 3] tick inputs 1 and 3.
                item.isChecked |= bean.getAlarmId() == alarmId && bean.getNums().contains(i);
            }
            items.add(item);
        }
        // The adapter shares the items list, so flipping an item's isChecked and notifying is
        // enough to redraw it.
        SpinnerAdapter adapter = new SpinnerAdapter(items, true, this);
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            CommonSpinnerItem item = items.get(position);
            item.isChecked = !item.isChecked;
            // The flipped state is sent at once, keyed by the alarm and the input's number.
            DeviceHelper.getInstance().setAlarmInput(alarmId, item.id, item.isChecked);
            adapter.notifyDataSetChanged();
        });
        setContentView(list);
    }
}
