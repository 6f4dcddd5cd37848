package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the color ids its callers use, under their own names. */
public final class ColorRes {
    public static final int color_common_btn_message_text3_n = R.color.color_common_btn_message_text3_n;

    private ColorRes() {
    }
}
