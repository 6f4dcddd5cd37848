package resources;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names its callers use. */
public final class LayoutRes {

    public static final int page_arc_curtain = R.layout.page_arc_curtain;
    private LayoutRes() {
    }
}
