/*
 * Defines one EventBus event type whose meaning comes entirely from a string tag, normally one of
 * the constants below, plus an optional Bundle as payload. A sender builds the event with a tag,
 * and with a Bundle if it needs one, then calls notifyEvent or notifyEvent(boolean) to post it on
 * the process-wide default EventBus. Every tag travels as the same Java class, so any subscriber
 * for this class is handed all of them and must tell them apart by the tag passed to BaseEvent and
 * by the Bundle contents. The Bundle field is the only state this class adds. It is held by
 * reference and may be null.
 */
package com.mm.android.mobilecommon.dmss.devicemanager;

import android.os.Bundle;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus picks subscribers by event class, not by tag. Adding a new tag therefore needs no new
 * subscriber registration, but each existing subscriber method for this type is also called for
 * the new tag and has to ignore tags it does not handle.
 */
public class DeviceManagerCommonEvent extends BaseEvent {

    /**
     * Every constant here is matched by its quoted text, not by its field name. Renaming a field
     * is harmless, but changing a quoted value breaks any receiver or Bundle that still holds or
     * compares the old text.
     */
    public final static String DEVICE_MANAGER_3PAGE_ACTION = "device_manager_3page_action";
    public final static String DEVICE_MANAGER_RESULT_ACTION = "device_manager_result_action";

    /**
     * These two keys differ from the two actions above only in their endings. Because every
     * constant is a String, swapping an ACTION constant for a FLAG_KEY constant still compiles and
     * only shows up at run time as a string that nothing matches.
     */
    public final static String DEVICE_MANAGER_3PAGE_FLAG_KEY = "device_manager_3page_flag_key";
    public final static String DEVICE_MANAGER_RESULT_FLAG_KEY = "device_manager_result_flag_key";

    /**********************************3页面标识**********************************/

    //更新防区名称页面
    public final static String DEVICE_MANAGER_MODIFY_ZONE_NAME_FRAGMENT_FLAG = "device_manager_modify_zone_name_fragment_flag";

    //显示修改防区页面
    public final static String DEVICE_MANAGER_MODIFY_ZONE_CONFIG_FRAGMENT_FLAG = "device_manager_modify_zone_config_fragment_flag";

    //显示防区关联的设备页面
    public final static String DEVICE_MANAGER_LINKED_DEVICE_LIST_FRAGMENT_FLAG = "device_manager_linked_device_list_fragment_flag";

    //修改区域名称页面
    public final static String DEVICE_MANAGER_MODIFY_AREA_NAME_FRAGMENT_FLAG = "device_manager_modify_area_name_fragment_flag";

    //修改区域配置页面（修改区域名称会用到）
    public final static String DEVICE_MANAGER_MODIFY_AREA_CONFIG_FRAGMENT_FLAG = "device_manager_modify_area_config_fragment_flag";

    //显示关于安防区域的介绍
    public final static String DEVICE_MANAGER_SECURITY_ZONES_ABOUT_FRAGMENT_FLAG = "device_manager_security_zones_about_fragment_flag";

    //显示关于网关分区的介绍
    public final static String DEVICE_MANAGER_ABOUT_GATEWAY_PART_FRAGMENT_FLAG = "device_manager_about_gateway_part_fragment_flag";

    //显示关于可关联设备的列表
    public final static String DEVICE_MANAGER_LINK_DEVICE_LIST_RESULT_FLAG = "device_manager_link_device_list_result_flag";

    //修改密码界面
    public final static String DEVICE_MANAGER_MODIFY_PWD_FRAGMENT_FLAG = "device_manager_modify_pwd_fragment_flag";

    //设备铃声界面
    public static final String DEVICE_MANAGER_ALARM_SOUND_LIST_FRAGMENT_FLAG = "device_manager_alarm_sound_list_fragment_flag";
    //设备铃声选择结果界面
    public static final String DEVICE_MANAGER_ALARM_SOUND_LIST_RESULT_FLAG = "device_manager_alarm_sound_list_result_flag";

    //修改设备内部灵敏度等参数
    public final static String DEVICE_MANAGER_DETECTION_SENSITIVITY_FRAGMENT_FLAG = "device_manager_detection_sensitivity_fragment_flag";
    /**
     * This value shares its middle part with the FRAGMENT_FLAG constant above it, but the two are
     * separate strings. An equality test on one never matches the other.
     */
    public final static String DEVICE_MANAGER_DETECTION_SENSITIVITY_RESULT_FLAG = "device_manager_detection_sensitivity_result_flag";

