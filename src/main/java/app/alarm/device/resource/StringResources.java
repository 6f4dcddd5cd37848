/*
 * Aliases two of the app's R.string ids so the area step's presenter can name them without
 * importing R; each field equals its R field.
 */
package app.alarm.device.resource;

import com.mm.android.MVSPROPlus.R;

/** The area step's strings under the names its presenter uses. */
public final class StringResources {
    private StringResources() {
    }

    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int start_pair_failed = R.string.start_pair_failed;
}
