/*
 * Aliases one R.layout id, the value to hand to setContentView or to an inflater.
 */
package app.client.core.device;

import com.mm.android.MVSPROPlus.R;

/** The app's layout resources under the names the alarm hub screens use. */
public final class LayoutRes {
    public static final int activity_device_alarm_box_arc_home = R.layout.activity_device_alarm_box_arc_home;

    private LayoutRes() {
    }
}
