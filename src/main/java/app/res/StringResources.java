/*
 * String ids the detector add step shows: a name or find prompt for each detector kind, plus
 * status messages for the add flow. Each is an R.string id, so a presenter passes it to a view or
 * Context to get the text. The field names equal the resource names, so a name changed on one side
 * must change on the other.
 */
package app.res;

import com.mm.android.MVSPROPlus.R;

/** The detector add step's strings under the names its presenter uses. */
public final class StringResources {
    /**
     * Private, so the class only serves as a namespace.
     */
    private StringResources() {
    }

    /**
     * Detector kind labels, one per kind.
     */
    public static final int add_detector_door_lock_pro = R.string.add_detector_door_lock_pro;
    public static final int add_detector_double_botton = R.string.add_detector_double_botton;
    public static final int add_detector_dual = R.string.add_detector_dual;
    /**
     * The add_detector_find_ entries, one per detector kind.
     */
    public static final int add_detector_find_gatecontrol = R.string.add_detector_find_gatecontrol;
    public static final int add_detector_find_gatemagnetism = R.string.add_detector_find_gatemagnetism;
    public static final int add_detector_find_gateoutwarning = R.string.add_detector_find_gateoutwarning;
    public static final int add_detector_find_gatepir = R.string.add_detector_find_gatepir;
    public static final int add_detector_find_gaterepeter = R.string.add_detector_find_gaterepeter;
    public static final int add_detector_find_gatewaring = R.string.add_detector_find_gatewaring;
    public static final int add_detector_find_keyboard = R.string.add_detector_find_keyboard;
    public static final int add_detector_find_outdoor_curtain_detector = R.string.add_detector_find_outdoor_curtain_detector;
    public static final int add_detector_find_outdoor_windows_detector = R.string.add_detector_find_outdoor_windows_detector;
    public static final int add_detector_find_single_button = R.string.add_detector_find_single_button;
    public static final int add_detector_find_single_channel = R.string.add_detector_find_single_channel;
    public static final int add_detector_find_single_channel_pro = R.string.add_detector_find_single_channel_pro;
    public static final int add_detector_find_smart_switch = R.string.add_detector_find_smart_switch;
    public static final int add_detector_find_smoke = R.string.add_detector_find_smoke;
    /**
     * More kind labels, without the find_ prefix.
     */
    public static final int add_detector_glass_break = R.string.add_detector_glass_break;
    public static final int add_detector_pircam = R.string.add_detector_pircam;
    public static final int add_detector_relay = R.string.add_detector_relay;
    public static final int add_detector_wallswitch = R.string.add_detector_wallswitch;
    public static final int add_detector_water = R.string.add_detector_water;
    /**
     * Messages about the add flow itself rather than about any one detector kind.
     */
    public static final int common_msg_get_cfg_failed = R.string.common_msg_get_cfg_failed;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int defence_is_setting_please_dis = R.string.defence_is_setting_please_dis;
    public static final int detector_max_limit = R.string.detector_max_limit;
    public static final int start_pair_failed = R.string.start_pair_failed;
}
