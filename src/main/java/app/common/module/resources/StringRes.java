/*
 * Aliases one R.string id; the private constructor leaves the constant as the only member.
 */
package app.common.module.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    public static final int leave_word = R.string.leave_word;

    private StringRes() {
    }
}
