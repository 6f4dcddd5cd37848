/*
 * Aliases two R.layout ids for inflating or setContentView; each field holds exactly the int of
 * the R field it names.
 */
package app.base.core.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutRes {

    public static final int activity_arc_part_edit = R.layout.activity_arc_part_edit;
    public static final int dialog_click_tip = R.layout.dialog_click_tip;
    private LayoutRes() {
    }
}
