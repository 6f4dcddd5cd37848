/*
 * Re-exports one layout id from the app's generated R class, so the hub screens can reference it
 * through this package.
 */
package app.res.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names the alarm hub screens use. */
public final class LayoutRes {
    public static final int activity_arc_sia_protocol = R.layout.activity_arc_sia_protocol;

    private LayoutRes() {
    }
}
