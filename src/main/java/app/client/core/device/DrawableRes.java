/*
 * Aliases four R.drawable ids as static constants; each holds the id of its R field and can go
 * wherever a drawable resource id is expected. The private constructor prevents instances.
 */
package app.client.core.device;

import com.mm.android.MVSPROPlus.R;

/** The app's drawable resources under the names the alarm hub screens use. */
public final class DrawableRes {
    public static final int common_nav_home_white_selector = R.drawable.common_nav_home_white_selector;
    public static final int title_btn_back_white = R.drawable.title_btn_back_white;
    public static final int title_dev_list_btn_white = R.drawable.title_dev_list_btn_white;
    public static final int title_setting_btn_white_selector = R.drawable.title_setting_btn_white_selector;

    private DrawableRes() {
    }
}
