/*
 * Defines an event that carries a string type, passed to BaseEvent, and an optional Bundle of
 * parameters, and posts it on the default EventBus. The many static strings are the type values
 * that senders and subscribers agree on; a subscriber tells events apart by comparing the type and
 * then reads its parameters from getBundle. Every constant is public static but not final, so none
 * is a compile-time constant: none can serve as a switch case label, and any code can reassign
 * one, which would change what later events carry.
 */
package app.event;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

public class ActionEvent extends BaseEvent {

    /**
     * Password prompts and their results come in pairs, one plain and one with a floatwindow
     * suffix, so the same step can be routed separately when playback runs in the floating window.
     */
    public static String cloudPwdConfirmAction="cloud_pwd_confim_action";
    public static String cloudPwdConfirmFloatWindowAction="cloud_pwd_confim_action_floatwindow";
    public static String showCloudPwdDialogAction="show_cloud_pwd_dialog_action";
    public static String showDevPwdDialogAction="show_dev_pwd_dialog_action";
    public static String showWakeUpDeviceAction="show_wake_up_device_action";
    public static String devPwdConfirmAction="dev_pwd_confim_action";
    public static String devPwdConfirmFloatWindowAction="dev_pwd_confim_action_floatwindow";
    public static String cloudPwdConfirmResultAction="cloud_pwd_confim_result_action";
    public static String cloudPwdConfirmResultFloatWindowAction="cloud_pwd_confim_result_action_floatwindow";
    public static String changePlayPskAction="change_play_psk_action";
    public static String changePlayPwdAction="change_play_pwd_action";
    public static String doorDevListStateAction="door_dev_list_state_action";
    public static String controlLandSmoothAction="control_land_smooth_action";
    public static String controlLandPicFlipAction="control_land_picflip_action";
    public static String controlLandNetAdaptAction="control_land_netadapt_action";
    public static String landAddGroup="land_add_group";
    public static String playSpeedSetAction="play_speed_set_action";

    /**
     * Floating window, sleep, login mode, talk and download progress or failure events.
     */
    public static String closeFloatWindow="close_float_window";
    public static String cancelPrepareSleep="cancel_prepare_sleep";
    public static String sharedLinStop="shared_lin_stop";
    public static String sleepModeAction="sleep_mode_action";
    public static String orientationChangedEvent="Orientation_Changed_Event";
    public static String changeLoginModeEvent="change_login_mode_event";
    public static String deviceChannelTalkOpenAction="device_channel_talk_open_action";
    public static String deviceChannelTalkCloseLand="device_channel_talk_close_land";
    public static String vthPlayHangUp="vth_play_hang_up";
    public static String playbackDownloadPercent="playback_download_percent";
    public static String playbackDownloadFail="playback_download_fail";


    /**
     * Preview screen controls: split layout, maximised cell, filters, stream choice and
     * favourites.
     */
    public static String controlOperateAction="control_operate_action";
    public static String previewFilterAction="preview_filter_action";
    public static String previewFilterActionClose="preview_filter_action_close";
    public static String controlSplitAction="control_split_action";
    public static String previewCellWindowMax="preview_cell_window_max";
    public static String windowMaxRefreshAction="window_max_refresh_action";
    public static String controlFavAction="control_fav_action";
    public static String previewStreamPlay="preview_stream_play";
    public static String favAddAction="fav_add_action";
    public static String favAddDoorAction="fav_add_door_action";
    public static String favItemClickAction="fav_item_click_action";
    public static String favDoorItemClickAction="fav_door_item_click_action";

    public static String refreshTopControlAction="refresh_top_control_action";
    public static String resetFilterDataAction="reset_filter_data_action";
    public static String openTalkListAction="open_talk_list_action";
    public static String homeMemorySwitchAction="home_memory_switch_action";
    //添加子视图
    public static String addPreviewChildControlAction="add_preview_child_control_action";
    public static String addPtzControlViewAction="add_ptz_control_view_action";
    public static String addColorControlViewAction="add_color_control_view_action";
    public static String addFishEyeViewAction="add_fish_eye_view_action";
    public static String exitFishEyeViewAction="exit_fish_eye_view_action";
    public static String removeControlViewAction="remove_control_view_action";

    /**
     * Stream control and restoring the default view.
     */
    public static String controlStreamAction="control_stream_action";
    public static String restoreDefaultViewAction="restore_default_view_action";

    /**
     * Visibility of the bottom play controls and fisheye support.
     */
    public static String playBottomControlViewVisibility="play_bottom_control_view_visibility";
    public static String playBottomControlViewGone="play_bottom_control_view_gone";
    public static String fishEyeAction="fish_eye_action";
    public static String fishEyeNotSupport="fish_eye_not_support";

    /**
     * Open and close actions for configuration, PTZ, rain brush and PIR.
     */
    public static String configOpenAction="config_open_action";
    public static String ptzCloseAction="ptz_close_action";
    public static String rainBrushCloseAction="rain_brush_close_action";
    public static String rainBrushOpenAction="rain_brush_open_action";
    public static String pirOpenAction="pir_open_action";
    public static String ptzOpenAction="ptz_open_action";

    /**
     * Recording start and stop, plus split screen.
     */
    public static String recordStartAction="record_start_action";
    public static String recordStopAction="record_stop_action";
    public static String splitScreenAction="split_screen_action";

    /**
     * Playback seek and the playback device list.
     */
    public static String playbackSeekTime="playback_seek_time";

    public static String pbOpenDeviceListAction="pb_open_device_list_action";
    /**
     * The message playback screen's controls: show the PTZ, a child control ("integer_param"), the
     * rain brush or PIR panel, a sub control; reset them; hide the fisheye control.
     */
    public static String SHOW_PTZ = "show_ptz";
    public static String SHOW_CONTROL = "show_control";
    public static String SHOW_RAINBRUSH = "show_rainbrush";
    public static String SHOW_PIR = "show_pir";
    public static String SHOW_SUB_CONTROL = "show_sub_control";
    public static String RESET_CONTROLS = "reset_controls";
    public static String HIDE_FISHEYE_CONTROL = "hide_fisheye_control";

    /**
     * Package-private and null unless set through setBundle or the two-argument constructor, so
     * readers of getBundle must handle null.
     */
    Bundle bundle;

    public Bundle getBundle() {
        return bundle;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Builds an event with no parameters; bundle stays null.
     */
    public ActionEvent(String type) {
        super(type);
    }

    /**
     * Builds an event with parameters; OrientationWatcher, for example, passes a Bundle holding an
     * int under "requestedOrientation".
     */
    public ActionEvent(String type, Bundle bundle) {
        super(type);
        this.bundle=bundle;
    }

    /**
     * Posts this event on the process-wide default EventBus, where every subscriber registered for
     * ActionEvent receives it and filters by type; OrientationWatcher posts to the same bus
     * directly.
     */
    public void notifyEvent()
    {
        EventBus.getDefault().post(this);
    }



}
