/*
 * Layout ids for three detector pages (smart switch, smoke and wall switch), which callers inflate
 * by these ids.
 */
package app.res.module.device;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutRes {

    public static final int page_arc_smart_switch = R.layout.page_arc_smart_switch;
    public static final int page_arc_smoke = R.layout.page_arc_smoke;
    public static final int page_arc_wallswitch = R.layout.page_arc_wallswitch;
    private LayoutRes() {
    }
}
