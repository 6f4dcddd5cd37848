/*
 * Exposes color resource ids. They are ids and not color values, so a caller must resolve them,
 * for example with ContextCompat.getColor, before drawing with them.
 */
package app.res;

import com.mm.android.MVSPROPlus.R;

/** The app's color resources under the names its callers use. */
public final class ColorResources {
    /**
     * No instances; the fields are the class's only use.
     */
    private ColorResources() {
    }

    public static final int HDUIColorMWPicker = R.color.HDUIColorMWPicker;
    public static final int color_common_btn_message_text3_n = R.color.color_common_btn_message_text3_n;
    public static final int color_common_button_text = R.color.color_common_button_text;
    public static final int color_common_level2_text = R.color.color_common_level2_text;
    public static final int my_module_step_text_color = R.color.my_module_step_text_color;
    /**
     * This is the app's own white resource, not android.R.color.white.
     */
    public static final int white = R.color.white;
    public static final int color_common_all_page_bg = R.color.color_common_all_page_bg;
    public static final int color_common_all_tabbar_text_n = R.color.color_common_all_tabbar_text_n;
    public static final int color_common_btn_delete_bg_h = R.color.color_common_btn_delete_bg_h;
    public static final int color_common_default_main_bg = R.color.color_common_default_main_bg;
}
