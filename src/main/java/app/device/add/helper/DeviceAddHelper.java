/*
 * Carries the app side of adding a device: one static DeviceAddBean holds the add flow's state,
 * string markers turn search results and model names into category keys, category numbers and
 * default names, and Device records are built and saved locally with their channels.
 * getDeviceInfo() creates that bean on demand; commitDeviceInfo, flushPendingEntity and
 * clearCachedDeviceInfo drop it, the first two copying selected fields into a fresh one. Most
 * cloud calls run in a BaseRxOnSubscribe handed to an RxThread and report by posting a Message
 * whose what and obj carry the result to the caller's Handler. Country, summer-time and alarm-part
 * checks read bundled assets, XML resources and local DAOs.
 */
package app.device.add.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lechange.opensdk.LCOpenSDK_Crypter;
import com.mm.android.deviceaddbase.bean.DeviceAddBean;
import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;
import com.mm.android.deviceaddbase.helper.CityHelper;
import com.mm.android.deviceaddbase.helper.DeviceJsonHelper;
import com.mm.android.mobilecommon.channelname.ChannelNameModule;
import com.mm.android.mobilecommon.cloud.commonmodule.LoginSAASModule;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.AlarmPartDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.CountryBean;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.TelriLorDevice;
import com.mm.android.mobilecommon.mm.db.AlarmChannelManager;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.DoorDevice;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.easy4IpApi.Easy4IpComponentApi;

import app.manager.Providers;

import app.device.add.res.CountryResources;
import app.device.add.res.StringResources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Implements DeviceAddApi. An instance takes the application context at construction and owns one
 * RxThread for background tasks, while the add-flow state and every type marker are static and
 * shared by all instances.
 */
public class DeviceAddHelper implements DeviceAddApi {

    /**
     * Model and category markers are matched with String.contains against type strings, so each
     * one also matches any longer string that holds it: C26_MODEL matches "IPC-C26E", and ASC_TYPE
     * matches any type with "ASC" in it. The fields are not final, so reassigning one changes
     * every check that reads it.
     */
    public static String IPC_TYPE = "IPC";
    public static String DB11_TYPE = "DB11";
    public static String DS11_TYPE = "DS11";
    public static String DH_DS21_TYPE = "DH-DS21";
    public static String ZL_TYPE = "ZL";
    public static String ARC2000B_TYPE = "ARC2000B";
    public static String ARC2000E_TYPE = "ARC2000E";
    public static String ADC2W_TYPE = "ADC2W";
    public static String IPC_C26E_TYPE = "IPC-C26E";
    public static String IPC_L26_TYPE = "IPC-L26";
    public static String ARC5402_TYPE = "ARC5402";
    public static String VTO2101E_TYPE = "VTO2101E";
    public static String VTO3211D_TYPE = "VTO3211D";
    public static String VTO3221E_TYPE = "VTO3221E";
    public static String VTO_TYPE = "VTO";
    public static String ASI_TYPE = "ASI";
    public static String ASC_TYPE = "ASC";
    public static String ARC3000H_TYPE = "ARC3000H";
    public static String IPC_F46FP_TYPE = "IPC-F46FP";
    public static String IPC_F26F_TYPE = "IPC-F26F";
    public static String DB6I_TYPE = "DB6I";
    public static String W452AD_TYPE = "W452AD";
    public static String ARD323_TYPE = "ARD323";
    public static String ARD1233_TYPE = "ARD1233";
    public static String ARA12_TYPE = "ARA12";
    public static String ARA24_TYPE = "ARA24";
    public static String ARA13_TYPE = "ARA13";
    public static String ARA43_TYPE = "ARA43";
    /**
     * TYPE_ZERO has no initialiser and so is 0. With TYPE_ONE and TYPE_TWO it is compared against
     * the bean's server type in createDeviceObject.
     */
    public static int TYPE_ZERO;
    public static String ARM310_TYPE = "ARM310";
    public static int TYPE_ONE = 1;
    public static String ARD821_TYPE = "ARD821";
    public static int TYPE_TWO = 2;
    public static String ARK30T_TYPE = "ARK30T";
    public static int TYPE_THREE = 3;
    public static String HY_SA21A_TYPE = "HY-SA21A";
    public static int TYPE_FOUR = 4;
    public static String ARD822_TYPE = "ARD822";
    public static int TYPE_TEN = 10;
    public static String ARD1731_TYPE = "ARD1731";
    public static int TYPE_ELEVEN =  11;
    public static String ARM7012_TYPE = "ARM7012";
    public static int TYPE_TWELVE = 12;
    public static String DH_ICS1_TYPE = "DH-ICS1";
    /**
     * Lower-case category keys. getDeviceTypeFromSearch returns them, and getDeviceCategory,
     * getDeviceDisplayName and commitDeviceInfo look for them inside a device type string.
     */
    public static String WIRELESS_CAMERA_KEY = "wirelesscamera";
    public static String ARM7011_TYPE = "ARM7011";
    public static String WIRED_CAMERA_KEY = "wiredcamera";
    public static String ARD912_TYPE = "ARD912";
    public static String NVR_DEVICES_KEY = "nvrdevices";
    public static String ARD2231_TYPE = "ARD2231";
    public static String DVR_XVR_DEVICES_KEY = "dvrxvrdevices";
    public static String ARD324_TYPE = "ARD324";
    public static String DOOR_DEVICES_KEY = "doordevices";
    public static String ARD512_TYPE = "ARD512";
    public static String DOORBELL_KEY = "doorbell";
    public static String ARM320_TYPE = "ARM320";
    public static String BELL_RING_KEY = "bellring";
    public static String ARO_CURTAIN_TYPE = "ARO-CURTAIN";
    public static String ALARM_HOST_KEY = "alarmhost";
    public static String ARO_WIN2PIR_TYPE = "ARO-WIN2PIR";
    /**
     * getDeviceTypeFromSearch gives ALARM_BOX_KEY for ARC devices whose detail type holds "G1".
     * getDeviceCategory maps it to 12, and getDeviceDisplayName gives it the "AlarmStation-"
     * prefix.
     */
    public static String ALARM_BOX_KEY = "telrilor";
    public static String L26_MODEL = "L26";
    public static String C26_MODEL = "C26";
    public static String IVSS_KEY = "ivss";
    public static String DOOR_ACCESS_KEY = "doorAccess";
    public static String BALL_KEY = "ball";
    public static String VTH_TYPE = "VTH";
    public static String HY_SAV849HA_TYPE = "HY-SAV849HA";
    /** Wi-Fi devices whose add needs no tip about the phone's Wi-Fi band. */
    public static String HIDE_WIFI_TIP_TYPE = W452AD_TYPE;
    /**
     * Copied from ADC2W_TYPE once, at class initialisation, so a later reassignment of ADC2W_TYPE
     * does not change this field.
     */
    public static String HIDE_WIFI_TIP_OTHER_TYPE = ADC2W_TYPE;
    /**
     * Application context from the app provider, used for resources, assets and DAO lookups.
     * getVideoStandard uses it even when it is handed another context.
     */
    Context context;
    /**
     * Shared state of the add flow in progress. getDeviceInfo creates it lazily, and
     * clearCachedDeviceInfo, commitDeviceInfo and flushPendingEntity drop it. Every caller in the
     * process therefore reads and writes the same bean.
     */
    private static DeviceAddBean cachedDeviceInfo;