    //修改设备布撤防区域
    public final static String DEVICE_MANAGER_MODIFY_AREA_CONFIG_RESULT_FLAG = "device_manager_modify_area_config_result_flag";

    //修改设备布撤防区域名称
    public final static String DEVICE_MANAGER_MODIFY_AREA_NAME_RESULT_FLAG = "device_manager_modify_area_name_result_flag";

    //修改设备布撤防防区名称
    public final static String DEVICE_MANAGER_MODIFY_ZONE_NAME_RESULT_FLAG = "device_manager_modify_zone_name_result_flag";

    //修改设备布撤防防区配置
    public final static String DEVICE_MANAGER_MODIFY_ZONE_CONFIG_RESULT_FLAG = "device_manager_modify_zone_config_result_flag";

    //修改PGM配置
    public final static String DEVICE_MANAGER_PGM_MODIFY_CONFIG_FRAGMENT_FLAG = "device_manager_pgm_modify_config_fragment_flag";

    //白光亮度调节
    public final static String DEVICE_MANAGER_WHITE_LIGHT_VALUE_FRAGMENT_FLAG = "device_manager_white_light_vale_fragment_flag";
    public final static String DEVICE_MANAGER_WHITE_LIGHT_VALUE_RESULT_FLAG = "device_manager_white_light_vale_result_flag";

    /**********************************结束**********************************/

    public final static String DEVICE_MODIFY_NICK_NAME_SUCCESS = "device_modify_nick_name_success";

    public final static String DEVICE_CARD_DELETE = "device_card_delete";

    public final static String DEVICE_MODIFY_ALARM_RING = "device_modify_alarm_ring";

    public final static String DEVICE_MODIFY_DEFERENCE_SENSITIVITY = "device_modify_deference_sensitivity";


    /**********************************  摄像头能力上报  **********************************/
    public final static String DEVICE_MANAGER_GET_CAMERA_CAP_ACTION = "device_manager_get_camera_cap_action";

    /**********************************  USB能力上报  **********************************/
    public final static String DEVICE_MANAGER_GET_USB_CAP_ACTION = "device_manager_get_usb_cap_action";


    /**
     * The constants from here down carry no grouping comment of their own. They are still ordinary
     * tags and follow the same distinct-value rule as the rest.
     */
    public final static String DEVICE_FIRE_ALARM_SWITCH_TYPE = "device_fire_alarm_switch_type";
    /**********************************  外置电源  **********************************/
    public final static String DEVICE_EXTERNAL_POWER_SUPPLY_SETTING = "device_external_power_supply_setting_event";
    public final static String DEVICE_MOVE_ALARM_SETTING = "device_move_alarm_setting_event";
    public final static String DEVICE_WIRELESS_EXTERNAL_ANTIDEMOLITION_EVENT = "device_wireless_external_antidemolition_event";
    public final static String DEVICE_WIRERESS_PRO_EXTERNAL_INPUT_EVENT = "device_wireress_pro_external_input_event";

    /**
     * A tag carries no data by itself. Any detail a receiver needs has to travel in the Bundle
     * given to the two-argument constructor or to setBundle.
     */
    public final static String CLOUD_IMPORT_ACTION = "cloud_import_action";

    /**********************************二级列表定顶**********************************/
    public final static String DEVICE_LIST_SMOOTH_SCROLL_TOP = "device_list_smooth_scroll_top";
    /**********************************关闭当前页到HOST,同时通知列表刷新**********************************/
    public final static String DEVICE_CLOSE_CURRENT_PAGE = "device_close_current_page";
    /**********************************刷新首页**********************************/
    public final static String DEVICE_REFRESH_HOME = "device_refresh_home";

    /**
     * The value of DEVICE_ARC_PART_MODIFY_SUBSYSTEM_LIST further down begins with this exact text.
     * A receiver that tests with startsWith or contains on this value would catch both tags, while
     * equals keeps them apart.
     */
    public final static String DEVICE_ARC_PART_MODIFY_SUBSYSTEM = "device_arc_part_modify_subsystem";

    public final static String DEVICE_MANAGER_SOLAR_SETTING = "device_manager_solar_setting";

    //更新设备的界面提示；
    public final static String DEVICE_UPDATE_DEPOSIT_STATE = "device_update_deposit_state";

