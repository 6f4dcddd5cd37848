/*
 * Builds a single-choice list for one part setting from two index-aligned lists: labels to show
 * and integer values to send. It checks the row that matches the part's current value, then turns
 * a tap into an event post, a hub save, or an activity result. onCreate picks the setting, fills
 * the lists through add and levels, and sets either event or key. choose routes by those two
 * fields, and saveThenPost stores a changed copy of the part from a worker thread before posting.
 * For text settings, codes lines up with labels too, so one list position selects the same entry
 * in all three.
 */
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
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * Picks one value of a part's setting from a list; the bundle's "type" (or the screen, for the
 * screens that are always one setting) says which. A choice of a setting the part's page sends to
 * the hub (transmit power, volumes, sensitivity, alarm length) is posted to it as integer_param;
 * one the page only shows is stored on the hub here first; any other is handed back to the screen
 * that asked, as the chosen label under the setting's key.
 */
public class ArcPartCommonListItemActivity extends BaseActivity {
    /**
     * Index-aligned with values: row i shows labels.get(i) and sends values.get(i), so add always
     * appends to both together.
     */
    private final List<String> labels = new ArrayList<>();
    private final List<Integer> values = new ArrayList<>();
    /** The result key, or the event code for the settings posted to the part's page. */
    private String key;
    /**
     * Each known type sets exactly one of event and key, and choose tests event first; an
     * unmatched type sets neither and leaves the list empty.
     */
    private String event;
    /** The hub's codes of the values, for settings kept as text. */
    private String[] codes;
    /** Settings the part's page only shows: this screen stores them on the hub itself first. */
    private static final List<String> SAVED_HERE = java.util.Arrays.asList("device_arc_part_modify_alarm_type",
            "device_arc_part_modify_input_type", "device_arc_part_modify_led_bright", "device_arc_part_keyboard_bright",
            "device_arc_part_keyboard_volume", "device_arc_part_modify_miss_press");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_part_common_list);
        Bundle bundle = getBundle();
        // A subclass's defaultType() wins; otherwise the caller's "type" string chooses the
        // branch. onCreate calls defaultType() twice, so an override must return the same value
        // both times.
        String type = defaultType() != null ? defaultType() : bundle.getString("type");
        ArcPartInfo part = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
        String current = null;
        // Transmit power uses values 0, 1 and 3, with no 2. An rssi of 3 sits at index 2, so
        // "high" is checked; an rssi of 2 matches nothing, so no row is checked.
        if ("arc_part_launch_power".equals(type)) {
            event = "device_arc_part_modify_powerlaunch";
            add(R.string.fun_alarm_trigger_auto, 0);
            add(R.string.device_function_ring_volume_config_low, 1);
            add(R.string.device_function_ring_volume_config_high, 3);
            current = label(part.getRssi());
        } else if ("arc_part_beep_voice".equals(type)) {
            event = "device_arc_part_modify_beepvolume";
            levels();
            current = label(part.getBeepVolume());
        } else if ("arc_part_voice".equals(type)) {
            event = "device_arc_part_modify_volume_state";
            levels();
            current = label(part.getVolume());
        } else if ("arc_part_sensitivity".equals(type)) {
            event = "device_arc_part_modify_sensitivity";
            levels();
            current = label(part.getSensitivity());
        } else if ("arc_part_alarm_duration".equals(type)) {
            event = "device_arc_part_modify_alarmduration";
            // The seconds serve as both the label's argument and the value sent. For example, 180
            // shows as the seconds string formatted with 180 and posts integer_param 180.
            for (int seconds : new int[]{30, 60, 180, 300}) {
                labels.add(getString(R.string.arc_part_seconds, seconds));
                values.add(seconds);
            }
            current = label(part.getDuration());
        } else if ("arc_part_led_bright".equals(type)) {
            event = "device_arc_part_modify_led_bright";
            levels();
            current = label(part.getLedBrightnessLevel());
        } else if ("arc_part_keyboard_bright".equals(type)) {
            event = "device_arc_part_keyboard_bright";
            levels();
            current = label(part.getLedBrightnessLevel());
        } else if ("arc_part_keyboard_volume".equals(type)) {
            event = "device_arc_part_keyboard_volume";
            levels();
            current = label(part.getVolume());
        } else if ("arc_part_miss_press".equals(type)) {
            event = "device_arc_part_modify_miss_press";
            add(R.string.common_close, 0);
            add(R.string.common_open, 1);
            current = label(part.getAntiMispress());
        } else if ("arc_part_part_alarm_type".equals(type)) {
            event = "device_arc_part_modify_alarm_type";
            // codes holds the hub's text at the same index as each label. code() maps the part's
            // stored text to a label, and choose sends codes[position] as string_param; for
            // example, "Medical" is index 2.
            codes = new String[]{"Intrusion", "Fire", "Medical", "Panic", "Gas"};
            add(R.string.alarm_type_intrusion, 0);
            add(R.string.alarm_type_fire, 1);
            add(R.string.alarm_type_medical, 2);
            add(R.string.alarm_type_panic, 3);
            add(R.string.alarm_type_gas, 4);
            current = code(part.getAlarmType());
        } else if ("arc_part_input_type".equals(type)) {
            event = "device_arc_part_modify_input_type";
            codes = new String[]{"Sensor", "Tamper"};
            add(R.string.part_detail_detector, 0);
            add(R.string.push_type_prevent_remove, 1);
            current = code(part.getInputType());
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
            // Pulses is listed unless the caller passes show_pulses as false; a missing flag
            // counts as true.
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
            // Copies the caller's "priority" under wifi_priority so the shared lookup below finds
            // it. That lookup compares strings with the labels, so only label text, not 1, 2 or 3,
            // checks a row.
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
        // Only an exact label match is checked. A null current, from an unknown value, an unlisted
        // code or a missing bundle string, leaves every row unchecked.
        if (labels.contains(current)) {
            list.setItemChecked(labels.indexOf(current), true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> choose(position));
    }

    /** The type of setting when the screen is always the same one; null takes the bundle's "type". */
    protected String defaultType() {
        return null;
    }

    /**
     * The shared three-step scale is low 1, middle 2, high 3, so a stored 0 maps to no label.
     */
    private void levels() {
        add(R.string.device_function_ring_volume_config_low, 1);
        add(R.string.device_function_ring_volume_config_middle, 2);
        add(R.string.device_function_ring_volume_config_high, 3);
    }

    /**
     * Searches codes in order and returns the label at the matching index. It returns null when
     * the text is null or not listed, and is only called after its branch has filled codes.
     */
    private String code(String code) {
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(code)) {
                return labels.get(i);
            }
        }
        return null;
    }

    private void add(int label, int value) {
        labels.add(getString(label));
        values.add(value);
    }

    /**
     * Uses the first entry holding this value; for example, with levels(), 2 gives the middle
     * label and 0 gives null.
     */
    private String label(int value) {
        return values.contains(value) ? labels.get(values.indexOf(value)) : null;
    }

    /**
     * The event branch sends values[position] as integer_param and adds codes[position] for text
     * settings. The key branch returns the label text, not the number.
     */
    private void choose(int position) {
        if (event != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("integer_param", values.get(position));
            if (codes != null) {
                bundle.putString("string_param", codes[position]);
            }
            // The volume setting also sends bool_param false and the part's alarm tone as
            // string_param, read from the bundle's part at tap time.
            if ("device_arc_part_modify_volume_state".equals(event)) {
                bundle.putBoolean("bool_param", false);
                bundle.putString("string_param", ((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).getAlarmTone());
            }
            // Returning here keeps the screen open. saveThenPost finishes only after the hub
            // accepts the change, so after a failed save the user can pick again.
            if (SAVED_HERE.contains(event)) {
                saveThenPost(position, bundle);
                return;
            }
            EventBus.getDefault().post(new DeviceManagerCommonEvent(event, bundle));
        } else {
            setResult(RESULT_OK, new Intent().putExtra(key, labels.get(position)));
        }
        finish();
    }

    private void saveThenPost(int position, Bundle result) {
        DeviceEntity device = (DeviceEntity) getBundle().getSerializable("device");
        // A JSON round trip through Gsoner builds a separate ArcPartInfo, so the edits below leave
        // the bundle's part as it was for a later retry.
        ArcPartInfo info = Gsoner.getInstance().fromJson(Gsoner.getInstance().toJson(getBundle().getSerializable("ArcPartInfo")), ArcPartInfo.class);
        int value = values.get(position);
        switch (event) {
            case "device_arc_part_modify_alarm_type":
                info.setAlarmType(codes[position]);
                // Any type but Intrusion also turns full-day alarm on. For example, choosing Fire
                // stores "Fire" with full-day true, while choosing Intrusion stores it false.
                info.setFullDayAlarm(!"Intrusion".equals(codes[position]));
                break;
            case "device_arc_part_modify_input_type":
                info.setInputType(codes[position]);
                break;
            case "device_arc_part_keyboard_volume":
                info.setVolume(value);
                break;
            case "device_arc_part_modify_miss_press":
                info.setAntiMispress(value);
                break;
            // Both brightness events land here, so LED and keypad brightness write the same field.
            default:
                info.setLedBrightnessLevel(value);
        }
        new Thread(() -> {
            boolean saved;
            try {
                saved = Providers.getSaasProvider().setPartInfo(device.getSn(), device.getUserName(), device.getRealPwd(), info.getSn(), info, 15000);
            } catch (BusinessException e) {
                saved = false;
            }
            // saved is assigned on two paths, so it is not effectively final; this copy lets the
            // UI-thread lambda read it. A BusinessException counts as a failed save.
            boolean done = saved;
            // Any failure shows a toast and posts nothing; the event is posted and the screen
            // closed only on success.
            runOnUiThread(() -> {
                if (!done) {
                    showToast(R.string.device_function_control_failed);
                    return;
                }
                EventBus.getDefault().post(new DeviceManagerCommonEvent(event, result));
                finish();
            });
        }).start();
    }
}
