/*
 * Declares, as an interface extending IBaseProvider, a large set of cloud operations. Each takes
 * identifiers, tokens, entity beans or collections and answers with a boolean, String, int, entity
 * bean, collection or nothing. No method has a body, and there are no constants or default
 * methods, so every result, side effect, shared state and required call order comes from the class
 * that implements it. Nearly all methods list BusinessException; the few without a throws clause
 * can throw only unchecked exceptions. Most parameter lists are runs of Strings ending in an int,
 * so the compiler checks the argument types but not the order of same-typed values.
 */
package app.cloud.api;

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

/**
 * 声明后台接口方法
 */
public interface CloudApi extends IBaseProvider {

    /**
     * The CMSInfo argument has the type getCmsInfo returns, so a record read there can be edited
     * and passed back. The three Strings before it share one type, so exchanging any of them still
     * compiles.
     */
    boolean saveCmsInfo(String devuuid, String deviceModel, String sysToken, CMSInfo linkrecord, int requestType) throws BusinessException;

    /**
     * Five String arguments in a row precede the int, so any two can be exchanged without a
     * compile error; callers must keep the declared order.
     */
    boolean updateDeviceText(String mDeviceId, String CMSName, String CMSLogchannel, String property, String msgLog, int requestType) throws BusinessException;

    /**
     * The flag is a primitive boolean, so it cannot be null. The two leading tokens are both
     * Strings and are told apart only by position.
     */
    boolean setFlagOption(String deviceToken, String userToken, boolean deviceFlagMark, int requestType) throws BusinessException;


    /**
     * Returns the GetVideoMessageInfoWrap wrapper, whereas queryVideoMessageList returns a plain
     * List<VideoMessageInfo>. The two int arguments are separated by two Strings, yet an int in
     * the wrong int slot still compiles.
     */
    GetVideoMessageInfoWrap queryVideoMessages(DeviceEntity mDevice, int Channel, String mDeviceId, String mDeviceModel, int currentIndex) throws BusinessException;
    /**
     * The list element type ArcSIAProtocolBean is what listSiaProtocols returns in a List, so a
     * fetched list fits this argument directly.
     */
    boolean setSiaProtocolList(String mDeviceId,String mDeviceModel,String mToken, List<ArcSIAProtocolBean> siaProtocolBeans,int requestType) throws BusinessException;
    /**
     * The open value is an int, not a boolean, so the signature does not fix which values are
     * accepted. The channel here is an int, while setChannelOption takes its channel id as a
     * String.
     */
    boolean switchDeviceState(DeviceEntity device, int channelId, int isOpen) throws BusinessException;
    /**
     * Takes one DDNSConfig; listDdnsConfigs returns an ArrayList of the same type, so a single
     * element of that list matches this argument.
     */
    boolean saveDdnsConfig(String deviceUuid,String sysToken, DDNSConfig ddnsConfig,int requestType) throws BusinessException;
    /**
     * All three parameters are int and the request type comes first rather than last. Passing them
     * in the usual trailing-int order compiles but shifts every value by one slot.
     */
    List<RelateDeviceInfo> listRelatedDevices(int requestType,int page_index,int page_size_flag) throws BusinessException;
    /**
     * Answers with a primitive int, so the result can never be null; the signature leaves any
     * failure not encoded in the number to BusinessException.
     */
    int getStatusCode(String mUUID, String mToken, String deviceModel, String publicToken, int requestType) throws BusinessException;
    /**
     * Three ints with the request type first, then width and height; exchanging the last two
     * compiles without complaint.
     */
    UniImageValidCodeInfo fetchImageValidCode(int requestType,int screen_width,int screen_height) throws BusinessException;

    /**
     * The channel id is a String here and the checked state a primitive boolean. A caller holding
     * an int channel, as switchDeviceState uses, must convert it first.
     */
    boolean setChannelOption(String dev_id, String dev_model, String channelName, String channelId, boolean isChecked, int requestType) throws BusinessException;

    /**
     * Returns List<ScanWifiInfoElement>, a different element type from the ArcWifiNetWorkBean list
     * of listWifiNetworks. The channel again travels as a String beside a DeviceEntity.
     */
    List<ScanWifiInfoElement> scanWifiNetworks(DeviceEntity mDevice, String channelId, int requestType) throws BusinessException;
    /**
     * Takes the same first two values as setAlarmSwitch, but without that method's boolean and
     * alarm type.
     */
    boolean clearDeviceAlarm(String mUUID,String strChannel,int requestType) throws BusinessException;

    /**
     * The two restore values are ints rather than booleans and sit just before the request type.
     * The three adjacent ints can be passed in any order without a compile error.
     */
    boolean resetDeviceSetting(String mDeviceId, String mCurrentModel, int restoreAll, int restoreNetwork, int requestType) throws BusinessException;

    /**
     * Returns one ArcPartInfo, while listArmParts returns a List of the same type; the block
     * number travels as a String.
     */
    ArcPartInfo getArmPartInfo(String mUUID, String mDeviceModel, String mToken, String block_num, int requestType) throws BusinessException;
    /**
     * recType, streamType and searchIndex are adjacent ints with no range fixed by the signature,
     * so any bounds are enforced, if at all, by the implementation.
     */
    int queryRecordCount(String mUUID, String mToken, String strChannel, int recType, int streamType, int searchIndex) throws BusinessException;

    /**
     * The isW value is a String here, while setAlarmSwitch takes a boolean of the same name; the
     * two calls cannot share a variable for it.
     */
    String fetchTokenString(String mUUID, int channelId, String isW, int requestType) throws BusinessException;

    boolean setAlarmSwitch(String mUUID, String strChannel, boolean isW, String alarmType, int requestType) throws BusinessException;

    /**
     * Both accounts have the type UniAccountUniversalInfo, so exchanging them compiles; which
     * argument plays which role is fixed only by position.
     */
    boolean mergeAccounts(UniAccountUniversalInfo usernameUniActionParameter, UniAccountUniversalInfo passwordUniActionParameter, int requestType) throws BusinessException;
    /**
     * Five String parameters in a row, then the int; every value's meaning is positional.
     */
    boolean updateSceneConfig(String mUUID,String sysToken,String block_no,String block_type,String active_status,int requestType) throws BusinessException;

    /**
     * Six Strings followed by an int, returning UniUserInfo. Null or empty Strings are not
     * excluded by the signature, so any check on them lies in the implementation.
     */
    UniUserInfo registerUser(String emailUniActionParameter, String passwordUniActionParameter, String phoneUniActionParameter, String phoneAreaUniActionParameter, String emailAreaUniActionParameter, String deviceTypeUniActionParameter, int deviceIdUniActionParameter) throws BusinessException;
    /**
     * The channel id is a String and the two trailing values are ints, the reverse of
     * switchDeviceState, where the channel is an int.
     */
    boolean deleteDeviceRecord(String mUUID, String deviceModel, String channelId, int searchIndex, int mRecordTypeCardModel) throws BusinessException;
    /**
     * The ids arrive as List<Long>, so each element is a boxed Long, and the type allows null
     * elements.
     */
    boolean deleteMessages(List<Long> mVideoMessageList, int mCurrentModel) throws BusinessException;

    /**
     * Takes the message id as a long but a second id-named value as an int. An int passed for the
     * long widens silently, while a long passed for the int does not compile without a cast.
     */
    String getMessageText(long messageId, String ownerToken, int messageIdd) throws BusinessException;
    /**
     * Nine String arguments precede the int, one of the longest same-typed runs here. The result
     * is a DeviceBindResult rather than a boolean.
     */
    DeviceBindResult bindDeviceToAccount(String dev_id, String dev_token, String userGuid, String lgDeviceId, String deviceName, String devSn, String encodingType, String requestTime, String fiscoSign, int requestType) throws BusinessException;

    /**
     * Three Strings then the int; the first String's name does not match its type, so follow the
     * position, not the name.
     */
    boolean removeDeviceBinding(String mTextView, String deviceId, String accountId, int requestType) throws BusinessException;
    /**
     * The int named currentMillis can hold at most 2,147,483,647, about 24.8 days in milliseconds.
     * An epoch time from System.currentTimeMillis(), which is a long, needs an explicit cast that
     * truncates it.
     */
    String getShareCode(String mDeviceModel, int isAlarm, int currentMillis) throws BusinessException;

    /**
     * Takes List<DoorBellRefInfo>, the element type listDoorBellRefs returns, so a fetched list
     * can be sent back after editing.
     */
    boolean bindDoorBells(List<DoorBellRefInfo> strRemoteDevid,int requestType) throws BusinessException;
    /**
     * One String id and the int; the result is a boolean rather than the removed entry.
     */
    boolean deleteDoorBell(String dev_id,int requestType) throws BusinessException;

    /**
     * Returns a List of the ArcPartInfo type that getArmPartInfo returns singly; the trailing int
     * is named functionId rather than requestType.
     */
    List<ArcPartInfo> listArmParts(String mDeviceId, String userId, String partition, int functionId) throws BusinessException;

    /**
     * Four Strings, including a date passed as text, so the date format is not fixed by the
     * signature.
     */
    boolean updateDeviceAlias(String channelId, String dev_id, String deviceUuid, String dateBegin, int requestType) throws BusinessException;
    /**
     * Returns the token as a String; the last parameter is an int despite the String-typed ids
     * before it.
     */
    String getDeviceToken(String deviceType, String deviceModel, String mUUID, String mToken, int cloudAddUuid) throws BusinessException;

    /**
     * The alarm value and the request type are adjacent ints and interchangeable at compile time.
     */
    boolean enableAlarmPush(String mUUID, int tokenAlarm, int requestType) throws BusinessException;

    /**
     * Takes a boolean and a List<UPnPConfig>. getUpnpResult returns the different type UPnPResult,
     * so its result cannot be fed back here unchanged.
     */
    boolean setUpnpConfigs(String hUUID, String hDeviceModel, String hToken, boolean hSecond, List<UPnPConfig> hThird, int requestType) throws BusinessException;

    /**
     * Five Strings then two ints (deviceType, requestType) that can be exchanged without a compile
     * error.
     */
    boolean updateDeviceUserInfo(String dev_id, String dev_model, String deviceId, String mUUID, String userName, int deviceType, int requestType) throws BusinessException;
    /**
     * DeviceAddInfo is also the result of getAddDeviceStatus, getAddInfoByCode, getDeviceAddConfig
     * and addDeviceWithCode, so one code path can handle all five results.
     */
    DeviceAddInfo getAddDeviceInfo(String infoDevId, int requestType) throws BusinessException;

    /**
     * Pairs with getWiredNetwork, which takes the same three leading Strings and int and returns
     * the ArcWiredNetWorkBean accepted here, allowing a read, edit and write round trip.
     */
    boolean setWiredNetwork(String userId,String userToken, String devId, ArcWiredNetWorkBean ArcInfo,int requestType) throws BusinessException;

    /**
     * Five Strings and two ints; dateBegin is text, so its format is set by the implementation.
     */
    boolean enableDeviceSchedule(String dev_id, String dev_model, String channelId, int deviceType, String dateBegin, int requestType) throws BusinessException;
    /**
     * Returns a String and takes the channel as a String, as clearDeviceAlarm does.
     */
    String getDeviceSecret(String sxiAn, String strChannel, int requestType) throws BusinessException;
    boolean deleteDeviceAccount(String initialDeviceName, String deviceParam, String deviceModel, int requestType) throws BusinessException;
    /**
     * A DeviceEntity then two adjacent ints that swap silently.
     */
    boolean syncDeviceState(DeviceEntity lSendByteLen, int msgContent, int requestType) throws BusinessException;
    boolean verifyAccessCode(String deviceIds, String deviceName, int requestType) throws BusinessException;
    /**
     * The ids must be an ArrayList<String>, not just any List. A list from Arrays.asList or
     * List.of has to be copied into an ArrayList before the call.
     */
    List<AccountState> queryAccountStates(ArrayList<String> deviceId, String dev_id, int requestType) throws BusinessException;

    /**
     * UpgradeStatusInfo is also returned by getUpgradeProgress and getDeviceUpgradeStatus.
     */
    UpgradeStatusInfo getUpgradeStatus(String mUUID, String mDeviceModel, int description) throws BusinessException;

    /**
     * Has the same shape as setHomeMode (six Strings, a List<Integer>, an int) and the same
     * ArcSetModeBean result, so calling the wrong one of the two still compiles.
     */
    ArcSetModeBean setArmMode(String deviceToken, String lgDeviceId, String sysToken, String devId, String deviceType, String mDeviceModel,List<Integer> arcPartAlarmStatusBean, int requestType) throws BusinessException;
    /**
     * Two Strings and the int; the result is a plain boolean, unlike the ArcSetModeBean of the arm
     * calls.
     */
    boolean disarmPartition(String configEnable,String configEnableModel, int requestType) throws BusinessException;
    /**
     * Returns a single ArcCardBean; listCards returns a List of the same type.
     */
    ArcCardBean getCardInfo(String strModel, String strUrl, int SelPlay) throws BusinessException;

