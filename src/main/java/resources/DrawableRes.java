package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the drawable ids its callers use, under their own names. */
public final class DrawableRes {
    public static final int common_list_wifi_n = R.drawable.common_list_wifi_n;
    public static final int mobile_common_title_back = R.drawable.mobile_common_title_back;
    public static final int selector_mobile_common_title_right = R.drawable.selector_mobile_common_title_right;
    public static final int telrilor_body_wifi_1_n = R.drawable.telrilor_body_wifi_1_n;
    public static final int telrilor_body_wifi_2_n = R.drawable.telrilor_body_wifi_2_n;
    public static final int telrilor_body_wifi_3_n = R.drawable.telrilor_body_wifi_3_n;
    public static final int telrilor_body_wifi_4_n = R.drawable.telrilor_body_wifi_4_n;
    public static final int title_manage_back_btn = R.drawable.title_manage_back_btn;

    private DrawableRes() {
    }
}
