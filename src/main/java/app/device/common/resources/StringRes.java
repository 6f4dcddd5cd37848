/*
 * Re-exports four string ids from R.string under identical names. Each is a resource id, not text,
 * and gives text only once resolved through a Context or Resources.
 */
package app.device.common.resources;

import com.mm.android.MVSPROPlus.R;

/** Strings of the device screens, under the name the callers import. */
public final class StringRes {
    public static final int calendar_default = R.string.calendar_default;
    public static final int temper_over_high = R.string.temper_over_high;
    public static final int temper_over_high_alone = R.string.temper_over_high_alone;
    public static final int unauthorized = R.string.unauthorized;
}