    /**
     * Four Strings, then an int named mPublicToken in the trailing slot.
     */
    ArcGetAccessoryStatus getAccessoryStatus(String mUUID, String mDeviceId, String deviceId, String mTagId, int mPublicToken) throws BusinessException;
    /**
     * Takes nothing but the trailing int and returns List<ServerInfo>.
     */
    List<ServerInfo> listServers(int requestType) throws BusinessException;
    /**
     * Three Strings, a zone among them, then the int; the time value travels as text.
     */
    boolean setDeviceTime(String maxConstraint,String initialDeviceName,String zoneID,int requestType) throws BusinessException;

    /**
     * Has the same parameter shape as queryAlarmMessagesPaged: four Strings, two longs, two ints.
     * The longs accept int values by widening, but page and pageSize reject a long without a cast.
     */
    List<UniAlarmMessageInfo> queryAlarmMessages(String uuid, String channel, String deviceModel, String msgType, long timeBegin, long timeEnd, int page, int pageSize) throws BusinessException;
    /**
     * Returns ThirdLoginUserInfo, a type distinct from the UniUserInfo and UniLoginInfo of other
     * sign-in calls.
     */
    ThirdLoginUserInfo loginWithThirdParty(String context,String sysToken,String passwordUniActionParameter,String deviceTypeUniActionParameter,int requestType) throws BusinessException;
    /**
     * One String and the int, with the token returned as a String.
     */
    String getLoginToken(String mUUID,int requestType) throws BusinessException;
    /**
     * The List<Integer> argument holds boxed values, so null elements are allowed by the type.
     */
    ArcSetModeBean setHomeMode(String devId,String param,String uuid,String deviceType,String dateBegin,String deviceName, List<Integer> arcPartAlarmStatusBean,int requestType) throws BusinessException;
    /**
     * Takes entity.db.Device rather than the cloud DeviceEntity most device calls take, so callers
     * need that object in hand.
     */
    boolean setDeviceOnline(Device device, boolean isConnect, String user, int wifiAuth) throws BusinessException;
    /**
     * Two adjacent longs follow the first String, so exchanging them compiles.
     */
    boolean updateRecordRange(String initialDeviceName,long indexYear,long cloudAddUuid,String methodUpdateDevice,String arcUpdateDeviceStatus,int requestType) throws BusinessException;
    /**
     * Three Strings and an int named action in the trailing slot, returning RingstoneConfig.
     */
    RingstoneConfig getRingtoneConfig(String method, String strClassName, String snValidDays, int action) throws BusinessException;
    /**
     * Six Strings in a row before the int, all positional.
     */
    boolean setRingtoneOption(String initialDeviceName,String arcUpdateDeviceStatus,String methodUpdateDevice,String codes,String channel,String value,int requestType) throws BusinessException;
    /**
     * Returns plain Strings in a List, with dates passed in as text.
     */
    List<String> listDeviceNames(String searchText,String searchType,String dateBegin,String dateEnd, int action) throws BusinessException;
    /**
     * A leading long, then two Strings and two ints; a long in an int slot does not compile, but
     * the two ints swap freely.
     */
    List<VideoMessageInfo> queryVideoMessageList(long mCurrentModel, String mDeviceModel,String boxTime, int lMessageType, int pageSize) throws BusinessException;
    /**
     * Two Strings and an int; the result is a boolean.
     */
    boolean confirmOperation(String sysToken, String deviceModelMedia, int downloadHelperCheckServerDeviceExistTask) throws BusinessException;
    /**
     * Returns an int, not a boolean. updateTempPassword takes and returns the same
     * DoorAccessTempPasswordBean type.
     */
    int addTempPassword(DoorAccessTempPasswordBean param, int callback) throws BusinessException;
    /**
     * The model is a boxed Integer. An int autoboxes, and null compiles but throws
     * NullPointerException wherever the implementation unboxes it.
     */
    List<AlarmPartEntity> listAlarmPartitions(String deviceId, String devId,String deviceType,Integer model,int requestType) throws BusinessException;
    /**
     * The final on dev_id binds nothing for implementers; final on an interface method parameter
     * does not carry over to overriding methods.
     */
    boolean setDeviceUsers(DeviceEntity device, String phoneAreaUniActionParameter, String deviceType, final String dev_id, List<String> userList, List<Integer> userTypes,int requestType)throws BusinessException;
    /**
     * userKeys is a boxed Integer, so the null-unboxing rule noted for listAlarmPartitions applies
     * here too.
     */
    ArcParWithCardInfo getPartWithCards(String isValue, String ApplicationCategory, String deviceModel, Integer userKeys,int requestType)throws BusinessException;

    /**
     * The final int constrains no implementation. ResponseMapInfo is also the result of
     * getOperationResult.
     */
    ResponseMapInfo getResponseMap(String deviceToken, final int typeInt)throws  BusinessException;

    /**
     * The final List<Integer> only stops reassignment of the parameter. The list's contents can
     * still be changed by whoever holds a reference.
     */
    List<SceneListBean> listScenes(String mUUID, String sysToken, String channelId, String deviceModel, final List<Integer> list, int requestType)throws BusinessException;
    /**
     * Three Strings, then a boolean, then the int; the boolean's name does not match its type.
     */
    boolean updateDeviceMode(String mUUID,String autoRecord ,String commlqq, boolean lgDeviceId,int requestType)throws BusinessException;
    /**
     * Two Strings and an int named nSnapType; the result is a boolean.
     */
    boolean pingDevice(String devId,String bThirdCusInt, int nSnapType)throws BusinessException;
    /**
     * Has the same (long, int) shape as deleteMessageRecord, so the compiler cannot tell a mix-up
     * between the two.
     */
    boolean deleteMessageById(long msgCenterId,int requestCode)throws BusinessException;
    /**
     * One String and the int, returning List<RelateChimeInfo>.
     */
    List<RelateChimeInfo> listChimes(String deviceName,int requestType)throws BusinessException;
    /**
     * ArcTimeDefenceBean is taken here and by setTimeDefenceRule, and listTimeDefences returns an
     * ArrayList of it.
     */
    boolean setTimeDefence(String lgDeviceId,String initialDeviceName,String zoneID, ArcTimeDefenceBean arcTimeSchedule, int sdkStartPlayBack)throws BusinessException;
    /**
     * A List<String> after four Strings; the list's type is the same as the Strings only in
     * element type, so it cannot be confused with them.
     */
    boolean setUserRights(String dev_id,String sysToken,String curTime,String deviceModelMedia, List<String> ArcInfo,int currentChannelMessageType)throws BusinessException;
    /**
     * A String and an int, returning CompanyInfo.
     */
    CompanyInfo getCompanyInfo(String strCompanyInfo, int method)throws BusinessException;
    /**
     * Nine String parameters, eight declared final, then an int. The finals impose nothing on
     * implementations, and the result is an int rather than a boolean.
     */
    int saveDeviceInfo(final String serialNumber, final String name, final String pwd, final String versionFlag, final String DHIOT_Dev_type, final String flags, final String userDevId, final String userNameCrypw, String color, int version)throws BusinessException;
    /**
     * The channel id is an int here, beside the request type, so those two ints swap silently.
     */
    boolean enableDevice(String mUUID,int channelId, int requestType)throws BusinessException;
    /**
     * Two Strings, an int, a String, then an int; the two ints are apart but of one type.
     */
    boolean setDeviceNotify(String snA,String sysToken,int notifySignal,String outParameter,int i)throws BusinessException;
    /**
     * Two adjacent booleans, so exchanging them compiles without warning.
     */
    boolean updateUserProfile(String userIdParams,String userTokenParams,String deviceTypeUniActionParameter, boolean deviceIdUniActionParameter,boolean userId,String configDeviceModel,int requestType)throws BusinessException;
    /**
     * One String and the int, returning a boolean.
     */
    boolean checkDeviceOnline(String deviceModelLovePet,int requestType)throws BusinessException;
    /**
     * Five Strings before the int; their meaning is set by position only.
     */
    boolean updateDeviceFirmware(String strItemMode,String initialDeviceName,String curTime,String mModel,String strModel,int requestType)throws BusinessException;
    /**
     * controlCode and requestType are adjacent ints.
     */
    boolean configureDevice(String mUUID,String deviceModel,String mToken,String controlStr,int controlCode,int requestType)throws BusinessException;
    /**
     * Five Strings in a row before the int.
     */
    boolean updateAccountInfo(String mDeviceId,String recordTypeStore,String initialDeviceName,String zoneID,String channelModel ,int requestType)throws BusinessException;
    /**
     * Seven Strings, including extra through extra3, any of which can be exchanged at compile
     * time.
     */
    boolean setDeviceNetwork(String snA,String sysToken,String outParameter,String extra,String extra1,String extra2,String extra3 ,int requestType)throws BusinessException;
    /**
     * Only a String and an int go in; the result is List<TelriLorAreaStatus>.
     */
    List<TelriLorAreaStatus> listTelriLorAreas(String bAutoTrack, int AbilityTelriLor_MORE_PARTITION_ENABLE)throws BusinessException;
    /**
     * One UniAccountUniversalInfo and an int, answering with a boolean.
     */
    boolean checkAccountBinding(UniAccountUniversalInfo usernameUniActionParameter, int downloadHelperCheckBind)throws BusinessException;
    /**
     * One String path-named value and the int.
     */
    boolean removeDevice(String devicePath,int requestType)throws BusinessException;
    /**
     * User name and password are adjacent Strings, and isChecked is an int, not a boolean.
     */
    boolean setDeviceCredentials(String mUUID,String deviceModel,String username,String password,int isChecked,int method)throws BusinessException;
    /**
     * Four Strings, a boolean and the int.
     */
    boolean updateRecordSetting(String mUUID,String mDeviceModel,String deviceToken,String mToken, boolean initialDeviceName,int requestType)throws BusinessException;
    /**
     * String and int alternate, so a cross-type mistake fails to compile, while exchanging the two
     * ints does compile.
     */
    boolean setChannelPassword(String initialDeviceName,int position,String isMonitor,int type)throws BusinessException;
    /**
     * The request type is fourth, not last, followed by a String, two List<String> and another
     * int. Passing it last also compiles, since the final parameter is an int too.
     */
    boolean setAlarmRules(String initialDeviceName,String sysToken,String outParameter,int requestType, String outParameter1,List<String> arcTimeSchedule,List<String> arcTimeList,int b)throws BusinessException;
    /**
     * SoundCameraStatusInfo is also the result of querySoundCameraStatus and getSoundCameraInfo.
     */
    SoundCameraStatusInfo getSoundCameraStatus(String curTime,String mModel,int u)throws BusinessException;
    /**
     * Takes List<DeviceEntity> and returns List<VTHDefenceStatusInfo>; the signature does not tie
     * the output length to the input length.
     */
    List<VTHDefenceStatusInfo> listDefenceStatus(List<DeviceEntity> mPoClient,int i)throws BusinessException;
    /**
     * Returns UniUserInfo, as registerUser, getUserByLocation and getUserInfo do.
     */
    UniUserInfo getUserInfoByAccount(String usernameUniActionParameter,String passwordUniActionParameter,String deviceTypeUniActionParameter,String phoneUniActionParameter,int deviceIdUniActionParameter)throws BusinessException;
    /**
     * Three Strings and the int, returning a List of the ArcCardBean type getCardInfo returns.
     */
    List<ArcCardBean> listCards(String lgDeviceId,String mUUID,String mDeviceModel,int requestType)throws BusinessException;
    /**
     * A single account object and the int.
     */
    boolean unbindAccount(UniAccountUniversalInfo account,int requestType)throws BusinessException;
    /**
     * Four Strings and two ints; the two ints swap silently.
     */
    boolean setDeviceSchedule(String initialDeviceName,String sysToken,String tokenSceneCarouselSsession,String mToken,int partitionNumber,int iDeviceTable)throws BusinessException;
    /**
     * Returns a List<String> from a name and an int.
     */
    List<String> listDeviceIds(String name,int requestType)throws BusinessException;
    /**
     * A List<Integer> sits between a String and an int; its elements are boxed.
     */
    SoundCameraStatusInfo querySoundCameraStatus(String deviceModel,String dev_id,List<Integer> sCmd,int cmd)throws BusinessException;
    /**
     * Takes LightTimeSectionInfo, the type getLightTimeSection returns.
     */
    boolean setLightTimeSection(String id,LightTimeSectionInfo lightTimeSectionInfo,int value)throws BusinessException;
    /**
     * nChannel and the trailing int are adjacent and interchangeable at compile time.
     */
    boolean setVideoQuality(String deviceToken,String snA,int nChannel,int currentChannelInstance)throws BusinessException;
    /**
     * Four Strings, a boolean and an int named nCmdCode.
     */
    boolean updateDeviceAccess(String id,String url,String strCountrySU,String strCMD,boolean monitor,int nCmdCode )throws BusinessException;
    /**
     * Two Strings, a boolean and an int.
     */
    boolean setDeviceMute(String curTime,String mToken,boolean isChannelLogoUseLocal,int chString )throws BusinessException;
    /**
     * Two Strings and a List<String>, returning List<GreyReleaseBean>.
     */
    List<GreyReleaseBean> listGreyReleases(String channel,String uuid,List<String> arcInfo,int requestType )throws BusinessException;

