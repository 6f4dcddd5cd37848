/*
 * Aliases eleven R.id view ids; each equals its R.id field, so views found or clicks matched
 * through these constants are the same as with R directly.
 */
package app.client.core.device;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names the alarm hub screens use. */
public final class IdRes {
    /**
     * The ids are listed alphabetically; an id missing from the inflated layout makes findViewById
     * return null rather than fail here.
     */
    public static final int auth_cancel = R.id.auth_cancel;
    public static final int auth_left_time = R.id.auth_left_time;
    public static final int auth_tips = R.id.auth_tips;
    public static final int cl_device_alarm_box_arc_head = R.id.cl_device_alarm_box_arc_head;
    public static final int ct_device_bar_title = R.id.ct_device_bar_title;
    public static final int fl_content = R.id.fl_content;
    public static final int ll_add_operation = R.id.ll_add_operation;
    public static final int rtv_away_all = R.id.rtv_away_all;
    public static final int rtv_disarm_all = R.id.rtv_disarm_all;
    public static final int rtv_home_all = R.id.rtv_home_all;
    public static final int stv_switch = R.id.stv_switch;

    private IdRes() {
    }
}
