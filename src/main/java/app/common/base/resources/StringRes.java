/*
 * Aliases ten R.string ids: three for awake-time periods and seven weekday names, one per day,
 * each equal to its R field.
 */
package app.common.base.resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the string ids its callers use, under their own names. */
public final class StringRes {
    public static final int device_module_awake_time_everyday = R.string.device_module_awake_time_everyday;
    public static final int device_module_awake_time_weekday = R.string.device_module_awake_time_weekday;
    public static final int device_module_awake_time_weekend = R.string.device_module_awake_time_weekend;
    /**
     * The weekday ids are in alphabetical order, not calendar order, so code that needs Monday
     * through Sunday must list them itself.
     */
    public static final int fri = R.string.fri;
    public static final int mon = R.string.mon;
    public static final int sat = R.string.sat;
    public static final int sun = R.string.sun;
    public static final int thu = R.string.thu;
    public static final int tue = R.string.tue;
    public static final int wed = R.string.wed;

    private StringRes() {
    }
}
