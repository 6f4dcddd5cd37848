package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one value of a part's setting from a list; the bundle's "type" says which. A choice of the
 * part's transmit power or beep volume is posted to the part's page (integer_param), any other is
 * handed back to the screen that asked, as the chosen label under the setting's key.
 */
public class ArcPartCommonListItemActivity extends BaseActivity {
    private final List<String> labels = new ArrayList<>();
    private final List<Integer> values = new ArrayList<>();
    /** The result key, or the event code for the settings posted to the part's page. */
    private String key;
    private String event;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_part_common_list);
        Bundle bundle = getBundle();
        String type = bundle.getString("type");
        String current = null;
        if ("arc_part_launch_power".equals(type)) {
            event = "device_arc_part_modify_powerlaunch";
            add(R.string.fun_alarm_trigger_auto, 0);
            add(R.string.device_function_ring_volume_config_low, 1);
            add(R.string.device_function_ring_volume_config_high, 3);
            current = label(((ArcPartInfo) bundle.getSerializable("ArcPartInfo")).getRssi());
        } else if ("arc_part_beep_voice".equals(type)) {
            event = "device_arc_part_modify_beepvolume";
            add(R.string.device_function_ring_volume_config_low, 1);
            add(R.string.device_function_ring_volume_config_middle, 2);
            add(R.string.device_function_ring_volume_config_high, 3);
            current = label(((ArcPartInfo) bundle.getSerializable("ArcPartInfo")).getBeepVolume());
        } else if ("arc_part_external_tamper".equals(type)) {
            key = "external_tamper_type";
            add(R.string.common_open, 0);
            add(R.string.common_close, 1);
        } else if ("arc_part_external_detector_type".equals(type)) {
            key = "external_detector_type";
            add(R.string.part_detail_detector, 0);
            add(R.string.push_type_prevent_remove, 1);
        } else if ("arc_part_external_input_type".equals(type)) {
            key = "external_input_type";
            add(R.string.common_open, 0);
            add(R.string.common_close, 1);
            if (bundle.getBoolean("show_pulses", true)) {
                add(R.string.text_pulses, 2);
            }
        } else if ("arc_part_alarm_type".equals(type)) {
            key = "alarm_type";
            add(R.string.alarm_type_intrusion, 0);
            add(R.string.alarm_type_fire, 1);
            add(R.string.alarm_type_medical, 2);
            add(R.string.alarm_type_panic, 3);
            add(R.string.alarm_type_gas, 4);
        } else if ("arc_part_wifi_priority".equals(type)) {
            key = "wifi_priority";
            bundle.putString(key, bundle.getString("priority"));
            add(R.string.primary, 1);
            add(R.string.secondary, 2);
            add(R.string.only, 3);
        }
        if (key != null) {
            current = bundle.getString(key);
        }
        ImageView back = findViewById(R.id.title_left_image);
        back.setImageResource(R.drawable.title_manage_back_btn);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_text)).setText(R.string.common_select);
        ListView list = findViewById(R.id.list_view);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, labels));
        if (labels.contains(current)) {
            list.setItemChecked(labels.indexOf(current), true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> choose(position));
    }

    private void add(int label, int value) {
        labels.add(getString(label));
        values.add(value);
    }

    private String label(int value) {
        return values.contains(value) ? labels.get(values.indexOf(value)) : null;
    }

    private void choose(int position) {
        if (event != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("integer_param", values.get(position));
            EventBus.getDefault().post(new DeviceManagerCommonEvent(event, bundle));
        } else {
            setResult(RESULT_OK, new Intent().putExtra(key, labels.get(position)));
        }
        finish();
    }
}
