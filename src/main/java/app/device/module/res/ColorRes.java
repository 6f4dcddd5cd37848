/*
 * Re-exports two colour ids from R.color under identical names. They are resource ids, not colour
 * values.
 */
package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** Colours of the device screens, under the name the callers import. */
public final class ColorRes {
    public static final int color_common_btn_delete_bg_h = R.color.color_common_btn_delete_bg_h;
    public static final int color_common_button_text = R.color.color_common_button_text;

    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * constants.
     */
    private ColorRes() {
    }
}
