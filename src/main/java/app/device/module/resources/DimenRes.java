/*
 * Holds only R.dimen.dp_75, the same id that app.device.module.res.DimenRes exports.
 */
package app.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the dimen ids its callers use, under their own names. */
public final class DimenRes {
    public static final int dp_75 = R.dimen.dp_75;

    private DimenRes() {
    }
}
