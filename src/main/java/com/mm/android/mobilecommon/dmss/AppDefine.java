/*
 * Gathers the app's shared constants in one interface: request and result codes, keys for intent
 * extras and stored preferences, event ids, push and alarm type strings, device ability names, and
 * fixed sizes and limits. Nested interfaces and enums group related values and hold no state, so
 * callers read them directly, as in AppDefine.IntentKey.DEV_SN, without any instance and in no
 * required order. Every field is implicitly public static final and every nested type is
 * implicitly static. Most fields are compile-time constants that javac copies into each class
 * reading them, so a changed value takes effect only in classes recompiled against it. CPU_NUMS is
 * the exception: it calls Runtime.availableProcessors() when the interface is first initialized.
 */
package com.mm.android.mobilecommon.dmss;

/**
 * @ 描述： app常量总类
 */
public interface AppDefine {

    //Android下最多打开通道数
    int WINDOWCOUNT = 256;

    //Banner下方宫格内容最多数量
    int SHOW_MAX_TIPS = 8;

    /**
     * IntentCode
     */
    interface IntentCode {
        /**
         * No two int codes in IntentCode share a value. They are spread over 100–167, 200–222,
         * 300–308 and 400–403, plus 5050. A receiver that switches on the int cannot tell two
         * equal codes apart, so search the whole interface before adding one.
         */
        int PUSH_SELECT_REQUEST_CODE = 148;//推送跳转所用的页面
        int LINK_DEVICE_SELECT_REQUEST_CODE = 150;//关联设备
        int PART_DELETE_REQUEST_CODE = 152;//报警删除
        int TELRILOR_CONFIG_SOUND_REQUEST_CODE = 154;
        int ADD_DEVICE_CONFIG = 156;
        int DEVICE_SETTINGS_TIME_ZONE = 158;
        int DEVICE_SETTINGS_SUMMER_TIME = 160;
        int CLOUD_PWD_FORGET_REQUEST_CODE = 161;//云密码忘记密码
        int CLOUD_PWD_FORGET_CONFIRM_RESULT_CODE = 163;//云密码忘记密码带入验证码
        int ADD_DEVICE_TCM_PWD = 165;
        int ADD_DEVICE_DDSN_UPNP_SETTING_LOCAL = 166;
        int ADD_DEVICE_DDSN_UPNP_SETTING_CLOUD = 167;
        int DIALOG_REQUEST_CODE = 142;
        /**
         * These three hold the same strings as IntentKey.DEV_SN ("devSN"), IntentKey.DEVICE_ID
         * ("deviceId") and IntentKey.TYPE ("type"). An extra written through one interface is
         * found when read through the other, and changing one side alone breaks that match.
         */
        String DEV_SN = "devSN";
        String DEVICE_ID = "deviceId";
        String TYPE = "type";

        //跳转固件升级请求码
        int DEVICE_UPDATA_REQUEST_CODE = 144;


        int UPDATE_PASSWORD_REQUEST_CODE = 140;



        int COMMON_SPINNER_REQUEST_CODE = 118;

        int FRAME_RATE_REQUEST_CODE = 112;

        int QUALITY_REQUEST_CODE = 116;

        int SETTING_CAPTURE_REQUEST_CODE = 134;
        int OPEN_DEVICE_LIST = 120;
        int CAPTUER_DEVICE_CAED_REQUEST_CODE = 121;

        int OPEN_TALK_LIST_REQUEST_CODE = 122;
        int DEVICE_ADD_REQUEST_CODE = 146;

        int CAPTUER_REQUEST_CODE = 124;

        int SETTING_DENOISE_CODE = 139;

        int SETTING_PLAYBACK_REQUEST_CODE = 138;

        int SETTING_PUSH_REQUEST_CODE = 136;

        int SETTING_PTZ_REQUEST_CODE = 132;

        int RESOLUTION_REQUEST_CODE = 110;
        /**
         * With PUSH_REQUEST_CODE (128), declared further down, these two (129 and 130) form a run
         * of three consecutive values.
         */
        int PUSH_SUCCESS_RESUIL_CODE = 129;

        int PUSH_CANLCE_RESUIL_CODE = 130;

        int BIT_RATE_CONTROL_REQUEST_CODE = 114;

        int ENCODE_MODE_REQUEST_CODE = 108;

        /**
         * Each result code in this group is its request code plus one: ALARMOUT_CONFIG 100/101,
         * MDY_ALARMOUT 102/103, QUERY_DISK 104/105 and CHANNEL_CONFIG 106/107. The request and
         * result of a pair sit on separate lines, so check both values when renumbering either.
         */
        int ALARMOUT_CONFIG_REQUEST_CODE = 100;

        int MDY_ALARMOUT_REQUEST_CODE = 102;

        int ALARMOUT_CONFIG_RESULT_CODE = 101;

        int MDY_ALARMOUT_RESULT_CODE = 103;

        int QUERY_DISK_REQUEST_CODE = 104;

        int QUERY_DISK_RESULT_CODE = 105;

        int CHANNEL_CONFIG_REQUEST_CODE = 106;

        int CHANNEL_CONFIG_RESULT_CODE = 107;

        /**
         * From here to the end of IntentCode the constants are ordered by name rather than by
         * value, which is why the numbers jump (306, 218, 217, 222). Within the 200s, the values
         * 209–212 are not used anywhere in this interface.
         */
        int ADD_DEVICE_UNI_DEFAULT_REQUEST_CODE = 306;
        int ADD_SHARE_ACCOUNT_COMPANY_OVER = 218;
        int ADD_SHARE_ACCOUNT_OVER = 217;
        int ARC_CHANGE_PERMISSION_REQUEST = 222;
        int AUTHORIZATION_MODE = 213;
        int CANCEL_SHARE_ACCOUNT_COMPANY_OVER = 220;
        int CHANGE_AUTHORIZATION_MODE_DONE = 214;
        int CHANNGE_SELECTCOUNTRY_REQUEST_CODE = 125;
        int DEVICE_FUNCTION_ALARMOUT_CODE = 206;
        int DEVICE_FUNCTION_CLOUD_UPGRADE_CODE = 202;
        int DEVICE_FUNCTION_EDIT_CODE = 200;
        int DEVICE_FUNCTION_EDIT_CODE_NVR_EDIT_RESULT = 403;
        int DEVICE_FUNCTION_REMOTE_CONFIG_CODE = 204;
        int DEVICE_FUNCTION_SD_MANAGER_CODE = 207;
        int DEVICE_FUNCTION_SHARE_CODE = 201;
        int DEVICE_FUNCTION_STREAM_CONFIG_CODE = 208;
        int DEVICE_FUNCTION_TIME_ZONE_CODE = 203;
        int DEVICE_SETTING_NET_CONFIG_FINISH = 301;
        int DEVICE_SETTING_NET_CONFIG_PWD_REQUEST = 303;
        int DEVICE_SETTING_NET_CONFIG_PWD_SUCCESS = 302;
        /**
         * The 300 block is fully taken from 300 to 308: these lines use 300–305 and 308, and 306
         * and 307 belong to ADD_DEVICE_UNI_DEFAULT_REQUEST_CODE and OPEN_DATE_REQUEST_CODE. The
         * next free value in this hundred is 309.
         */
        int DEVICE_SETTING_NET_CONFIG_REQUEST = 300;
        int DEVICE_SETTING_NET_CONFIG_REQUEST_FROM_FUNCTION = 304;
        int DEVICE_SETTING_NET_CONFIG_RESULT_TO_FUNCTION = 305;
        int DEVICE_SETTING_NET_WAIT_SUCCESS = 308;
        /**
         * Request 401 and result 402 form a pair. In the same hundred, 400 is
         * SETTING_START_DEFAULT_VIEW and 403 is DEVICE_FUNCTION_EDIT_CODE_NVR_EDIT_RESULT.
         */
        int DEVICE_SETTING_VIDEO_FRAME_RATE_SELECT_REQUEST = 401;
        int DEVICE_SETTING_VIDEO_FRAME_RATE_SELECT_RESULT = 402;
        int FACEDB_SPINNER_REQUEST_CODE = 216;
        int FORCE_CHANGE_PWD = 127;
        int MODIFY_CHANNEL_NAME = 215;
        int MODIFY_DEPOSIT_COMPANY_SERVICE = 221;
        int OPEN_DATE_REQUEST_CODE = 307;
        int PUSH_REQUEST_CODE = 128;
        /**
         * 5050 lies far outside every other range here, so a range test such as code >= 100 &&
         * code < 500 over these codes would not include it.
         */
        int QUERY_DDNS_CONFIG_REQUEST_CODE = 5050;
        int READD_SHARE_ACCOUNT_COMPANY_OVER = 219;
        int SETTING_START_DEFAULT_VIEW = 400;
        int SMARTCONFIG_REQUEST_CODE = 126;
    }

    //摄像头播放时本地保存  此为标题
    interface PlayerFlagDefine {
        /**
         * As keys, these strings, not the constant names, identify what is stored. Renaming a
         * constant is harmless, but editing its value means anything saved under the old text is
         * no longer reached through the constant.
         */
        String WAITING_PREIVEW = "waiting_preview";
        String PLAYBACK_WINCELL = "winCell";
        String PREVIEW_WINCELL = "winCell";
        String PLAYBACK_DATE_RECORDTYPE = "date_recordtype";
        String PLAYBACK_RECORD_REQUEST_CELL = "recordRequestCell";
        String PLAYBACK_RECORD_CURRENT_INDEX = "record_current_index";
        String AUDIO_IS_ON = "audioIsOn";
        String FULL_SCREEN_GUIDE = "full_screen_guide";
        String RECORD_START_TIME = "startTime";
        String RECORD_SNAPSHOT_PATH = "recordSnapshotPath";
        String SNAPSHOT_PATH = "snapshotPath";
        String STATUS_FRAME = "framePlay";
        String STATUS_SEEK = "status_seek";
        String CLOUD_DEVICE_STATE = "cloudDeviceState";
    }

    //播放时的参数设置
    interface SplitModeDefine {
        /**
         * Each value equals the count in its name. 4, 9 and 16 are squares (2×2, 3×3, 4×4) but 6
         * is not, so rows and columns derived from a square root work for three of the four modes.
         */
        int SPLIT_MODE_NINE = 9;
        int SPLIT_MODE_SIX = 6;
        int SPLIT_MODE_FOUR = 4;
        /**
         * The largest split, 16, has the same value as SURFACEVIEW_COUNT below.
         */
        int SPLIT_MODE_SIXTEEN = 16;
    }

