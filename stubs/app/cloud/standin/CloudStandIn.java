/*
 * Stand-in for the cloud (SaaS / DCloud) service behind app.cloud.api.CloudApi: a server that
 * can't be had here. It keeps accounts (CloudAccountStore: third-party sign-in, bindings, servers),
 * devices' settings (ability switches), restarts and password resets in memory, shared by every
 * instance (the router makes one for each of its two paths), so a later get returns what a set
 * stored; a device it has not heard of starts with every switch off and online. Members no caller
 * in the build calls throw UnsupportedOperationException.
 */
package app.cloud.standin;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cloud.api.CloudApi;
import android.util.SparseBooleanArray;
import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.cloud.bean.AccountState;
import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.DeviceAlarmThreshold;
import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoBean;
import com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon;
import com.mm.android.mobilecommon.entity.DeviceSensitivityInfo;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.GetVideoMessageInfoWrap;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.entity.InitSmdResponse;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.SoundCameraStatusInfo;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.UploadRingRequest;
import com.mm.android.mobilecommon.entity.VerifyEncryptInfo;
import com.mm.android.mobilecommon.entity.telrilor.TelriLorAreaStatus;
import com.mm.android.mobilecommon.entity.telrilor.TelriLorFaultBean;
import com.mm.android.mobilecommon.entity.telrilor.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.telrilor.LinkWarnBean;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcGetAccessoryStatus;
import com.mm.android.mobilecommon.entity.arc.ArcManuTestBean;
import com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.arc.ArcWifiNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.CMSInfo;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.arc.SceneListBean;
import com.mm.android.mobilecommon.entity.arc.UpdateSmartDevReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.device.AscDoorChannel;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.entity.device.DHDeviceLite;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.doorbell.DoorInfo;
import com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo;
import com.mm.android.mobilecommon.entity.doorbell.RelateChimeInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.message.ApplyPermissionBean;
import com.mm.android.mobilecommon.entity.message.BreakMessageInfo;
import com.mm.android.mobilecommon.entity.message.BreakMsgBean;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.entity.message.UniLinkageMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushConfigInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.entity.message.VideoMessageInfo;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfigReq;
import com.mm.android.mobilecommon.entity.things.MotionRegionInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.AccountCancellationInfo;
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniImageValidCodeInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.user.UploadImageBean;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.entity.wifi.WifiConfig;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import java.util.ArrayList;
import java.util.LinkedList;
import app.account.AccountService;
import app.manager.Providers;

public class CloudStandIn implements CloudApi {
    /** BusinessException code for a request without a device serial number. */
    public static final int ERROR_NO_DEVICE = 3001;

    private final CloudAccountStore accounts = CloudAccountStore.getInstance();
    private final HubStore hubs = HubStore.get();

    /** The signed-in session the app sends with each request (empty when no one is signed in). */
    private String session() {
        AccountService user = Providers.getUserProvider();
        return user == null ? null : user.getAccessToken();
    }

    @Override
    public String bindThirdAccount(String thirdToken, String thirdType, String country, String identityToken, int requestType) throws BusinessException {
        return accounts.bindThird(session(), thirdToken, thirdType);
    }

    @Override
    public boolean unbindThirdAccount(String thirdId, String thirdType, int requestType) throws BusinessException {
        return accounts.unbindThird(session(), thirdId, thirdType);
    }

    /** Device-level switches by serial number. */
    private static final Map<String, HashMap<String, String>> DEVICE_SWITCHES = new HashMap<>();
    /** Channel-level switches by serial number, then channel number. */
    private static final Map<String, Map<Integer, HashMap<String, String>>> CHANNEL_SWITCHES = new HashMap<>();
    /** How many times each device was restarted. */
    private static final Map<String, Integer> RESTARTS = new HashMap<>();
    /** Device message (push) switches, "on"/"off", by "sn#channel". */
    private static final Map<String, String> MESSAGE_SWITCHES = new HashMap<>();
    /** Passwords set through resetDevicePwd, by device MAC; and the security codes those resets used. */
    private static final Map<String, String> RESET_PASSWORDS = new HashMap<>();
    private static final Map<String, String> RESET_CODES = new HashMap<>();

    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {
    }

    /**
     * The requested device-level switches (keys) and channel switches (channel number to keys),
     * "on" or "off" as last set; either part is null when it was not asked for.
     */
    @Override
    public synchronized AbilityStatusInfo getAbilityStatus(String deviceSn, List<String> keys, Map<String, List<String>> channelKeys, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        AbilityStatusInfo info = new AbilityStatusInfo();
        if (keys != null) {
            HashMap<String, String> stored = deviceSwitches(deviceSn);
            HashMap<String, String> deviceMap = new HashMap<>();
            for (String key : keys) {
                deviceMap.put(key, stored.containsKey(key) ? stored.get(key) : "off");
            }
            info.setDeviceMap(deviceMap);
        }
        if (channelKeys != null) {
            SparseArray<HashMap<String, String>> channels = new SparseArray<>();
            for (Map.Entry<String, List<String>> entry : channelKeys.entrySet()) {
                int channel = Integer.parseInt(entry.getKey());
                HashMap<String, String> stored = channelSwitches(deviceSn, channel);
                HashMap<String, String> channelMap = new HashMap<>();
                for (String key : entry.getValue()) {
                    channelMap.put(key, stored.containsKey(key) ? stored.get(key) : "off");
                }
                channels.put(channel, channelMap);
            }
            info.setChannelArray(channels);
        }
        return info;
    }

    /**
     * Stores the device-level switches of info and those it holds for any channel.
     */
    @Override
    public synchronized boolean setAbilityStatus(String deviceSn, String channel, AbilityStatusInfo info, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        if (info.getDeviceMap() != null) {
            deviceSwitches(deviceSn).putAll(info.getDeviceMap());
        }
        SparseArray<HashMap<String, String>> channels = info.getChannelArray();
        if (channels != null) {
            for (int i = 0; i < channels.size(); i++) {
                channelSwitches(deviceSn, channels.keyAt(i)).putAll(channels.valueAt(i));
            }
        }
        return true;
    }

    @Override
    public synchronized boolean setDeviceReboot(String deviceSn, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        Integer count = RESTARTS.get(deviceSn);
        RESTARTS.put(deviceSn, count == null ? 1 : count + 1);
        return true;
    }

    @Override
    public synchronized boolean resetDevicePwd(String mac, String securityCode, String newPassword, int timeout) throws BusinessException {
        checkDevice(mac);
        if (TextUtils.isEmpty(securityCode) || TextUtils.isEmpty(newPassword)) {
            return false;
        }
        RESET_PASSWORDS.put(mac, newPassword);
        RESET_CODES.put(securityCode, mac);
        return true;
    }

    @Override
    public synchronized boolean verifyResetResult(String result, int timeout) throws BusinessException {
        return result != null && RESET_CODES.containsKey(result);
    }

    @Override
    /** A sleeping device answers by waking. */
    public boolean checkDeviceOnline(String deviceSn, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        return DeviceSettingsStore.set(deviceSn, "asleep", false, true);
    }

    @Override
    public boolean removeBlueCard(String id, int timeout) throws BusinessException {
        return DoorStore.remove(id);
    }

    @Override
    public boolean setBlueCardDefault(String id, int timeout) throws BusinessException {
        return DoorStore.setDefault(id);
    }

    @Override
    public boolean renameBlueCard(String id, String name, int timeout) throws BusinessException {
        return DoorStore.rename(id, name);
    }

    @Override
    public String getRegisterCode(long cardId, String cardNo, int timeout) throws BusinessException {
        return DoorStore.registerCode(cardId, cardNo);
    }

    /** Forgets what the device's settings were set to: they are the factory's again. */
    public static synchronized void forgetDeviceSettings(String deviceSn) {
        DEVICE_SWITCHES.remove(deviceSn);
        CHANNEL_SWITCHES.remove(deviceSn);
        MESSAGE_SWITCHES.keySet().removeIf(key -> key.startsWith(deviceSn + "#"));
        DeviceSettingsStore.forget(deviceSn);
    }

    /** How many times the device was restarted through this service. */
    public static synchronized int restartCount(String deviceSn) {
        Integer count = RESTARTS.get(deviceSn);
        return count == null ? 0 : count;
    }

    private static void checkDevice(String deviceSn) throws BusinessException {
        if (TextUtils.isEmpty(deviceSn)) {
            throw new BusinessException(ERROR_NO_DEVICE);
        }
    }

    private static HashMap<String, String> deviceSwitches(String deviceSn) {
        HashMap<String, String> map = DEVICE_SWITCHES.get(deviceSn);
        if (map == null) {
            map = new HashMap<>();
            DEVICE_SWITCHES.put(deviceSn, map);
        }
        return map;
    }

    private static HashMap<String, String> channelSwitches(String deviceSn, int channel) {
        Map<Integer, HashMap<String, String>> channels = CHANNEL_SWITCHES.get(deviceSn);
        if (channels == null) {
            channels = new HashMap<>();
            CHANNEL_SWITCHES.put(deviceSn, channels);
        }
        HashMap<String, String> map = channels.get(channel);
        if (map == null) {
            map = new HashMap<>();
            channels.put(channel, map);
        }
        return map;
    }

    // Members below: no caller in the build yet.

