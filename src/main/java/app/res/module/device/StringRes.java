/*
 * String ids for the detector settings pages: id labels, ring volume levels, upgrade status,
 * enable states and their tips, the alarm trigger and the LED tip text. Each is an R.string id
 * that callers resolve to text.
 */
package app.res.module.device;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class StringRes {

    public static final int arc_device_id = R.string.arc_device_id;
    /**
     * Same name as IdRes.defence_id but a string id, so the two cannot be used in place of each
     * other.
     */
    public static final int defence_id = R.string.defence_id;
    public static final int device_function_ring_volume_config_high = R.string.device_function_ring_volume_config_high;
    public static final int device_function_ring_volume_config_low = R.string.device_function_ring_volume_config_low;
    public static final int device_function_upgrade_has_new = R.string.device_function_upgrade_has_new;
    public static final int device_function_upgrade_no_new = R.string.device_function_upgrade_no_new;
    /**
     * Each enable state (close, exclude_dismantle, open) has a tip form and a value form.
     */
    public static final int enable_tip_value_close = R.string.enable_tip_value_close;
    public static final int enable_tip_value_exclude_dismantle = R.string.enable_tip_value_exclude_dismantle;
    public static final int enable_tip_value_open = R.string.enable_tip_value_open;
    public static final int enable_value_close = R.string.enable_value_close;
    public static final int enable_value_exclude_dismantle = R.string.enable_value_exclude_dismantle;
    public static final int enable_value_open = R.string.enable_value_open;
    public static final int fun_alarm_trigger_auto = R.string.fun_alarm_trigger_auto;
    public static final int led_tip_description = R.string.led_tip_description;
    private StringRes() {
    }
}
