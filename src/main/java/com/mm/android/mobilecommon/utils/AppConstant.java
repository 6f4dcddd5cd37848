/*
 * Holds the shared constants for the mobile common module: string keys, numeric type and status
 * codes, event names and two small enums, grouped into nested interfaces by screen or feature.
 * Nothing here runs. A value matters only where other code reads it, and strings match only
 * identical text, case included, under String.equals. Every interface field, and every static
 * final field with a constant initializer, is a compile-time constant that javac copies into each
 * class using it, so a changed value takes effect there only after recompiling. Several top-level
 * fields are static but not final, so they are read at run time and cannot serve as switch case
 * labels.
 */
package com.mm.android.mobilecommon.utils;

/**
 * Has only static members and no instance state. Each group is reached as AppConstant.Group.FIELD,
 * and the two enums as AppConstant.Defence and AppConstant.ViewType.
 */
public class AppConstant {
    /**
     * A fixed cap of six history records, held as an int constant that is inlined into every class
     * that reads it.
     */
    public static final int MAX_HISTORY_RECORDS = 6;
    /**
     * Two paging origins. PAGE_START counts the first page as 1 and PAGE_START_FROM_ZERO counts it
     * as 0. Passing a page number built on one origin to code that expects the other shifts the
     * result by one whole page.
     */
    public static final int PAGE_START = 1;
    public static final int PAGE_START_FROM_ZERO = 0;
    /**
     * Two base addresses, one for production and one for testing, both without a trailing slash. A
     * path joined to either one needs its own leading slash.
     */
    public static final String MCCS_URL_ADDRESS = "https://mccs.cloud-service.example";
    public static final String MCCS_URL_ADDRESS_TEST = "https://mccs-app-testing.vendor.example";

    /**
     * Worked example with 10 records per page: page 3 counted from PAGE_START covers records 21 to
     * 30, since the offset is (3 - 1) * 10 = 20. Index 2 counted from PAGE_START_FROM_ZERO gives
     * the same offset, 2 * 10 = 20.
     */
    public static final int PER_PAGE_SIZE = 10; // 每页展示的记录条数

    /**
     * These key strings are static but not final, so any code may reassign them and readers see
     * the current value. DEVICE_SN ("device_sn") and IntentKey.DEV_SN ("devSN") are different
     * texts, so an entry stored under one is not found under the other.
     */
    public static String DEVICE_SN = "device_sn";
    public static String BUNDLE_KEY = "BUNDLE_KEY";
    /**
     * Holds the same text as TelTeleConfigList.ACTION_INTENT_DEVICE, so the two name the same
     * entry wherever either is used as a key. ArcConstant.DEVICE ("device_arc") is a different
     * key.
     */
    public static String DEVICE = "device";
    /**
     * Device type codes run from 1 to 8 with no value repeated. They are not final, so if/else
     * chains comparing with == work, but a switch statement rejects them as case labels. Inside
     * ArcDevice the simple name ARC_TYPE resolves to that interface's String field, not to this
     * int 7.
     */
    public static int DB10_TYPE = 1;
    public static int IPC_TYPE = 2;
    public static int NVR_TYPE = 3;
    public static int HUB_TYPE = 4;
    public static int DB11_TYPE = 5;
    public static int DS11_TYPE = 6;
    public static int ARC_TYPE = 7;
    public static int ARC_CAMERA_TYPE = 8;
    /*
     *防区联动
     */
    public static final int GATE_DETECTOR = 1;
    /*
     *门禁联动
     */
    public static final int GATE_AREA = 1;
    /**
     * Authority names are exact, case-sensitive strings, so "MHardisk" and "mhardisk" do not
     * match.
     */
    public static final String AUTHORITY_STORE_CONFIG = "AuthStoreCfg";//云存储配置
    public static final String AUTHORITY_HARDISK = "MHardisk";
    /**
     * Two account-type codes, 0 and 1. An int outside this pair matches neither constant.
     */
    public static final int USER_TYPE_EASY4IP=0;
    public static final int USER_TYPE_FACEBOOK=1;

    public static final String ACTIVITY_TYPE = "activity_type";
    /**
     * A fixed id of 2001. If it is used with Android's NotificationManager, posting again under
     * the same id replaces the earlier notification rather than adding a second one.
     */
    public static final int ALARM_NOTIFY_ID=2001;
    /**
     * Static but not final, like the keys above, so its value is read at run time rather than
     * inlined.
     */
    public static String CLOUD_UPGRADE="cloud_upgrade";
    /**
     * Push type names compare as exact text. "VideoMotion" begins with a capital letter while
     * "motionDetect" does not, so a case-insensitive comparison would accept inputs that equals
     * rejects.
     */
    public static final String PUSH_TYPE_MOTION_DETECT = "motionDetect";
    public static final String PUSH_TYPE_VIDEO_MOTION = "VideoMotion";
    public static final String PUSH_TYPE_ALARM_LOCAL = "alarmLocal";
    public static final String PUSH_TYPE_ALARM_PIR = "alarmPIR";
    /**
     * The text of this type is "headerDetect". Only that exact string matches it.
     */
    public static final String PUSH_TYPE_HUMAN_DETECT = "headerDetect";

    public static final String SAVE_LOG_SAME_ONE_DAY = "save_log_same_one_day";
    public static final String PUSH_TYPE_MOBILE_DETECT = "mobileDetect";

    /**
     * A static nested class, not an interface, so it could be instantiated. It holds only one key,
     * which is a compile-time constant.
     */
    public static class APPHomeFragment {
        // save HomeFragement
        // dataList
        public static final String DEVICES_LIST = "DEVICES_LIST";

    }


    /*
     * get intents key value.
     */
    public interface IntentKey {



        /**
         * Every field in an interface is implicitly public static final. The explicit modifiers in
         * this group therefore change nothing, and these keys behave the same as the modifier-less
         * fields in the interfaces further down.
         */
        public static final String IS_FROM_PLAY = "isFromPlay";
        public static final String DEV_SN = "devSN";
        public static final String CHANNEL_NUM = "channelNum";
        public static final String DEVICE_VERSION = "deviecVersion";
        /**
         * 查看大图
         */
        public static final String IS_LOCAL_PIC = "isLocalPic";


        /**
         * Flag and message keys for login and registration screens. Only the string text has to
         * agree between the code that writes an entry and the code that reads it.
         */
        public static final String IS_FIRST_LOGIN = "isFirstLogin";
        public static final String IS_REGISTER = "isRegister";
        public static final String LOGOUT_MSG = "logoutMsg";
        /**
         * Separate keys for the upgrade state and the upgrade percentage, so both values can be
         * carried together without overwriting each other.
         */
        public static final String UPGREDE_STATUS = "upgradeStatus";
        public static final String UPGREDE_PERCENT = "upgradePercent";
        /**
         * The key texts mix camelCase ("serviceAddressInfo") and underscores
         * ("must_register_dcloud"). Each must be copied exactly, since "LoginStyle" and
         * "loginStyle" are distinct keys.
         */
        public static final String SERVICE_ADDRESS_INFO = "serviceAddressInfo";
        public static final String LOGIN_STYLE = "LoginStyle";
        public static final String MUST_REGISTER_DCLOUD = "must_register_dcloud";
        public static final String IS_GO_REGISTER = "is_go_register";
    }

