/*
 * Aliases drawable ids from the generated R class in two name families,
 * devicemanager_gateway_list_* and telrilor_body_*. Every value is an id to hand to a Context,
 * Resources or ImageView, not a Drawable, and it equals its R.drawable counterpart.
 */
package app.module.device.resources;

import com.mm.android.MVSPROPlus.R;

/** The app's drawable resources under the names the alarm hub screens use. */
public final class DrawableRes {
    /**
     * The devicemanager_gateway_list_* ids, listed in alphabetical order of name like the rest of
     * the class; new entries keep that order.
     */
    public static final int devicemanager_gateway_list_acousto_n = R.drawable.devicemanager_gateway_list_acousto_n;
    public static final int devicemanager_gateway_list_brokenglass_n = R.drawable.devicemanager_gateway_list_brokenglass_n;
    public static final int devicemanager_gateway_list_curtain_n = R.drawable.devicemanager_gateway_list_curtain_n;
    /**
     * emergencybutton has two separate ids, _double and _single, rather than one.
     */
    public static final int devicemanager_gateway_list_emergencybutton_double_n = R.drawable.devicemanager_gateway_list_emergencybutton_double_n;
    public static final int devicemanager_gateway_list_emergencybutton_single_n = R.drawable.devicemanager_gateway_list_emergencybutton_single_n;
    public static final int devicemanager_gateway_list_immersion_n = R.drawable.devicemanager_gateway_list_immersion_n;
    public static final int devicemanager_gateway_list_infrared_n = R.drawable.devicemanager_gateway_list_infrared_n;
    public static final int devicemanager_gateway_list_inputmodule_n = R.drawable.devicemanager_gateway_list_inputmodule_n;
    public static final int devicemanager_gateway_list_magnetomer_n = R.drawable.devicemanager_gateway_list_magnetomer_n;
    public static final int devicemanager_gateway_list_pircam_n = R.drawable.devicemanager_gateway_list_pircam_n;
    public static final int devicemanager_gateway_list_piroutdoor_n = R.drawable.devicemanager_gateway_list_piroutdoor_n;
    public static final int devicemanager_gateway_list_relay_n = R.drawable.devicemanager_gateway_list_relay_n;
    public static final int devicemanager_gateway_list_remote_n = R.drawable.devicemanager_gateway_list_remote_n;
    public static final int devicemanager_gateway_list_repeater_n = R.drawable.devicemanager_gateway_list_repeater_n;
    public static final int devicemanager_gateway_list_smoke_detector_n = R.drawable.devicemanager_gateway_list_smoke_detector_n;
    public static final int devicemanager_gateway_list_switch_n = R.drawable.devicemanager_gateway_list_switch_n;
    public static final int devicemanager_gateway_list_wallswitch_n = R.drawable.devicemanager_gateway_list_wallswitch_n;
    public static final int devicemanager_gateway_list_winpir_n = R.drawable.devicemanager_gateway_list_winpir_n;
    /**
     * wireles_board and wireless_keyboard are two distinct ids. Each name must match its
     * R.drawable field exactly, or the class does not compile.
     */
    public static final int devicemanager_gateway_list_wireles_board_n = R.drawable.devicemanager_gateway_list_wireles_board_n;
    public static final int devicemanager_gateway_list_wireless_keyboard_n = R.drawable.devicemanager_gateway_list_wireless_keyboard_n;
    /**
     * The telrilor_body_* ids start here.
     */
    public static final int telrilor_body_control_s_n = R.drawable.telrilor_body_control_s_n;
    public static final int telrilor_body_defance_protection_n = R.drawable.telrilor_body_defance_protection_n;
    public static final int telrilor_body_defance_removal_n = R.drawable.telrilor_body_defance_removal_n;
    public static final int telrilor_body_disable_n = R.drawable.telrilor_body_disable_n;
    public static final int telrilor_body_disable_tamper_n = R.drawable.telrilor_body_disable_tamper_n;
    public static final int telrilor_body_door_close_n = R.drawable.telrilor_body_door_close_n;
    public static final int telrilor_body_door_open_n = R.drawable.telrilor_body_door_open_n;
    /**
     * A numbered series from electricity_1 to electricity_5, plus the separate id
     * electricity_offline; only these five numbers exist.
     */
    public static final int telrilor_body_electricity_1_n = R.drawable.telrilor_body_electricity_1_n;
    public static final int telrilor_body_electricity_2_n = R.drawable.telrilor_body_electricity_2_n;
    public static final int telrilor_body_electricity_3_n = R.drawable.telrilor_body_electricity_3_n;
    public static final int telrilor_body_electricity_4_n = R.drawable.telrilor_body_electricity_4_n;
    public static final int telrilor_body_electricity_5_n = R.drawable.telrilor_body_electricity_5_n;
    public static final int telrilor_body_electricity_offline = R.drawable.telrilor_body_electricity_offline;
    /**
     * external_input_d and external_input_n are two ids that differ only in their suffix.
     */
    public static final int telrilor_body_external_input_d = R.drawable.telrilor_body_external_input_d;
    public static final int telrilor_body_external_input_n = R.drawable.telrilor_body_external_input_n;
    public static final int telrilor_body_fire_n = R.drawable.telrilor_body_fire_n;
    public static final int telrilor_body_gas_n = R.drawable.telrilor_body_gas_n;
    public static final int telrilor_body_immersion_alarm_n = R.drawable.telrilor_body_immersion_alarm_n;
    public static final int telrilor_body_immersion_normal_n = R.drawable.telrilor_body_immersion_normal_n;
    public static final int telrilor_body_intrusion_n = R.drawable.telrilor_body_intrusion_n;
    public static final int telrilor_body_lock_keyboard_n = R.drawable.telrilor_body_lock_keyboard_n;
    public static final int telrilor_body_medical_n = R.drawable.telrilor_body_medical_n;
    public static final int telrilor_body_not_output_n = R.drawable.telrilor_body_not_output_n;
    public static final int telrilor_body_output_n = R.drawable.telrilor_body_output_n;
    public static final int telrilor_body_panic_s_n = R.drawable.telrilor_body_panic_s_n;
    public static final int telrilor_body_plug_supply_n = R.drawable.telrilor_body_plug_supply_n;
    public static final int telrilor_body_repeater_forwarding_n = R.drawable.telrilor_body_repeater_forwarding_n;
    /**
     * signal_1 to signal_4 plus signal_fail; unlike the electricity series, there is no fifth
     * number.
     */
    public static final int telrilor_body_signal_1_n = R.drawable.telrilor_body_signal_1_n;
    public static final int telrilor_body_signal_2_n = R.drawable.telrilor_body_signal_2_n;
    public static final int telrilor_body_signal_3_n = R.drawable.telrilor_body_signal_3_n;
    public static final int telrilor_body_signal_4_n = R.drawable.telrilor_body_signal_4_n;
    public static final int telrilor_body_signal_fail_n = R.drawable.telrilor_body_signal_fail_n;
    public static final int telrilor_body_sos_n = R.drawable.telrilor_body_sos_n;
    public static final int telrilor_body_unlock_keyboard_n = R.drawable.telrilor_body_unlock_keyboard_n;

    /**
     * Constants only; no instances.
     */
    private DrawableRes() {
    }
}
