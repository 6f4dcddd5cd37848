// Stand-in for the SaaS / DCloud cloud behind CloudApi (a server that can't be had): the account
// members work on CloudAccountStore in memory; members no caller in the build reaches throw
// UnsupportedOperationException.
package app.cloud.stub;

import android.content.Context;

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
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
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
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.account.AccountService;
import app.cloud.api.CloudApi;
import app.manager.Providers;

public class CloudService implements CloudApi {
    private final CloudAccountStore accounts = CloudAccountStore.getInstance();

    @Override
    public void init(Context context) {
    }

    @Override
    public void uninit() {
    }

    /** The signed-in session the app sends with each request (empty when no one is signed in). */
    private String session() {
        AccountService user = Providers.getUserProvider();
        return user == null ? null : user.getAccessToken();
    }

    @Override
    public boolean saveCmsInfo(String devuuid, String deviceModel, String sysToken, CMSInfo linkrecord, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("saveCmsInfo");
    }

    @Override
    public boolean updateDeviceText(String mDeviceId, String CMSName, String CMSLogchannel, String property, String msgLog, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateDeviceText");
    }

    @Override
    public boolean setFlagOption(String deviceToken, String userToken, boolean deviceFlagMark, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setFlagOption");
    }

    @Override
    public GetVideoMessageInfoWrap queryVideoMessages(DeviceEntity mDevice, int Channel, String mDeviceId, String mDeviceModel, int currentIndex) throws BusinessException {
        throw new UnsupportedOperationException("queryVideoMessages");
    }

    @Override
    public boolean setSiaProtocolList(String mDeviceId,String mDeviceModel,String mToken, List<ArcSIAProtocolBean> siaProtocolBeans,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setSiaProtocolList");
    }

    @Override
    public boolean switchDeviceState(DeviceEntity device, int channelId, int isOpen) throws BusinessException {
        throw new UnsupportedOperationException("switchDeviceState");
    }

    @Override
    public boolean saveDdnsConfig(String deviceUuid,String sysToken, DDNSConfig ddnsConfig,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("saveDdnsConfig");
    }

    @Override
    public List<RelateDeviceInfo> listRelatedDevices(int requestType,int page_index,int page_size_flag) throws BusinessException {
        throw new UnsupportedOperationException("listRelatedDevices");
    }

    @Override
    public int getStatusCode(String mUUID, String mToken, String deviceModel, String publicToken, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getStatusCode");
    }

    @Override
    public UniImageValidCodeInfo fetchImageValidCode(int requestType,int screen_width,int screen_height) throws BusinessException {
        throw new UnsupportedOperationException("fetchImageValidCode");
    }

    @Override
    public boolean setChannelOption(String dev_id, String dev_model, String channelName, String channelId, boolean isChecked, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setChannelOption");
    }

    @Override
    public List<ScanWifiInfoElement> scanWifiNetworks(DeviceEntity mDevice, String channelId, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("scanWifiNetworks");
    }

    @Override
    public boolean clearDeviceAlarm(String mUUID,String strChannel,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("clearDeviceAlarm");
    }

    @Override
    public boolean resetDeviceSetting(String mDeviceId, String mCurrentModel, int restoreAll, int restoreNetwork, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("resetDeviceSetting");
    }

    @Override
    public ArcPartInfo getArmPartInfo(String mUUID, String mDeviceModel, String mToken, String block_num, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getArmPartInfo");
    }

    @Override
    public int queryRecordCount(String mUUID, String mToken, String strChannel, int recType, int streamType, int searchIndex) throws BusinessException {
        throw new UnsupportedOperationException("queryRecordCount");
    }

    @Override
    public String fetchTokenString(String mUUID, int channelId, String isW, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("fetchTokenString");
    }

    @Override
    public boolean setAlarmSwitch(String mUUID, String strChannel, boolean isW, String alarmType, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setAlarmSwitch");
    }

    @Override
    public boolean mergeAccounts(UniAccountUniversalInfo usernameUniActionParameter, UniAccountUniversalInfo passwordUniActionParameter, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("mergeAccounts");
    }

    @Override
    public boolean updateSceneConfig(String mUUID,String sysToken,String block_no,String block_type,String active_status,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateSceneConfig");
    }

    @Override
    public UniUserInfo registerUser(String emailUniActionParameter, String passwordUniActionParameter, String phoneUniActionParameter, String phoneAreaUniActionParameter, String emailAreaUniActionParameter, String deviceTypeUniActionParameter, int deviceIdUniActionParameter) throws BusinessException {
        throw new UnsupportedOperationException("registerUser");
    }

    @Override
    public boolean deleteDeviceRecord(String mUUID, String deviceModel, String channelId, int searchIndex, int mRecordTypeCardModel) throws BusinessException {
        throw new UnsupportedOperationException("deleteDeviceRecord");
    }

    @Override
    public boolean deleteMessages(List<Long> mVideoMessageList, int mCurrentModel) throws BusinessException {
        throw new UnsupportedOperationException("deleteMessages");
    }

    @Override
    public String getMessageText(long messageId, String ownerToken, int messageIdd) throws BusinessException {
        throw new UnsupportedOperationException("getMessageText");
    }

    @Override
    public DeviceBindResult bindDeviceToAccount(String dev_id, String dev_token, String userGuid, String lgDeviceId, String deviceName, String devSn, String encodingType, String requestTime, String fiscoSign, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("bindDeviceToAccount");
    }

    @Override
    public boolean removeDeviceBinding(String mTextView, String deviceId, String accountId, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("removeDeviceBinding");
    }

    @Override
    public String getShareCode(String mDeviceModel, int isAlarm, int currentMillis) throws BusinessException {
        throw new UnsupportedOperationException("getShareCode");
    }

    @Override
    public boolean bindDoorBells(List<DoorBellRefInfo> strRemoteDevid,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("bindDoorBells");
    }

    @Override
    public boolean deleteDoorBell(String dev_id,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("deleteDoorBell");
    }

    @Override
    public List<ArcPartInfo> listArmParts(String mDeviceId, String userId, String partition, int functionId) throws BusinessException {
        throw new UnsupportedOperationException("listArmParts");
    }

    @Override
    public boolean updateDeviceAlias(String channelId, String dev_id, String deviceUuid, String dateBegin, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateDeviceAlias");
    }

