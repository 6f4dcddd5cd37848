/*
 * Re-exports two string resource ids from the app's R class. The private constructor keeps the
 * class from being instantiated.
 */
package app.device.add.res;

import com.mm.android.MVSPROPlus.R;

/** The add flow's strings under the names its helper uses. */
public final class StringResources {
    private StringResources() {
    }

    public static final int remote_chn_num = R.string.remote_chn_num;
    public static final int fun_alarm_out = R.string.fun_alarm_out;
}
