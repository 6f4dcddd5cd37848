/*
 * Maps an integer alarm push type to three things: a code string, a yes or no answer for a fixed
 * set of types, and a display label read from string resources. Each method keeps its own switch
 * or list over the same integer, so a new type has to be added to every table it should appear in.
 * The class holds no state, and the shared instance only gives callers one access point. A type
 * missing from a table gives an empty string or false, not an error.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc.alarmpush;

import android.content.Context;

import app.device.module.res.StringRes;

public class AlarmTypeHelper {
    /**
     * Volatile, so a thread that reads it outside the lock sees a fully built instance once
     * another thread has assigned it.
     */
    private static volatile AlarmTypeHelper instance = null;

    /**
     * Double-checked locking: the unlocked null test skips the lock after the first creation, and
     * the second test inside the lock stops two threads that both saw null from each building an
     * instance.
     */
    public static AlarmTypeHelper getInstance(){
        if (instance == null){
            synchronized (AlarmTypeHelper.class){
                if (instance == null){
                    instance = new AlarmTypeHelper();
                }
            }
        }

        return instance;
    }

    /**
     * Returns the code for a type, or an empty string when the type has no case. Type 1 returns
     * empty on purpose, which is the same result as an unlisted type such as 7. Types 25 and 50
     * both give "AlarmLocal", so the code alone cannot tell them apart.
     */
    public String getTypeCode(int type){
        // Stays empty when no case matches.
        String pushType = "";
        switch (type) {
            case 0:
                pushType = "VideoMotion";
                break;
            case 1:
                return "";
            case 2:
                pushType = "CrossRegionDetection";
                break;
            case 3:
                pushType = "CrossLineDetection";
                break;
            case 4:
                pushType = "SceneChange";
                break;
            case 5:
                pushType = "VideoBlind";
                break;
            case 9:
                pushType = "VideoUnFocus";
                break;
            case 17:
                pushType = "SmartMotionHuman";
                break;
            case 18:
                pushType = "SmartMotionVehicle";
                break;
            case 6:
                pushType = "FaceDetection";
                break;
            case 21:
                pushType = "MoveDetection";
                break;
            case 23:
                pushType = "WanderDetection";
                break;
            case 25:
                pushType = "AlarmLocal";
                break;
            case 50:
                pushType = "AlarmLocal";
                break;
            case 56:
                pushType = "PassiveInfrared";
                break;
            case 35:
                pushType = "ObjectRemovalDetection";
                break;
            case 36:
                pushType = "ObjectPlacementDetection";
                break;
            case 53:
                pushType = "RioterDetection";
                break;
            case 57:
                pushType = "LeftDetection";
                break;
            case 54:
                pushType = "TakenAwayDetection";
                break;
            case 55:
                pushType = "ParkingDetection";
                break;
            case 51:
                pushType = "AudioAnomaly";
                break;
            case 52:
                pushType = "AudioMutation";
                break;
        }
        return pushType;
    }

    /**
     * True for exactly 21 listed types, each of which has a non-empty code in getTypeCode. Type 25
     * also has a code ("AlarmLocal") but is not listed, and type 1 has neither. For example, 50
     * gives true and 25 gives false, though both map to the same code.
     */
    public boolean isSmartAlarmType(int type){
        boolean isSmartAlarm = type == 0||
                type == 56||
                type == 50||
                type==6||
                type==51||
                type==52||
                type==17||
                type==18||
                type==36||
                type==35||
                type==3||
                type==2||
                type==57||
                type==21||
                type==53||
                type==54||
                type==55||
                type==23||
                type==5||
                type==4||
                type==9;

        return isSmartAlarm;
    }

    /**
     * Looks a label up through the context for each matched type; an unmatched type returns an
     * empty string without touching the context. This table also covers types that have no code in
     * getTypeCode, namely 34, 47, 48 and 49, plus type 1, whose code is empty. For example, 1
     * yields the smart_detection label while getTypeCode(1) is "".
     */
    public String getLocalizedName(Context context, int type){
        String pushTypeStr = "";
        switch (type) {
            case 5:
                pushTypeStr = context.getString(StringRes.remote_type_video_detect_blind);
                break;
            case 4:
                pushTypeStr = context.getString(StringRes.push_type_scenechange);
                break;
            case 3:
                pushTypeStr = context.getString(StringRes.push_type_crossLine_detection);
                break;
            case 2:
                pushTypeStr = context.getString(StringRes.push_type_crossregion_detection);
                break;
            case 0:
                pushTypeStr = context.getString(StringRes.push_type_vedio_motion);
                break;
            case 1:
                pushTypeStr = context.getString(StringRes.smart_detection);
                break;
            case 50:
                pushTypeStr = context.getString(StringRes.message_external_alarm);
                break;
            case 9:
                pushTypeStr = context.getString(StringRes.push_type_unfocus_detection);
                break;
            case 17:
                pushTypeStr = context.getString(StringRes.push_type_smartmotionhuman);
                break;
            case 18:
                pushTypeStr = context.getString(StringRes.push_type_smartmotionvehicle);
                break;
            case 6:
                pushTypeStr = context.getString(StringRes.push_type_face_alarm);
                break;
            case 51:
                pushTypeStr = context.getString(StringRes.message_abnormal_audio_input);
                break;
            case 52:
                pushTypeStr = context.getString(StringRes.message_audio_mutation_action);
                break;
            case 21:
                pushTypeStr = context.getString(StringRes.push_type_quick_move);
                break;
            case 49:
                pushTypeStr = context.getString(StringRes.message_msgtype_faultalarm);
                break;
            case 23:
                pushTypeStr = context.getString(StringRes.up_down_check);
                break;
            case 25:
                pushTypeStr = context.getString(StringRes.message_msgtype_alarmlocal);
                break;
            case 47:
                pushTypeStr = context.getString(StringRes.message_audio_anomaly_detection);
                break;
            case 48:
                pushTypeStr = context.getString(StringRes.message_common_action_analysis);
                break;
            case 35:
                pushTypeStr = context.getString(StringRes.goods_take);
                break;
            case 36:
                pushTypeStr = context.getString(StringRes.goods_leaving);
                break;
            case 53:
                pushTypeStr = context.getString(StringRes.message_people_gathering);
                break;
            case 57:
                pushTypeStr = context.getString(StringRes.goods_leaving);
                break;
            case 54:
                pushTypeStr = context.getString(StringRes.message_goods_move);
                break;
            case 55:
                pushTypeStr = context.getString(StringRes.message_parking_detection);
                break;
            case 56:
                pushTypeStr = context.getString(StringRes.msg_pir_alarm);
                break;
            case 34:
                pushTypeStr = context.getString(StringRes.text_goods_testing);
                break;
        }
        return pushTypeStr;
    }
}