    /**
     * Has the same shape as reportLocalDevice (a LocalDeviceToCloudEntity and an int);
     * listLocalDevices returns a List of that entity.
     */
    boolean uploadLocalDevice(LocalDeviceToCloudEntity mCloudDevice,int requestType )throws BusinessException;
    /**
     * A long then two adjacent ints.
     */
    List<UniUserPushMessageInfo> queryUserPushMessages(long indexYear,int category,int cUserCount )throws BusinessException;
    /**
     * Returns ArrayList<ArcTimeDefenceBean>, so an implementation must produce that concrete
     * class, not any List.
     */
    ArrayList<ArcTimeDefenceBean> listTimeDefences(String deviceModelMedia,String configEnable,String configEnableModel,int i )throws BusinessException;
    /**
     * Two Strings and the int, answering with a boolean.
     */
    boolean deleteDeviceConfig(String devId,String model,int requestType )throws BusinessException;
    /**
     * Takes an UpdateSmartDevReq and the int.
     */
    boolean updateSmartDevice(UpdateSmartDevReq updateSmartDevReq,int requestType )throws BusinessException;
    /**
     * Has the same (RecReqParams, int, int) shape as queryRecordsPaged, queryRecordsByPlan and
     * queryRecordsByTime, all returning List<RecordInfo>; only the method name selects among them.
     */
    List<RecordInfo> queryRecords(RecReqParams recReqParams,int requestType,int curPosition )throws BusinessException;
    /**
     * Takes List<DoorAccessTempPwdBean>, a different element type from the
     * DoorAccessTempPasswordBean of addTempPassword, and returns an int.
     */
    int addTempPasswords(String passwords,String phoneAreaUniActionParameter,List<DoorAccessTempPwdBean> doorAccessTempPwdList,int i )throws BusinessException;
    /**
     * Four Strings then an int named nCamera.
     */
    boolean modifyDeviceNickname(String strCurrentPlaneModel,String strWall,String isValue,String isValue2,int nCamera)throws BusinessException;
    /**
     * Has a String, String, String, int shape, like resetDevicePwd, relateDevice and addDeviceKey,
     * so those calls are interchangeable to the compiler.
     */
    boolean setDeviceAuth(String deviceSn, String account, String password, int timeout) throws BusinessException;
    /**
     * Has the same (Device, String, int) shape and SolarIPCStorage result as getSolarStorageInfo;
     * listSolarStorages returns several of that type.
     */
    SolarIPCStorage getSolarStorage(Device device,String userIDCode,int resultCode  )throws BusinessException;
    /**
     * Four Strings then an int.
     */
    boolean updateDeviceSecurity(String deviceModelLovePet,String mLoginModel,String name,String pwd,int strLen )throws BusinessException;
    /**
     * Two Strings and an int, returning DeviceAlarmThreshold.
     */
    DeviceAlarmThreshold getAlarmThreshold(String mTempPwd,String mDeviceModel,int ringDuringTime)throws BusinessException;
    /**
     * Four Strings, a boolean, then an int.
     */
    boolean setDeviceStatus(String dev_id, String deviceModel, String name, String oldPass, boolean enable,int voidStr )throws BusinessException;
    /**
     * DeviceNvrInfoCommon is also taken by setNvrConfig and setNvrChannelInfo.
     */
    boolean setNvrInfo(String dev_id,String deviceModel,String sysToken,DeviceNvrInfoCommon deviceNvrInfoCommon,int cmdCode)throws BusinessException;
    /**
     * The first parameter is an int named sysToken, unlike the String sysToken elsewhere, so a
     * String token does not compile here.
     */
    List<VTOLock> listVtoLocks(int sysToken,String dev_id,String deviceModel,String sendData,int len)throws BusinessException;
    /**
     * Takes List<DHDeviceLite>, the element type listDeviceLites returns, and answers with a
     * DeviceAndChannelEntityList.
     */
    DeviceAndChannelEntityList queryDeviceChannels(List<DHDeviceLite> managerialData,int i)throws BusinessException;
    /**
     * A long and an int; shares its shape with deleteMessageById.
     */
    boolean deleteMessageRecord(long mPageNum,int mPageSize)throws BusinessException;
    /**
     * Takes one request and returns one result; listArcDevices takes a List of ArcDeviceReq and
     * returns a List of ArcDeviceInfo.
     */
    ArcDeviceInfo getArcDevice(ArcDeviceReq arcMountBatchReq,int nLoginID)throws BusinessException;
    /**
     * Five Strings, then an int named code.
     */
    boolean updateDeviceProperty(String info,String name,String tip,String mDeviceModel,String strChannel,int code)throws BusinessException;
    /**
     * A long first, then a String and an int.
     */
    boolean removeCloudRecord(long isTodayScene,String updateInfo,int index)throws BusinessException;
    /**
     * Takes only an int and returns List<MaintainServiceInfo>.
     */
    List<MaintainServiceInfo> listMaintainServices(int index )throws BusinessException;
    /**
     * Four Strings before the ArcUserBean; setUserArc and setArcUser take only three before the
     * same bean.
     */
    boolean setUserPermission(String uuid,String mDeviceModel,String mDeviceChannel,String deviceModel,ArcUserBean ArcInfo,int requestType )throws BusinessException;
    /**
     * Returns an int; getDeviceCount returns an int too but from different parameters.
     */
    int countDevices(String mUUID,String mDeviceId,String mDeviceModel,int index)throws BusinessException;
    /**
     * Takes the db Device, a String and an int.
     */
    boolean bindDeviceOwner(Device ArcInfo,String url,int olderDay)throws BusinessException;
    /**
     * Returns a String token from one UniAccountUniversalInfo.
     */
    String getAccountToken(UniAccountUniversalInfo usernameUniActionParameter,int downloadHelperGetAndChangeToken)throws BusinessException;
    /**
     * A boolean sits among Strings before the int.
     */
    boolean setEncryptionOption(String deviceUuid,String dev_id,String sysToken,String dev_model,boolean logLevel,String sessionDate,int configChannel)throws BusinessException;
    /**
     * Two maps with different key types: String keys to integer lists, and Integer keys to
     * FaceDBInfo lists. faceTotal is an int apart from the map sizes, and the signature does not
     * relate them.
     */
    boolean uploadFaceDatabase(String deviceId, String deviceName, String deviceType, String customCanFaceOrigin,
                               String customeCanFaceName, String customeCanModePort, String url, Map<String, List<Integer>> arcInfo,
                               Map<Integer, List<FaceDBInfo>> faceDBInfoMap,int faceTotal, String type, int i)throws BusinessException;
    /**
     * Four Strings then two adjacent ints.
     */
    boolean updateFaceSetting( String deviceModel,String snA,String curTime,String outParameter,int requestList,int requestType)throws BusinessException;
    /**
     * Three Strings, a boolean, then an int.
     */
    boolean setShareSettings( String deviceName,String mDeviceModel,String deviceId,boolean mIsTouchStatisticsTimeRange,int mQueueWebsocketStatus)throws BusinessException;
    /**
     * Two Strings and the int, returning ArcPartUpgrade.
     */
    ArcPartUpgrade getPartUpgrade(String initialDeviceName,String mGlobalID,int requestType)throws BusinessException;
    /**
     * Four Strings then two ints.
     */
    boolean updatePartSetting( String deviceId, String dev_id, String deviceModel, String uuidBalance, int isChkEnableRecren, int requestType)throws BusinessException;
    /**
     * Returns List<LinkedChanelBeans>; setLinkedChannel takes one element of that type.
     */
    List<LinkedChanelBeans> listLinkedChannels( String cmgAddress,String initialDeviceName,String deviceModel,int len)throws BusinessException;
    /**
     * Has the same (String, int) shape and DeviceAndChannelEntityList result as queryChannelList;
     * queryDeviceChannels returns that type as well.
     */
    DeviceAndChannelEntityList queryDeviceList(String arcUserInfoList,int requestType)throws BusinessException;
    /**
     * Takes ArcTimeDefenceBean after three Strings, with a trailing int.
     */
    boolean setTimeDefenceRule( String strChannel, String dev_id, String configEnable, ArcTimeDefenceBean arcInfo,int configEnableModel)throws BusinessException;
    /**
     * Two adjacent doubles, so exchanging them compiles, and an int argument widens to double
     * silently.
     */
    UniUserInfo getUserByLocation( int i, double d, double d2,int requestType)throws BusinessException;
    /**
     * The DeviceNvrInfoCommon comes after four Strings here but after three in setNvrInfo.
     */
    boolean setNvrConfig( String deviceModelMedia, String dev_id, String mDeviceModel, String deviceToken, DeviceNvrInfoCommon deviceNvrInfoCommon,int requestType)throws BusinessException;
    /**
     * Takes an UploadRingRequest after two Strings.
     */
    boolean uploadRingtone( String sysToken, String mDeviceModel, UploadRingRequest uploadRingRequest,int requestType)throws BusinessException;
    /**
     * Takes the nested type ArcCardBean.UserInfo, so callers need an instance of that inner class,
     * not a whole ArcCardBean.
     */
    boolean setUserCard( String strChannel, String deviceModel, String deviceToken, ArcCardBean.UserInfo userInfo,int requestType)throws BusinessException;
    /**
     * Two Strings and an int, returning FillLightLightConfigModel.
     */
    FillLightLightConfigModel getFillLightConfig( String deviceModel, String channelId, int i2)throws BusinessException;
    /**
     * Takes the db Device and an int.
     */
    boolean clearDeviceData( Device device,int cacheId)throws BusinessException;
    /**
     * An int roomType sits between Strings, so the int slots are not all trailing.
     */
    boolean setDeviceRoom( String username, String strRoomInfo, String mItemId, int roomType, String setInfo, int requestType)throws BusinessException;
    /**
     * Three Strings and an int, returning the CMSInfo that saveCmsInfo takes.
     */
    CMSInfo getCmsInfo( String configChannel, String cmsId, String codec,int len)throws BusinessException;
    /**
     * Returns a String and takes List<ShareInfo>, like setShareRights and createShareCode.
     */
    String createShareLink( String session, String guestInviteUrl, String guestShareUrl, String mAgentIP, List<ShareInfo> arcInfo,int mPort)throws BusinessException;
    /**
     * Returns a List, while queryDoorCardRecords returns an ArrayList of the same element type.
     */
    List<DoorAccessCardRecordMessage> listDoorCardRecords( DeviceEntity arcSceneRequest, String sharePlatformShare, long mPushMessageStartTime,int requestType)throws BusinessException;
    /**
     * Two List<String> arguments in a row, which swap silently.
     */
    boolean setDeviceGroups(String deviceToken, String mToken, String groupData, String groupID, List<String> deviceList, List<String> groupList,int requestType)throws BusinessException;

    /**
     * Takes a Map<String, List<String>>. The AbilityStatusInfo returned is the type
     * setAbilityStatus accepts.
     */
    AbilityStatusInfo getAbilityStatus( String dev_id,List<String> list,Map<String, List<String>> extInfo,int pageIndex )throws BusinessException;
    /**
     * pageSize and pageIndex are adjacent ints.
     */
    boolean setDeviceVolume( String deviceModelMedia, String dev_model,int pageSize,int pageIndex)throws BusinessException;