    public DeviceAddHelper() {
        context = Providers.getAppProvider().getAppContext();
    }
    /**
     * Runs background tasks for most instance methods. saveSummerTime creates a fresh RxThread on
     * each call instead.
     */
    RxThread rxThread = new RxThread();

    /**
     * Drops the whole bean; the next getDeviceInfo call builds an empty one.
     */
    public static void clearCachedDeviceInfo(){cachedDeviceInfo = null;}

    /**
     * Resets the add-flow bean while carrying over six values: serial, device code, add type, add
     * mode, Wi-Fi flag and device entity. These are read first and the field is then set to null.
     * Every getDeviceInfo() call after that sees the fresh bean, so all other fields go back to
     * the bean's defaults.
     */
    public static void commitDeviceInfo(){
        // 提交时保持与原有逻辑中的关键数据（当前进行设备添加时收集到的信息，即DeviceInfo中的信息）
        String deviceSn = getDeviceInfo().getDeviceSn();
        String deviceCode = getDeviceInfo().getDeviceCode();
        int type = getDeviceInfo().getDeviceAddType();
        int mode = getDeviceInfo().getDeviceAddMode();
        boolean isWifi = getDeviceInfo().isWifiDevice();
        String deviceType = getDeviceInfo().getDeviceType();
        if(!TextUtils.isEmpty(deviceType)){
            if(!deviceType.contains(WIRELESS_CAMERA_KEY) && !deviceType.contains(WIRED_CAMERA_KEY)
                    && !deviceType.contains(NVR_DEVICES_KEY) && !deviceType.contains(DVR_XVR_DEVICES_KEY)
                    && !deviceType.contains(DOOR_DEVICES_KEY) && !deviceType.contains(DOORBELL_KEY)
                    && !deviceType.contains(BELL_RING_KEY) && !deviceType.contains(ALARM_BOX_KEY)
                    && !deviceType.contains(ALARM_HOST_KEY) && !deviceType.contains(L26_MODEL)
                    && !deviceType.contains(W452AD_TYPE) && !deviceType.contains(C26_MODEL)
                    && !deviceType.contains(IVSS_KEY) && !deviceType.contains(DOOR_ACCESS_KEY)) {

            } else {

            }
        }
        // Read before the reset below, because afterwards getDeviceInfo returns a new bean that no
        // longer holds the entity.
        DeviceEntity entity = getDeviceInfo().getDeviceEntity();

        cachedDeviceInfo = null;
        // The first call after the null creates the new bean, and the later calls write into that
        // same instance.
        getDeviceInfo().setDeviceSn(deviceSn);
        getDeviceInfo().setDeviceCode(deviceCode);
        getDeviceInfo().setDeviceAddType(type);
        getDeviceInfo().setDeviceAddMode(mode);
        getDeviceInfo().setWifiDevice(isWifi);
        getDeviceInfo().setDeviceEntity(entity);
    }

    /**
     * Keeps only the device entity across a reset and discards everything else. The field is read
     * directly rather than through getDeviceInfo, so a bean must already exist when this is
     * called. With a null entity the bean is simply dropped.
     */
    public static void flushPendingEntity(){
        if(cachedDeviceInfo.getDeviceEntity() != null){
            DeviceEntity entity = cachedDeviceInfo.getDeviceEntity();
            cachedDeviceInfo = null;
            // getDeviceInfo here creates the new bean that receives the entity.
            getDeviceInfo().setDeviceEntity(entity);
        } else {
            cachedDeviceInfo = null;
        }
    }

    /**
     * Lazy accessor. The first call after a reset allocates a new DeviceAddBean, and later calls
     * return that same instance until it is dropped again.
     */
    public static DeviceAddBean getDeviceInfo() {
        if (cachedDeviceInfo == null) {
            cachedDeviceInfo = new DeviceAddBean();
        }
        return cachedDeviceInfo;
    }

    /**
     * Maps a device type string to a numeric category using the first branch whose marker it
     * contains, so branch order decides overlaps. "nvrdevices" gives 11, "IPC-C26E" gives 10
     * through C26_MODEL, and a string holding both "wiredcamera" and "L26" also gives 10. A type
     * that matches no marker gives -1. The type must not be null, since contains is called on it
     * directly.
     */
    public static int getDeviceCategory(String deviceType){
        int deviceCategory;
        if (deviceType.contains(WIRELESS_CAMERA_KEY) || deviceType.contains(WIRED_CAMERA_KEY) || deviceType.contains(C26_MODEL)) {
            deviceCategory = 10;
        } else if (deviceType.contains(L26_MODEL) || deviceType.contains(W452AD_TYPE)) {
            deviceCategory = 20;
        } else if (deviceType.contains(NVR_DEVICES_KEY) || deviceType.contains(DVR_XVR_DEVICES_KEY) || deviceType.contains(IVSS_KEY)) {
            deviceCategory = 11;
        } else if (deviceType.contains(DOOR_DEVICES_KEY) || deviceType.contains(DOORBELL_KEY) || deviceType.contains(BELL_RING_KEY)) {
            deviceCategory = 14;
        } else if (deviceType.contains(VTH_TYPE)) {
            deviceCategory = 18;
        } else if (deviceType.contains(ALARM_BOX_KEY)) {
            deviceCategory = 12;
        } else if (deviceType.contains(ALARM_HOST_KEY)) {
            deviceCategory = 13;
        } else if (deviceType.contains(DOOR_ACCESS_KEY)) {
            deviceCategory = 15;
        } else if (deviceType.contains(ARC3000H_TYPE)) {
            deviceCategory = 16;
        } else if (deviceType.contains(HY_SAV849HA_TYPE)) {
            deviceCategory = 17;
        } else if(deviceType.contains(ASC_TYPE)) {
            deviceCategory = 19;
        } else if(deviceType.contains(DH_DS21_TYPE)) {
            deviceCategory = 21;
        } else {
            deviceCategory = -1;
        }
        return deviceCategory;
    }

