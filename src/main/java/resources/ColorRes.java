/*
 * Holds colour ids read from the app's R class as static fields named exactly like their R
 * entries. The private constructor leaves the class with no instances.
 */
package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the color ids its callers use, under their own names. */
public final class ColorRes {
    public static final int HDUIColorN2Picker = R.color.HDUIColorN2Picker;
    public static final int HDUIColorN6 = R.color.HDUIColorN6;
    /**
     * Other holders also carry this name. Each copy reads the same R field, so all of them hold
     * the same id.
     */
    public static final int color_common_all_page_bg = R.color.color_common_all_page_bg;
    public static final int color_common_all_tabbar_text_n = R.color.color_common_all_tabbar_text_n;
    public static final int color_common_btn_message_text3_n = R.color.color_common_btn_message_text3_n;
    public static final int color_common_level2_text = R.color.color_common_level2_text;

    private ColorRes() {
    }
}