    public interface Play {

        /**
         * A single mode value of 1, with no other mode constant in this group.
         */
        public static final int OPEN_ENCRYPT_MODE = 1;
    }

    //回放本地录像查询上限
    public interface PlayBack {
        /**
         * The count 30 and the range text "1-30" state the same limit twice. Raising the count to
         * 50 without editing the string would leave the range still ending at 30.
         */
        public static final int DEVICE_RECORDS_ONECE_MAX_QUERY_NUM = 30;
        public static final String DEVICE_RECORDS_ONECE_MAX_QUERY_RANGE = "1-30";
    }

    public interface CCTVMain {
        /**
         * Two distinct tag texts. Under FragmentManager.findFragmentByTag, each tag finds only the
         * fragment that was added with that same text.
         */
        public static final String GUIDE_VIDEO_DIALOG_TAG = "GuideVideoDialog";
        public static final String UPDATE_PLATFORM_DIALOG_TAG = "UpdatePlatformDialog";
        /**
         * Three platform-update marks: 1 here, and 2 and 3 below. The values are distinct ints, so
         * each can be told apart by ==.
         */
        public static final int UPDATE_PLATFORM_MARK = 1;
        /**
         * Opaque code strings that match only their full exact text. They differ from each other
         * and from NORMAL_LOGIN_ACCOUNT_CODE ("normal").
         */
        public static final String FORCE_LOGIN_ACCOUNT_CODE = "202111031QD";
        public static final String WISH_LOGIN_ACCOUNT_CODE = "202111032TG";
        public static final String NORMAL_LOGIN_ACCOUNT_CODE = "normal";
        public static final int UPDATE_PLATFORM_MARK_FORCE = 2;
        public static final int UPDATE_PLATFORM_MARK_FORCE_FORCE = 3;
        /**
         * Another opaque code, matched as a whole string like the login codes above.
         */
        public static final String FORCE_ADD_PAAS_DEVICE_CODE = "202106301ADBS";
    }

    /**
     * SCHEDULE相关的Key值
     */
    public interface ScheduleTime {
        // 一共有几段
        public static final String JUDGE_LESS_THAN_MAX_NUM = "judge_less_than_max_num";
        // 布防区间
        public static final String TIME_SECTION_INFO = "time_section_info";
        // 布防时间
        public static final String ALL_DETECT_TIME_MAP = "all_detect_time_map";
        // 一周之内总共设置了几个时间段（全部）
        public static final String ALL_DETECT_TIME_NUM = "all_detect_time_num";
        // 是否需要点击加号新增一条(第一次进来需要，若是从其他布防时间跳转进来，不需要新增)
        public static final String ADD_NEW_ITEM = "add_new_item";

        /**
         * Keys for the schedule editor. The value texts are lowercase with underscores and must
         * stay identical wherever an entry is written or read.
         */
        public static final String WEEK_POSITION = "week_position";

        public static final String MORE_TYPE_KEEP_WEEK = "more_type_keep_week";

        /**
         * The key text "max_num" differs from "judge_less_than_max_num", so the two entries are
         * independent.
         */
        public static final  String MAX_NUM = "max_num";
    }

    /**
     * 电话电视墙布撤防天秤报警时回传post消息定义value
     */
    public interface TelTeleConfigList {
        /**
         * Holds "device", the same text as the top-level DEVICE key.
         */
        public static final String ACTION_INTENT_DEVICE = "device";
        /**
         * Type strings are exact text. This one ends in a capital "Info" while its neighbours are
         * all lowercase, so a lowercase version of it does not match.
         */
        public static final String TYPE_MOTION_INFO = "type_motion_info";
        public static final String TYPE_BLIND_INFO = "type_blind_Info";
        public static final String TYPE_NET_ALARM = "type_net_alarm";
        public static final String TYPE_MOTION_ALARM = "type_motion_alarm";
        public static final String TYPE_ALARM_BOX = "type_alarm_box";
        public static final String TYPE_ALARM_BOX_IN = "type_alarm_box_in";
        public static final String TYPE_IPC_OUT_SIDE_ALARM = "type_ipc_out_side_alarm";
        public static final String TYPE_IPC_OUT_LINE_ALARM = "type_ipc_out_line_alarm";
        public static final String TYPE_LIGHT_CONFIG = "type_light_config";
        /**
         * Eleven distinct type strings in this group. No two share a value, so each can identify
         * one kind of message.
         */
        public static final String TYPE_LINKAGE_TIME_SECTION = "type_linkage_time_section";
    }

    /**
     * 静默密码
     */
    public interface PwdResetTool {
        /**
         * Two key names in mixed case with no separators. Both differ from every other key in this
         * file.
         */
        public static final String DEVICE_RELATE_CODE = "DeviceRelateCode";
        public static final String DEVICE_RELATE_ENCRYPT_INFO = "DeviceRelateEncryptInfo";
    }

    /**
     * 启动默认显示类型
     */
    public interface StartDefaultViewSetting {
        /**
         * Five distinct default-view names. Any stored selection matches only one of these exact
         * texts.
         */
        public static final String DEFAULT_VIEW_HOME = "default_view_home";
        public static final String DEFAULT_VIEW_PREVIEW = "default_view_preview";
        public static final String DEFAULT_VIEW_ALARM = "default_view_alarm";
        public static final String DEFAULT_VIEW_DOOR = "default_view_door";
        public static final String DEFAULT_VIEW_DOOR_ACCESS = "default_view_door_access";

        /**
         * A separate key under which a chosen view name can be returned. It is distinct from all
         * five view-name values, so it never collides with them.
         */
        public static final String DEFAULT_VIEW_ACTIVITY_RESULT_DEFAULT_VIEW_NAME = "default_view_activity_result_default_view_name";
    }

    /**
     * app首页设备搜索
     */

    public interface HomeDeviceSearch {
        /**
         * Search result kinds 1, 2 and -1. The channel kind is negative, so it stays distinct from
         * both positive kinds.
         */
        public static final int SEARCh_RESULT_DEVICE = 1;
        public static final int SEARCh_RESULT_HISTORY = 2;
        public static final int SEARCh_RESULT_CHANNEL = -1;
    }