    @Override
    public String getDeviceToken(String deviceType, String deviceModel, String mUUID, String mToken, int cloudAddUuid) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceToken");
    }

    @Override
    public boolean enableAlarmPush(String mUUID, int tokenAlarm, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("enableAlarmPush");
    }

    @Override
    public boolean setUpnpConfigs(String hUUID, String hDeviceModel, String hToken, boolean hSecond, List<UPnPConfig> hThird, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setUpnpConfigs");
    }

    @Override
    public boolean updateDeviceUserInfo(String dev_id, String dev_model, String deviceId, String mUUID, String userName, int deviceType, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateDeviceUserInfo");
    }

    @Override
    public DeviceAddInfo getAddDeviceInfo(String infoDevId, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getAddDeviceInfo");
    }

    @Override
    public boolean setWiredNetwork(String userId,String userToken, String devId, ArcWiredNetWorkBean ArcInfo,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setWiredNetwork");
    }

    @Override
    public boolean enableDeviceSchedule(String dev_id, String dev_model, String channelId, int deviceType, String dateBegin, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("enableDeviceSchedule");
    }

    @Override
    public String getDeviceSecret(String sxiAn, String strChannel, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceSecret");
    }

    @Override
    public boolean deleteDeviceAccount(String initialDeviceName, String deviceParam, String deviceModel, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("deleteDeviceAccount");
    }

    @Override
    public boolean syncDeviceState(DeviceEntity lSendByteLen, int msgContent, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("syncDeviceState");
    }

    @Override
    public boolean verifyAccessCode(String deviceIds, String deviceName, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("verifyAccessCode");
    }

    @Override
    public List<AccountState> queryAccountStates(ArrayList<String> deviceId, String dev_id, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("queryAccountStates");
    }

    @Override
    public UpgradeStatusInfo getUpgradeStatus(String mUUID, String mDeviceModel, int description) throws BusinessException {
        throw new UnsupportedOperationException("getUpgradeStatus");
    }

    @Override
    public ArcSetModeBean setArmMode(String deviceToken, String lgDeviceId, String sysToken, String devId, String deviceType, String mDeviceModel,List<Integer> arcPartAlarmStatusBean, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setArmMode");
    }

    @Override
    public boolean disarmPartition(String configEnable,String configEnableModel, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("disarmPartition");
    }

    @Override
    public ArcCardBean getCardInfo(String strModel, String strUrl, int SelPlay) throws BusinessException {
        throw new UnsupportedOperationException("getCardInfo");
    }

    @Override
    public ArcGetAccessoryStatus getAccessoryStatus(String mUUID, String mDeviceId, String deviceId, String mTagId, int mPublicToken) throws BusinessException {
        throw new UnsupportedOperationException("getAccessoryStatus");
    }

    @Override
    public List<ServerInfo> listServers(int requestType) throws BusinessException {
        return accounts.servers();
    }

    @Override
    public boolean setDeviceTime(String maxConstraint,String initialDeviceName,String zoneID,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceTime");
    }

    @Override
    public List<UniAlarmMessageInfo> queryAlarmMessages(String uuid, String channel, String deviceModel, String msgType, long timeBegin, long timeEnd, int page, int pageSize) throws BusinessException {
        throw new UnsupportedOperationException("queryAlarmMessages");
    }

    @Override
    public ThirdLoginUserInfo loginWithThirdParty(String thirdToken, String thirdType, String country, String identityToken, int requestType) throws BusinessException {
        return accounts.thirdLogin(thirdToken, thirdType, country);
    }

    @Override
    public String getLoginToken(String mUUID,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getLoginToken");
    }

    @Override
    public ArcSetModeBean setHomeMode(String devId,String param,String uuid,String deviceType,String dateBegin,String deviceName, List<Integer> arcPartAlarmStatusBean,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setHomeMode");
    }

    @Override
    public boolean setDeviceOnline(Device device, boolean isConnect, String user, int wifiAuth) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceOnline");
    }

    @Override
    public boolean updateRecordRange(String initialDeviceName,long indexYear,long cloudAddUuid,String methodUpdateDevice,String arcUpdateDeviceStatus,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateRecordRange");
    }

    @Override
    public RingstoneConfig getRingtoneConfig(String method, String strClassName, String snValidDays, int action) throws BusinessException {
        throw new UnsupportedOperationException("getRingtoneConfig");
    }

    @Override
    public boolean setRingtoneOption(String initialDeviceName,String arcUpdateDeviceStatus,String methodUpdateDevice,String codes,String channel,String value,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setRingtoneOption");
    }

    @Override
    public List<String> listDeviceNames(String searchText,String searchType,String dateBegin,String dateEnd, int action) throws BusinessException {
        throw new UnsupportedOperationException("listDeviceNames");
    }

    @Override
    public List<VideoMessageInfo> queryVideoMessageList(long mCurrentModel, String mDeviceModel,String boxTime, int lMessageType, int pageSize) throws BusinessException {
        throw new UnsupportedOperationException("queryVideoMessageList");
    }

    @Override
    public boolean confirmOperation(String sysToken, String deviceModelMedia, int downloadHelperCheckServerDeviceExistTask) throws BusinessException {
        throw new UnsupportedOperationException("confirmOperation");
    }

    @Override
    public int addTempPassword(DoorAccessTempPasswordBean param, int callback) throws BusinessException {
        throw new UnsupportedOperationException("addTempPassword");
    }

    @Override
    public List<AlarmPartEntity> listAlarmPartitions(String deviceId, String devId,String deviceType,Integer model,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("listAlarmPartitions");
    }

    @Override
    public boolean setDeviceUsers(DeviceEntity device, String phoneAreaUniActionParameter, String deviceType, final String dev_id, List<String> userList, List<Integer> userTypes,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceUsers");
    }

    @Override
    public ArcParWithCardInfo getPartWithCards(String isValue, String ApplicationCategory, String deviceModel, Integer userKeys,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getPartWithCards");
    }

    @Override
    public ResponseMapInfo getResponseMap(String deviceToken, final int typeInt) throws BusinessException {
        throw new UnsupportedOperationException("getResponseMap");
    }

    @Override
    public List<SceneListBean> listScenes(String mUUID, String sysToken, String channelId, String deviceModel, final List<Integer> list, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("listScenes");
    }

    @Override
    public boolean updateDeviceMode(String mUUID,String autoRecord ,String commlqq, boolean lgDeviceId,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateDeviceMode");
    }

    @Override
    public boolean pingDevice(String devId,String bThirdCusInt, int nSnapType) throws BusinessException {
        throw new UnsupportedOperationException("pingDevice");
    }

    @Override
    public boolean deleteMessageById(long msgCenterId,int requestCode) throws BusinessException {
        throw new UnsupportedOperationException("deleteMessageById");
    }

    @Override
    public List<RelateChimeInfo> listChimes(String deviceName,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("listChimes");
    }

    @Override
    public boolean setTimeDefence(String lgDeviceId,String initialDeviceName,String zoneID, ArcTimeDefenceBean arcTimeSchedule, int sdkStartPlayBack) throws BusinessException {
        throw new UnsupportedOperationException("setTimeDefence");
    }

    @Override
    public boolean setUserRights(String dev_id,String sysToken,String curTime,String deviceModelMedia, List<String> ArcInfo,int currentChannelMessageType) throws BusinessException {
        throw new UnsupportedOperationException("setUserRights");
    }

    @Override
    public CompanyInfo getCompanyInfo(String strCompanyInfo, int method) throws BusinessException {
        throw new UnsupportedOperationException("getCompanyInfo");
    }

    @Override
    public int saveDeviceInfo(final String serialNumber, final String name, final String pwd, final String versionFlag, final String DHIOT_Dev_type, final String flags, final String userDevId, final String userNameCrypw, String color, int version) throws BusinessException {
        throw new UnsupportedOperationException("saveDeviceInfo");
    }

    @Override
    public boolean enableDevice(String mUUID,int channelId, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("enableDevice");
    }

    @Override
    public boolean setDeviceNotify(String snA,String sysToken,int notifySignal,String outParameter,int i) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceNotify");
    }

    @Override
    public boolean updateUserProfile(String userIdParams,String userTokenParams,String deviceTypeUniActionParameter, boolean deviceIdUniActionParameter,boolean userId,String configDeviceModel,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateUserProfile");
    }

    @Override
    public boolean checkDeviceOnline(String deviceModelLovePet,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("checkDeviceOnline");
    }

    @Override
    public boolean updateDeviceFirmware(String strItemMode,String initialDeviceName,String curTime,String mModel,String strModel,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateDeviceFirmware");
    }

    @Override
    public boolean configureDevice(String mUUID,String deviceModel,String mToken,String controlStr,int controlCode,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("configureDevice");
    }

    @Override
    public boolean updateAccountInfo(String mDeviceId,String recordTypeStore,String initialDeviceName,String zoneID,String channelModel ,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateAccountInfo");
    }

    @Override
    public boolean setDeviceNetwork(String snA,String sysToken,String outParameter,String extra,String extra1,String extra2,String extra3 ,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceNetwork");
    }

    @Override
    public List<TelriLorAreaStatus> listTelriLorAreas(String bAutoTrack, int AbilityTelriLor_MORE_PARTITION_ENABLE) throws BusinessException {
        throw new UnsupportedOperationException("listTelriLorAreas");
    }

    @Override
    public boolean checkAccountBinding(UniAccountUniversalInfo usernameUniActionParameter, int downloadHelperCheckBind) throws BusinessException {
        throw new UnsupportedOperationException("checkAccountBinding");
    }

    @Override
    public boolean removeDevice(String devicePath,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("removeDevice");
    }

    @Override
    public boolean setDeviceCredentials(String mUUID,String deviceModel,String username,String password,int isChecked,int method) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceCredentials");
    }

    @Override
    public boolean updateRecordSetting(String mUUID,String mDeviceModel,String deviceToken,String mToken, boolean initialDeviceName,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateRecordSetting");
    }

    @Override
    public boolean setChannelPassword(String initialDeviceName,int position,String isMonitor,int type) throws BusinessException {
        throw new UnsupportedOperationException("setChannelPassword");
    }

    @Override
    public boolean setAlarmRules(String initialDeviceName,String sysToken,String outParameter,int requestType, String outParameter1,List<String> arcTimeSchedule,List<String> arcTimeList,int b) throws BusinessException {
        throw new UnsupportedOperationException("setAlarmRules");
    }

    @Override
    public SoundCameraStatusInfo getSoundCameraStatus(String curTime,String mModel,int u) throws BusinessException {
        throw new UnsupportedOperationException("getSoundCameraStatus");
    }

    @Override
    public List<VTHDefenceStatusInfo> listDefenceStatus(List<DeviceEntity> mPoClient,int i) throws BusinessException {
        throw new UnsupportedOperationException("listDefenceStatus");
    }

    @Override
    public UniUserInfo getUserInfoByAccount(String usernameUniActionParameter,String passwordUniActionParameter,String deviceTypeUniActionParameter,String phoneUniActionParameter,int deviceIdUniActionParameter) throws BusinessException {
        throw new UnsupportedOperationException("getUserInfoByAccount");
    }

    @Override
    public List<ArcCardBean> listCards(String lgDeviceId,String mUUID,String mDeviceModel,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("listCards");
    }

    @Override
    public boolean unbindAccount(UniAccountUniversalInfo account,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("unbindAccount");
    }

    @Override
    public boolean setDeviceSchedule(String initialDeviceName,String sysToken,String tokenSceneCarouselSsession,String mToken,int partitionNumber,int iDeviceTable) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceSchedule");
    }

    @Override
    public List<String> listDeviceIds(String name,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("listDeviceIds");
    }

    @Override
    public SoundCameraStatusInfo querySoundCameraStatus(String deviceModel,String dev_id,List<Integer> sCmd,int cmd) throws BusinessException {
        throw new UnsupportedOperationException("querySoundCameraStatus");
    }

    @Override
    public boolean setLightTimeSection(String id,LightTimeSectionInfo lightTimeSectionInfo,int value) throws BusinessException {
        throw new UnsupportedOperationException("setLightTimeSection");
    }

    @Override
    public boolean setVideoQuality(String deviceToken,String snA,int nChannel,int currentChannelInstance) throws BusinessException {
        throw new UnsupportedOperationException("setVideoQuality");
    }

    @Override
    public boolean updateDeviceAccess(String id,String url,String strCountrySU,String strCMD,boolean monitor,int nCmdCode) throws BusinessException {
        throw new UnsupportedOperationException("updateDeviceAccess");
    }

    @Override
    public boolean setDeviceMute(String curTime,String mToken,boolean isChannelLogoUseLocal,int chString) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceMute");
    }

    @Override
    public List<GreyReleaseBean> listGreyReleases(String channel,String uuid,List<String> arcInfo,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("listGreyReleases");
    }

    @Override
    public boolean uploadLocalDevice(LocalDeviceToCloudEntity mCloudDevice,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("uploadLocalDevice");
    }

    @Override
    public List<UniUserPushMessageInfo> queryUserPushMessages(long indexYear,int category,int cUserCount) throws BusinessException {
        throw new UnsupportedOperationException("queryUserPushMessages");
    }

    @Override
    public ArrayList<ArcTimeDefenceBean> listTimeDefences(String deviceModelMedia,String configEnable,String configEnableModel,int i) throws BusinessException {
        throw new UnsupportedOperationException("listTimeDefences");
    }

    @Override
    public boolean deleteDeviceConfig(String devId,String model,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("deleteDeviceConfig");
    }

    @Override
    public boolean updateSmartDevice(UpdateSmartDevReq updateSmartDevReq,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateSmartDevice");
    }

    @Override
    public List<RecordInfo> queryRecords(RecReqParams recReqParams,int requestType,int curPosition) throws BusinessException {
        throw new UnsupportedOperationException("queryRecords");
    }

    @Override
    public int addTempPasswords(String passwords,String phoneAreaUniActionParameter,List<DoorAccessTempPwdBean> doorAccessTempPwdList,int i) throws BusinessException {
        throw new UnsupportedOperationException("addTempPasswords");
    }

    @Override
    public boolean modifyDeviceNickname(String strCurrentPlaneModel,String strWall,String isValue,String isValue2,int nCamera) throws BusinessException {
        throw new UnsupportedOperationException("modifyDeviceNickname");
    }

    @Override
    public boolean setDeviceAuth(String deviceModelLovePet,String sCmd,String nBuffSize,String mDeviceModel,String authType,int businessType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceAuth");
    }

    @Override
    public SolarIPCStorage getSolarStorage(Device device,String userIDCode,int resultCode) throws BusinessException {
        throw new UnsupportedOperationException("getSolarStorage");
    }

    @Override
    public boolean updateDeviceSecurity(String deviceModelLovePet,String mLoginModel,String name,String pwd,int strLen) throws BusinessException {
        throw new UnsupportedOperationException("updateDeviceSecurity");
    }

    @Override
    public DeviceAlarmThreshold getAlarmThreshold(String mTempPwd,String mDeviceModel,int ringDuringTime) throws BusinessException {
        throw new UnsupportedOperationException("getAlarmThreshold");
    }

    @Override
    public boolean setDeviceStatus(String dev_id, String deviceModel, String name, String oldPass, boolean enable,int voidStr) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceStatus");
    }

    @Override
    public boolean setNvrInfo(String dev_id,String deviceModel,String sysToken,DeviceNvrInfoCommon deviceNvrInfoCommon,int cmdCode) throws BusinessException {
        throw new UnsupportedOperationException("setNvrInfo");
    }

    @Override
    public List<VTOLock> listVtoLocks(int sysToken,String dev_id,String deviceModel,String sendData,int len) throws BusinessException {
        throw new UnsupportedOperationException("listVtoLocks");
    }

    @Override
    public DeviceAndChannelEntityList queryDeviceChannels(List<DHDeviceLite> managerialData,int i) throws BusinessException {
        throw new UnsupportedOperationException("queryDeviceChannels");
    }

    @Override
    public boolean deleteMessageRecord(long mPageNum,int mPageSize) throws BusinessException {
        throw new UnsupportedOperationException("deleteMessageRecord");
    }

    @Override
    public ArcDeviceInfo getArcDevice(ArcDeviceReq arcMountBatchReq,int nLoginID) throws BusinessException {
        throw new UnsupportedOperationException("getArcDevice");
    }

    @Override
    public boolean updateDeviceProperty(String info,String name,String tip,String mDeviceModel,String strChannel,int code) throws BusinessException {
        throw new UnsupportedOperationException("updateDeviceProperty");
    }

    @Override
    public boolean removeCloudRecord(long isTodayScene,String updateInfo,int index) throws BusinessException {
        throw new UnsupportedOperationException("removeCloudRecord");
    }

    @Override
    public List<MaintainServiceInfo> listMaintainServices(int index) throws BusinessException {
        throw new UnsupportedOperationException("listMaintainServices");
    }

    @Override
    public boolean setUserPermission(String uuid,String mDeviceModel,String mDeviceChannel,String deviceModel,ArcUserBean ArcInfo,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setUserPermission");
    }

    @Override
    public int countDevices(String mUUID,String mDeviceId,String mDeviceModel,int index) throws BusinessException {
        throw new UnsupportedOperationException("countDevices");
    }

    @Override
    public boolean bindDeviceOwner(Device ArcInfo,String url,int olderDay) throws BusinessException {
        throw new UnsupportedOperationException("bindDeviceOwner");
    }

    @Override
    public String getAccountToken(UniAccountUniversalInfo usernameUniActionParameter,int downloadHelperGetAndChangeToken) throws BusinessException {
        throw new UnsupportedOperationException("getAccountToken");
    }

    @Override
    public boolean setEncryptionOption(String deviceUuid,String dev_id,String sysToken,String dev_model,boolean logLevel,String sessionDate,int configChannel) throws BusinessException {
        throw new UnsupportedOperationException("setEncryptionOption");
    }

    @Override
    public boolean uploadFaceDatabase(String deviceId, String deviceName, String deviceType, String customCanFaceOrigin, String customeCanFaceName, String customeCanModePort, String url, Map<String, List<Integer>> arcInfo, Map<Integer, List<FaceDBInfo>> faceDBInfoMap,int faceTotal, String type, int i) throws BusinessException {
        throw new UnsupportedOperationException("uploadFaceDatabase");
    }

    @Override
    public boolean updateFaceSetting(String deviceModel,String snA,String curTime,String outParameter,int requestList,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updateFaceSetting");
    }

    @Override
    public boolean setShareSettings(String deviceName,String mDeviceModel,String deviceId,boolean mIsTouchStatisticsTimeRange,int mQueueWebsocketStatus) throws BusinessException {
        throw new UnsupportedOperationException("setShareSettings");
    }

    @Override
    public ArcPartUpgrade getPartUpgrade(String initialDeviceName,String mGlobalID,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getPartUpgrade");
    }

    @Override
    public boolean updatePartSetting(String deviceId, String dev_id, String deviceModel, String uuidBalance, int isChkEnableRecren, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("updatePartSetting");
    }

    @Override
    public List<LinkedChanelBeans> listLinkedChannels(String cmgAddress,String initialDeviceName,String deviceModel,int len) throws BusinessException {
        throw new UnsupportedOperationException("listLinkedChannels");
    }

    @Override
    public DeviceAndChannelEntityList queryDeviceList(String arcUserInfoList,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("queryDeviceList");
    }

    @Override
    public boolean setTimeDefenceRule(String strChannel, String dev_id, String configEnable, ArcTimeDefenceBean arcInfo,int configEnableModel) throws BusinessException {
        throw new UnsupportedOperationException("setTimeDefenceRule");
    }

    @Override
    public UniUserInfo getUserByLocation(int i, double d, double d2,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getUserByLocation");
    }

    @Override
    public boolean setNvrConfig(String deviceModelMedia, String dev_id, String mDeviceModel, String deviceToken, DeviceNvrInfoCommon deviceNvrInfoCommon,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setNvrConfig");
    }

    @Override
    public boolean uploadRingtone(String sysToken, String mDeviceModel, UploadRingRequest uploadRingRequest,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("uploadRingtone");
    }

    @Override
    public boolean setUserCard(String strChannel, String deviceModel, String deviceToken, ArcCardBean.UserInfo userInfo,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setUserCard");
    }

    @Override
    public FillLightLightConfigModel getFillLightConfig(String deviceModel, String channelId, int i2) throws BusinessException {
        throw new UnsupportedOperationException("getFillLightConfig");
    }

    @Override
    public boolean clearDeviceData(Device device,int cacheId) throws BusinessException {
        throw new UnsupportedOperationException("clearDeviceData");
    }

    @Override
    public boolean setDeviceRoom(String username, String strRoomInfo, String mItemId, int roomType, String setInfo, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceRoom");
    }

    @Override
    public CMSInfo getCmsInfo(String configChannel, String cmsId, String codec,int len) throws BusinessException {
        throw new UnsupportedOperationException("getCmsInfo");
    }

    @Override
    public String createShareLink(String session, String guestInviteUrl, String guestShareUrl, String mAgentIP, List<ShareInfo> arcInfo,int mPort) throws BusinessException {
        throw new UnsupportedOperationException("createShareLink");
    }

    @Override
    public List<DoorAccessCardRecordMessage> listDoorCardRecords(DeviceEntity arcSceneRequest, String sharePlatformShare, long mPushMessageStartTime,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("listDoorCardRecords");
    }

    @Override
    public boolean setDeviceGroups(String deviceToken, String mToken, String groupData, String groupID, List<String> deviceList, List<String> groupList,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceGroups");
    }

    @Override
    public AbilityStatusInfo getAbilityStatus(String dev_id,List<String> list,Map<String, List<String>> extInfo,int pageIndex) throws BusinessException {
        throw new UnsupportedOperationException("getAbilityStatus");
    }

    @Override
    public boolean setDeviceVolume(String deviceModelMedia, String dev_model,int pageSize,int pageIndex) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceVolume");
    }

    @Override
    public boolean setDeviceStorage(String deviceModelLovePet, int strLen,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceStorage");
    }

    @Override
    public boolean resetDevice(DeviceEntity device,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("resetDevice");
    }

    @Override
    public boolean setDeviceName(String mDeviceModel,String deviceTypeUniActionParameter,String localData,int cacheId) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceName");
    }

    @Override
    public boolean setWakeupSchedule(Device device, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> periodicWakeups,String userToken,final String status,String wakeupSource,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setWakeupSchedule");
    }

    @Override
    public ArcWifiConnectResult connectWifi(DeviceEntity arcSceneRequest,String emailUniActionParameter,int lLoginHandle) throws BusinessException {
        throw new UnsupportedOperationException("connectWifi");
    }

    @Override
    public UniUserPushMessageInfo getUserPushMessage(long mAlarmCode,int sUploadPicType) throws BusinessException {
        throw new UnsupportedOperationException("getUserPushMessage");
    }

    @Override
    public boolean setGroupMembers(String removeShareVideo, List<String> initialDeviceListName,int mRemoveShareVideoStatus) throws BusinessException {
        throw new UnsupportedOperationException("setGroupMembers");
    }

    @Override
    public boolean setDeviceTag(String mTags, String configModel, String mCurrentImageLoader,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceTag");
    }

    @Override
    public boolean setLocation(String mChannelInfo, String lItemID, double dubLon,double dubLng, double dubAlt,long dubVer, String deviceTypeUniActionParameter,int pUser) throws BusinessException {
        throw new UnsupportedOperationException("setLocation");
    }

    @Override
    public DeviceAddInfo getAddDeviceStatus(String username,int downloadHelperGetAndChangeToken) throws BusinessException {
        throw new UnsupportedOperationException("getAddDeviceStatus");
    }

    @Override
    public boolean setDetectRegion(String strWall,String curTime, String mDeviceSn, DetectRegion detectRegion,int request) throws BusinessException {
        throw new UnsupportedOperationException("setDetectRegion");
    }

    @Override
    public VerifyEncryptInfo getEncryptVerifyInfo(String ISIS_BUCKET,String ISIS_RESOURCE,int i) throws BusinessException {
        throw new UnsupportedOperationException("getEncryptVerifyInfo");
    }

    @Override
    public ArcWiredNetWorkBean getWiredNetwork(String userId,String userToken, String devId,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getWiredNetwork");
    }

    @Override
    public boolean setDeviceRoute(Device device, String strAddr,int recordTypeStore) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceRoute");
    }

    @Override
    public boolean setUserArc(String mDeviceId, String mUUID, String mDeviceModel, ArcUserBean arcUserInfo,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setUserArc");
    }

    @Override
    public boolean setRecordOption(String dev_id, String curTime, String channel_type, String dateBegin, boolean upkeep_time,int isChannelEndTimeLocal) throws BusinessException {
        throw new UnsupportedOperationException("setRecordOption");
    }

    @Override
    public boolean setDeviceRecordMode(String dev_id, String dev_model, String exUuid, String flag, int position ,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceRecordMode");
    }

    @Override
    public boolean setSecondaryOption(String strWall, String curTime, String deviceType, String dateBegin, int enable_value,int strLen,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setSecondaryOption");
    }

    @Override
    public String getDeviceSnapshot(String buffCanInCASN, String devId, String OnceChannel, String channelName,int isChannelEndTimeLocal) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceSnapshot");
    }

    @Override
    public List<RingsInfo> listRings(String partition,int pSnapshoot) throws BusinessException {
        throw new UnsupportedOperationException("listRings");
    }

    @Override
    public ArcSIMNetWorkBean getSimNetwork(String dev_id, String dev_model, String uuid_id,int isChannelEndTimeLocal) throws BusinessException {
        throw new UnsupportedOperationException("getSimNetwork");
    }

    @Override
    public boolean setPermissionMap(String mUUID,int mDeviceId,SparseBooleanArray mChl,int nEntityID) throws BusinessException {
        throw new UnsupportedOperationException("setPermissionMap");
    }

    @Override
    public boolean setDeviceScheduleMode(String dev_id, String dev_model, String uuidLLER, String group_id,int isChannelEndTimeLocal ,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceScheduleMode");
    }

    @Override
    public boolean uploadRecords(List<RecordInfo> listinfo, String mDeviceSN, String mDeviceModel, String outParameter,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("uploadRecords");
    }

    @Override
    public String getDeviceStatusText(String unicode,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceStatusText");
    }

    @Override
    public boolean setDeviceQuota(String sharingVideo, int vstStr) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceQuota");
    }

    @Override
    public boolean setDeviceSetting(String code,String mToken, String mClientKey, String proType,int isChannelEndTimeLocal) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceSetting");
    }

    @Override
    public boolean setPartInfo(String deviceToken, String mUUID, String deviceModel, String uuid, ArcPartInfo arcPartInfo, int pageSize) throws BusinessException {
        throw new UnsupportedOperationException("setPartInfo");
    }

    @Override
    public boolean setAccountFlag(UniAccountUniversalInfo ssoArgs, int accountType) throws BusinessException {
        throw new UnsupportedOperationException("setAccountFlag");
    }

    @Override
    public String getDeviceVersion(String strCode,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceVersion");
    }

    @Override
    public boolean setArcUser(String buffcannobuff,String dev_model ,String isValue, ArcUserBean arcUserInfo,int len) throws BusinessException {
        throw new UnsupportedOperationException("setArcUser");
    }

    @Override
    public List<GearInfo> listGears(String localPath,List<String> configEnable,int len) throws BusinessException {
        throw new UnsupportedOperationException("listGears");
    }

    @Override
    public List<DeviceAppLogInfo> queryAppLogs(String dev_model,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("queryAppLogs");
    }

    @Override
    public ColorTempInfo getColorTemperature(String dateBegin,String initialDeviceName,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getColorTemperature");
    }

    @Override
    public SummerTimeInfo getSummerTime(String mModel,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getSummerTime");
    }

    @Override
    public boolean setDeviceExtra(String deviceId,String isPDSeperateInText ,String downloadStrText,String updateDevice,String extra,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceExtra");
    }

    @Override
    public boolean checkDeviceLock(String value,String type,final int dwType) throws BusinessException {
        throw new UnsupportedOperationException("checkDeviceLock");
    }

    @Override
    public boolean setDeviceWorkMode(String deviceTypeUniActionParameter,String dataAll,final String dataCrc,String mCurrentModel,int mode,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceWorkMode");
    }

    @Override
    public int addDeviceGroup(String initialDeviceName,String lgDeviceId,String chngName,int i) throws BusinessException {
        throw new UnsupportedOperationException("addDeviceGroup");
    }

    @Override
    public boolean removeDeviceTag(String usrConfigInfo,int i) throws BusinessException {
        throw new UnsupportedOperationException("removeDeviceTag");
    }

    @Override
    public boolean setDeviceMotion(String mToken,String lblockName, String sourceHtml,String displayUrl,int requestCode) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceMotion");
    }

    @Override
    public boolean configureWifiDevice(String mDeviceId, String mDeviceModel, String outParameter, int isPPPOE, String deviceToken, String codes, int requestType, String user, String pwd, int strLen) throws BusinessException {
        throw new UnsupportedOperationException("configureWifiDevice");
    }

    @Override
    public boolean setDeviceFormat(String curTime,String strItem,String strCurrentItem,int i) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceFormat");
    }

    @Override
    public int getDeviceCount(String deviceId,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceCount");
    }

    @Override
    public String getDeviceNameById(int mDeviceId) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceNameById");
    }

    @Override
    public SolarIPCStorage getSolarStorageInfo(Device mCurrentModel, String deviceType,int LbufLen) throws BusinessException {
        throw new UnsupportedOperationException("getSolarStorageInfo");
    }

    @Override
    public boolean setAbilityStatus(String LeftSpeedLevel,String id, final AbilityStatusInfo info,int len) throws BusinessException {
        throw new UnsupportedOperationException("setAbilityStatus");
    }

    @Override
    public boolean setDeviceLevel(int strURL,String videoLocalAbsolutePath,int index) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceLevel");
    }

    @Override
    public boolean setShareRights(String lgDeviceId,String initialDeviceNetType, List<ShareInfo> arcInfo,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setShareRights");
    }

    @Override
    public boolean removeDeviceAccess(String mUUID,String mDeviceModel,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("removeDeviceAccess");
    }

    @Override
    public List<ArcWifiNetWorkBean> listWifiNetworks(String mDeviceId,String mDeviceModel,String mCurrentModel,int callback) throws BusinessException {
        throw new UnsupportedOperationException("listWifiNetworks");
    }

    @Override
    public String getDeviceSerial(String mUUID,int mDeviceModel) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceSerial");
    }

    @Override
    public boolean setAccountBinding(UniAccountUniversalInfo ssoArgs, String deviceType,int i) throws BusinessException {
        throw new UnsupportedOperationException("setAccountBinding");
    }

    @Override
    public DoorAccessTempPwdList listTempPasswords(String lblockName, String deviceType,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("listTempPasswords");
    }

    @Override
    public int getStatusValue(String lblockName,String mDeviceModel,String mToken,int isChannelEndTimeLocal) throws BusinessException {
        throw new UnsupportedOperationException("getStatusValue");
    }

    @Override
    public LinkWarnBean getLinkWarning(String strChannel,String configEnable,String configEnableModel,final int len) throws BusinessException {
        throw new UnsupportedOperationException("getLinkWarning");
    }

    @Override
    public boolean setDeviceIdleMode(String lgDeviceId,String aboutUuId,String deviceModel,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceIdleMode");
    }

    @Override
    public boolean[] getRecordEventFlags(String lgDeviceId,String lgUserId,int isNeedBack,int deviceId ,RecordInfo.RecordEventType strFaceBlock,int msgId) throws BusinessException {
        throw new UnsupportedOperationException("getRecordEventFlags");
    }

    @Override
    public boolean setEventReportConfig(String name,DeviceEventReportConfig deviceEventReportConfig,int strLen) throws BusinessException {
        throw new UnsupportedOperationException("setEventReportConfig");
    }

    @Override
    public boolean setDeviceFlagValue(String configEnable,int mEnd,int msgwhat) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceFlagValue");
    }

    @Override
    public boolean clearDeviceCache(String newtext,String string,int activity) throws BusinessException {
        throw new UnsupportedOperationException("clearDeviceCache");
    }

    @Override
    public UniSystemMessageInfo getSystemMessage(long mSizeScroll,int downloadHelperCheckBind) throws BusinessException {
        throw new UnsupportedOperationException("getSystemMessage");
    }

    @Override
    public DeviceAddInfo getAddInfoByCode(String mCurrentModel,String startTime,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getAddInfoByCode");
    }

    @Override
    public boolean setDeviceDisplay(String mDeviceId, String configEnable, String configEnableModel, String txtView, boolean strLen,int i) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceDisplay");
    }

    @Override
    public List<AscDoorChannel> listDoorChannels(DeviceEntity arcSceneRequest,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("listDoorChannels");
    }

    @Override
    public boolean setDeviceCapacity(String deviceToken, String mDeviceModel, int nCount,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceCapacity");
    }

    @Override
    public UPnPResult getUpnpResult(String data, String sdkExRelativeInfo, String localData,int msgid) throws BusinessException {
        throw new UnsupportedOperationException("getUpnpResult");
    }

    @Override
    public List<RecordInfo> queryRecordsByRange(RecReqParams recReqParams,int msgid) throws BusinessException {
        throw new UnsupportedOperationException("queryRecordsByRange");
    }

    @Override
    public boolean setDeviceBlock(String deviceId,String configEnable,String configEnableModel,String channelId,int localPage) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceBlock");
    }

    @Override
    public boolean setDeviceRule(String mUUID,String sysToken, String mDeviceSN,int type,int endTime) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceRule");
    }

    @Override
    public String bindThirdAccount(String thirdToken, String thirdType, String country, String identityToken, int requestType) throws BusinessException {
        return accounts.bindThird(session(), thirdToken, thirdType);
    }

    @Override
    public boolean unbindThirdAccount(String thirdId, String thirdType, int requestType) throws BusinessException {
        return accounts.unbindThird(session(), thirdId, thirdType);
    }

    @Override
    public QueryThirdAccountInfoResponse queryThirdAccountInfo(String queryType, String accountType, String account, String extra, int requestType) throws BusinessException {
        return accounts.queryThird(session(), queryType, accountType, account);
    }

    @Override
    public boolean setDeviceLimit(String noEncodingInfo,int errno,int errname) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceLimit");
    }

    @Override
    public ArcManuTestBean getManuTestResult(String id,String deviceModelLovePet,String strCMD,int testInfo,int nCount) throws BusinessException {
        throw new UnsupportedOperationException("getManuTestResult");
    }

    @Override
    public ArrayList<AreaRoomBean> listAreaRooms(String lgDeviceId,String deviceModelLovePet,String unitratype,int len) throws BusinessException {
        throw new UnsupportedOperationException("listAreaRooms");
    }

    @Override
    public List<UniLinkageMessageInfo> queryLinkageMessages(String mDeviceId,String mDeviceModel,long createTime,int len) throws BusinessException {
        throw new UnsupportedOperationException("queryLinkageMessages");
    }

    @Override
    public boolean setDeviceNetworkConfig(String strCurrentPlaneModel,String mCurrentModel,String mDeviceModel,String gateway,String strClassName,boolean enable ,int subset) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceNetworkConfig");
    }

    @Override
    public boolean setDeviceAlias(String versionFlag1,String versionFlag2,final String newName,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceAlias");
    }

    @Override
    public boolean setDeviceReboot(String deviceToken,int i) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceReboot");
    }

    @Override
    public UniUserInfo.UserIcon getUserIcon(String uuid,int base64flag) throws BusinessException {
        throw new UnsupportedOperationException("getUserIcon");
    }

    @Override
    public DeviceEventReportConfig getEventReportConfig(String lgUserId,String deviceId,int returnCode) throws BusinessException {
        throw new UnsupportedOperationException("getEventReportConfig");
    }

    @Override
    public DeviceNetworkInfo getDeviceNetwork(String keys,boolean searchInfo,int i) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceNetwork");
    }

    @Override
    public boolean setGroupDevices(String initialDeviceName, String strStartTime, List<Long> wLen, int roomMode ,String url) throws BusinessException {
        throw new UnsupportedOperationException("setGroupDevices");
    }

    @Override
    public boolean setDeviceSwitch(String mDeviceId,String deviceModelLovePet,String name,boolean type,int deviceIdModel) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceSwitch");
    }

    @Override
    public boolean setDeviceTimeZone(String strCurrentPlaneModel,String mCurrentModel,String name,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceTimeZone");
    }

    @Override
    public boolean applyPermissions(long nMsgCenterId,String msgCenterInfo,long nSourcePushSession,String strSizeFromQueue, int strSizeFromQueueMM,long strSessionID,int strSessionIDInt, List<ApplyPermissionBean> list,int len) throws BusinessException {
        throw new UnsupportedOperationException("applyPermissions");
    }

    @Override
    public void notifyDeviceEvent(String mUUID,String curTime,String devId,String deviceModelLovePet,String dateBegin,String clearDeviceAlarmTemp,int code) {
        throw new UnsupportedOperationException("notifyDeviceEvent");
    }

    @Override
    public WifiConfig getWifiConfig(String len,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getWifiConfig");
    }

    @Override
    public PIRAreaInfo getPirArea(String strClassName,int userId) throws BusinessException {
        throw new UnsupportedOperationException("getPirArea");
    }

    @Override
    public boolean setDeviceDetection(String mCurrentModel, String configEnable,String configEnableModel, String mSnap, String mValue, boolean localPlayerPort,int idx) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceDetection");
    }

    @Override
    public boolean setDeviceAudio(String deviceToken,String nUserId,String mUserName,String configEnable,int len,int mPort) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceAudio");
    }

    @Override
    public List<DeviceStreamConfig> listStreamConfigs(String strCurrentPlaneModel,int nChannelIdList) throws BusinessException {
        throw new UnsupportedOperationException("listStreamConfigs");
    }

    @Override
    public boolean setDeviceStream(String opName, int row, String cmd, int isEncodingData,String levelVideo,int isPDSeperateInText) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceStream");
    }

    @Override
    public boolean setDeviceCamera(String strChlCode, String initialDeviceName, String strModeWhole, String currentMode,boolean outParameter,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceCamera");
    }

    @Override
    public boolean setDeviceLight(String mDeviceId, String dev_model, String curTime, String strDeviceSerial,boolean strURL,int strDeviceCount) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceLight");
    }

    @Override
    public String getDeviceConfigText(String dev_id,int strLen) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceConfigText");
    }

    @Override
    public int getDeviceState(Device currentDevice,int i) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceState");
    }

    @Override
    public boolean setDeviceHeartbeat(String deviceName, String recordName, String videoQuality, String videoPath,String videoFormat,int pageNumber) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceHeartbeat");
    }

    @Override
    public boolean setDevicePowerMode(String buffCanInCASN, String mDeviceModel, String deviceToken, String lgUserId,int localPage,int pageSize) throws BusinessException {
        throw new UnsupportedOperationException("setDevicePowerMode");
    }

    @Override
    public boolean setDeviceOsd(String mCurrentModel, String mCurrentModelName, String localData, String strFilePath,int simplePicType,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceOsd");
    }

    @Override
    public boolean updateDeviceRecord(String mUUID, String lgDeviceId, long iCSTRxrMajorVersion, String userid,String dataIDon,String orderId,String payType,long payTime,boolean mPlanInfo,int cacheId) throws BusinessException {
        throw new UnsupportedOperationException("updateDeviceRecord");
    }

    @Override
    public boolean setNvrChannelInfo(String dev_id, String mPushType, String mCurrentModel,DeviceNvrInfoCommon mCurrentModelName ,int port) throws BusinessException {
        throw new UnsupportedOperationException("setNvrChannelInfo");
    }

    @Override
    public DoorAccessTempPasswordBean updateTempPassword(DoorAccessTempPasswordBean resInfo,int result) throws BusinessException {
        throw new UnsupportedOperationException("updateTempPassword");
    }

    @Override
    public SoundCameraStatusInfo getSoundCameraInfo(String mDeviceId, String mDeviceModel,int strPwd) throws BusinessException {
        throw new UnsupportedOperationException("getSoundCameraInfo");
    }

    @Override
    public String getDeviceAddress(String method,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceAddress");
    }

    @Override
    public boolean setSceneAction(String mUUID, String sysToken_code, String sysToken_scode, SceneBeanInfo arcSceneRequest,int sysToken_ccode) throws BusinessException {
        throw new UnsupportedOperationException("setSceneAction");
    }

    @Override
    public SolarIpcElectricity getSolarElectricity(Device currentDevice,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getSolarElectricity");
    }

    @Override
    public boolean setDeviceMap(String mUUID, String lgDeviceId, String lgChannelId, String mDeviceModel,String codesModel,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceMap");
    }

    @Override
    public boolean setDeviceFilter(String strItem, String method, String strItem2, String strChl,int nCount) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceFilter");
    }

    @Override
    public String createStreamConfigToken(DeviceStreamConfigReq deviceStreamConfigReq,int len) throws BusinessException {
        throw new UnsupportedOperationException("createStreamConfigToken");
    }

    @Override
    public FaceDBCloudInfo getFaceDatabaseCloud(String lgDeviceId, String deviceModelLovePet,String scenceNameVal,String strChannelId,int len) throws BusinessException {
        throw new UnsupportedOperationException("getFaceDatabaseCloud");
    }

    @Override
    public boolean setDeviceFaceGroups(DeviceEntity arcSceneRequest, String buffcannobuff, List<String> deviceGroupList,String mDeviceModel2,int type) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceFaceGroups");
    }

    @Override
    public boolean removeDeviceFace(DeviceEntity arcSceneRequest, String method2, int uploadType) throws BusinessException {
        throw new UnsupportedOperationException("removeDeviceFace");
    }

    @Override
    public List<SolarIPCStorage> listSolarStorages(Device currentDevice,int i) throws BusinessException {
        throw new UnsupportedOperationException("listSolarStorages");
    }

    @Override
    public LinkedList<BlueCardInfo> listBlueCards(int i) throws BusinessException {
        throw new UnsupportedOperationException("listBlueCards");
    }

    @Override
    public void resetDeviceAlarm(DeviceEntity arcSceneRequest, String sysToken, int requestType, int nStartType, int nEndType) throws BusinessException {
        throw new UnsupportedOperationException("resetDeviceAlarm");
    }

    @Override
    public List<ArcSIAProtocolBean> listSiaProtocols(String mUUID, String mDeviceModel, String data,int nChannelMask) throws BusinessException {
        throw new UnsupportedOperationException("listSiaProtocols");
    }

    @Override
    public ArrayList<ArcPhoneBean> listArcPhones(String mUUID, String mDeviceModel, String data,int len) throws BusinessException {
        throw new UnsupportedOperationException("listArcPhones");
    }

    @Override
    public List<UniChannelLatestMessageInfo> queryLatestChannelMessages(List<UniChannelLatestMessageParams> mUniChannelLatestMessageParams, String mStartTime,int isActivation) throws BusinessException {
        throw new UnsupportedOperationException("queryLatestChannelMessages");
    }

    @Override
    public boolean setDeviceLock(String deviceModelLovePet, String authCode, String mCurrentModel, int cmd,int i2) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceLock");
    }

    @Override
    public DetectRegion getDetectRegion(String lgDeviceId, String textView2, String mCurrentModel,int len) throws BusinessException {
        throw new UnsupportedOperationException("getDetectRegion");
    }

    @Override
    public boolean setDeviceArm(String mUUID, String mCurrentModel, String deviceToken, String mCurrentModelName, String strBase,int mode, int i, List<String> mDeleteModel,int num) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceArm");
    }

    @Override
    public boolean setPartStatus(String deviceId, String dev_model, String lgChannelId, String group_id,ArcPartInfo arcSceneRequest, int strLen) throws BusinessException {
        throw new UnsupportedOperationException("setPartStatus");
    }

    @Override
    public boolean setDeviceOnlineFlag(String context, boolean isOnline, int activity) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceOnlineFlag");
    }

    @Override
    public boolean confirmAccount(UniAccountUniversalInfo usernameUniActionParameter,int downloadHelperCheckBind) throws BusinessException {
        throw new UnsupportedOperationException("confirmAccount");
    }

    @Override
    public boolean setDeviceTamper(String mUUID,String sysToken,int isStartUp) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceTamper");
    }

    @Override
    public boolean setDeviceDelay(DeviceEntity arcSceneRequest, int channelId, int startTime, int endTime) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceDelay");
    }

    @Override
    public DoorAccessStatus getDoorStatus(String lgUserId,String deviceModelLovePet, String expand,int nBillingType) throws BusinessException {
        throw new UnsupportedOperationException("getDoorStatus");
    }

    @Override
    public UniLoginInfo getLoginInfo(int nType) throws BusinessException {
        throw new UnsupportedOperationException("getLoginInfo");
    }

    @Override
    public boolean setDeviceRingMode(String strChannel,String arg,String strNewContent,String startTime,int XMMpPage,int ringCount,boolean XMMpRecordSign,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceRingMode");
    }

    @Override
    public void logoutDevice(String buffcannobuff,int haveDevicekey) throws BusinessException {
        throw new UnsupportedOperationException("logoutDevice");
    }

    @Override
    public boolean setDeviceAccessGroups(DeviceEntity arcSceneRequest, String mDeviceModel, String sysToken, String mCurrentModel, String mCurrentModelName,List<String> list, List<Integer> list2, List<String> list3,int num) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceAccessGroups");
    }

    @Override
    public boolean setDeviceMask(int memberSize,String buffcannobuff,String extra_cmd,int timeout_ms) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceMask");
    }

    @Override
    public void reportEvent(String mDeviceSn,String mChannelInfo) {
        throw new UnsupportedOperationException("reportEvent");
    }

    @Override
    public SceneBeanInfo getSceneInfo(String strItem, String method, String mCurrentModel, String mDeviceModel,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getSceneInfo");
    }

    @Override
    public boolean setExternalInput(String mDeviceId, String mUUID, String mToken, String mDeviceModel, ArcExternalInputBean arcExternalInputBean, String strValue, boolean strDes,int len) throws BusinessException {
        throw new UnsupportedOperationException("setExternalInput");
    }

    @Override
    public boolean setDeviceCapture(String dev_id, String mCurrentModel, String mCurrentName, String isCanNotifyAudio,boolean strPropertyValue,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceCapture");
    }

    @Override
    public AppUpgradeInfo getAppUpgrade(String strCmdCallbackStatistics, String strCmdEncodingType,int CheckType) throws BusinessException {
        throw new UnsupportedOperationException("getAppUpgrade");
    }

    @Override
    public boolean setDeviceTimeout(String mDeviceId, String strDeviceSerial, String strBugly, String mDeviceModel,int configChannel) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceTimeout");
    }

    @Override
    public List<ArcDeviceInfo> listArcDevices(List<ArcDeviceReq> arcMountBatchReqs,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("listArcDevices");
    }

    @Override
    public List<LocalDeviceToCloudEntity> listLocalDevices(int sendSize) throws BusinessException {
        throw new UnsupportedOperationException("listLocalDevices");
    }

    @Override
    public HashMap<String, UniPushCenterMessageInfo> queryPushCenterMessages(List<String> list,int pageNum) throws BusinessException {
        throw new UnsupportedOperationException("queryPushCenterMessages");
    }

    @Override
    public boolean setDeviceAutoReset(String strCode,String deviceModel,boolean outParamer, int idx) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceAutoReset");
    }

    @Override
    public boolean setDeviceRate(String mDeviceId, String deviceModel, String lgDeviceId, String mDeviceModel,int remoteSignalStrength,int channelId,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceRate");
    }

    @Override
    public boolean setDeviceTrigger(DeviceEntity arcSceneRequest, int channelId, int nStartTime, int nEndTime) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceTrigger");
    }

    @Override
    public boolean setDevicePush(String listMode,int sendHeatDataDelayMs) throws BusinessException {
        throw new UnsupportedOperationException("setDevicePush");
    }

    @Override
    public boolean setDeviceWatermark(String curTime,String intent,String format,String position,boolean enabled,int isChannelEndTimeLocal) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceWatermark");
    }

    @Override
    public boolean setDeviceTiming(String boxTime,String initialDeviceName ,String startWith ,String zoneID ,String endWith ,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceTiming");
    }

    @Override
    public boolean setDeviceRelay(DeviceEntity arcSceneRequest, int strLen, int code) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceRelay");
    }

    @Override
    public boolean setDevicePin(String account ,String key,String errMsg,String partition,int nRetErrorCode) throws BusinessException {
        throw new UnsupportedOperationException("setDevicePin");
    }

    @Override
    public boolean setDeviceDisplayMode(String strChannel, String dev_id, String flag,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceDisplayMode");
    }

    @Override
    public void reportLog(String strLogContent,String uuid) {
        throw new UnsupportedOperationException("reportLog");
    }

    @Override
    public boolean setDeviceAlarmLevel(String stepCountSum,String strSummaryText,String opName,String level,int msWakeTime,int nDia) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceAlarmLevel");
    }

    @Override
    public boolean setDeviceWakeup(String mCurrentModel,String lgDeviceId,String version,String channelId,boolean newSnapshoot,int snapIndex) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceWakeup");
    }

    @Override
    public boolean setDeviceChannels(String mPushType, List<Integer> arrayList,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceChannels");
    }

    @Override
    public BreakMessageInfo getBreakMessage(String strClassName,String isWithDup,String channelId,int isChannelEndTimeLocal) throws BusinessException {
        throw new UnsupportedOperationException("getBreakMessage");
    }

    @Override
    public boolean setDeviceAutoRecord(String mUUID,String isLowPower,String isRecordLinkSwitch,String channelId,boolean isLongPress,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceAutoRecord");
    }

    @Override
    public boolean setDeviceEncryption(String strMCTLogchannel,String deviceModel,int type) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceEncryption");
    }

    @Override
    public MotionRegionInfo getMotionRegion(String lgDeviceId, String processTypeEvba,int lValue) throws BusinessException {
        throw new UnsupportedOperationException("getMotionRegion");
    }

    @Override
    public LightTimeSectionInfo getLightTimeSection(String strChlCode,List<Integer> mSmartColorTime,int i) throws BusinessException {
        throw new UnsupportedOperationException("getLightTimeSection");
    }

    @Override
    public boolean setDeviceLowPower(String strChannel, String dev_model, String curTime, boolean lgLock,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceLowPower");
    }

    @Override
    public UploadImageBean uploadImage(String method, String methodRecord,int len) throws BusinessException {
        throw new UnsupportedOperationException("uploadImage");
    }

    @Override
    public boolean setDeviceIndicator(String mDeviceId,String deviceModel,int mVersion) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceIndicator");
    }

    @Override
    public DeviceShareInfo getDeviceShare(String configEnable, String strLen,int mLevel) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceShare");
    }

    @Override
    public ArrayList<DDNSConfig> listDdnsConfigs(String dev_id, String dev_model, String dev_token,int position) throws BusinessException {
        throw new UnsupportedOperationException("listDdnsConfigs");
    }

    @Override
    public UpgradeStatusInfo getUpgradeProgress(String strChannel, String configEnable,int condition) throws BusinessException {
        throw new UnsupportedOperationException("getUpgradeProgress");
    }

    @Override
    public boolean setDeviceBitrate(String lgDeviceId, String encryptSn, String lgClientNo, String safeLevel, int addType,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceBitrate");
    }

    @Override
    public DeviceAddInfo getDeviceAddConfig(String userId,int appPlatformType) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceAddConfig");
    }

    @Override
    public ResponseMapInfo getOperationResult(String arc,int msgId) throws BusinessException {
        throw new UnsupportedOperationException("getOperationResult");
    }

    @Override
    public boolean setDeviceFrame(String strChlCode, String initialDeviceName, String id, int channel, int strCheck,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceFrame");
    }

    @Override
    public boolean setDeviceCameraGroups(String denoisDefence, String strWall, String intent, String extra_data, List<Integer> sxuLevel,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceCameraGroups");
    }

    @Override
    public boolean setDeviceBacklight(String sImageType, String snNum, String hddStatus, boolean curTime,boolean bModeBase64,int i) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceBacklight");
    }

    @Override
    public boolean setDeviceFlip(String strModel2,String sViewResPonding,String strModel,String strResponding,int codeRec,int pageSize) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceFlip");
    }

    @Override
    public UniPushConfigInfo getPushConfig(String strCurrentPlaneModel, String mCurrentModel,int i) throws BusinessException {
        throw new UnsupportedOperationException("getPushConfig");
    }

    @Override
    public boolean setNvrDevices(String lgDeviceId, String mDeviceModel, String methodNewDeviceKeyName, List<DeviceNvrInfoBean> listNewDeviceKeyValue,int denoisPrePayGoodID) throws BusinessException {
        throw new UnsupportedOperationException("setNvrDevices");
    }

    @Override
    public Boolean isDeviceSupported(String dev_model, String subtypeDevice,int len) throws BusinessException {
        throw new UnsupportedOperationException("isDeviceSupported");
    }

    @Override
    public BreakMsgBean getBreakMsg(String strClassName,int i) throws BusinessException {
        throw new UnsupportedOperationException("getBreakMsg");
    }

    @Override
    public List<RecordInfo> queryRecordsPaged(RecReqParams recReqParams,int isFatherDevice,int indexStart) throws BusinessException {
        throw new UnsupportedOperationException("queryRecordsPaged");
    }

    @Override
    public boolean setDeviceTalkback(String mUserUrl, String dev_id, String mUserUrl2, boolean isEncrypt,int msgId) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceTalkback");
    }

    @Override
    public boolean setDeviceMotionGrade(String sCmd, String strChnNum,String strStartTime,int isAddend,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceMotionGrade");
    }

    @Override
    public boolean setDeviceVideoOutput(String version, String dev_sn, String exUuid, String sbirthday,boolean bUseDefaultIcon,int msgId) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceVideoOutput");
    }

    @Override
    public List<ArcUserBean> listArcUsers(DeviceEntity arcSceneRequest,int download_flag_all) throws BusinessException {
        throw new UnsupportedOperationException("listArcUsers");
    }

    @Override
    public boolean setDeviceExposure(String strChlCode, String methodNewDeviceKeyName, String strModeWhole, String curTime,int scId,int errNoTimeOut) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceExposure");
    }

    @Override
    public boolean checkDeviceReady(DeviceEntity currentDevice,int category) throws BusinessException {
        throw new UnsupportedOperationException("checkDeviceReady");
    }

    @Override
    public boolean reportLocalDevice(LocalDeviceToCloudEntity mCloudDevice,int maxErrorCount) throws BusinessException {
        throw new UnsupportedOperationException("reportLocalDevice");
    }

    @Override
    public ArrayList<DoorAccessCardRecordMessage> queryDoorCardRecords(String mCurrentModel, String method, String code, String mDeviceModel, long curTime,int lMessageType) throws BusinessException {
        throw new UnsupportedOperationException("queryDoorCardRecords");
    }

    @Override
    public boolean setSceneDevices(String mUUID, String sysToken, String cloudAddDnsStatus, SceneBeanInfo arcSceneRequest, String entityGuid, int recStatus,int overlay) throws BusinessException {
        throw new UnsupportedOperationException("setSceneDevices");
    }

    @Override
    public boolean setAuthorityRooms(DeviceEntity arcSceneRequest, String id, String strHostListName, String lgDeviceId, List<AuthorityStatusBean> groupName, List<AreaRoomBean> recvPortType,int i) throws BusinessException {
        throw new UnsupportedOperationException("setAuthorityRooms");
    }

    @Override
    public boolean setDeviceHost(String method, String initialDeviceName, String fileDeviceName,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceHost");
    }

    @Override
    public boolean setDeviceBrightness(String xuName, String strPublisherAcctName,String deviceModel,int timeAdjustOffset) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceBrightness");
    }

    @Override
    public boolean setRelateDevice(Device.RelateType relateType, String strChlCode, String mLgChlCode, final int connectIp,int connectMode) throws BusinessException {
        throw new UnsupportedOperationException("setRelateDevice");
    }

    @Override
    public List<DeviceLogInfo> queryDeviceLogs(int lVersion, String intimate1,int isPhoneMatesJob) throws BusinessException {
        throw new UnsupportedOperationException("queryDeviceLogs");
    }

    @Override
    public int countRelatedChannels(String strChannelType,int i) throws BusinessException {
        throw new UnsupportedOperationException("countRelatedChannels");
    }

    @Override
    public boolean setAreaRooms(String recordInterNetInfo, String strUrl,String initialDeviceName, List<AreaRoomBean> recordIpInfo,int device) throws BusinessException {
        throw new UnsupportedOperationException("setAreaRooms");
    }

    @Override
    public boolean setDeviceSensor(String strValue, String mTagKey, String boxTime,String mStrTagStatus,String tagValue,int num) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceSensor");
    }

    @Override
    public String createDeviceToken(List<DeviceEntity> pstrout,String sysToken,String idCode,String curTime, String newContent,int formInfo,int len) throws BusinessException {
        throw new UnsupportedOperationException("createDeviceToken");
    }

    @Override
    public boolean setDeviceConfigFlag(String mCurrentModel, String dev_id, String mDeviceModel, String dateBegin, String isW,String dateEnd,int mAction) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceConfigFlag");
    }

    @Override
    public boolean setButtonElements(String id, String strChannel, String isNewPlugin, String deviceModel, List<ButtonElement> buttonLevelTimes,int timeout_ms) throws BusinessException {
        throw new UnsupportedOperationException("setButtonElements");
    }

    @Override
    public boolean setDeviceLimitMode(String sImageType, int local_param, String p2p_param, int timeout,int nRetErrorCode) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceLimitMode");
    }

    @Override
    public UploadImageInfo uploadImageInfo(String strItem,String mCurrentModel, int i) throws BusinessException {
        throw new UnsupportedOperationException("uploadImageInfo");
    }

    @Override
    public CurWifiInfo getCurrentWifi(String strClassName,int i) throws BusinessException {
        throw new UnsupportedOperationException("getCurrentWifi");
    }

    @Override
    public boolean setDeviceTimeSync(String mCurrentModel, String snNum, String mBright, String strChannel,int channelValue) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceTimeSync");
    }

    @Override
    public boolean setDeviceRecordSchedule(String id, String strChannel, String id2, String currentVData, int strLen,boolean dump, String outParameter, int requestType , int isTime) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceRecordSchedule");
    }

    @Override
    public boolean checkAccountVerified(UniAccountUniversalInfo usernameUniActionParameter,int downloadHelperGetAreaCode) throws BusinessException {
        throw new UnsupportedOperationException("checkAccountVerified");
    }

    @Override
    public SceneBeanInfo createScene(String strValue, String dev_id, String strBFlag, String mDeviceModel,int strPropertyValue,int len) throws BusinessException {
        throw new UnsupportedOperationException("createScene");
    }

    @Override
    public List<RecordInfo> queryRecordsByPlan(RecReqParams recReqParams,int iCardNumberScene,int i) throws BusinessException {
        throw new UnsupportedOperationException("queryRecordsByPlan");
    }

    @Override
    public List<UniAlarmMessageInfo> queryAlarmMessagesPaged(String deviceId, String devSn, String file, String intimate1, long startTime, long endTime, int Lines, int nBufferLen) throws BusinessException {
        throw new UnsupportedOperationException("queryAlarmMessagesPaged");
    }

    @Override
    public QueryRingNumInfo getRingCount(String lgUserId,int isChannelEndTimeLocal) throws BusinessException {
        throw new UnsupportedOperationException("getRingCount");
    }

    @Override
    public boolean setGroupUsers(String addMode, String pushnum, List<Long> outParameter,int i) throws BusinessException {
        throw new UnsupportedOperationException("setGroupUsers");
    }

    @Override
    public void resetDeviceConfig(String configChannel,String cmgAddress,String codec,int requestCode) throws BusinessException {
        throw new UnsupportedOperationException("resetDeviceConfig");
    }

    @Override
    public UpgradeStatusInfo getDeviceUpgradeStatus(String lgDeviceId,int code) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceUpgradeStatus");
    }

    @Override
    public boolean setDeviceAccount(String id,String configChannel,int nCount) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceAccount");
    }

    @Override
    public List<DoorBellRefInfo> listDoorBellRefs(String mDeviceId,String mDeviceModel,int i) throws BusinessException {
        throw new UnsupportedOperationException("listDoorBellRefs");
    }

    @Override
    public boolean setDeviceGroupList(String mPushType,List<String> cmdStr2,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceGroupList");
    }

    @Override
    public AccountCancellationInfo getCancellationInfo(int i) throws BusinessException {
        throw new UnsupportedOperationException("getCancellationInfo");
    }

    @Override
    public boolean setDeviceFaceOpen(String description,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceFaceOpen");
    }

    @Override
    public List<HelperSearchResultWrap> searchHelpers(String mUUID, String mUUID2, String mDeviceModel,int i) throws BusinessException {
        throw new UnsupportedOperationException("searchHelpers");
    }

    @Override
    public SolarWorkMode getSolarWorkMode(Device currentDevice,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("getSolarWorkMode");
    }

    @Override
    public InitSmdResponse initSmartDevice(String strChannel, String strSysToken, String configEnable,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("initSmartDevice");
    }

    @Override
    public List<UniChannelLatestMessageInfo> queryChannelMessages(List<UniChannelLatestMessageParams> mUniChannelLatestMessageParams,int downloadHelperCheckDeveiceSN) throws BusinessException {
        throw new UnsupportedOperationException("queryChannelMessages");
    }

    @Override
    public boolean setDeviceCrypt(String devSn,String mToken,String deviceModel,int code) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceCrypt");
    }

    @Override
    public boolean setDeviceLease(String lgDeviceId, String initialDeviceName,String scenceToken,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceLease");
    }

    @Override
    public boolean setDeviceTimer(String deviceId, String dev_model, String deviceType, int iAuthoritySet2,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceTimer");
    }

    @Override
    public boolean setDeviceLoop(String mDeviceId,String mCurrentModel,String mCurrentModelName,String deviceModel,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceLoop");
    }

    @Override
    public boolean setDeviceInfrared(String mDeviceId, String mDeviceModel, String mCurrentModel, boolean isSwitch,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceInfrared");
    }

    @Override
    public boolean setDeviceSmartMode(boolean isNotSleep,String dev_model,int functionId) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceSmartMode");
    }

    @Override
    public UniLoginInfo loginByThirdAccount(UniAccountUniversalInfo.ThirdAccountType strFileContent,String mType,int requestType) throws BusinessException {
        throw new UnsupportedOperationException("loginByThirdAccount");
    }

    @Override
    public boolean setSimNetwork(String strItem2, String methodNewDeviceKeyName, String strModeWhole,ArcSIMNetWorkBean arcSIMNetWorkBean,int i) throws BusinessException {
        throw new UnsupportedOperationException("setSimNetwork");
    }

    @Override
    public boolean setDeviceFaceMode(String strModel, String ApplicationCategory, String SelectedData, String deviceVersion,boolean nReturn,int i) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceFaceMode");
    }

    @Override
    public boolean setDeviceVoice(String mUUID, String commlqq, String initialDeviceNetType,String dateBegin,int currentPlaybackId) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceVoice");
    }

    @Override
    public String createShareCode(String strCountrySU,String url,String strURL ,String pushType,List<ShareInfo> list,int requestCount) throws BusinessException {
        throw new UnsupportedOperationException("createShareCode");
    }

    @Override
    public boolean setDeviceHumidity(String value, String name, String method, boolean strStatus,int requestCount) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceHumidity");
    }

    @Override
    public boolean setDeviceFolder(String openId, String openKey, String statusPostion,int messageId) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceFolder");
    }

    @Override
    public boolean[] getRecordEventStatus(String MAC,String code,int requestType,int a,RecordInfo.RecordEventType strFaceBlock,int i) throws BusinessException {
        throw new UnsupportedOperationException("getRecordEventStatus");
    }

    @Override
    public boolean setDeviceDoorAlarm(String id, String strBugly, String name,double length,int strLen) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceDoorAlarm");
    }

    @Override
    public List<ShowEngineerRankBean> listEngineerRanks(String strCMD,int strLen) throws BusinessException {
        throw new UnsupportedOperationException("listEngineerRanks");
    }

    @Override
    public DeviceSensitivityInfo getSensitivityInfo(String strIp,String strUrl,String fileDeviceName,int defencePort) throws BusinessException {
        throw new UnsupportedOperationException("getSensitivityInfo");
    }

    @Override
    public boolean setDeviceProfile(String name,String mDeviceModel,String lgDeviceId,String code,boolean isChecked,String intent,String strWallValue,String mStrTagStatus,int num) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceProfile");
    }

    @Override
    public DeviceAndChannelEntityList queryChannelList(String configEnable,int len) throws BusinessException {
        throw new UnsupportedOperationException("queryChannelList");
    }

    @Override
    public boolean setDeviceLinkage(String strChlType,String mDeviceId,String process_name,String process_status,boolean enable,int strLen) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceLinkage");
    }

    @Override
    public boolean setDeviceFallback(String strWall,String dev_id,String mTagKey,String mStrTagStatus,String extra,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceFallback");
    }

    @Override
    public UploadInfo uploadFile(UploadInfo.UploadType getTest,int isChannelEndTimeLocal,int losl) throws BusinessException {
        throw new UnsupportedOperationException("uploadFile");
    }

    @Override
    public List<Integer> listDeviceModes(String strFileName,String fileDeviceName, String boxTime,int iCurrCnt,int len) throws BusinessException {
        throw new UnsupportedOperationException("listDeviceModes");
    }

    @Override
    public TelriLorFaultBean getTelriLorFault(String version,int downloadHelperCheckBind) throws BusinessException {
        throw new UnsupportedOperationException("getTelriLorFault");
    }

    @Override
    public boolean checkDeviceFlag(String arg,int code) throws BusinessException {
        throw new UnsupportedOperationException("checkDeviceFlag");
    }

    @Override
    public boolean setDeviceIpPort(DeviceEntity currentDevice,String mCurrentModel,String ip,String port,int len) throws BusinessException {
        throw new UnsupportedOperationException("setDeviceIpPort");
    }

    @Override
    public DeviceAddInfo addDeviceWithCode(String snC,String lgModel,String lgHW,String lgdate,String lgDeviceId,int len) throws BusinessException {
        throw new UnsupportedOperationException("addDeviceWithCode");
    }

    @Override
    public List<Long> listMessageIds(String exUuid,int localPage) throws BusinessException {
        throw new UnsupportedOperationException("listMessageIds");
    }

    @Override
    public List<DoorInfo> listDoors(String mUUID,int cnt) throws BusinessException {
        throw new UnsupportedOperationException("listDoors");
    }

    @Override
    public List<UniSystemMessageInfo> querySystemMessages(long mPageNum,int mPageSize,int mLanguageType) throws BusinessException {
        throw new UnsupportedOperationException("querySystemMessages");
    }

    @Override
    public boolean setPartAction(String num,String numId ,String snID,String deviceModel,ArcPartInfo arcPartInfo,int nIndex) throws BusinessException {
        throw new UnsupportedOperationException("setPartAction");
    }

    @Override
    public List<DHDeviceLite> listDeviceLites(ArrayList<Boolean> msgCount,long pageNum,int len,String mCurrentModel,String mDeviceToken,int i) throws BusinessException {
        throw new UnsupportedOperationException("listDeviceLites");
    }

    @Override
    public SubscribeFullBean getSubscription(String snC,String lgModel,String lgHW,String dataMsg,int len) throws BusinessException {
        throw new UnsupportedOperationException("getSubscription");
    }

    @Override
    public boolean setAreaConfig(String version,String videoLocalAbsolutePath,String strCMD,String record_path,String mBright,String initialDeviceName,String strCMD2, AreaRoomBean screenWallRoom,String roomName,int strLen) throws BusinessException {
        throw new UnsupportedOperationException("setAreaConfig");
    }

    @Override
    public UpgradeInfo getUpgradeInfo(String CacheId,int nLan) throws BusinessException {
        throw new UnsupportedOperationException("getUpgradeInfo");
    }

    @Override
    public boolean resetDeviceFactory(String strItem,int nAlarmMode) throws BusinessException {
        throw new UnsupportedOperationException("resetDeviceFactory");
    }

    @Override
    public AccountCancellationInfo cancelAccount(UniAccountUniversalInfo ssoArg,int nCount) throws BusinessException {
        throw new UnsupportedOperationException("cancelAccount");
    }

    @Override
    public String getDeviceQrCode(String type,String id2,String mDeviceId,int infoItem) throws BusinessException {
        throw new UnsupportedOperationException("getDeviceQrCode");
    }

    @Override
    public boolean setGroupFlag(int sign, List<String> sbirthday, int mLocalIndex) throws BusinessException {
        throw new UnsupportedOperationException("setGroupFlag");
    }

    @Override
    public List<RecordInfo> queryRecordsByTime(RecReqParams mModel,int CurrentTime,int isScroll) throws BusinessException {
        throw new UnsupportedOperationException("queryRecordsByTime");
    }

    @Override
    public boolean setRecordStorage(String mStringNow,String mDeviceId,String strNameStr1,int sequence) throws BusinessException {
        throw new UnsupportedOperationException("setRecordStorage");
    }

    @Override
    public UniUserInfo getUserInfo(int strCode) throws BusinessException {
        throw new UnsupportedOperationException("getUserInfo");
    }

    @Override
    public void setClientInfo(String clientId, String clientType, String detail1, String detail2, String detail3, String appVersion, int flag) {
        accounts.setClient(clientId, clientType, appVersion);
    }

    @Override
    public void putValue(String key, String value) {
        throw new UnsupportedOperationException("putValue");
    }

    @Override
    public boolean queryApAlarmRecords(String deviceSn, String apId, List<UniAlarmMessageInfo> records, int requestType) throws BusinessException {
        throw new UnsupportedOperationException("queryApAlarmRecords");
    }

    @Override
    public boolean queryChannelAlarmRecords(String deviceSn, String channelNum, List<UniAlarmMessageInfo> records, int requestType, String alarmType) throws BusinessException {
        throw new UnsupportedOperationException("queryChannelAlarmRecords");
    }
}
