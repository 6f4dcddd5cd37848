/*
 * Picture ids for each detector kind, shown by the detector add step. The fields are plain aliases
 * of R.drawable entries and hold no logic. Each field name matches its drawable name, so a screen
 * that picks a picture by detector kind must name the field exactly.
 */
package app.res;

import com.mm.android.MVSPROPlus.R;

/** The detectors' pictures under the names the detector add step uses. */
public final class DeviceResources {
    /**
     * Private, so nothing can create an instance.
     */
    private DeviceResources() {
    }

    /**
     * Renaming a drawable means renaming this field and every caller too, or the build fails at
     * the R reference.
     */
    public static final int devicemanager_adddevice_detector_brokenglass_n = R.drawable.devicemanager_adddevice_detector_brokenglass_n;
    public static final int devicemanager_adddevice_detector_control_n = R.drawable.devicemanager_adddevice_detector_control_n;
    public static final int devicemanager_adddevice_detector_curtain_n = R.drawable.devicemanager_adddevice_detector_curtain_n;
    /**
     * Emergency buttons come as two pictures, double and single.
     */
    public static final int devicemanager_adddevice_detector_emergencybutton_double_n = R.drawable.devicemanager_adddevice_detector_emergencybutton_double_n;
    public static final int devicemanager_adddevice_detector_emergencybutton_single_n = R.drawable.devicemanager_adddevice_detector_emergencybutton_single_n;
    public static final int devicemanager_adddevice_detector_gatemagnetism_n = R.drawable.devicemanager_adddevice_detector_gatemagnetism_n;
    public static final int devicemanager_adddevice_detector_immersion_n = R.drawable.devicemanager_adddevice_detector_immersion_n;
    public static final int devicemanager_adddevice_detector_inputmodule_n = R.drawable.devicemanager_adddevice_detector_inputmodule_n;
    /**
     * The pir family has three entries here (pir, pircam, piroutdoor) plus winpir further down.
     */
    public static final int devicemanager_adddevice_detector_pir_n = R.drawable.devicemanager_adddevice_detector_pir_n;
    public static final int devicemanager_adddevice_detector_pircam_n = R.drawable.devicemanager_adddevice_detector_pircam_n;
    public static final int devicemanager_adddevice_detector_piroutdoor_n = R.drawable.devicemanager_adddevice_detector_piroutdoor_n;
    public static final int devicemanager_adddevice_detector_relay_n = R.drawable.devicemanager_adddevice_detector_relay_n;
    public static final int devicemanager_adddevice_detector_reprater_n = R.drawable.devicemanager_adddevice_detector_reprater_n;
    public static final int devicemanager_adddevice_detector_smoke_detector_n = R.drawable.devicemanager_adddevice_detector_smoke_detector_n;
    public static final int devicemanager_adddevice_detector_switch_n = R.drawable.devicemanager_adddevice_detector_switch_n;
    public static final int devicemanager_adddevice_detector_wallswitch_n = R.drawable.devicemanager_adddevice_detector_wallswitch_n;
    public static final int devicemanager_adddevice_detector_warning_n = R.drawable.devicemanager_adddevice_detector_warning_n;
    public static final int devicemanager_adddevice_detector_winpir_n = R.drawable.devicemanager_adddevice_detector_winpir_n;
    /**
     * wireles_board and wireless_keyboard are separate pictures for separate detector kinds.
     */
    public static final int devicemanager_adddevice_detector_wireles_board_n = R.drawable.devicemanager_adddevice_detector_wireles_board_n;
    public static final int devicemanager_adddevice_detector_wireless_keyboard_n = R.drawable.devicemanager_adddevice_detector_wireless_keyboard_n;
}