    public interface ArcDevice {
        /**
         * This String ARC_TYPE hides the outer int AppConstant.ARC_TYPE for code written inside
         * this interface. Elsewhere, the qualified name decides which one is used.
         */
        public static final String ARC_TYPE = "arc_type";
        /**
         * The ADD_DETECTOR_TYPE_ and ALARM_PART_TYPE_ families share most of their texts, such as
         * "DoubleMethod" and "Relay", but not all of them. Mapping one family to the other by
         * value is therefore not always the identity.
         */
        public static final String ADD_DETECTOR_TYPE_ALARMBELL = "AlarmBell";
        public static final String ADD_DETECTOR_TYPE_DUAL = "DoubleMethod";
        public static final String ADD_DETECTOR_TYPE_PIRCAM = "PIRCam";
        /**
         * Passive infrared is "Defence" in the add-detector family but "PassiveInfrared" in the
         * alarm-part family below. A value from one never equals the other.
         */
        public static final String ADD_DETECTOR_TYPE_PASSIVEINFRARED = "Defence";
        /**
         * "Magnetomer" appears only in the add-detector family. The alarm-part family's door
         * sensor uses "DoorMagnetism" instead.
         */
        public static final String ADD_DETECTOR_TYPE_MAGNETOMER = "Magnetomer";
        public static final String ADD_DETECTOR_TYPE_CURTAIN = "Curtain";
        public static final String ADD_DETECTOR_TYPE_DOORMAGNETISM_PRO = "ShockSensor";
        public static final String ADD_DETECTOR_TYPE_KEYPAD = "LEDKeypad";
        public static final String ADD_DETECTOR_TYPE_REPEATER = "ProRepeater";
        public static final String ADD_DETECTOR_TYPE_RELAY = "Relay";
        public static final String ADD_DETECTOR_TYPE_SINGLECHANNEL_PRO = "SingleChannel";
        public static final String ADD_DETECTOR_TYPE_SINGLECHANNEL = "SingleChannel";
        public static final String ADD_DETECTOR_TYPE_REMOTECONTROL = "RemoteControl";
        public static final String ADD_DETECTOR_TYPE_SMOKE = "Smoke";
        public static final String ADD_DETECTOR_TYPE_GLASSBREAK = "GlassBreak";
        public static final String ADD_DETECTOR_TYPE_WIN2PIR = "Curtain";
        public static final String ADD_DETECTOR_TYPE_SINGLECHECKBUTTON = "UrgencyButton";
        public static final String ADD_DETECTOR_TYPE_WATER = "WaterSensor";
        public static final String ADD_DETECTOR_TYPE_WALLSWITCH = "WallSwitch";
        public static final String ADD_DETECTOR_TYPE_SMART_SWITCH = "Socket";
        /**
         * The wireless part type holds the text "SingleChannel", the same as
         * ADD_DETECTOR_TYPE_SINGLECHANNEL and ArcExternal.SINGLECHANNEL.
         */
        public static final String ALARM_PART_TYPE_WIRELESS = "SingleChannel";
        public static final String ALARM_PART_TYPE_DUAL = "DoubleMethod";
        public static final String ALARM_PART_TYPE_PASSIVEINFRARED = "PassiveInfrared";
        public static final String ALARM_PART_TYPE_REMOTECONTROL = "RemoteControl";
        public static final String ALARM_PART_TYPE_RELAY = "Relay";
        public static final String ALARM_PART_TYPE_SINGLECHECKBUTTON = "UrgencyButton";
        public static final String ALARM_PART_TYPE_KEYPAD = "LEDKeypad";
        /**
         * This constant's text is "AlarmBell", the same value as ADD_DETECTOR_TYPE_ALARMBELL.
         */
        public static final String ALARM_PART_TYPE_MobileSensor = "AlarmBell";
        public static final String ALARM_PART_TYPE_SMOKE = "Smoke";
        public static final String ALARM_PART_TYPE_CURTAIN = "Curtain";
        public static final String ALARM_PART_TYPE_GLASSBREAK = "GlassBreak";
        public static final String ALARM_PART_TYPE_DOORMAGNETISM = "DoorMagnetism";
        public static final String ALARM_PART_TYPE_PIRCAM = "PIRCam";
        public static final String ALARM_PART_TYPE_REPEATER = "ProRepeater";
        public static final String ALARM_PART_TYPE_DOORMAGNETISM_PRO = "ShockSensor";
        public static final String ALARM_PART_TYPE_WATER = "WaterSensor";
        public static final String ALARM_PART_TYPE_WALLSWITCH = "WallSwitch";
        public static final String ALARM_PART_TYPE_SMART_SWITCH = "Socket";
        /**
         * Part model strings. Every model here except ARC_PART_MODEL_SMOKE ends in "-W2", so a
         * suffix test on "-W2" would not match the smoke model.
         */
        public static final String ARC_PART_MODEL_SINGLECHANNEL = "ARM310-W2";
        public static final String ARC_PART_MODEL_DUAL = "ARD2231-W2";
        public static final String ARC_PART_MODEL_PASSIVEINFRARED = "ARD1233-W2";
        public static final String ARC_PART_MODEL_REMOTECONTROL = "ARA24-W2";
        public static final String ARC_PART_MODEL_RELAY = "ARM7011-W2";
        public static final String ARC_PART_MODEL_SINGLECHECKBUTTON = "ARD821-W2";
        /**
         * The single and double check-button models differ by one digit ("ARD821-W2" and
         * "ARD822-W2"), so they can only be told apart by full string comparison.
         */
        public static final String ARC_PART_MODEL_DOUBLECHECKBUTTON = "ARD822-W2";
        public static final String ARC_PART_MODEL_KEYPAD = "ARK30T-W2";
        public static final String ARC_PART_MODEL_ALARMBELL = "ARA12-W2";
        public static final String ARC_PART_MODEL_OUTALARMBELL = "ARA13-W2";
        public static final String ARC_PART_MODEL_SINGLECHANNEL_PRO = "ARM320-W2";
        public static final String ARC_PART_MODEL_DOORMAGNETISM = "ARD323-W2";
        public static final String ARC_PART_MODEL_PIRCAM = "ARD1731-W2";
        public static final String ARC_PART_MODEL_DOORMAGNETISM_PRO = "ARD324-W2";
        public static final String ARC_PART_MODEL_GLASSBREAK = "ARD512-W2";
        public static final String ARC_PART_MODEL_REPEATER = "ARA43-W2";
        public static final String ARC_PART_MODEL_SMOKE = "HY-SA21A";
        public static final String ARC_PART_MODEL_WATER = "ARD912-W2";
        public static final String ARC_PART_MODEL_WALLSWITCH = "ARM7012-W2";
        public static final String ARC_PART_MODEL_CURTAIN = "ARO-CURTAIN-W2";
        public static final String ARC_PART_MODEL_WIN2PIR = "ARO-WIN2PIR-W2";
        public static final String ARC_PART_MODEL_SMART_SWITCH = "DHI-ICS1-W2";
        /**
         * Keys and state texts for part screens. DOOR_STATUS_ON is the lowercase "on" and
         * CONNECT_STATUS is the capitalised "Connect", and equals respects that case.
         */
        public static final String ALARM_PART_SHORT_ADDR = "alarmPartShortAddr";
        public static final String ARC_PART_WIFI_PRIORITY = "arc_part_wifi_priority";
        public static final String DOOR_STATUS_ON = "on";
        public static final String ARC_HOME_DEVICE_NAME = "deviceName";
        public static final String ARC_HOME_ALL_DEFENCE_SHOW = "allDefenceShow";
        public static final String CONNECT_STATUS = "Connect";
        public static final String ARC_ALARM_SINGLE_CHECK = "alarm_single_check";
        /**
         * The code for adding a detector is 1. The same int 1 also appears as several other TYPE_
         * values below.
         */
        public static final int TYPE_ADD_DETECTOR = 1;
        /**
         * The three hub models share the prefix "ARC3000H-" and differ only in the text after it.
         * A startsWith check on that prefix matches all three, so only the full text identifies a
         * model.
         */
        public static final String DEVICE_4G = "ARC3000H-FW2";
        public static final String DEVICE_WIFI = "ARC3000H-W2";
        public static final String DEVICE_2G = "ARC3000H-GW2";
        /**
         * Authority names are capitalised words, and "Sensitivity" is the text used for a detector
         * test.
         */
        public static final String ARC_AUTHORITY_DISARM = "Disarm";
        public static final String ARC_AUTHORITY_ARM = "Arm";
        public static final String ARC_DETECTOR_TEST = "Sensitivity";
        /**
         * The TYPE_ ints reuse small values across unrelated groups. TYPE_CONNECTED_WIFI and
         * TYPE_INPUT are both 2, and TYPE_WIFI_PRIORITY, TYPE_KEYBOARD_BRIGHT and TYPE_LOCK_NUMBER
         * are all 1. A value is meaningful only together with the screen or field it belongs to.
         */
        public static final int TYPE_CONNECTED_WIFI = 2;
        public static final int TYPE_ALARM = 3;
        public static final int TYPE_INPUT = 2;
        public static final int TYPE_WIFI_PRIORITY = 1;
        public static final int TYPE_KEYBOARD_BRIGHT = 1;
        /**
         * Keyboard brightness and volume are 1 and 2, the same pair of values as lock number and
         * lock time below.
         */
        public static final int TYPE_KEYBOARD_VOLUME = 2;
        public static final int TYPE_LOCK_NUMBER = 1;
        public static final int TYPE_LOCK_TIME = 2;
        /**
         * Extra keys for ARC screens. The texts mix styles such as "Arc_User_Bean" and
         * "fromAreaDetail", and each must be reproduced exactly.
         */
        public static final String ARC_USER_BEAN = "Arc_User_Bean";
        public static final String FROM_ARC_EDIT_USER = "from_arc_edit_user";
        public static final String FROM_ARC_HOME = "from_arc_home";
        public static final String FROM_AREA_DETAIL = "fromAreaDetail";
        public static final String CREATE_NEW_AREA = "create_new_area";
        public static final String AREA_NAME = "areaName";
        public static final String ARC_AREA = "arcArea";
        public static final String ARC_TARGET_AREA = "arcTargetArea";
        public static final String ALL_AREA_DATAS = "allAreaDatas";
        public static final String ARC_CARD_BEAN = "Arc_Card_Bean";
        public static final String ARC_AUTHORITY_STATUS_LIST = "Arc_AuthorityStatusList";
        public static final String ARC_AREA_ROOM_LIST = "Arc_AreaRoomList";
        /**
         * Differs from ARC_AREA_ROOM_LIST only by the trailing "2", so the two entries are stored
         * separately.
         */
        public static final String ARC_AREA_ROOM_LIST2 = "Arc_AreaRoomList2";
        /**
         * Three message category texts. Each is a capitalised plural word, distinct from the
         * others.
         */
        public static final String ARC_MSG_ALARM_EVENT = "AlarmEvents";
        public static final String ARC_MSG_ERROR_EVENT = "SystemEvents";
        public static final String ARC_MSG_OPERATE_EVENT = "OperationEvents";
        /**
         * Area mode texts are case-sensitive. "D" and "T" are uppercase single letters, while "p1"
         * starts lowercase, so "P1" matches none of them.
         */
        public static final String ARC_AREA_MODE_QUERY = "Query";
        public static final String ARC_AREA_MODE_CANCEL = "Cancel";
        public static final String ARC_AREA_MODE_DELAY = "Delayed";
        public static final String ARC_AREA_MODE_IMD = "Immediate";
        public static final String ARC_AREA_MODE_D = "D";
        public static final String ARC_AREA_MODE_T = "T";
        public static final String ARC_AREA_MODE_P1 = "p1";
        /**
         * The setting results exist as three strings, and the four int codes below (0 to 3) form a
         * separate set. Nothing here maps one set onto the other.
         */
        public static final String ARC_AREA_MODE_SETTING_SUC = "Successed";
        public static final String ARC_AREA_MODE_SETTING_FAL = "Failed";
        public static final String ARC_AREA_MODE_SETTING_DELAY = "Delaying";
        /**
         * Result codes 0 to 3, each distinct. SET_MODE_TROU (1) has no string counterpart among
         * the results above.
         */
        public static final int SET_MODE_SUCCESS = 0;
        public static final int SET_MODE_TROU = 1;
        public static final int SET_MODE_DELAY = 2;
        public static final int SET_MODE_FAILED = 3;
        /**
         * Two profile names, "Auto" and "Force", matched as exact text.
         */
        public static final String ARC_AREA_PROFILE_AUTO = "Auto";
        public static final String ARC_AREA_PROFILE_FORCE = "Force";
        /**
         * Area name texts in mixed case. "Frontdoor" keeps its lowercase "d", so "FrontDoor" does
         * not match.
         */
        public static final String ARC_AREA_BASEMENT = "Basement";
        public static final String ARC_AREA_GARAGE = "Garage";
        public static final String ARC_AREA_LIVING_ROOM = "LivingRoom";
        public static final String ARC_AREA_KITCHEN = "Kitchen";
        public static final String ARC_AREA_FRONT_DOOR = "Frontdoor";
        /**
         * Part status 0, 1 and 2, where 0 means unknown. In ArcPartOutAlarmPage, unknown external
         * power status is 2 instead, so the two unknown codes differ.
         */
        public static final int ALARM_PART_STATUS_UNKNOW = 0;
        public static final int ALARM_PART_STATUS_OFFLINE = 1;
        public static final int ALARM_PART_STATUS_ONLINE = 2;
        /**
         * Online state is the string "true", not a boolean. A String comparison is needed, and
         * Boolean.parseBoolean of this text returns true.
         */
        public static final String ARC_DEVICE_ONLINE = "true";

