/*
 * Holds two layout ids from the app's R class under their R names, in a class with no instances.
 */
package res.values.app.device;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutRes {

    public static final int alarm_scene_title_item = R.layout.alarm_scene_title_item;
    public static final int control_scene_item = R.layout.control_scene_item;
    private LayoutRes() {
    }
}
