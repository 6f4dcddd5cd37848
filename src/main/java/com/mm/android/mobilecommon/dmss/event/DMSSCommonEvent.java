/*
 * Passes one of the text codes below to BaseEvent, together with an optional bundle. The
 * one-argument constructor leaves the bundle null, so receivers must check getBundle() before
 * reading it. The sender picks a code, and both ends must agree on the bundle keys, such as
 * "blueCardInfo" or "msg".
 */
package com.mm.android.mobilecommon.dmss.event;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

/**
 * App-wide event between the main, device and play modules; the bundle carries its parameters.
 */
public class DMSSCommonEvent extends BaseEvent {
    /**
     * Only the code tells an event's kind apart, so each constant's text must differ from every
     * other one here.
     */
    public static final String DEVICE_TRACK_FOLLOW_STATUS = "device_track_follow_status";
    public static final String OTHER_PLAY_PAGE_START = "other_play_page_start";
    public static final String OTHER_TELRILOR_PAGE_START = "other_telrilor_page_start";
    public static final String OTHER_GO_DEVICE_MANAGER_START = "other_go_device_manager_start";
    public static final String OTHER_DOORACCESS_PAGE_START = "other_dooraccess_page_start";
    public static final String GO_MAIN_PAGE_ACTION = "go_main_page_action";
    public static final String DEVICE_DELETED = "device_deleted";
    /** Pushes about an alarm hub's part: its alarm state, its door state, its external inputs. */
    public static final String ARC_ALARM_STATE = "arc_alarm_state";
    public static final String ARC_DOOR_STATE = "arc_door_state";
    public static final String ARC_EXTERNAL_INPUT = "arc_external_input";
    public static final String LIST_REFRESH_ACTION = "list_refresh_action";
    public static final String DEVICE_PWD_MODIFY = "device_pwd_modify";
    public static final String SIREN_LIGHT_MSG_RECEIVED = "siren_light_msg_received";
    public static final String USER_HEAD_IMG_UPDATE = "user_head_img_update";
    public static final String UPDATE_PLATFORM_ACTION = "update_platform_action";
    public static final String CHECKUPGRADERESULT_ACTION = "checkupgraderesult_action";
    /**
     * A second code for upgrade-check results; its text differs from the first so receivers can
     * tell the two apart.
     */
    public static final String CHECKUPGRADERESULT_ACTION2 = "checkupgraderesult_action2";
    public static final String DELETE_LOCAL_VIDEO_IMAGE_FILE = "delete_local_video_image_file";
    /**
     * The Bluetooth card page: no door reader found in time, a door opened by shaking, a card
     * renamed, a card's register code asked for (bundle "blueCardInfo"), and leaving the page after
     * a card left the device list.
     */
    public static final String BLUETOOTH_OPEN_LIMIT_TIMES = "bluetooth_open_limit_times";
    public static final String BLUETOOTH_SWAG_OPEN_SUCCESS = "bluetooth_swag_open_success";
    public static final String BLUETOOTH_CARD_MODIFY_RESULT = "bluetooth_card_modify_result";
    public static final String BLUETOOTH_CLICK_REGISTER_CODE = "bluetooth_click_register_code";
    public static final String EXIT_DEPOSIT_LIST_PAGE = "exit_deposit_list_page";
    /** An alarm message of a playback screen's list was tapped: "msg" its id, "linkChannelNums" its linked channels. */
    public static final String ALARM_MESSAGE_ITEM_CLICK = "alarm_message_item_click";

    /**
     * Stored as given, not copied, so a sender that changes the bundle after posting also changes
     * what receivers read.
     */
    private Bundle bundle;

    /**
     * For codes that need no parameters; getBundle then returns null.
     */
    public DMSSCommonEvent(String code) {
        super(code);
    }

    public DMSSCommonEvent(String code, Bundle bundle) {
        super(code);
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