    /**
     * In an interface the explicit public static final on this and the next fields changes
     * nothing, since fields are already implicitly so. The expression 30 * 1024 below is folded at
     * compile time to 30720.
     */
    public static final int MAX_RESOLUTION = 2073600;

    //通道容量
    public static final int SURFACEVIEW_COUNT = 16;
    //单屏容量
    public static final int BUFFERLEN = 30 * 1024;
    //单一修改某一参数小长度
    public static final int CHANNELBUFLEN = 1024;

    //存放文件的基本地址 文件形式 目前有thumb、covers等
    interface FilePathDefine {
        /**
         * Every entry is a relative directory name ending in '/'. Concatenating base + VIDEO +
         * fileName therefore gives base + "video/" + fileName with no separator to add, and
         * inserting one would double it.
         */
        String COVER = "cover/";
        String THUMb = "thumb/";
        String CACHE = "cache/";
        String SNAPSHOT = "snapshot/";
        String DOOR = "door/";
        String VIDEO = "video/";
    }

    //默认音量
    int VOLUME_HIGH = 100;
    /**
     * The levels step down from 100 by 20 to 60, then drop straight to 0 for silence.
     */
    int VOLUME_MIDDLE = 80;
    int VOLUME_LOW = 60;
    int VOLUME_SILENT = 0;//静音


    //sharePreference simple_Text 标示
    interface SharedDefine {
        /**
         * Several constant names here carry SHSRED as spelled. The stored string is what
         * identifies an entry, so a constant can be renamed freely, but changing its value loses
         * access to anything saved under the old text.
         */
        String SHSRED_TCP_RELAY_INFO = "tcp_relay_info";//tcp中转信息集合
        String SHSRED_PREVIEW_GUIDE = "preview_guide";
        String SHSRED_SPLASH_GUIDE = "start_guide";
        /**
         * This has the same simple name as IntentCode.ADD_DEVICE_CONFIG, which is an int. Code
         * must qualify it with its enclosing interface, because statically importing both makes
         * the bare name ambiguous.
         */
        String ADD_DEVICE_CONFIG = "adddeviceconfig";
        String DMSS_PRIVACY_CONFIG = "dmss_privacy_config";
        String DMSS_REMIND_CONFIG = "dmss_remind_config";
        String ADD_NEW_PAIR_ARC_NAME = "new_pair_arc_name";
        String ADD_NEW_PAIR_ARC_ROOM_NAME = "new_pair_arc_room_name";
        String SHSRED_IN_MEMORY_POSITION = "in_memory_position";
        String SHSRED_PUSH_MESSAGE = "pushMessage";
        String SHSRED_DSS_CONFIG = "dss_config";
        String SHSRED_CLOUD_CONFIG = "cloud_config";
        String SHSRED_AlARM_CONFIG = "alarm_config";
        String SHSRED_IS_FIRST_SELECT_COUNTRY = "is_first_select_country";
        String SHSRED_IS_REPLACE = "is_replace";
        String SHSRED_DSS_PSD = "dss_password";
        String SHOW_APP_EVALUATE_COUNT = "show_app_evaluate_count";
        String SUMMER_DEFAULT_CONFIG = "summerDefConfig";
        String IS_SUMMER_DEF_SETTING = "isSummerDefSet";
        String IS_MESSAGE_PLAYBACK_VIEW = "is_message_playback_view";

        /**
         * Together with SHOW_APP_EVALUATE_COUNT above, these three keys share the
         * show_app_evaluate_ prefix, so a prefix match would pick up all four.
         */
        String SHOW_APP_EVALUATE_TIME = "show_app_evaluate_time";
        String SHOW_APP_EVALUATE_VERSION_NAME = "show_app_evaluate_version_name";
        String SHOW_APP_EVALUATE_LAST_STAR_NUM = "show_app_evaluate_last_star_num";
        String SHSRED_DOOR_PREVIEW_GUIDE = "door_preview_guide";
        String HOME_LIST_MODE = "HOME_LIST_MODE";
        String IS_OPEN_SYSTEM_LOG = "is_open_system_log";

        //支持押金选择的国家
        String SELECT_COUNTRY_SUPPORT_DEPOSIT = "select_country_support_deposit";
        String SELECT_COUNTRY_SUPPORT_DEPOSIT_FIELD_IS_SUPPORT = "is_support_deposit";
    }

    /**
     * Ids span 0–44, and 21 is not assigned. The low ids 0–9 are declared at the end, with 9
     * before 8, and EVENT_DOWNLOAD_CUT (44) sits among the 30s, so read the whole list before
     * choosing a new id.
     */
    interface EventId {
        int EVENT_PUSH_VIDEO_MOTION = 10;
        int EVENT_PUSH_VIDEO_BLIND = 11;
        int EVENT_PUSH_FACE_DETECT = 12;
        int EVENT_PUSH_ALARM_LOCAL = 13;
        int EVENT_PUSH_STORAGE = 14;
        int EVENT_MODIFY_ALARMOUT_NAME = 14;
        int EVENT_ENCODETYPE_SPINNER = 15;
        int EVENT_RESOLUTION_SPINNER = 16;
        int EVENT_FRAMERATE_SPINNER = 17;
        int EVENT_BITRATETYPE_SPINNER = 18;
        int EVENT_QUALITY_SPINNER = 19;
        int EVENT_BITRATE_SPINNER = 20;

        int EVENT_PUSH_NEW_MESSAGE_NUM = 22;
        int EVENT_PUSH_NEW_MESSAGE = 23;
        int EVENT_DEVICETYPE_SPINNER = 24;
        int EVENT_LIVE_STREAM_SPINNER = 25;
        int EVENT_PLAYBACK_STREAM_SPINNER = 26;
        int EVENT_REFRESH_DEVICELIST = 27;
        int EVENT_TEST_ADD_DEVICE = 28;
        int EVENT_UPDATE_DEVICE = 29;
        int EVENT_ACCOUNTTYPE_SPINNER = 30;
        int EVENT_CONFIG_CHANGE = 31;
        int EVENT_LOCALSET_PTZ_SPINNER = 32;
        int EVENT_LOCALSET_CAPTURE_SPINNER = 33;
        int EVENT_LOCALSET_PUSH_SPINNER = 34;
        int EVENT_LOCALSET_REALTIME_SPINNER = 35;
        int EVENT_LOCALSET_PROTECTION_SPINNER = 36;
        int EVENT_DISKTITLE_SPINNER = 37;
        int EVENT_DELETE_DEVICE_SUCCESS = 38;
        int EVENT_DOWNLOAD_CUT = 44;
        int EVENT_GUIDE_LIVE = 39;
        int EVENT_GUIDE_PLAYBACK = 40;
        int EVENT_REPUSH_SAVE = 41;
        int EVENT_REPUSH_CANCLE = 42;
        int EVENT_HIDE_ALARMOUT = 43;

        int EVENT_OPEN_PREVIEW_CHANNEL = 0;
        int EVENT_OPEN_PREVIEW_VIEW = 1;
        int EVENT_SHOWTOAST = 2;
        int EVENT_SHOWPROGRESS = 3;
        int EVENT_HIDEPROGRESS = 4;
        int EVENT_START_PREVIEW = 5;
        int EVENT_LOGIN_CLOUD_ACCOUNT = 6;
        int EVENT_DELETE_DEVICE = 7;
        int EVENT_PUSH_PUSHTYPE = 9;
        int EVENT_DEVICE_CANCEL = 8;
    }

    //录像查询类型
    public interface RecordType {
        /**
         * Two naming families share one value space. RECORD_TYPE_* and RECORD_FILE_TYPE_* both
         * give -1, 0, 1 and 2 to the same kinds. At 3, 4 and 5 each value carries one name from
         * each family, for example 3 is both RECORD_TYPE_CARDNUM and RECORD_FILE_TYPE_SMART. Equal
         * int constants cannot both be case labels in one switch, so a switch over these values
         * must use one family.
         */
        int RECORD_TYPE_ALL = -1;
        int RECORD_TYPE_NORMAL = 0;
        int RECORD_TYPE_ALARM = 1;
        int RECORD_TYPE_MOTION = 2;
        int RECORD_TYPE_CARDNUM = 3;
        int RECORD_FILE_TYPE_SMART = 3;
        int RECORD_TYPE_PIC = 4;
        int RECORD_FILE_TYPE_SMDVEHICLE = 4;
        int RECORD_TYPE_INTELLIGENT = 5;
        int RECORD_FILE_TYPE_SMDHUMAN = 5;
        /**
         * Only the RECORD_FILE_TYPE_* family reaches 6; RECORD_TYPE_* stops at 5.
         */
        int RECORD_FILE_TYPE_GOODS_TESTING = 6;
        int RECORD_FILE_TYPE_ALL = -1;
        int RECORD_FILE_TYPE_NORMAL = 0;
        int RECORD_FILE_TYPE_ALARM = 1;
        int RECORD_FILE_TYPE_MOTION = 2;
    }

    //设备能力集
    interface DeviceAbility {
        /**
         * Ability names are case-sensitive strings. SMART_TRACK ("smartTrack") and
         * SMART_TRACK_PAAS ("SmartTrack") differ only in their first letter, so equals treats them
         * as different and a test accepting either must check both. "PT" is also a prefix of
         * "PTZ", so a startsWith or contains test for PT would match PTZ too.
         */
        String PT = "PT";
        String PTZ = "PTZ";
        String SMART_TRACK = "smartTrack";
        String SMART_TRACK_PAAS = "SmartTrack";
        String AUDIO_TALK = "AudioTalk"; //语音对讲能力集
    }

    /**
     * "AGUSB" and "AGCamera" share the "AG" start, so match them with equals rather than a prefix
     * test.
     */
    interface localAbility {
        String ARM_DISARM = "ArmDisArm";//是否布防能力
        String ASSOCIATED_GATEWAY_USB = "AGUSB";//是否插有存储设备，关联网关向导
        String ASSOCIATED_GATEWAY_CAMERA = "AGCamera";//是否有摄像头设备,关联网关向导
    }

