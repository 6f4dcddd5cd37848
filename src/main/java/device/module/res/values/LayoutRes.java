/*
 * Holds one layout id from the app's R class, under its R name.
 */
package device.module.res.values;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutRes {

    public static final int scene_list_item = R.layout.scene_list_item;
    private LayoutRes() {
    }
}
