package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the drawable ids its callers use, under their own names. */
public final class DrawableRes {
    public static final int mobile_common_title_back = R.drawable.mobile_common_title_back;
    public static final int selector_mobile_common_title_right = R.drawable.selector_mobile_common_title_right;

    private DrawableRes() {
    }
}