    //云查询返回能力集
    interface OemFunction {
        //是否支持视频丢失
        String VIDEO_LOSS = "Video_Loss";
        /**
         * PT, PTZ and SMART_TRACK in this interface hold the same strings as DeviceAbility.PT,
         * DeviceAbility.PTZ and DeviceAbility.SMART_TRACK_PAAS, so a string tested against one
         * interface's constant matches the other's.
         */
        String ALARM_OUT = "AlarmOut";
        //是否支持质检主页通道翻转
        String ROTATE = "Rotate";
        //是否支持PT设备云控
        String PT = "PT";
        //是否支持PTZ设备云控
        String PTZ = "PTZ";
        //PTZ变焦
        String PTZ_ZOOM = "Zoom";
        String WIPER = "Wiper";
        String SBA = "SBA";

        //声音检测
        String AUDIO_DETECT = "AudioDetect";

        //是否支持人脸检测
        String FACE_DETECT = "FaceDetect";

        String NETWORK_ALARM = "NetworkAlarm";

        //是否支持无卡告警(SD卡和硬盘告警）
        String HDD_ALARM = "HddAlarm";

        //远程网络连接权限master
        String NETADAPT = "NetAdapt";
        //远程回放能力
        String REAL_PLAYBACK = "Playback";

        //对焦
        String FOCUS = "Focus";

        //智能预置位aiPreset
        String SMART_TRACK = "SmartTrack";

        //脱焦
        String DEFOCUS = "Defocus";

        //室内灯、警号控制
        String PIR_LIGHT_SOUND = "LightSound";

        //光照度、WiFi能量显示和光照度告警设置
        String SENSOR_ALARM = "SensorAlarm";

        //平台控制低功耗告警能力
        String LOW_POWER_ALARM = "LowPowerAlarm";
        //红外热像开关功能
        String THERMAL_IMAGE = "ThermalImage";
        //视频隐私遮盖功能
        String CAM_MASKING = "CamMasking";
        //是否支持鱼眼切换
        String FISHEYE = "FishEye";
        //肮脏镜头检测
        String IVS = "IVS";
        //视频画面设置
        String COLOR_SETTING = "ColorSetting";
        //智能交通路口模式错误日志
        String TRAFFIC_JUNCTION = "TrafficJunction";
        //光伏发电站告警信号检测延时时间
        String SOLAR_ALARM = "SolarAlarm";
        String VOLTAGE_TEST = "VoltageTest";

    }

    /**
     * NOCACHE (-1) is the only negative state. ONLINE is 0, so an int field that was never
     * assigned reads as DEVICE_STATE_ONLINE rather than NOCACHE or UNKNOWN unless it is set
     * explicitly.
     */
    public interface DeviceState {
        int DEVICE_STATE_NOCACHE = -1;
        int DEVICE_STATE_ONLINE = 0;
        int DEVICE_STATE_OFFLINE = 1;
        int DEVICE_STATE_NOTP2P = 2;
        int DEVICE_STATE_UNKNOWN = 3;
    }

    /**
     * "registered" is a suffix of "unregistered", so an endsWith or contains test for REGISTERED
     * also matches UNREGISTERED; compare with equals.
     */
    interface AccountState {
        String UNREGISTERED = "unregistered";//未注册
        String REGISTERED = "registered";//已注册
        String UPGRADEABLE = "upgradeable";//路人（无期限）可升级
    }

    /**
     * No explicit values are given, so ordinal() follows declaration order: NORMAL 0, REFRASH 1,
     * PROGRESSBAR 2, NONE 3. Inserting or reordering constants shifts any ordinal that is stored
     * or compared, and renaming one changes what name() returns and valueOf() accepts.
     */
    public enum CENTER_ICON_MODE {
        NORMAL,
        /**
         * 刷新动画图标
         */
        REFRASH,
        /**
         * 进度条
         */
        PROGRESSBAR,
        /**
         * 没有中间图标
         */
        NONE
    }

    /**
     * The constant names are lower case, so name() returns strings such as "playback_img" and
     * valueOf needs that exact spelling; valueOf("Preview") throws IllegalArgumentException. The
     * eleven constants have ordinals 0 (preview) through 10 (config_preview).
     */
    public enum PlayType {
        /**
         * 实时预览
         */
        preview,
        /**
         * 回看
         */
        playback,
        /**
         * 回看图片文件
         */
        playback_img,
        /**
         * 回看视频文件
         */
        playback_video,
        /**
         * 门铃播放
         */
        door,
        /**
         * 门铃呼叫
         */
        door_calling,
        /**
         * 云视频
         */
        cloud,
        /**
         * 播放本地视频
         */
        file,
        /**
         * 推送消息
         */
        message,
        /**
         * 门禁
         */
        access,
        /**
         * 调取本地摄像头
         */
        config_preview


    }

    //CPU 个数
    int CPU_NUMS = Runtime.getRuntime().availableProcessors();
    /**
     * 程序池大小
     */
    int POOL_SIZE = 3;
    /**
     * This is the four-letter text "NULL", not a null reference. A field holding it is non-null,
     * and comparing it with equals against a null String returns false.
     */
    String STRING_NULL = "NULL";
    /**
     * In SimpleDateFormat and DateTimeFormatter pattern syntax, HH is the 24-hour hour, mm is
     * minutes and MM is month, and there is no seconds field. Swapping the case of either pair
     * changes which field is printed.
     */
    String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    //预览默认主高清码流
    int PREVIEW_MAIN_STREAM = 0;
    //预览默认为子流
    int PREVIEW_SUB_STREAM = 1;
    //回放默认为主流
    int PLAYBACK_MAIN_STREAM = 1;
    //回放默认为辅流
    int PLAYBACK_SUB_STREAM = 2;

    //返回码
    int PUSH_RETURN = 100;
    //推送回放
    int PUSH_REQUEST_PLAYBACK = 101;
    //跳转图片查询
    int PUSH_REQUEST_PLAYBACK_IMG = 102;
    //磁盘时间
    int PUSH_REQUEST_DISK = 103;
    //重新推送
    int PUSH_REQUEST_REAPLAY = 104;
    //视频类型，对应回看录像的类型
    int PUSH_PLAYBACK_VIDEO = 0;
    //图片类型，对应推送的图片的类型
    int PUSH_PLAYBACK_PIC = 1;
    //推送回看是否是直接预览
    int PUSH_PREVIEW = 2;
    //未接来电推送
    int PUSH_NOANSWER_CALL = 3;
    //推送
    int PUSH_DB_CALL = 4;

    /**
     * This differs from IntentKey.PUSH_IS_WIRE_ALARM ("isPushWireAlarm"), so the two do not name
     * the same extra. The int groups above overlap by value: PREVIEW_SUB_STREAM and
     * PLAYBACK_MAIN_STREAM are both 1, and PUSH_RETURN (100) equals
     * IntentCode.ALARMOUT_CONFIG_REQUEST_CODE. Such a value only has meaning next to the field it
     * is compared with.
     */
    String PUSH_IS_WIRED_ALARM_DEVICE = "isWiredAlarmDevice";

