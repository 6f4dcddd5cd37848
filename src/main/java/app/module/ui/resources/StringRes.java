/*
 * Aliases string ids from the generated R class for this package; the values are ids for
 * getString, not text.
 */
package app.module.ui.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class StringRes {

    /**
     * The alarm_type_* ids cover five names, fire, gas, intrusion, medical and panic, in
     * alphabetical order like the rest of the class.
     */
    public static final int alarm_type_fire = R.string.alarm_type_fire;
    public static final int alarm_type_gas = R.string.alarm_type_gas;
    public static final int alarm_type_intrusion = R.string.alarm_type_intrusion;
    public static final int alarm_type_medical = R.string.alarm_type_medical;
    public static final int alarm_type_panic = R.string.alarm_type_panic;
    public static final int common_close = R.string.common_close;
    public static final int common_open = R.string.common_open;
    /**
     * counting_period here is a string id and differs from ArrayRes.counting_period, an array id
     * of the same name; the two cannot be swapped.
     */
    public static final int counting_period = R.string.counting_period;
    public static final int device_force_change_pwd_save = R.string.device_force_change_pwd_save;
    public static final int device_function_stall_value = R.string.device_function_stall_value;
    public static final int input_pulse_param_tip = R.string.input_pulse_param_tip;
    public static final int part_detail_detector = R.string.part_detail_detector;
    public static final int pulses_number = R.string.pulses_number;
    public static final int push_type_prevent_remove = R.string.push_type_prevent_remove;
    public static final int text_external_input = R.string.text_external_input;
    public static final int text_pulses = R.string.text_pulses;
    private StringRes() {
    }
}
