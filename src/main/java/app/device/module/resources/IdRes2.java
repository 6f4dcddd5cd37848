package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the id ids its callers use, under their own names. */
public final class IdRes2 {
    public static final int frame_rate_25fps_item = R.id.frame_rate_25fps_item;
    public static final int frame_rate_25fps_select = R.id.frame_rate_25fps_select;
    public static final int frame_rate_30fps_item = R.id.frame_rate_30fps_item;
    public static final int frame_rate_30fps_select = R.id.frame_rate_30fps_select;
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    public static final int title_right_text = R.id.title_right_text;

    private IdRes2() {
    }
}
