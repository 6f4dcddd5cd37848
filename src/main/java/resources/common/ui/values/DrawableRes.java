/*
 * Re-exports three drawable ids from the app's R class. Each constant holds the same int as its R
 * field, so either name loads the same drawable.
 */
package resources.common.ui.values;

import com.mm.android.MVSPROPlus.R;

/** The app's drawable resources under the names the alarm hub screens use. */
public final class DrawableRes {
    public static final int common_body_leftslide_delete_n = R.drawable.common_body_leftslide_delete_n;
    public static final int mobile_common_title_back = R.drawable.mobile_common_title_back;
    public static final int selector_home_menu_add_device = R.drawable.selector_home_menu_add_device;

    private DrawableRes() {
    }
}
