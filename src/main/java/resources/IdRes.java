/*
 * Holds view ids read from the app's R class under their R names, one static field per id, in a
 * class with no instances.
 */
package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the id ids its callers use, under their own names. */
public final class IdRes {
    public static final int repeat_item_view = R.id.repeat_item_view;
    public static final int schedule_rv = R.id.schedule_rv;
    /**
     * The title_ ids name separate views. Each is only as unique as R makes it, so any layout that
     * declares one of them shares that id.
     */
    public static final int title_center = R.id.title_center;
    public static final int title_left_image = R.id.title_left_image;
    public static final int title_right_image = R.id.title_right_image;
    public static final int title_right_text = R.id.title_right_text;
    public static final int tv_add_new = R.id.tv_add_new;

    private IdRes() {
    }
}