    /**
     * One String and two ints.
     */
    boolean setDeviceStorage( String deviceModelLovePet, int strLen,int requestType)throws BusinessException;
    /**
     * Takes a DeviceEntity and the int.
     */
    boolean resetDevice( DeviceEntity device,int requestType)throws BusinessException;
    /**
     * Three Strings and an int named cacheId.
     */
    boolean setDeviceName( String mDeviceModel,String deviceTypeUniActionParameter,String localData,int cacheId)throws BusinessException;
    /**
     * The element type is the nested setDeviceWakeupParam.RequestData.PeriodicWakeupElement from
     * the open SDK import. The final on status binds no implementation.
     */
    boolean setWakeupSchedule( Device device, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> periodicWakeups,String userToken,final String status,String wakeupSource,int requestType)throws BusinessException;
    /**
     * Returns ArcWifiConnectResult from a DeviceEntity, a String and an int.
     */
    ArcWifiConnectResult connectWifi( DeviceEntity arcSceneRequest,String emailUniActionParameter,int lLoginHandle)throws BusinessException;
    /**
     * Fetches one UniUserPushMessageInfo by a long; queryUserPushMessages returns a List of that
     * type.
     */
    UniUserPushMessageInfo getUserPushMessage( long mAlarmCode,int sUploadPicType)throws BusinessException;
    /**
     * A String, a List<String> and an int.
     */
    boolean setGroupMembers( String removeShareVideo, List<String> initialDeviceListName,int mRemoveShareVideoStatus)throws BusinessException;
    /**
     * Three Strings and the int; removeDeviceTag takes only a String and an int.
     */
    boolean setDeviceTag( String mTags, String configModel, String mCurrentImageLoader,int requestType)throws BusinessException;
    /**
     * Three doubles and a long follow two Strings. An int passes into any of them by widening, but
     * a double cannot go into the long without a cast.
     */
    boolean setLocation( String mChannelInfo, String lItemID, double dubLon,double dubLng, double dubAlt,long dubVer, String deviceTypeUniActionParameter,int pUser)throws BusinessException;
    /**
     * Returns DeviceAddInfo from one String and an int.
     */
    DeviceAddInfo getAddDeviceStatus( String username,int downloadHelperGetAndChangeToken)throws BusinessException;
    /**
     * Takes the DetectRegion type that getDetectRegion returns.
     */
    boolean setDetectRegion(String strWall,String curTime,  String mDeviceSn,  DetectRegion  detectRegion,int request)throws BusinessException;
    /**
     * Two Strings and an int, returning VerifyEncryptInfo.
     */
    VerifyEncryptInfo getEncryptVerifyInfo( String ISIS_BUCKET,String ISIS_RESOURCE,int i)throws BusinessException;
    /**
     * Takes the three Strings and int that setWiredNetwork takes before its bean.
     */
    ArcWiredNetWorkBean getWiredNetwork(String userId,String userToken, String devId,int requestType)throws BusinessException;
    /**
     * Takes the db Device, a String and an int.
     */
    boolean setDeviceRoute( Device device, String strAddr,int recordTypeStore)throws BusinessException;
    /**
     * Has the same shape as setArcUser (three Strings, an ArcUserBean, an int), so the two calls
     * swap silently.
     */
    boolean setUserArc( String mDeviceId, String mUUID, String mDeviceModel, ArcUserBean arcUserInfo,int requestType)throws BusinessException;
    /**
     * Four Strings, a boolean and an int.
     */
    boolean setRecordOption(String dev_id, String curTime, String channel_type, String dateBegin, boolean upkeep_time,int isChannelEndTimeLocal)throws BusinessException;
    /**
     * Four Strings and two ints.
     */
    boolean setDeviceRecordMode( String dev_id, String dev_model, String exUuid, String flag, int position ,int requestType)throws BusinessException;
    /**
     * Four Strings, then three adjacent ints.
     */
    boolean setSecondaryOption( String strWall, String curTime, String deviceType, String dateBegin, int enable_value,int strLen,int requestType)throws BusinessException;
    /**
     * Returns a String from four Strings and an int.
     */
    String getDeviceSnapshot( String buffCanInCASN, String devId, String OnceChannel, String channelName,int isChannelEndTimeLocal)throws BusinessException;
    /**
     * One String and an int, returning List<RingsInfo>.
     */
    List<RingsInfo> listRings( String partition,int pSnapshoot)throws BusinessException;
    /**
     * The ArcSIMNetWorkBean returned is the type setSimNetwork takes.
     */
    ArcSIMNetWorkBean getSimNetwork( String dev_id, String dev_model, String uuid_id,int isChannelEndTimeLocal)throws BusinessException;
    /**
     * SparseBooleanArray maps int keys to booleans, and its get(key) answers false for a key never
     * put, so an absent entry reads the same as one set to false.
     */
    boolean setPermissionMap( String mUUID,int mDeviceId,SparseBooleanArray mChl,int nEntityID)throws BusinessException;
    /**
     * Four Strings and two ints.
     */
    boolean setDeviceScheduleMode( String dev_id, String dev_model, String uuidLLER, String group_id,int isChannelEndTimeLocal ,int requestType)throws BusinessException;
    /**
     * Takes List<RecordInfo>, the element type the record queries return.
     */
    boolean uploadRecords( List<RecordInfo> listinfo, String mDeviceSN, String mDeviceModel, String outParameter,int requestType)throws BusinessException;

    /**
     * A String and the int, returning a String.
     */
    String getDeviceStatusText(String unicode,int requestType)throws BusinessException;

    /**
     * A String and an int.
     */
    boolean setDeviceQuota(String sharingVideo, int vstStr)throws BusinessException;
    /**
     * Four Strings and an int.
     */
    boolean setDeviceSetting(String code,String mToken, String mClientKey, String proType,int isChannelEndTimeLocal)throws BusinessException;
    /**
     * Takes ArcPartInfo with a trailing int named pageSize.
     */
    boolean setPartInfo(String deviceToken, String mUUID, String deviceModel, String uuid,  ArcPartInfo arcPartInfo, int pageSize)throws BusinessException;

    /**
     * One account object and an int.
     */
    boolean setAccountFlag(UniAccountUniversalInfo ssoArgs, int accountType)throws BusinessException;
    /**
     * A String and the int, returning a String.
     */
    String getDeviceVersion(String strCode,int requestType)throws BusinessException;
    /**
     * See setUserArc: three Strings, an ArcUserBean and an int.
     */
    boolean setArcUser(String buffcannobuff,String dev_model ,String isValue, ArcUserBean arcUserInfo,int len)throws BusinessException;
    /**
     * A List<String> between a String and an int, returning List<GearInfo>.
     */
    List<GearInfo> listGears(String localPath,List<String> configEnable,int len)throws BusinessException;
    /**
     * Returns List<DeviceAppLogInfo>; queryDeviceLogs returns List<DeviceLogInfo>, a different
     * type.
     */
    List<DeviceAppLogInfo> queryAppLogs(String dev_model,int requestType)throws BusinessException;
    /**
     * Two Strings and the int, returning ColorTempInfo.
     */
    ColorTempInfo getColorTemperature(String dateBegin,String initialDeviceName,int requestType)throws BusinessException;
    /**
     * Returns SummerTimeInfo, while setDateSummerTime and setWeekSummerTime take plain Strings
     * rather than this bean.
     */
    SummerTimeInfo getSummerTime(String mModel,int requestType)throws BusinessException;
    /**
     * Five Strings and the int.
     */
    boolean setDeviceExtra(String deviceId,String isPDSeperateInText ,String downloadStrText,String updateDevice,String extra,int requestType)throws BusinessException;
    /**
     * The final on the int has no effect on implementations.
     */
    boolean checkDeviceLock(String value,String type,final  int dwType)throws BusinessException;
    /**
     * The final on dataCrc likewise constrains no implementation.
     */
    boolean setDeviceWorkMode(String deviceTypeUniActionParameter,String dataAll,final String dataCrc,String mCurrentModel,int mode,int requestType)throws BusinessException;
    /**
     * Returns an int, not a boolean.
     */
    int addDeviceGroup(String initialDeviceName,String lgDeviceId,String chngName,int i)throws BusinessException;
    /**
     * Takes only a String and an int, unlike setDeviceTag's three Strings.
     */
    boolean removeDeviceTag(String usrConfigInfo,int i) throws BusinessException;
    /**
     * Four Strings and an int named requestCode.
     */
    boolean setDeviceMotion(String mToken,String lblockName, String sourceHtml,String displayUrl,int requestCode) throws BusinessException;
    /**
     * The request type is seventh of ten parameters, sitting between Strings, with two more
     * Strings and an int after it.
     */
    boolean configureWifiDevice(String mDeviceId, String mDeviceModel, String outParameter, int isPPPOE, String deviceToken, String codes, int requestType, String user, String pwd, int strLen) throws BusinessException;
    /**
     * Three Strings and an int.
     */
    boolean setDeviceFormat(String curTime,String strItem,String strCurrentItem,int i) throws BusinessException;
    /**
     * Returns an int, as countDevices does, but from a different parameter list.
     */
    int getDeviceCount(String deviceId,int requestType)throws BusinessException;
    /**
     * An int id in, a String out.
     */
    String getDeviceNameById(int mDeviceId)throws BusinessException;
    /**
     * Same shape as getSolarStorage.
     */
    SolarIPCStorage getSolarStorageInfo(Device mCurrentModel, String deviceType,int LbufLen)throws BusinessException;
    /**
     * The final AbilityStatusInfo only prevents reassignment within an implementation that repeats
     * it; the object itself stays mutable.
     */
    boolean setAbilityStatus(String LeftSpeedLevel,String id, final  AbilityStatusInfo info,int len)throws BusinessException;
    /**
     * An int, then a String, then an int.
     */
    boolean setDeviceLevel(int strURL,String videoLocalAbsolutePath,int index)throws BusinessException;
    /**
     * Two Strings and a List<ShareInfo>.
     */
    boolean setShareRights(String lgDeviceId,String initialDeviceNetType, List<ShareInfo> arcInfo,int requestType)throws BusinessException;
    /**
     * Two Strings and the int.
     */
    boolean removeDeviceAccess(String mUUID,String mDeviceModel,int requestType)throws BusinessException;

    /**
     * Returns List<ArcWifiNetWorkBean>, distinct from the ScanWifiInfoElement list of
     * scanWifiNetworks.
     */
    List<ArcWifiNetWorkBean> listWifiNetworks(String mDeviceId,String mDeviceModel,String mCurrentModel,int callback)throws BusinessException;

    /**
     * A String and an int, returning a String.
     */
    String getDeviceSerial(String mUUID,int mDeviceModel)throws BusinessException;

    /**
     * An account object, a String and an int.
     */
    boolean setAccountBinding(UniAccountUniversalInfo ssoArgs, String deviceType,int i)throws BusinessException;
    /**
     * Returns DoorAccessTempPwdList, a bean, not a java.util.List.
     */
    DoorAccessTempPwdList listTempPasswords(String lblockName, String deviceType,int requestType)throws BusinessException;
    /**
     * Returns an int from three Strings and an int.
     */
    int getStatusValue(String lblockName,String mDeviceModel,String mToken,int isChannelEndTimeLocal)throws BusinessException;
    /**
     * The final int constrains no implementation; the result is LinkWarnBean.
     */
    LinkWarnBean getLinkWarning(String strChannel,String configEnable,String configEnableModel,final int len)throws BusinessException;
    /**
     * Three Strings and the int.
     */
    boolean setDeviceIdleMode(String lgDeviceId,String aboutUuId,String deviceModel,int requestType)throws BusinessException;
    /**
     * Returns a boolean[]: entries cannot be null and default to false, though the array reference
     * itself can be null. The event type is the nested RecordInfo.RecordEventType, and the shape
     * matches getRecordEventStatus.
     */
    boolean[] getRecordEventFlags(String lgDeviceId,String lgUserId,int isNeedBack,int deviceId ,RecordInfo.RecordEventType strFaceBlock,int msgId)throws BusinessException;
    /**
     * Takes the DeviceEventReportConfig that getEventReportConfig returns.
     */
    boolean setEventReportConfig(String name,DeviceEventReportConfig deviceEventReportConfig,int strLen)throws BusinessException;
    /**
     * A String then two adjacent ints.
     */
    boolean setDeviceFlagValue(String configEnable,int mEnd,int msgwhat )throws BusinessException;
    /**
     * Two Strings and an int.
     */
    boolean clearDeviceCache(String newtext,String string,int activity)throws BusinessException;
    /**
     * Returns one UniSystemMessageInfo; querySystemMessages returns a List of them.
     */
    UniSystemMessageInfo getSystemMessage(long mSizeScroll,int downloadHelperCheckBind)throws BusinessException;
    /**
     * Returns DeviceAddInfo from two Strings and the int.
     */
    DeviceAddInfo getAddInfoByCode(String mCurrentModel,String startTime,int requestType)throws BusinessException;
    /**
     * Four Strings, a boolean, then an int.
     */
    boolean setDeviceDisplay( String mDeviceId, String configEnable, String configEnableModel, String txtView, boolean strLen,int i)throws BusinessException;