    /**
     * The value of DEVICE_REFRESH_HOME is a prefix of this one. For example,
     * "device_refresh_home_list".startsWith("device_refresh_home") is true, so only an equality
     * test separates the two tags.
     */
    public final static String DEVICE_REFRESH_HOME_LIST = "device_refresh_home_list";

    public final static String DEVICE_SAVE_IN_HOST_ACTIVITY = "device_save_in_host_activity";

    public final static String LEAVE_WORD_IMG_UPDATE = "leave_word_img_update";

    public final static String DEVICE_TIME_TEST = "device_time_test";

    public final static String MODIFY_CHANNEL_NAME_ACTION = "mofify_channel_name_action";

    public final static String IMPORT_DEVICE_CARD_ACTION = "import_device_card_action";

    public static final String EXTERNAL_DELAY_TIME_EVENT = "external_delay_time_event";

    public static final String DEVICE_MANAGER_GOTO_SOLAR_LIST_WITH_NEW_NAME = "device_mgr_goto_solar_list_with_new_name";

    public final static String ACCESS_CHANNEL_NUM = "access_channel_num";
    public final static String DEVICE_SHARE_NUM = "device_share_num";
    public static final String DEVICE_MANAGER_SOLAR_DETAIL = "device_manager_solar_detail";

    /**
     * Unlike most values here, this one shares no text with its field name. Searching for the
     * field name will not find code that uses the literal string "time_wake_up" directly.
     */
    public static final String DEVICE_4G_SOLAR_IPC_WAKE_UP_TIME = "time_wake_up";

    /**
     * This short value has no device_ prefix, yet it is still distinct from every other value in
     * this class. It must stay that way for receivers to tell it apart.
     */
    public static final String DEVICE_WORK_MODE = "work_mode";

    //-----------------------------发现被删除的设备需要通知更新----------------------------------
    //发现删除的是云端设备
    public final static String DEVICE_DELETE_CLOUD_ACTION = "device_delete_cloud_action";
    /**
     * This is the local counterpart of the cloud deletion tag above. A receiver that reacts to any
     * deletion has to test for both values.
     */
    public final static String DEVICE_DELETE_LOCAL_ACTION = "device_delete_local_action";


    public final static String DEVICE_SNAPSHOT_ACTION = "device_snapshot_action";

    //添加设备有变化时，刷新逻辑
    public final static String DEVICE_ADD_OVER_REFRESH_ACTION = "device_add_over_refresh_action";

    public static final String DEVICE_VTH_UPDATE_DEFENCE_STATUS = "device_vth_update_defence_status";

    public final static String DEVICE_ARC_PART_DELETE = "device_arc_part_delete";
    /**
     * The value starts with the full text of DEVICE_ARC_PART_DELETE just above, so a prefix test
     * on "device_arc_part_delete" would match this tag as well. Use equality when checking either
     * one.
     */
    public final static String DEVICE_ARC_PART_DELETE_ONLY_REFRESH_HOME = "device_arc_part_delete_only_refresh_home";
    public final static String DEVICE_ARC_PART_MODIFYNAME = "device_arc_part_modifyname";
    public final static String DEVICE_ARC_PART_MODIFY_ALARMLINKAGESINGLE = "device_arc_part_modify_alarmlinkagesingle";
    public final static String DEVICE_ARC_PART_MODIFY_ALARMLINKAGEVIDEO = "device_arc_part_modify_alarmlinkagevideo";
    public final static String DEVICE_ARC_PART_MODIFY_SOSALARM = "device_arc_part_modify_sosalarm";
    public final static String DEVICE_ARC_PART_MODIFY_MISS_PRESS = "device_arc_part_modify_miss_press";
    public final static String DEVICE_ARC_PART_MODIFY_DEFENCESWITCH24H = "device_arc_part_modify_defenceswitch24h";
    public final static String DEVICE_ARC_PART_MODIFY_HOMEMODESWITCH = "device_arc_part_modify_homemodeswitch";
    public final static String DEVICE_ARC_PART_MODIFY_HOMEMODESTARTSWITCH = "device_arc_part_modify_homemodestartswitch";
    public final static String DEVICE_ARC_PART_MODIFY_LEDINDICATION = "device_arc_part_modify_ledindication";
    public final static String DEVICE_ARC_PART_MODIFY_LED_BRIGHT = "device_arc_part_modify_led_bright";
    public final static String DEVICE_ARC_PART_MODIFY_ENTEREXITDELAYTIME = "device_arc_part_modify_enterexitdelaytime";
    public final static String DEVICE_ARC_PART_MODIFY_ALARMDURATION = "device_arc_part_modify_alarmduration";
    public final static String DEVICE_ARC_PART_MODIFY_BEEPVOLUME = "device_arc_part_modify_beepvolume";
    public final static String DEVICE_ARC_PART_MODIFY_SENSITIVITY = "device_arc_part_modify_sensitivity";
    public final static String DEVICE_ARC_PART_MODIFY_SENSOR_TYPE = "device_arc_part_modify_sensor_type";
    public final static String DEVICE_ARC_PART_MODIFY_INPUT_TYPE = "device_arc_part_modify_input_type";
    public final static String DEVICE_ARC_PART_MODIFY_VOLUME_STATE = "device_arc_part_modify_volume_state";
    public final static String DEVICE_ARC_PART_MODIFY_ALARM_TYPE = "device_arc_part_modify_alarm_type";
    public final static String DEVICE_ARC_PART_MODIFY_RELAY_ENABLE = "device_arc_part_modify_relay_enable";
    /**
     * The ARC tags in this block are all distinct strings even where they read alike. A receiver
     * handling several of them usually needs one branch per value.
     */
    public final static String DEVICE_ARC_UPDATE_ARC = "device_arc_update_arc";
    public final static String DEVICE_ARC_UPDATE_HOME_STATUS = "device_arc_update_home_status";
    public final static String REFRESH_ARC_AREA_ACTION = "refresh_arc_area_action";
    public final static String ADD_ALARM_PART_ACTION = "add_alarm_part_action";
    public final static String REFRESH_ARC_USER_MANAGER_LIST_ACTION = "refresh_arc_user_manager_list_action";
    public final static String ACCOUNT_UPGRADE_TIPS_ACTION = "account_upgrade_tips_action";

