/*
 * Shows seven checkboxes, one per weekday index 0 to 6, pre-checked from the intent. Saving
 * returns the indices still checked, in ascending order.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.utils.DayOfWeekUtils;
import com.mm.android.mobilecommon.base.BaseActivity;

import java.util.ArrayList;

/**
 * The days a schedule repeats on: the days passed under "usefulDays" (type 2) or the day under
 * "index" (type 3) start checked; saving returns the checked days (0 Sunday to 6 Saturday) under
 * "usefulDays".
 */
public class WeekdayChooseActivity extends BaseActivity {
    /**
     * Box i stands for day i. save walks them in this order, so the returned list is always
     * ascending.
     */
    private final CheckBox[] days = new CheckBox[7];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_settings_weekday_choose);
        ((TextView) findViewById(R.id.title_center)).setText(R.string.device_schedule_repeat);
        findViewById(R.id.title_left_image).setBackgroundResource(R.drawable.title_manage_back_btn);
        findViewById(R.id.title_left_image).setOnClickListener(v -> finish());
        TextView save = findViewById(R.id.title_right_text);
        save.setText(R.string.common_save);
        save.setOnClickListener(v -> save());
        // The type defaults to 3 when absent. Any type other than 2 starts from an empty list, and
        // only type 3 then adds the index, so type 3 with index 4 opens with just box 4 checked.
        ArrayList<Integer> checked = getIntent().getIntExtra("type", 3) == 2
                ? getIntent().getIntegerArrayListExtra("usefulDays") : new ArrayList<>();
        if (getIntent().getIntExtra("type", 3) == 3) {
            checked.add(getIntent().getIntExtra("index", 0));
        }
        LinearLayout list = findViewById(R.id.weekday_list);
        for (int i = 0; i < 7; i++) {
            days[i] = new CheckBox(this);
            days[i].setText(DayOfWeekUtils.getWeekText(this, i));
            // contains compares boxed Integers by value, so values outside 0 to 6 in the extra
            // check nothing.
            days[i].setChecked(checked.contains(i));
            list.addView(days[i]);
        }
    }

    private void save() {
        ArrayList<Integer> checked = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (days[i].isChecked()) {
                checked.add(i);
            }
        }
        // An empty list is still returned with RESULT_OK when nothing is checked. The back arrow
        // finishes without setting a result.
        setResult(RESULT_OK, new Intent().putIntegerArrayListExtra("usefulDays", checked));
        finish();
    }
}
