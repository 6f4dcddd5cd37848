/*
 * Aliases view ids from the generated R class for this package: arc_part_* ids first, then the
 * dialog and title ids, in alphabetical order of name.
 */
package app.module.ui.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names its callers use. */
public final class IdRes2 {

    /**
     * Each arc_part_ll_* id has an arc_part_tv_*_value id with the same middle name, such as
     * arc_part_ll_counting_period and arc_part_tv_counting_period_value; all six ll ids are
     * matched that way.
     */
    public static final int arc_part_iv_external_enable_switch = R.id.arc_part_iv_external_enable_switch;
    public static final int arc_part_ll_add_detector_type = R.id.arc_part_ll_add_detector_type;
    public static final int arc_part_ll_alarm_type = R.id.arc_part_ll_alarm_type;
    public static final int arc_part_ll_counting_period = R.id.arc_part_ll_counting_period;
    public static final int arc_part_ll_detection_sensitivity = R.id.arc_part_ll_detection_sensitivity;
    public static final int arc_part_ll_external_input_type = R.id.arc_part_ll_external_input_type;
    public static final int arc_part_ll_pulses_number = R.id.arc_part_ll_pulses_number;
    /**
     * arc_part_rl_external_enable and arc_part_iv_external_enable_switch form the other pair by
     * name.
     */
    public static final int arc_part_rl_external_enable = R.id.arc_part_rl_external_enable;
    public static final int arc_part_tv_add_detector_type_value = R.id.arc_part_tv_add_detector_type_value;
    public static final int arc_part_tv_alarm_type_value = R.id.arc_part_tv_alarm_type_value;
    public static final int arc_part_tv_counting_period_value = R.id.arc_part_tv_counting_period_value;
    public static final int arc_part_tv_detection_sensitivity_value = R.id.arc_part_tv_detection_sensitivity_value;
    public static final int arc_part_tv_external_input_type_value = R.id.arc_part_tv_external_input_type_value;
    public static final int arc_part_tv_pulses_number_value = R.id.arc_part_tv_pulses_number_value;
    public static final int dialog_msg = R.id.dialog_msg;
    public static final int knowTv = R.id.knowTv;
    /**
     * title_center and title_left_image share names with fields of
     * app.module.common.resources.IdRes2 and hold the same R.id values.
     */
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    public static final int title_right_text = R.id.title_right_text;
    private IdRes2() {
    }
}
