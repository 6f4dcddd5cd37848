/*
 * Shows a titled screen whose ViewPager is filled by AccessRecordFragmentPagerAdapter, built from
 * the Device in the "device" extra. The activity keeps no fields: the adapter gets the device and
 * a date, and only then is it handed to the pager.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.adapter.AccessRecordFragmentPagerAdapter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.widget.CommonTitle;

/** The open-record history of the access controller passed as "device", from today. */
public class AccessControlOpenRecordActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_open_record);
        CommonTitle title = findViewById(R.id.access_record_title);
        title.initView(R.drawable.common_nav_back_n, 0, R.string.device_module_web_asc_open_door_record);
        // Only the left title button (index 0) closes the screen; other indexes are ignored.
        title.setOnTitleClickListener(index -> {
            if (index == 0) {
                finish();
            }
        });
        AccessRecordFragmentPagerAdapter adapter = new AccessRecordFragmentPagerAdapter(getSupportFragmentManager(),
                (Device) getIntent().getSerializableExtra("device"));
        // The date is set before setAdapter, so the pager's first page request already sees it.
        // The value passed is null rather than a particular day.
        adapter.setDate(null);
        ((ViewPager) findViewById(R.id.access_record_pager)).setAdapter(adapter);
    }
}