    //推送事件类型
    String PUSH_TYPE_ACLOSS = "ACLoss";
    /**
     * The PUSH_TYPE_* list is ordered by constant name, in ASCII order, so LOWSYSTEMBATTERY comes
     * before LOW_HUM. Values are case-sensitive: PUSH_TYPE_AUDIO_MUTATION ("AudioMutation") and
     * AlarmTypeDCloud.AUDIO_MUTATION_TYPE ("audioMutation") differ only in case, so an equals test
     * accepts one and rejects the other.
     */
    String PUSH_TYPE_ALARM_BOX = "TelriLorAlarm";
    String PUSH_TYPE_ALARM_LOCAL = "AlarmLocal";
    String PUSH_TYPE_ANATOTEMP_DETECT = "AnatomyTempDetectToPhone";
    String PUSH_TYPE_ANTI_PASS_ALARM = "AccessControl";
    String PUSH_TYPE_AREAALARM = "AreaAlarm";
    String PUSH_TYPE_AUDIO_DETECTION = "AudioAnomaly";
    String PUSH_TYPE_AUDIO_MUTATION = "AudioMutation";
    String PUSH_TYPE_BLACK_LIST_ALARM = "AccessControlBlacklist";
    String PUSH_TYPE_BREAK_IN = "BreakIn";
    String PUSH_TYPE_CALL_NOANSWERED = "CallNoAnswered";
    String PUSH_TYPE_CAR_STOP_CHECK = "ParkingDetection";
    String PUSH_TYPE_COLD_SPOT = "ColdSpotWarning";
    /**
     * Several values here have lower-case twins in AlarmTypeDCloud: "CrossLineDetection" against
     * "crossLineDetection", "PhoneCallDetect" against "phoneCallDetect", and "SmokingDetect"
     * against "smokingDetect". Under equals each pair is two distinct strings.
     */
    String PUSH_TYPE_CROSS_LINE_DETECTION = "CrossLineDetection";
    String PUSH_TYPE_CROSS_REFION_DETECTION = "CrossRegionDetection";
    String PUSH_TYPE_DIFFERENCE_IN_TEMPERATURE = "BetweenRulesTemperDiffAlarm";
    String PUSH_TYPE_DISTANCE_DETECTION = "DistanceDetection";
    String PUSH_TYPE_DOOR_NOT_CLOSED = "DoorNotClosed";
    String PUSH_TYPE_DURESS_ALARM = "Duress";
    String PUSH_TYPE_FACE_COMPARISON = "FaceComparision";
    String PUSH_TYPE_FACE_DETECTION = "FaceDetection";
    /**
     * This value is PUSH_TYPE_FACE_COMPARISON's text, then "::", then PUSH_TYPE_FACE_DETECTION's
     * text. Splitting it on "::" yields those two values in that order.
     */
    String PUSH_TYPE_FACE_EVENT = "FaceComparision::FaceDetection";
    String PUSH_TYPE_FEVER = "FaceOverHeating";
    String PUSH_TYPE_FIGHT_DETECTION = "FightDetection";
    String PUSH_TYPE_FIRE = "FireWarning";
    /**
     * The five gwMsg_ constants here share that prefix. PUSH_TYPE_UPGRADE_SUCCESS further down
     * ("gwMsg_Capability_Updated") carries it as well, so a startsWith("gwMsg_") test groups six
     * values, not five.
     */
    String PUSH_TYPE_GWMSG_ALARMLOCAL_PIRCAM_MANUAL = "gwMsg_ManualTest";
    String PUSH_TYPE_GWMSG_ALARMLOCAL_PIRCAM_START = "gwMsg_AlarmLocal_PIRCam_Start";
    String PUSH_TYPE_GWMSG_DOORMAGNETISM_START = "gwMsg_AlarmInputSourceSignal_Start";
    String PUSH_TYPE_GWMSG_DOORMAGNETISM_STOP = "gwMsg_AlarmInputSourceSignal_Stop";
    String PUSH_TYPE_GWMSG_SNAP_UPLOAD = "gwMsg_SnapUpload";
    String PUSH_TYPE_HIGH_HUM = "CoaxialHighHumidityAlarm";
    /**
     * PUSH_TYPE_HIGH_TEMP and PUSH_TYPE_HIGH_TEMPERATURE are different strings, as are LOW_TEMP
     * and LOW_TEMPERATURE below. Only the Coaxial-prefixed ones have humidity counterparts
     * (HIGH_HUM and LOW_HUM).
     */
    String PUSH_TYPE_HIGH_TEMP = "CoaxialHighTemperatureAlarm";
    String PUSH_TYPE_HIGH_TEMPERATURE = "HighTemperature";
    String PUSH_TYPE_HOT_SPOT = "HotSpotWarning";
    String PUSH_TYPE_IGNORE_INVITE = "IgnoreInvite";
    String PUSH_TYPE_IPC_OUTLINE = "NetMonitorAbort";
    String PUSH_TYPE_IPC_OUTSIDE = "AlarmIPC";
    String PUSH_TYPE_LEFT_DETECTION = "LeftDetection";
    String PUSH_TYPE_LEHEAD_DETECTION = "LeHeadDetection";
    String PUSH_TYPE_LOWSYSTEMBATTERY = "LowSystemBattery";
    String PUSH_TYPE_LOW_HUM = "CoaxialLowHumidityAlarm";
    String PUSH_TYPE_LOW_POWER = "BatteryLowPower";
    String PUSH_TYPE_LOW_TEMP = "CoaxialLowTemperatureAlarm";
    String PUSH_TYPE_LOW_TEMPERATURE = "LowTemperature";
    String PUSH_TYPE_MALICIOUS_ALARM = "MaliciousAccessControl";
    String PUSH_TYPE_MANNUM_DETECTION = "ManNumDetection";
    String PUSH_TYPE_MODULELOST = "ModuleLost";
    String PUSH_TYPE_NET_ALARM = "AlarmNet";
    String PUSH_TYPE_NOANSWER_CALL = "NoAnswerCall";
    String PUSH_TYPE_OVER_VOLTAGE = "OverVoltage";
    String PUSH_TYPE_PARTSSELFCHECK = "PartsSelfCheck";
    String PUSH_TYPE_PHONECALL_DETECTION = "PhoneCallDetect";
    String PUSH_TYPE_QUEUE_NUM_DETECTION = "QueueNumDetection";
    String PUSH_TYPE_QUEUE_STAY_DETECTION = "QueueStayDetection";
    /**
     * The value "MoveDetection" is also AlarmTypeDCloud.GOODS_MOVE_TYPE, so from the string alone
     * code cannot tell which of the two constants produced it.
     */
    String PUSH_TYPE_QUICK_MOVE = "MoveDetection";
    String PUSH_TYPE_RCEMERGENCYCALL = "RCEmergencyCall";
    String PUSH_TYPE_RROFILEALARM_TRANSMIT = "ProfileAlarmTransmit";
    String PUSH_TYPE_SCENE_CHANGE = "SceneChange";
    String PUSH_TYPE_SENSORABNORMAL = "SensorAbnormal";
    String PUSH_TYPE_SMOKE_DEV_REMOVE = "devRemove";
    String PUSH_TYPE_SMOKE_EXIT_OCCUPIED = "exitOccupied";
    String PUSH_TYPE_SMOKE_FIREWORK_ALARM = "fireworkAlarm";
    String PUSH_TYPE_SMOKE_FIRE_CONTROL_OFFLINE_FAULT = "fireControlOfflineFault";
    String PUSH_TYPE_SMOKE_FIRE_EXT_CHECK_FAULT = "fireExtCheckFault";
    String PUSH_TYPE_SMOKE_GOODS_MOVE = "goodsMove";
    /**
     * "heatImagingTemper" here and PUSH_TYPE_TEMPERATURE's "HeatImagingTemper" differ only in the
     * case of the first letter; most PUSH_TYPE_SMOKE_* values start in lower case.
     */
    String PUSH_TYPE_SMOKE_HEAT_IMAGING_TEMPER = "heatImagingTemper";
    String PUSH_TYPE_SMOKE_HUMI_ALARM = "humiAlarm";
    String PUSH_TYPE_SMOKE_PLAY_MOBILE_PHONE = "playMobilephone";
    String PUSH_TYPE_SMOKE_SENSOR_FAULT = "sensorFault";
    String PUSH_TYPE_SMOKE_SMOKE_ALARM = "smokeAlarm";
    String PUSH_TYPE_SMOKE_STAFF_ABSENT = "staffAbsent";
    String PUSH_TYPE_SMOKE_STAFF_CALLING = "staffCalling";
    String PUSH_TYPE_SMOKING_DETECTION = "SmokingDetect";
    String PUSH_TYPE_SOLAR = "SCADADevAlarm";
    String PUSH_TYPE_STAY_DETECTION = "StayDetection";
    String PUSH_TYPE_STORAGE_FAILURE = "StorageFailure";
    String PUSH_TYPE_STORAGE_LOW_SPACE = "StorageLowSpace";
    String PUSH_TYPE_STORAGE_NOT_EXIST = "StorageNotExist";
    String PUSH_TYPE_SWITCH_VALUE = "CoaxialAlarmLocal";
    String PUSH_TYPE_SYSTEM_TAMPER = "SystemTamper";
    String PUSH_TYPE_TAKEAWAY_DETECTION = "TakenAwayDetection";
    String PUSH_TYPE_TAMPER_ALARM = "ChassisIntruded";
    String PUSH_TYPE_TEMPERATURE = "HeatImagingTemper";
    /**
     * This holds the same "TrafficJunction" as OemFunction.TRAFFIC_JUNCTION, and
     * AlarmTypeDCloud.TRAFFIC_JUNCTION is that string with "transfer_" in front.
     */
    String PUSH_TYPE_TRAFFIC_JUNCTION = "TrafficJunction";
    String PUSH_TYPE_TUMBLE_DETECTION = "TumbleDetection";
    String PUSH_TYPE_UNDER_VOLTAGE = "UnderVoltage";
    String PUSH_TYPE_UNFOCUS_DETECTION = "VideoUnFocus";
    String PUSH_TYPE_UPGRADE_SUCCESS = "gwMsg_Capability_Updated";
    String PUSH_TYPE_UP_DOWN_CHECK = "WanderDetection";
    String PUSH_TYPE_VIDEO_ABNORMAL_DETECTION = "VideoAbnormalDetection";
    String PUSH_TYPE_VIDEO_BLIND = "VideoBlind";
    String PUSH_TYPE_VIDEO_LOSS = "VideoLoss";
    String PUSH_TYPE_VIDEO_MOTION = "VideoMotion";
    String PUSH_TYPE_VIDEO_MOTION_HUMAN = "SmartMotionHuman";
    String PUSH_TYPE_VIDEO_MOTION_VEHICLE = "SmartMotionVehicle";
    String PUSH_TYPE_VISIBLE_SMOKING = "SmokeDetection";
    String PUSH_TYPE_WIRELESSDEVLOWPOWER = "WireLessDevLowPower";
    /**
     * "ModuleLost" (PUSH_TYPE_MODULELOST) is a suffix of "ZoneModuleLost", so an endsWith or
     * contains test for the former also matches this one. Likewise "BatteryLowPower" and
     * "WireLessDevLowPower" both contain "LowPower".
     */
    String PUSH_TYPE_ZONE_MODULE_LOST = "ZoneModuleLost";