        /**
         * "SignalStrength" and "slip_test" are the exact texts for the two checks. They differ in
         * case style, so neither can be derived from the other.
         */
        public static final String ARC_SINGLE_INTENSITY_CHECK = "SignalStrength";
        public static final String ARC_SLIP_CHECK = "slip_test";



        /**
         * A cap of 32 areas. A check written as size < 32 still allows one more area when 31
         * exist, and refuses the 33rd.
         */
        public static final int ARC_AREA_MAX_NUM = 32;


        /**
         * External tamper type is the int 4, distinct from the 1 to 3 values used in the TYPE_
         * groups above.
         */
        public static final int EXTERNAL_TAMPER_TYPE = 4;
        /**
         * Keys for part settings, all lowercase with underscores and each with a unique text.
         */
        public static final String ARC_PART_LAUNCH_POWER = "arc_part_launch_power";
        public static final String ARC_PART_BEEP_VOICE = "arc_part_beep_voice";
        public static final String ARC_PART_ALARM_TYPE = "arc_part_alarm_type";
        public static final String ARC_PART_EXTERNAL_INPUT_TYPE = "arc_part_external_input_type";
        public static final String ARC_PART_EXTERNAL_DETECTOR_TYPE = "arc_part_external_detector_type";
        public static final String ARC_PART_EXTERNAL_TAMPER = "arc_part_external_tamper";

    }

