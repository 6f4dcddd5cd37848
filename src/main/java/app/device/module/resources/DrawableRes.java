package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the drawable ids its callers use, under their own names. */
public final class DrawableRes {
    public static final int mobile_common_title_back = R.drawable.mobile_common_title_back;
    public static final int selector_red = R.drawable.selector_red;
    public static final int title_back_btn_s = R.drawable.title_back_btn_s;

    private DrawableRes() {
    }
}
