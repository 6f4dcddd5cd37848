package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the color ids its callers use, under their own names. */
public final class ColorRes {
    public static final int color_common_all_tabbar_text_n = R.color.color_common_all_tabbar_text_n;

    private ColorRes() {
    }
}
