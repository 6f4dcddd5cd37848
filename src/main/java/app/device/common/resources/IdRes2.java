/*
 * Re-exports view ids from the app's R.id under identical names, and each field equals the R entry
 * it names. Classes with the same simple name in app.device.module.res and
 * app.device.module.resources hold other ids, so the import line decides which set a caller can
 * reach.
 */
package app.device.common.resources;

import com.mm.android.MVSPROPlus.R;

/** View ids of the device screens, under the name the callers import. */
public final class IdRes2 {
    public static final int access_control_ll_load_more = R.id.access_control_ll_load_more;
    public static final int item_access_control_iv_state = R.id.item_access_control_iv_state;
    public static final int item_access_control_ll_sn = R.id.item_access_control_ll_sn;
    public static final int item_access_control_tv_date = R.id.item_access_control_tv_date;
    public static final int item_access_control_tv_temper = R.id.item_access_control_tv_temper;
    public static final int item_access_control_tv_temper_num = R.id.item_access_control_tv_temper_num;
    public static final int item_access_control_tv_userid = R.id.item_access_control_tv_userid;
    public static final int item_access_control_tv_username = R.id.item_access_control_tv_username;
    public static final int item_access_control_tv_year_month = R.id.item_access_control_tv_year_month;
    public static final int item_access_temper_ll_container = R.id.item_access_temper_ll_container;
}
