/*
 * Aliases three colour ids from the app's R class so the user-module screens resolve them through
 * this package. Each value is the build-assigned resource id, not a colour value.
 */
package app.res2;

import com.mm.android.MVSPROPlus.R;

/** Colours of the user-module screens, under the name the callers import. */
public final class ColorRes {
    public static final int color_common_default_main_bg = R.color.color_common_default_main_bg;
    public static final int color_common_btn_device_bg_h = R.color.color_common_btn_device_bg_h;
    public static final int color_common_level2_text = R.color.color_common_level2_text;
}