    /**
     * A DeviceEntity and the int, returning List<AscDoorChannel>.
     */
    List<AscDoorChannel> listDoorChannels(DeviceEntity arcSceneRequest,int requestType)throws BusinessException;
    /**
     * Two Strings and two adjacent ints.
     */
    boolean setDeviceCapacity( String deviceToken, String mDeviceModel, int nCount,int len)throws BusinessException;
    /**
     * Three Strings and an int, returning UPnPResult.
     */
    UPnPResult getUpnpResult( String data, String sdkExRelativeInfo, String localData,int msgid)throws BusinessException;
    /**
     * The two-argument record query: only RecReqParams and one int, unlike the three-argument
     * variants.
     */
    List<RecordInfo> queryRecordsByRange(RecReqParams recReqParams,int msgid)throws BusinessException;
    /**
     * Four Strings then an int.
     */
    boolean setDeviceBlock(String deviceId,String configEnable,String configEnableModel,String channelId,int localPage)throws BusinessException;
    /**
     * Three Strings then two adjacent ints.
     */
    boolean setDeviceRule(String mUUID,String sysToken, String mDeviceSN,int type,int endTime)throws BusinessException;
    /**
     * Binds a further third-party identity (the sign-in service's token) to the signed-in account;
     * returns its third-party id.
     */
    String bindThirdAccount(String thirdToken, String thirdType, String country, String identityToken, int requestType) throws BusinessException;

    /** Unbinds the third-party identity thirdId of service thirdType from the signed-in account. */
    boolean unbindThirdAccount(String thirdId, String thirdType, int requestType) throws BusinessException;

    /**
     * Four Strings and the int, returning QueryThirdAccountInfoResponse.
     */
    QueryThirdAccountInfoResponse queryThirdAccountInfo(String accountType,String account,String token,String extra,int requestType)throws BusinessException;
    /** Sends a verification code to the email or phone in info; true once it is sent. */
    boolean checkAccountAvailable(UniAccountUniversalInfo info, int timeout) throws BusinessException;
    /**
     * Binds the email or phone account to the signed-in third-party identity (verifyId from
     * getAccountToken; password only for a new account); returns the account's user.
     */
    UniUserInfo thirdAccountBind(String account, String type, String thirdType, String thirdId, String verifyId, String password, int timeout) throws BusinessException;
    /**
     * A String and two adjacent ints.
     */
    boolean setDeviceLimit(String noEncodingInfo,int errno,int errname)throws BusinessException;
    /**
     * Three Strings and two ints, returning ArcManuTestBean.
     */
    ArcManuTestBean getManuTestResult(String id,String deviceModelLovePet,String strCMD,int testInfo,int nCount)throws BusinessException;
    /**
     * Returns ArrayList<AreaRoomBean>, the type addAreaRoom returns singly and setAreaRooms takes
     * as a List.
     */
    ArrayList<AreaRoomBean> listAreaRooms(String lgDeviceId,String deviceModelLovePet,String unitratype,int len)throws BusinessException;
    /**
     * Two Strings, a long and an int.
     */
    List<UniLinkageMessageInfo> queryLinkageMessages(String mDeviceId,String mDeviceModel,long createTime,int len)throws BusinessException;
    /**
     * A boolean among five Strings and a trailing int.
     */
    boolean setDeviceNetworkConfig(String strCurrentPlaneModel,String mCurrentModel,String mDeviceModel,String gateway,String strClassName,boolean enable ,int subset)throws BusinessException;
    /**
     * The final on newName binds no implementation.
     */
    boolean setDeviceAlias(String versionFlag1,String versionFlag2,final String newName,int len)throws BusinessException;
    /**
     * One String and an int.
     */
    boolean setDeviceReboot(String deviceToken,int i)throws BusinessException;

    /** Resets the password of the device with this MAC, given the security code it shows. */
    boolean resetDevicePwd(String mac, String securityCode, String newPassword, int timeout) throws BusinessException;

    /** Whether the cloud confirms the reset that this result (its security code) stands for. */
    boolean verifyResetResult(String result, int timeout) throws BusinessException;

    /** Relates the device with this serial number to the cloud, given a user and password of the device. */
    boolean relateDevice(String sn, String username, String password, int timeout) throws BusinessException;

    /** Adds a key (a user and password of the device) to a related device. */
    boolean addDeviceKey(String sn, String username, String password, int timeout) throws BusinessException;

    /** The code that resets the password of a related device; null when the device is not related. */
    String getDeviceRelateCode(String sn, int timeout) throws BusinessException;
    /**
     * Returns the nested UniUserInfo.UserIcon.
     */
    UniUserInfo.UserIcon getUserIcon(String uuid,int base64flag)throws BusinessException;
    /**
     * Two Strings and an int, returning DeviceEventReportConfig.
     */
    DeviceEventReportConfig getEventReportConfig(String lgUserId,String deviceId,int returnCode)throws BusinessException;
    /**
     * A String, a boolean and an int, returning DeviceNetworkInfo.
     */
    DeviceNetworkInfo getDeviceNetwork(String keys,boolean searchInfo,int i)throws BusinessException;
    /**
     * The last parameter is a String, not the usual int, so an int there does not compile.
     */
    boolean setGroupDevices(String initialDeviceName, String strStartTime, List<Long> wLen, int roomMode ,String url)throws BusinessException;
    /**
     * Three Strings, a boolean, then an int.
     */
    boolean setDeviceSwitch(String mDeviceId,String deviceModelLovePet,String name,boolean type,int deviceIdModel)throws BusinessException;
    /**
     * Three Strings and an int; getDeviceTimeZone returns the zone as one String.
     */
    boolean setDeviceTimeZone(String strCurrentPlaneModel,String mCurrentModel,String name,int len)throws BusinessException;
    /**
     * Longs and ints interleave. An int given for any long widens, but a long given for an int
     * fails to compile, so only long-into-int mistakes are caught.
     */
    boolean applyPermissions(long nMsgCenterId,String msgCenterInfo,long nSourcePushSession,String strSizeFromQueue,
                             int strSizeFromQueueMM,long strSessionID,int strSessionIDInt, List<ApplyPermissionBean> list,int len)throws BusinessException;
    /**
     * Void with no throws clause: implementations can throw only unchecked exceptions, and the
     * caller gets no result to check.
     */
    void notifyDeviceEvent(String mUUID,String curTime,String devId,String deviceModelLovePet,String dateBegin,String clearDeviceAlarmTemp,int code);
    /**
     * A String and the int, returning WifiConfig.
     */
    WifiConfig getWifiConfig(String len,int requestType)throws BusinessException;
    /**
     * Returns PIRAreaInfo, the type setPirArea takes.
     */
    PIRAreaInfo getPirArea( String strClassName,int userId)throws BusinessException;
    /**
     * Five Strings, a boolean, then an int.
     */
    boolean setDeviceDetection(String mCurrentModel, String configEnable,String configEnableModel, String mSnap, String mValue, boolean localPlayerPort,int idx)throws BusinessException;
    /**
     * Four Strings and two adjacent ints.
     */
    boolean setDeviceAudio(String deviceToken,String nUserId,String mUserName,String configEnable,int len,int mPort )throws BusinessException;
    /**
     * Returns List<DeviceStreamConfig>. createStreamConfigToken takes the different type
     * DeviceStreamConfigReq.
     */
    List<DeviceStreamConfig> listStreamConfigs(String strCurrentPlaneModel,int nChannelIdList )throws BusinessException;
    /**
     * String and int alternate, so the three ints are apart yet mutually interchangeable.
     */
    boolean setDeviceStream( String opName, int row, String cmd, int isEncodingData,String levelVideo,int isPDSeperateInText )throws BusinessException;
    /**
     * Four Strings, a boolean, then an int.
     */
    boolean setDeviceCamera( String strChlCode, String initialDeviceName, String strModeWhole, String currentMode,boolean outParameter,int len )throws BusinessException;
    /**
     * Four Strings, a boolean, then an int.
     */
    boolean setDeviceLight( String mDeviceId, String dev_model, String curTime, String strDeviceSerial,boolean strURL,int strDeviceCount )throws BusinessException;
    /**
     * A String and an int, returning a String.
     */
    String getDeviceConfigText( String dev_id,int strLen )throws BusinessException;
    /**
     * Returns an int from the db Device.
     */
    int getDeviceState( Device currentDevice,int i )throws BusinessException;
    /**
     * Five Strings and an int.
     */
    boolean setDeviceHeartbeat( String deviceName, String recordName, String videoQuality, String videoPath,String videoFormat,int pageNumber )throws BusinessException;
    /**
     * Four Strings and two adjacent ints.
     */
    boolean setDevicePowerMode( String buffCanInCASN, String mDeviceModel, String deviceToken, String lgUserId,int localPage,int pageSize )throws BusinessException;
    /**
     * Four Strings and two adjacent ints.
     */
    boolean setDeviceOsd( String mCurrentModel, String mCurrentModelName, String localData, String strFilePath,int simplePicType,int len )throws BusinessException;
    /**
     * Ten parameters mixing String, long, boolean and int; the two longs are separated by Strings,
     * so a mix-up between them still compiles.
     */
    boolean updateDeviceRecord( String mUUID, String lgDeviceId, long iCSTRxrMajorVersion, String userid,String dataIDon,String orderId,String payType,long payTime,boolean mPlanInfo,int cacheId )throws BusinessException;
    /**
     * Takes DeviceNvrInfoCommon as the fourth argument.
     */
    boolean setNvrChannelInfo( String dev_id, String mPushType, String mCurrentModel,DeviceNvrInfoCommon mCurrentModelName ,int port)throws BusinessException;
    /**
     * Takes and returns DoorAccessTempPasswordBean; whether the result is the same object is not
     * fixed here.
     */
    DoorAccessTempPasswordBean updateTempPassword( DoorAccessTempPasswordBean resInfo,int result)throws BusinessException;
    /**
     * Two Strings and an int, returning SoundCameraStatusInfo.
     */
    SoundCameraStatusInfo getSoundCameraInfo( String mDeviceId, String mDeviceModel,int strPwd)throws BusinessException;
    /**
     * A String and the int, returning a String.
     */
    String getDeviceAddress( String method,int requestType)throws BusinessException;
    /**
     * Takes SceneBeanInfo, the type getSceneInfo and createScene return.
     */
    boolean setSceneAction( String mUUID, String sysToken_code, String sysToken_scode, SceneBeanInfo arcSceneRequest,int sysToken_ccode)throws BusinessException;
    /**
     * Returns SolarIpcElectricity from the db Device.
     */
    SolarIpcElectricity getSolarElectricity( Device currentDevice,int requestType)throws BusinessException;
    /**
     * Five Strings and an int.
     */
    boolean setDeviceMap( String mUUID, String lgDeviceId, String lgChannelId, String mDeviceModel,String codesModel,int len)throws BusinessException;
    /**
     * Four Strings and an int.
     */
    boolean setDeviceFilter( String strItem, String method, String strItem2, String strChl,int nCount )throws BusinessException;
    /**
     * Returns a String built from a DeviceStreamConfigReq.
     */
    String createStreamConfigToken( DeviceStreamConfigReq deviceStreamConfigReq,int len)throws BusinessException;
    /**
     * Four Strings and an int, returning FaceDBCloudInfo.
     */
    FaceDBCloudInfo getFaceDatabaseCloud( String lgDeviceId, String deviceModelLovePet,String scenceNameVal,String strChannelId,int len)throws BusinessException;
    /**
     * A List<String> between two Strings.
     */
    boolean setDeviceFaceGroups( DeviceEntity arcSceneRequest, String buffcannobuff, List<String> deviceGroupList,String mDeviceModel2,int type)throws BusinessException;
    /**
     * A DeviceEntity, a String and an int.
     */
    boolean removeDeviceFace( DeviceEntity arcSceneRequest, String method2, int uploadType)throws BusinessException;
    /**
     * Returns a List of the SolarIPCStorage type getSolarStorage returns singly.
     */
    List<SolarIPCStorage> listSolarStorages( Device currentDevice,int i)throws BusinessException;
    /**
     * Returns a LinkedList, so the implementation must build that concrete class.
     */
    LinkedList<BlueCardInfo> listBlueCards( int i)throws BusinessException;
    /** Removes the account's Bluetooth card with this record id. */
    boolean removeBlueCard(String id, int timeout) throws BusinessException;
    /** Makes the card with this record id the account's default (first) card. */
    boolean setBlueCardDefault(String id, int timeout) throws BusinessException;
    /**
     * The id and name are adjacent Strings, so exchanging them compiles.
     */
    boolean renameBlueCard(String id, String name, int timeout) throws BusinessException;
    /** The code a door controller registers the card (its card id and number) with. */
    String getRegisterCode(long cardId, String cardNo, int timeout) throws BusinessException;
    /**
     * Void yet declaring BusinessException, so no result value carries success or failure; the
     * three trailing ints swap silently.
     */
    void resetDeviceAlarm( DeviceEntity arcSceneRequest, String sysToken, int requestType, int nStartType, int nEndType)throws BusinessException;
    /**
     * Returns a List of the ArcSIAProtocolBean type setSiaProtocolList takes.
     */
    List<ArcSIAProtocolBean> listSiaProtocols( String mUUID, String mDeviceModel, String data,int nChannelMask)throws BusinessException;
    /**
     * Returns ArrayList<ArcPhoneBean>.
     */
    ArrayList<ArcPhoneBean> listArcPhones( String mUUID, String mDeviceModel, String data,int len)throws BusinessException;
    /**
     * Takes List<UniChannelLatestMessageParams> with a String start time; queryChannelMessages
     * takes the same list with only an int.
     */
    List<UniChannelLatestMessageInfo> queryLatestChannelMessages( List<UniChannelLatestMessageParams> mUniChannelLatestMessageParams, String mStartTime,int isActivation)throws BusinessException;
    /**
     * Three Strings and two ints.
     */
    boolean setDeviceLock( String deviceModelLovePet, String authCode, String mCurrentModel, int cmd,int i2)throws BusinessException;
    /**
     * Returns DetectRegion, the type setDetectRegion takes.
     */
    DetectRegion getDetectRegion( String lgDeviceId, String textView2, String mCurrentModel,int len)throws BusinessException;
    /**
     * A List<String> sits between ints near the end.
     */
    boolean setDeviceArm( String mUUID, String mCurrentModel, String deviceToken, String mCurrentModelName, String strBase,int mode, int i, List<String> mDeleteModel,int num)throws BusinessException;
    /**
     * Takes ArcPartInfo after four Strings.
     */
    boolean setPartStatus( String deviceId, String dev_model, String lgChannelId, String group_id,ArcPartInfo arcSceneRequest, int strLen)throws BusinessException;

