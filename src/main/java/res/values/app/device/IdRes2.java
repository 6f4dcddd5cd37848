/*
 * Holds view ids read from the app's R class under their R names, one static field per id.
 */
package res.values.app.device;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names its callers use. */
public final class IdRes2 {

    /**
     * Adding an id here needs its R entry first; otherwise the reference to R.id fails to compile.
     */
    public static final int arc_info_rv = R.id.arc_info_rv;
    public static final int arc_name = R.id.arc_name;
    public static final int item_arc_number_value = R.id.item_arc_number_value;
    public static final int item_iv_preview = R.id.item_iv_preview;
    public static final int item_room_name = R.id.item_room_name;
    public static final int iv_icon_left = R.id.iv_icon_left;
    public static final int iv_selected = R.id.iv_selected;
    private IdRes2() {
    }
}
