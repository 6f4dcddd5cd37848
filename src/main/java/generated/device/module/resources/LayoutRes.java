/*
 * Holds two layout ids from the app's R class under their R names. The private constructor keeps
 * the class a namespace only.
 */
package generated.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names the alarm hub screens use. */
public final class LayoutRes {
    public static final int activity_fault_detection = R.layout.activity_fault_detection;
    public static final int activity_link_warn = R.layout.activity_link_warn;

    private LayoutRes() {
    }
}