    /**
     * A String, a boolean and an int.
     */
    boolean setDeviceOnlineFlag(String context, boolean isOnline, int activity)throws BusinessException;

    /**
     * One account object and an int.
     */
    boolean confirmAccount( UniAccountUniversalInfo usernameUniActionParameter,int downloadHelperCheckBind)throws BusinessException;
    /**
     * Two Strings and an int.
     */
    boolean setDeviceTamper( String mUUID,String sysToken,int isStartUp)throws BusinessException;
    /**
     * A DeviceEntity and three ints, the same shape as setDeviceTrigger.
     */
    boolean setDeviceDelay( DeviceEntity arcSceneRequest, int channelId, int startTime, int endTime)throws BusinessException;
    /**
     * Three Strings and an int, returning DoorAccessStatus.
     */
    DoorAccessStatus getDoorStatus(String lgUserId,String deviceModelLovePet, String expand,int nBillingType )throws BusinessException;
    /**
     * Returns UniLoginInfo from one int; loginByThirdAccount returns the same type.
     */
    UniLoginInfo getLoginInfo(int nType)throws BusinessException;
    /**
     * Eight parameters, with a boolean between two groups of ints.
     */
    boolean setDeviceRingMode(String strChannel,String arg,String strNewContent,String startTime,int XMMpPage,int ringCount,boolean XMMpRecordSign,int requestType)throws BusinessException;
    /**
     * Void yet declaring BusinessException.
     */
    void logoutDevice(String buffcannobuff,int haveDevicekey)throws BusinessException;
    /**
     * Three lists of String, Integer and String; the first and third share a type and swap
     * silently.
     */
    boolean setDeviceAccessGroups( DeviceEntity arcSceneRequest, String mDeviceModel, String sysToken, String mCurrentModel, String mCurrentModelName,List<String> list, List<Integer> list2, List<String> list3,int num)throws BusinessException;
    /**
     * An int first, two Strings, then an int.
     */
    boolean setDeviceMask(int memberSize,String buffcannobuff,String extra_cmd,int timeout_ms)throws BusinessException;
    /**
     * Void with no throws clause, so implementations can throw only unchecked exceptions.
     */
    void reportEvent(String mDeviceSn,String mChannelInfo);
    /**
     * Returns SceneBeanInfo from four Strings and the int.
     */
    SceneBeanInfo getSceneInfo( String strItem, String method, String mCurrentModel, String mDeviceModel,int requestType )throws BusinessException;
    /**
     * Four Strings, an ArcExternalInputBean, a String, a boolean, then an int.
     */
    boolean setExternalInput( String mDeviceId, String mUUID, String mToken, String mDeviceModel, ArcExternalInputBean arcExternalInputBean, String strValue, boolean strDes,int len )throws BusinessException;
    /**
     * Four Strings, a boolean and an int.
     */
    boolean setDeviceCapture( String dev_id, String mCurrentModel, String mCurrentName, String isCanNotifyAudio,boolean strPropertyValue,int len )throws BusinessException;
    /**
     * Two Strings and an int, returning AppUpgradeInfo.
     */
    AppUpgradeInfo getAppUpgrade( String strCmdCallbackStatistics, String strCmdEncodingType,int CheckType )throws BusinessException;
    /**
     * Four Strings and an int.
     */
    boolean setDeviceTimeout( String mDeviceId, String strDeviceSerial, String strBugly, String mDeviceModel,int configChannel )throws BusinessException;
    /**
     * The batch form of getArcDevice: a List of requests in, a List of results out.
     */
    List<ArcDeviceInfo> listArcDevices(List<ArcDeviceReq> arcMountBatchReqs,int requestType )throws BusinessException;
    /**
     * Takes only an int and returns List<LocalDeviceToCloudEntity>.
     */
    List<LocalDeviceToCloudEntity> listLocalDevices(int sendSize )throws BusinessException;
    /**
     * Returns a HashMap keyed by String; get on a key not present answers null.
     */
    HashMap<String, UniPushCenterMessageInfo> queryPushCenterMessages(List<String> list,int pageNum )throws BusinessException;
    /**
     * Two Strings, a boolean and an int.
     */
    boolean setDeviceAutoReset(String strCode,String deviceModel,boolean outParamer, int idx )throws BusinessException;
    /**
     * Four Strings then three adjacent ints.
     */
    boolean setDeviceRate( String mDeviceId, String deviceModel, String lgDeviceId, String mDeviceModel,int remoteSignalStrength,int channelId,int requestType )throws BusinessException;
    /**
     * Same shape as setDeviceDelay.
     */
    boolean setDeviceTrigger( DeviceEntity arcSceneRequest, int channelId, int nStartTime, int nEndTime )throws BusinessException;
    /**
     * A String and an int.
     */
    boolean setDevicePush(String listMode,int sendHeatDataDelayMs )throws BusinessException;
    /**
     * Four Strings, a boolean and an int.
     */
    boolean setDeviceWatermark(String curTime,String intent,String format,String position,boolean enabled,int isChannelEndTimeLocal)throws BusinessException;
    /**
     * Five Strings before the int.
     */
    boolean setDeviceTiming(String boxTime,String initialDeviceName ,String startWith ,String zoneID ,String endWith ,int len)throws BusinessException;
    /**
     * A DeviceEntity and two ints.
     */
    boolean setDeviceRelay( DeviceEntity arcSceneRequest, int strLen, int code)throws BusinessException;
    /**
     * Four Strings and an int.
     */
    boolean setDevicePin(String account ,String key,String errMsg,String partition,int nRetErrorCode)throws BusinessException;
    /**
     * Three Strings and an int.
     */
    boolean setDeviceDisplayMode( String strChannel, String dev_id, String flag,int len )throws BusinessException;
    /**
     * Void with no throws clause, like reportEvent.
     */
    void reportLog( String strLogContent,String uuid);
    /**
     * Four Strings and two ints.
     */
    boolean setDeviceAlarmLevel(String stepCountSum,String strSummaryText,String opName,String level,int msWakeTime,int nDia)throws BusinessException;
    /**
     * Four Strings, a boolean and an int.
     */
    boolean setDeviceWakeup(String mCurrentModel,String lgDeviceId,String version,String channelId,boolean newSnapshoot,int snapIndex)throws BusinessException;
    /**
     * A String, a List<Integer> and an int.
     */
    boolean setDeviceChannels( String mPushType, List<Integer> arrayList,int len )throws BusinessException;
    /**
     * Returns BreakMessageInfo; getBreakMsg returns the different type BreakMsgBean.
     */
    BreakMessageInfo getBreakMessage(String strClassName,String isWithDup,String channelId,int isChannelEndTimeLocal)throws BusinessException;
    /**
     * Four Strings, a boolean and an int.
     */
    boolean setDeviceAutoRecord(String mUUID,String isLowPower,String isRecordLinkSwitch,String channelId,boolean isLongPress,int len)throws BusinessException;
    /**
     * Two Strings and an int.
     */
    boolean setDeviceEncryption( String strMCTLogchannel,String deviceModel,int type)throws BusinessException;
    /**
     * Two Strings and an int, returning MotionRegionInfo.
     */
    MotionRegionInfo getMotionRegion( String lgDeviceId, String processTypeEvba,int lValue)throws BusinessException;
    /**
     * Takes a List<Integer> and returns LightTimeSectionInfo.
     */
    LightTimeSectionInfo getLightTimeSection( String strChlCode,List<Integer> mSmartColorTime,int i )throws BusinessException;
    /**
     * Three Strings, a boolean and an int.
     */
    boolean setDeviceLowPower( String strChannel, String dev_model, String curTime, boolean lgLock,int len )throws BusinessException;
    /**
     * Returns UploadImageBean; uploadImageInfo returns the different type UploadImageInfo.
     */
    UploadImageBean uploadImage( String method, String methodRecord,int len )throws BusinessException;
    /**
     * Two Strings and an int.
     */
    boolean setDeviceIndicator( String mDeviceId,String deviceModel,int mVersion )throws BusinessException;
    /**
     * Two Strings and an int, returning DeviceShareInfo.
     */
    DeviceShareInfo getDeviceShare( String configEnable, String strLen,int mLevel )throws BusinessException;
    /**
     * Returns ArrayList<DDNSConfig>, whose elements saveDdnsConfig takes one at a time.
     */
    ArrayList<DDNSConfig> listDdnsConfigs( String dev_id, String dev_model, String dev_token,int position )throws BusinessException;

