/*
 * Aliases two layout ids from the generated R class, one activity layout and one dialog layout,
 * under their R names.
 */
package app.module.ui.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutRes {

    public static final int activity_external_input = R.layout.activity_external_input;
    public static final int dialog_click_tip = R.layout.dialog_click_tip;
    private LayoutRes() {
    }
}
