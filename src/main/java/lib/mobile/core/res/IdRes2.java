/*
 * Holds view ids read from the app's R class under their R names, one static field per id, for the
 * screens that look these views up.
 */
package lib.mobile.core.res;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names the alarm hub screens use. */
public final class IdRes2 {
    public static final int arc_area_detail_title = R.id.arc_area_detail_title;
    public static final int ll_add_fitting = R.id.ll_add_fitting;
    public static final int ll_no_area = R.id.ll_no_area;
    /**
     * pop_bg_arrow and pop_bg_arrow_down are two distinct ids, and nothing here groups the pop_
     * fields together.
     */
    public static final int pop_bg_arrow = R.id.pop_bg_arrow;
    public static final int pop_bg_arrow_down = R.id.pop_bg_arrow_down;
    public static final int pop_delete = R.id.pop_delete;
    public static final int pop_device_channel = R.id.pop_device_channel;
    public static final int pop_device_detail = R.id.pop_device_detail;
    public static final int pop_move = R.id.pop_move;
    /**
     * rv, srh_head and srl are short names used exactly as they appear in R.
     */
    public static final int rv = R.id.rv;
    public static final int rv_area_detail_head = R.id.rv_area_detail_head;
    public static final int srh_head = R.id.srh_head;
    public static final int srl = R.id.srl;
    public static final int tv_alarm_part_sum = R.id.tv_alarm_part_sum;

    private IdRes2() {
    }
}
