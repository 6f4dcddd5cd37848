/*
 * Holds one colour id read from the app's R class, under the same name as in R.
 */
package lib.mobile.core.res;

import com.mm.android.MVSPROPlus.R;

/** The app's color resources under the names the alarm hub screens use. */
public final class ColorRes {
    public static final int color_common_all_page_bg = R.color.color_common_all_page_bg;

    private ColorRes() {
    }
}
