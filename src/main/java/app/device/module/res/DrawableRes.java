package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** Drawables of the device screens, under the name the callers import. */
public final class DrawableRes {
    public static final int common_blue_card_in_use = R.drawable.common_blue_card_in_use;
    public static final int common_nav_home_white_selector = R.drawable.common_nav_home_white_selector;
    public static final int title_dev_list_btn_white = R.drawable.title_dev_list_btn_white;
    public static final int title_setting_btn_white_selector = R.drawable.title_setting_btn_white_selector;
}