    /**
     * Fields written without modifiers are still public static final, because they are declared in
     * an interface.
     */
    public interface ArcPartOutAlarmPage{
        /**
         * Enable settings are the strings "0", "1" and "2", not ints. Comparing an int against
         * them needs Integer.parseInt or String.valueOf first, for example parseInt("2") == 2.
         */
        String ENABLE_CONFIG_OPEN = "0";
        String ENABLE_CONFIG_EXCLUDE_DISMANTLE = "1";
        String ENABLE_CONFIG_CLOSE = "2";
        /**
         * Beep volume rises with the value, from 1 for low to 3 for high.
         */
        int BEEP_VOLUME_LOW = 1;
        int BEEP_VOLUME_MID = 2;
        int BEEP_VOLUME_HIGH = 3;
        /**
         * Signal levels are 0 for auto, 1 for low and 3 for high. There is no constant here for
         * the value 2.
         */
        int RSSI_AUTO = 0;
        int RSSI_LOW = 1;
        int RSSI_HIGH = 3;
        /**
         * Three distinct Wi-Fi priority values, 1 to 3.
         */
        int WIFI_PRIORITY_PRIMARY = 1;
        int WIFI_PRIORITY_SECONDARY = 2;
        int WIFI_PRIORITY_ONLY = 3;

        /**
         * The external power switch is 0 when closed and 1 when open.
         */
        int EXTERNAL_POWER_SWITCH_CLOSE = 0;
        int EXTERNAL_POWER_SWITCH_OPEN = 1;

        /**
         * External power status is 0 when disconnected, 1 when connected and 2 when unknown.
         */
        int EXTERNAL_POWER_STATUS_DISCONNECT = 0;
        int EXTERNAL_POWER_STATUS_CONNECT = 1;
        int EXTERNAL_POWER_STATUS_UNKNOW = 2;

    }

    public interface ArcPartSingleButton{
        /**
         * Two operation modes, "Control" and "Panic", matched as exact text.
         */
        String OPERATION_MODE_CONTROL = "Control";
        String OPERATION_MODE_PANIC = "Panic";
    }

    public interface ArcExternal {
        /**
         * Mixed key and value texts. Most are capitalised words, while several setting keys are
         * lowercase with underscores. SINGLECHANNEL and DOORMAGNETISM share their text with
         * ArcDevice constants.
         */
        String KEY_SWITCH = "Keyswitch";
        String SINGLECHANNEL = "SingleChannel";
        String SENSOR = "Sensor";
        String ARMED_OUT = "ArmedOut";
        String ARMING_AT_HOME = "ArmingAtHome";
        String CONTROL_AREANUM = "ControlAreaNum";
        String CONTROL_TYPE = "ControlType";
        String ALARM_TYPE = "alarm_type";
        String DOORMAGNETISM = "DoorMagnetism";
        String CONTROL_MODE = "ControlMode";
        String TAMPER = "Tamper";
        String SHOW_PULSES = "show_pulses";
        String EXTERNAL_SETTING = "external_setting";
        String EXTERNAL_NUM = "external_num";
        String EXTERNAL_AREA = "external_area";
        String EXTERNAL_INPUT_TYPE = "external_input_type";
        String EXTERNAL_DETECTOR_TYPE = "external_detector_type";
        String EXTERNAL_DETECTOR_TYPE_SELECT = "external_detector_type_select";
        String EXTERNAL_FLUTTER_SETTING = "external_flutter_setting";
        String CONTROL_AUTHORITY = "control_authority";
    }

    public interface ArcPartParam {
        /**
         * Parameter texts. "NO" and "NC" are uppercase, while the rest are capitalised words.
         * "Sensor" and "Tamper" equal ArcExternal.SENSOR and ArcExternal.TAMPER.
         */
        String SENSOR = "Sensor";
        String ZONE = "Zone";
        String PULSE = "Pulse";
        String DEVICE = "Device";
        String NO = "NO";
        String NC = "NC";
        String INTRUSION = "Intrusion";
        String PANIC = "Panic";
        String MEDICAL = "Medical";
        String FIRE = "Fire";
        String GAS = "Gas";
        String TAMPER = "Tamper";
        String WATERLEAKAGE = "WaterLeakage";
    }

    public interface ArcConstant {
        /**
         * "device_arc" differs from the top-level DEVICE key ("device"), so entries stored under
         * the two keys stay separate.
         */
        String DEVICE = "device_arc";
        String DEFENCE = "defence";
        String SIM_CARD = "SIMCard";
        String WIFI = "Wifi";
        String LAN = "LAN";
    }

    /**
     * Ordinals follow declaration order: defence is 0, unDefence is 1 and unKnown is 2. Reordering
     * the constants changes ordinal() and compareTo results, and name() returns these exact
     * identifiers.
     */
    public enum Defence {
        defence,
        unDefence,
        unKnown
    }

    /**
     * playback has ordinal 0 and preview has ordinal 1. valueOf accepts only these lowercase
     * names.
     */
    public enum ViewType {
        playback,
        preview
    }

    public interface DevelopMode {
        /**
         * Five environment names, each a distinct string. Only their text matters to code that
         * stores or compares a selection.
         */
        String DEBUG_DCLOUD_DEV_ENV = "Debug_Dcloud_Dev_Env"; // dcloud开发环境
        String DEBUG_DCLOUD_TEST_ENV = "Debug_Dcloud_Test_Env"; // dcloud测试环境
        String DEBUG_DCLOUD_ONLINE_ENV = "Debug_Dcloud_Online_Env"; // dcloud正式环境
        String DEBUG_DCLOUD_E2E_ENV = "Debug_Dcloud_E2E_Env"; // dcloud E2E环境
        String DEBUG_P2P_ONLINE_ENV = "Debug_P2P_Online_Env"; // p2p正式环境

    }

