/*
 * Re-exports string ids from R.string under identical names, in two groups separated by a blank
 * line. Each field equals the R entry it names and gives text only once resolved through a Context
 * or Resources, in the current locale. common_cancel, common_confirm, common_msg_wait and
 * text_get_failed also appear in app.device.module.resources.StringRes with the same values, so
 * code importing either class gets the same text for them.
 */
package app.device.module.res;

import com.mm.android.MVSPROPlus.R;

/** Strings of the device screens, under the name the callers import. */
public final class StringRes {
    /**
     * Each group is kept in alphabetical order, which makes a duplicate or a missing name easier
     * to spot when adding an entry.
     */
    public static final int common_cancel = R.string.common_cancel;
    public static final int common_confirm = R.string.common_confirm;
    public static final int common_msg_del_confirm = R.string.common_msg_del_confirm;
    public static final int common_msg_wait = R.string.common_msg_wait;
    public static final int common_no_project = R.string.common_no_project;
    public static final int device_module_vth_name = R.string.device_module_vth_name;
    public static final int device_module_web_asc_door = R.string.device_module_web_asc_door;
    public static final int device_module_web_asc_open_door_record = R.string.device_module_web_asc_open_door_record;
    public static final int remote_type_account = R.string.remote_type_account;
    public static final int text_get_failed = R.string.text_get_failed;

    /**
     * Second group. None of these names appears in app.device.module.resources.StringRes, so code
     * that imports that class cannot reach them.
     */
    public static final int goods_leaving = R.string.goods_leaving;
    public static final int goods_take = R.string.goods_take;
    public static final int message_abnormal_audio_input = R.string.message_abnormal_audio_input;
    public static final int message_audio_anomaly_detection = R.string.message_audio_anomaly_detection;
    public static final int message_audio_mutation_action = R.string.message_audio_mutation_action;
    public static final int message_common_action_analysis = R.string.message_common_action_analysis;
    public static final int message_external_alarm = R.string.message_external_alarm;
    public static final int message_goods_move = R.string.message_goods_move;
    public static final int message_msgtype_alarmlocal = R.string.message_msgtype_alarmlocal;
    public static final int message_msgtype_faultalarm = R.string.message_msgtype_faultalarm;
    public static final int message_parking_detection = R.string.message_parking_detection;
    public static final int message_people_gathering = R.string.message_people_gathering;
    public static final int msg_pir_alarm = R.string.msg_pir_alarm;
    public static final int push_type_crossLine_detection = R.string.push_type_crossLine_detection;
    public static final int push_type_crossregion_detection = R.string.push_type_crossregion_detection;
    public static final int push_type_face_alarm = R.string.push_type_face_alarm;
    public static final int push_type_quick_move = R.string.push_type_quick_move;
    public static final int push_type_scenechange = R.string.push_type_scenechange;
    public static final int push_type_smartmotionhuman = R.string.push_type_smartmotionhuman;
    public static final int push_type_smartmotionvehicle = R.string.push_type_smartmotionvehicle;
    public static final int push_type_unfocus_detection = R.string.push_type_unfocus_detection;
    public static final int push_type_vedio_motion = R.string.push_type_vedio_motion;
    public static final int remote_type_video_detect_blind = R.string.remote_type_video_detect_blind;
    public static final int smart_detection = R.string.smart_detection;
    public static final int text_goods_testing = R.string.text_goods_testing;
    public static final int up_down_check = R.string.up_down_check;
    /**
     * The private constructor keeps the class from being instantiated, since it only carries
     * constants.
     */
    private StringRes() {
    }
}
