/*
 * Aliases nine R.id view ids; title_center and title_left_image equal the fields of those names in
 * IdRes2, and each value is the R.id int itself, so it can be used with findViewById directly.
 */
package app.common.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the id ids its callers use, under their own names. */
public final class IdRes {
    public static final int device_tip_tv = R.id.device_tip_tv;
    public static final int iv_cancel_relogin = R.id.iv_cancel_relogin;
    public static final int no_device_tip = R.id.no_device_tip;
    public static final int rlv_relogin = R.id.rlv_relogin;
    public static final int rv_list = R.id.rv_list;
    public static final int srl = R.id.srl;
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    public static final int title_right_image = R.id.title_right_image;

    private IdRes() {
    }
}
