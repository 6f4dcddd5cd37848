/*
 * Holds view ids read from the app's R class under their R names, for the screens that look these
 * views up by id.
 */
package generated.device.module.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's id resources under the names the alarm hub screens use. */
public final class IdRes2 {
    /**
     * Each of these fields is an independent id. Nothing here ties a switch to its row, for
     * example rl_disarm_status_link to disarm_status_link_switch.
     */
    public static final int chassis_intrusion_enable = R.id.chassis_intrusion_enable;
    public static final int disarm_status_link_switch = R.id.disarm_status_link_switch;
    public static final int mobile_net_fault_enable = R.id.mobile_net_fault_enable;
    public static final int p2p_offline_enable = R.id.p2p_offline_enable;
    public static final int power_fault_enable = R.id.power_fault_enable;
    public static final int protect_link_warning_switch = R.id.protect_link_warning_switch;
    public static final int rf_jamming = R.id.rf_jamming;
    public static final int rl_disarm_status_link = R.id.rl_disarm_status_link;
    /**
     * title is a general name. The field equals R.id.title, whichever layout declares that id.
     */
    public static final int title = R.id.title;
    public static final int wifi_fault_enable = R.id.wifi_fault_enable;

    private IdRes2() {
    }
}
