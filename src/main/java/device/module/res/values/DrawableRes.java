/*
 * Holds static drawable ids read from the app's R class under identical names, so each field
 * equals the R field it names.
 */
package device.module.res.values;

import com.mm.android.MVSPROPlus.R;

/** The app's drawable resources under the names its callers use. */
public final class DrawableRes {

    public static final int selector_red = R.drawable.selector_red;
    public static final int telrilor_scenarios_alarm_n = R.drawable.telrilor_scenarios_alarm_n;
    public static final int telrilor_scenarios_defence_n = R.drawable.telrilor_scenarios_defence_n;
    public static final int telrilor_scenarios_time_n = R.drawable.telrilor_scenarios_time_n;
    public static final int telrilor_scnario_control_n = R.drawable.telrilor_scnario_control_n;
    /**
     * Other holders also carry this name. Every copy reads the same R field, so they all hold the
     * same id.
     */
    public static final int title_manage_back_btn = R.drawable.title_manage_back_btn;
    private DrawableRes() {
    }
}
