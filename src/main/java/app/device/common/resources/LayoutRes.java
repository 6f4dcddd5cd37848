/*
 * Re-exports two layout ids from R.layout under identical names, and each field equals the R entry
 * it names.
 */
package app.device.common.resources;

import com.mm.android.MVSPROPlus.R;

/** Layouts of the device screens, under the name the callers import. */
public final class LayoutRes {
    public static final int item_access_control_open_record = R.layout.item_access_control_open_record;
    public static final int layout_access_control_loadmore = R.layout.layout_access_control_loadmore;
}