    /**
     * Resolves the display text for a country item. When the item text is "title" (in any case),
     * the name attribute is returned as is. Otherwise the attribute is taken as the name of a
     * string resource in the app package, and that string is returned.
     */
    private String resolveString(String var, String defaultVal) {
        if (defaultVal.equalsIgnoreCase("title")) {
            return var;
        } else {
            int resStrId = context.getResources().getIdentifier(var, "string", context.getPackageName());
            return context.getString(resStrId);
        }
    }

    /**
     * Derives a category key or model marker from a LAN search result, testing the coarse device
     * type first and, for some families, the detail type. Type "IPC" with a detail holding
     * "IPC-WL46" gives W452AD_TYPE, and type "HCVR" gives NVR_DEVICES_KEY. Type "BSC" whose detail
     * has neither "ASI" nor "ASC" gives "". Any branch that matches nothing returns the empty
     * string.
     */
    public static String getDeviceTypeFromSearch(DeviceSearchInfo deviceSearchInfo) {
        String deviceTypeStr = "";
        if (deviceSearchInfo.getDeviceType().contains("IPC")) {
            if (deviceSearchInfo.getDetailType().contains("L26")) {
                deviceTypeStr = L26_MODEL;
            } else if (deviceSearchInfo.getDetailType().contains("W452AD") ||
                    deviceSearchInfo.getDetailType().contains("IPC-WL46")) {
                deviceTypeStr = W452AD_TYPE;
            } else if (deviceSearchInfo.getDetailType().contains("C26")) {
                deviceTypeStr = C26_MODEL;
            } else if (deviceSearchInfo.getDetailType().contains("DH-HY-SAV849HA-E") ||
                    deviceSearchInfo.getDetailType().contains("DHI-HY-SAV849HAP-E")
                    || deviceSearchInfo.getDetailType().contains("DHI-HY-SAV849HAN-E")
                    || deviceSearchInfo.getDetailType().contains("DHI-HY-SAV849HAP")) {
                deviceTypeStr = HY_SAV849HA_TYPE;
            } else {
                deviceTypeStr = WIRED_CAMERA_KEY;
            }
        } else if (deviceSearchInfo.getDeviceType().contains("NVR")) {
            deviceTypeStr = NVR_DEVICES_KEY;
        } else if (deviceSearchInfo.getDeviceType().contains("DVR")) {
            deviceTypeStr = NVR_DEVICES_KEY;
        } else if (deviceSearchInfo.getDeviceType().contains("XVR")) {
            deviceTypeStr = NVR_DEVICES_KEY;
        } else if (deviceSearchInfo.getDeviceType().contains("IVSS")) {
            deviceTypeStr = NVR_DEVICES_KEY;
        } else if (deviceSearchInfo.getDeviceType().contains("HCVR")) {
            deviceTypeStr = NVR_DEVICES_KEY;
        } else if (deviceSearchInfo.getDeviceType().contains("VTO")) {
            deviceTypeStr = DOOR_DEVICES_KEY;
        } else if (deviceSearchInfo.getDeviceType().contains("VTH")) {
            deviceTypeStr = VTH_TYPE;
        } else if (deviceSearchInfo.getDeviceType().contains("BSC")) {
            if (deviceSearchInfo.getDetailType().contains("ASI")) {
                deviceTypeStr = DOOR_ACCESS_KEY;
            } else if (deviceSearchInfo.getDetailType().contains("ASC")) {
                deviceTypeStr = ASC_TYPE;
            }
        } else if (deviceSearchInfo.getDeviceType().contains("DB") || deviceSearchInfo.getDeviceType().contains("DS")) {
            if (deviceSearchInfo.getDetailType().contains("DS21")) {
                deviceTypeStr = DH_DS21_TYPE;
            } else if (deviceSearchInfo.getDetailType().contains("DS11")) {
                deviceTypeStr = DS11_TYPE;
            } else if (deviceSearchInfo.getDetailType().contains("DB6I")) {
                deviceTypeStr = DB6I_TYPE;
            } else {
                deviceTypeStr = DOORBELL_KEY;
            }
        } else if (deviceSearchInfo.getDeviceType().contains("ARC")) {
            if (deviceSearchInfo.getDetailType().contains("G1")) {
                deviceTypeStr = ALARM_BOX_KEY;
            } else if (deviceSearchInfo.getDetailType().contains("ARC3008C")) {
                deviceTypeStr = ALARM_HOST_KEY;
            } else if (deviceSearchInfo.getDetailType().contains("ARC3000H")) {
                deviceTypeStr = ARC3000H_TYPE;
            }
        } else if (deviceSearchInfo.getDeviceType().contains("SD")) {
            deviceTypeStr = WIRED_CAMERA_KEY;
        } else {
            if(deviceSearchInfo.getDetailType().contains("DS21")) {
                deviceTypeStr = DH_DS21_TYPE;
            }
        }
        return deviceTypeStr;
    }

    /**
     * Alias of getDeviceDisplayName.
     */
    public static String getDisplayName(){
        return getDeviceDisplayName();
    }

    /**
     * Builds the default name for the device being added from the serial and type in the shared
     * bean; the first matching branch wins. With serial "AB12", type "doorbell" gives
     * "Doorbell-AB12", "IPC-L26" gives "Camera_AB12" and "wiredcamera" gives "DAP-AB12". An
     * unmatched type returns the bare serial. The bean's device type must be set, as contains is
     * called on it.
     */
    public static String getDeviceDisplayName(){
        String result = "";
        String deviceId = getDeviceInfo().getDeviceSn();
        String deviceType = getDeviceInfo().getDeviceType();
        if (deviceType.contains(DB11_TYPE) || deviceType.contains(DB6I_TYPE) ||deviceType.contains(DOORBELL_KEY)
                || deviceType.contains(DH_DS21_TYPE) || deviceType.contains(DS11_TYPE)) {
            result = "Doorbell" + "-" + deviceId;
        } else if (deviceType.contains(L26_MODEL) || deviceType.contains(W452AD_TYPE) || deviceType.contains(C26_MODEL) ||
                deviceType.contains(IPC_C26E_TYPE) || deviceType.contains(IPC_L26_TYPE) || deviceType.contains(ADC2W_TYPE)) {
            result = "Camera_" + deviceId;
        } else if (deviceType.contains(ALARM_BOX_KEY) || deviceType.contains(ARC3000H_TYPE)) {
            result = "AlarmStation" + "-" + deviceId;
        } else if (deviceType.contains(IPC_F46FP_TYPE) || deviceType.contains(IPC_F26F_TYPE)) {
            result = "DAP" + "-" + deviceId;
        } else if(deviceType.contains(WIRED_CAMERA_KEY) || deviceType.contains(WIRELESS_CAMERA_KEY) || deviceType.contains(BALL_KEY)) {
            result = "DAP" + "-" + deviceId;
        } else {
            result = deviceId;
        }
        return result;
    }