    public final static String DEVICE_ARC_PART_KEYBOARD_CARD_ENABLE = "device_arc_part_keyboard_card_enable";
    public final static String DEVICE_ARC_PART_KEYBOARD_CARD_CRYPT = "device_arc_part_keyboard_card_crypt";
    public final static String DEVICE_ARC_PART_KEYBOARD_VOLUME = "device_arc_part_keyboard_volume";
    public final static String DEVICE_ARC_PART_KEYBOARD_BRIGHT = "device_arc_part_keyboard_bright";
    public final static String DEVICE_ARC_PART_KEYBOARD_LOCK_CONDITIONS = "device_arc_part_keyboard_lock_conditions";
    public final static String DEVICE_ARC_PART_KEYBOARD_BUTTON_ELEMENT = "device_arc_part_keyboard_button_element";
    public final static String REFRESH_ARC_DETAIL_ALARM_PART_LIST_ACTION = "refresh_arc_detail_alarm_part_list_action";

    public final static String DEVICE_ARC_PART_CREATE_SCENE = "device_arc_part_create_scene";
    public final static String DEVICE_ARC_PART_TILT_SETTING = "device_arc_part_tilt_setting";
    public final static String DEVICE_ARC_PART_SHOCK_SETTING = "device_arc_part_shock_setting";
    public final static String DEVICE_ARC_PART_UPGRADE_SUCCESS = "device_arc_part_upgrade_success";
    public final static String DEVICE_ARC_PART_PIRCAM_WIFI_SETTING = "device_arc_part_pircam_wifi_setting";
    public final static String DEVICE_ARC_PART_PIRCAM_CAPTURE = "device_arc_part_pircam_capture";

    public final static String DEVICE_ARC_PART_PIRCAM_TEMP_ALARM = "device_arc_part_pircam_temp_alarm";
    public final static String DEVICE_ARC_PART_PIRCAM_CONNECT_WIFI_SUCCESS = "device_arc_part_pircam_connect_wifi_success";

    public final static String DEVICE_ARC_PART_DOOR_ALARM = "device_arc_part_door_alarm";
    public final static String DEVICE_ARC_ADD_CARD_SUCCESS = "device_arc_add_card_success";

    /**
     * The two bell constants differ only after "bell_config_". Receivers can match both with that
     * shared prefix, but only equality picks out one of them.
     */
    public final static String BELL_CONFIG_ABOUT_SELECT_ACTION = "bell_config_about_select_action";
    public final static String BELL_CONFIG_SOUND_INDEX_SELECT_ACTION = "bell_config_sound_index_select_action";