    /**
     * Two Strings and an int, returning UpgradeStatusInfo.
     */
    UpgradeStatusInfo getUpgradeProgress( String strChannel, String configEnable,int condition )throws BusinessException;
    /**
     * Four Strings and two ints.
     */
    boolean setDeviceBitrate( String lgDeviceId, String encryptSn, String lgClientNo, String safeLevel, int addType,int len )throws BusinessException;
    /**
     * Returns DeviceAddInfo from a String and an int.
     */
    DeviceAddInfo getDeviceAddConfig(String userId,int appPlatformType)throws BusinessException;
    /**
     * Returns ResponseMapInfo, like getResponseMap.
     */
    ResponseMapInfo getOperationResult(String arc,int msgId)throws BusinessException;
    /**
     * Three Strings then three ints.
     */
    boolean setDeviceFrame( String strChlCode, String initialDeviceName, String id, int channel, int strCheck,int len )throws BusinessException;
    /**
     * Four Strings and a List<Integer>.
     */
    boolean setDeviceCameraGroups( String denoisDefence, String strWall, String intent, String extra_data, List<Integer> sxuLevel,int len )throws BusinessException;
    /**
     * Two adjacent booleans, so exchanging them compiles.
     */
    boolean setDeviceBacklight( String sImageType, String snNum, String hddStatus, boolean curTime,boolean bModeBase64,int i )throws BusinessException;
    /**
     * Four Strings and two ints.
     */
    boolean setDeviceFlip(String strModel2,String sViewResPonding,String strModel,String strResponding,int codeRec,int pageSize)throws BusinessException;
    /**
     * Two Strings and an int, returning UniPushConfigInfo.
     */
    UniPushConfigInfo getPushConfig( String strCurrentPlaneModel, String mCurrentModel,int i )throws BusinessException;
    /**
     * Takes List<DeviceNvrInfoBean>, a different element type from DeviceNvrInfoCommon.
     */
    boolean setNvrDevices( String lgDeviceId, String mDeviceModel, String methodNewDeviceKeyName, List<DeviceNvrInfoBean> listNewDeviceKeyValue,int denoisPrePayGoodID )throws BusinessException;
    /**
     * Returns a boxed Boolean. A null result assigned to a boolean throws NullPointerException on
     * unboxing.
     */
    Boolean isDeviceSupported( String dev_model, String subtypeDevice,int len )throws BusinessException;
    /**
     * A String and an int, returning BreakMsgBean.
     */
    BreakMsgBean getBreakMsg( String strClassName,int i )throws BusinessException;
    /**
     * Same shape as queryRecords.
     */
    List<RecordInfo> queryRecordsPaged( RecReqParams recReqParams,int isFatherDevice,int indexStart )throws BusinessException;
    /**
     * Three Strings, a boolean and an int.
     */
    boolean setDeviceTalkback( String mUserUrl, String dev_id, String mUserUrl2, boolean isEncrypt,int msgId )throws BusinessException;
    /**
     * Three Strings and two ints.
     */
    boolean setDeviceMotionGrade( String sCmd, String strChnNum,String strStartTime,int isAddend,int requestType)throws BusinessException;
    /**
     * Four Strings, a boolean and an int.
     */
    boolean setDeviceVideoOutput( String version, String dev_sn, String exUuid, String sbirthday,boolean bUseDefaultIcon,int msgId )throws BusinessException;
    /**
     * A DeviceEntity and an int, returning List<ArcUserBean>.
     */
    List<ArcUserBean> listArcUsers( DeviceEntity arcSceneRequest,int download_flag_all)throws BusinessException;
    /**
     * Four Strings and two ints.
     */
    boolean setDeviceExposure( String strChlCode, String methodNewDeviceKeyName, String strModeWhole, String curTime,int scId,int errNoTimeOut )throws BusinessException;
    /**
     * A DeviceEntity and an int, returning a boolean.
     */
    boolean checkDeviceReady( DeviceEntity currentDevice,int category)throws BusinessException;
    /**
     * Same shape as uploadLocalDevice.
     */
    boolean reportLocalDevice( LocalDeviceToCloudEntity mCloudDevice,int maxErrorCount)throws BusinessException;
    /**
     * Returns ArrayList, while listDoorCardRecords returns List of the same element type.
     */
    ArrayList<DoorAccessCardRecordMessage> queryDoorCardRecords( String mCurrentModel, String method, String code, String mDeviceModel, long curTime,int lMessageType )throws BusinessException;
    /**
     * Takes SceneBeanInfo among Strings and two trailing ints.
     */
    boolean setSceneDevices( String mUUID, String sysToken, String cloudAddDnsStatus, SceneBeanInfo arcSceneRequest, String entityGuid, int recStatus,int overlay )throws BusinessException;
    /**
     * Takes two lists of different element types, AuthorityStatusBean and AreaRoomBean, so
     * swapping them fails to compile.
     */
    boolean setAuthorityRooms( DeviceEntity arcSceneRequest, String id, String strHostListName, String lgDeviceId, List<AuthorityStatusBean> groupName, List<AreaRoomBean> recvPortType,int i )throws BusinessException;
    /**
     * Three Strings and an int.
     */
    boolean setDeviceHost( String method, String initialDeviceName, String fileDeviceName,int len)throws BusinessException;
    /**
     * Three Strings and an int.
     */
    boolean setDeviceBrightness( String xuName, String strPublisherAcctName,String deviceModel,int timeAdjustOffset )throws BusinessException;
    /**
     * Takes the nested Device.RelateType; the final int binds no implementation.
     */
    boolean setRelateDevice(Device.RelateType relateType, String strChlCode, String mLgChlCode, final int connectIp,int connectMode)throws BusinessException;
    /**
     * Returns List<DeviceLogInfo>.
     */
    List<DeviceLogInfo> queryDeviceLogs(int lVersion, String intimate1,int isPhoneMatesJob)throws BusinessException;
    /**
     * Returns an int from a String and an int.
     */
    int countRelatedChannels(String strChannelType,int i)throws BusinessException;
    /**
     * Takes a List<AreaRoomBean> after three Strings.
     */
    boolean setAreaRooms( String recordInterNetInfo, String strUrl,String initialDeviceName, List<AreaRoomBean> recordIpInfo,int device)throws BusinessException;
    /**
     * Five Strings and an int.
     */
    boolean setDeviceSensor( String strValue, String mTagKey, String boxTime,String mStrTagStatus,String tagValue,int num)throws BusinessException;
    /**
     * A List<DeviceEntity> first, four Strings, two ints, returning a String.
     */
    String createDeviceToken(List<DeviceEntity> pstrout,String sysToken,String idCode,String curTime,
            String newContent,int formInfo,int len)throws BusinessException;

    /**
     * Six Strings before the int.
     */
    boolean setDeviceConfigFlag( String mCurrentModel, String dev_id, String mDeviceModel, String dateBegin, String isW,String dateEnd,int mAction )throws BusinessException;

    /**
     * Takes List<ButtonElement> after four Strings.
     */
    boolean setButtonElements( String id, String strChannel, String isNewPlugin, String deviceModel, List<ButtonElement> buttonLevelTimes,int timeout_ms )throws BusinessException;
    /**
     * String and int alternate after the first int.
     */
    boolean setDeviceLimitMode( String sImageType, int local_param, String p2p_param, int timeout,int nRetErrorCode )throws BusinessException;
    /**
     * Returns UploadImageInfo.
     */
    UploadImageInfo uploadImageInfo( String strItem,String mCurrentModel, int i )throws BusinessException;

    /**
     * Returns CurWifiInfo.
     */
    CurWifiInfo getCurrentWifi( String strClassName,int i )throws BusinessException;

    /**
     * Four Strings and an int.
     */
    boolean setDeviceTimeSync( String mCurrentModel, String snNum, String mBright, String strChannel,int channelValue )throws BusinessException;
    /**
     * The request type is eighth of nine parameters, followed by another int, so the two swap
     * silently.
     */
    boolean setDeviceRecordSchedule( String id, String strChannel, String id2, String currentVData, int strLen,boolean dump, String outParameter, int requestType , int isTime)throws BusinessException;

    /**
     * One account object and an int.
     */
    boolean checkAccountVerified( UniAccountUniversalInfo usernameUniActionParameter,int downloadHelperGetAreaCode)throws BusinessException;
    /**
     * Returns SceneBeanInfo from four Strings and two ints.
     */
    SceneBeanInfo createScene( String strValue, String dev_id, String strBFlag, String mDeviceModel,int strPropertyValue,int len )throws BusinessException;
    /**
     * Same shape as queryRecords.
     */
    List<RecordInfo> queryRecordsByPlan(RecReqParams recReqParams,int iCardNumberScene,int i)throws BusinessException;
    /**
     * Same shape as queryAlarmMessages.
     */
    List<UniAlarmMessageInfo> queryAlarmMessagesPaged(String deviceId, String devSn, String file, String intimate1, long startTime, long endTime, int Lines, int nBufferLen)throws BusinessException;
    /**
     * Returns QueryRingNumInfo.
     */
    QueryRingNumInfo getRingCount(String lgUserId,int isChannelEndTimeLocal)throws BusinessException;

    /**
     * Takes List<Long>, so its elements are boxed and may be null by type.
     */
    boolean setGroupUsers(String addMode, String pushnum, List<Long> outParameter,int i)throws BusinessException;
    /**
     * Void yet declaring BusinessException.
     */
    void resetDeviceConfig(String configChannel,String cmgAddress,String codec,int requestCode)throws BusinessException;
    /**
     * Returns UpgradeStatusInfo from a String and an int.
     */
    UpgradeStatusInfo getDeviceUpgradeStatus(String lgDeviceId,int code)throws BusinessException;
    /**
     * Two Strings and an int.
     */
    boolean setDeviceAccount(String id,String configChannel,int nCount)throws BusinessException;
    /**
     * Returns List<DoorBellRefInfo>, the list type bindDoorBells takes.
     */
    List<DoorBellRefInfo> listDoorBellRefs(String mDeviceId,String mDeviceModel,int i)throws BusinessException;
    /**
     * A String, a List<String> and an int.
     */
    boolean setDeviceGroupList(String mPushType,List<String> cmdStr2,int len)throws BusinessException;
    /**
     * Returns AccountCancellationInfo, as cancelAccount does.
     */
    AccountCancellationInfo getCancellationInfo( int i )throws BusinessException;
    /**
     * A String and an int.
     */
    boolean setDeviceFaceOpen( String description,int len )throws BusinessException;

    /**
     * Three Strings and an int, returning List<HelperSearchResultWrap>.
     */
    List<HelperSearchResultWrap> searchHelpers( String mUUID, String mUUID2, String mDeviceModel,int i )throws BusinessException;
    /**
     * Returns SolarWorkMode from the db Device.
     */
    SolarWorkMode getSolarWorkMode( Device currentDevice,int requestType )throws BusinessException;
    /**
     * Three Strings and an int, returning InitSmdResponse.
     */
    InitSmdResponse initSmartDevice( String strChannel, String strSysToken, String configEnable,int requestType )throws BusinessException;
    /**
     * Takes the same parameter list type as queryLatestChannelMessages, but without its String.
     */
    List<UniChannelLatestMessageInfo> queryChannelMessages( List<UniChannelLatestMessageParams> mUniChannelLatestMessageParams,int downloadHelperCheckDeveiceSN )throws BusinessException;
    /**
     * Three Strings and an int.
     */
    boolean setDeviceCrypt( String devSn,String mToken,String deviceModel,int code )throws BusinessException;
    /**
     * Three Strings and an int.
     */
    boolean setDeviceLease( String lgDeviceId, String initialDeviceName,String scenceToken,int len )throws BusinessException;
    /**
     * Three Strings and two ints.
     */
    boolean setDeviceTimer( String deviceId, String dev_model, String deviceType, int iAuthoritySet2,int len )throws BusinessException;
    /**
     * Four Strings and an int.
     */
    boolean setDeviceLoop( String mDeviceId,String mCurrentModel,String mCurrentModelName,String deviceModel,int len)throws BusinessException;
    /**
     * Three Strings, a boolean and an int.
     */
    boolean setDeviceInfrared( String mDeviceId, String mDeviceModel, String mCurrentModel, boolean isSwitch,int len )throws BusinessException;
    /**
     * A boolean first, then a String and an int.
     */
    boolean setDeviceSmartMode(boolean isNotSleep,String dev_model,int functionId)throws BusinessException;
    /**
     * Takes the nested UniAccountUniversalInfo.ThirdAccountType.
     */
    UniLoginInfo loginByThirdAccount(UniAccountUniversalInfo.ThirdAccountType strFileContent,String mType,int requestType )throws BusinessException;
    /**
     * Takes ArcSIMNetWorkBean, the type getSimNetwork returns.
     */
    boolean setSimNetwork( String strItem2, String methodNewDeviceKeyName, String strModeWhole,ArcSIMNetWorkBean arcSIMNetWorkBean,int i )throws BusinessException;
    /**
     * Four Strings, a boolean and an int.
     */
    boolean setDeviceFaceMode( String strModel, String ApplicationCategory, String SelectedData, String deviceVersion,boolean nReturn,int i )throws BusinessException;
    /**
     * Four Strings and an int.
     */
    boolean setDeviceVoice( String mUUID, String commlqq, String initialDeviceNetType,String dateBegin,int currentPlaybackId )throws BusinessException;

    /**
     * Returns a String and takes List<ShareInfo> like createShareLink, but with a different
     * parameter shape.
     */
    String createShareCode( String strCountrySU,String url,String strURL ,String pushType,List<ShareInfo> list,int requestCount )throws BusinessException;
    /**
     * Three Strings, a boolean and an int.
     */
    boolean setDeviceHumidity( String value, String name, String method, boolean strStatus,int requestCount )throws BusinessException;
    /**
     * Three Strings and an int.
     */
    boolean setDeviceFolder( String openId, String openKey, String statusPostion,int messageId)throws BusinessException;

    /**
     * Same boolean[] result and parameter shape as getRecordEventFlags.
     */
    boolean[] getRecordEventStatus(String MAC,String code,int requestType,int a,RecordInfo.RecordEventType strFaceBlock,int i)throws BusinessException;
    /**
     * Takes a double among Strings and a trailing int.
     */
    boolean setDeviceDoorAlarm(String id, String strBugly, String name,double length,int strLen )throws BusinessException;

