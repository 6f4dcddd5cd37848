/*
 * Holds only R.dimen.dp_75, the same id that app.device.module.resources.DimenRes exports.
 */
package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** The app's dimen resources under the names the alarm hub screens use. */
public final class DimenRes {
    public static final int dp_75 = R.dimen.dp_75;

    private DimenRes() {
    }
}
