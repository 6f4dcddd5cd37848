/*
 * Builds the page in code: a summer-time switch, a date/week radio group, begin and end fields, a
 * save button, and a single-choice list of 27 zone strings from GMT-12:00 to GMT+14:00. A worker
 * thread reads the device's zone and summer time from the SaaS provider and fills the controls on
 * the UI thread. A zone tap sends that zone at once on its own thread. Save passes the fields, a
 * city index for the checked zone and the mode to DeviceAddHelper.saveSummerTime, whose answer
 * arrives as a toast through a main-thread Handler.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.deviceaddbase.helper.CityHelper;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.device.add.helper.DeviceAddHelper;
import app.manager.Providers;

/**
 * The device's time zone (extra "deviceEntity"), one of the whole-hour zones; tapping one sets it.
 * Above the zones, its summer time: on or off, over a date range ("2024-03-31 02:00") or a week
 * range ("Mar Last Sun 02:00"), saved through DeviceAddHelper.saveSummerTime for a city in the
 * zone checked; a range of an hour or less is refused.
 */
public class CloudDeviceTimeZoneActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceEntity device = (DeviceEntity) getIntent().getSerializableExtra("deviceEntity");
        List<String> zones = new ArrayList<>();
        for (int hours = -12; hours <= 14; hours++) {
            // %+03d always prints a sign and pads to three characters with zeros, so 5 gives
            // GMT+05:00, -3 gives GMT-03:00 and 0 gives GMT+00:00.
            zones.add(String.format(java.util.Locale.US, "GMT%+03d:00", hours));
        }
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        Switch summer = new Switch(this);
        summer.setId(R.id.summer_time_switch);
        summer.setText(R.string.summer_time);
        page.addView(summer);
        RadioGroup range = new RadioGroup(this);
        int[][] kinds = {{R.id.summer_time_date, R.string.summer_time_by_date}, {R.id.summer_time_week, R.string.summer_time_by_week}};
        for (int[] kind : kinds) {
            RadioButton button = new RadioButton(this);
            button.setId(kind[0]);
            button.setText(kind[1]);
            range.addView(button);
        }
        // Date mode is the default until the device's mode has been loaded.
        range.check(R.id.summer_time_date);
        page.addView(range);
        EditText begin = field(page, R.id.summer_time_begin, R.string.cloud_add_device_summer_time_from);
        EditText end = field(page, R.id.summer_time_end, R.string.cloud_add_device_summer_time_to);
        Button save = new Button(this);
        save.setId(R.id.summer_time_save);
        save.setText(R.string.common_save);
        page.addView(save);
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, zones));
        // Height 0 with weight 1 lets the list take the space left under the controls.
        page.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(page);
        new Thread(() -> {
            try {
                String zone = Providers.getSaasProvider().getDeviceTimeZone(device.getSn(), 15 * 1000);
                SummerTimeInfo time = Providers.getSaasProvider().getSummerTime(device.getSn(), 15 * 1000);
                // Any mode other than "week" is read as a date range.
                boolean week = "week".equals(time.getMode());
                String from = week ? time.getBeginWeekSumTime() : time.getBeginSumTime();
                String to = week ? time.getEndWeekSumTime() : time.getEndSumTime();
                runOnUiThread(() -> {
                    // The device's zone is matched by exact string, so a row is checked only if
                    // the device writes its zone in the same GMT form.
                    list.setItemChecked(zones.indexOf(zone), true);
                    // The switch shows as on exactly when a begin time is present; otherwise the
                    // fields keep their hints.
                    summer.setChecked(!from.isEmpty());
                    range.check(week ? R.id.summer_time_week : R.id.summer_time_date);
                    if (!from.isEmpty()) {
                        // Week times are turned into the word form by
                        // TimeUtils.changeNumStrToEngStr, while date times keep only their first
                        // 16 characters.
                        begin.setText(week ? TimeUtils.changeNumStrToEngStr(from) : from.substring(0, 16));
                        end.setText(week ? TimeUtils.changeNumStrToEngStr(to) : to.substring(0, 16));
                    }
                });
            } catch (Exception e) {
                // Any failure while loading leaves the default controls in place with no message.
                e.printStackTrace();
            }
        }).start();
        list.setOnItemClickListener((parent, view, position, id) -> new Thread(() -> {
            try {
                Providers.getSaasProvider().setDeviceTimeZone(device.getSn(), zones.get(position), "", 15 * 1000);
            } catch (Exception e) {
                // A failed zone change is only logged, and the list keeps the tapped row checked
                // either way.
                e.printStackTrace();
            }
        }).start());
        // 99: a range of an hour or less, refused before it is sent; 1: the device's answer.
        Handler answer = new Handler(Looper.getMainLooper(), msg -> {
            showToast(msg.what == 99 ? R.string.summer_time_too_short
                    : Boolean.TRUE.equals(msg.obj) ? R.string.common_msg_save_cfg_success : R.string.common_msg_save_cfg_failed);
            return true;
        });
        save.setOnClickListener(v -> {
            // With no row checked, getCheckedItemPosition returns -1 and the save falls back to
            // GMT+00:00.
            int checked = list.getCheckedItemPosition();
            // Mode is passed as 2 when the week radio is checked and as 1 otherwise, followed by
            // the serial and the switch state.
            new DeviceAddHelper().saveSummerTime(answer, begin.getText().toString(), end.getText().toString(),
                    cityIn(checked < 0 ? "GMT+00:00" : zones.get(checked)), range.getCheckedRadioButtonId() == R.id.summer_time_week ? 2 : 1,
                    device.getSn(), summer.isChecked());
        });
    }

    /**
     * Adds a text field with the given id and hint to page and returns it.
     */
    private EditText field(LinearLayout page, int id, int hint) {
        EditText field = new EditText(this);
        field.setId(id);
        field.setHint(hint);
        page.addView(field);
        return field;
    }

    /** The index (as CityHelper counts cities) of the first city in zone. */
    private int cityIn(String zone) {
        // Counts cities up to the number of Java time-zone IDs and stops at the first whose zone
        // string matches exactly; with no match it returns index 0.
        for (int i = 0; i < TimeZone.getAvailableIDs().length; i++) {
            if (CityHelper.getHelper().getCityByIndex(this, i).getTimeZone().equals(zone)) {
                return i;
            }
        }
        return 0;
    }
}
