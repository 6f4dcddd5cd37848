/*
 * Holds view ids read from the app's R class, one field per id and each named as in R. The class
 * has no instances.
 */
package device.module.res.values;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names its callers use. */
public final class IdRes2 {

    public static final int item_scene_iv = R.id.item_scene_iv;
    public static final int item_scene_name = R.id.item_scene_name;
    public static final int item_switch_iv = R.id.item_switch_iv;
    private IdRes2() {
    }
}