    /**
     * Many values here are "transfer_" followed by an outer PUSH_TYPE_* value. For example,
     * "transfer_" + PUSH_TYPE_VIDEO_LOSS ("VideoLoss") gives VIDEO_LOSS_TYPE, and the same holds
     * for SceneChange, NetMonitorAbort, StorageFailure, AlarmIPC and others. Some do not match
     * exactly: "transfer_AnatomyTempDetect" against "AnatomyTempDetectToPhone".
     * AUDIO_MUTATION_TYPE and AUDIO_MUTATION_ACTION_TYPE differ only in their first letter's case.
     */
    interface AlarmTypeDCloud {
        //场景变更
        String TRANSFER_SCENE_CHANGE_TYPE = "transfer_SceneChange";
        //视频丢失
        String VIDEO_LOSS_TYPE = "transfer_VideoLoss";
        //智能人体侦测
        String SMD_HUMAN_TYPE = "smdHuman";
        //智能车辆侦测
        String SMD_VEHICLE_TYPE = "smdVehicle";
        //打开声音
        String SIREN_ON_TYPE = "sirenON";
        //关闭声音
        String SIREN_OFF_TYPE = "sirenOff";
        /**
         * The siren values end in "ON"/"Off" ("sirenON", "sirenOff"), while these end in
         * "On"/"Off". Appending one shared suffix to "siren" and "whiteLight" therefore cannot
         * rebuild all four.
         */
        String WHITELIGHT_ON_TYPE = "whiteLightOn";
        String WHITELIGHT_OFF_TYPE = "whiteLightOff";
        //网络监控断开 NetMonitorAbort
        String TRANSFER_NET_MONITOR_ABORT_TYPE = "transfer_NetMonitorAbort";
        //smart Move
        String FAST_MOVE_TYPE = "transfer_MoveDetection";
        //离岗检测 transfer_LeftDetection
        String LEFT_TYPE = "transfer_LeftDetection";
        //人群密度
        String HUM_DENSITY_TYPE = "transfer_CrowdDetection_Density";
        //人群限流
        String HUM_NUM_LIMIT_TYPE = "transfer_CrowdDetection_Limit";
        /**
         * "transfer_CrowdDetection" (HUM_LIMIT_DENSITY_TYPE) is a prefix of the _Density, _Limit
         * and _All values, so a startsWith test on it catches all four; use equals to pick one.
         */
        String HUM_All_TYPE = "transfer_CrowdDetection_All";
        String HUM_LIMIT_DENSITY_TYPE = "transfer_CrowdDetection";
        //ObjectPlacementDetection 物品放置侦测
        String GOODS_LEAVING_TYPE = "ObjectPlacementDetection";
        //物品移除侦测
        String GOODS_TAKE_TYPE = "ObjectRemovalDetection";
        //物品移除检测(非机动车)
        String GOODS_TAKE_NO_VEHICLE_TYPE = "transfer_ObjectRemovalDetection_NonMotor";
        //物品移除侦测(包裹)
        String GOODS_TAKE_PACKAGE_TYPE = "transfer_ObjectRemovalDetection_Bag";
        //物品放置检测（包裹）
        String GOODS_LEAVING_PACKAGE_TYPE = "transfer_ObjectPlacementDetection_Bag";
        //放置检测（非机动车）
        String GOODS_LEAVING_NO_VEHICLE_TYPE = "transfer_ObjectPlacementDetection_NonMotor";
        //物品移动
        String GOODS_MOVE_TYPE = "MoveDetection";
        //警戒线侦测
        String CROSSLINE_DETECTION_TYPE = "crossLineDetection";
        //警戒区域侦测
        String CROSSREGION_DETECTION_TYPE = "crossRegionDetection";
        //打架斗殴
        String PEOPLE_GATHERING_TYPE = "RioterDetection";
        //storageOverload
        String STORAGE_OVERLOAD_TYPE = "storageOverload";
        //声音变化
        String AUDIO_MUTATION_TYPE = "audioMutation";
        //声音变化
        String AUDIO_MUTATION_ACTION_TYPE = "AudioMutation";
        //离线
        String OFFLINE_TYPE = "offline";
        //通话检测
        String PHONE_CALL_DETECT_TYPE = "phoneCallDetect";
        //阴燃告警
        String SMOKING_DETECT_TYPE = "smokingDetect";
        //火警
        String FIRE_ALARM_TYPE = "fireAlarm";
        //悬停告警
        String HOVERING_ALARM_TYPE = "hoveringAlarm";
        // ParkingDetection 停车侦测
        String PARKING_DETECTION_TYPE = "ParkingDetection";
        /**
         * Four face values end in "FaceCompa" and aiFaceDetect stands apart. The next eight come
         * in area/line pairs, one pair per target: NonVeh, Veh, Unknown and Per. Only some of
         * those constant names carry the _TYPE suffix, so go by the string values.
         */
        String AI_STRANGER_FACE_COMPA_TYPE = "aiStrangerFaceCompa";
        String AI_S_FACE_COMPA_TYPE = "aiSFaceCompa";
        String AI_FRIEND_FACE_COMPA_TYPE = "aiFriendFaceCompa";
        String AI_A_FACE_COMPA_TYPE = "aiAFaceCompa";
        String AI_FACE_DETECT_TYPE = "aiFaceDetect";
        String AI_NON_VEH_AREA = "aiNonVehArea";
        String AI_NON_VEH_LINE_TYPE = "aiNonVehLine";
        String AI_VEH_AREA_TYPE = "aiVehArea";
        String AI_VEH_LINE_TYPE = "aiVehLine";
        String AI_UNKNOWN_AREA = "aiUnknownArea";
        String AI_UNKNOWN_LINE_TYPE = "aiUnknownLine";
        String AI_PER_AREA_TYPE = "aiPerArea";
        String AI_PER_LINE_TYPE = "aiPerLine";
        String VIDEO_MOTION_TYPE = "videoMotion";
        String VIDEO_BLIND_TYPE = "videoBlind";
        /**
         * PIR_ALARM_TYPE ("alarmPIR") and ALARM_PIR_TYPE further down ("PIRAlarm") have mirrored
         * names but different values, and neither equals the other.
         */
        String PIR_ALARM_TYPE = "alarmPIR";
        String SD_CARD_ALARM_TYPE = "storageAbnormal";
        // macro主机专用，transfer_StorageFailure
        String TRANSFER_STORAGE_FAILURE_TYPE = "transfer_StorageFailure";
        // macro主机专用，transfer_StorageLowSpace存储空间不足
        String TRANSFER_STORAGE_LOW_SPACE_TYPE = "transfer_StorageLowSpace";
        /**
         * The value is "transfer_" + PUSH_TYPE_STORAGE_NOT_EXIST, matching the two storage
         * constants above it.
         */
        String TRANSFER_STORAGE_NOT_EXIT_TYPE = "transfer_StorageNotExist";
        //温度异常检测
        String TEMPER_EXCEPTION_TYPE = "transfer_AnatomyTempDetect";
        //离岗检测,
        String LEFT_DETECTION_TYPE = "LeftDetection";
        //徘徊检测
        String WANDER_DETECTION_TYPE = "transfer_WanderDetection";
        //光伏发电告警
        String SOLAR_TYPE = "transfer_SCADADevAlarm";
        //离线告警
        String IPC_OUT_ALARM_TYPE = "transfer_AlarmIPC";
        //外部告警
        String EXTERNAL_ALARM_TYPE = "AlarmLocal";
        //智能交通路口模式
        String TRAFFIC_JUNCTION = "transfer_TrafficJunction";

        //二合一 红外+可见光异物侦测 移除告警
        public static final String TAKEN_AWAY_TYPE = "transfer_TakenAwayDetection";
        //NetAlarm网络报警
        String ALARM_NET_TYPE = "transfer_AlarmNet";
        //face transfer_FaceDetection
        String FACE_DETECT_TYPE = "transfer_FaceDetection";
        //face Compare
        String FACE_FC_TYPE = "transfer_FaceRecognition";
        //本地告警
        String ALARM_LOCAL_TYPE = "alarmLocal";
        String CALL_EVENT_TYPE = "callEvent";
        //视频震动
        String UNFOCUS_TYPE = "transfer_VideoUnFocus";
        /**
         * This equals PUSH_TYPE_AUDIO_DETECTION ("AudioAnomaly"). Other exact matches with the
         * outer list: PARKING_DETECTION_TYPE and PUSH_TYPE_CAR_STOP_CHECK ("ParkingDetection"),
         * LEFT_DETECTION_TYPE and PUSH_TYPE_LEFT_DETECTION, and EXTERNAL_ALARM_TYPE and
         * PUSH_TYPE_ALARM_LOCAL ("AlarmLocal"). ALARM_LOCAL_TYPE, by contrast, is the lower-case
         * "alarmLocal".
         */
        String ABNORMAL_AUDIO_INPUT_TYPE = "AudioAnomaly";
        //人体感应告警
        String ALARM_PIR_TYPE = "PIRAlarm";
    }


    /**
     * Ids run 0 to 58 with no gaps and no repeats, one per constant, so an array indexed by them
     * needs 59 slots. Taking 59 for a new id keeps that property and leaves every existing id
     * unchanged.
     */
    interface AlarmId {
        int VIDEO_MOTION_ID = 0;
        int SMART_MOTION_ID = 1;
        //入侵侦测
        int CROSS_REGION_ID = 2;
        //绊线侦测
        int CROSS_LINE_ID = 3;
        //场景变更
        int SCENE_CHANGE_ID = 4;
        //视频遮挡
        int VIDEO_BLIND_ID = 5;
        //人脸识别
        int FACE_EVENT_ID = 6;
        //告警储存 alarmStorageInfo
        int STORAGE_ID = 7;
        //其它
        int OTHER_ALARM_ID = 8;
        //视频震动
        int UN_FOCUS_ID = 9;
        // 路口违章 trafficJunction
        int TRAFFIC_JUNCTION_ID = 10;
        //channelOffline
        int CHANNEL_OFFLINE_ID = 11;
        //防盗侦测thingLeft
        int THING_LEFT_ID = 12;
        //物品放置侦测thingMiss
        int THING_MISS_ID = 13;
        //硬盘无卡
        int NO_DISK_ID = 14;
        //硬盘已满
        int DISK_FULL_ID = 15;
        //硬盘故障
        int DISK_FAILURE_ID = 16;
        //人体侦测
        int SMART_HUMAN_ID = 17;
        //智能车辆告警
        int SMART_VEHICLE_ID = 18;
        int IPC_OUT_ALARM_ID = 19;
        //温度异常
        int TEMP_EXCEPTION_ID = 20;
        //smart MOVE
        int FAST_MOVE_ID = 21;
        //网络报警
        int ALARM_NET_ID = 22;
        //徘徊检测
        int WANDER_DETECTION_ID = 23;
        //悬停告警
        int HOVER_ALARM_ID = 24;
        //设备外部告警
        int ALARM_LOCAL_ID = 25;
        //火警告警
        int FIRE_ALARM_ID = 26;
        //阴燃告警
        int SMOKING_DETECT_ID = 27;
        //通话侦测
        int PHONE_CALL_DETECT_ID = 28;
        //人群限流
        int HUMAN_NUM_LIMIT_ID = 29;
        //人群密度
        int HUMAN_DENSITY_ID = 30;
        //太阳能告警
        int SOLAR_ALARM_ID = 31;
        //低电告警
        int LOW_POWER_ID = 32;
        int HUMAN_LIMIT_DENSITY_ID = 33;
        int GOODS_TESTING_ID = 34;
        //物品移除侦测
        int GOODS_TAKE_ID = 35;
        //物品放置侦测
        int GOODS_LEAVING_ID = 36;
        //非包裹物体放置告警
        int GOODS_NO_VEHICLE_ID = 37;
        //包裹柜异常包裹放置打开告警
        int GOODS_BOX_PACKAGE_ID = 38;
        //包裹移除侦测
        int GOODS_TAKE_PACKAGE_ID = 39;
        //非机动物品移除侦测
        int GOODS_TAKE_NO_VEHICLE_ID = 40;
        //包裹放置侦测
        int GOODS_LEAVING_PACKAGE_ID = 41;
        //非机动车放置侦测
        int GOODS_LEAVING_NO_VEHICLE_ID = 42;
        //人体红外告警
        int PIR_ALARM_ID = 43;
        //SD卡故障告警
        int SD_CARD_ALARM_ID = 44;
        int STORAGE_OVERLOAD_ID = 45;
        //声音变化
        int AUDIO_MUTATION_ID = 46;
        //声音异常检测
        int AUDIO_ANOMALY_DETECTION_ID = 47;
        //公共事件摘要
        int COMMON_ACTION_ANALYSIS_ID = 48;
        // 设备故障，质检异常等所有都事件都会上报
        int DEVICE_FAULT_ID = 49;
        //外部报警事件
        int EXTERNAL_ALARM_ID = 50;
        //异常声音输入检测
        int ABNORMAL_AUDIO_INPUT_ID = 51;
        //音量突变检测
        int AUDIO_MUTATION_ACTION_ID = 52;
        //人群集聚检测
        int PEOPLE_GATHERING_ID = 53;
        //物品移动检测
        int GOODS_MOVE_ID = 54;
        //车辆非法停车检测
        int PARKING_DETECTION_ID = 55;
        //有源电控锁和支持人体红外事件使用此事件类型
        int ALARM_PIR_ID = 56;
        //可见光异物侦测--离岗
        int LEFT_DETECTION_ID = 57;
        //视频丢失
        int VIDEO_LOSS_ID = 58;
    }

