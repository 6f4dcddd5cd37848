/*
 * Aliases two color ids from the generated R class; resolve them through a Context or Resources to
 * get the actual color.
 */
package app.module.device.common;

import com.mm.android.MVSPROPlus.R;

/** The app's color resources under the names the alarm hub screens use. */
public final class ColorRes {
    public static final int color_common_all_tabbar_text_n = R.color.color_common_all_tabbar_text_n;
    public static final int color_common_level2_text = R.color.color_common_level2_text;

    private ColorRes() {
    }
}
