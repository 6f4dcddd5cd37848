/*
 * Aliases the single view id R.id.title for this package.
 */
package app.module.device.common;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names the alarm hub screens use. */
public final class IdRes2 {
    public static final int title = R.id.title;

    private IdRes2() {
    }
}