    /**
     * Event name strings. Identifiers can be renamed freely, but changing a string value produces
     * a different event name from the one recorded before.
     */
    public interface FlurryKey {
        //DCloudOSD
        String PREVIEW_CLICK_PLAYBACK = "previewClickPlayback";     //预览界面点击回放
        String PREVIEW_FULL_SCREEN = "previewFullScreen";           //预览全屏界面
        String PREVIEW_SWITCH_HD = "previewSwitchHD";               //预览界面切换超清
        String PREVIEW_SWITCH_SD = "previewSwitchSD";                  //预览界面切换高清
        String PREVIEW_VIDEO_RECORD = "previewVideoRecord";             //预览启动录像
        String PREVIEW_CAPTURE = "previewCapture";                   //预览抓拍图片
        String PREVIEW_PTZ_CLICK = "previewPTZClick";                //预览点击PTZ操作
        String PREVIEW_INTERCOM = "previewIntercom";                 //预览点击启动对讲
        String PREVIEW_CLICK_REFRESH = "previewClickRefresh";        //预览刷新
        String PREVIEW_SWITCH_SCREEN = "previewSwitchScreen";        //预览切换单双画面
        String PREVIEW_OPERATION_PTZ = "previewOperatePTZ";        //预览PTZ操作数
        String PREVIEW_CLICK_BACK = "previewClickBack";               //预览点击返回按钮
        String PREVIEW_CLICK_SETUP = "previewClickSetup";            //预览点击设置按钮
        String PREVIEW_CLICK_AUDIO = "previewClickAudio";            //预览开启音频
        String PREVIEW_CLICK_PLAY_PAUSE_BTN = "previewClickPlayPauseBtn";            //预览播放 暂停按钮

        //DCloudDemo
        String LOGIN_FACEBOOK_CLICK = "loginClickFacebook";     //登陆界面点击fb按钮
        /**
         * The field names and their string texts do not always line up. For example,
         * REGISTER_CODE_DYRATION holds "registerCodeDuration", and the string is what callers
         * receive.
         */
        String LOGIN_PWD_VISIBLE_CLICK = "loginClickPwdVisible";     //登陆密码可见点击次数
        String REGISTER_REGISTER_CLICK = "registerClick";     //注册点击注册按钮次数
        String REGISTER_LOGIN_CLICK = "registerClickLogin";     //注册界面点击登陆按钮
        String REGISTER_BACK_CLICK = "registerClickBack";     //注册界面点击返回回退
        String REGISTER_CODE_RESEND_CLICK = "registerClickCodeResend";     //注册界面邮箱验证码重新发送
        String REGISTER_PWD_DURATION = "registerPwdDuration";     //注册界面密码输入时长
        String REGISTER_CODE_DYRATION = "registerCodeDuration";     //注册界面邮箱验证码输入时长
        String REGISTER_EMAIL_DURATION = "registerEmailDuration";     //邮箱验证码发送到用户输入的时长
        /**
         * FORGET_FORGETPWD_CLICK holds the text "forgetClickPwdClick".
         */
        String FORGET_FORGETPWD_CLICK = "forgetClickPwdClick";                //忘记密码界面点击忘记密码
        String FORGET_LOGIN_CLICK = "forgetClickLogin";                  //忘记密码界面点击登录
        String FORGET_BACK_CLICK = "forgetClickBack";                      //忘记密码界面点击返回回退
        String FORGET_CODE_RESEND_CLICK = "forgetClickCodeResend";        //忘记密码界面邮箱验证码重新发送
        String FORGET_PWD_DURATION = "forgetPwdDuration";                  //新密码输入时长
        String FORGET_ACCOUT_DURATION = "forgetAccountDuration";          //忘记密码界面账号输入时长
        String FORGET_CODE_DURATION = "forgetCodeDuration";                //忘记密码界面邮箱验证码输入时长

        /**
         * Device-settings events all begin with "devSetting", so this shared prefix groups them.
         */
        String DEV_SETTING_CLEAR_REGION = "devSettingClearRegion";     //设置界面清除区域
        String DEV_SETTING_SETUP_REGION = "devSettingSetupRegion";     //设置界面设置区域
        String DEV_SETTING_PIC_ROTATION = "devSettingPicRotation";     //设置界面图像翻转
        String DEV_SETTING_OPEN_SUMMER_TIME = "devSettingOpenDaylightSaveTime";     //设置界面开启夏令时
        String DEV_SETTING_SUMMER_TIME_PERIOD = "devSettingSetDaylightSaveTime";     //设置界面夏令时周期
        String DEV_SETTING_ALARM_LOCAL = "devSettingClickAlarmLocal";     //设置界面报警联动
        String DEV_SETTING_DELETE_DEV = "devSettingDeleteDev";     //设置界面删除设备
        String DEV_SETTING_OPEN_LOCAL_STORAGE = "devSettingOpenDevLocalStorage";     //设置界面开启设备本地存储
        String DEV_SETTING_OPEN_CLOUD_STORE_NOPWD = "devSettingOpenCloudStoragyNoPwd";     //设置界面无密码开启云存储
        String DEV_SETTING_CLOSE_CLOUD_STORE_NOPWD = "devSettingCloseCloudStoragyNoPwd";     //设置界面无密码关闭云存储
        String DEV_SETTING_SAVE_CLOUD_STORAGE_PWD = "devSettingSaveCloudStoragyPwd";     //设置界面保存云存储密码
        String DEV_SETTING_FORMAT_LOCAL_STORAGE = "devSettingFormatDevLocalStorary";     //设置界面格式化设备本地存储
        String DEV_SETTING_ADD_SHARE_USER = "devSettingAddSharingUser";     //设置界面添加共享用户
        String DEV_SETTING_CHECK_CLOUD_STORAGE = "devSettingCheckCloudStorage";     //设置界面查看云存储
        String DEV_SETTING_SAVE_DEV_NEW_WIFI = "devSettingSaveDevNewWIFI";     //设置界面将新WiFi设备
        String DEV_SETTING_DELETE_SAHRE_USER = "devSettingDeleteSharingUser";     //设置界面删除共享用户
        String DEV_SETTING_SET_COVER_ALBUM = "devSettingSetCoverAlbum";     //设置界面设置封面相册
        String DEV_SETTING_SET_CHANNEL_NAME = "devSettingSetChannelName";     //设置界面设置通道名称
        String DEV_SETTING_SET_TIME_ZONE = "devSettingSetTimezone";     //设置界面设置时区
        String DEV_SETTING_SET_DEV_NAME = "devSettingSetDevName";     //设置界面设置设备名称
        String DEV_SETTING_SET_DEV_NEW_PWD = "devSettingSetDevNewPwd";     //设置界面修改设备密码
        String DEV_SETTING_DRAG_REGION = "devSettingDragRegion";     //设置界面拖动区域
        String DEV_SETTING_SET_COVER_PHOTO = "devSettingSetCoverPhotograph";     //设置界面设置封面照片
        String DEV_SETTING_DEV_UPGRADE = "devSettingClickDevUpgrade";     //设置界面设备升级