    /**
     * Converts "HH:MM:SS" to seconds: "01:30:15" gives 3600 + 1800 + 15 = 5415. A string without a
     * colon gives 0. A string with a colon needs three numeric parts, or the indexing and
     * Integer.valueOf throw.
     */
    private int parseTimeToSeconds(String timeStr){
        int realityTime = 0;
        if(timeStr.contains(":")){
            String [] part = timeStr.split(":");
            realityTime = Integer.valueOf(part[0])*60*60 + Integer.valueOf(part[1])*60 + Integer.valueOf(part[2]);
        }
        return realityTime;
    }

    /**
     * Handles a begin and an end on adjacent days, with each day written with a dash. It returns
     * true only when the span from the begin time to the end time on the next day is one hour or
     * less.
     */
    private boolean isConsecutiveDayRange(String beginDay,String endDay,String beginTime,String endTime){
        boolean isConsecutive = false;
        if(beginDay.contains("-") && endDay.contains("-") && beginTime.contains(":") && endTime.contains(":")){
            // An end day ending in "0" has its zeros replaced by "7", so "2-6" to "2-0" becomes 26
            // and 27, a distance of 1, and counts as adjacent. replace acts on every "0" in the
            // string, not only the last one.
            if(endDay.endsWith("0")){
                endDay = endDay.replace("0","7");
            }
            String newBeginDay = beginDay.replace("-","");
            int beginDayNum = Integer.valueOf(newBeginDay);
            String newEndDay = endDay.replace("-","");
            int endDayNum = Integer.valueOf(newEndDay);
            // Only a distance of exactly 1 is checked further; any other distance leaves the
            // result false.
            int distance = endDayNum - beginDayNum;
            if(distance == 1) {
                int beginTimeReality = parseTimeToSeconds(beginTime);
                int endTimeReality = parseTimeToSeconds(endTime);
                // Span in whole hours across midnight, less one second. Begin 23:00:00 (82800) and
                // end 00:00:00 give (86400 + 0 - 82800 - 1) / 3600 = 3599 / 3600 = 0, so the
                // result is true. End 00:00:01 gives 3600 / 3600 = 1, so the result is false.
                int realityOverlap = ((86400 + endTimeReality) - beginTimeReality - 1)/3600;
                if(realityOverlap < 1) {
                    isConsecutive = true;
                }
            }
        }
        return isConsecutive;
    }

    /**
     * Sets both bounds. An unchecked switch passes two empty strings here to clear them.
     */
    public void setSummerTimeRange(SummerTimeInfo info, String mBeginStr, String mEndStr) {
        info.setBeginSumTime(mBeginStr);
        info.setEndSumTime(mEndStr);
    }

    /**
     * Sends a summer-time setting for a device and reports through mHandler. The city index picks
     * the time zone. Type 1 sends a date range and type 2 a week range; any other type does
     * nothing and posts nothing. When isChecked, the range is validated first, and a range
     * rejected as too short posts message 99 with false and sends nothing. When unchecked, empty
     * bounds are sent. The cloud result arrives as message 1 with the returned boolean.
     */
    public void saveSummerTime(final Handler mHandler, final String mBeginStr, final String mEndStr, int whichCity,
                               int type, final String deviceSn, boolean isChecked) {
        // Used only as the false payload of message 99; the tasks below declare their own success.
        Boolean success = false;
        final SummerTimeInfo summerTime = new SummerTimeInfo();

        String timeZoneString = CityHelper.getHelper().getCityByIndex(context, whichCity).getTimeZone();
        // Drops the first three characters of the city's time-zone string and looks for a zone
        // whose name contains the rest. The first such zone sets both the zone id and the area
        // index. If none matches, both stay unset on the summer-time object.
        String listString = timeZoneString.substring(3);
        for (CityHelper.Zone zone : CityHelper.getHelper().getZoneList(context)) {
            if (zone.getName().contains(listString)) {
                summerTime.setTimeZone(zone.getId());
                summerTime.setAreaIndex(whichCity + "");
                break;
            }
        }

        if (type == 1) {
            if (isChecked) {
                // Date mode appends ":00" to each bound before storing it, while the unix
                // conversion below works on the strings as passed in.
                setSummerTimeRange(summerTime, mBeginStr + ":00", mEndStr + ":00");

                long l1 = TimeUtils.changeDateToUnix(mBeginStr);
                long l2 = TimeUtils.changeDateToUnix(mEndStr);

                // Rejects a begin and end whose converted times lie within 3600 * 1000 of each
                // other in either order, since the difference is taken as an absolute value.
                if (Math.abs(l2 - l1) <= 3600 * 1000) {
                    if (mHandler != null) {
                        mHandler.obtainMessage(99, success).sendToTarget();
                    }
                    return;
                }
            } else {
                setSummerTimeRange(summerTime, "", "");
            }

            // The task reads the prepared summerTime on the background thread. The time zone is
            // sent as a string through concatenation, and 20000 is passed as the last argument.
            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(mHandler) {
                @Override
                public void doTask() throws BusinessException {
                    boolean success = Providers.getSaasProvider().setDateSummerTime(deviceSn, summerTime.getAreaIndex(), summerTime.getTimeZone()+"", summerTime.getBeginSumTime(), summerTime.getEndSumTime(), 20000);
                    Handler hander = getHander();
                    if (hander != null) {
                        hander.obtainMessage(1, success).sendToTarget();
                    }
                }
            };

            RxThread rxThread = new RxThread();
            rxThread.createThread(baseRxOnSubscribe);
        } else if (type == 2) {
            if (isChecked) {
                // Week mode converts the English day strings to numeric form before storing them.
                // It then validates them with isTimeRangeOverlap, which expects a day and a time
                // separated by a space.
                setSummerTimeRange(summerTime, TimeUtils.changeEngStrToNumStr(mBeginStr), TimeUtils.changeEngStrToNumStr(mEndStr));
                boolean isConsecutive = isTimeRangeOverlap(summerTime.getBeginSumTime(),summerTime.getEndSumTime());
                if (isConsecutive) {
                    if (mHandler != null) {
                        mHandler.obtainMessage(99, success).sendToTarget();
                    }
                    return;
                }
            } else {
                setSummerTimeRange(summerTime, "", "");
            }

            BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(mHandler) {
                @Override
                public void doTask() throws BusinessException {
                    boolean success = Providers.getSaasProvider().setWeekSummerTime(deviceSn, summerTime.getAreaIndex(), summerTime.getTimeZone()+"", summerTime.getBeginSumTime(), summerTime.getEndSumTime(), 20000);
                    Handler hander = getHander();
                    if (hander != null) {
                        hander.obtainMessage(1, success).sendToTarget();
                    }
                }
            };

            RxThread rxThread = new RxThread();
            rxThread.createThread(baseRxOnSubscribe);
        }
    }