    /**
     * Returns List<ShowEngineerRankBean>.
     */
    List<ShowEngineerRankBean> listEngineerRanks(String strCMD,int strLen)throws BusinessException;
    /**
     * Three Strings and an int, returning DeviceSensitivityInfo.
     */
    DeviceSensitivityInfo getSensitivityInfo(String strIp,String strUrl,String fileDeviceName,int defencePort)throws BusinessException;
    /**
     * Nine parameters, a boolean among eight Strings and an int.
     */
    boolean setDeviceProfile(String name,String mDeviceModel,String lgDeviceId,String code,boolean isChecked,String intent,String strWallValue,String mStrTagStatus,int num)throws BusinessException;
    /**
     * Same shape and result as queryDeviceList.
     */
    DeviceAndChannelEntityList queryChannelList(String configEnable,int len)throws BusinessException;
    /**
     * Four Strings, a boolean and an int.
     */
    boolean setDeviceLinkage(String strChlType,String mDeviceId,String process_name,String process_status,boolean enable,int strLen)throws BusinessException;
    /**
     * Five Strings and an int.
     */
    boolean setDeviceFallback(String strWall,String dev_id,String mTagKey,String mStrTagStatus,String extra,int len)throws BusinessException;
    /**
     * Takes the nested UploadInfo.UploadType and returns UploadInfo.
     */
    UploadInfo uploadFile(UploadInfo.UploadType getTest,int isChannelEndTimeLocal,int losl)throws BusinessException;
    /**
     * Returns List<Integer> of boxed values.
     */
    List<Integer> listDeviceModes(String strFileName,String fileDeviceName, String boxTime,int iCurrCnt,int len)throws BusinessException;
    /**
     * Returns TelriLorFaultBean.
     */
    TelriLorFaultBean getTelriLorFault(String version,int downloadHelperCheckBind)throws BusinessException;
    /**
     * A String and an int.
     */
    boolean checkDeviceFlag(String arg,int code)throws BusinessException;
    /**
     * The ip and port are both Strings, so exchanging them compiles.
     */
    boolean setDeviceIpPort(DeviceEntity currentDevice,String mCurrentModel,String ip,String port,int len)throws BusinessException;
    /**
     * Returns DeviceAddInfo from five Strings and an int.
     */
    DeviceAddInfo addDeviceWithCode(String snC,String lgModel,String lgHW,String lgdate,String lgDeviceId,int len)throws BusinessException;
    /**
     * Returns List<Long> of boxed values.
     */
    List<Long> listMessageIds( String exUuid,int localPage )throws BusinessException;
    /**
     * Returns List<DoorInfo>.
     */
    List<DoorInfo> listDoors( String mUUID,int cnt )throws BusinessException;
    /**
     * A long then two ints, returning List<UniSystemMessageInfo>.
     */
    List<UniSystemMessageInfo> querySystemMessages( long mPageNum,int mPageSize,int mLanguageType )throws BusinessException;
    /**
     * Takes ArcPartInfo after four Strings.
     */
    boolean setPartAction( String num,String numId ,String snID,String deviceModel,ArcPartInfo arcPartInfo,int nIndex )throws BusinessException;
    /**
     * Takes ArrayList<Boolean> and a long among mixed parameters, returning List<DHDeviceLite>.
     */
    List<DHDeviceLite> listDeviceLites(ArrayList<Boolean> msgCount,long pageNum,int len,String mCurrentModel,String mDeviceToken,int i)throws BusinessException;
    /**
     * Returns SubscribeFullBean.
     */
    SubscribeFullBean getSubscription(String snC,String lgModel,String lgHW,String dataMsg,int len)throws BusinessException;
    /**
     * Ten parameters, an AreaRoomBean among nine Strings and an int.
     */
    boolean setAreaConfig(String version,String videoLocalAbsolutePath,String strCMD,String record_path,String mBright,String initialDeviceName,String strCMD2, AreaRoomBean screenWallRoom,String roomName,int strLen)throws BusinessException;
    /**
     * Returns UpgradeInfo.
     */
    UpgradeInfo getUpgradeInfo(String CacheId,int nLan)throws BusinessException;
    /**
     * A String and an int.
     */
    boolean resetDeviceFactory(String strItem,int nAlarmMode)throws BusinessException;
    /**
     * Returns AccountCancellationInfo from one account object.
     */
    AccountCancellationInfo cancelAccount(UniAccountUniversalInfo ssoArg,int nCount)throws BusinessException;
    /**
     * Three Strings and an int, returning a String.
     */
    String getDeviceQrCode(String type,String id2,String mDeviceId,int infoItem)throws BusinessException;
    /**
     * An int, a List<String> and an int.
     */
    boolean setGroupFlag( int sign, List<String> sbirthday, int mLocalIndex )throws BusinessException;
    /**
     * Same shape as queryRecords.
     */
    List<RecordInfo> queryRecordsByTime(RecReqParams mModel,int CurrentTime,int isScroll)throws BusinessException;
    /**
     * Three Strings and an int.
     */
    boolean setRecordStorage(String mStringNow,String mDeviceId,String strNameStr1,int sequence)throws BusinessException;

    /**
     * Returns UniUserInfo from a single int.
     */
    UniUserInfo getUserInfo( int strCode)throws BusinessException;

    /**
     * Tells the cloud service which client is talking to it: the client id (push token, device
     * id or user id), the client type ("phone"), three optional details callers leave empty, the
     * app version name and a client flag.
     */
    void setClientInfo(String clientId, String clientType, String detail1, String detail2, String detail3, String appVersion, int flag);

    /**
     * Keeps a key/value setting of the cloud service.
     */
    void putValue(String key, String value);

    /**
     * The records list is passed as a reference, so any element an implementation adds to it is
     * visible in the caller's list.
     */
    boolean queryApAlarmRecords(String deviceSn, String apId, List<UniAlarmMessageInfo> records, int requestType) throws BusinessException;

    /**
     * Ends with a String alarmType after the int, so the trailing-int pattern does not hold here.
     */
    boolean queryChannelAlarmRecords(String deviceSn, String channelNum, List<UniAlarmMessageInfo> records, int requestType, String alarmType) throws BusinessException;

    /** How many alarm inputs the device has (device sn, user name, password). */
    int getAlarmInputCount(String deviceSn, String userName, String password, int timeout) throws BusinessException;

    /** The device's motion detection level (device sn, user name, password). */
    int getMotionSensitivity(String deviceSn, String userName, String password, int timeout) throws BusinessException;

    /** Asks the cloud to refresh the device's state (online, mute); answers whether it is muted. */
    boolean refreshDeviceState(com.mm.android.mobilecommon.entity.db.Device device, int timeout) throws BusinessException;

    /** Sets a device's message subscription: the switches, the channel and the events/face databases subscribed. */
    boolean setSubscribeConfig(String userId, String deviceSn, String messageSwitch, String alarmSwitch, String pushSwitch,
                               String deviceMessageSwitch, String channel, java.util.HashMap<String, List<Integer>> eventMap,
                               java.util.HashMap<Integer, List<FaceDBInfo>> faceDBMap, int type, String shareType, int timeout) throws BusinessException;

    /** One on/off ability switch of a device (channel null for the device itself). */
    boolean getAbilitySwitch(String deviceSn, String channel, String ability, int timeout) throws BusinessException;

    /** Turns one ability switch of a device on or off (channel null for the device itself). */
    boolean setAbilitySwitch(String deviceSn, String channel, String ability, boolean on, int timeout) throws BusinessException;
    /** Binds the device to the account's backup record as well. */
    boolean backupBindDevice(String deviceSn, String devicePwd, int timeout) throws BusinessException;

    /**
     * Four Strings before the int, so name and channel id swap silently.
     */
    boolean modifyDeviceName(String deviceSn, String name, String channelId, String deviceType, int timeout) throws BusinessException;

    /** Turns the device's message subscriptions on or off for the user. */
    boolean setDeviceSubscription(String userId, String deviceSn, String alarm, String motion, String offline, String other, String timeZone, HashMap<String, String> deviceParams, HashMap<String, String> channelParams, int channel, String extra, int timeout) throws BusinessException;

    /** Subscribes to the device's error checks; answers the cloud's result text. */
    String subscribeDeviceErrorCheck(String deviceSn, String devUser, String devPassword, String caps, String ability, int timeout) throws BusinessException;

    /** The device's video standard, "PAL" (25 fps) or "NTSC" (30 fps). */
    String getVideoStandard(String deviceSn, int timeout) throws BusinessException;

    /**
     * Takes the standard as a String, the type getVideoStandard returns, so a value read there can
     * be passed back unchanged.
     */
    boolean setVideoStandard(String deviceSn, String standard, int timeout) throws BusinessException;

    /** Sets a device channel's sensitivity of one kind (e.g. "fwSens") to a level. */
    boolean setDeviceSensitivity(String deviceSn, String channel, String type, String gear, String sensitivity, int timeout) throws BusinessException;

    /** A device's volume of one kind ("alarm", "talk"), 1 to 5; setDeviceVolume sets it. */
    int getDeviceVolume(String deviceSn, String type, int timeout) throws BusinessException;

    /** Joins the device to a Wi-Fi network it sees, with the network's password. */
    boolean connectDeviceWifi(String deviceSn, String ssid, String password, int timeout) throws BusinessException;

    /** Puts a solar camera in energy-saving mode ("8"). */
    boolean setEnergySaveWorkMode(com.mm.android.mobilecommon.entity.db.Device device, String mode, int timeout) throws BusinessException;

    /** Puts a solar camera in sleep mode ("6"): when enabled, it sleeps below the battery level (percent). */
    boolean setSleepWorkMode(com.mm.android.mobilecommon.entity.db.Device device, boolean enable, String electricity, int timeout) throws BusinessException;

    /** Wakes a sleeping camera. */
    boolean wakeUpDevice(com.mm.android.mobilecommon.entity.db.Device device, int timeout) throws BusinessException;

    /** Puts ring index (of the device's rings) in use; a speaker also takes the ring's name and its channel. */
    boolean setRingIndex(String deviceSn, int index, String name, String channel, int timeout) throws BusinessException;

    /** A recorder's channel unlinked from its camera (recorder user, password, serial, channel). */
    boolean deleteLinkedChannel(String devUser, String devPassword, String deviceSn, int uniqueChannel, int timeout) throws BusinessException;

    /** A recorder's channel linked to the camera it names, at its address. */
    boolean setLinkedChannel(String devUser, String devPassword, String deviceSn, LinkedChanelBeans channel, int timeout) throws BusinessException;

    /** A device's time zone ("GMT+01:00"); setDeviceTimeZone sets it. */
    String getDeviceTimeZone(String deviceSn, int timeout) throws BusinessException;

    /**
     * Takes PIRAreaInfo, the type getPirArea returns, allowing a read, edit and write round trip.
     */
    boolean setPirArea(String deviceSn, PIRAreaInfo area, int timeout) throws BusinessException;

    /** A device's password for its user (type "device"). */
    boolean updateDevicePassword(String deviceSn, String devUser, String devPassword, String type, int timeout) throws BusinessException;

    /** The device's summer time by date ("yyyy-MM-dd HH:mm:ss") or by week day ("3-5-0 02:00:00"); empty begin and end turn it off. */
    boolean setDateSummerTime(String deviceSn, String areaIndex, String timeZone, String begin, String end, int timeout) throws BusinessException;

    /**
     * Same parameter list as setDateSummerTime, so calling the wrong one of the two compiles.
     */
    boolean setWeekSummerTime(String deviceSn, String areaIndex, String timeZone, String begin, String end, int timeout) throws BusinessException;

    /** Relates the devices (by serial number) to the doorbell, so they ring with it. */
    boolean relateDevices(String doorbellSn, List<String> deviceSns, int timeout) throws BusinessException;

    /** Binds the doorbell to the channel, and sets which ring (channel) it plays. */
    boolean bindChannel(String deviceSn, int channel, int timeout) throws BusinessException;

    /**
     * Same (String, int, int) shape as bindChannel.
     */
    boolean modifyRing(String deviceSn, int channel, int timeout) throws BusinessException;

    /** Tells the cloud which user (by name) the client works for, and the host it reaches. */
    void setUserInfo(String userName, String host);

    /** Has the alarm hub cancel the detector pairing it started; false when none is in progress. */
    boolean cancelPair(String deviceSn, String userName, String password, String localPassword, int timeout) throws BusinessException;

    /** Whether the alarm hub has verified the detector being added (a PIR camera) already. */
    boolean verifyDevice(String deviceSn, int timeout) throws BusinessException;

    /** Deletes one part, by serial number, from the alarm hub. */
    boolean deleteAlarmPart(String deviceSn, String devUser, String devPassword, String alarmPartSn, int timeout) throws BusinessException;

    /** Creates an area with the name on the alarm hub; answers the new area. */
    AreaRoomBean addAreaRoom(String deviceSn, String devUser, String devPassword, String name, int timeout) throws BusinessException;

    /** Deletes the area, by id, from the alarm hub. */
    boolean deleteAreaRoom(String deviceSn, String devUser, String devPassword, int areaId, int timeout) throws BusinessException;

    /** Sets off the alarm hub's emergency alarm in the name of the user. */
    boolean triggerAlarm(String deviceSn, String devUser, String devPassword, String name, int timeout) throws BusinessException;

    /** Turns one fault detection catalog ("powerFault", "RFJamming"...) of the alarm hub on or off. */
    boolean setTelriLorFaultConfig(String deviceSn, String faultCfgCatalog, boolean enable, int timeout) throws BusinessException;

    /** The alarm hub's link warning: the bell on tamper, and also while disarmed. */
    boolean saveLinkWarnConfig(String deviceSn, String devUser, String devPassword, boolean alarmBellEnable, boolean disarmLinkageAlarmBellEnable, int timeout) throws BusinessException;

    /** Deletes one of the hub's scenes. */
    boolean deleteScene(String deviceSn, String devUser, String devPassword, int sceneId, int timeout) throws BusinessException;

    /** Changes the device's video encryption password (old, as the cloud encoded it, and new). */
    boolean modifyVideoEncryptPwd(String deviceSn, String oldPwd, String newPwd, int timeout) throws BusinessException;
}
