/*
 * Re-exports nine drawable ids from R.drawable under identical names, and each field equals the R
 * entry it names. mobile_common_title_back is also exported by
 * app.device.module.resources.DrawableRes from the same R entry, so the two are interchangeable.
 * The fields are plain ints, so passing one where another resource type is expected compiles and
 * fails only at runtime.
 */
package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** Drawables of the device screens, under the name the callers import. */
public final class DrawableRes {
    public static final int common_blue_card_in_use = R.drawable.common_blue_card_in_use;
    public static final int common_body_leftslide_delete_n = R.drawable.common_body_leftslide_delete_n;
    public static final int common_nav_home_white_selector = R.drawable.common_nav_home_white_selector;
    public static final int common_no_content_image_bg = R.drawable.common_no_content_image_bg;
    public static final int common_no_content_nowifi_bg = R.drawable.common_no_content_nowifi_bg;
    public static final int mobile_common_title_back = R.drawable.mobile_common_title_back;
    public static final int selector_home_menu_add_device = R.drawable.selector_home_menu_add_device;
    public static final int title_dev_list_btn_white = R.drawable.title_dev_list_btn_white;
    public static final int title_setting_btn_white_selector = R.drawable.title_setting_btn_white_selector;

    /**
     * The private constructor keeps the class from being instantiated.
     */
    private DrawableRes() {
    }
}
