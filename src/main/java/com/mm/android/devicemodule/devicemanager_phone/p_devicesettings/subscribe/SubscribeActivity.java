/*
 * Starts a subscription session in the DeviceHelper singleton from the intent extras, then builds
 * the page in code. The page has a switch for alarm messages and one row per alarm group. Toggling
 * the switch updates the helper and runs its push task on an RxThread, reporting the outcome by
 * toast. Each group row opens SubscribeAlarmActivity for that group, passing the device entity and
 * the alarm input count.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.helper.DeviceHelper;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.thread.RxThread;

/**
 * The device's alarm subscription (extras "fullBean", "channelNum", "deviceEntity",
 * "alarmInputs"): whether its alarm messages reach this phone (saved at once), and its alarm
 * groups, each opening the alarms it holds.
 */
public class SubscribeActivity extends BaseActivity {
    /**
     * Alarm group ids in display order; each is passed to getAlarmName and sent as the alarmId
     * extra.
     */
    private static final int[] GROUPS = {7, 8, 1, 34};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceEntity device = (DeviceEntity) getIntent().getSerializableExtra("deviceEntity");
        DeviceHelper helper = DeviceHelper.getInstance();
        // Runs before isSubscribeEnabled is read, so the switch starts from the session just
        // begun. channelNum defaults to -1 when absent.
        helper.startSubscribe(device, (SubscribeFullBean) getIntent().getSerializableExtra("fullBean"), getIntent().getIntExtra("channelNum", -1));
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        Switch messages = new Switch(this);
        messages.setId(R.id.subscribe_messages);
        messages.setText(R.string.subscribe_alarm_messages);
        messages.setChecked(helper.isSubscribeEnabled());
        messages.setOnCheckedChangeListener((button, on) -> {
            // The helper is updated before the push task is created, so the task is built with the
            // new state.
            helper.setSubscribeEnabled(on);
            new RxThread().createThread(helper.createPushTask(new LCBusinessHandler() {
                @Override
                public void handleBusiness(Message msg) {
                    // A success toast needs what == 1 and a true obj; any other message shows the
                    // failure toast.
                    showToast(msg.what == 1 && (Boolean) msg.obj ? R.string.push_push_success : R.string.push_push_failed);
                }
            }));
        });
        list.addView(messages);
        for (int group : GROUPS) {
            TextView row = new TextView(this);
            row.setText(helper.getAlarmName(this, group));
            // Converts 48 dp to pixels; at density 2.0 that gives a 96-pixel minimum row height.
            row.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            row.setOnClickListener(v -> startActivity(new Intent(this, SubscribeAlarmActivity.class).putExtra("alarmId", group)
                    .putExtra("deviceEntity", device).putExtra("alarmInputs", getIntent().getIntExtra("alarmInputs", 0))));
            list.addView(row);
        }
        setContentView(list);
    }
}
