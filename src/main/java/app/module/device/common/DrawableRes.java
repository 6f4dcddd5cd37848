/*
 * Aliases two drawable ids from the generated R class; each value is an id to resolve, not a
 * Drawable.
 */
package app.module.device.common;

import com.mm.android.MVSPROPlus.R;

/** The app's drawable resources under the names the alarm hub screens use. */
public final class DrawableRes {
    public static final int mobile_common_title_back = R.drawable.mobile_common_title_back;
    public static final int selector_mobile_common_title_right = R.drawable.selector_mobile_common_title_right;

    private DrawableRes() {
    }
}