    public final static String DEVICE_ALARM_BOX_ROOM_ALARM_ICON = "device_alarm_box_room_alarm_icon";

    public final static String DEVICE_ARC_UPDATE_OUTPUT_STATUS = "device_arc_update_output_status";
    public final static String DEVICE_ARC_PART_SINGLE_BUTTON_OPERATION_MODE = "device_arc_part_single_button_operation_mode";
    public final static String DEVICE_ARC_PART_EXTERNAL_TAMPER = "device_arc_part_external_tamper";
    public final static String DEVICE_ARC_PART_SCENE_ITEM_CLICK = "device_arc_part_scene_item_click";
    public final static String DEVICE_ARC_PART_OUTPUT_MODE = "device_arc_part_output_mode";
    public final static String DEVICE_ARC_PART_OUTPUT_TYPE = "device_arc_part_output_type";
    public final static String MODIFY_WIRED_ALARM_DEVICE_AREA_NAME = "modify_wired_alarm_device_area_name";
    public final static String MODIFY_WIRED_ALARM_DEVICE_ZONE_NAME = "modify_wired_alarm_device_zone_name";
    /**
     * This value extends DEVICE_ARC_PART_MODIFY_SUBSYSTEM by the suffix "_list". Checks written
     * with startsWith against the shorter tag would treat this one as the same event.
     */
    public final static String DEVICE_ARC_PART_MODIFY_SUBSYSTEM_LIST = "device_arc_part_modify_subsystem_list";
    public final static String DEVICE_ARC_PART_MODIFY_ENABLE_CONFIG = "device_arc_part_modify_enable_config";
    public final static String DEVICE_ARC_PART_EXTERNAL_INPUT = "device_arc_part_external_input";
    public final static String DEVICE_ARC_PART_SHOCK_EXTERNAL_INPUT = "device_arc_part_shock_external_input";
    public final static String DEVICE_ARC_PART_GLASS_BREAK_EXTERNAL_INPUT = "device_arc_part_glass_break_external_input";
    public final static String UPDATE_ARC_DEVICE_NAME = "update_arc_device_name";
    public final static String DEVICE_ARC_PART_MODIFY_POWERLAUNCH = "device_arc_part_modify_powerlaunch";
    public final static String DEVICE_ARC_PART_MODIFY_EXTERNALDETECTORACCESS = "device_arc_part_modify_externaldetectoraccess";
    public final static String UPDATE_ARC_ALL_DEFENCE_SHOW_STATUS = "update_arc_all_defence_show_status";
    /**
     * The field stays null when the one-argument constructor is used and setBundle is never
     * called, so receivers must check getBundle() for null. It stores the caller's Bundle object
     * itself, not a copy.
     */
    private  Bundle bundle;

    /**
     * The tag is only passed on to BaseEvent, and the Bundle starts out null.
     */
    public DeviceManagerCommonEvent(String tag) {
        super(tag);
    }

    /**
     * A null bundle gives the same state as the one-argument constructor. A non-null bundle is
     * shared with the caller, so later changes the caller makes to it are visible to whoever holds
     * this event.
     */
    public DeviceManagerCommonEvent(String tag, Bundle bundle) {
        super(tag);
        this.bundle = bundle;
    }


    /**
     * Returns the shared Bundle, or null when no payload was set. Changes made through the
     * returned object affect every holder of this event.
     */
    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Replacing the Bundle after a sticky post changes what later sticky subscribers see, because
     * EventBus keeps this same event object rather than a snapshot of it.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void notifyEvent() {
        // A plain post reaches only subscribers already registered for this class, or for
        // BaseEvent under EventBus's default event inheritance. A subscriber that registers after
        // this call never receives the event.
        EventBus.getDefault().post(this);
    }

    @Override
    public void notifyEvent(boolean isStick) {
        // A true flag posts a sticky event. With false the event is posted normally, as in
        // notifyEvent().
        if (isStick) {
            // EventBus keeps one sticky event per class and replaces the one stored before. Since
            // every tag shares this class, a sticky post with one tag discards a stored sticky
            // event with any other tag. A subscriber that registers later with sticky enabled gets
            // only this latest event, and the event stays stored until something removes it.
            EventBus.getDefault().postSticky(this);
        } else {
            // This is the same non-sticky delivery as notifyEvent(). It leaves any sticky event
            // already stored for this class untouched.
            EventBus.getDefault().post(this);
        }
    }
}
