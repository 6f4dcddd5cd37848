/*
 * Aliases two layout ids from the generated R class so screens in this package can inflate them by
 * these names.
 */
package app.module.device.common;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names the alarm hub screens use. */
public final class LayoutRes {
    public static final int activity_arc_add_card_confirm = R.layout.activity_arc_add_card_confirm;
    public static final int activity_create_arc_area = R.layout.activity_create_arc_area;

    private LayoutRes() {
    }
}
