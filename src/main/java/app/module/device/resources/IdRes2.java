/*
 * Aliases view ids from the generated R class for this package; each value equals its R.id
 * counterpart and is meant for findViewById.
 */
package app.module.device.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names the alarm hub screens use. */
public final class IdRes2 {
    public static final int iv_icon_left = R.id.iv_icon_left;
    public static final int iv_icon_operation_mode = R.id.iv_icon_operation_mode;
    /**
     * Four right-hand icon slots, iv_icon_right_1 to _4, as separate ids. There is no array form,
     * so code that addresses them by position must map the index to a field itself.
     */
    public static final int iv_icon_right_1 = R.id.iv_icon_right_1;
    public static final int iv_icon_right_2 = R.id.iv_icon_right_2;
    public static final int iv_icon_right_3 = R.id.iv_icon_right_3;
    public static final int iv_icon_right_4 = R.id.iv_icon_right_4;
    public static final int iv_next = R.id.iv_next;
    public static final int part_enable_icon = R.id.part_enable_icon;
    public static final int part_external_state_icon = R.id.part_external_state_icon;
    public static final int part_lock_state_icon = R.id.part_lock_state_icon;
    public static final int part_output_state_icon = R.id.part_output_state_icon;
    public static final int part_power_state_icon = R.id.part_power_state_icon;
    public static final int part_repeater_icon = R.id.part_repeater_icon;
    public static final int part_water_alarm_icon = R.id.part_water_alarm_icon;
    public static final int root_view = R.id.root_view;
    public static final int tv_name = R.id.tv_name;

    private IdRes2() {
    }
}