    public interface TAG {
        String C2DM_TAG = "C2DM";
    }


    /**
     * Three groups share this interface: dialog kinds 1–6 plus 51 and 52, push sources 7–11, and
     * device-add entry values 100–105. None repeat within it, but 100–105 also appear as other int
     * constants in AppDefine, for example PUSH_RETURN = 100, so a bare value does not say which
     * group it came from.
     */
    interface IntentValue {
        int DIALOG_ADD_EMAP = 3;
        int DIALOG_PSD_PROTECTION = 1;
        int DIALOG_MODIFY_ALARMOUT = 2;
        int DIALOG_MODIFY_EMAP = 4;
        int DIALOG_ADD_GROUP = 5;
        int DIALOG_MODIFY_GROUP = 6;
        /**
         * 51 and 52 lie outside 1–11, so they do not collide with the PUSH_RESOURCE_* values.
         */
        int DIALOG_ADD_CCTV_GROUP = 51;
        int DIALOG_ADD_VTO_GROUP = 52;
        int PUSH_RESOURCE_CCTV = 7;
        int PUSH_RESOURCE_DOOR = 8;
        int PUSH_RESOURCE_DOOR_CALL = 9;
        int PUSH_RESOURCE_ALRAMBOX = 10;
        int PUSH_RESOURCE_SOFTAP_TELRILOR = 11;
        /**-------------添加设备的入口值------------**/
        int DEVICE_ADD_TYPE_SCAN = 100;//扫码添加设备值
        /**
         * The entry values are consecutive, 100 through 105, one per add path, starting from
         * DEVICE_ADD_TYPE_SCAN on the line above.
         */
        int DEVICE_ADD_TYPE_IPDDNS = 101;//IP/域名添加设备值
        int DEVICE_ADD_TYPE_WIFISEARCH = 102;//Wi-Fi设备搜索添加设备值
        int DEVICE_ADD_TYPE_CLOUD_IMPORT = 103;//从云端导入设备值
        int DEVICE_ADD_TYPE_SETTING_NET_CONFIG = 104;//其他设备进行添加的值
        int DEVICE_ADD_TYPE_DETECTOR = 105;//检测到设备点击添加的值
    }

    //下边列表显示的最大值
    int SHOW_HOR_MAX_TIPS = 5;

    int SHARE_ACCOUNT_LIST = 1000;

    /**
     * NORMALMODE is 0, the default of an int field, so a mode that is never assigned reads as
     * normal rather than push.
     */
    int NORMALMODE = 0;
    int PUSHMODE = 1;
    String OPEN_ONE_CHANNEL = "singleopen";

    String OPEN_MULTI_CHANNELS = "multiopen";

    /**
     * This interface holds only string keys. A key is matched by its exact text, so two constants
     * with equal values address the same extra, and one character of difference makes two separate
     * extras.
     */
    interface IntentKey {
        String FROM_PLAYACTIVITY = "from_playactivity";//播放页面到主页播放视频
        String FROM_HOME_HISTORY_PLAY = "from_home_history_play"; //主界面历史播放
        String CHANNEL_NAME = "channelName";
        String DEV_NAME = "devName";
        String DEV_USERNAME = "devUsername";
        String DEV_PWD = "devPassword";
        //交流可见变量
        String BUNDLE_KEY = "bundle_key";
        /**
         * CHANNEL_NUMBER ("channel_numbers"), CHANNEL_NUM ("channelNum"), CHANNEL_ID
         * ("channel_id") and CHANNEL_IDS ("openChannels") are four unrelated strings. Sender and
         * receiver must use the same constant, not just a similarly named one.
         */
        String CHANNEL_NUMBER = "channel_numbers";
        String DEV_PREVIEW_TYPE = "devPreviewType";
        String CHANNEL_NUM = "channelNum";
        /**
         * POSITION is "Position" and MENU_POSTION further down is "position". The keys differ only
         * in case, so they are two separate extras.
         */
        String POSITION = "Position";
        String DATA_TYPE = "data_type";
        //回放播放屏幕分割
        String DEV_PLAYVIDEOSIZE = "playVideoSize";
        String IS_FROM_NEW_AREA_DETECT = "is_from_new_area_detect";
        String REGION_INTO = "regionInfo";
        //从消息通知栏进入的点播页面
        String FROM_MESSAGE_NOTIFICATION = "from_message_notification";
        String PLAYBACK_RECORD_INFOS_PLAY = "PLAYBACK_RECORD_INFOS_PLAY";
        String FROM_MESSAGE_PLAYBACK_VIEW = "from_message_playback_view";
        //需要添加到本地的ddns信息
        String DDNS_INFO = "ddns_info";

        String PLAYBACK_RECORD_INFOS = "playback_record_infos";
        String PLAYBACK_ONE_HOUR = "playback_one_hour";
        String DEVICE_SHARE_NUM = "device_shared_num";
        String PASSWORD_TYPE = "password_type";

        String FAV_GROUP_NAME = "fav_group_name";
        String FROM_INDEX = "fromIndex";

        //将要保存的录像查询参数
        String RECORD_PARAM = "record_param";
        String DISK_INFO = "disk_info";
        //旋转时隐藏魚眼
        String HIDE_FISHEYE = "hide_fisheye";

        String SCAN_MODULE_TYPE = "scanModuleType";
        String SOURCE_MODULE = "sourceModule";
        String SERIA_PARAM = "seria_param";
        String PLAY_PARAM = "play_param";

        //部件序列号
        String PART_SN = "alarmPartSN";
        //部件名称
        String PART_NAME = "alarmPartName";
        //部件类型
        String PART_TYPE = "alarmPartType";
        //部件版本
        String PART_VERSION = "alarmPartVersion";

        String PLAY_SHOW_NONE = "play_show_none";
        String PLAY_SHOW_SETTINGS = "play_show_settings";
        String DEVICE_TYPE = "deviceType";
        String CHOSED_CHANNELS = "usefulChannel";
        String ACTION_INTENT_DISCONNECT = "disconnect";
        String DISK_STORAGE_INFO = "disk_storage_info";
        String ALARM_ID = "alarm_id";
        String CHANNEL_NAMES = "channelNames";
        String CHANNEL_IDS = "openChannels";
        String VTH_VTO_CHANNEL_NUM = "vth_vto_channel_num";
        String ENABLE_USER_DEBUG = "userDebugEnable";
        String SHSRED_ENABLE_FLURRY = "flurryEnable";
        //只进行播放图像界面字段
        String ONLY_PLAY_SHOW_SETTINGS = "only_play_show_settings";
        String SNAPSHOT_GOTO_LOCAL_FILE = "snapshot_goto_local_file";
        String DATA_FROM_PARAM = "data_form_param";
        String BOOL_PARAM = "bool_param";
        //方案枚举
        String RECORD_PLAN = "recordPlan";
        String SUMMER_TIME_TYPE = "summer_time_type";

        String LINK_ROOM_INDEX = "link_room_index";
        String CHILD_ID = "childId";

        String SUMMER_TIME_FROM = "from_time";
        String SUMMER_TIME_TO = "to_time";
        String INTEGER_PARAM = "integer_param";
        String INTEGER_PARAM2 = "integer_param2";
        String IS_FROM_NOTIFY = "is_from_notify";
        String IS_ONLINE_STR = "isOnlineStr";
        String FULL_DAY_ALARM = "full_day_alarm";
        String ARC_INFO = "arc_info";
        String CHILD_NAME = "childName";
        String WEEK_SELECTED = "week_selected";
        String OPERATION_MODE = "operation_mode";
        String EXTERNAL_SENSOR_ENABLE = "external_sensor_enable";
        String EXTERNAL_SENSOR_INPUT_TYPE = "external_sensor_input_type";
        String ALARM_STATE = "alarm_state";
        String STATUS_BACKGROUND = "status_background";
        String EXTERNAL_SENSOR_TIMES = "external_sensor_times";
        String EXTERNAL_SENSOR_PERIOD = "external_sensor_period";
        String EXTERNAL_SENSOR_SIREN_LINKAGE = "external_sensor_siren_linkage";
        String LOCK_ENABLE = "lock_enable";
        String MSG_NOTIFY_TIME = "msg_notify_time";
        String EXTERNAL_SENSOR_ENTER_TIME = "external_sensor_enter_time";
        String EXTERNAL_SENSOR_EXIT_TIME = "external_sensor_exit_time";
        String EXTERNAL_WIFI_ENABLE = "external_wifi_enable";
        String EXTERNAL_WIFI_PRIORITY = "external_wifi_priority";
        /**
         * The numbered keys are separate extras from the unnumbered ones. For example,
         * EXTERNAL_SENSOR_ENABLE, EXTERNAL_SENSOR_ENABLE_1 and EXTERNAL_SENSOR_ENABLE_2 are three
         * keys, and reading _1 does not see a value stored under the plain key.
         */
        String EXTERNAL_SENSOR_ENABLE_1 = "external_sensor_enable_1";
        String EXTERNAL_SENSOR_INPUT_TYPE_1 = "external_sensor_input_type_1";
        String EXTERNAL_TAMPER_ENABLE_1 = "external_tamper_enable_1";
        String EXTERNAL_TAMPER_TYPE_1 = "external_tamper_type_1";
        String SHOCK_SENSOR_IGNORE_SIMPLE_IMPACT = "shock_sensor_ignore_simple_impact";
        String EXTERNAL_POWER_SUPPLY_MODE = "external_power_supply_mode";
        String OUTPUT_PULSE_DURATION = "output_pulse_duration";
        String OUTPUT_TYPE = "output_type";
        String OUTPUT_MODE = "output_mode";
        String EXTERNAL_PARAM_DETECTOR_TYPE = "external_param_input_type";
        String EXTERNAL_ALARM_TYPE_1 = "external_alarm_type_1";
        String PASS_SINGLE_CHANNEL_DISK = "pass_single_channel_disk";
        String IS_PAAS = "is_paas";
        String EXTERNAL_SENSOR_SENSITIVITY = "external_sensor_sensitivity";
        String EXTERNAL_SENSOR_STATUS_1 = "external_sensor_status_1";
        String EXTERNAL_SENSOR_TYPE = "external_sensor_type";
        String MOVE_SENSOR_ENABLE = "move_sensor_enable";
        String MOVE_SENSOR_SIREN_LINKAGE = "move_sensor_siren_linkage";
        String SHOCK_SENSOR_ENABLE = "shock_sensor_enable";
        String SHOCK_SENSOR_SIREN_LINKAGE = "shock_sensor_siren_linkage";
        String SHOCK_SENSOR_SENSITIVE = "shock_sensor_sensitivity";
        String PERIODIC_TEST_ENABLE = "periodic_test_enable";
        String PERIODIC_TEST_PERIOD = "periodic_test_period";
        String GO_GENERAL_SETTINGS = "go_general_settings";
        String SNAP_SHOT_TIMES = "snap_shot_times";
        String SNAP_SHOT_NUMBER = "snap_shot_number";
        String SNAP_SHOT_RESOLUTION_NAME = "snap_shot_resolution_name";

