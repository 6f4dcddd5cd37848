/*
 * Re-exports view ids from the app's generated R class as constants, so callers can refer to them
 * from this package.
 */
package app.module.common.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names its callers use. */
public final class IdRes2 {
    /**
     * Never instantiated; the class only carries constants.
     */
    private IdRes2() {
    }

    /**
     * Each field holds the same int as its R.id counterpart, so findViewById gives the same view
     * with either one.
     */
    public static final int device_listview = R.id.device_listview;
    public static final int device_manager_device_card = R.id.device_manager_device_card;
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    public static final int title_leftex_txt = R.id.title_leftex_txt;
    public static final int title_rightex_image = R.id.title_rightex_image;
    public static final int device_search_search_edit = R.id.device_search_search_edit;
    public static final int ll_default_tip = R.id.ll_default_tip;
    public static final int ll_no_search_result = R.id.ll_no_search_result;
    public static final int rv_search_result = R.id.rv_search_result;
    public static final int tv_cancel = R.id.tv_cancel;
}