        /**
         * Add-device events all begin with "addDevice", except the reminder-cancel entry, whose
         * text differs.
         */
        String ADD_DEVICE_MANUAL_INPUT_SN = "addDeviceManualInputSN";     //添加设备手动输入SN
        String ADD_DEVICE_CONFIG_DEVICE_NET_DURATION = "addDeviceConfigDeviceNetDuration";     //配置设备网络时间(from 连接到设备热点 -> 连接到互联网页面出现，连接到http://\n页面出现时间)
        String ADD_DEVICE_SET_PHONE_WIFI = "addDeviceSetPhoneWifi";     //点击设置手机WIFI
        String ADD_DEVICE_RESET_DEVICE_WIFI = "addDeviceResetDeviceWifi";     //点击重新获取设备WIFI
        String ADD_DEVICE_NOT_SET_WIFI = "addDeviceNotSetWifi";     //暂时不需要设置WIFI
        String ADD_DEVICE_SET_DEVICE_WIFI = "addDeviceSetDeviceWifi";     //点击开始获取设备WIFI
        String ADD_DEVICE_BINDING_DURATION = "addDeviceBindingDuration";     //添加设备绑定时间
        String ADD_DEVICE_DEVICE_PWD_DURATION = "addDeviceDevicePwdDuration";     //添加设备设备密码页面输入时间
        String ADD_DEVICE_REMINDER_CONFIRM = "addDeviceReminderConfirm";     //添加设备提示框点击确定按钮
        String ADD_DEVICE_REMINDER_CANCEL = "addDeivceReminderCancel";     //添加设备提示框点击取消按钮
        String ADD_DEVICE_CANCEL_ADD = "addDeviceCancelAdd";     //添加设备以取消按钮作为结束标识
        String ADD_DEVICE_CLICK_DEFAULT_SET = "addDeviceClickDefaultSet";     //配网失败页面点击使用默认配置按钮
        String ADD_DEVICE_SET_RESERVE_EMAIL = "addDeviceSetReserveEmail";     //设置绑定邮箱
        String ADD_DEVICE_CLICK_SUMMER_TIME = "addDeviceClickSummerTime";     //添加设备设置夏令时的次数
        String ADD_DEVICE_CLOSE_TIME_ZONE_PAGE = "addDeviceCloseTimeZonePage";     //关闭时间区域页面次数
        String ADD_DEVICE_SET_TIME_ZONE = "addDeviceSetTimeZone";     //设置时间区域次数
        String ADD_DEVICE_SCAN_CODE_DURATION = "addDeviceScanCodeDuration";     //扫码时间
        String ADD_DEVICE_CLICK_LIVEPREVIEW = "addDeviceClickLivePreview";     //从添加设备入口进入到进入实时预览界面时长
        String ADD_DEVICE_CLICK_CENTER = "addDeviceClickCenter";     //添加设备点击走到云服务界面，需要把“从登陆到进入到云服务界面时间”事件拆重新统计到这里
        String ADD_DEVICE_CLICK_RIGHT_CORNER = "addDeviceClickRightCorner";     //主页面点击右上角新增按钮的次数

        /**
         * Message-centre events share the "message" prefix. Both the viewing and the timing events
         * are plain strings.
         */
        String MESSAGE_SHOW_MSG_DETAIL = "messageShowMsgDetail";     //消息中心查看消息详情
        String MESSAGE_CLICK_PREVIEW = "messageClickPreview";     //消息中心点击预览的窗口创建到显示的时长

        String MESSAGE_PULL_STREAM_TIME = "messagePullStreamTime";                      //消息中心进行预览界面功能时长(从点击成功到关闭)
        String MESSAGE_PLAYBACK_TIME = "messagePlaybackTime";                           //消息中心进行回放界面功能时长
        String MESSAGE_EDIT_READED = "messageEditReaded";                               //消息中心编辑已读点击次数
        String MESSAGE_EDIT_DELETE = "messageEditDelete";                               //消息中心编辑删除点击次数



        /**
         * Playback events share the "playback" prefix. Each text is distinct within the group.
         */
        String PLAYBACK_DEV_RECORDING = "playbackDevRecording";                       //回放界面点击设备录像
        String PLAYBACK_RECORDING = "playbackRecording";                              //回放界面点击录像
        String PLAYBACK_CALENDAR = "playbackCalendar";                                //回放日历点击次数
        String PLAYBACK_SWITCH_DATE = "playbackSwitchDate";                          //回放界面切换日期
        String PLAYBACK_REFRESH = "playbackRefresh";                                 //回放界面刷新
        String PLAYBACK_AUDIO_SWITCH = "playbackAudioSwitch";                      //回放声音开启
        String PLAYBACK_VIDEO_SWITCH = "playbackVideoSwitch";                      //回放声音关闭
        String PLAYBACK_CLICK_PROGRESS = "playbackClickProgress";        //回放点击刷新播放
        String PLAYBACK_DRAG_PROGRESS = "playbackDragProgress";        //回放拖动刷新播放
        String PLAYBACK_DRAG_RECORDING_PROGRESSING = "playbackDragRecordingProgress";    //回放进度条拖动进行到录像界面时长

        /**
         * "Me" page events share the "me" prefix. ME_LOCAL_VIDEO_CLICK holds "meClickLocalVideo",
         * with the words in a different order from its name.
         */
        String ME_ACCOUNT_EXIT = "meAccountExit";                                   //“我”界面退出账户
        String ME_CLICK_NOTICE_LIST_DETAILS = "meClickNoticeListDetails";           //我-点击公告列表详情
        String ME_CLICK_NOTICE = "meClickNotice";                                   //“我”界面通知点击次数
        String ME_FEEDBACK = "meFeedback";                                          //“我”界面意见反馈点击次数
        String ME_MESSAGE_REMIND_CLOSE = "meMessageRemindClose";                    //“我”界面关闭消息提醒次数
        String ME_EDIT_HEAD_PORTRAIT = "meEditHeadPortrait";                        //“我”界面修改头像
        String ME_MESSAGE_REMIND_OPEN = "meMessageRemindOpen";                      //“我”界面打开消息提醒次数
        String ME_USER_EXPERIENCE_OPEN = "meUserExperienceOpen";                    //“我”界面用户体验改进计划打开次数
        String ME_USER_EXPERIENCE_CLOSE = "meUserExperienceClose";                  //“我”界面用户体验改进计划关闭次数
        String ME_EDIT_NICKNAME = "meEditNickname";                                 //“我”界面编辑昵称
        String ME_EDIT_COUNTRY = "meEditCountry";                                   //“我”界面编辑地区
        String ME_LOCAL_VIDEO_CLICK = "meClickLocalVideo";                          //“我”界面点击本地录像
        String ME_LOCAL_PICTURE_CLICK = "meClickLocalPicture";                      //“我”界面点击本地图片
        String ME_LOCAL_FILE_DELETE = "meLocalFileDelete";                          //“我”界面删除本地文件
        String ME_LOCAL_FILE_SHARE = "meLocalFileShare";                            //“我”界面分享本地文件
        String ME_MODIFY_ACCOUNT_PWD = "meModifyAccountPwd";                        //修改账户密码
        String ME_LOCAL_ALL_SELECT = "meLocalFileAllSelect";                        //“我”界面编辑选中全部点击次数
        String ME_MESSAGE_REMIND_PERIOD = "meMessageRemindPeriod";                  //“我”界面选择接收消息时间段


