/*
 * Re-exports two colour ids from R.color under identical names. Each is a resource id that must be
 * resolved through a Context before it gives a colour.
 */
package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's color resources under the names the alarm hub screens use. */
public final class ColorRes {
    public static final int color_common_default_main_bg = R.color.color_common_default_main_bg;

    public static final int color_common_btn_message_text3_n = R.color.color_common_btn_message_text3_n;
    private ColorRes() {
    }
}