        String IS_NEED_HIDE_SMDHUMANANDVEHICLE = "is_need_hide_smdHumanAndVehicle";
        String PUSH_IS_GOTO_PUSHTAB = "isGoToPushTab";
        String NEED_TOP_MARGIN = "needTopMargin";
        String DEVICE_ID = "deviceId";
        String CHOOSE_MODE = "chooseMode";
        String FROM_HOME_PAGE = "from_home_page";
        String ENCODE_CAPS = "encode_caps";
        String ENCODE_INFO = "encode_info";
        String DEV_SN = "devSN";
        String EXTERNAL_ANTIDEMOLITION_ENABLE = "external_antidemolition_enable";
        String EXTERNAL_SENSOR_TYPE_1 = "external_sensor_type_1";

        String DOOR_SENSOR_ENABLE = "door_sensor_enable";
        String DOOR_SENSOR_SIREN_LINKAGE = "door_sensor_siren_linkage";

        String EXTERNAL_ANTIDEMOLITION_TYPE = "external_antidemolition_type";
        String FIRE_ALARM_STATE = "fire_alarm_state";
        String SENSITIVITY = "sensitivity";
        String PLAY_DEVICE_PARAM = "play_device_alarm";
        //播放模式
        String PLAY_TYPE = "play_type";
        //当前选择通道号
        String ALARM_OUT_CHANNEL = "alarmout_channel";
        /**
         * "wifi_info_sid" differs from SSID ("ssid") further down, so the two do not share an
         * extra.
         */
        String WIFI_INFO_SID = "wifi_info_sid";
        String WIFI_INFO_PASSWORD = "wifi_info_password";
        String DEVICE_WORK_MODE = "device_work_mode";
        //所邀请Vto id
        String VTO_PUSH_ROOM_ID = "roomNo";
        //判断从消息推送进入单个播放页面
        String IS_FROM_PLAY_PAGE = "is_from_play_page";

        String EXTERNAL_SENSOR_TIMES_1 = "external_sensor_times_1";
        String EXTERNAL_SENSOR_ENABLE_2 = "external_sensor_enable_2";
        String EXTERNAL_SENSOR_INPUT_TYPE_2 = "external_sensor_input_type_2";
        String TEMP_ALARM_ENABLE = "temp_alarm_enable";
        String TEMP_ALARM_UPPER = "temp_alarm_upper";
        String TEMP_ALARM_LOWER = "temp_alarm_lower";
        String EXTERNAL_SENSOR_TIMES_2 = "external_sensor_times_2";
        String TILT_SENSOR_ENABLE = "tilt_sensor_enable";
        String TILT_SENSOR_TILT_ANGLE = "tilt_sensor_tilt_angle";
        String TILT_SENSOR_TILT_ALARM_DELAY = "tilt_sensor_tilt_alarm_delay";
        String TILT_SENSOR_SIREN_LINKAGE = "tilt_sensor_siren_linkage";
        String OUTPUT_STATUS = "output_status";
        String TRIGGER = "trigger";
        String EXTERNAL_SENSOR_PERIOD_1 = "external_sensor_period_1";
        String EXTERNAL_SENSOR_PERIOD_2 = "external_sensor_period_2";
        /**
         * These two values contain a capital A ("full_day_Alarm"), unlike the otherwise lower-case
         * keys around them; a key rebuilt in all lower case will not match.
         */
        String EXTERNAL_SENSOR_FULL_DAY_ALARM_1 = "external_sensor_full_day_Alarm_1";
        String EXTERNAL_SENSOR_FULL_DAY_ALARM_2 = "external_sensor_full_day_Alarm_2";

        String EXTERNAL_SENSOR_SIREN_LINKAGE_1 = "external_sensor_siren_linkage_1";
        String EXTERNAL_SENSOR_SIREN_LINKAGE_2 = "external_sensor_siren_linkage_2";
        String EXTERNAL_SENSOR_SENSITIVITY_1 = "external_sensor_sensitivity_1";
        String EXTERNAL_SENSOR_SENSITIVITY_2 = "external_sensor_sensitivity_2";
        String EXTERNAL_SENSOR_STATUS_2 = "external_sensor_status_2";
        String EXTERNAL_SENSOR_TYPE_2 = "external_sensor_type_2";
        String ENCODE_VIDEO_STANDAR = "encode_video_standar";//视频制式

        String PUSH_PUSH_TYPE = "pushType";
        String PUSH_PUSH_TIME = "pushTime";

        String DEV_PLAYBACK_TYPE = "devPlaybackType";

        //是否推送的是报警主机的推送
        String PUSH_IS_ALARM_BOX = "isPushTelriLor";
        //是否是报警主机从推送界面进入来的
        String PUSH_IS_ALARM_BOX_PUSH_EVENT = "isTelriLorPushEvent";
        String PUSH_PUSH_MSG = "msg";
        String PUSH_IS_WIRE_ALARM = "isPushWireAlarm";//是否推送有线报警主机报警
        String PUSH_IS_WIRE_ALARM_SINGLE = "isWireAlarmSingle";//点击单条推送进入有线报警主机
        String PUSH_IS_PUSH_EVENT = "isPushEvent";
        String PUSH_IS_REPUSH = "isRepush";
        String PUSH_IS_VTO = "NoAnswerCall";
        String BLIND_DETECT = "blindDetect";
        String MOTION_DETECT = "motionDetect";

        String ALARM_TIME = "alarmTime";

        String ALARMIN_COUNT = "alarmInCount";
        String ALARMOUT_COUNT = "alarmOutCount";
        String ACCESS_CHANNEL_NUM = "accessChannelNum";
        String ALARM_RING = "alarm_ring";
        String IS_DEVICE_LIST_REQUESTING = "mDeviceListIsRequest";

        //是否支持北美设备
        String IS_NORTHAMERICA_DEVICE = "is_northAmerica_device";
        String TALK_ID = "talkId";
        String UID = "uid";
        String DEVICE = "device";
        String DEVICE_PART = "device_part";
        String DVR_TYPE = "dvrType";

        //关联整机的通道号
        String LINK_CHANNEL_IDS = "link_Channel_Ids";

        //告警子类型
        String ALARM_INFO = "alarmMotionInfo";
        //门磁告警开关状态
        String DOOR_STATE = "door_state";
        String PBEXTANDINFO = "PBExtandInfo";

        //告警json子类型
        String ALARM_NET_INFO = "alamrNetInfo";
        //判断是否是开启功指示灯
        String FLASH_LIGHT_INFO = "flashLightInfo";
        String ALARM_BOX_ALARM_ENABLE = "telriLorAlarmEnable";//报警主机的布防状态
        String ALARM_BOX_STATE_INFO = "telriLorStateInfo";//报警主机的布防状态
        String ALARM_BOX_INFO = "telriLorInfo";//添加主机时候的部件信息
        //有线子部件的参数
        String ALARM_BOX_PART_INFO = "alarmPartInfo";//报警主机的子部件信息
        String ALARM_PUSH_DATA = "alarm_push_data";//报警主机的订阅事件和声音
        String CHANNEL_ID = "channel_id";
        String SELECT_WINDOW_INDEX = "select_window_index";
        String SCENE_NAME = "scene_name";

        String ALARM_OPERATION_GATEWAY_LIST = "alarm_operation_gateway_list";
        String ALARM_OPERATION_USER_NAME = "user_name";
        String ACCOUNT_INFO = "ACCOUNT_INFO";

        //推送的Vto是否处于 呼叫中
        String VTO_CALLING_ALREADY = "vto_calling_already";
        //所邀请Vto 动作
        String VTO_PUSH_FLAG = "vto_push_flag";

        String SOURCE = "source";
        /**
         * From here to WORK_MODE the constants are ordered by name. Keep new entries in that
         * order, and check that a new value does not equal an existing key before adding it.
         */
        String APP_NOTIFICATION_BEAN = "appNotificationBean";
        String ARC_DEVICE_CHANNEL = "arc_device_channel";
        String ARC_EXTERNAL_INPUT_TYPE = "arc_extrenal_input_type";
        String ATTACH_EXTERNAL_ACTIVITY = "attach_external_activity";
        String DEVICE_ADD_OVER_KEY = "device_add_over_key";
        String FROM_REMOTE_CONTROL = "fromRemoteControl";
        String GUIDE_CAN_CANCLE = "isCanCanle";
        String GUIDE_ISFIRTIN = "isFirstIn";
        String IS_DDNS_ADD_TO_LOCAL = "is_ddns_add_to_local";
        String IS_DDNS_UPNP_SETTING_OVER = "is_ddns_upnp_setting_over";
        String IS_TRACK_FOLLOW_STATUS_ON = "is_track_follow_status_on";
        String MAIN_PAGE_DATA = "mainPageData";
        String MAIN_PAGE_INDEX = "main_page_index";
        String MAP_KEY = "map_key";
        String MENU_POSTION = "position";
        String PLAY_WITH_SINGLE_WINDOW = "play_with_single_window";
        String RESULT = "result";
        String SECOND_CAN_MANUAL_TEST = "second_can_manual_test";
        String SETTING_ITEM = "remote_setting_item";
        String SSID = "ssid";
        String SSID_PWD = "ssidPassword";
        String STRING_PARAM = "string_param";
        String TIME = "time";
        String TYPE = "type";
        String WIFI_INFO_SYNC_ENABLE = "wifi_info_sync_enable";
        String WORK_MODE = "workMode";
    }

