/*
 * Collects drawable ids from the app's R class as static fields named exactly like their R
 * entries, so a caller reading DrawableRes.x gets R.drawable.x. The private constructor leaves the
 * class as a namespace only.
 */
package resources;

import com.mm.android.MVSPROPlus.R;

/** Resource holder: the drawable ids its callers use, under their own names. */
public final class DrawableRes {
    /**
     * The offline and online shapes are separate ids, so a caller that chooses by a device's state
     * picks one of the two itself.
     */
    public static final int arc_offline_shape = R.drawable.arc_offline_shape;
    public static final int arc_online_shape = R.drawable.arc_online_shape;
    public static final int cameralist_list_bg_selector = R.drawable.cameralist_list_bg_selector;
    /**
     * These are three check drawables, h, n and checkhalf_n, each its own id. Nothing here links
     * them or chooses among them.
     */
    public static final int common_body_check_h = R.drawable.common_body_check_h;
    public static final int common_body_check_n = R.drawable.common_body_check_n;
    public static final int common_body_checkhalf_n = R.drawable.common_body_checkhalf_n;
    public static final int common_body_down_n = R.drawable.common_body_down_n;
    public static final int common_body_up_n = R.drawable.common_body_up_n;
    /**
     * Each common_list_ entry is one id per name. Adding one means adding its R entry first, or
     * this class will not compile.
     */
    public static final int common_list__f46f_n = R.drawable.common_list__f46f_n;
    public static final int common_list_asc_n = R.drawable.common_list_asc_n;
    public static final int common_list_c26_n = R.drawable.common_list_c26_n;
    public static final int common_list_channel_n = R.drawable.common_list_channel_n;
    public static final int common_list_doorbell_n1 = R.drawable.common_list_doorbell_n1;
    public static final int common_list_ds11_n = R.drawable.common_list_ds11_n;
    public static final int common_list_ds21_n = R.drawable.common_list_ds21_n;
    public static final int common_list_gateway_n = R.drawable.common_list_gateway_n;
    public static final int common_list_ivss_n = R.drawable.common_list_ivss_n;
    public static final int common_list_livepreview_n = R.drawable.common_list_livepreview_n;
    public static final int common_list_nvr_n = R.drawable.common_list_nvr_n;
    public static final int common_list_smoke_n = R.drawable.common_list_smoke_n;
    public static final int common_list_vth_n = R.drawable.common_list_vth_n;
    public static final int common_list_vto_n = R.drawable.common_list_vto_n;
    public static final int common_list_wifi_n = R.drawable.common_list_wifi_n;
    public static final int devicemanager_manual_choice_ball_n = R.drawable.devicemanager_manual_choice_ball_n;
    public static final int devicemanager_manual_details_access_n = R.drawable.devicemanager_manual_details_access_n;
    public static final int devicemanager_manual_details_l46_n = R.drawable.devicemanager_manual_details_l46_n;
    public static final int devicemanager_manual_details_wired_camera_n = R.drawable.devicemanager_manual_details_wired_camera_n;
    /**
     * The solar-energy list drawables for alarm, offline and online are three more independent
     * ids.
     */
    public static final int devicemanager_solarenergy_list_alarm_n = R.drawable.devicemanager_solarenergy_list_alarm_n;
    public static final int devicemanager_solarenergy_list_offline_n = R.drawable.devicemanager_solarenergy_list_offline_n;
    public static final int devicemanager_solarenergy_list_online_n = R.drawable.devicemanager_solarenergy_list_online_n;
    public static final int mobile_common_title_back = R.drawable.mobile_common_title_back;
    public static final int selector_downopen_icon = R.drawable.selector_downopen_icon;
    public static final int selector_mobile_common_title_right = R.drawable.selector_mobile_common_title_right;
    public static final int selector_rightopen_icon = R.drawable.selector_rightopen_icon;
    /**
     * wifi_1 to wifi_4 are four separate int fields, not an array, so code that picks one by a
     * level number must map 1 to 4 onto these names itself.
     */
    public static final int telrilor_body_wifi_1_n = R.drawable.telrilor_body_wifi_1_n;
    public static final int telrilor_body_wifi_2_n = R.drawable.telrilor_body_wifi_2_n;
    public static final int telrilor_body_wifi_3_n = R.drawable.telrilor_body_wifi_3_n;
    public static final int telrilor_body_wifi_4_n = R.drawable.telrilor_body_wifi_4_n;
    /**
     * Also present in other holders that read the same R source, so every copy holds the same id.
     */
    public static final int title_manage_back_btn = R.drawable.title_manage_back_btn;

    private DrawableRes() {
    }
}
