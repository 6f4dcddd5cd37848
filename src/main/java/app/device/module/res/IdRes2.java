/*
 * Re-exports twelve view ids from R.id under identical names. title holds the same value here as
 * in app.device.module.resources.IdRes and IdRes2, since all three read R.id.title. The IdRes2 in
 * app.device.common.resources holds a different set of ids under the same class name.
 */
package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** View ids of the device screens, under the name the callers import. */
public final class IdRes2 {
    public static final int device_asc_home_head = R.id.device_asc_home_head;
    public static final int device_asc_home_title = R.id.device_asc_home_title;
    public static final int fl_content = R.id.fl_content;
    public static final int iv_no_content = R.id.iv_no_content;
    public static final int ll_no_device = R.id.ll_no_device;
    public static final int null_message_lv = R.id.null_message_lv;
    public static final int refresh_layout = R.id.refresh_layout;
    public static final int rv = R.id.rv;
    public static final int srl = R.id.srl;
    public static final int tabLayout = R.id.tabLayout;
    public static final int title = R.id.title;
    public static final int tv_no_search_result_tip = R.id.tv_no_search_result_tip;

    private IdRes2() {
    }
}