    public static final String VERSION_LITE = "lite";
    public static final String VERSION_PLUS = "plus";

    /**
     * The two platform codes are 100 and 101. The same numbers appear elsewhere in AppDefine
     * (IntentValue.DEVICE_ADD_TYPE_SCAN is 100), so a value identifies a platform only where a
     * field holds platform codes.
     */
    public interface Platform {
        public static final int PLATFORM_LECHANGE = 100;
        public static final int PLATFORM_DCLOUD = 101;
    }

    /**
     * A table sized DAYS_OF_WEEK_WITH_HOLIDAY by MAX_COUNT_OF_TS holds 8 × 6 = 48 entries, against
     * 7 × 6 = 42 with DAYS_OF_WEEK.
     */
    public interface TimeSection {
        public static final int MAX_COUNT_OF_TS = 6;
        public static final int DAYS_OF_WEEK = 7;
        /**
         * This is DAYS_OF_WEEK plus one, so with zero-based indexing the extra row is index 7,
         * after indices 0–6.
         */
        public static final int DAYS_OF_WEEK_WITH_HOLIDAY = 8;
    }

    /**
     * Specific tips are 1–3 and the common one is -1, so an unassigned int (0) matches none of
     * them.
     */
    public interface AccountShareTipType {
        int SHARE_ERROR_TIP1 = 1;
        int SHARE_ERROR_TIP2 = 2;
        int SHARE_ERROR_TIP3 = 3;
        int SHARE_ERROR_TIP_COMMON = -1;
    }

    /**
     * By the numbers in their names these are milliseconds: 5000 is 5 seconds and 10000 is 10
     * seconds. An API taking seconds needs them divided by 1000.
     */
    interface WaitTime {
        public static final int TIME_OUT_5SEC = 5000;
        public static final int TIME_OUT_10SEC = 10000;
    }

    /**
     * 0 is also an int field's default, so a code that was never set compares equal to
     * TOAST_WARING_CODE.
     */
    int TOAST_WARING_CODE = 0;
    int TOAST_COMPLETE_CODE = 20000;

    //光伏设备数据项
    interface ScadaFunction {
        /**
         * SCADA_SOLAR is an int, while the 26 item codes below are eight-digit strings, so compare
         * them with equals rather than ==. The SOLAR_RT_* and SOLAR_ST_* groups are each ordered
         * by constant name.
         */
        int SCADA_SOLAR = 19;
        String SOLAR_RT_BATTERY_PLANT = "20131001";
        String SOLAR_RT_CHARGING_STATUS = "20132001";
        String SOLAR_RT_DQFDGL = "20123001";
        String SOLAR_RT_FZDL = "20135001";
        String SOLAR_RT_FZDY = "20134001";
        String SOLAR_RT_FZGL = "20136001";
        String SOLAR_RT_FZGZZT = "20137001";
        String SOLAR_RT_JRZFDL = "20125001";
        String SOLAR_RT_KZQGZZT = "20140001";
        String SOLAR_RT_KZQWD = "20105001";
        String SOLAR_RT_TYNDL = "20121001";
        String SOLAR_RT_TYNDY = "20122001";
        String SOLAR_RT_TYNGZZT = "20124001";
        String SOLAR_RT_XDCDL = "20106001";
        String SOLAR_RT_XDCDRZDDY = "20130001";
        String SOLAR_RT_XDCDRZGDY = "20129001";
        String SOLAR_RT_XDCDY = "20107001";
        String SOLAR_RT_XDCGZZT = "20133001";
        String SOLAR_RT_XDCZDCDDL = "20141001";
        String SOLAR_RT_ZLJFDL = "20128001";
        String SOLAR_ST_NFDL = "20127001";
        String SOLAR_ST_NYDL = "20139001";
        String SOLAR_ST_RFDL = "20125001";
        String SOLAR_ST_RYDL = "20119001";
        String SOLAR_ST_YFDL = "20126001";
        String SOLAR_ST_YYDL = "20138001";
    }

    public interface SIADeadlineParam {
        /**
         * Each label pairs by name with a *_MIN count below: ONE_DAY with ONE_DAY_MIN, and so on
         * through THREE_MONTH.
         */
        String ONE_DAY = "one_day";
        String TWO_DAY = "two_day";
        String THREE_DAY = "three_day";
        String ONE_WEEK = "one_week";
        String TWO_WEEK = "two_week";
        String THREE_WEEK = "three_week";
        String ONE_MONTH = "one_month";
        String TWO_MONTH = "two_month";
        String THREE_MONTH = "three_month";
        /**
         * The counts are minutes at 60 × 24 = 1440 per day. ONE_WEEK_MIN is 7 × 1440 = 10080, and
         * months are counted as 30 days, so ONE_MONTH_MIN is 30 × 1440 = 43200.
         */
        int ONE_DAY_MIN = 1440;
        int TWO_DAY_MIN = 2880;
        int THREE_DAY_MIN = 4320;
        int ONE_WEEK_MIN = 10080;
        int TWO_WEEK_MIN = 20160;
        int THREE_WEEK_MIN = 30240;
        int ONE_MONTH_MIN = 43200;
        /**
         * 86400 here is 60 days of minutes (60 × 1440), not a count of seconds in a day, even
         * though the number is the same.
         */
        int TWO_MONTH_MIN = 86400;
        /**
         * THREE_MONTH_MIN is 90 × 1440 = 129600. Converting it to milliseconds as int overflows,
         * because 129600 × 60 × 1000 = 7,776,000,000 exceeds Integer.MAX_VALUE (2,147,483,647);
         * widen to long before multiplying.
         */
        int THREE_MONTH_MIN = 129600;
    }
    /**
     * flutter传递事件
     */
    public interface FlutterToEvent {
        /**
         * All ten event names end in "_event". The receiving side must use identical text, since a
         * single changed character leaves the event unmatched.
         */
        String DOOR_ALARM_SETTING = "door_alarm_setting_event";
        String SHOCK_DETECTOR_SETTING_EVENT = "shock_detector_setting_event";
        String TILT_DETECTOR_SETTING_EVENT = "tilt_detector_setting_event";
        String MOVE_ALARM_SETTING = "move_alarm_setting_event";
        String EXTERNAL_POWER_SUPPLY_SETTING = "external_power_supply_setting_event";
        String EXTERNAL_INPUT_EVENT = "external_input_event";
        String WIRERESS_PRO_EXTERNAL_INPUT_EVENT = "wireress_pro_external_input_event";
        String WIRELESS_EXTERNAL_ANTIDEMOLITION_EVENT = "wireless_external_antidemolition_event";
        String GLASS_BREAK_EXTERNAL_INPUT_EVENT = "glass_break_external_input_event";
        String TIME_TEST_EVENT = "time_test_event";
    }
    /**
     * Each non-empty value is a complete, already percent-encoded document address, one per device
     * kind named in the trailing comments. Passing one through a URL encoder again would turn each
     * % into %25 and spoil it.
     */
    public interface UserManualsUrl {
        String DOORMAGNETISM = "https://manuals.example/help/Wireless+Door+Detector_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E6%97%A0%E7%BA%BF%E9%97%A8%E7%A3%81.pdf";//无线门磁
        String PASSIVEINFRARED = "https://manuals.example/help/Wireless+PIR+Detector_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E8%A2%AB%E5%8A%A8%E7%BA%A2%E5%A4%96.pdf";//无线被动红外
        String SMOKE = "";//无线烟感
        String DUAL = "https://manuals.example/help/Wireless+Dual-tech+Detector_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E5%8F%8C%E9%89%B4.pdf";//无线双鉴
        String SINGLECHECKBUTTON = "https://manuals.example/help/Wireless+Panic+Button+(Single)_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E5%8D%95%E9%94%AE%E6%8C%89%E9%92%AE.pdf";//无线单键按钮
        String DOUBLECHECKBUTTON = "https://manuals.example/help/Wireless+Panic+Button+(Double)_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E5%8F%8C%E9%94%AE%E6%8C%89%E9%92%AE.pdf";//无线双键按钮
        String RELAY = "https://manuals.example/help/Wireless+Relay_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E8%BE%93%E5%87%BA%E6%A8%A1%E5%9D%97%EF%BC%88%E5%BC%B1%E7%94%B5).pdf";//无线继电器
        String REMOTECONTROL = "https://manuals.example/help/Wireless+Keyfob_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E9%81%A5%E6%8E%A7%E5%99%A8.pdf";//遥控器
        String PIRCAM = "https://manuals.example/help/Wireless+PIR-Camera_User's+Manual_V1.0.0%E2%80%94%E2%80%94PIR%E7%9B%B8%E6%9C%BA.pdf";//无线PIR相机
        String ALARMBELL = "https://manuals.example/help/Wireless+Siren_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E5%AE%A4%E5%86%85%E8%AD%A6%E5%8F%B7.pdf";//无线警号
        String OUTALARMBELL = "https://manuals.example/help/Wireless+External+Siren_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E5%AE%A4%E5%A4%96%E8%AD%A6%E5%8F%B7.pdf";//无线警号(户外)
        String SINGLECHANNEL = "https://manuals.example/help/Wireless%20Input%20Expander_Quick%20Start%20Guide_V1.0.0%E2%80%94%E2%80%94%E8%BE%93%E5%85%A5%E6%A8%A1%E5%9D%97.pdf";//输入模块
        String WALLSWITCH = "https://manuals.example/help/Wireless+WallSwitch_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E8%BE%93%E5%87%BA%E6%A8%A1%E5%9D%97%EF%BC%88%E5%BC%BA%E7%94%B5%EF%BC%89.pdf";//强电开关（无线输出模块）
        String GATEWAY = "https://manuals.example/help/Alarm+Hub_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E7%BD%91%E5%85%B3.pdf";//无线网关
        String REPEATER = "https://manuals.example/help/Alarm+Repeater_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E4%B8%AD%E7%BB%A7%E5%99%A8.pdf";//无线中继器
        String WATER = "https://manuals.example/help/Wireless+Water+Leak+Detector_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E6%B0%B4%E6%B5%B8.pdf";//无线水浸
        String KEYPAD = "https://manuals.example/help/Wireless+Keypad_User's+Manual_V1.0.0%E2%80%94%E2%80%94%E6%97%A0%E7%BA%BF%E9%94%AE%E7%9B%98.pdf";//无线键盘
    }
}