    /**
     * Stores the new password locally in the device DAO for the current account, encrypted with
     * the user's AES key. It then raises a password-modified common event that carries the plain
     * password.
     */
    public void updateDevicePassword(String tempSn, String newPassword) {
        DeviceDao deviceDao = DeviceDao.getInstance(context, Providers.getApiAccountCustomProvider().getUsername(3));
        deviceDao.updateDevicePwd(tempSn, Easy4IpComponentApi.instance().AesEncrypt256(Providers.getUserProvider().getAesKey(), newPassword));

        // The event's device id is the local id of this serial plus 1000000, so a local id of 5
        // gives 1000005.
        int deviceSettingId = deviceDao.getDidByDeviceSn(tempSn) + 1000000;
        Bundle bundle1 = new Bundle();
        bundle1.putInt("deviceId", deviceSettingId);
        bundle1.putString("devPassword", newPassword);
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_PWD_MODIFY, bundle1);
    }

    @Override
    public ArrayList<Integer> getChannelIds(int deviceId) {
        ArrayList<Integer> channelIds = new ArrayList<>();
        List<Channel> channelList = ChannelManager.instance().getChannelsByDid(deviceId);
        for (Channel channel : channelList) {
            channelIds.add(channel.getId());
        }
        return channelIds;
    }

    @Override
    public int addDeviceWithChannels(Device dev, Context context, LoginHandle tmp) {
        //添加基础的东西
        DeviceManager.instance().addDevice(dev);
        int deviceId = DBHelper.instance().getSequence("devices");

        List<String> channelNames = new ArrayList<>();
        // Channel -1 is passed to fetch names for the whole device. A return code of 0 means
        // channelNames was filled.
        int code = ChannelNameModule.instance().getChannelNames(tmp, -1, channelNames);
        if (deviceId != -1) {
            dev.setId(deviceId);
            LogHelper.d("blue", "deviceId != -1 , insertchannel", null);
            // A channel for each name fetched from the device (one when it gives none), with the
            // default remote channel name; the fetched names then replace those.
            ChannelManager.instance().insertChannelsByDid(deviceId, Math.max(1, channelNames.size()), context.getString(StringResources.remote_chn_num));
        } else {
            LogHelper.d("blue", "deviceId == -1 , insertchannel", null);
        }
        // When the name fetch fails, channels inserted above keep the default remote channel name.
        if (code == 0) {
            LogHelper.d("blue", "getChannelNames success ", null);
            ChannelManager.instance().updateChannelNames(deviceId, channelNames.toArray(new String[1]));
        }else {
            LogHelper.d("blue", "getChannelNames failed ", null);
        }

        return deviceId;
    }

    @Override
    public boolean isDeviceAddressExist(String ip, int port) {
        return  DeviceManager.instance().isDevExist(ip, "0", port) ||
                DeviceManager.instance().isDevExist(ip, "37777", port);
    }

    @Override
    public Device createDeviceObject(String deviceId, String ip, String port, String account, String password,
                                     String shownRoomNo) {
        UUID uuid = UUID.randomUUID();
        Device dev = new Device();
        // devType 1 builds a DoorDevice, 2 or 3 an TelriLorDevice, and anything else a plain
        // Device. -1 is stored as type 0.
        if (getDeviceInfo().getDevType() == 1) {
            dev = new DoorDevice();
        } else if(getDeviceInfo().getDevType() == 3
                || getDeviceInfo().getDevType() == 2) {
            dev = new TelriLorDevice();
        }
        if (getDeviceInfo().getDevType() == -1) {
            dev.setType(0);
        } else {
            dev.setType(getDeviceInfo().getDevType());
        }
        // Predicts the id the insert will get as the current "devices" sequence plus one; nothing
        // is written here.
        dev.setId(DBHelper.instance().getSequence("devices") + 1);
        dev.setDeviceName(deviceId);
        dev.setIp(ip);
        dev.setPort(port);
        dev.setUserName(account);
        dev.setPassWord(password);
        dev.setChannelCount(1);
        dev.setUid(uuid.toString().trim());
        dev.setPreviewType(1);
        dev.setPlaybackType(2);

        //设置服务器信息
        if(getDeviceInfo().getServerType() == TYPE_ONE) {
            dev.setDeviceType(2);
        } else if (getDeviceInfo().getServerType() == TYPE_TWO) {
            dev.setDeviceType(1);
        } else if (getDeviceInfo().getServerType() == TYPE_ZERO) {
            dev.setDeviceType(3);
        } else {
            dev.setDeviceType(LoginModule.P2P_SERVER_CHINA.equals(getDeviceInfo().getP2pServer()) ?
                    4 :
                    0);
        }

        // Door devices return here with subscription and sound-only off, a room number that is
        // never null, and the shown room number from the caller. The devType 3 rule below does not
        // apply to them.
        if (getDeviceInfo().getDevType() == 1) {
            DoorDevice door = (DoorDevice) dev;
            door.setSubscribe(0);
            door.setSoundOnly(0);
            door.setmRoomNo(getDeviceInfo().getRoomNo() == null ? "":getDeviceInfo().getRoomNo());
            door.setmShowRoomNo(shownRoomNo);
            return door;
        }
        // For devType 3 the stored user name becomes "admin" followed by the password, replacing
        // the account passed in. devType 2 keeps the account.
        if (getDeviceInfo().getDevType() == 3) {
            dev.setUserName("admin" + password);
        }
        return dev;
    }

    @Override
    public boolean isDeviceNameExist(String name, int type) {
        return DeviceManager.instance().isNameExist(name, type);
    }

    @Override
    public void modifyDevicePassword(final String sn, final String password){
        String cipherPwd = Providers.getUserProvider().getAesKey();
        final JSONObject object = DeviceJsonHelper.createModifyInfoJson(Easy4IpComponentApi.instance().AesEncrypt(cipherPwd, password));
        BaseRxOnSubscribe baseRxOnSubscribe =  new BaseRxOnSubscribe(null){
            @Override
            public void doTask() throws BusinessException {
                // The bean is read when the task runs, not when it is created, so a reset in
                // between changes which branch is taken.
                if (getDeviceInfo().isNeedSendPassword()) {
                    sendDevicePasswordToDevice(sn, password);
                } else {
                    Easy4IpComponentApi.instance().ModifyDeviceInfo(sn, object.toString());
                }
            }
        };
        // Handing the task to rxThread is followed by the local password update, which does not
        // depend on what the task does.
        rxThread.createThread(baseRxOnSubscribe);
        // 本地保存一下密码
        updateDevicePassword(sn, password);
    }

    /**
     * Sends an encrypted account and password to the cloud for the device with this serial, using
     * the serial and user name of the locally stored entity. The entity must be in the local DAO,
     * since its fields are read directly. A BusinessException from the cloud call is caught and
     * logged, so callers see no failure.
     */
    void sendDevicePasswordToDevice(String sn, String password){
        LogUtil.d("client", "deviceSn == " +  sn);

        DeviceEntity deviceEntity = regainDeviceInfo(sn);
        LogUtil.d("client", "deviceEntity ==" + deviceEntity.toString());

        try {
            String pwd = "";
            String account = "";
            // App version 101 encrypts both values with LCOpenSDK_Crypter.encryptDeviceInfo, keyed
            // by the serial and the app key. Other versions derive both values with
            // StringUtils.getRTSPAuthPassword from the serial.
            if (Providers.getAppProvider().getAppVersion() == 101) {
                // The password length in chars is rounded up to the next multiple of 16 strictly
                // above it, then scaled by 4/3 plus 5. A 10-char password gives 16 and 16 * 4 / 3
                // + 5 = 26 bytes. A 16-char password gives 32 and 47 bytes.
                int needLen = 16 * ((password.length() / 16) + 1); //保证outbuf够长
                int outBufLen = needLen * 4 / 3 + 3 + 2; //保证outbuf够长
                int[] encLen = new int[]{0};
                byte[] outBuf = new byte[outBufLen];
                LCOpenSDK_Crypter.encryptDeviceInfo(password.getBytes(), password.getBytes().length,
                        deviceEntity.getSn(), Providers.getAppProvider().getAppKey(), outBuf, encLen);
                try {
                    // The crypter sets encLen[0] to the number of output bytes, and only that
                    // prefix is decoded as UTF-8. If the charset were refused, pwd would stay
                    // empty.
                    pwd = new String(outBuf, 0, encLen[0], "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The same buffer sizing is applied to the stored user name.
                int needLenAccount = 16 * ((deviceEntity.getUserName().length() / 16) + 1); //保证outbuf够长
                int outBufLenAccount = needLenAccount * 4 / 3 + 3 + 2; //保证outbuf够长
                int[] encLenAccount = new int[]{0};
                byte[] outBufAccount = new byte[outBufLenAccount];
                LCOpenSDK_Crypter.encryptDeviceInfo(deviceEntity.getUserName().getBytes(), deviceEntity.getUserName().getBytes().length,
                        deviceEntity.getSn(), Providers.getAppProvider().getAppKey(), outBufAccount, encLenAccount);
                try {
                    account = new String(outBufAccount, 0, encLenAccount[0], "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                pwd = StringUtils.getRTSPAuthPassword(password, deviceEntity.getSn());
                account = StringUtils.getRTSPAuthPassword(deviceEntity.getUserName(), deviceEntity.getSn());
            }

            // The result of setDeviceAuth is only logged; 15000 is passed as the last argument.
            LogUtil.d("client", "result == " + Providers.getSaasProvider().setDeviceAuth(deviceEntity.getSn(), account, pwd, 15000));
        } catch (BusinessException e){
            e.printStackTrace();
            LogUtil.d("client", "e == " + e);
        }
    }

    /**
     * Looks up the stored entity for a serial in the device DAO of the account returned by
     * getUsername(3).
     */
    private DeviceEntity regainDeviceInfo(String deviceSN){
        DeviceDao deviceDao = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(),
                Providers.getApiAccountCustomProvider().getUsername(3));
        DeviceEntity deviceInfo = deviceDao.getDeviceBySN(deviceSN);
        return deviceInfo;
    }

    @Override
    public int addDeviceSimple(Device dev) {
        DeviceManager.instance().addDevice(dev);
        int deviceId = DBHelper.instance().getSequence("devices");
        ChannelManager.instance().updateChannelNames(deviceId, new String []{"Channel 01"});
        return deviceId;
    }

    @Override
    public int addAlarmDevice(Device dev, Context context, LoginHandle loginHandle) {

        DeviceManager.instance().addDevice(dev);
        int deviceId = DBHelper.instance().getSequence("devices");

        if (deviceId != -1) {
            ChannelManager.instance().insertChannelsByDid(deviceId, 1, context.getString(StringResources.remote_chn_num));
            AlarmChannelManager.instance().insertAlarmChannelByDev(deviceId, 20, context.getString(StringResources.fun_alarm_out));
        }

        List<String> channelNames = new ArrayList<String>();
        int code = ChannelNameModule.instance().getChannelNames(loginHandle, -1, channelNames);
        if (code == 0) {
            ChannelManager.instance().updateChannelNames(deviceId, channelNames.toArray(new String[channelNames.size()]));
        }
        return deviceId;
    }

    @Override
    public int addDeviceOnly(Device dev) {
        DeviceManager.instance().addDevice(dev);
        int deviceId = DBHelper.instance().getSequence("devices");
        return deviceId;
    }

    @Override
    public void loadRingsInfo(String deviceSn, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<RingsInfo> ringsInfo = Providers.getSaasProvider().listRings(deviceSn, 60000);
                Handler hander = getHander();
                if (hander != null) {
                    hander.obtainMessage(20000, ringsInfo).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void bindDoorbellDevices(String deviceSn, final List<String> tempList, final Handler handler) {
        final String sn = deviceSn;

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                int status = 20000;
                boolean success = true;

                List<String> bellSnList = new ArrayList<>();
                List<String> otherSnList = new ArrayList<>();

                DeviceDao deviceDao = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(),
                        Providers.getApiAccountCustomProvider().getUsername(3));
                // Only devices of types 6 and 24 are returned, so otherSnList holds the type-6
                // ones.
                List<DeviceEntity> deviceList = deviceDao.getAllDeviceListWithNeedWithOutShared(new Object[]{6, 24});
                if (deviceList != null) {
                    for (DeviceEntity dev : deviceList) {
                        if (dev.getDeviceType() == 24) {
                            bellSnList.add(dev.getSn());
                        } else {
                            otherSnList.add(dev.getSn());
                        }
                    }
                }

                if (otherSnList.size() > 0) {
                    success = Providers.getSaasProvider().relateDevices(sn, otherSnList, 15000);
                }
                if (bellSnList.size() > 0) {
                    List<DoorBellRefInfo> refInfoList = new ArrayList<>();
                    Iterator<String> iterator = bellSnList.iterator();
                    while (iterator.hasNext()) {
                        String bellSn = iterator.next();
                        // Each ref gets id -1, the doorbell's serial, the bell's serial and state
                        // "1".
                        DoorBellRefInfo info = new DoorBellRefInfo();
                        info.setId(-1L);
                        info.setDoorBellId(sn);
                        info.setSmallBellId(bellSn);
                        info.setState("1");
                        refInfoList.add(info);
                    }
                    success = Providers.getSaasProvider().bindDoorBells(refInfoList, 15000);
                }
                Handler hander = getHander();
                if (hander != null) {
                    hander.obtainMessage(status, success).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void bindDeviceChannel(String deviceSn, int channel, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean bind = Providers.getSaasProvider().bindChannel(deviceSn, channel, 60000);
                Handler hander = getHander();
                if (hander != null) {
                    hander.obtainMessage(1, bind).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    @Override
    public void modifyDeviceRing(String deviceSn, int channel, Handler handler) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean success = Providers.getSaasProvider().modifyRing(deviceSn, channel, 60000);
                Handler hander = getHander();
                if (hander != null) {
                    hander.obtainMessage(20000, success).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Asks the cloud whether the bean's device is online. The reply fills a 1024-byte buffer and
     * is posted with the returned code as the message's what.
     */
    public void queryOnlineStatus(Handler handler){
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                int httpCode;
                byte[] bytes = new byte[1024];
                String sn = getDeviceInfo().getDeviceSn();
                httpCode = LoginSAASModule.instance().isDeviceOnline(sn,bytes);
                if (handler != null) {
                    // new String decodes all 1024 bytes with the default charset. trim then strips
                    // the trailing zero bytes, since it removes every leading and trailing char at
                    // or below U+0020.
                    handler.obtainMessage(httpCode, new String(bytes).trim()).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Polls the add status of the bean's device and posts a code with
     * LoginModule.P2P_SERVER_OVERSEAS as payload. The code is 0 for online, sleep or upgrading,
     * and 100 for offline when the device is both in the server and P2P. It is 2 otherwise,
     * including offline without both flags.
     */
    public void queryDeviceStatus(Handler handler){
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                DeviceAddInfo deviceAddInfo;
                int httpCode = 2;
                // Add mode 104 under app version 101 uses getAddDeviceStatus, and every other case
                // uses getAddDeviceInfo; both get 20000 as the last argument.
                if (getDeviceInfo().getDeviceAddMode() == 104 && Providers.getAppProvider().getAppVersion() == 101 ) {
                    deviceAddInfo = Providers.getSaasProvider().getAddDeviceStatus(getDeviceInfo().getDeviceSn(),
                                                                               20000);
                } else {
                    deviceAddInfo = Providers.getSaasProvider().getAddDeviceInfo(getDeviceInfo().getDeviceSn(), 20000);
                }
                String status =  deviceAddInfo.getStatus();
                // A missing status is treated as offline, so it can still yield 100.
                if (TextUtils.isEmpty(status)) {
                    status =  DeviceAddInfo.Status.offline.name();
                }

                if (DeviceAddInfo.Status.online.name().equals(status) ||
                    DeviceAddInfo.Status.sleep.name().equals(status)  ||
                    DeviceAddInfo.Status.upgrading.name().equals(status)) {
                    httpCode = 0;
                } else if (DeviceAddInfo.Status.offline.name().equals(status)) {
                    if (deviceAddInfo.isDeviceInServer() && deviceAddInfo.isP2PDev()) {
                        httpCode = 100;
                    }
                }else{
                    httpCode = 2;
                }
                if (handler != null) {
                    handler.obtainMessage(httpCode, LoginModule.P2P_SERVER_OVERSEAS).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /*
     * 查询单个设备的基本信息
     * */
    public void queryDeviceDetail(final String SN, final Handler handler) {
        // Posts message 20000 with a bundle of seven fields: bind status, bind account, model,
        // RTSP port, ability, hwid and catalog. When the cloud returns null, it posts message 2
        // with no data instead. The handler is used directly, so it must not be null.
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {

                DeviceAddInfo deviceAddInfo = Providers.getSaasProvider().getAddDeviceInfo(SN, 20000);

                if (deviceAddInfo != null) {
                    LogHelper.d("blue","deviceModel = "+deviceAddInfo.getDeviceModel(),null);
                    Bundle bundle = new Bundle();
                    bundle.putString("BindStatus", deviceAddInfo.getBindStatus());
                    bundle.putString("BindAcount", deviceAddInfo.getBindAcount());
                    bundle.putString("deviceModel", deviceAddInfo.getDeviceModel());
                    bundle.putString("rtspPort", deviceAddInfo.getRtspPort());
                    bundle.putString("ability", deviceAddInfo.getAbility());
                    bundle.putString("hwid", deviceAddInfo.getHwid());
                    bundle.putString("catalog", deviceAddInfo.getCatalog());
                    Message msg = Message.obtain();
                    msg.what = 20000;
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                } else {
                    LogHelper.d("blue","deviceAddInfo = null",null);
                    Message msg = Message.obtain();
                    msg.what = 2;
                    msg.setData(null);
                    handler.sendMessage(msg);
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    public boolean isDeviceExistBySn(String tempSn){
        return DeviceManager.instance().isDevExistBySN(tempSn);
    }

    /**
     * Reads the bundled asset CountryProperties.json, joining its lines without separators, and
     * turns each array entry into a CountryBean with ShortName, FullName and Format. It never
     * returns null. A read failure leaves the text partial or empty, and a JSON error stops
     * parsing, so only the countries already added are returned.
     */
    public List<CountryBean> loadCountryList(Context context){

        List<CountryBean> countryList = new ArrayList<>();
        BufferedReader in = null;
        StringBuilder json = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            in = new BufferedReader(new InputStreamReader(assetManager
                    .open("CountryProperties.json")));
            String line;
            try {
                while ((line = in.readLine()) != null) {
                    json.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closed in finally after reading, whether or not readLine threw; an IOException
                // from close is caught by the outer handler.
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            JSONArray jsonArray = new JSONArray(json.toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsObj = jsonArray.getJSONObject(i);

                CountryBean mCountry = new CountryBean();
                mCountry.setShortName(jsObj.getString("ShortName"));
                mCountry.setFullName(jsObj.getString("FullName"));
                mCountry.setFormat(jsObj.getString("Format"));

                countryList.add(mCountry);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return countryList;
    }

    /**
     * Walks the countries XML resource and stops at the first item element whose text equals
     * countryCode, returning resolveString of its name attribute and text. Returns "" when no item
     * matches or parsing throws. The parser is closed in finally on every path, including the
     * early return.
     */
    public String getCountryNameByCode(String countryCode){
        XmlResourceParser xmlResourceParser = context.getResources().getXml(CountryResources.countries);
        if (xmlResourceParser != null) {
            try {
                while (xmlResourceParser.getEventType() != XmlPullParser.END_DOCUMENT) {
                    if (xmlResourceParser.getEventType() == XmlPullParser.START_TAG) {
                        String name = xmlResourceParser.getName();
                        if (name.equals("item")) {
                            String var = xmlResourceParser.getAttributeValue(null, "name");
                            // nextText reads the element's text and leaves the parser on its end
                            // tag; the next() call below then moves past it.
                            String defaultVal = xmlResourceParser.nextText();
                            if (defaultVal.equals(countryCode)) {
                                return resolveString(var, defaultVal);
                            }
                        }
                    }
                    xmlResourceParser.next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (xmlResourceParser != null) {
                    xmlResourceParser.close();
                }
            }
        }
        return "";
    }

    /**
     * Posts message 1 when the device type is added via PaaS, and 2 otherwise. The cloud is asked
     * for grey releases of one feature code for the app's country and version name. Only when a
     * returned release has that code (in any case) and is grey is the type's add info fetched,
     * with its access type compared to "PaaS" ignoring case. The handler must not be null.
     */
    public void checkGreyRelease(final Context context, final Handler handler, final String deviceType) {
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean paas = false;

                String countryShortName = Providers.getAppProvider().getCountryCode();
                String appVersion = UIUtils.getAppVersionName(context);

                List<String> features = new ArrayList<>();
                features.add("202106301ADBS");

                List<GreyReleaseBean> greyReleaseBeans = Providers.getSaasProvider().listGreyReleases(countryShortName, appVersion, features, 15000);

                if (greyReleaseBeans != null && greyReleaseBeans.size() > 0) {
                    for (GreyReleaseBean greyRelease : greyReleaseBeans) {
                        if (greyRelease != null && "202106301ADBS".equalsIgnoreCase(greyRelease.getCode())
                                && greyRelease.isGrey()) {
                            //查询设备是否是PaaS接入
                            DeviceAddInfo deviceAddInfo = Providers.getSaasProvider().getAddInfoByCode(deviceType, appVersion, 15000);
                            paas = deviceAddInfo != null && "PaaS".equalsIgnoreCase(deviceAddInfo.getAccessType()) ? true : false;
                            // The first matching release decides, and later entries are not
                            // checked.
                            break;
                        }
                    }
                }

                if (paas) {
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }
        };
        rxThread.createThread(baseRxOnSubscribe);
    }

    /**
     * Returns the video standard for the app's country from CountryProperties.json. It is 2 when
     * the Format is "NTSC", and 1 for "PAL", any other format, an unknown country or a null
     * country code. The context argument is unused; the helper's own context loads the list.
     */
    public int getVideoStandard(Context context) {
        List<CountryBean> countryList = loadCountryList(this.context);
        String countryName = Providers.getAppProvider().getCountryCode();

        if (countryList == null || countryName == null) {
            return 1;
        }

        String tempName;
        for (int i = 0; i < countryList.size(); i++) {
            tempName = countryList.get(i).getShortName();

            if (countryName.equals(tempName)) {
                String videoFormatStr = countryList.get(i).getFormat();
                if ("PAL".equals(videoFormatStr)) {
                    return 1;
                }else if ("NTSC".equals(videoFormatStr)) {
                    return 2;
                }else {
                    return 1;
                }
            }
        }
        return 1;
    }

    /**
     * Tells whether a gateway can take no more parts. Without a user AES key it returns false at
     * once. Otherwise it counts the locally stored parts for the serial, and 150 or more counts as
     * full. Some models also cap one part type: ARA12 or ARA13 at 6 AlarmBell, ARA43 at 4
     * ProRepeater, ARK30T at 8 LEDKeypad and ARD1731 at 8 PIRCam.
     */
    public boolean isAlarmPartsFull(String deviceSn) {
        if (!TextUtils.isEmpty(Providers.getUserProvider().getAesKey())) {
            AlarmPartDao alarmPartDao = AlarmPartDao.getInstance(context, Providers.getApiAccountCustomProvider().getUsername(3));
            List<AlarmPartEntity> tempList = alarmPartDao.getArcDeviceGateWayPartsByDeviceSn(deviceSn);
            if (tempList.size() >= 150) {
                return true;
            }

            String deviceType = getDeviceInfo().getDeviceType();
            // The model comes from the shared bean, not from the serial argument, so the bean must
            // describe the same device.
            if(deviceType != null && (deviceType.contains(ARA12_TYPE) || deviceType.contains(ARA13_TYPE))) {
                int size = 0;
                for(AlarmPartEntity entity : tempList) {
                    // ++size runs only when the type matches, because && short-circuits, so size
                    // counts just that part type. An ARA12 with five AlarmBells and many sensors
                    // returns false, and a sixth AlarmBell makes it true.
                    if("AlarmBell".equalsIgnoreCase(entity.getType()) && ++size >= 6) {
                        return true;
                    }
                }
            } else if(deviceType != null && deviceType.contains(ARA43_TYPE)) {
                int size = 0;
                for(AlarmPartEntity entity : tempList) {
                    if("ProRepeater".equalsIgnoreCase(entity.getType()) && ++size >= 4) {
                        return true;
                    }
                }
            } else if(deviceType != null && deviceType.contains(ARK30T_TYPE)) {
                int size = 0;
                for(AlarmPartEntity entity : tempList) {
                    if("LEDKeypad".equalsIgnoreCase(entity.getType()) && ++size >= 8) {
                        return true;
                    }
                }
            } else if(deviceType != null && deviceType.contains(ARD1731_TYPE)) {
                int size = 0;
                for(AlarmPartEntity entity : tempList) {
                    if("PIRCam".equalsIgnoreCase(entity.getType()) && ++size >= 8) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Splits each bound at a space into a day and an "HH:MM:SS" time, and returns true when the
     * range is one hour or less. On the same day, (end - begin - 1) / 3600 < 1 holds when end -
     * begin is at most 3600. So 02:00:00 to 03:00:00 is true, 02:00:00 to 03:00:01 is false, and
     * an end before the begin is also true. Different days go to isConsecutiveDayRange. Bounds
     * without a space give false.
     */
    public boolean isTimeRangeOverlap(String beginStr, String endStr) {
        String[] beginSplitArr, endSplitArr;
        String tempBeginDay, tempBeginTime, tempEndDay, tempEndTime;
        if(beginStr.contains(" ") && endStr.contains(" ")) {
            beginSplitArr = beginStr.split(" ");
            endSplitArr = endStr.split(" ");

            tempBeginDay = beginSplitArr[0];
            tempBeginTime = beginSplitArr[1];
            tempEndDay = endSplitArr[0];
            tempEndTime = endSplitArr[1];

            if(tempBeginDay.equals(tempEndDay)) {
                int tempBeginTimeNumber = parseTimeToSeconds(tempBeginTime);
                int tempEndTimeNumber = parseTimeToSeconds(tempEndTime);

                int realityOverlap = (tempEndTimeNumber - tempBeginTimeNumber - 1)/3600;
                if(realityOverlap < 1) {
                    return true;
                } else {
                    return false;
                }
            } else {
                if(isConsecutiveDayRange(tempBeginDay, tempEndDay, tempBeginTime, tempEndTime)) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;
    }
}