        /**
         * A single page-duration event name, distinct from every other value in this group.
         */
        String PLAY_ACTIVITY_PAGE_DURATION = "playActivityPageDuration"; //直播界面时间

    }

    public interface DeviceKeyManager {

        /**
         * Keys in camelCase. NETSDK_RESET_DEVICE_PWD_BEAN holds the text
         * "NesSDKResetDevicePwdBean" exactly.
         */
        public static final String ADD_DEVICE_KEY = "addDeviceKey";
        public static final String RESET_DEVICE_KEY = "resetDeviceKey";
        public static final String LOCAL_NETWORK_MODE = "localNetworkMode"; // 在局域网搜索设备
        public static final String NETSDK_RESET_DEVICE_PWD_BEAN = "NesSDKResetDevicePwdBean";

    }

    /**
     * 重置密码
     */
    public interface RelateDeviceList {
        /**
         * The new and the older reset keys differ ("newResetPwd" and "resetPwd"), so entries under
         * one are not seen under the other.
         */
        public static final String RESET_PWD = "newResetPwd";
        public static final String OLD_METHOD_RESET_PWD = "resetPwd";
        public static final String RELATE_DEVICE = "relateDevice";
    }

    public interface CheckTool {
        /**
         * The tool name text is identical to its field name, "TOOL_PWD_RESET".
         */
        public static final String TOOL_PWD_RESET = "TOOL_PWD_RESET";

        /**
         * Codes 100 and 101 are distinct. If they are used as Android request codes, both fit
         * within the lower 16 bits that FragmentActivity requires (at most 65535).
         */
        public static final int CAPTUER_REQUEST_RELATE_CODE = 100;
        public static final int CAPTUER_REQUEST_RESET_CODE = 101;
    }

    public interface CommonDialog {
        /**
         * Five dialog keys, each a distinct camelCase text.
         */
        public static final String COMMON_TITLE = "commonTitle";
        public static final String COMMON_TIPS = "commonTips";
        public static final String COMMON_ICON = "commonIcon";
        public static final String COMMON_LEFT_BTN_TEXT = "commonLeftBtnText";
        public static final String COMMON_RIGHT_BTN_TEXT = "commonRightBtnText";
    }

    public interface CustomRingRecord {
        /**
         * The relate-type key is "RelateType", and "reply" is one value that can be stored under
         * it.
         */
        public static final String RINGTONE_RELATE_TYPE = "RelateType";
        public static final String RINGTONE_RELATE_TYPE_REPLY = "reply";
    }

    public interface DoorQuickResponse {
        /**
         * 10000 lies well below 65535, so it fits as a 16-bit request code, and it differs from
         * the CheckTool codes 100 and 101.
         */
        public static final int REQUEST_CODE_ADD_CUSTOM_RESPONSE = 10000;
    }

    public interface HelperSearch {
        /**
         * The key text is "helperSearchKeyword".
         */
        public static final String HELPER_SEARCH_KEYWORLD = "helperSearchKeyword";
    }

    public interface WebViewURL {
        /**
         * These document paths are already percent-encoded, so encoding them again would turn each
         * % into %25 and change the path.
         */
        public static final String UPnP_HELP_URL = "https://webview.cloud-service.example/test/UPnP%E8%AF%B4%E6%98%8E.pdf";
        public static final String DDNS_HELP_URL = "https://webview.cloud-service.example/test/DDNS%E8%AF%B4%E6%98%8E.pdf";
        public static final String PSERSON_INFO_COLLECT_URL = "https://webview.cloud-service.example/test/DMSS%E4%B8%AA%E4%BA%BA%E6%94%B6%E9%9B%86%E6%B8%85%E5%8D%95.pdf";
        public static final String THIRD_PART_INFO_COLLECT_URL = "https://webview.cloud-service.example/test/DMSS%E7%AC%AC%E4%B8%89%E6%96%B9%E4%BF%A1%E6%81%AF%E5%85%B1%E4%BA%AB%E6%B8%85%E5%8D%95.pdf";
    }

    public interface WebView {
        /**
         * Three help-document keys for type, title and keyword. Each text is distinct.
         */
        public static final String WEB_HELP_DOCUMENT_TYPE = "webHelpDocumentType";
        public static final String WEB_HELP_DOCUMENT_TITLE = "webHelpDocumentTitle";
        public static final String WEB_HELP_DOCUMENT_KEYWORD = "webHelpDocumentKeyword";
    }

    public interface Finferprint {
        /**
         * Fingerprint flow event names in camelCase. Each action has its own exact text.
         */
        String GOTO_USE_PWD_LOGIN = "gotoUsePwdLogin";
        String VERIFY_FINGERPRINT = "verifyFingerprint";
        String CANCLE_VERIFY_FINGERPRINT = "cancleVerifyFingerprint";
        String TRY_AGAIN = "tryAgain";
        String CHECK_FINGERPRINT_ENROLLED = "checkFingerprintEnrolled";
        String SETTING_FINGERPRINT = "settingFingerprint";  //跳到系统设置按钮点击事件
        String NOT_OPEN_FINGERPRINT = "notOpenFingerprint";//不开启指纹登录
        String OPEN_FINGERPRINT = "openFingerprint";//开启指纹登录
        String SHOW_SETTING_ACCOUNT_TIP = "showSettingAccountTip";  //弹出设置账户提醒
        String GOTO_ACCOUNT_SAFETY = "gotoAccountSafety";  //立即设置账户提醒
        String I_KNOW = "iKnow"; //我知道了
        String CLOSE_FINGERPRINT = "closeFingerprint";//关闭指纹登录

        String UP_TO_MAXIXUM_WRONG_TIMES = "upTpMaxixumWrongTimes";//达到最大错误次数
        /**
         * Closing the dialog has its own name, "dismissDialog", separate from CLOSE_FINGERPRINT.
         */
        String DISMISS_DIALOG = "dismissDialog";//关闭dialog

    }
}
