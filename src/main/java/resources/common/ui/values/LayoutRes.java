/*
 * Re-exports two layout ids from the app's R class. Each constant equals its R field, so inflating
 * under either name gives the same layout.
 */
package resources.common.ui.values;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names the alarm hub screens use. */
public final class LayoutRes {
    public static final int activity_arc_edit_user = R.layout.activity_arc_edit_user;
    public static final int adapter_simple_text_with_line = R.layout.adapter_simple_text_with_line;

    private LayoutRes() {
    }
}
