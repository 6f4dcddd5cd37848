/*
 * Maps names to the app's R.string ids so that screens refer to one place. Each constant is a
 * resource id, not the text itself, so it has to be resolved through a Context or a view that
 * takes a string id.
 */
package app.res;

import com.mm.android.MVSPROPlus.R;

/** The app's string resources under the names its callers use. */
public final class AppStrings {
    /**
     * Private, so the class only serves as a namespace for its constants.
     */
    private AppStrings() {
    }

    /**
     * Talk on and off labels, for a channel and for a whole device.
     */
    public static final int channel_talk_close = R.string.channel_talk_close;
    public static final int channel_talk_open = R.string.channel_talk_open;
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int device_function_siren_switch_tag = R.string.device_function_siren_switch_tag;
    public static final int device_talk_close = R.string.device_talk_close;
    public static final int device_talk_open = R.string.device_talk_open;
    public static final int fav_channel_success = R.string.fav_channel_success;
    /**
     * Labels for the same six filter effects that PlaybackIcons holds pictures for.
     */
    public static final int filter_black_white_effect = R.string.filter_black_white_effect;
    public static final int filter_cool_effect = R.string.filter_cool_effect;
    public static final int filter_dispersion_effect = R.string.filter_dispersion_effect;
    public static final int filter_mirror_effect = R.string.filter_mirror_effect;
    public static final int filter_mosaic_effect = R.string.filter_mosaic_effect;
    public static final int filter_negative_effect = R.string.filter_negative_effect;
    public static final int fun_preview = R.string.fun_preview;
    public static final int localfile_video_tab = R.string.localfile_video_tab;
    public static final int play_module_channel_talk = R.string.play_module_channel_talk;
    public static final int play_module_device_talk = R.string.play_module_device_talk;
    /**
     * The wake-up prompt and the power-saving sleep notice.
     */
    public static final int text_confirm_wake_up_device = R.string.text_confirm_wake_up_device;
    public static final int text_device_sleep_power_saving = R.string.text_device_sleep_power_saving;
    public static final int text_play_used_memory_height = R.string.text_play_used_memory_height;
    public static final int text_ptz_preset_invalid_value = R.string.text_ptz_preset_invalid_value;
    public static final int video_play_size_tip = R.string.video_play_size_tip;
    /**
     * Each field name equals its resource name, so renaming a resource means renaming the field
     * and its callers.
     */
    public static final int play_module_pb_selcted_filer = R.string.play_module_pb_selcted_filer;
    public static final int playback_record = R.string.playback_record;
    public static final int common_device_permission_preview = R.string.common_device_permission_preview;
    public static final int door_open_makesure = R.string.door_open_makesure;
    public static final int play_record_query_failed = R.string.play_record_query_failed;
    public static final int video_title = R.string.video_title;
}
