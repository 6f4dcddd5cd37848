package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/** The device's time zone (extra "deviceEntity"), one of the whole-hour zones; tapping one sets it. */
public class CloudDeviceTimeZoneActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceEntity device = (DeviceEntity) getIntent().getSerializableExtra("deviceEntity");
        List<String> zones = new ArrayList<>();
        for (int hours = -12; hours <= 14; hours++) {
            zones.add(String.format(java.util.Locale.US, "GMT%+03d:00", hours));
        }
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, zones));
        setContentView(list);
        new Thread(() -> {
            try {
                String zone = Providers.getSaasProvider().getDeviceTimeZone(device.getSn(), 15 * 1000);
                runOnUiThread(() -> list.setItemChecked(zones.indexOf(zone), true));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        list.setOnItemClickListener((parent, view, position, id) -> new Thread(() -> {
            try {
                Providers.getSaasProvider().setDeviceTimeZone(device.getSn(), zones.get(position), "", 15 * 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start());
    }
}