    @Override
    public boolean saveCmsInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.arc.CMSInfo p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("saveCmsInfo");
    }

    @Override
    public boolean updateDeviceText(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateDeviceText");
    }

    @Override
    public boolean setFlagOption(java.lang.String p0, java.lang.String p1, boolean p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setFlagOption");
    }

    @Override
    public com.mm.android.mobilecommon.entity.GetVideoMessageInfoWrap queryVideoMessages(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, int p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryVideoMessages");
    }

    @Override
    public boolean setSiaProtocolList(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.util.List<com.mm.android.mobilecommon.entity.telrilor.ArcSIAProtocolBean> p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.setCentres(p0, p3);
    }

    @Override
    public boolean switchDeviceState(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("switchDeviceState");
    }

    @Override
    public boolean saveDdnsConfig(java.lang.String p0, java.lang.String p1, com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.saveDdns(p0, p2);
    }

    @Override
    public synchronized java.util.List<RelateDeviceInfo> listRelatedDevices(int requestType, int pageIndex, int pageSize) throws BusinessException {
        // Pages count from 1, in the order the devices were related.
        java.util.List<RelateDeviceInfo> page = new java.util.ArrayList<>();
        java.util.List<String> sns = new java.util.ArrayList<>(DEVICE_KEYS.keySet());
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < Math.min(sns.size(), pageIndex * pageSize); i++) {
            RelateDeviceInfo info = new RelateDeviceInfo();
            info.setSn(sns.get(i));
            page.add(info);
        }
        return page;
    }

    /** Related devices by serial number, in relating order, each with its keys (user to password). */
    private static final Map<String, Map<String, String>> DEVICE_KEYS = new java.util.LinkedHashMap<>();
    /** Wrong keys tried on each device since its last right one; from 5 on the device is locked. */
    private static final Map<String, Integer> WRONG_KEYS = new HashMap<>();
    /** relateDevice / addDeviceKey: the device is locked after wrong keys; already related or key already added. */
    public static final int ERROR_DEVICE_LOCKED = 3033;
    public static final int ERROR_ALREADY_RELATED = 3034;

    @Override
    public synchronized boolean relateDevice(String sn, String username, String password, int timeout) throws BusinessException {
        if (DEVICE_KEYS.containsKey(sn)) {
            throw new BusinessException(ERROR_ALREADY_RELATED);
        }
        checkDeviceKey(sn, username, password);
        DEVICE_KEYS.put(sn, new HashMap<>());
        DEVICE_KEYS.get(sn).put(username, password);
        return true;
    }

    @Override
    public synchronized boolean addDeviceKey(String sn, String username, String password, int timeout) throws BusinessException {
        Map<String, String> keys = DEVICE_KEYS.get(sn);
        if (keys == null) {
            throw new BusinessException(ERROR_NO_DEVICE);
        }
        if (password.equals(keys.get(username))) {
            throw new BusinessException(ERROR_ALREADY_RELATED);
        }
        checkDeviceKey(sn, username, password);
        keys.put(username, password);
        return true;
    }

    @Override
    public synchronized String getDeviceRelateCode(String sn, int timeout) throws BusinessException {
        Map<String, String> keys = DEVICE_KEYS.get(sn);
        // Six digits worked out from the device and its first key, as the device works them out.
        return keys == null ? null : String.format(java.util.Locale.ROOT, "%06d",
                Math.floorMod((sn + ":" + keys.values().iterator().next()).hashCode(), 1000000));
    }

    /** The cloud logs in to the device by serial number (P2P) with the key; ERROR_PASSWORD if refused. */
    private static void checkDeviceKey(String sn, String username, String password) throws BusinessException {
        Integer wrong = WRONG_KEYS.get(sn);
        if (wrong != null && wrong >= 5) {
            throw new BusinessException(ERROR_DEVICE_LOCKED);
        }
        if (com.company.NetSDK.INetSDK.LoginEx2(sn, 0, username, password) != 0) {
            WRONG_KEYS.remove(sn);
            return;
        }
        if (com.company.NetSDK.INetSDK.GetLastError() == com.company.NetSDK.INetSDK.NET_NETWORK_ERROR) {
            throw new BusinessException(ERROR_NO_DEVICE);
        }
        WRONG_KEYS.put(sn, wrong == null ? 1 : wrong + 1);
        throw new BusinessException(ERROR_PASSWORD);
    }

    @Override
    public int getStatusCode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getStatusCode");
    }

    @Override
    public com.mm.android.mobilecommon.entity.user.UniImageValidCodeInfo fetchImageValidCode(int p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("fetchImageValidCode");
    }

    @Override
    public boolean setChannelOption(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setChannelOption");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement> scanWifiNetworks(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.scanWifi();
    }

    @Override
    public boolean clearDeviceAlarm(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("clearDeviceAlarm");
    }

    @Override
    public boolean resetDeviceSetting(java.lang.String p0, java.lang.String p1, int p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("resetDeviceSetting");
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.ArcPartInfo getArmPartInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.partInfo(p0, p3);
    }

    @Override
    public int queryRecordCount(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.testResult(p0, p3, p4);
    }

    @Override
    public java.lang.String fetchTokenString(java.lang.String p0, int p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("fetchTokenString");
    }

    @Override
    public boolean setAlarmSwitch(java.lang.String p0, java.lang.String p1, boolean p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setAlarmSwitch");
    }

    @Override
    public boolean mergeAccounts(com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo p0, com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("mergeAccounts");
    }

    @Override
    public boolean updateSceneConfig(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.enableScene(p0, Integer.parseInt(p3), Boolean.parseBoolean(p4));
    }

    @Override
    public com.mm.android.mobilecommon.entity.user.UniUserInfo registerUser(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("registerUser");
    }

    @Override
    public boolean deleteDeviceRecord(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("deleteDeviceRecord");
    }

    @Override
    public boolean deleteMessages(java.util.List<java.lang.Long> p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("deleteMessages");
    }

    @Override
    public java.lang.String getMessageText(long p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getMessageText");
    }

    @Override
    public com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult bindDeviceToAccount(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, java.lang.String p6, java.lang.String p7, java.lang.String p8, int p9) throws com.mm.android.mobilecommon.exception.BusinessException {
        return bindDevice(p0);
    }

    @Override
    public boolean removeDeviceBinding(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return ShareStore.cancel(p1, p2);
    }

    @Override
    public java.lang.String getShareCode(java.lang.String p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getShareCode");
    }

    @Override
    public boolean bindDoorBells(java.util.List<com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo> p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceAddStore.get().bindDoorBells(p0);
    }

    @Override
    public boolean deleteDoorBell(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("deleteDoorBell");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.arc.ArcPartInfo> listArmParts(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listArmParts");
    }

    @Override
    public boolean updateDeviceAlias(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateDeviceAlias");
    }

    @Override
    public java.lang.String getDeviceToken(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceToken");
    }

    @Override
    public boolean enableAlarmPush(java.lang.String p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("enableAlarmPush");
    }

    @Override
    public boolean setUpnpConfigs(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, java.util.List<com.mm.android.mobilecommon.entity.wifi.UPnPConfig> p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.setUpnp(p0, p3, p4);
    }

    @Override
    public boolean updateDeviceUserInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateDeviceUserInfo");
    }

    @Override
    public com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo getAddDeviceInfo(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return boundDeviceInfo(p0);
    }

    @Override
    public boolean setWiredNetwork(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.setWired(p2, p3);
    }

    @Override
    public boolean enableDeviceSchedule(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("enableDeviceSchedule");
    }

    @Override
    public java.lang.String getDeviceSecret(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceSecret");
    }

    @Override
    public boolean deleteDeviceAccount(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.deleteUser(p0, p2);
    }

    @Override
    public boolean syncDeviceState(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("syncDeviceState");
    }

    @Override
    public boolean verifyAccessCode(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("verifyAccessCode");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.cloud.bean.AccountState> queryAccountStates(java.util.ArrayList<java.lang.String> p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryAccountStates");
    }

    @Override
    public com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo getUpgradeStatus(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getUpgradeStatus");
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean setArmMode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, java.util.List<java.lang.Integer> p6, int p7) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.setMode(p0, p3, p4, p5, p6);
    }

    @Override
    public boolean disarmPartition(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("disarmPartition");
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.ArcCardBean getCardInfo(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.readCard(p0);
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.ArcGetAccessoryStatus getAccessoryStatus(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.accessoryStatus(p0, p3);
    }

    @Override
    public List<ServerInfo> listServers(int requestType) throws BusinessException {
        return accounts.servers();
    }

    @Override
    public boolean setDeviceTime(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceTime");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo> queryAlarmMessages(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, long p4, long p5, int p6, int p7) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryAlarmMessages");
    }

    @Override
    public ThirdLoginUserInfo loginWithThirdParty(String thirdToken, String thirdType, String country, String identityToken, int requestType) throws BusinessException {
        return accounts.thirdLogin(thirdToken, thirdType, country);
    }

    @Override
    public java.lang.String getLoginToken(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getLoginToken");
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean setHomeMode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, java.util.List<java.lang.Integer> p6, int p7) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setHomeMode");
    }

    @Override
    public boolean setDeviceOnline(com.mm.android.mobilecommon.entity.db.Device p0, boolean p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceOnline");
    }

    @Override
    public boolean updateRecordRange(java.lang.String p0, long p1, long p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateRecordRange");
    }

    @Override
    public com.mm.android.mobilecommon.entity.ring.RingstoneConfig getRingtoneConfig(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p0, "ringtone", DeviceSettingsStore.factoryRingtones());
    }

    @Override
    public boolean setRingtoneOption(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setRingtoneOption");
    }

    @Override
    public java.util.List<java.lang.String> listDeviceNames(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listDeviceNames");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.message.VideoMessageInfo> queryVideoMessageList(long p0, java.lang.String p1, java.lang.String p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryVideoMessageList");
    }

    @Override
    public boolean confirmOperation(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("confirmOperation");
    }

    @Override
    public int addTempPassword(com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.setTempPassword(p0);
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity> listAlarmPartitions(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.Integer p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.listParts(p0, p3);
    }

    @Override
    public boolean setDeviceUsers(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.util.List<java.lang.String> p4, java.util.List<java.lang.Integer> p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceUsers");
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo getPartWithCards(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.Integer p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getPartWithCards");
    }

    @Override
    public com.mm.android.mobilecommon.entity.ResponseMapInfo getResponseMap(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getResponseMap");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.arc.SceneListBean> listScenes(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.util.List<java.lang.Integer> p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.listScenes(p0, p3, p4);
    }

    @Override
    public boolean updateDeviceMode(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateDeviceMode");
    }

    @Override
    public boolean pingDevice(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("pingDevice");
    }

    @Override
    public boolean deleteMessageById(long p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("deleteMessageById");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.doorbell.RelateChimeInfo> listChimes(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listChimes");
    }

    @Override
    public boolean setTimeDefence(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setTimeDefence");
    }

    @Override
    public boolean setUserRights(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.util.List<java.lang.String> p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setUserRights");
    }

    @Override
    public com.mm.android.mobilecommon.entity.share.CompanyInfo getCompanyInfo(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getCompanyInfo");
    }

    @Override
    public int saveDeviceInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, java.lang.String p6, java.lang.String p7, java.lang.String p8, int p9) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("saveDeviceInfo");
    }

    @Override
    public boolean enableDevice(java.lang.String p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("enableDevice");
    }

    @Override
    public boolean setDeviceNotify(java.lang.String p0, java.lang.String p1, int p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceNotify");
    }

    @Override
    public boolean updateUserProfile(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, boolean p4, java.lang.String p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateUserProfile");
    }

    @Override
    public boolean updateDeviceFirmware(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.upgradePart(p0, p3);
    }

    @Override
    public boolean configureDevice(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("configureDevice");
    }

    @Override
    public boolean updateAccountInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateAccountInfo");
    }

    @Override
    public boolean setDeviceNetwork(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, java.lang.String p6, int p7) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.pairPart(p0, 0, p3, p6, p4);
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.telrilor.TelriLorAreaStatus> listTelriLorAreas(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listTelriLorAreas");
    }

    @Override
    public boolean checkAccountBinding(com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("checkAccountBinding");
    }

    @Override
    public boolean removeDevice(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("removeDevice");
    }

    @Override
    public boolean setDeviceCredentials(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceCredentials");
    }

    @Override
    public boolean updateRecordSetting(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateRecordSetting");
    }

    @Override
    public boolean setChannelPassword(java.lang.String p0, int p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setChannelPassword");
    }

    @Override
    public boolean setAlarmRules(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, java.lang.String p4, java.util.List<java.lang.String> p5, java.util.List<java.lang.String> p6, int p7) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setAlarmRules");
    }

    @Override
    public com.mm.android.mobilecommon.entity.SoundCameraStatusInfo getSoundCameraStatus(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getSoundCameraStatus");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo> listDefenceStatus(java.util.List<com.mm.android.mobilecommon.entity.cloud.DeviceEntity> p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listDefenceStatus");
    }

    @Override
    public synchronized com.mm.android.mobilecommon.entity.user.UniUserInfo getUserInfoByAccount(java.lang.String user, java.lang.String signature, java.lang.String password, java.lang.String country, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException {
        // The platform account answers for the account's e-mail when the signature, the HMAC of the
        // e-mail keyed with the plain password, matches the password the account was made with.
        String stored = PLATFORM_PASSWORDS.get(user);
        if (stored == null) {
            throw new BusinessException(ERROR_NO_ACCOUNT);
        }
        if (!com.mm.android.mobilecommon.utils.StringUtils.hmacSHA256Encrypt(user, stored).equals(signature)) {
            throw new BusinessException(ERROR_PASSWORD);
        }
        com.mm.android.mobilecommon.entity.user.UniUserInfo info = new com.mm.android.mobilecommon.entity.user.UniUserInfo();
        info.setEmail(user);
        info.setEntryUrl("https://dcloud.service.example/" + (country == null ? "" : country.toLowerCase()));
        return info;
    }

    /** getUserInfoByAccount: no such account; a wrong password. */
    public static final int ERROR_NO_ACCOUNT = 3002;
    public static final int ERROR_PASSWORD = 3;
    /** Accounts' plain passwords by e-mail, for the upgrade to the platform. */
    private static final Map<String, String> PLATFORM_PASSWORDS = new HashMap<>();

    /** Enters an account with its password, as signing up on the cloud would. */
    public static synchronized void putAccountPassword(String email, String password) {
        PLATFORM_PASSWORDS.put(email, password);
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.arc.ArcCardBean> listCards(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.listCards(p0);
    }

    @Override
    public boolean unbindAccount(com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("unbindAccount");
    }

    @Override
    public boolean setDeviceSchedule(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceSchedule");
    }

    @Override
    public java.util.List<java.lang.String> listDeviceIds(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listDeviceIds");
    }

    @Override
    public com.mm.android.mobilecommon.entity.SoundCameraStatusInfo querySoundCameraStatus(java.lang.String p0, java.lang.String p1, java.util.List<java.lang.Integer> p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("querySoundCameraStatus");
    }

    @Override
    public boolean setLightTimeSection(java.lang.String p0, com.mm.android.mobilecommon.entity.LightTimeSectionInfo p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.setLightSchedule(p0, p1);
    }

    @Override
    public boolean setVideoQuality(java.lang.String p0, java.lang.String p1, int p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setVideoQuality");
    }

    @Override
    public boolean updateDeviceAccess(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateDeviceAccess");
    }

    @Override
    public boolean setDeviceMute(java.lang.String p0, java.lang.String p1, boolean p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceMute");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.GreyReleaseBean> listGreyReleases(java.lang.String p0, java.lang.String p1, java.util.List<java.lang.String> p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listGreyReleases");
    }

    @Override
    public boolean uploadLocalDevice(com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("uploadLocalDevice");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo> queryUserPushMessages(long p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return MessageStore.getInstance().alarmMessages(accounts.username(session()));
    }

    @Override
    public java.util.ArrayList<com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean> listTimeDefences(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listTimeDefences");
    }

    @Override
    public boolean deleteDeviceConfig(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("deleteDeviceConfig");
    }

    @Override
    public boolean updateSmartDevice(com.mm.android.mobilecommon.entity.arc.UpdateSmartDevReq p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateSmartDevice");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.RecordInfo> queryRecords(com.mm.android.mobilecommon.entity.RecReqParams p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryRecords");
    }

    @Override
    public int addTempPasswords(java.lang.String p0, java.lang.String p1, java.util.List<com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdBean> p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.setTempPasswords(p0 + "#" + p1, p2);
    }

    @Override
    public boolean modifyDeviceNickname(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("modifyDeviceNickname");
    }

    @Override
    public boolean setDeviceAuth(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceAddStore.get().setDeviceAuth(p0, p1, p2);
    }

    @Override
    public com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage getSolarStorage(com.mm.android.mobilecommon.entity.db.Device p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.storage(DeviceSettingsStore.sn(p0), p1);
    }

    @Override
    public boolean updateDeviceSecurity(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateDeviceSecurity");
    }

    @Override
    public com.mm.android.mobilecommon.entity.DeviceAlarmThreshold getAlarmThreshold(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getAlarmThreshold");
    }

    @Override
    public boolean setDeviceStatus(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.setRfhdTest(p0, p3, p4);
    }

    @Override
    public boolean setNvrInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setNvrInfo");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.device.VTOLock> listVtoLocks(int p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return PlayStore.getInstance().listVtoLocks(p0, p1);
    }

    @Override
    public com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList queryDeviceChannels(java.util.List<com.mm.android.mobilecommon.entity.device.DHDeviceLite> p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryDeviceChannels");
    }

    @Override
    public boolean deleteMessageRecord(long p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("deleteMessageRecord");
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo getArcDevice(com.mm.android.mobilecommon.entity.arc.ArcDeviceReq p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getArcDevice");
    }

    @Override
    public boolean updateDeviceProperty(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateDeviceProperty");
    }

    @Override
    public boolean removeCloudRecord(long p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("removeCloudRecord");
    }

    @Override
    public synchronized java.util.List<com.mm.android.mobilecommon.entity.MaintainServiceInfo> listMaintainServices(int p0) throws com.mm.android.mobilecommon.exception.BusinessException {
        return new java.util.ArrayList<>(MAINTAIN_SERVICES);
    }

    /** The maintenance companies the account's devices are served by, as the cloud would list them. */
    private static final java.util.List<com.mm.android.mobilecommon.entity.MaintainServiceInfo> MAINTAIN_SERVICES = new java.util.ArrayList<>();

    /** Enters a maintenance company for the account, as its installer would on the cloud. */
    public static synchronized void addMaintainService(com.mm.android.mobilecommon.entity.MaintainServiceInfo info) {
        MAINTAIN_SERVICES.add(info);
    }

    @Override
    public boolean setUserPermission(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, com.mm.android.mobilecommon.entity.arc.ArcUserBean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setUserPermission");
    }

    @Override
    public int countDevices(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("countDevices");
    }

    @Override
    public boolean bindDeviceOwner(com.mm.android.mobilecommon.entity.db.Device p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("bindDeviceOwner");
    }

    /** Checks the code typed in info against the one sent; returns the verify id the bind needs. */
    @Override
    public String getAccountToken(UniAccountUniversalInfo info, int timeout) throws BusinessException {
        return accounts.checkCode(info.getAccount(), info.getValideCode());
    }

    @Override
    public boolean checkAccountAvailable(UniAccountUniversalInfo info, int timeout) throws BusinessException {
        accounts.sendCode(info.getAccount());
        return true;
    }

    @Override
    public UniUserInfo thirdAccountBind(String account, String type, String thirdType, String thirdId, String verifyId, String password, int timeout) throws BusinessException {
        return accounts.bindEmailOrPhone(session(), account, type, thirdType, verifyId, password);
    }

    @Override
    public boolean setEncryptionOption(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, java.lang.String p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.setExternalTamper(p0, p3, p4, p5);
    }

    @Override
    public boolean uploadFaceDatabase(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, java.lang.String p6, java.util.Map<java.lang.String, java.util.List<java.lang.Integer>> p7, java.util.Map<java.lang.Integer, java.util.List<com.mm.android.mobilecommon.mm.db.FaceDBInfo>> p8, int p9, java.lang.String p10, int p11) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("uploadFaceDatabase");
    }

    @Override
    public boolean updateFaceSetting(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateFaceSetting");
    }

    @Override
    public boolean setShareSettings(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setShareSettings");
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade getPartUpgrade(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.partUpgrade(p0, p1);
    }

    @Override
    public boolean updatePartSetting(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updatePartSetting");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.LinkedChanelBeans> listLinkedChannels(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return new java.util.ArrayList<>(java.util.Arrays.asList(DeviceSettingsStore.get(p2, "channels", DeviceSettingsStore.factoryChannels())));
    }

    @Override
    public com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList queryDeviceList(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryDeviceList");
    }

    @Override
    public boolean setTimeDefenceRule(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setTimeDefenceRule");
    }

    @Override
    public com.mm.android.mobilecommon.entity.user.UniUserInfo getUserByLocation(int p0, double p1, double p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getUserByLocation");
    }

    @Override
    public boolean setNvrConfig(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setNvrConfig");
    }

    @Override
    public boolean uploadRingtone(java.lang.String p0, java.lang.String p1, com.mm.android.mobilecommon.entity.UploadRingRequest p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("uploadRingtone");
    }

    @Override
    public boolean setUserCard(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.arc.ArcCardBean.UserInfo p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setUserCard");
    }

    @Override
    public com.mm.android.mobilecommon.entity.FillLightLightConfigModel getFillLightConfig(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getFillLightConfig");
    }

    @Override
    public boolean clearDeviceData(com.mm.android.mobilecommon.entity.db.Device p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("clearDeviceData");
    }

    @Override
    public boolean setDeviceRoom(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.movePart(p0, p3, p4);
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.CMSInfo getCmsInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getCmsInfo");
    }

    @Override
    public java.lang.String createShareLink(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.util.List<com.mm.android.mobilecommon.entity.share.ShareInfo> p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("createShareLink");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage> listDoorCardRecords(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, java.lang.String p1, long p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DoorStore.records(p0, p1, p2);
    }

    @Override
    public boolean setDeviceGroups(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.util.List<java.lang.String> p4, java.util.List<java.lang.String> p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceGroups");
    }

    @Override
    public boolean setDeviceVolume(java.lang.String p0, java.lang.String p1, int p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.set(p0, "volume#" + p1, p2, p2 >= 1 && p2 <= 5);
    }

    @Override
    public boolean setDeviceStorage(java.lang.String p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceStorage");
    }

    @Override
    public boolean resetDevice(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("resetDevice");
    }

    @Override
    public boolean setDeviceName(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceName");
    }

    @Override
    public boolean setWakeupSchedule(com.mm.android.mobilecommon.entity.db.Device p0, java.util.List<com.lechange.opensdk.api.bean.setDeviceWakeupParam.RequestData.PeriodicWakeupElement> p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.setWakeup(DeviceSettingsStore.sn(p0), p1, p2, p3, p4);
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult connectWifi(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.rfhdResult(p0.getSn(), p1);
    }

    @Override
    public com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo getUserPushMessage(long p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getUserPushMessage");
    }

    @Override
    public boolean setGroupMembers(java.lang.String p0, java.util.List<java.lang.String> p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setGroupMembers");
    }

    @Override
    public boolean setDeviceTag(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceTag");
    }

    @Override
    public boolean setLocation(java.lang.String p0, java.lang.String p1, double p2, double p3, double p4, long p5, java.lang.String p6, int p7) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setLocation");
    }

    @Override
    public com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo getAddDeviceStatus(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getAddDeviceStatus");
    }

    @Override
    public boolean setDetectRegion(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.DetectRegion p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDetectRegion");
    }

    @Override
    public com.mm.android.mobilecommon.entity.VerifyEncryptInfo getEncryptVerifyInfo(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getEncryptVerifyInfo");
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean getWiredNetwork(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p2, "wired", DeviceSettingsStore.factoryWired());
    }

    @Override
    public boolean setDeviceRoute(com.mm.android.mobilecommon.entity.db.Device p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceRoute");
    }

    @Override
    public boolean setUserArc(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.arc.ArcUserBean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setUserArc");
    }

    @Override
    public boolean setRecordOption(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setRecordOption");
    }

    @Override
    public boolean setDeviceRecordMode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceRecordMode");
    }

    @Override
    public boolean setSecondaryOption(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setSecondaryOption");
    }

    @Override
    public java.lang.String getDeviceSnapshot(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceSnapshot");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.doorbell.RingsInfo> listRings(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.rings(p0);
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean getSimNetwork(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getSimNetwork");
    }

    @Override
    public boolean setPermissionMap(java.lang.String p0, int p1, android.util.SparseBooleanArray p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setPermissionMap");
    }

    @Override
    public boolean setDeviceScheduleMode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceScheduleMode");
    }

    @Override
    public boolean uploadRecords(java.util.List<com.mm.android.mobilecommon.entity.RecordInfo> p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("uploadRecords");
    }

    @Override
    public java.lang.String getDeviceStatusText(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.deposit(p0);
    }

    @Override
    public boolean setDeviceQuota(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceQuota");
    }

    @Override
    public boolean setDeviceSetting(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceSetting");
    }

    @Override
    public boolean setPartInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, com.mm.android.mobilecommon.entity.arc.ArcPartInfo p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.savePart(p0, p3, p4);
    }

    @Override
    public boolean setAccountFlag(com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setAccountFlag");
    }

    @Override
    public java.lang.String getDeviceVersion(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p0, "version", "V2.840.0000000.2.R");
    }

    @Override
    public boolean setArcUser(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.arc.ArcUserBean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.linkCards(p0, p3);
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.GearInfo> listGears(java.lang.String p0, java.util.List<java.lang.String> p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listGears");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo> queryAppLogs(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.appLog(p0);
    }

    @Override
    public com.mm.android.mobilecommon.entity.ColorTempInfo getColorTemperature(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getColorTemperature");
    }

    @Override
    public com.mm.android.mobilecommon.entity.SummerTimeInfo getSummerTime(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return app.alarm.convert.AlarmDataMapper.toSummerTimeInfo(DeviceAddStore.get().summerTime(p0));
    }

    @Override
    public boolean setDeviceExtra(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceExtra");
    }

    @Override
    public boolean checkDeviceLock(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("checkDeviceLock");
    }

    @Override
    public boolean setDeviceWorkMode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceWorkMode");
    }

    @Override
    public int addDeviceGroup(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("addDeviceGroup");
    }

    @Override
    public boolean removeDeviceTag(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("removeDeviceTag");
    }

    @Override
    public boolean setDeviceMotion(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceMotion");
    }

    @Override
    public boolean configureWifiDevice(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, java.lang.String p4, java.lang.String p5, int p6, java.lang.String p7, java.lang.String p8, int p9) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("configureWifiDevice");
    }

    @Override
    public boolean setDeviceFormat(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.format(p0, p1);
    }

    @Override
    public int getDeviceCount(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceCount");
    }

    @Override
    public java.lang.String getDeviceNameById(int p0) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceNameById");
    }

    @Override
    public com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage getSolarStorageInfo(com.mm.android.mobilecommon.entity.db.Device p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.storage(DeviceSettingsStore.sn(p0), p1);
    }

    @Override
    public boolean setDeviceLevel(int p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceLevel");
    }

    @Override
    public boolean setShareRights(java.lang.String p0, java.lang.String p1, java.util.List<com.mm.android.mobilecommon.entity.share.ShareInfo> p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setShareRights");
    }

    @Override
    public boolean removeDeviceAccess(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.cancelDeposit(p0);
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.arc.ArcWifiNetWorkBean> listWifiNetworks(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listWifiNetworks");
    }

    @Override
    public java.lang.String getDeviceSerial(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceSerial");
    }

    @Override
    public boolean setAccountBinding(com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setAccountBinding");
    }

    @Override
    public com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList listTempPasswords(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p0 + "#" + p1, "tempPasswords", new com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList());
    }

    @Override
    public int getStatusValue(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getStatusValue");
    }

    @Override
    public com.mm.android.mobilecommon.entity.telrilor.LinkWarnBean getLinkWarning(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.linkWarn(p0);
    }

    @Override
    public boolean setDeviceIdleMode(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceIdleMode");
    }

    @Override
    public boolean[] getRecordEventFlags(java.lang.String p0, java.lang.String p1, int p2, int p3, com.mm.android.mobilecommon.entity.RecordInfo.RecordEventType p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getRecordEventFlags");
    }

    @Override
    public boolean setEventReportConfig(java.lang.String p0, com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.setEventReport(p0, p1);
    }

    @Override
    public boolean setDeviceFlagValue(java.lang.String p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceFlagValue");
    }

    @Override
    public boolean clearDeviceCache(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("clearDeviceCache");
    }

    @Override
    public com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo getSystemMessage(long p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getSystemMessage");
    }

    @Override
    public com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo getAddInfoByCode(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getAddInfoByCode");
    }

    @Override
    public boolean setDeviceDisplay(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceDisplay");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.device.AscDoorChannel> listDoorChannels(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DoorStore.doors(p0);
    }

    @Override
    public boolean setDeviceCapacity(java.lang.String p0, java.lang.String p1, int p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceCapacity");
    }

    @Override
    public com.mm.android.mobilecommon.entity.wifi.UPnPResult getUpnpResult(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p0, "upnp", DeviceSettingsStore.factoryUpnp());
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.RecordInfo> queryRecordsByRange(com.mm.android.mobilecommon.entity.RecReqParams p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryRecordsByRange");
    }

    @Override
    public boolean setDeviceBlock(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceBlock");
    }

    @Override
    public boolean setDeviceRule(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceRule");
    }

    @Override
    public QueryThirdAccountInfoResponse queryThirdAccountInfo(String queryType, String accountType, String account, String extra, int requestType) throws BusinessException {
        return accounts.queryThird(session(), queryType, accountType, account);
    }

    @Override
    public boolean setDeviceLimit(java.lang.String p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceLimit");
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.ArcManuTestBean getManuTestResult(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.startTest(p0, p3);
    }

    @Override
    public java.util.ArrayList<com.mm.android.mobilecommon.entity.arc.AreaRoomBean> listAreaRooms(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.listAreas(p0);
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.message.UniLinkageMessageInfo> queryLinkageMessages(java.lang.String p0, java.lang.String p1, long p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryLinkageMessages");
    }

    @Override
    public boolean setDeviceNetworkConfig(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, boolean p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceNetworkConfig");
    }

    @Override
    public boolean setDeviceAlias(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceAlias");
    }

    @Override
    public com.mm.android.mobilecommon.entity.user.UniUserInfo.UserIcon getUserIcon(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getUserIcon");
    }

    @Override
    public com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig getEventReportConfig(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p0, "eventReport", DeviceSettingsStore.factoryEventReport());
    }

    @Override
    public com.mm.android.mobilecommon.entity.DeviceNetworkInfo getDeviceNetwork(java.lang.String p0, boolean p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceNetwork");
    }

    @Override
    public boolean setGroupDevices(java.lang.String p0, java.lang.String p1, java.util.List<java.lang.Long> p2, int p3, java.lang.String p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setGroupDevices");
    }

    @Override
    public boolean setDeviceSwitch(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceSwitch");
    }

    @Override
    public boolean setDeviceTimeZone(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.set(p0, "timeZone", p1, p1 != null && p1.matches("GMT[+-]\\d\\d:00"));
    }

    @Override
    public boolean applyPermissions(long p0, java.lang.String p1, long p2, java.lang.String p3, int p4, long p5, int p6, java.util.List<com.mm.android.mobilecommon.entity.message.ApplyPermissionBean> p7, int p8) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("applyPermissions");
    }

    @Override
    public void notifyDeviceEvent(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, int p6) {
        throw new UnsupportedOperationException("notifyDeviceEvent");
    }

    @Override
    public com.mm.android.mobilecommon.entity.wifi.WifiConfig getWifiConfig(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getWifiConfig");
    }

    @Override
    public com.mm.android.mobilecommon.entity.PIRAreaInfo getPirArea(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p0, "pirArea", new com.mm.android.mobilecommon.entity.PIRAreaInfo());
    }

    @Override
    public boolean setDeviceDetection(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, boolean p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceDetection");
    }

    @Override
    public boolean setDeviceAudio(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceAudio");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig> listStreamConfigs(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listStreamConfigs");
    }

    @Override
    public boolean setDeviceStream(java.lang.String p0, int p1, java.lang.String p2, int p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceStream");
    }

    @Override
    public boolean setDeviceCamera(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceCamera");
    }

    @Override
    public boolean setDeviceLight(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceLight");
    }

    @Override
    public java.lang.String getDeviceConfigText(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceConfigText");
    }

    @Override
    public int getDeviceState(com.mm.android.mobilecommon.entity.db.Device p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceState");
    }

    @Override
    public boolean setDeviceHeartbeat(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceHeartbeat");
    }

    @Override
    public boolean setDevicePowerMode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDevicePowerMode");
    }

    @Override
    public boolean setDeviceOsd(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceOsd");
    }

    @Override
    public boolean updateDeviceRecord(java.lang.String p0, java.lang.String p1, long p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, java.lang.String p6, long p7, boolean p8, int p9) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("updateDeviceRecord");
    }

    @Override
    public boolean setNvrChannelInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.DeviceNvrInfoCommon p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setNvrChannelInfo");
    }

    @Override
    public com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean updateTempPassword(com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p0.getDeviceId(), "tempPassword", new com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean());
    }

    @Override
    public com.mm.android.mobilecommon.entity.SoundCameraStatusInfo getSoundCameraInfo(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getSoundCameraInfo");
    }

    @Override
    public java.lang.String getDeviceAddress(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceAddress");
    }

    @Override
    public boolean setSceneAction(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.arc.SceneBeanInfo p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.saveScene(p0, p3);
    }

    @Override
    public com.mm.android.mobilecommon.entity.solarIpc.SolarIpcElectricity getSolarElectricity(com.mm.android.mobilecommon.entity.db.Device p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getSolarElectricity");
    }

    @Override
    public boolean setDeviceMap(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceMap");
    }

    @Override
    public boolean setDeviceFilter(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceFilter");
    }

    @Override
    public java.lang.String createStreamConfigToken(com.mm.android.mobilecommon.entity.stream.DeviceStreamConfigReq p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("createStreamConfigToken");
    }

    @Override
    public com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo getFaceDatabaseCloud(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getFaceDatabaseCloud");
    }

    @Override
    public boolean setDeviceFaceGroups(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, java.lang.String p1, java.util.List<java.lang.String> p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceFaceGroups");
    }

    @Override
    public boolean removeDeviceFace(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("removeDeviceFace");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage> listSolarStorages(com.mm.android.mobilecommon.entity.db.Device p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.storages(DeviceSettingsStore.sn(p0));
    }

    @Override
    public java.util.LinkedList<com.mm.android.mobilecommon.entity.device.BlueCardInfo> listBlueCards(int p0) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DoorStore.cards();
    }

    @Override
    public void resetDeviceAlarm(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, java.lang.String p1, int p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("resetDeviceAlarm");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.telrilor.ArcSIAProtocolBean> listSiaProtocols(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.listCentres(p0);
    }

    @Override
    public java.util.ArrayList<com.mm.android.mobilecommon.entity.arc.ArcPhoneBean> listArcPhones(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listArcPhones");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo> queryLatestChannelMessages(java.util.List<com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams> p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryLatestChannelMessages");
    }

    @Override
    public boolean setDeviceLock(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return PlayStore.getInstance().unlock(p0, Integer.parseInt(p2), p3);
    }

    @Override
    public com.mm.android.mobilecommon.entity.DetectRegion getDetectRegion(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDetectRegion");
    }

    @Override
    public boolean setDeviceArm(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5, int p6, java.util.List<java.lang.String> p7, int p8) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceArm");
    }

    @Override
    public boolean setPartStatus(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, com.mm.android.mobilecommon.entity.arc.ArcPartInfo p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.savePart(p0, p3, p4);
    }

    @Override
    public boolean setDeviceOnlineFlag(java.lang.String p0, boolean p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceOnlineFlag");
    }

    @Override
    public boolean confirmAccount(com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("confirmAccount");
    }

    @Override
    public boolean setDeviceTamper(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceTamper");
    }

    @Override
    public boolean setDeviceDelay(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, int p1, int p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceDelay");
    }

    @Override
    public com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus getDoorStatus(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDoorStatus");
    }

    @Override
    public com.mm.android.mobilecommon.entity.user.UniLoginInfo getLoginInfo(int p0) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getLoginInfo");
    }

    @Override
    public boolean setDeviceRingMode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5, boolean p6, int p7) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceRingMode");
    }

    @Override
    public void logoutDevice(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("logoutDevice");
    }

    @Override
    public boolean setDeviceAccessGroups(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.util.List<java.lang.String> p5, java.util.List<java.lang.Integer> p6, java.util.List<java.lang.String> p7, int p8) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.modifyUser(p0.getSn(), p1, p2, p3, p4, p5, p6, p7);
    }

    @Override
    public boolean setDeviceMask(int p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceMask");
    }

    @Override
    public void reportEvent(java.lang.String p0, java.lang.String p1) {
        throw new UnsupportedOperationException("reportEvent");
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.SceneBeanInfo getSceneInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.scene(p0, Integer.parseInt(p3));
    }

    @Override
    public boolean setExternalInput(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean p4, java.lang.String p5, boolean p6, int p7) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.setExternalInput(p0, p3, p4);
    }

    @Override
    public boolean setDeviceCapture(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceCapture");
    }

    @Override
    public com.mm.android.mobilecommon.entity.main.AppUpgradeInfo getAppUpgrade(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getAppUpgrade");
    }

    @Override
    public boolean setDeviceTimeout(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceTimeout");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo> listArcDevices(java.util.List<com.mm.android.mobilecommon.entity.arc.ArcDeviceReq> p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listArcDevices");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity> listLocalDevices(int p0) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listLocalDevices");
    }

    @Override
    public java.util.HashMap<java.lang.String, com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo> queryPushCenterMessages(java.util.List<java.lang.String> p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryPushCenterMessages");
    }

    @Override
    public boolean setDeviceAutoReset(java.lang.String p0, java.lang.String p1, boolean p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceAutoReset");
    }

    @Override
    public boolean setDeviceRate(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceRate");
    }

    @Override
    public boolean setDeviceTrigger(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, int p1, int p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceTrigger");
    }

    @Override
    public boolean setDevicePush(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDevicePush");
    }

    @Override
    public boolean setDeviceWatermark(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceWatermark");
    }

    @Override
    public boolean setDeviceTiming(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceTiming");
    }

    @Override
    public boolean setDeviceRelay(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DoorStore.open(p0, p1, TextUtils.isEmpty(session()) ? "" : String.valueOf(Providers.getUserProvider().getUserInfo().getUserId()));
    }

    @Override
    public boolean setDevicePin(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDevicePin");
    }

    @Override
    public boolean setDeviceDisplayMode(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceDisplayMode");
    }

    @Override
    public void reportLog(java.lang.String p0, java.lang.String p1) {
        throw new UnsupportedOperationException("reportLog");
    }

    @Override
    public boolean setDeviceAlarmLevel(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceAlarmLevel");
    }

    @Override
    public boolean setDeviceWakeup(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceWakeup");
    }

    @Override
    public boolean setDeviceChannels(java.lang.String p0, java.util.List<java.lang.Integer> p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceChannels");
    }

    @Override
    public com.mm.android.mobilecommon.entity.message.BreakMessageInfo getBreakMessage(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getBreakMessage");
    }

    @Override
    public boolean setDeviceAutoRecord(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceAutoRecord");
    }

    @Override
    public boolean setDeviceEncryption(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceEncryption");
    }

    @Override
    public com.mm.android.mobilecommon.entity.things.MotionRegionInfo getMotionRegion(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p0, "motionRegion", DeviceSettingsStore.factoryMotionRegion());
    }

    @Override
    public com.mm.android.mobilecommon.entity.LightTimeSectionInfo getLightTimeSection(java.lang.String p0, java.util.List<java.lang.Integer> p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p0, "lightSchedule", DeviceSettingsStore.factoryLightSchedule());
    }

    @Override
    public boolean setDeviceLowPower(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceLowPower");
    }

    @Override
    public com.mm.android.mobilecommon.entity.user.UploadImageBean uploadImage(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("uploadImage");
    }

    @Override
    public boolean setDeviceIndicator(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceIndicator");
    }

    @Override
    public com.mm.android.mobilecommon.entity.share.DeviceShareInfo getDeviceShare(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return ShareStore.sharesOf(p0);
    }

    @Override
    public java.util.ArrayList<com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig> listDdnsConfigs(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return new java.util.ArrayList<>(java.util.Arrays.asList(DeviceSettingsStore.get(p0, "ddns", DeviceSettingsStore.factoryDdns())));
    }

    @Override
    public com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo getUpgradeProgress(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getUpgradeProgress");
    }

    @Override
    public boolean setDeviceBitrate(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceBitrate");
    }

    @Override
    public com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo getDeviceAddConfig(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceAddConfig");
    }

    @Override
    public com.mm.android.mobilecommon.entity.ResponseMapInfo getOperationResult(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getOperationResult");
    }

    @Override
    public boolean setDeviceFrame(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceFrame");
    }

    @Override
    public boolean setDeviceCameraGroups(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.util.List<java.lang.Integer> p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceCameraGroups");
    }

    @Override
    public boolean setDeviceBacklight(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceBacklight");
    }

    @Override
    public boolean setDeviceFlip(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceFlip");
    }

    @Override
    public com.mm.android.mobilecommon.entity.message.UniPushConfigInfo getPushConfig(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getPushConfig");
    }

    @Override
    public boolean setNvrDevices(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.util.List<com.mm.android.mobilecommon.entity.DeviceNvrInfoBean> p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setNvrDevices");
    }

    @Override
    public java.lang.Boolean isDeviceSupported(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("isDeviceSupported");
    }

    @Override
    public com.mm.android.mobilecommon.entity.message.BreakMsgBean getBreakMsg(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getBreakMsg");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.RecordInfo> queryRecordsPaged(com.mm.android.mobilecommon.entity.RecReqParams p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryRecordsPaged");
    }

    @Override
    public boolean setDeviceTalkback(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceTalkback");
    }

    @Override
    public boolean setDeviceMotionGrade(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceMotionGrade");
    }

    @Override
    public boolean setDeviceVideoOutput(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceVideoOutput");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.arc.ArcUserBean> listArcUsers(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.listUsers(p0.getSn());
    }

    @Override
    public boolean setDeviceExposure(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceExposure");
    }

    @Override
    public boolean checkDeviceReady(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("checkDeviceReady");
    }

    @Override
    public boolean reportLocalDevice(com.mm.android.mobilecommon.entity.LocalDeviceToCloudEntity p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("reportLocalDevice");
    }

    @Override
    public java.util.ArrayList<com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage> queryDoorCardRecords(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, long p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryDoorCardRecords");
    }

    @Override
    public boolean setSceneDevices(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.arc.SceneBeanInfo p3, java.lang.String p4, int p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.addScene(p0, p4, p3, p5);
    }

    @Override
    public boolean setAuthorityRooms(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.util.List<com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean> p4, java.util.List<com.mm.android.mobilecommon.entity.arc.AreaRoomBean> p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.addUser(p0.getSn(), p1, p2, p3, p4, p5);
    }

    @Override
    public boolean setDeviceHost(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceHost");
    }

    @Override
    public boolean setDeviceBrightness(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceBrightness");
    }

    @Override
    public boolean setRelateDevice(com.mm.android.mobilecommon.entity.db.Device.RelateType p0, java.lang.String p1, java.lang.String p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setRelateDevice");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.device.DeviceLogInfo> queryDeviceLogs(int p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.deviceLog(p1);
    }

    @Override
    public int countRelatedChannels(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("countRelatedChannels");
    }

    @Override
    public boolean setAreaRooms(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.util.List<com.mm.android.mobilecommon.entity.arc.AreaRoomBean> p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.renameAreas(p0, p3);
    }

    @Override
    public boolean setDeviceSensor(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.setOperationMode(p0, p3, p4);
    }

    @Override
    public java.lang.String createDeviceToken(java.util.List<com.mm.android.mobilecommon.entity.cloud.DeviceEntity> p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("createDeviceToken");
    }

    @Override
    public boolean setDeviceConfigFlag(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, int p6) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceConfigFlag");
    }

    @Override
    public boolean setButtonElements(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.util.List<com.mm.android.mobilecommon.entity.arc.ButtonElement> p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setButtonElements");
    }

    @Override
    public boolean setDeviceLimitMode(java.lang.String p0, int p1, java.lang.String p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceLimitMode");
    }

    @Override
    public com.mm.android.mobilecommon.entity.UploadImageInfo uploadImageInfo(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("uploadImageInfo");
    }

    @Override
    public com.mm.android.mobilecommon.entity.wifi.CurWifiInfo getCurrentWifi(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p0, "wifi", DeviceSettingsStore.factoryWifi());
    }

    @Override
    public boolean setDeviceTimeSync(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceTimeSync");
    }

    @Override
    public boolean setDeviceRecordSchedule(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, boolean p5, java.lang.String p6, int p7, int p8) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceRecordSchedule");
    }

    @Override
    public boolean checkAccountVerified(com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("checkAccountVerified");
    }

    @Override
    public com.mm.android.mobilecommon.entity.arc.SceneBeanInfo createScene(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.sceneChoices(p0, p3);
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.RecordInfo> queryRecordsByPlan(com.mm.android.mobilecommon.entity.RecReqParams p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryRecordsByPlan");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo> queryAlarmMessagesPaged(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, long p4, long p5, int p6, int p7) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryAlarmMessagesPaged");
    }

    @Override
    public com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo getRingCount(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.ringNumbers(p0);
    }

    @Override
    public boolean setGroupUsers(java.lang.String p0, java.lang.String p1, java.util.List<java.lang.Long> p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setGroupUsers");
    }

    @Override
    public void resetDeviceConfig(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("resetDeviceConfig");
    }

    @Override
    public com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo getDeviceUpgradeStatus(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceUpgradeStatus");
    }

    @Override
    public boolean setDeviceAccount(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceAccount");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo> listDoorBellRefs(java.lang.String p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listDoorBellRefs");
    }

    @Override
    public boolean setDeviceGroupList(java.lang.String p0, java.util.List<java.lang.String> p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceGroupList");
    }


    @Override
    public boolean setDeviceFaceOpen(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceFaceOpen");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.HelperSearchResultWrap> searchHelpers(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("searchHelpers");
    }

    @Override
    public com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode getSolarWorkMode(com.mm.android.mobilecommon.entity.db.Device p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.workMode(DeviceSettingsStore.sn(p0));
    }

    @Override
    public com.mm.android.mobilecommon.entity.InitSmdResponse initSmartDevice(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("initSmartDevice");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo> queryChannelMessages(java.util.List<com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams> p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryChannelMessages");
    }

    @Override
    public boolean setDeviceCrypt(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceCrypt");
    }

    @Override
    public boolean setDeviceLease(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceLease");
    }

    @Override
    public boolean setDeviceTimer(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceTimer");
    }

    @Override
    public boolean setDeviceLoop(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceLoop");
    }

    @Override
    public boolean setDeviceInfrared(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceInfrared");
    }

    @Override
    public boolean setDeviceSmartMode(boolean p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceSmartMode");
    }

    @Override
    public com.mm.android.mobilecommon.entity.user.UniLoginInfo loginByThirdAccount(com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo.ThirdAccountType p0, java.lang.String p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("loginByThirdAccount");
    }

    @Override
    public boolean setSimNetwork(java.lang.String p0, java.lang.String p1, java.lang.String p2, com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setSimNetwork");
    }

    @Override
    public boolean setDeviceFaceMode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceFaceMode");
    }

    @Override
    public boolean setDeviceVoice(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceVoice");
    }

    @Override
    public java.lang.String createShareCode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.util.List<com.mm.android.mobilecommon.entity.share.ShareInfo> p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("createShareCode");
    }

    @Override
    public boolean setDeviceHumidity(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceHumidity");
    }

    @Override
    public boolean setDeviceFolder(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceFolder");
    }

    @Override
    public boolean[] getRecordEventStatus(java.lang.String p0, java.lang.String p1, int p2, int p3, com.mm.android.mobilecommon.entity.RecordInfo.RecordEventType p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getRecordEventStatus");
    }

    @Override
    public boolean setDeviceDoorAlarm(java.lang.String p0, java.lang.String p1, java.lang.String p2, double p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceDoorAlarm");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean> listEngineerRanks(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listEngineerRanks");
    }

    @Override
    public com.mm.android.mobilecommon.entity.DeviceSensitivityInfo getSensitivityInfo(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        return DeviceSettingsStore.get(p0 + "#" + p1, "sensitivity#" + p2, DeviceSettingsStore.sensitivity("5"));
    }

    @Override
    public boolean setDeviceProfile(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, java.lang.String p5, java.lang.String p6, java.lang.String p7, int p8) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceProfile");
    }

    @Override
    public com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList queryChannelList(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryChannelList");
    }

    @Override
    public boolean setDeviceLinkage(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, boolean p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceLinkage");
    }

    @Override
    public boolean setDeviceFallback(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceFallback");
    }

    @Override
    public com.mm.android.mobilecommon.entity.UploadInfo uploadFile(com.mm.android.mobilecommon.entity.UploadInfo.UploadType p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("uploadFile");
    }

    @Override
    public java.util.List<java.lang.Integer> listDeviceModes(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listDeviceModes");
    }

    @Override
    public com.mm.android.mobilecommon.entity.telrilor.TelriLorFaultBean getTelriLorFault(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.faults(p0);
    }

    @Override
    public boolean checkDeviceFlag(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("checkDeviceFlag");
    }

    @Override
    public boolean setDeviceIpPort(com.mm.android.mobilecommon.entity.cloud.DeviceEntity p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, int p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setDeviceIpPort");
    }

    @Override
    public com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo addDeviceWithCode(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("addDeviceWithCode");
    }

    @Override
    public java.util.List<java.lang.Long> listMessageIds(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listMessageIds");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.doorbell.DoorInfo> listDoors(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listDoors");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo> querySystemMessages(long p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        return MessageStore.getInstance().systemMessages(accounts.username(session()), p0, p1);
    }

    @Override
    public boolean setPartAction(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, com.mm.android.mobilecommon.entity.arc.ArcPartInfo p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setPartAction");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.device.DHDeviceLite> listDeviceLites(java.util.ArrayList<java.lang.Boolean> p0, long p1, int p2, java.lang.String p3, java.lang.String p4, int p5) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("listDeviceLites");
    }

    @Override
    public synchronized com.mm.android.mobilecommon.entity.SubscribeFullBean getSubscription(java.lang.String userId, java.lang.String deviceSn, java.lang.String channel, java.lang.String shareType, int timeout) throws com.mm.android.mobilecommon.exception.BusinessException {
        checkDevice(deviceSn);
        com.mm.android.mobilecommon.entity.SubscribeFullBean bean = new com.mm.android.mobilecommon.entity.SubscribeFullBean();
        String stored = MESSAGE_SWITCHES.get(deviceSn + "#" + channel);
        bean.setDeviceMessageSwitch(stored == null ? "off" : stored);
        bean.setEvents(DeviceSettingsStore.subscribed(deviceSn));
        return bean;
    }

    @Override
    public boolean setAreaConfig(java.lang.String p0, java.lang.String p1, java.lang.String p2, java.lang.String p3, java.lang.String p4, java.lang.String p5, java.lang.String p6, com.mm.android.mobilecommon.entity.arc.AreaRoomBean p7, java.lang.String p8, int p9) throws com.mm.android.mobilecommon.exception.BusinessException {
        return hubs.pairPart(p0, p7.getId(), p8, p6, p4);
    }

    @Override
    public com.mm.android.mobilecommon.entity.things.UpgradeInfo getUpgradeInfo(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getUpgradeInfo");
    }

    @Override
    public boolean resetDeviceFactory(java.lang.String p0, int p1) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("resetDeviceFactory");
    }


    @Override
    public java.lang.String getDeviceQrCode(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getDeviceQrCode");
    }

    @Override
    public boolean setGroupFlag(int p0, java.util.List<java.lang.String> p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setGroupFlag");
    }

    @Override
    public java.util.List<com.mm.android.mobilecommon.entity.RecordInfo> queryRecordsByTime(com.mm.android.mobilecommon.entity.RecReqParams p0, int p1, int p2) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryRecordsByTime");
    }

    @Override
    public boolean setRecordStorage(java.lang.String p0, java.lang.String p1, java.lang.String p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("setRecordStorage");
    }

    @Override
    public com.mm.android.mobilecommon.entity.user.UniUserInfo getUserInfo(int p0) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("getUserInfo");
    }

    @Override
    public void setClientInfo(String clientId, String clientType, String detail1, String detail2, String detail3, String appVersion, int flag) {
        accounts.setClient(clientId, clientType, appVersion);
    }

    @Override
    public void putValue(java.lang.String p0, java.lang.String p1) {
        throw new UnsupportedOperationException("putValue");
    }

    @Override
    public boolean queryApAlarmRecords(java.lang.String p0, java.lang.String p1, java.util.List<com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo> p2, int p3) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryApAlarmRecords");
    }

    @Override
    public boolean queryChannelAlarmRecords(java.lang.String p0, java.lang.String p1, java.util.List<com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo> p2, int p3, java.lang.String p4) throws com.mm.android.mobilecommon.exception.BusinessException {
        throw new UnsupportedOperationException("queryChannelAlarmRecords");
    }

    @Override
    public int getAlarmInputCount(String deviceSn, String userName, String password, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        // A plain stand-in device has no alarm inputs.
        return 0;
    }

    @Override
    public synchronized int getMotionSensitivity(String deviceSn, String userName, String password, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        String level = deviceSwitches(deviceSn).get("motionSensitivity");
        return level == null ? 3 : Integer.parseInt(level);
    }

    /** Answers the stored "mute" switch of the device. */
    @Override
    public synchronized boolean refreshDeviceState(com.mm.android.mobilecommon.entity.db.Device device, int timeout) throws BusinessException {
        String sn = device.getCloudDevice() != null ? device.getCloudDevice().getSn() : device.getIp();
        checkDevice(sn);
        return "on".equals(deviceSwitches(sn).get("mute"));
    }

    /**
     * Keeps the device message switch for the device and channel (the whole device comes as
     * channel "-7" and is read as "-1") and the events subscribed (none sent: they stay);
     * getSubscription reads them back.
     */
    @Override
    public synchronized boolean setSubscribeConfig(String userId, String deviceSn, String messageSwitch, String alarmSwitch, String pushSwitch,
                                                   String deviceMessageSwitch, String channel, java.util.HashMap<String, List<Integer>> eventMap,
                                                   java.util.HashMap<Integer, List<com.mm.android.mobilecommon.mm.db.FaceDBInfo>> faceDBMap, int type, String shareType, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        MESSAGE_SWITCHES.put(deviceSn + "#" + ("-7".equals(channel) ? "-1" : channel), deviceMessageSwitch);
        DeviceSettingsStore.subscribe(deviceSn, eventMap);
        return true;
    }

    /** The stored switch, "on" meaning true; channel null reads the device-level switch. */
    @Override
    public synchronized boolean getAbilitySwitch(String deviceSn, String channel, String ability, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        HashMap<String, String> map = channel == null ? deviceSwitches(deviceSn) : channelSwitches(deviceSn, Integer.parseInt(channel));
        return "on".equals(map.get(ability));
    }

    @Override
    public synchronized boolean setAbilitySwitch(String deviceSn, String channel, String ability, boolean on, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        HashMap<String, String> map = channel == null ? deviceSwitches(deviceSn) : channelSwitches(deviceSn, Integer.parseInt(channel));
        map.put(ability, on ? "on" : "off");
        return true;
    }

    /** Device serial number -> the session (account) it is bound to. */
    private static final Map<String, String> DEVICE_OWNERS = new HashMap<>();
    private static final Map<String, String> DEVICE_NAMES = new HashMap<>();
    private static final Map<String, String> DEVICE_SUBSCRIPTIONS = new HashMap<>();

    /** Binds the device to the signed-in account; the result says who had it before. */
    private synchronized com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult bindDevice(String deviceSn) throws BusinessException {
        checkDevice(deviceSn);
        String session = session();
        if (TextUtils.isEmpty(session)) {
            throw new BusinessException(CloudAccountStore.NOT_SIGNED_IN);
        }
        com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult result = new com.mm.android.mobilecommon.entity.deviceadd.DeviceBindResult();
        String owner = DEVICE_OWNERS.get(deviceSn);
        if (owner == null) {
            DEVICE_OWNERS.put(deviceSn, session);
            result.setBindStatus(com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo.BindStatus.unbind.name());
        } else if (owner.equals(session)) {
            result.setBindStatus(com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo.BindStatus.bindByMe.name());
        } else {
            result.setBindStatus(com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo.BindStatus.bindByOther.name());
        }
        return result;
    }

    /** What the cloud reports of a device bound to this account: on line, one camera channel. */
    private synchronized com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo boundDeviceInfo(String deviceSn) throws BusinessException {
        checkDevice(deviceSn);
        if (!DEVICE_OWNERS.containsKey(deviceSn)) {
            throw new BusinessException(ERROR_NO_DEVICE);
        }
        com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo info = new com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo();
        info.setAbility("PTZ,AudioTalk");
        info.setStatus("online");
        info.setCaps("");
        info.setTlsEnable("false");
        info.setChannelNum(1);
        com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo.ChannelInfo channel = new com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo.ChannelInfo();
        channel.channelId = 0;
        channel.channelName = DEVICE_NAMES.get(deviceSn);
        channel.ability = "PTZ,AudioTalk";
        channel.channelOnline = true;
        info.channels = new ArrayList<>();
        info.channels.add(channel);
        return info;
    }

    @Override
    public synchronized boolean backupBindDevice(String deviceSn, String devicePwd, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        return DEVICE_OWNERS.containsKey(deviceSn);
    }

    @Override
    public synchronized boolean modifyDeviceName(String deviceSn, String name, String channelId, String deviceType, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        DEVICE_NAMES.put(deviceSn, name);
        return true;
    }

    @Override
    public synchronized boolean setDeviceSubscription(String userId, String deviceSn, String alarm, String motion, String offline, String other, String timeZone, HashMap<String, String> deviceParams, HashMap<String, String> channelParams, int channel, String extra, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        DEVICE_SUBSCRIPTIONS.put(userId + "/" + deviceSn, alarm + "," + motion + "," + offline + "," + other);
        return true;
    }

    @Override
    public synchronized String subscribeDeviceErrorCheck(String deviceSn, String devUser, String devPassword, String caps, String ability, int timeout) throws BusinessException {
        checkDevice(deviceSn);
        return DEVICE_OWNERS.containsKey(deviceSn) ? "subscribed" : "unbound";
    }

    /** Accounts whose cancellation was asked for, waiting for the code. */
    private static final java.util.Set<String> CANCELLING = new java.util.HashSet<>();

    /** Devices bound to the signed-in account tie it down; its open-platform flag is never set here. */
    @Override
    public synchronized com.mm.android.mobilecommon.entity.user.AccountCancellationInfo getCancellationInfo(int timeout) throws BusinessException {
        String session = session();
        if (TextUtils.isEmpty(session)) {
            throw new BusinessException(CloudAccountStore.NOT_SIGNED_IN);
        }
        com.mm.android.mobilecommon.entity.user.AccountCancellationInfo info = new com.mm.android.mobilecommon.entity.user.AccountCancellationInfo();
        info.setHasBindDev(DEVICE_OWNERS.containsValue(session));
        return info;
    }

    /**
     * Without a code: registers the request and sends a code to the account's email or phone. With
     * the code: cancels the account that asked (CloudAccountStore.cancel).
     */
    @Override
    public synchronized com.mm.android.mobilecommon.entity.user.AccountCancellationInfo cancelAccount(com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo info, int timeout) throws BusinessException {
        com.mm.android.mobilecommon.entity.user.AccountCancellationInfo check = getCancellationInfo(timeout);
        if (check.isHasBindDev()) {
            return check;
        }
        if (TextUtils.isEmpty(info.getValideCode())) {
            accounts.sendCode(info.getAccount());
            CANCELLING.add(session());
        } else if (CANCELLING.contains(session())) {
            accounts.cancel(session(), info.getAccount(), info.getValideCode());
            CANCELLING.remove(session());
        } else {
            throw new BusinessException(CloudAccountStore.NOT_VERIFIED);
        }
        return check;
    }


    @Override
    public String getVideoStandard(String deviceSn, int timeout) throws BusinessException {
        return DeviceSettingsStore.get(deviceSn, "videoStandard", "PAL");
    }

    @Override
    public boolean setVideoStandard(String deviceSn, String standard, int timeout) throws BusinessException {
        return DeviceSettingsStore.set(deviceSn, "videoStandard", standard, "PAL".equals(standard) || "NTSC".equals(standard));
    }

    /** Levels 1 to 10. */
    @Override
    public boolean setDeviceSensitivity(String deviceSn, String channel, String type, String gear, String sensitivity, int timeout) throws BusinessException {
        return DeviceSettingsStore.set(deviceSn + "#" + channel, "sensitivity#" + type, DeviceSettingsStore.sensitivity(sensitivity), sensitivity.matches("[1-9]|10"));
    }

    /** Level 3 when never set. */
    @Override
    public int getDeviceVolume(String deviceSn, String type, int timeout) throws BusinessException {
        return DeviceSettingsStore.get(deviceSn, "volume#" + type, 3);
    }

    @Override
    public boolean connectDeviceWifi(String deviceSn, String ssid, String password, int timeout) throws BusinessException {
        return DeviceSettingsStore.connectWifi(deviceSn, ssid, password);
    }

    @Override
    public boolean setEnergySaveWorkMode(com.mm.android.mobilecommon.entity.db.Device device, String mode, int timeout) throws BusinessException {
        return DeviceSettingsStore.setWorkMode(DeviceSettingsStore.sn(device), mode, null, null);
    }

    @Override
    public boolean setSleepWorkMode(com.mm.android.mobilecommon.entity.db.Device device, boolean enable, String electricity, int timeout) throws BusinessException {
        return DeviceSettingsStore.setWorkMode(DeviceSettingsStore.sn(device), "6", enable, electricity);
    }

    @Override
    public boolean wakeUpDevice(com.mm.android.mobilecommon.entity.db.Device device, int timeout) throws BusinessException {
        return DeviceSettingsStore.set(DeviceSettingsStore.sn(device), "asleep", false, true);
    }

    @Override
    public boolean setRingIndex(String deviceSn, int index, String name, String channel, int timeout) throws BusinessException {
        return DeviceSettingsStore.setRing(deviceSn, index);
    }

    @Override
    public boolean deleteLinkedChannel(String devUser, String devPassword, String deviceSn, int uniqueChannel, int timeout) throws BusinessException {
        return DeviceSettingsStore.linkChannel(deviceSn, uniqueChannel, false, null);
    }

    @Override
    public boolean setLinkedChannel(String devUser, String devPassword, String deviceSn, com.mm.android.mobilecommon.entity.LinkedChanelBeans channel, int timeout) throws BusinessException {
        return DeviceSettingsStore.linkChannel(deviceSn, channel.UniqueChannel, channel.DeviceInfo.Enable, channel.DeviceInfo.Address);
    }

    @Override
    public String getDeviceTimeZone(String deviceSn, int timeout) throws BusinessException {
        return DeviceSettingsStore.get(deviceSn, "timeZone", "GMT+00:00");
    }

    @Override
    public boolean setPirArea(String deviceSn, com.mm.android.mobilecommon.entity.PIRAreaInfo area, int timeout) throws BusinessException {
        return DeviceSettingsStore.set(deviceSn, "pirArea", area, area.getRegions().length == 3);
    }

    /** Eight characters or more. */
    @Override
    public boolean updateDevicePassword(String deviceSn, String devUser, String devPassword, String type, int timeout) throws BusinessException {
        return DeviceSettingsStore.set(deviceSn, "password#" + devUser, devPassword, devPassword != null && devPassword.length() >= 8);
    }

    @Override
    public boolean setDateSummerTime(String deviceSn, String areaIndex, String timeZone, String begin, String end, int timeout) throws BusinessException {
        return DeviceAddStore.get().setSummerTime(deviceSn, "day", areaIndex, timeZone, begin, end);
    }

    @Override
    public boolean setWeekSummerTime(String deviceSn, String areaIndex, String timeZone, String begin, String end, int timeout) throws BusinessException {
        return DeviceAddStore.get().setSummerTime(deviceSn, "week", areaIndex, timeZone, begin, end);
    }

    @Override
    public boolean relateDevices(String doorbellSn, java.util.List<String> deviceSns, int timeout) throws BusinessException {
        return DeviceAddStore.get().relateDevices(doorbellSn, deviceSns);
    }

    @Override
    public boolean bindChannel(String deviceSn, int channel, int timeout) throws BusinessException {
        throw new UnsupportedOperationException("bindChannel");
    }

    @Override
    public boolean modifyRing(String deviceSn, int channel, int timeout) throws BusinessException {
        throw new UnsupportedOperationException("modifyRing");
    }

    @Override
    public void setUserInfo(String userName, String host) {
        DeviceAddStore.get().setUserInfo(userName, host);
    }

    @Override
    public boolean cancelPair(String deviceSn, String userName, String password, String localPassword, int timeout) throws BusinessException {
        return hubs.cancelPairing(deviceSn);
    }

    @Override
    public boolean verifyDevice(String deviceSn, int timeout) throws BusinessException {
        return hubs.hub(deviceSn) != null && hubs.hub(deviceSn).online;
    }

    @Override
    public boolean deleteAlarmPart(String deviceSn, String devUser, String devPassword, String alarmPartSn, int timeout) throws BusinessException {
        return hubs.deletePart(deviceSn, alarmPartSn);
    }

    @Override
    public AreaRoomBean addAreaRoom(String deviceSn, String devUser, String devPassword, String name, int timeout) throws BusinessException {
        return hubs.createArea(deviceSn, name);
    }

    @Override
    public boolean deleteAreaRoom(String deviceSn, String devUser, String devPassword, int areaId, int timeout) throws BusinessException {
        return hubs.deleteArea(deviceSn, areaId);
    }

    @Override
    public boolean triggerAlarm(String deviceSn, String devUser, String devPassword, String name, int timeout) throws BusinessException {
        return hubs.triggerAlarm(deviceSn);
    }

    @Override
    public boolean setTelriLorFaultConfig(String deviceSn, String faultCfgCatalog, boolean enable, int timeout) throws BusinessException {
        return hubs.setFault(deviceSn, faultCfgCatalog, enable);
    }

    @Override
    public boolean saveLinkWarnConfig(String deviceSn, String devUser, String devPassword, boolean alarmBellEnable, boolean disarmLinkageAlarmBellEnable, int timeout) throws BusinessException {
        return hubs.setLinkWarn(deviceSn, alarmBellEnable, disarmLinkageAlarmBellEnable);
    }

    @Override
    public boolean deleteScene(String deviceSn, String devUser, String devPassword, int sceneId, int timeout) throws BusinessException {
        return hubs.deleteScene(deviceSn, sceneId);
    }

    /** A non-empty new password. */
    @Override
    public boolean modifyVideoEncryptPwd(String deviceSn, String oldPwd, String newPwd, int timeout) throws BusinessException {
        return DeviceSettingsStore.set(deviceSn, "videoEncryptPwd", newPwd, newPwd != null && !newPwd.isEmpty());
    }
}
