/*
 * Stateless static converters that turn response objects from the cloud device service and the
 * open SDK into the app's own entities for alarm hubs, accessories, scenes, cameras, door access,
 * doorbells, messages, Wi-Fi and user accounts. Most methods create a fresh entity, copy fields
 * across one by one, and walk nested lists into lists of app beans; a few private helpers handle
 * sub-lists for the public ones. The three device-list converters share one pipeline: decrypt a
 * per-device play code, parse its JSON login settings, encrypt the device password with the access
 * token from Providers, then append channel entities before the device entity to a shared
 * DeviceAndChannelEntityList. The channel-message converters read channel names from the channel
 * cache provider, and fromUpgradeResponse writes login state into the user provider, so the output
 * of those depends on what those providers hold at call time.
 */
package app.alarm.convert;

import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.dclouddms.alarmgateway.GetWiredNetwork;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetCommunicationList;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetUserInfoAll;
import com.telberen.client.api.dclouduser.account.QueryThirdAccountInfo;
import com.telberen.client.api.deviceuseroperate.nvr.GetCameraAll;
import com.telberen.client.api.deviceuseroperate.user.QueryRingNum;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo;
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import android.text.TextUtils;
import com.telberen.client.api.dclouddms.alarmgateway.GetSIAAlarmCenter;
import com.telberen.client.api.dclouduser.info.GetDeviceInfo;
import com.lechange.opensdk.api.bean.DeviceOpenList;
import com.mm.android.mobilecommon.entity.telrilor.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.device.DHDeviceLite;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.easy4IpApi.Easy4IpComponentApi;
import app.manager.Providers;
import java.util.LinkedList;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeAvailableState;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeDetails;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeList;
import com.telberen.client.api.dclouddms.alarmgatewayview.ScanWifi;
import com.lechange.opensdk.LCOpenSDK_Api;
import com.lechange.opensdk.api.bean.BindDeviceInfo;
import com.lechange.opensdk.api.bean.DeviceOpenDetailList;
import com.lechange.opensdk.api.bean.UnBindDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.AccessoryAlarmItem;
import com.mm.android.mobilecommon.entity.arc.AlarmInfosItem;
import com.mm.android.mobilecommon.entity.arc.AreaInfosItem;
import com.mm.android.mobilecommon.entity.arc.AvailableAccessoryInfoItem;
import com.mm.android.mobilecommon.entity.arc.DestinationInfosItem;
import com.mm.android.mobilecommon.entity.arc.DetectorInfosItem;
import com.mm.android.mobilecommon.entity.arc.OperationItem;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.arc.SceneListBean;
import com.mm.android.mobilecommon.entity.arc.TimeInfoItem;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.deviceadd.Channel;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement;
import com.telberen.client.api.dclouddms.alarmgatewayview.AddCard;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetFaultDetCfg;
import com.telberen.client.api.dclouduser.account.ThirdAccountBindEmailOrPhone;
import com.telberen.client.api.dclouduser.device.GetLightingInfo;
import com.telberen.client.api.dclouduser.info.ShowEngineerRanking;
import com.telberen.client.api.dclouduser.msgmanager.SubscriptionQuery;
import com.telberen.client.api.dclouduser.room.GetVTOList;
import com.telberen.client.api.dclouduser.share.GetDeviceSharedInfo;
import com.telberen.client.api.dclouduser.share.GetShareCompanyInfo;
import com.telberen.client.api.deviceuseroperate.vth.GetVideoMessage;
import com.lechange.opensdk.api.bean.LightWorkModeList;
import com.mm.android.mobilecommon.entity.FillLightLightConfigModel;
import com.mm.android.mobilecommon.entity.GetVideoMessageInfo;
import com.mm.android.mobilecommon.entity.GetVideoMessageInfoWrap;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.RestApiUtil;
import com.mm.android.mobilecommon.entity.SMDRecordResponse;
import com.mm.android.mobilecommon.entity.SubscribeBean;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.telrilor.TelriLorFaultBean;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.utils.TimeUtils;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import com.telberen.client.api.cloud.message.GetDCloudUserLatestMessage;
import com.telberen.client.api.dclouddms.alarmgateway.GetAreaStatus;
import com.telberen.client.api.dclouddms.alarmgateway.GetWifiList;
import com.telberen.client.api.dclouddms.alarmgateway.SetAllAreaAlarmMode;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAccessoryStatus;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAddApInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAllAreaRoomInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetApUpgradeProgress;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetCardInfoAll;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetOneNetworkInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetScenseMode;
import com.telberen.client.api.dclouduser.abnormal.AbnormalDetails;
import com.telberen.client.api.dclouduser.abnormal.AbnormalList;
import com.telberen.client.api.dclouduser.account.ThirdAccountLogin;
import com.telberen.client.api.dclouduser.help.UploadImageForFeedback;
import com.telberen.client.api.dclouduser.info.UploadImage;
import com.telberen.client.api.deviceuseroperate.vth.GetAlarmStatus;
import com.telberen.client.api.deviceuseroperate.vth.GetChannelInfo;
import com.telberen.client.api.deviceuseroperate.webcontroller.GetDoorParams;
import com.telberen.client.api.deviceuseroperate.webcontroller.QueryCardInfo;
import com.lechange.opensdk.api.bean.QueryLocalRecords;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.telrilor.TelriLorAreaStatus;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcGetAccessoryStatus;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.device.AscDoorChannel;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.entity.message.BreakMessageInfo;
import com.mm.android.mobilecommon.entity.message.BreakMsgBean;
import com.mm.android.mobilecommon.entity.message.UniMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniPushCenterMessageInfo;
import com.mm.android.mobilecommon.entity.things.UpgradeStatusInfo;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UploadImageBean;
import android.util.SparseArray;
import com.telberen.client.api.cloud.message.GetDCloudDeviceAlarmMessage;
import com.telberen.client.api.cloud.message.GetDCloudDeviceLatestAlarmMessage;
import com.telberen.client.api.cloud.message.GetDCloudSystemMessageList;
import com.telberen.client.api.dclouddms.alarmgateway.getDeviceLog;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetListInfo;
import com.telberen.client.api.dclouduser.device.GetAlarmOperateLog;
import com.telberen.client.api.dclouduser.device.GetDeviceEventReportConfig;
import com.telberen.client.api.dclouduser.share.GetCompanyInfoById;
import com.telberen.client.api.deviceuseroperate.door.GetDoorCardRec;
import com.telberen.client.api.deviceuseroperate.webcontroller.GetRemoteOpenDoorRec;
import com.lechange.opensdk.api.bean.AlarmMessageList;
import com.lechange.opensdk.api.bean.CurrentDeviceWifi;
import com.lechange.opensdk.api.bean.DeviceAbilityEnableQuery;
import com.lechange.opensdk.api.bean.DeviceVersionList;
import com.lechange.opensdk.api.bean.GetLatestAlarmMessage;
import com.lechange.opensdk.api.bean.lightColorTemperatureList;
import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.UniChannelInfo;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.share.CompanyInfo;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.things.UpgradeInfo;
import com.mm.android.mobilecommon.entity.user.AbilityStatusInfo;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import android.util.SparseBooleanArray;
import com.telberen.client.api.dclouduser.device.GetDeviceResetInfo;
import com.telberen.client.api.dclouduser.device.GetFaceLibrary;
import com.telberen.client.api.dclouduser.devicemanager.GetStreamConfig;
import com.telberen.client.api.deviceuseroperate.appservice.getForceUpgradeInfo;
import com.telberen.client.api.deviceuseroperate.ddns.GetDDNSStatus;
import com.telberen.client.api.deviceuseroperate.door.GetDoorPassword;
import com.telberen.client.api.deviceuseroperate.door.GetDoorStatus;
import com.telberen.client.api.deviceuseroperate.user.QueryDoorBellRef;
import com.lechange.opensdk.api.bean.GetDeviceSensitivity;
import com.lechange.opensdk.api.bean.LightGearList;
import com.lechange.opensdk.api.bean.ListDoorbellMusic;
import com.lechange.opensdk.api.bean.PirSensitivityList;
import com.lechange.opensdk.api.bean.TimeZoneQueryByDay;
import com.lechange.opensdk.api.bean.WifiAround;
import com.mm.android.mobilecommon.entity.DeviceSensitivityInfo;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessStatus;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.stream.ChannelStreamConfig;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.wifi.WifiConfig;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.mm.db.FaceDBCloudInfo;
import com.telberen.client.api.dclouddms.alarmgateway.GetCellular;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetChassisIntrusion;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevAndRoomInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetWifiConnectResult;
import com.telberen.client.api.dclouduser.account.AccountUpGrade;
import com.telberen.client.api.dclouduser.account.GetTokenAndLogin;
import com.telberen.client.api.dclouduser.account.Login;
import com.telberen.client.api.dclouduser.help.GetKeywordQueryNum;
import com.telberen.client.api.dclouduser.info.GetUnbindDeviceInfo;
import com.telberen.client.api.dclouduser.oms.GreyList;
import com.telberen.client.api.deviceuseroperate.upnp.GetUPnPStatus;
import com.lechange.opensdk.LCOpenSDK_Crypter;
import com.lechange.opensdk.api.bean.BellsLinkageList;
import com.lechange.opensdk.api.bean.DoorsLinkageList;
import com.lechange.opensdk.api.bean.LightTimeGet;
import com.lechange.opensdk.api.bean.SearchLightTimeSectionGet;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.TimeSlice;
import com.mm.android.mobilecommon.entity.telrilor.LinkWarnBean;
import com.mm.android.mobilecommon.entity.telrilor.SimInfoBean;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.arc.mode.DetailElement;
import com.mm.android.mobilecommon.entity.arc.mode.DeviceFaultElement;
import com.mm.android.mobilecommon.entity.arc.mode.ZoneAbnormalElement;
import com.mm.android.mobilecommon.entity.doorbell.DoorInfo;
import com.mm.android.mobilecommon.entity.doorbell.RelateChimeInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;

/**
 * Every member is static and no method keeps state between calls; each converter builds new result
 * objects, and only the device-list, bluetooth-card, latest-message and upgrade-login paths read
 * or write Providers state.
 */
public class AlarmDataMapper {
    /**
     * Log tag passed to LogUtil.i where the three device-list converters log the device user name;
     * other log calls in this class use their own literal tags.
     */
    public static final String TAG = "b";

    /**
     * 主机有线网络数据转换
     */
    public static ArcWiredNetWorkBean toWiredNetworkBean(GetWiredNetwork.ResponseData responseData) {
        // Copies the six wired-network fields across one to one; responseData must be non-null,
        // since there is no guard and the first field read would throw.
        ArcWiredNetWorkBean wiredNetWorkBean = new ArcWiredNetWorkBean();
        wiredNetWorkBean.setDhcpEnable(responseData.dhcpEnable);
        wiredNetWorkBean.setIpAddress(responseData.ipAddress);
        wiredNetWorkBean.setSubnetMask(responseData.subnetMask);
        wiredNetWorkBean.setDefaultGateway(responseData.defaultGateway);
        wiredNetWorkBean.setDnsServers(responseData.dnsServers);
        wiredNetWorkBean.setPhysicalAddress(responseData.physicalAddress);
        return wiredNetWorkBean;
    }

    /**
     * Converts by serializing the camera list to JSON with Gsoner and parsing that JSON back as
     * LinkedChanelBeans, so values carry over only where the two classes use matching JSON field
     * names.
     */
    public static List<LinkedChanelBeans> toLinkedChannelBeans(List<GetCameraAll.ResponseData.CameraElement> cameraElementList) {
        String elementList = Gsoner.getInstance().toJson(cameraElementList);
        // The anonymous TypeToken subclass keeps the full List<LinkedChanelBeans> type at runtime,
        // which the parser needs because the generic element type is otherwise erased.
        List<LinkedChanelBeans> list = Gsoner.getInstance().fromJson(elementList, new TypeToken<List<LinkedChanelBeans>>() {
        }.getType());
        return list;
    }

    /**
     * Builds one AlarmPartEntity per accessory result, skipping every entry whose model is
     * ARK30K-W2; a null or empty results list yields an empty list rather than null, and sensor
     * caps are not copied here, unlike toParWithCardInfo.
     */
    public static List<AlarmPartEntity> toAlarmPartEntities(GetSmartDevInfo.ResponseData responseData) {
        List<AlarmPartEntity> alarmPartEntities = new ArrayList<>();
        List<GetSmartDevInfo.ResponseData.ResultsElement> results = responseData.results;
        // Guards against a null or empty results list so the method returns an empty list instead
        // of throwing when the hub reports no accessories.
        if (results != null && results.size() > 0) {
            // The loop reads responseData.results again instead of the local results variable;
            // both refer to the same list, so the size is taken once at the start of the loop.
            for (int i = 0, resultsSize = responseData.results.size(); i < resultsSize; i++) {
                GetSmartDevInfo.ResponseData.ResultsElement item = responseData.results.get(i);
                AlarmPartEntity alarmPartEntity = new AlarmPartEntity();
                // The name is set before the model check, but a skipped entry's entity is never
                // added, so setting it first has no effect on the output.
                alarmPartEntity.setName(item.name);
                // equalsIgnoreCase on the constant means a null model is simply not matched, and
                // spelling differences in case such as ark30k-w2 are still skipped.
                if ("ARK30K-W2".equalsIgnoreCase(item.model)) {
                    continue;
                }
                alarmPartEntity.setModel(item.model);
                alarmPartEntity.setSn(item.sn);
                alarmPartEntity.setShortAddr(item.shortAddr);
                alarmPartEntity.setMac(item.mac);
                alarmPartEntity.setBatteryPercent(item.batteryPercent);
                alarmPartEntity.setLockStatus(item.lockStatus);
                alarmPartEntity.setDoorState(item.doorState);
                alarmPartEntity.setOnline(item.online);
                alarmPartEntity.setIntensity(item.intensity);
                alarmPartEntity.setSensitivity(item.sensitivity);
                alarmPartEntity.setTamper(item.tamper);
                alarmPartEntity.setTemperature(item.temperature);
                alarmPartEntity.setSosEnable(item.sosEnable);
                alarmPartEntity.setDefenceAreaType(item.defenceAreaType);
                alarmPartEntity.setEnableDelay(item.enableDelay);
                alarmPartEntity.setDisableDelay(item.disableDelay);
                alarmPartEntity.setFullDayAlarm(item.fullDayAlarm);
                alarmPartEntity.setVersion(item.version);
                // The boolean viaTrace becomes an int flag: true gives 1 and false gives 0.
                alarmPartEntity.setViaTrace(item.viaTrace ? 1 : 0);
                alarmPartEntity.setRelayEnable(item.relayEnable);
                alarmPartEntity.setType(item.type);
                alarmPartEntity.setSmartDevStatus(item.smartDevStatus);
                alarmPartEntity.setExPowerState(item.exPowerState);
                alarmPartEntity.setExPowerCheck(item.exPowerCheck);
                alarmPartEntity.setSensorType(item.sensorType);
                alarmPartEntity.setInputType(item.inputType);
                alarmPartEntity.setAlarmType(item.alarmType);
                alarmPartEntity.setLedBrightnessLevel(item.ledBrightnessLevel);
                alarmPartEntity.setAntiMispress(item.antiMispress);
                alarmPartEntity.setOperationMode(item.operationMode);
                alarmPartEntity.setLockState(item.lockState);
                alarmPartEntity.setFaultInfoCount(item.faultInfoCount);
                alarmPartEntity.setOutputStatus(item.outputStatus);
                alarmPartEntity.setAlarmState(item.alarmState);
                // A null externalSensor list still produces an empty list on the entity, so
                // readers of getExternalSensorList see an empty list for accessories without
                // external sensors.
                List<GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement> externalSensor = item.externalSensor;
                List<ExternalSensorBean> mExternalSensorList = new ArrayList<>();
                if (externalSensor != null) {
                    for (GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement element : externalSensor) {
                        ExternalSensorBean externalSensorBean = new ExternalSensorBean();
                        externalSensorBean.setExternalSensorEnable(element.externalSensorEnable);
                        externalSensorBean.setExternalSensorInputType(element.externalSensorInputType);
                        externalSensorBean.setExternalSensorStatus(element.externalSensorStatus);
                        externalSensorBean.setExternalSensorType(element.externalSensorType);
                        externalSensorBean.setExternalSensorPeriod(element.externalSensorPeriod);
                        externalSensorBean.setExternalSensorTimes(element.externalSensorTimes);
                        externalSensorBean.setExternalSensorSensitivity(element.externalSensorSensitivity);
                        externalSensorBean.setExternalSensorFullDayAlarm(element.externalSensorFullDayAlarm);
                        externalSensorBean.setExternalSensorSirenLinkage(element.externalSensorSirenLinkage);
                        externalSensorBean.setIndexInfoIndex(element.indexInfoIndex);
                        externalSensorBean.setIndexInfoType(element.indexInfoType);
                        externalSensorBean.setAlarmType(element.alarmType);
                        // Each external sensor element must carry a tamperInfo object; a null one
                        // throws a NullPointerException out of the whole method, since nothing
                        // here catches it.
                        GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement.TamperInfo tamperInfo = element.tamperInfo;
                        // The tamper values are written into the object returned by the bean's
                        // getTamperInfo rather than into a newly created one.
                        externalSensorBean.getTamperInfo().setEnable(tamperInfo.enable);
                        externalSensorBean.getTamperInfo().setType(tamperInfo.type);
                        externalSensorBean.getTamperInfo().setStatus(tamperInfo.status);
                        mExternalSensorList.add(externalSensorBean);
                    }
                }
                // Set for every converted accessory, including those with no external sensors, so
                // the entity always receives a list from this method.
                alarmPartEntity.setExternalSensorList(mExternalSensorList);
                alarmPartEntities.add(alarmPartEntity);
            }
        }
        return alarmPartEntities;
    }

    /**
     * Turns each configured mobile into an ArcPhoneBean whose index is its position in the
     * response; mArcPhones and its mobiles list must be non-null.
     */
    public static ArrayList<ArcPhoneBean> toPhoneBeans(GetCommunicationList.ResponseData mArcPhones) {
        ArrayList<ArcPhoneBean> arcPhoneBeans = new ArrayList<>();
        for (int i = 0; i < mArcPhones.mobiles.size(); i++) {
            ArcPhoneBean bean = new ArcPhoneBean();
            // The index is the list position, so the third mobile in the response gets index 2
            // regardless of any number the number itself carries.
            bean.setIndex(i);
            bean.setPhoneNum(mArcPhones.mobiles.get(i).mobile);
            bean.setSmsEventType(mArcPhones.mobiles.get(i).smsEventType);
            bean.setCallEventType(mArcPhones.mobiles.get(i).callEventType);
            arcPhoneBeans.add(bean);
        }
        return arcPhoneBeans;
    }

    /**
     * Builds the same per-accessory entities as toAlarmPartEntities, with the same ARK30K-W2
     * filter, and additionally stores each accessory's caps as a JSON string and the hub's card
     * amount on the result.
     */
    public static ArcParWithCardInfo toParWithCardInfo(GetSmartDevInfo.ResponseData responseData) {
        ArcParWithCardInfo data = new ArcParWithCardInfo();
        List<AlarmPartEntity> allDevices = new ArrayList<>();
        List<GetSmartDevInfo.ResponseData.ResultsElement> results = responseData.results;
        // With no results the entity list is still set to an empty list, and the card amount is
        // copied anyway, so a hub without accessories still reports its cards.
        if (results != null && results.size() > 0) {
            for (GetSmartDevInfo.ResponseData.ResultsElement item : responseData.results) {
                AlarmPartEntity alarmPartEntity = new AlarmPartEntity();
                alarmPartEntity.setName(item.name);
                if ("ARK30K-W2".equalsIgnoreCase(item.model)) {
                    continue;
                }
                alarmPartEntity.setModel(item.model);
                alarmPartEntity.setSn(item.sn);
                alarmPartEntity.setShortAddr(item.shortAddr);
                alarmPartEntity.setMac(item.mac);
                alarmPartEntity.setBatteryPercent(item.batteryPercent);
                alarmPartEntity.setLockStatus(item.lockStatus);
                alarmPartEntity.setDoorState(item.doorState);
                alarmPartEntity.setOnline(item.online);
                alarmPartEntity.setIntensity(item.intensity);
                alarmPartEntity.setSensitivity(item.sensitivity);
                alarmPartEntity.setTamper(item.tamper);
                alarmPartEntity.setTemperature(item.temperature);
                alarmPartEntity.setSosEnable(item.sosEnable);
                alarmPartEntity.setDefenceAreaType(item.defenceAreaType);
                alarmPartEntity.setEnableDelay(item.enableDelay);
                alarmPartEntity.setDisableDelay(item.disableDelay);
                alarmPartEntity.setFullDayAlarm(item.fullDayAlarm);
                alarmPartEntity.setVersion(item.version);
                alarmPartEntity.setViaTrace(item.viaTrace ? 1 : 0);
                alarmPartEntity.setRelayEnable(item.relayEnable);
                alarmPartEntity.setType(item.type);
                alarmPartEntity.setSmartDevStatus(item.smartDevStatus);
                alarmPartEntity.setExPowerState(item.exPowerState);
                alarmPartEntity.setExPowerCheck(item.exPowerCheck);
                alarmPartEntity.setSensorType(item.sensorType);
                alarmPartEntity.setInputType(item.inputType);
                alarmPartEntity.setAlarmType(item.alarmType);
                alarmPartEntity.setLedBrightnessLevel(item.ledBrightnessLevel);
                alarmPartEntity.setAntiMispress(item.antiMispress);
                alarmPartEntity.setOperationMode(item.operationMode);
                alarmPartEntity.setLockState(item.lockState);
                // accessoryCaps is kept as a JSON string rather than an object; a null caps value
                // is serialized by Gsoner into whatever it produces for null.
                String sensorCaps = Gsoner.getInstance().toJson(item.accessoryCaps);
                alarmPartEntity.setSensorCaps(sensorCaps);
                alarmPartEntity.setFaultInfoCount(item.faultInfoCount);
                alarmPartEntity.setOutputStatus(item.outputStatus);
                alarmPartEntity.setAlarmState(item.alarmState);
                List<GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement> externalSensor = item.externalSensor;
                List<ExternalSensorBean> mExternalSensorList = new ArrayList<>();
                if (externalSensor != null) {
                    for (GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement element : externalSensor) {
                        ExternalSensorBean externalSensorBean = new ExternalSensorBean();
                        externalSensorBean.setExternalSensorEnable(element.externalSensorEnable);
                        externalSensorBean.setExternalSensorInputType(element.externalSensorInputType);
                        externalSensorBean.setExternalSensorStatus(element.externalSensorStatus);
                        externalSensorBean.setExternalSensorType(element.externalSensorType);
                        externalSensorBean.setExternalSensorPeriod(element.externalSensorPeriod);
                        externalSensorBean.setExternalSensorTimes(element.externalSensorTimes);
                        externalSensorBean.setExternalSensorSensitivity(element.externalSensorSensitivity);
                        externalSensorBean.setExternalSensorFullDayAlarm(element.externalSensorFullDayAlarm);
                        externalSensorBean.setExternalSensorSirenLinkage(element.externalSensorSirenLinkage);
                        externalSensorBean.setIndexInfoIndex(element.indexInfoIndex);
                        externalSensorBean.setIndexInfoType(element.indexInfoType);
                        externalSensorBean.setAlarmType(element.alarmType);
                        // As in the sibling converter, a missing tamperInfo on any external sensor
                        // throws out of the method.
                        GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement.TamperInfo tamperInfo = element.tamperInfo;
                        externalSensorBean.getTamperInfo().setEnable(tamperInfo.enable);
                        externalSensorBean.getTamperInfo().setType(tamperInfo.type);
                        externalSensorBean.getTamperInfo().setStatus(tamperInfo.status);
                        mExternalSensorList.add(externalSensorBean);
                    }
                }
                alarmPartEntity.setExternalSensorList(mExternalSensorList);
                allDevices.add(alarmPartEntity);
            }
        }
        // The list is attached after the loop, so its order follows the response order minus the
        // skipped ARK30K-W2 entries.
        data.setAlarmPartEntities(allDevices);
        data.setCardAmount(responseData.cardAmount);
        return data;
    }

    /**
     * response.data must be non-null; existsAccount is always copied, while the third-party bind
     * list is set only when the response carries one, leaving the default otherwise.
     */
    public static QueryThirdAccountInfoResponse toThirdAccountInfoResponse(QueryThirdAccountInfo.Response response) {
        QueryThirdAccountInfoResponse thirdAccountInfoResponse = new QueryThirdAccountInfoResponse();
        thirdAccountInfoResponse.setExistsAccount(response.data.existsAccount);
        List<QueryThirdAccountInfo.ResponseData.ThirdBindInfoElement> infoElements = response.data.thirdBindInfo;
        if (infoElements != null) {
            // A non-null but empty thirdBindInfo still sets an empty list, which differs from the
            // null case where nothing is set.
            ArrayList<QueryThirdAccountInfoResponse.ThirdBindInfoElement> thirdBindInfo = new ArrayList<>();
            for (int i = 0; i < infoElements.size(); i++) {
                QueryThirdAccountInfoResponse.ThirdBindInfoElement thirdBindInfoElement = new QueryThirdAccountInfoResponse.ThirdBindInfoElement();
                thirdBindInfoElement.setThirdId(infoElements.get(i).thirdId);
                thirdBindInfoElement.setThirdType(infoElements.get(i).thirdType);
                thirdBindInfo.add(thirdBindInfoElement);
            }
            thirdAccountInfoResponse.setThirdBindInfo(thirdBindInfo);
        }
        return thirdAccountInfoResponse;
    }

    /**
     * Copies each hub user into an ArcUserBean field by field; a null or empty input gives an
     * empty list.
     */
    public static List<ArcUserBean> toUserBeans(List<GetUserInfoAll.ResponseData.ResultElement> mArcUsers) {
        List<ArcUserBean> arcUserBeans = new ArrayList<>();
        if (mArcUsers != null && mArcUsers.size() > 0) {
            for (GetUserInfoAll.ResponseData.ResultElement result : mArcUsers) {
                ArcUserBean bean = new ArcUserBean();
                bean.setId(result.Id);
                bean.setDuressPassword(result.DuressPassword);
                bean.setReserved(result.Reserved);
                bean.setPassword(result.Password);
                bean.setGroup(result.Group);
                bean.setName(result.Name);
                bean.setCard(result.Card);
                bean.setStatus(result.Status);
                bean.setUserType(result.UserType);
                bean.setAuthorityList(result.AuthorityList);
                bean.setSubSystems(result.SubSystems);
                bean.setUserNumber(result.UserNumber);
                arcUserBeans.add(bean);
            }
        }
        return arcUserBeans;
    }

    /**
     * response.data must be non-null; the ring list is always set, empty when the response has
     * none, and exactly those entries whose index matches the current ring index are marked
     * checked.
     */
    public static QueryRingNumInfo toRingNumInfo(QueryRingNum.Response response) {
        QueryRingNumInfo data = new QueryRingNumInfo();
        data.setRingIndex(response.data.ringIndex);
        data.setRingNumber(response.data.ringNumber);
        List<QueryRingNumInfo.RingNumInfo> listElementList = new ArrayList<>();
        List<QueryRingNum.ResponseData.ListElement> infoList = response.data.list;
        if (infoList != null) {
            for (QueryRingNum.ResponseData.ListElement listElement : infoList) {
                QueryRingNumInfo.RingNumInfo listElementItem = new QueryRingNumInfo.RingNumInfo();
                listElementItem.setIndex(listElement.index);
                listElementItem.setRingMode(listElement.ringMode);
                listElementItem.setName(listElement.name);
                listElementItem.setType(listElement.type);
                listElementItem.setRelateType(listElement.relateType);
                listElementItem.setState(listElement.state);
                // Objects.equals compares getRingIndex with the index rendered as a String, so the
                // entry is checked only when the ring index is an equal String, for example "3"
                // for index 3; a null ring index checks nothing.
                listElementItem.setChecked(Objects.equals(data.getRingIndex(), String.valueOf(listElement.index)));
                listElementList.add(listElementItem);
            }
        }
        data.setList(listElementList);
        return data;
    }

    /**
     * Builds device and channel entities from the device-info response: the bound bluetooth card
     * first, then for each result element a device whose login comes from its decrypted play code
     * and whose channels depend on its access platform. Any exception inside one element is
     * printed and that element is skipped while the loop continues with the next. An empty access
     * token stops the whole conversion early and returns what was built so far.
     */
    public static DeviceAndChannelEntityList toDeviceAndChannelList(GetDeviceInfo.ResponseData data, String category) {
        DeviceAndChannelEntityList deviceAndChannelEntityList = new DeviceAndChannelEntityList();

        // Called before the null check because it handles a null response itself; this places the
        // card device, when there is one, first in the device list, even when the result list is
        // empty.
        addBluetoothCardDevice(data, deviceAndChannelEntityList);

        // A null response or an empty result list returns the list holding at most the card
        // device.
        if (data == null || data.result == null || data.result.size() == 0) {
            return deviceAndChannelEntityList;
        }

        // These locals live outside the loop and are reassigned from each element before use; if
        // parsing fails the element is skipped by the catch, so values from a previous element
        // never reach a new entity.
        String userName = "";
        String devicePassword = "";
        String deviceId = "";
        String devicePort = "";
        int encryptMode = 0;
        String deviceName = "";
        for (GetDeviceInfo.ResponseData.ResultElement element : data.result) {
            // Null entries in the result list are skipped without affecting the others.
            if (element == null) {
                continue;
            }
            try {


                // These are the result's own lists, fetched on every pass and appended to in
                // place, so every added entity goes straight into the returned object.
                LinkedList<DeviceEntity> deviceList = deviceAndChannelEntityList.getDeviceEntities();
                LinkedList<ChannelEntity> channelList = deviceAndChannelEntityList.getChannelEntities();
                DeviceEntity deviceEntity = new DeviceEntity();
                deviceEntity.setBindId(element.bindId);//云绑定ID

                deviceId = element.deviceId;
                deviceName = element.name;

                deviceEntity.setOwnerToken(element.ownerToken);

                LogHelper.d("blue", "deviceId = " + element.deviceId, null);
                // play parameters of the device as a JSON string
                String devicePlayString = decryptPlayToken(element);
                // The decrypted play code must be a JSON object; otherwise JSONException is thrown
                // and the catch below drops this device.
                JSONObject jsonObject = new JSONObject(devicePlayString);
                // getString throws when a key is missing, so all four keys devLoginName,
                // devLoginPassword, streamPort and encryptMode must be present for the device to
                // be kept.
                userName = jsonObject.getString("devLoginName");
                devicePassword = jsonObject.getString("devLoginPassword");
                devicePort = jsonObject.getString("streamPort");
                String encryptMode2 = jsonObject.getString("encryptMode");
                // A non-numeric encryptMode throws NumberFormatException, caught by the general
                // catch, so the device is dropped.
                encryptMode = Integer.parseInt(encryptMode2);
                // An empty or null stream port falls back to 37777 so the entity always carries a
                // port.
                if (StringUtils.isNullOrEmpty(devicePort)) {
                    devicePort = "37777";
                }

                deviceEntity.setShareState(element.shareState);
                deviceEntity.setCaps(Gsoner.getInstance().toJson(element.caps));
                String capacity = element.ability;

                int channelCount = 0;

                List<GetDeviceInfo.ResponseData.ResultElement.ChannelsElement> channels = element.channels;
                if (channels != null) {
                    channelCount = channels.size();
                }

                // Only shareStatus equal to share, ignoring case, marks the device as shared; any
                // other value leaves the flag at its default.
                if ("share".equalsIgnoreCase(element.shareStatus)) {
                    deviceEntity.setIsShared(1);

                }

                // Online comes out true for status online or sleep; sleep also sets deviceStatus
                // to sleep, while every other status clears deviceStatus to an empty string and
                // leaves the device offline.
                String onlineStatus = "false";
                if ("online".equalsIgnoreCase(element.status)) {
                    onlineStatus = "true";
                }
                if ("sleep".equalsIgnoreCase(element.status)) {
                    deviceEntity.setDeviceStatus("sleep");
                    LogUtil.d("v1.99.100", "下拉设备 -> " + element.status);
                    onlineStatus = "true";
                } else {
                    deviceEntity.setDeviceStatus("");
                }

                // Platform codes: P2P gives 0 and also forces online to true, Easy4IP gives 1,
                // PaaS gives 2, and any other or null accessType falls back to 1; matching ignores
                // case, so paas gives 2.
                int dev_platform;
                if ("P2P".equalsIgnoreCase(element.accessType)) {
                    onlineStatus = "true";
                    dev_platform = 0;
                } else if ("Easy4IP".equalsIgnoreCase(element.accessType)) {
                    dev_platform = 1;
                } else {
                    if ("PaaS".equalsIgnoreCase(element.accessType)) {
                        dev_platform = 2;
                    } else {
                        dev_platform = 1;
                    }
                }

                // Missing catalog defaults to IPC; a present one is upper-cased, so nvr becomes
                // NVR before it is used for the type code.
                String catalog = "IPC";
                if (element.catalog != null && !element.catalog.isEmpty()) {
                    catalog = element.catalog.toUpperCase();
                }
                String deviceModel = element.deviceModel;
                deviceEntity.setDeviceModel(deviceModel);
                // The numeric device type comes from CommonHelper using catalog, model, hwId and
                // ability; it later decides whether the placeholder channel is added.
                int deviceType = CommonHelper.getDevTypeCodeBySerial(catalog, deviceModel, element.hwId, element.ability);

                deviceEntity.setSN(deviceId);

                deviceEntity.setDeviceName(deviceName);

                deviceEntity.setUserName(userName);

                // Read from the user provider for each element; when it is null or empty the
                // method returns at once, so this device and every later one are left out while
                // earlier devices stay in the list.
                String sessionToken = Providers.getUserProvider().getAccessToken();
                if (sessionToken == null || sessionToken.length() == 0) {
                    return deviceAndChannelEntityList;
                }
                // The plain device password from the play code is encrypted with the access token,
                // and that token is stored next to it so the password can be decoded with the same
                // token later.
                String pwd = Easy4IpComponentApi.instance().AesEncrypt256(sessionToken, devicePassword);

                deviceEntity.setDecodeAes256Token(sessionToken);

                LogUtil.i("check token DeviceTaskList");
                deviceEntity.setPassWord(pwd);
                LogUtil.i(TAG, "device userName: " + userName);
                deviceEntity.setChannelCount(channelCount);
                // A non-empty channelNum must be numeric; a parse failure is caught by the general
                // catch and drops the whole device.
                if (!TextUtils.isEmpty(element.channelNum)){
                    deviceEntity.setChannelAllCount(Integer.parseInt(element.channelNum));
                }
                deviceEntity.setEncryptMode(encryptMode);
                deviceEntity.setCapacity(capacity);
                deviceEntity.setPort(devicePort);
                // Alarm subscription, playback type and preview type get the same fixed values for
                // every device built here.
                deviceEntity.setAlarmSunscription("true");
                deviceEntity.setPlaybackType(2);
                deviceEntity.setPreviewType(3);
                List<String> channelNames = new LinkedList<String>();
                // A device with no channels still reports one channel and one name, D 1 where D is
                // the OEM default channel name; with three channels the names are D 1, D 2 and D
                // 3.
                if (channelCount == 0) {
                    deviceEntity.setChannelCount(1);
                    channelNames.add(OEMMoudle.instance().getDefaultChnName() + " " + 1);
                } else {
                    for (int i = 0; i < channelCount; i++) {
                        channelNames.add(OEMMoudle.instance().getDefaultChnName() + " " + (i + 1));
                    }
                }
                deviceEntity.setAbility(element.ability);
                deviceEntity.setTrackFollowStatus(element.trackFollowStatus);

                // Only a tlsEnable string equal to true, ignoring case, gives 1; null or anything
                // else gives 0.
                deviceEntity.setTlsEnable("true".equalsIgnoreCase(element.tlsEnable) ? 1 : 0);

                deviceEntity.setChannelNames(channelNames);
                deviceEntity.setIsOnline(onlineStatus);

                deviceEntity.setDevPlatform(dev_platform);

                deviceEntity.setDeviceType(deviceType);
                // Platforms 0 and 1 get synthesized channels numbered 0 to channelCount minus one
                // with a fixed ability string; a device with no channels gets no channel entities
                // here even though its channel count was set to 1.
                if (dev_platform < 2) {
                    for (int i = 0; i < channelCount; i++) {
                        ChannelEntity channelEntity = new ChannelEntity();
                        channelEntity.setDeviceSN(deviceId);
                        channelEntity.setNum(i);
                        // %02d pads the one-based number to two digits, so channel index 0 is
                        // named D 01 and index 11 is named D 12.
                        channelEntity.setName(String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), i + 1));
                        channelEntity.setAbility("PTZ,AudioTalk");
                        // Every synthesized channel copies the share functions of the first listed
                        // channel, not of the channel at the same position.
                        if (element.channels != null && element.channels.size() > 0) {
                            channelEntity.setShareFunctions(element.channels.get(0).shareFunctions);
                        }
                        channelList.add(channelEntity);
                    }
                } else {
                    // PaaS devices get one channel entity per listed channel, numbered by the
                    // channel's own channelId instead of its position.
                    if (channels != null) {
                        for (int i = 0; i < channels.size(); i++) {

                            GetDeviceInfo.ResponseData.ResultElement.ChannelsElement channelsIndex = channels.get(i);

                            // channelId is trimmed and parsed; a non-numeric id throws, is caught
                            // by the general catch and drops the whole device, but channels
                            // already added for it stay in the list.
                            int channelId = Integer.valueOf(channelsIndex.channelId.trim());

                            ChannelEntity channelEntity = new ChannelEntity();
                            channelEntity.setDeviceSN(deviceId);
                            channelEntity.setNum(channelId);
                            String name = "";
                            // Searches for the first channel with the same id; with unique ids
                            // this is the channel itself, and with duplicate ids every duplicate
                            // takes the first one's name.
                            for (int j = 0; j < channels.size(); j++) {
                                GetDeviceInfo.ResponseData.ResultElement.ChannelsElement channelsForName = channels.get(j);
                                if (channelId == Integer.valueOf(channelsForName.channelId.trim())) {
                                    name = channelsForName.channelName;
                                    break;
                                }
                            }
                            // An empty name falls back to the default name plus the two-digit id
                            // plus one, so channel id 4 becomes D 05.
                            if ("".equals(name)) {
                                name = String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), channelId + 1);
                            }
                            channelEntity.setName(name);
                            String channelOnlineStatus = channelsIndex.status;
                            // Channel status codes: online 0, offline 1, upgrading 2, sleep 3, and
                            // any other or null status is treated as offline with 1.
                            if ("online".equalsIgnoreCase(channelOnlineStatus)) {
                                channelEntity.setOnlineStatus(0);
                            } else if ("offline".equalsIgnoreCase(channelsIndex.status)) {
                                channelEntity.setOnlineStatus(1);
                            } else if ("upgrading".equalsIgnoreCase(channelsIndex.status)) {
                                channelEntity.setOnlineStatus(2);
                            } else if ("sleep".equalsIgnoreCase(channelsIndex.status)) {
                                channelEntity.setOnlineStatus(3);
                            } else {
                                channelEntity.setOnlineStatus(1);
                            }
                            channelEntity.setShareFunctions(channelsIndex.shareFunctions);
                            channelEntity.setAbility(channelsIndex.ability);
                            channelEntity.setTrackFollowStatus(channelsIndex.trackFollowStatus);
                            channelList.add(channelEntity);
                        }
                    }

                    // A PaaS device whose channel list is present but empty, and whose type code
                    // is 12, gets one placeholder channel numbered 0.
                    if (channels != null && channels.size() == 0 && deviceType == 12) {
                        ChannelEntity channelEntity = new ChannelEntity();
                        channelEntity.setDeviceSN(deviceId);
                        channelEntity.setNum(0);
                        channelEntity.setName("Channel 0");
                        channelList.add(channelEntity);
                    }
                }

                // deviceStatus must be non-null; if it is null the exception is caught and the
                // device is dropped, yet its channel entities were already appended above.
                deviceEntity.setDeposit(element.deviceStatus.deposit);
                deviceEntity.setReceiveShare(element.deviceStatus.receiveShare);
                deviceEntity.setSendShareList(element.deviceStatus.sendShare);
                // The share flag is inverted: shareEnable true stores 0 and false stores 1.
                deviceEntity.setShareEnable(element.shareEnable ? 0 : 1);

                // A bad rtspPort is caught right here, so the device is still added, only without
                // an RTSP port.
                if(StringUtils.notNullNorEmpty(element.rtspPort)){
                    try {
                        int rtspPort = Integer.parseInt(element.rtspPort);
                        deviceEntity.setRtspPort(rtspPort);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                // The device entity is appended only after every step above succeeded, and always
                // after its own channels.
                deviceList.add(deviceEntity);

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return deviceAndChannelEntityList;
    }

    /**
     * Converts each alarm-center entry into an ArcSIAProtocolBean; responseData.results must be
     * non-null, and a null enable is read as false.
     */
    public static List<ArcSIAProtocolBean> toArcSIAProtocolBeans(GetSIAAlarmCenter.ResponseData responseData) {
        List<ArcSIAProtocolBean> arcSIAProtocolBeanList = new ArrayList<>();
        for (GetSIAAlarmCenter.ResponseData.ResultsElement resultsElement : responseData.results) {
            ArcSIAProtocolBean arcSIAProtocolBean =new ArcSIAProtocolBean();
            // The Boolean enable may be null in the response; it is mapped to false so the bean
            // never receives a null.
            arcSIAProtocolBean.setEnable(resultsElement.enable==null?false:resultsElement.enable);
            arcSIAProtocolBean.setIp(resultsElement.ip);
            arcSIAProtocolBean.setPort(resultsElement.port);
            arcSIAProtocolBean.setKey(resultsElement.key);
            arcSIAProtocolBean.setHeart(resultsElement.heart);
            arcSIAProtocolBean.setEncryption(resultsElement.encryption);
            arcSIAProtocolBean.setAccount(resultsElement.account);
            arcSIAProtocolBean.setReportEvents(resultsElement.reportEvents);
            arcSIAProtocolBean.setConnectType(resultsElement.connectType);
            arcSIAProtocolBean.setRetransmissionDeadline(resultsElement.retransmissionDeadline);
            arcSIAProtocolBean.setEventVerification(resultsElement.eventVerification);
            arcSIAProtocolBean.setPeriodicTestEnable(resultsElement.periodicTestEnable);
            arcSIAProtocolBean.setPeriodicTestPeriod(resultsElement.periodicTestPeriod);
            arcSIAProtocolBean.setProtocolType(resultsElement.protocolType);
            arcSIAProtocolBeanList.add(arcSIAProtocolBean);

        }
        return arcSIAProtocolBeanList;

    }

    /**
     * Builds a lite device per listed device with its channel ids and AP ids joined by commas; a
     * null response or empty device list gives an empty list, and each device's channels and
     * aplist must be non-null.
     */
    public static List<DHDeviceLite> toDHDeviceLites(DeviceOpenList.ResponseData responseData) {
        List<DHDeviceLite> dhDeviceLiteList = new ArrayList<>();
        if (responseData == null || responseData.deviceList == null || responseData.deviceList.size() == 0) {
            return dhDeviceLiteList;
        }
        for (DeviceOpenList.ResponseData.DeviceListElement device : responseData.deviceList) {
            DHDeviceLite dhDeviceLite = new DHDeviceLite();
            dhDeviceLite.setBindId(device.bindId);
            dhDeviceLite.setDeviceId(device.deviceId);
            StringBuilder cameraIdStringBuilder = new StringBuilder();
            int index = 0;
            // Joins ids with a comma after all but the last, so channels 0, 1 and 2 give the
            // string 0,1,2 and one channel gives just its id.
            for (DeviceOpenList.ResponseData.DeviceListElement.ChannelsElement channel : device.channels) {
                cameraIdStringBuilder.append(String.valueOf(channel.channelId));
                if (++index < device.channels.size()) {
                    cameraIdStringBuilder.append(",");
                }
            }
            dhDeviceLite.setChannelIds(cameraIdStringBuilder.toString());

            // The counter is reset so the AP loop uses the same last-element test as the channel
            // loop.
            index = 0;
            StringBuilder apIdStringBuilder = new StringBuilder();
            for (DeviceOpenList.ResponseData.DeviceListElement.AplistElement apListItem : device.aplist) {
                apIdStringBuilder.append(apListItem.apId);
                if (++index < device.aplist.size()) {
                    apIdStringBuilder.append(",");
                }
            }
            dhDeviceLite.setApIds(apIdStringBuilder.toString());

            dhDeviceLiteList.add(dhDeviceLite);
        }
        return dhDeviceLiteList;
    }

    // Static converters that turn alarm, scene and device responses into app entities.
    public static List<ScanWifiInfoElement> toScanWifiInfoList(List<ScanWifi.ResponseData.ScanWifiInfoElement> from) {
        // Copies the scanned Wi-Fi list by writing it to JSON and reading it back as the app's
        // ScanWifiInfoElement list, so only fields with matching JSON names carry over.
        String json = Gsoner.getInstance().toJson(from);
        List<ScanWifiInfoElement> to = Gsoner.getInstance().fromJson(json, new TypeToken<List<ScanWifiInfoElement>>() {}.getType());
        return to;
    }

    /**
     * Builds add-device info from a bind response plus an optional raw device-info JSON string; a
     * null response returns an empty info object, and caps and tlsEnable come only from the JSON
     * string.
     */
    public static DeviceAddInfo toBindDeviceAddInfo(BindDeviceInfo.ResponseData response, String deviceInfo){
        DeviceAddInfo deviceAddInfo = new DeviceAddInfo();
        if(response == null){
            return deviceAddInfo;
        }
        String ability = "";
        if(!TextUtils.isEmpty(response.ability)) {
            // The regex removes every square bracket, so an ability of [A,B] becomes A,B; a null
            // or empty ability stays an empty string.
            ability = response.ability.replaceAll("[\\[\\]]","");//去除特殊符号
        }
        deviceAddInfo.setAbility(ability);
        List<BindDeviceInfo.ResponseData.ChannelsElement> channels = response.channels;
        // Channels are set only when the list has entries, so an empty channel list leaves the
        // info's channels at their default.
        if(channels!=null && channels.size()>0) {
            ArrayList<Channel> channelsNew = new ArrayList<>();
            for (int i = 0; i < response.channels.size(); i++) {
                Channel channel = new Channel();
                channel.ability = response.channels.get(i).channelAbility;
                channel.channelId = response.channels.get(i).channelId;
                channel.channelName = response.channels.get(i).channelName;
                channel.channelOnline = response.channels.get(i).channelOnline;
                channelsNew.add(channel);
            }
            deviceAddInfo.channels = channelsNew;
        }

        // caps and tlsEnable are read from result.data of the device info JSON
        if(!TextUtils.isEmpty(deviceInfo)){
            try {
                // The string must parse as a JSON object containing result and result.data
                // objects; optJSONObject returns null for a missing key, and the next call on that
                // null would throw a NullPointerException, which the JSONException catch does not
                // handle.
                JSONObject json = new JSONObject(deviceInfo);
                JSONObject result = json.optJSONObject("result");
                JSONObject data = result.optJSONObject("data");
                JSONObject caps = data.optJSONObject("caps");
                if(caps != null){
                    // caps is parsed into DeviceCaps and serialized again, so the stored JSON
                    // holds the fields that DeviceCaps reads rather than the raw caps object.
                    DeviceCaps mCaps = Gsoner.getInstance().fromJson(caps.toString(),DeviceCaps.class);
                    deviceAddInfo.setCaps(Gsoner.getInstance().toJson(mCaps));
                }

                // Checked with has so a missing tlsEnable leaves the field untouched instead of
                // throwing.
                if (data.has("tlsEnable")) {
                    deviceAddInfo.setTlsEnable(data.getString("tlsEnable"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.d("hsv", "e == "  + e.getMessage());
            }
        }

        deviceAddInfo.setChannelNum(response.channelNum);
        // status is stored as its String.valueOf text.
        deviceAddInfo.setStatus(String.valueOf(response.status));
        return deviceAddInfo;
    }

    /**
     * Maps each scene in the list to a SceneListBean; a null data gives an empty list, while a
     * non-null data must carry a non-null sceneList.
     */
    public static List<SceneListBean> toSceneListBeans(GetSceneModeList.Response response){
        List<SceneListBean> sceneList = new ArrayList<>();

        if(response.data != null){
            for(int i = 0; i < response.data.sceneList.size(); i++){
                SceneListBean sceneListBean = new SceneListBean();
                sceneListBean.setName(response.data.sceneList.get(i).name);
                sceneListBean.setSceneId(response.data.sceneList.get(i).id);
                sceneListBean.setType(response.data.sceneList.get(i).type);
                sceneListBean.setEnable(response.data.sceneList.get(i).enable);
                sceneList.add(sceneListBean);
            }
        }

        return sceneList;
    }

    /**
     * response must be non-null; brackets are stripped from ability, and channelNum falls back to
     * 0 when it is empty or not a number.
     */
    public static DeviceAddInfo toUnbindDeviceAddInfo(UnBindDeviceInfo.ResponseData response){
        DeviceAddInfo deviceAddInfo = new DeviceAddInfo();
        deviceAddInfo.setDeviceExist(response.deviceExist);
        deviceAddInfo.setBindStatus(response.bindStatus);
        deviceAddInfo.setAccessType(response.accessType);
        deviceAddInfo.setStatus(response.status);
        deviceAddInfo.setDeviceModel(response.deviceModel);
        deviceAddInfo.setModelName(response.modelName);
        deviceAddInfo.setCatalog(response.catalog);
        String ability ="";
        if(!TextUtils.isEmpty(response.ability)) {
            ability = response.ability.replaceAll("[\\[\\]]","");//去除特殊符号
        }
        deviceAddInfo.setAbility(ability);
        deviceAddInfo.setType(response.type);
        int channelNum = 0 ;
        // A numeric channelNum such as 4 becomes 4, while a value like abc throws, is caught and
        // leaves 0.
        if(!TextUtils.isEmpty(response.channelNum)) {
            try {
                channelNum = Integer.parseInt(response.channelNum);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        deviceAddInfo.setChannelNum(channelNum);
        deviceAddInfo.setPort(response.port);
        deviceAddInfo.setRtspPort(response.rtspPort);
        deviceAddInfo.setHwid(response.hwId);
        return deviceAddInfo;
    }

    /**
     * Fills a scene from its details response; null data returns an empty bean, and the whole body
     * sits in one try, so the first null nested list stops the copy and the partly filled bean is
     * returned.
     */
    public static SceneBeanInfo toSceneBeanInfo(GetSceneModeDetails.Response response){
        SceneBeanInfo sceneBeanInfo = new SceneBeanInfo();
        if(response.data == null){
            return sceneBeanInfo;
        }
        try{
            sceneBeanInfo.setSceneId(response.data.sceneId);
            sceneBeanInfo.setName(response.data.sceneName);
            sceneBeanInfo.setType(response.data.type);
            sceneBeanInfo.setEnable(response.data.enable);
            // Operations are appended to the list the bean already holds; if timeInfo turns out to
            // be null, the operations stay while everything after them is skipped.
            for(int i = 0; i < response.data.operationList.size(); i++){
                OperationItem operationItem = new OperationItem();
                operationItem.setAction(response.data.operationList.get(i).action);
                operationItem.setTrigger(response.data.operationList.get(i).trigger);
                sceneBeanInfo.getOperationList().add(operationItem);
            }
            TimeInfoItem timeInfoItem = new TimeInfoItem();
            timeInfoItem.setTime(response.data.timeInfo.time);
            // Repeat days are copied value by value into the time item's own list before the item
            // is attached.
            for(int i = 0; i < response.data.timeInfo.repeatDay.size(); i++){
                timeInfoItem.getRepeatDay().add(response.data.timeInfo.repeatDay.get(i));
            }
            sceneBeanInfo.setTimeInfo(timeInfoItem);
            for(int i = 0; i < response.data.destinationInfos.size(); i++){
                DestinationInfosItem destinationInfosItem = new DestinationInfosItem();
                destinationInfosItem.setRoomName(response.data.destinationInfos.get(i).roomName);

                // Each destination room carries its list of available accessories, copied into the
                // room item before the room is added.
                for(int j = 0; j < response.data.destinationInfos.get(i).availableAccessoryInfo.size(); j++){
                    AvailableAccessoryInfoItem item = new AvailableAccessoryInfoItem();
                    item.setAccessoryChannel(response.data.destinationInfos.get(i).availableAccessoryInfo.get(j).accessoryChannel);
                    item.setAccessoryName(response.data.destinationInfos.get(i).availableAccessoryInfo.get(j).accessoryName);
                    item.setAvailable(response.data.destinationInfos.get(i).availableAccessoryInfo.get(j).available);
                    item.setModel(response.data.destinationInfos.get(i).availableAccessoryInfo.get(j).model);
                    destinationInfosItem.getAvailableAccessoryInfo().add(item);
                }
                sceneBeanInfo.getDestinationInfos().add(destinationInfosItem);
            }

            // Area entries carry room name, index and availability; they go into the bean's own
            // area list.
            for(int i = 0; i < response.data.areaInfos.size(); i++){
                AreaInfosItem areaInfosItem = new AreaInfosItem();
                areaInfosItem.setRoomName(response.data.areaInfos.get(i).roomName);
                areaInfosItem.setIndex(response.data.areaInfos.get(i).index);
                areaInfosItem.setAvailable(response.data.areaInfos.get(i).available);
                sceneBeanInfo.getAreaInfos().add(areaInfosItem);
            }

            for(int i = 0; i < response.data.detectorInfos.size(); i++){
                DetectorInfosItem detectorInfosItem = new DetectorInfosItem();
                detectorInfosItem.setRoomName(response.data.detectorInfos.get(i).roomName);

                for(int j = 0; j < response.data.detectorInfos.get(i).accessoryAlarm.size(); j++){
                    AccessoryAlarmItem item = new AccessoryAlarmItem();
                    item.setAccessoryName(response.data.detectorInfos.get(i).accessoryAlarm.get(j).accessoryName);
                    item.setAccessoryChannel(response.data.detectorInfos.get(i).accessoryAlarm.get(j).accessoryChannel);
                    item.setModel(response.data.detectorInfos.get(i).accessoryAlarm.get(j).model);

                    // Third level of nesting: each accessory alarm lists its alarm types with
                    // availability, copied before the accessory is added to its room.
                    for(int k = 0; k < response.data.detectorInfos.get(i).accessoryAlarm.get(j).alarmInfos.size(); k++){
                        AlarmInfosItem alarmInfosItem = new AlarmInfosItem();
                        alarmInfosItem.setAlarmType(response.data.detectorInfos.get(i).accessoryAlarm.get(j).alarmInfos.get(k).alarmType);
                        alarmInfosItem.setAvailable(response.data.detectorInfos.get(i).accessoryAlarm.get(j).alarmInfos.get(k).available);
                        item.getAlarmInfos().add(alarmInfosItem);
                    }
                    detectorInfosItem.getAccessoryAlarm().add(item);
                }
                sceneBeanInfo.getDetectorInfos().add(detectorInfosItem);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return sceneBeanInfo;
    }

    /**
     * Builds device and channel entities from an open-SDK detail list. Unlike
     * toDeviceAndChannelList, a JSON parse failure here keeps the device with empty credentials,
     * and the play code is decrypted with the passed aes256Token while the password is encrypted
     * with the access token from the user provider.
     */
    public static DeviceAndChannelEntityList toDeviceAndChannelEntityList(DeviceOpenDetailList.ResponseData from, String aes256Token) {
        DeviceAndChannelEntityList deviceAndChannelEntityList = new DeviceAndChannelEntityList();
        // A null response or an empty device list returns an empty result.
        if(from == null || from.deviceList == null || from.deviceList.size()==0){
            return deviceAndChannelEntityList;
        }
        for(DeviceOpenDetailList.ResponseData.DeviceListElement iter : from.deviceList){
            LinkedList<DeviceEntity> deviceEntities = deviceAndChannelEntityList.getDeviceEntities();
            LinkedList<ChannelEntity> channelEntities = deviceAndChannelEntityList.getChannelEntities();
            DeviceEntity hostDevice = new DeviceEntity();
            String mDevId = iter.deviceId;
            String mDevName = iter.name;
            String mUserName = "";
            String devicePassword = "";
            String devPort  = "";
            LogHelper.d("blue", "deviceId = " + iter.deviceId, null);
            // The play code is decrypted through the open SDK from the device id and play token,
            // keyed by the aes256Token argument.
            String playStr = LCOpenSDK_Api.decryptPlayCode(aes256Token, iter.deviceId, iter.playToken, 5000);

	        LogHelper.d("blue", "playStr decoded", null);
            int encryptMode = 0;
            // Only JSONException is caught: a missing key keeps the device with the values parsed
            // so far and empty strings for the rest, while a non-numeric encryptMode throws
            // NumberFormatException out of the method.
            try {
                JSONObject temp = new JSONObject(playStr);
                mUserName = temp.getString("devLoginName");
                devicePassword = temp.getString("devLoginPassword");
                devPort = temp.getString("streamPort");
                encryptMode = Integer.parseInt(temp.getString("encryptMode"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A null or empty stream port, including the case where parsing failed, falls back to
            // 37777.
            if(devPort == null || "".equals(devPort)){
                devPort = "37777";
            }
            // Same inversion as the other device converters: shareEnable true stores 0.
            hostDevice.setShareEnable(iter.shareEnable?0:1);
            String ability= iter.ability;
            int channelCount = iter.channels !=null?iter.channels.size():0;
            if("share".equalsIgnoreCase(iter.shareStatus)){
                hostDevice.setIsShared(1);
            }

            // online is true only for status online, ignoring case; P2P access below forces it to
            // true.
            String is_online =  "online".equalsIgnoreCase(iter.status)?"true":"false";
            // Starts at 1 so that any accessType other than P2P or PaaS, including null, ends up
            // as platform 1.
            int devPlatform = 1;
            if("P2P".equalsIgnoreCase(iter.accessType)){
                devPlatform = 0;
                is_online = "true";
            }else if ("Easy4IP".equalsIgnoreCase(iter.accessType)){
                devPlatform = 1;
            }else if("PaaS".equalsIgnoreCase(iter.accessType)){
            	devPlatform = 2;
            }
                String type = "IPC";
	            // Missing catalog defaults to IPC; a present one is upper-cased before the type
	            // code lookup.
	            if(iter.catalog != null && !iter.catalog.isEmpty()){
		        type = iter.catalog.toUpperCase();
		    }

               int mDevType = CommonHelper.getDevTypeCodeBySerial(type,iter.deviceModel,iter.hwId,iter.ability);

            hostDevice.setSN(mDevId);
            hostDevice.setDeviceName(mDevName);
			hostDevice.setUserName(mUserName);

            //aes
            String aes256 =  Providers.getUserProvider().getAccessToken();
            // An empty access token returns at once, leaving out this device and all later ones,
            // while earlier devices stay.
            if(aes256 == null || aes256.length() == 0){
                return deviceAndChannelEntityList;
            }
            // The plain password is replaced by its encrypted form before it is stored on the
            // entity.
            devicePassword = Easy4IpComponentApi.instance().AesEncrypt256(aes256,devicePassword);
            hostDevice.setDecodeAes256Token(aes256);
            LogUtil.i("check token " + "DeviceTaskList");
            hostDevice.setPassWord(devicePassword);
            LogUtil.i(TAG,"device userName: " + mUserName);
            hostDevice.setChannelCount(channelCount);
            hostDevice.setEncryptMode(encryptMode);
            hostDevice.setCapacity(ability);
            hostDevice.setPort(devPort);
            hostDevice.setAlarmSunscription("true");
            hostDevice.setPlaybackType(2);
            hostDevice.setPreviewType(3);

            List<String> channelName = new LinkedList<String>();
            // Zero channels still give a channel count of 1 and a single name D 1; otherwise the
            // names run D 1 to D n.
            if (channelCount == 0){
                hostDevice.setChannelCount(1);
                channelName.add(OEMMoudle.instance().getDefaultChnName()+ " " + ((int) 0 + 1));
            } else {

                for (int i = 0; i < channelCount; i++) {
                    channelName.add(OEMMoudle.instance().getDefaultChnName()+ " " + (i + 1));
                }
            }
			hostDevice.setAbility(iter.ability);
            hostDevice.setChannelNames(channelName);
            hostDevice.setIsOnline(is_online);

            hostDevice.setDevPlatform(devPlatform);
            hostDevice.setDeviceType(mDevType);


            // PaaS devices build channels from the listed channels using their own ids; platforms
            // 0 and 1 get synthesized channels numbered from 0.
            if(devPlatform >= 2 ) {
                List<DeviceOpenDetailList.ResponseData.DeviceListElement.ChannelsElement> channelList = iter.channels;
                if (channelList != null) {
                for (int i = 0; i < channelList.size(); i++){
                    DeviceOpenDetailList.ResponseData.DeviceListElement.ChannelsElement channelsElement = channelList.get(i);
                    // A non-numeric channelId throws out of the method, because this loop has no
                    // catch.
                    int dvrChannelIndex = Integer.valueOf(channelsElement.channelId.trim());
                    ChannelEntity channelEntity = new ChannelEntity();
                    channelEntity.setDeviceSN(mDevId);
                    channelEntity.setNum(dvrChannelIndex);
                    String channelName2 = "";

                    // Finds the first channel with the same id and takes its name; duplicate ids
                    // therefore all share the first name.
                    for(int j = 0; j < channelList.size(); j++) {
                        DeviceOpenDetailList.ResponseData.DeviceListElement.ChannelsElement obj = channelList.get(j);
                        if(dvrChannelIndex == Integer.valueOf(obj.channelId.trim())) {
                            channelName2 = obj.channelName;
                            break;
                        }
                    }
                    // An empty name falls back to D plus the two-digit id plus one, so id 0
                    // becomes D 01.
                    if("".equals(channelName2)){
                        channelName2 = String.format(Locale.US, "%s %02d", new Object[]{OEMMoudle.instance().getDefaultChnName(),(dvrChannelIndex+1)});
                    }

                    channelEntity.setName(channelName2);
                    // Same status codes as elsewhere: online 0, offline 1, upgrading 2, sleep 3,
                    // otherwise 1.
                    if("online".equalsIgnoreCase(channelsElement.status)){
                        channelEntity.setOnlineStatus(0);
                    }else if("offline".equalsIgnoreCase(channelsElement.status)){
                        channelEntity.setOnlineStatus(1);
                    }else if("upgrading".equalsIgnoreCase(channelsElement.status)){
                        channelEntity.setOnlineStatus(2);
                    }else if("sleep".equalsIgnoreCase(channelsElement.status)){
                        channelEntity.setOnlineStatus(3);
                    }else{
                        channelEntity.setOnlineStatus(1);
                    }
                    channelEntity.setShareFunctions(channelsElement.shareFunctions);
                    channelEntity.setAbility(channelsElement.ability);
                    channelEntities.add(channelEntity);
                }
                }
            }else{
                // Synthesized channels get a fixed ability string and copy the share functions of
                // the first listed channel, if any.
                for(int j = 0 ;j< channelCount; j++){
                    ChannelEntity channelEntity = new ChannelEntity();
                    channelEntity.setDeviceSN(mDevId);
                    channelEntity.setNum(j);
                    channelEntity.setName(String.format(Locale.US, "%s %02d", new Object[]{OEMMoudle.instance().getDefaultChnName(),(j+1)}));
                    channelEntity.setAbility("PTZ,AudioTalk");
                    List<DeviceOpenDetailList.ResponseData.DeviceListElement.ChannelsElement> channelsElementList = iter.channels;
                    if(channelsElementList != null && channelsElementList.size()>0){
                        channelEntity.setShareFunctions(channelsElementList.get(0).shareFunctions);
                    }

                    channelEntities.add(channelEntity);
                }
            }
            // The device is appended after its channels, matching the order used by the other
            // device converters.
            deviceEntities.add(hostDevice);
        }
        return deviceAndChannelEntityList;
    }

    /**
     * Fills only the destination, area and detector parts of a scene from an availability
     * response; everything sits inside one try, so a null response, null data or any null list
     * stops the copy and the partly filled bean is returned.
     */
    public static SceneBeanInfo toAvailableSceneBeanInfo(GetSceneModeAvailableState.Response response){
        SceneBeanInfo sceneBeanInfo = new SceneBeanInfo();
        try {
            // Each destination room is filled with its available accessories before it is added to
            // the bean.
            for(int i = 0; i < response.data.destinationInfos.size(); i++){
                DestinationInfosItem destinationInfosItem = new DestinationInfosItem();
                destinationInfosItem.setRoomName(response.data.destinationInfos.get(i).roomName);

                for(int j = 0; j < response.data.destinationInfos.get(i).availableAccessoryInfo.size(); j++){
                    AvailableAccessoryInfoItem item = new AvailableAccessoryInfoItem();
                    item.setModel(response.data.destinationInfos.get(i).availableAccessoryInfo.get(j).model);
                    item.setAvailable(response.data.destinationInfos.get(i).availableAccessoryInfo.get(j).available);
                    item.setAccessoryName(response.data.destinationInfos.get(i).availableAccessoryInfo.get(j).accessoryName);
                    item.setAccessoryChannel(response.data.destinationInfos.get(i).availableAccessoryInfo.get(j).accessoryChannel);
                    destinationInfosItem.getAvailableAccessoryInfo().add(item);
                }
                sceneBeanInfo.getDestinationInfos().add(destinationInfosItem);
            }

            for(int i = 0; i < response.data.areaInfos.size(); i++){
                AreaInfosItem areaInfosItem = new AreaInfosItem();
                areaInfosItem.setAvailable(response.data.areaInfos.get(i).available);
                areaInfosItem.setIndex(response.data.areaInfos.get(i).index);
                areaInfosItem.setRoomName(response.data.areaInfos.get(i).roomName);
                sceneBeanInfo.getAreaInfos().add(areaInfosItem);
            }

            // Detector rooms nest accessory alarms, which nest alarm types with availability; each
            // level is filled before being attached to its parent.
            for(int i = 0; i < response.data.detectorInfos.size(); i++){
                DetectorInfosItem detectorInfosItem = new DetectorInfosItem();
                detectorInfosItem.setRoomName(response.data.detectorInfos.get(i).roomName);

                for(int j = 0; j < response.data.detectorInfos.get(i).accessoryAlarm.size(); j++){
                    AccessoryAlarmItem item = new AccessoryAlarmItem();
                    item.setModel(response.data.detectorInfos.get(i).accessoryAlarm.get(j).model);
                    item.setAccessoryChannel(response.data.detectorInfos.get(i).accessoryAlarm.get(j).accessoryChannel);
                    item.setAccessoryName(response.data.detectorInfos.get(i).accessoryAlarm.get(j).accessoryName);

                    for(int k = 0; k < response.data.detectorInfos.get(i).accessoryAlarm.get(j).alarmInfos.size(); k++){
                        AlarmInfosItem alarmInfosItem = new AlarmInfosItem();
                        alarmInfosItem.setAlarmType(response.data.detectorInfos.get(i).accessoryAlarm.get(j).alarmInfos.get(k).alarmType);
                        alarmInfosItem.setAvailable(response.data.detectorInfos.get(i).accessoryAlarm.get(j).alarmInfos.get(k).available);
                        item.getAlarmInfos().add(alarmInfosItem);
                    }
                    detectorInfosItem.getAccessoryAlarm().add(item);
                }
                sceneBeanInfo.getDetectorInfos().add(detectorInfosItem);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return sceneBeanInfo;
    }

    /**
     * Builds device and channel entities from a door-station room list, decrypting each device's
     * play code with that device's own ownerToken; a null response or empty result gives an empty
     * result.
     */
    public static DeviceAndChannelEntityList toDeviceChannelList(GetVTOList.ResponseData response) {
        DeviceAndChannelEntityList entityList = new DeviceAndChannelEntityList();
        if (response != null && response.result != null && response.result.size() != 0) {
            for (GetVTOList.ResponseData.ResultElement result : response.result) {
                LinkedList<DeviceEntity> deviceEntities = entityList.getDeviceEntities();
                LinkedList<ChannelEntity> channelEntities = entityList.getChannelEntities();
                DeviceEntity deviceEntity = new DeviceEntity();
                deviceEntity.setOwnerToken(result.ownerToken);
                String deviceSn = result.deviceId;
                String deviceName = result.name;
                LogHelper.d("blue", "deviceId = " + result.deviceId, null);
                // The owner token of the result element is passed as the decryption key, unlike
                // the open-SDK list, which uses a token passed in by the caller.
                String playInfo = LCOpenSDK_Api.decryptPlayCode(result.ownerToken, result.deviceId, result.playToken, 5000);
                LogHelper.d("blue", "playStr decoded", null);
                String devUsername = "";
                String devPassword = "";
                String streamPort = "";

                int encryptMode = 0;

                // The decrypted play code carries the device login and stream settings as JSON
                try {
                    JSONObject jsonObject = new JSONObject(playInfo);
                    devUsername = jsonObject.getString("devLoginName");
                    devPassword = jsonObject.getString("devLoginPassword");
                    streamPort = jsonObject.getString("streamPort");
                    encryptMode = Integer.parseInt(jsonObject.getString("encryptMode"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A null or empty stream port falls back to 37777.
                if (streamPort == null || "".equals(streamPort)) {
                    streamPort = "37777";
                }

                String capacity = result.ability;
                int channelCount = 0;
                if (result.channels != null) {
                    channelCount = result.channels.size();
                }
                if ("share".equalsIgnoreCase(result.shareStatus)) {
                    deviceEntity.setIsShared(1);
                }

                String isOnline = "false";
                if ("online".equalsIgnoreCase(result.status)) {
                    isOnline = "true";
                }
                // P2P gives 0 and forces online; the second test is true for every accessType that
                // is not PaaS, so Easy4IP, null or anything else gives 1, and only PaaS, ignoring
                // case, reaches 2.
                int devPlatform;
                if ("P2P".equalsIgnoreCase(result.accessType)) {
                    devPlatform = 0;
                    isOnline = "true";
                } else if ("Easy4IP".equalsIgnoreCase(result.accessType) || !"PaaS".equalsIgnoreCase(result.accessType)) {
                    devPlatform = 1;
                } else {
                    devPlatform = 2;
                }

                String devType = "IPC";
                String devTypeStr = result.catalog;
                if (devTypeStr != null && !devTypeStr.isEmpty()) {
                    devType = result.catalog.toUpperCase();
                }
                // Unlike the other device converters, hwId and ability are passed as null for the
                // type code lookup.
                int iDevType = CommonHelper.getDevTypeCodeBySerial(devType, result.deviceModel, null, null);
                deviceEntity.setSN(deviceSn);
                deviceEntity.setDeviceName(deviceName);
                deviceEntity.setUserName(devUsername);
                String aes256Token = Providers.getUserProvider().getAccessToken();
                // An empty access token returns at once with the devices built so far; this device
                // and later ones are left out.
                if(null == aes256Token || aes256Token.length() == 0) {
                    return entityList;
                }

                devPassword = Easy4IpComponentApi.instance().AesEncrypt256(aes256Token,devPassword);
                deviceEntity.setDecodeAes256Token(aes256Token);
                LogUtil.i("check token DeviceTaskList");
                deviceEntity.setPassWord(devPassword);
                LogUtil.i(TAG, "device userName: " + devUsername);
                deviceEntity.setChannelCount(channelCount);
                deviceEntity.setEncryptMode(encryptMode);
                deviceEntity.setCapacity(capacity);
                deviceEntity.setPort(streamPort);
                deviceEntity.setAlarmSunscription("true");
                deviceEntity.setPlaybackType(2);
                deviceEntity.setPreviewType(3);
                LinkedList<String> channelNames = new LinkedList<String>();
                int index;
                // Zero channels still give a channel count of 1 and one name, D 1.
                if (channelCount == 0) {
                    deviceEntity.setChannelCount(1);
                    channelNames.add(OEMMoudle.instance().getDefaultChnName() + " 1");
                } else {
                    for (index = 0; index < channelCount; ++index) {
                        channelNames.add(OEMMoudle.instance().getDefaultChnName() + " " + (index + 1));
                    }
                }

                deviceEntity.setAbility(result.ability);
                deviceEntity.setChannelNames(channelNames);
                deviceEntity.setIsOnline(isOnline);
                deviceEntity.setDevPlatform(devPlatform);
                deviceEntity.setDeviceType(iDevType);

                String channelName;
                // Only PaaS devices with a channel list build channels from that list; in every
                // other case the synthesized loop runs, which adds nothing when the list is null
                // because channelCount is then 0.
                if (devPlatform >= 2 && result.channels != null) {
                    for (index = 0; index < result.channels.size(); ++index) {
                        GetVTOList.ResponseData.ResultElement.ChannelsElement channel = result.channels.get(index);
                        // A non-numeric channelId throws out of the method, since this part has no
                        // catch.
                        int channelNum = Integer.valueOf(channel.channelId.trim());
                        int ix = 0;
                        channelName = "";

                        // Walks the list from the start and takes the name of the first channel
                        // with the same id, the same lookup the for loops use in the other
                        // converters.
                        while (true) {
                            if (ix >= result.channels.size()) {
                                break;
                            }

                            GetVTOList.ResponseData.ResultElement.ChannelsElement channelZero = result.channels.get(ix);
                            int chl_id = Integer.valueOf(channelZero.channelId.trim());
                            if (channelNum == chl_id) {
                                channelName = channelZero.channelName;
                                break;
                            }

                            ++ix;
                        }
                        // An empty name falls back to D plus the two-digit id plus one, so id 2
                        // becomes D 03.
                        if ("".equals(channelName)) {
                            channelName = String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), channelNum + 1);
                        }
                        ChannelEntity channelEntity = new ChannelEntity();
                        channelEntity.setDeviceSN(deviceSn);
                        channelEntity.setNum(channelNum);
                        channelEntity.setName(channelName);
                        if ("online".equalsIgnoreCase(channel.status)) {
                            channelEntity.setOnlineStatus(0);
                        } else if ("offline".equalsIgnoreCase(channel.status)) {
                            channelEntity.setOnlineStatus(1);
                        } else if ("upgrading".equalsIgnoreCase(channel.status)) {
                            channelEntity.setOnlineStatus(2);
                        } else if ("sleep".equalsIgnoreCase(channel.status)) {
                            channelEntity.setOnlineStatus(3);
                        } else {
                            channelEntity.setOnlineStatus(1);
                        }

                        channelEntity.setShareFunctions(channel.shareFunctions);
                        channelEntity.setAbility(channel.ability);
                        channelEntities.add(channelEntity);
                    }
                } else {
                    // Synthesized channels are numbered 0 to channelCount minus one and share the
                    // share functions of the first listed channel.
                    for (index = 0; index < channelCount; ++index) {
                        ChannelEntity channelEntity = new ChannelEntity();
                        channelEntity.setDeviceSN(deviceSn);
                        channelEntity.setNum(index);
                        channelName = String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), index + 1);
                        channelEntity.setName(channelName);
                        channelEntity.setAbility("PTZ,AudioTalk");
                        if (result.channels != null && result.channels.size() > 0) {
                            GetVTOList.ResponseData.ResultElement.ChannelsElement channel = result.channels.get(0);
                            channelEntity.setShareFunctions(channel.shareFunctions);
                        }

                        channelEntities.add(channelEntity);
                    }
                }

                deviceEntities.add(deviceEntity);
            }

            // Both branches return the same object; it stays empty when the response had no
            // results.
            return entityList;
        } else {
            return entityList;
        }
    }


    /**
     * Builds an index-to-mode map; the TreeMap keeps keys in ascending order, so values with
     * indexes 2, 0 and 1 come out as 0, 1, 2, and a repeated index keeps the mode of its last
     * occurrence.
     */
    public static ResponseMapInfo toResponseMap(LightWorkModeList.ResponseData responseData) {
        ResponseMapInfo responseMapInfo = new ResponseMapInfo();
        // The current index goes through Integer.valueOf, which throws NumberFormatException if it
        // is given non-numeric text.
        responseMapInfo.setIndex(Integer.valueOf(responseData.index));
        TreeMap<Integer, String> responseMap = new TreeMap<>();
        for (int i = 0; i < responseData.values.size(); i++) {
            responseMap.put(Integer.valueOf(responseData.values.get(i).index), responseData.values.get(i).mode);
        }
        responseMapInfo.setResponseMap(responseMap);
        return responseMapInfo;
    }

    /**
     * A null info yields a model with all fields at their defaults.
     */
    public static FillLightLightConfigModel toFillLightConfig(GetLightingInfo.ResponseData info) {
        FillLightLightConfigModel fillLightLightConfigModel = new FillLightLightConfigModel();
        if (info != null) {
            fillLightLightConfigModel.setCurrentSelectMode(info.currentSelectMode);
            fillLightLightConfigModel.setCurrentSelectOperation(info.currentSelectOperation);
            fillLightLightConfigModel.setAIMixLightModeList(info.AIMixLightModeList);
            fillLightLightConfigModel.setInfraredLightModeList(info.InfraredLightModeList);
            fillLightLightConfigModel.setWhiteLightModeList(info.WhiteLightModeList);
        }
        return fillLightLightConfigModel;
    }

    /**
     * Builds share details plus one ShareFriendInfo per share entry; the two counts fall back to 0
     * if reading or setting them throws, but the rest of the method reads data and shareInfoList
     * without guards, so both must be non-null.
     */
    public static DeviceShareInfo toDeviceShareInfo(GetDeviceSharedInfo.ResponseData data) {
        DeviceShareInfo deviceShareInfo = new DeviceShareInfo();
        try {
            deviceShareInfo.setAllowShareCount(data.allowShareCount);
        } catch (Exception e) {
            e.printStackTrace();
            deviceShareInfo.setAllowShareCount(0);
        }
        try {
            deviceShareInfo.setLeftShareCount(data.leftShareCount);
        } catch (Exception e2) {
            e2.printStackTrace();
            deviceShareInfo.setLeftShareCount(0);
        }
        // The share count is stored as its String.valueOf text, so 5 becomes "5".
        deviceShareInfo.setShareCount(String.valueOf(data.shareCount));
        ArrayList<ShareFriendInfo> arrayList = new ArrayList<>();
        for (GetDeviceSharedInfo.ResponseData.ShareInfoListElement shareInfo : data.shareInfoList) {
            ShareFriendInfo shareFriendInfo = new ShareFriendInfo();
            shareFriendInfo.setUserId(shareInfo.userId);
            shareFriendInfo.setAccount(shareInfo.account);
            shareFriendInfo.setAccountStatus(shareInfo.accountStatus);
            // shareTime is stored as text; RestApiUtil converts the functions string into the
            // friend's function value.
            shareFriendInfo.setShareTime(String.valueOf(shareInfo.shareTime));
            shareFriendInfo.setFunction(RestApiUtil.StringToFunction(shareInfo.functions));
            shareFriendInfo.setShareType(shareInfo.shareType);
            shareFriendInfo.setCompanyName(shareInfo.companyName);
            shareFriendInfo.setCompanyId(shareInfo.companyId);
            shareFriendInfo.setDepositStatus(shareInfo.status);
            shareFriendInfo.setDepositEndDate(shareInfo.date);
            shareFriendInfo.setRefuseReason(shareInfo.reason);
            shareFriendInfo.setPicPath(shareInfo.picPath);
            shareFriendInfo.setDepositStartDate(shareInfo.beginDate);
            shareFriendInfo.setCompanyEmail(shareInfo.companyEmail);
            shareFriendInfo.setCompanyAddress(shareInfo.companyAddress);
            shareFriendInfo.setArcEndTime(shareInfo.arcEndTime);
            shareFriendInfo.setArcAuth(shareInfo.arcAuth);
            shareFriendInfo.setDepositPeriod(shareInfo.depositPeriod);
            shareFriendInfo.setConfigureTime(shareInfo.configureTime);
            arrayList.add(shareFriendInfo);
        }
        deviceShareInfo.setShareFriendInfolist(arrayList);
        return deviceShareInfo;
    }

    /**
     * Sets found whenever params is present, and sets the video message list only when there is at
     * least one entry; otherwise the wrap keeps its defaults.
     */
    public static GetVideoMessageInfoWrap toVideoMessageWrap(GetVideoMessage.ResponseData data) {
        GetVideoMessageInfoWrap wrap = new GetVideoMessageInfoWrap();
        if (data != null && data.params != null) {
            wrap.setFound(data.params.found);
            if (data.params.infos != null && data.params.infos.size() > 0) {
                ArrayList<GetVideoMessageInfo> videoMessageInfos = new ArrayList<>();
                for (GetVideoMessage.ResponseData.Params.InfosElement videoMessage : data.params.infos) {
                    GetVideoMessageInfo videoMessageInfo = new GetVideoMessageInfo();
                    videoMessageInfo.setType(videoMessage.Type);
                    videoMessageInfo.setFilePath(videoMessage.FilePath);
                    videoMessageInfo.setEndTime(videoMessage.EndTime);
                    videoMessageInfo.setDisk(videoMessage.Disk);
                    videoMessageInfo.setStartTime(videoMessage.StartTime);
                    videoMessageInfo.setCluster(videoMessage.Cluster);
                    videoMessageInfo.setReadFlag(videoMessage.ReadFlag);
                    videoMessageInfo.setLength(videoMessage.Length);
                    videoMessageInfo.setThumbnail(videoMessage.Thumbnail);
                    videoMessageInfo.setDevice(videoMessage.Device);
                    videoMessageInfos.add(videoMessageInfo);
                }
                wrap.setVideoMessageInfos(videoMessageInfos);
            }
        }
        return wrap;
    }

    /**
     * result and its data list must be non-null; each entry becomes a rank bean with id, company
     * name, picture path and co-branding flag.
     */
    public static List<ShowEngineerRankBean> toEngineerRankList(ShowEngineerRanking.ResponseData result) {
        List<ShowEngineerRankBean> list = new ArrayList<>();
        for (ShowEngineerRanking.ResponseData.DataElement data : result.data) {
            ShowEngineerRankBean bean = new ShowEngineerRankBean();
            bean.setId(data.id);
            bean.setCompanyName(data.companyName);
            bean.setPicPath(data.picPath);
            bean.setCoBranding(data.coBranding);
            list.add(bean);
        }
        return list;
    }

    /**
     * Null data or an empty company list gives an empty list; every converted company is marked
     * with openDetail true.
     */
    public static List<MaintainServiceInfo> toMaintainServiceList(GetShareCompanyInfo.ResponseData data) {
        List<MaintainServiceInfo> list = new ArrayList<>();
        if (data != null && data.companyInfos != null && data.companyInfos.size() > 0) {
            for (GetShareCompanyInfo.ResponseData.CompanyInfosElement companyInfo : data.companyInfos) {
                MaintainServiceInfo info = new MaintainServiceInfo();
                info.setCompanyAddress(companyInfo.companyAddress);
                info.setCompanyEmail(companyInfo.companyEmail);
                info.setCompanyId(companyInfo.companyId);
                info.setCompanyLogo(companyInfo.companyLogo);
                info.setCompanyName(companyInfo.companyName);
                info.setCompanyTelephone(companyInfo.companyTelephone);
                info.setOpenDetail(true);
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Parses a JSON array of records into device-local RecordInfo objects for the device and
     * channel in params; null or empty parse results give an empty list.
     */
    public static List<RecordInfo> toRecordInfoList(String jsonStr, RecReqParams params) {
        List<RecordInfo> recordInfos = new ArrayList<>();
        SMDRecordResponse[] recordItems = Gsoner.getInstance().fromJson(jsonStr, SMDRecordResponse[].class);
        if (recordItems != null && recordItems.length > 0) {
            for (int i = 0; i < recordItems.length; i++) {
                RecordInfo record = new RecordInfo();
                record.setDeviceSnCode(params.getDeviceSn());
                // The channel number is turned into text by string concatenation, so channel 3
                // becomes "3".
                record.setChannelIndex("" + params.getChannelNum());
                record.setType(RecordInfo.RecordType.DeviceLocal);
                // Start and end are parsed with the pattern yyyy-MM-dd HH:mm:ss through TimeUtils.
                long startTime = TimeUtils.changeTimeStrToStamp(recordItems[i].getStartTime(), "yyyy-MM-dd HH:mm:ss");
                long endTime = TimeUtils.changeTimeStrToStamp(recordItems[i].getEndTime(), "yyyy-MM-dd HH:mm:ss");
                // When the end stamp is before the start, 6000 is added to it: a start of 100000
                // with an end of 99000 gives an end of 105000.
                if (endTime < startTime) {
                    endTime += 6000L;
                }
                record.setStartTime(startTime);
                record.setEndTime(endTime);
                record.setFileName(recordItems[i].getFilePath());
                record.setSize(recordItems[i].getLength());
                RecordInfo.RecordEventType type = RecordInfo.RecordEventType.SaasDeviceAll;
                // Playback type 5 marks human records, 4 vehicle records, and any other value
                // keeps SaasDeviceAll.
                if (params.getPlaybackType() == 5) {
                    type = RecordInfo.RecordEventType.SmdTypeHuman;
                } else if (params.getPlaybackType() == 4) {
                    type = RecordInfo.RecordEventType.SmdTypeVehicle;
                }
                record.setEventType(type);
                record.setDevPlatform(params.getPlatform());
                recordInfos.add(record);
            }
        }
        return recordInfos;
    }


    /**
     * Returns null, not an empty bean, when result is null.
     */
    public static ArcCardBean toArcCardBean(AddCard.ResponseData result) {
        ArcCardBean cardBean = null;
        if(result != null){
            cardBean = new ArcCardBean();
            cardBean.result = result.res;
            cardBean.cardId = result.cardId;
        }
        return cardBean;
    }

    /**
     * Builds the full subscription: each event gets its numeric alarm id, the list of its channel
     * numbers, and a map from channel number to that channel's face groups. events, each cids list
     * and each groups list must be non-null.
     */
    public static SubscribeFullBean toSubscribeFullBean(SubscriptionQuery.ResponseData responseData) {
        SubscribeFullBean subFullBean = new SubscribeFullBean();
        subFullBean.setFirstInvoke(responseData.firstInvoke);
        subFullBean.setDeviceMessageSwitch(responseData.deviceMessageSwitch);
        subFullBean.setMessageSwitch(responseData.messageSwitch);
        subFullBean.setOpenApiMsgSwitch(responseData.openApiMsgSwitch);
        subFullBean.setChannelMessageSwitch(responseData.channelMessageSwitch);
        List<SubscribeBean> subscribeBeanList = new ArrayList<>();
        for (SubscriptionQuery.ResponseData.EventsElement item : responseData.events) {
            SubscribeBean subscribeBean = new SubscribeBean();
            // Event names are mapped through eventTypeToCode, so an unknown name gives -1 and a
            // null name throws.
            subscribeBean.setAlarmId(eventTypeToCode(item.type));
            Map<Integer, List<FaceDBInfo>> faceDBs = new HashMap<>();
            List<Integer> listNums = new ArrayList<>();
            for (SubscriptionQuery.ResponseData.EventsElement.CidsElement cidsElement : item.cids) {
                // cid goes through Integer.valueOf, so a non-numeric value throws out of the
                // method.
                listNums.add(Integer.valueOf(cidsElement.cid));
                List<FaceDBInfo> faceDBInfos = new ArrayList<>();
                for (int i = 0; i < cidsElement.groups.size(); i++) {
                    String groupId = cidsElement.groups.get(i);
                    List<String> groupNames = cidsElement.groupNames;
                    // Group names are paired with group ids by position; when groupNames is null
                    // or empty every name is an empty string, otherwise it must be at least as
                    // long as groups.
                    String groupName = groupNames != null && groupNames.size() > 0 ? cidsElement.groupNames.get(i) : "";
                    FaceDBInfo faceDBInfo = new FaceDBInfo();
                    faceDBInfo.setChannelNum(String.valueOf(cidsElement.cid));
                    faceDBInfo.setGroupId(groupId);
                    faceDBInfo.setGroupName(groupName);
                    faceDBInfos.add(faceDBInfo);
                }
                // A repeated cid replaces the earlier map entry, while the nums list keeps both
                // occurrences.
                faceDBs.put(Integer.valueOf(cidsElement.cid), faceDBInfos);
            }
            subscribeBean.setNums(listNums);
            subscribeBean.setFaceDBs(faceDBs);
            subscribeBeanList.add(subscribeBean);
        }
        subFullBean.setEvents(subscribeBeanList);
        return subFullBean;
    }

    /**
     * Returns null for a null response; otherwise response.data must be non-null and its six flags
     * are passed to the constructor in this order.
     */
    public static TelriLorFaultBean toTelriLorFaultBean(GetFaultDetCfg.Response response){
        TelriLorFaultBean result = null;
        if(response != null){
            result = new TelriLorFaultBean(response.data.powerFaultEnable,response.data.chassisIntrusionEnable,
                    response.data.p2pOfflineEnable,response.data.wifiFaultEnable,response.data.mobileNetFaultEnable,
                    response.data.rfJamming);
        }
        return result;
    }
    /**
     * response.data must be non-null; the login-info fields are copied only when loginInfo is
     * present, otherwise they keep their defaults.
     */
    public static UniUserInfo toUniUserInfo(ThirdAccountBindEmailOrPhone.Response response) {
        UniUserInfo uniUserInfo = new UniUserInfo();
        uniUserInfo.setUsername(response.data.username);
        uniUserInfo.setUserId(response.data.userId);
        uniUserInfo.setOpenUserId(response.data.openUserId);
        uniUserInfo.setOpenUserToken(response.data.openUserToken);
        ThirdAccountBindEmailOrPhone.ResponseData.LoginInfo loginInfo = response.data.loginInfo;
        if (loginInfo != null) {
            uniUserInfo.setNickName(loginInfo.nickname);
            uniUserInfo.setCountry(loginInfo.country);
            uniUserInfo.setEntryUrl(loginInfo.entryUrl);
            uniUserInfo.setConfig(loginInfo.config);
            uniUserInfo.setEntryUrlV2(loginInfo.entryUrlV2);
            uniUserInfo.setAvatarUrl(loginInfo.avatarUrl);
            uniUserInfo.setCountryName(loginInfo.countryName);
            uniUserInfo.setHasPwd(loginInfo.hasPwd);
            uniUserInfo.setAvatarMD5(loginInfo.avatarMD5);
            uniUserInfo.setAreaCode(loginInfo.areaCode);
        }
        return uniUserInfo;
    }

    /**
     * @Comments: 云服务协议返回值实体的转换
     */
    private static int eventTypeToCode(String s){
        // videoMotion / crossRegionDetection / crossLineDetection / transfer_SceneChange /
        // transfer_FaceDetection / transfer_TrafficJunction / transfer_VideoUnFocus /
        // transfer_NetMonitorAbort / transfer_TakenAwayDetection / transfer_LeftDetection /
        // transfer_ObjectRemovalDetection_Bag / transfer_ObjectRemovalDetection_NonMotor /
        // transfer_ObjectPlacementDetection_Bag / transfer_ObjectPlacementDetection_NonMotor /
        // transfer_WanderDetection / transfer_MoveDetection / transfer_AnatomyTempDetect /
        // transfer_AlarmIPC / transfer_CrowdDetection / transfer_CrowdDetection_Density /
        // transfer_CrowdDetection_Limit / transfer_AlarmNet / transfer_SCADADevAlarm /
        // videoBlind / transfer_StorageFailure / transfer_StorageNotExist /
        // transfer_StorageLowSpace / smdHuman / smdVehicle / alarmLocal / hoveringAlarm /
        // fireAlarm / smokingDetect / phoneCallDetect / alarmPIR / audioMutation /
        // storageAbnormal / storageOverload / transfer_VideoLoss
        int ret = -1;
        // Switching on a null string throws NullPointerException, so callers must pass a non-null
        // type; matching is case-sensitive, and any name not listed returns -1, for example
        // smdHuman gives 17 and SmdHuman gives -1.
        switch (s){
            case "videoMotion":
                ret = 0;
                break;
            case "crossRegionDetection":
                ret = 2;
                break;
            case "crossLineDetection":
                ret = 3;
                break;
            case "transfer_SceneChange":
                ret = 4;
                break;
            case "transfer_FaceDetection":
                ret = 6;
                break;
            case "transfer_TrafficJunction":
                ret = 10;
                break;
            case "transfer_VideoUnFocus":
                ret = 9;
                break;
            case "transfer_NetMonitorAbort":
                ret = 11;
                break;
            case "transfer_TakenAwayDetection":
                ret = 13;
                break;
            case "transfer_LeftDetection":
                ret = 12;
                break;
            case "transfer_ObjectRemovalDetection_Bag":
                ret = 39;
                break;
            case "transfer_ObjectRemovalDetection_NonMotor":
                ret = 40;
                break;
            case "transfer_ObjectPlacementDetection_Bag":
                ret = 41;
                break;
            case "transfer_ObjectPlacementDetection_NonMotor":
                ret = 42;
                break;
            case "transfer_WanderDetection":
                ret = 23;
                break;
            case "transfer_MoveDetection":
                ret = 21;
                break;
            case "transfer_AnatomyTempDetect":
                ret = 20;
                break;
            case "transfer_AlarmIPC":
                ret = 19;
                break;
            case "transfer_CrowdDetection":
                ret = 33;
                break;
            case "transfer_CrowdDetection_Density":
                ret = 30;
                break;
            case "transfer_CrowdDetection_Limit":
                ret = 29;
                break;
            case "transfer_AlarmNet":
                ret = 22;
                break;
            case "transfer_SCADADevAlarm":
                ret = 31;
                break;
            case "videoBlind":
                ret = 5;
                break;
            case "transfer_StorageFailure":
                ret = 16;
                break;
            case "transfer_StorageNotExist":
                ret = 14;
                break;
            case "transfer_StorageLowSpace":
                ret = 15;
                break;
            case "smdHuman":
                ret = 17;
                break;
            case "smdVehicle":
                ret = 18;
                break;
            case "transfer_VideoLoss":
                ret = 58;
                break;
            case "alarmLocal":
                ret = 25;
                break;
            case "hoveringAlarm":
                ret = 24;
                break;
            case "fireAlarm":
                ret = 26;
                break;
            case "smokingDetect":
                ret = 27;
                break;
            case "phoneCallDetect":
                ret = 28;
                break;
            case "alarmPIR":
                ret = 43;
                break;
            case "audioMutation":
                ret = 46;
                break;
            case "storageAbnormal":
                ret = 44;
                break;
            case "storageOverload":
                ret = 45;
                break;
        }
        return ret;
    }

    /**
     * ThirdAccountLogin.Response -> ThirdLoginUserInfo
     */
    public static ThirdLoginUserInfo toThirdLoginUserInfo(ThirdAccountLogin.Response dclLoginResponse) {
        // dclLoginResponse.data must be non-null; the common session fields are always copied and
        // the nested login info is built only when present, leaving it unset otherwise.
        ThirdLoginUserInfo info = new ThirdLoginUserInfo();
        // set common data
        info.setUsername(dclLoginResponse.data.username);
        info.setToken(dclLoginResponse.data.token);
        info.setBindAccount(dclLoginResponse.data.bindAccount);
        info.setSessionId(dclLoginResponse.data.sessionId);
        // set login info
        if (null != dclLoginResponse.data.loginInfo) {
            ThirdLoginUserInfo.LoginInfo thirdInfo = new ThirdLoginUserInfo.LoginInfo();
            thirdInfo.setThirdId(dclLoginResponse.data.loginInfo.thirdId);
            thirdInfo.setNickname(dclLoginResponse.data.loginInfo.nickname);
            thirdInfo.setEntryUrlV2(dclLoginResponse.data.loginInfo.entryUrlV2);
            thirdInfo.setAvatarUrl(dclLoginResponse.data.loginInfo.avatarUrl);
            thirdInfo.setCountry(dclLoginResponse.data.loginInfo.country);
            thirdInfo.setEntryUrl(dclLoginResponse.data.loginInfo.entryUrl);
            thirdInfo.setCountryName(dclLoginResponse.data.loginInfo.countryName);
            thirdInfo.setUserId(dclLoginResponse.data.loginInfo.userId);
            thirdInfo.setEmail(dclLoginResponse
                    .data.loginInfo.email);
            thirdInfo.setAvatarMD5(dclLoginResponse.data.loginInfo.avatarMD5);
            thirdInfo.setConfig(dclLoginResponse.data.loginInfo.config);
            thirdInfo.setHasPwd(dclLoginResponse.data.loginInfo.hasPwd);
            thirdInfo.setType(dclLoginResponse.data.loginInfo.type);
            thirdInfo.setOpenUserToken(dclLoginResponse.data.loginInfo.openUserToken);
            thirdInfo.setOpenUserId(dclLoginResponse.data.loginInfo.openUserId);
            thirdInfo.setAreaCode(dclLoginResponse.data.loginInfo.areaCode);
            thirdInfo.setPhone(dclLoginResponse.data.loginInfo.phone);
            info.setLoginInfo(thirdInfo);
        }
        return info;
    }

    /**
     * A null response gives a status object with default fields; otherwise ten accessory fields
     * are copied straight into its public fields.
     */
    public static ArcGetAccessoryStatus toArcAccessoryStatus(GetAccessoryStatus.ResponseData responseData) {
        ArcGetAccessoryStatus status = new ArcGetAccessoryStatus();
        if (responseData != null) {
            status.ambientTemperature = responseData.ambientTemperature;
            status.sn = responseData.sn;
            status.tamper = responseData.tamper;
            status.doorState = responseData.doorState;
            status.online = responseData.online;
            status.name = responseData.name;
            status.model = responseData.model;
            status.lockStatus = responseData.lockStatus;
            status.batteryPercent = responseData.batteryPercent;
            status.intensity = responseData.intensity;
        }
        return status;
    }

    public static ArrayList<ArcTimeDefenceBean> toArcTimeDefenceBeans(GetScenseMode.ResponseData data) {
        ArrayList<ArcTimeDefenceBean> list = new ArrayList<>();
        // data.results must be non-null; each entry becomes one timed arming bean in response
        // order.
        for (int i = 0; i<data.results.size(); i++){
            ArcTimeDefenceBean bean = new ArcTimeDefenceBean();
            bean.setTimeEnable(data.results.get(i).timeEnable);
            bean.setTimeName(data.results.get(i).timeName);
            bean.setTime(data.results.get(i).time);
            bean.setTimeProfileId(data.results.get(i).timeProfileId);
            bean.setTimeRepeatDay(data.results.get(i).timeRepeatDay);
            bean.setProfileSceneId(data.results.get(i).profileSceneId);
            bean.setProfileName(data.results.get(i).profileName);
            bean.setProfileAddress(data.results.get(i).profileAddress);
            bean.setProfileAddressName(data.results.get(i).profileAddressName);
            // forceArming is stored as its String.valueOf text.
            bean.setForceArming(String.valueOf(data.results.get(i).forceArming));
            list.add(bean);
        }
        return list;
    }

    public static ArcPartUpgrade toArcPartUpgrade(GetAddApInfo.ResponseData responseData) {
        ArcPartUpgrade upgrade = new ArcPartUpgrade();
        // A null response gives an upgrade object with default fields.
        if (responseData != null) {
            upgrade.setAppId(responseData.appId);
            upgrade.setApStatus(responseData.apStatus);
            upgrade.setApVersion(responseData.apVersion);
            upgrade.setCanBeUpgrade(responseData.canBeUpgrade);
            upgrade.setExist(responseData.isExist);
            upgrade.setUpgradeDescription(responseData.upgradeDescription);
            upgrade.setUpgradeUrl(responseData.upgradeUrl);
            upgrade.setUpgradeVersion(responseData.upgradeVersion);
        }
        return upgrade;
    }

    public static UploadImageBean toUploadImageBean(UploadImage.ResponseData responseData) {
        // responseData must be non-null; the avatar and small-picture URLs and MD5 values are
        // copied across.
        UploadImageBean bean = new UploadImageBean();
        bean.setAvatarUrl(responseData.avatarUrl);
        bean.setAvatarMD5(responseData.avatarMD5);
        bean.setSmallPicMD5(responseData.smallPicMD5);
        bean.setSmallPicUrl(responseData.smallPicUrl);
        return bean;
    }

    public static UpgradeStatusInfo toUpgradeStatusInfo(GetApUpgradeProgress.ResponseData responseData) {
        UpgradeStatusInfo info = new UpgradeStatusInfo();
        // A null response leaves percent, status and version at their defaults.
        if (responseData != null) {
            info.setPercent(responseData.percent);
            info.setStatus(responseData.status);
            info.setVersion(responseData.version);
        }
        return info;
    }

    public static UploadImageInfo toUploadImageInfo(UploadImageForFeedback.ResponseData responseData) {
        // responseData must be non-null; only the avatar URL is carried over.
        UploadImageInfo info = new UploadImageInfo();
        info.setAvatarUrl(responseData.avatarUrl);
        return info;
    }

    public static ArrayList<AreaRoomBean> toAreaRoomBeans(GetAllAreaRoomInfo.ResponseData data) {
        ArrayList<AreaRoomBean> list = new ArrayList<>();
        // data.results must be non-null; each area room keeps its id, name, mode, enable flag and
        // zone.
        for (int i = 0; i<data.results.size(); i++){
            AreaRoomBean bean = new AreaRoomBean();
            bean.setId(data.results.get(i).id);
            bean.setName(data.results.get(i).name);
            bean.setMode(data.results.get(i).mode);
            bean.setEnable(data.results.get(i).enable);
            bean.setZone(data.results.get(i).zone);
            list.add(bean);
        }
        return list;
    }

    public static List<VTHDefenceStatusInfo> toVthDefenceStatusInfos(GetAlarmStatus.Response response) {
        List<VTHDefenceStatusInfo> list = new ArrayList<>();
        // response must be non-null, while null data, a null result list and null entries are all
        // skipped, yielding an empty or shorter list.
        if (response.data != null && response.data.result != null) {
            for (GetAlarmStatus.ResponseData.ResultElement result : response.data.result) {
                if (result == null) {
                    continue;
                }
                VTHDefenceStatusInfo info = new VTHDefenceStatusInfo();
                info.setDeviceId(result.deviceId);
                info.setRoomId(result.roomId);
                info.setAlarmEnable(result.AlarmEnable);
                info.setProfileEnable(result.ProfileEnable);
                info.setCurrentDeferenceStatus(result.CurrentProfile);
                list.add(info);
            }
        }
        return list;
    }

    public static List<TelriLorAreaStatus> toTelriLorAreaStatuses(List<GetAreaStatus.ResponseData.AreasElement> areas) {
        List<TelriLorAreaStatus> list = new ArrayList<>();
        // areas and each area's Zones list must be non-null; every zone keeps its index and status
        // under its area.
        for (GetAreaStatus.ResponseData.AreasElement area : areas) {
            TelriLorAreaStatus status = new TelriLorAreaStatus();
            status.setArea(area.Area);
            List<TelriLorAreaStatus.Zone> zones = new ArrayList<>();
            for (GetAreaStatus.ResponseData.AreasElement.ZonesStructElement zone : area.Zones) {
                TelriLorAreaStatus.Zone zone1 = new TelriLorAreaStatus.Zone();
                zone1.setIndex(zone.Index);
                zone1.setStatus(zone.Status);
                zones.add(zone1);
            }
            status.setZones(zones);
            list.add(status);
        }
        return list;
    }

    public static List<VTOLock> toVTOLocks(GetChannelInfo.Response response) {
        List<VTOLock> list = new ArrayList<>();
        if (response.data != null && response.data.params != null) {
            // One lock is made per access-control channel, each sharing the same Channel value:
            // channels 0 and 1 with Channel 2 give locks (0, 2) and (1, 2).
            for (int lock : response.data.params.AccessControlChannel) {
                VTOLock lock1 = new VTOLock();
                lock1.setAccessControlChannel(lock);
                lock1.setChannelId(response.data.params.Channel);
                list.add(lock1);
            }
        }
        return list;
    }

    public static List<AscDoorChannel> toAscDoorChannels(GetDoorParams.Response response) {
        List<AscDoorChannel> list = new ArrayList<>();
        // response.data must be non-null; a null result list gives an empty list.
        if (response.data.result != null) {
            for (GetDoorParams.ResponseData.ResultElement result : response.data.result) {
                AscDoorChannel channel = new AscDoorChannel();
                channel.setName(result.name);
                channel.setDoorIndex(result.doorIndex);
                list.add(channel);
            }
        }
        return list;
    }

    public static List<ArcWifiNetWorkBean> toArcWifiNetWorkBeans(GetWifiList.ResponseData responseData) {
        List<ArcWifiNetWorkBean> list = new ArrayList<>();
        // responseData.results must be non-null; each scanned network keeps its SSID, encryption
        // and strength.
        for (GetWifiList.ResponseData.ResultsElement results : responseData.results) {
            ArcWifiNetWorkBean wifieScanResult = new ArcWifiNetWorkBean();
            wifieScanResult.setSsid(results.ssid);
            wifieScanResult.setEncryption(results.encryption);
            wifieScanResult.setStrength(results.strength);
            list.add(wifieScanResult);
        }
        return list;
    }

    public static LinkedList<BlueCardInfo> toBlueCardInfos(QueryCardInfo.Response response) {
        LinkedList<BlueCardInfo> cardInfos = new LinkedList<>();
        // response.data must be non-null; a null result list gives an empty list.
        if (response.data.result != null) {
            for (QueryCardInfo.ResponseData.ResultElement result : response.data.result) {
                BlueCardInfo blueCardInfo = new BlueCardInfo();
                blueCardInfo.setCardId(result.cardId);
                blueCardInfo.setCardNo(result.cardNo);
                blueCardInfo.setCardName(result.cardName);
                blueCardInfo.setId(result.id);
                cardInfos.add(blueCardInfo);
            }
        }
        return cardInfos;
    }

    /**
     * Builds a map keyed by the message type's enum name; a later message of the same type
     * replaces an earlier one, so the map holds at most one message per type.
     */
    public static HashMap<String, UniPushCenterMessageInfo> toUniPushMessageMap(GetDCloudUserLatestMessage.Response response) {
        HashMap<String, UniPushCenterMessageInfo> msginfoMap = new HashMap<>();
        if (null != response.data.messages) {
            for (GetDCloudUserLatestMessage.ResponseData.MessagesElement dclMessage : response.data.messages) {
                UniMessageInfo uniPushMessageInfo = new UniPushCenterMessageInfo();
                uniPushMessageInfo.setId(dclMessage.msgId);
                // convertStrToType must return a non-null type, since its name is used as the map
                // key.
                uniPushMessageInfo.mMsgType = UniPushCenterMessageInfo.convertStrToType(dclMessage.msgType);
                // The cast holds because the object was created as a UniPushCenterMessageInfo,
                // even though the local variable has the wider type.
                msginfoMap.put(uniPushMessageInfo.mMsgType.name(), (UniPushCenterMessageInfo) uniPushMessageInfo);
            }
        }
        return msginfoMap;
    }

    public static BreakMsgBean toBreakMsgBean(AbnormalDetails.ResponseData detailData) {
        // detailData must be non-null; all twelve abnormality fields are copied one to one.
        BreakMsgBean broken = new BreakMsgBean();
        broken.setId(detailData.id);
        broken.setAbnormalType(detailData.abnormalType);
        broken.setDeviceId(detailData.deviceId);
        broken.setSolved(detailData.solved);
        broken.setDeviceType(detailData.deviceType);
        broken.setHandleUser(detailData.handleUser);
        broken.setAbnormalBeginTime(detailData.abnormalBeginTime);
        broken.setAbnormalHandleTime(detailData.abnormalHandleTime);
        broken.setHandlingTime(detailData.handlingTime);
        broken.setUserName(detailData.userName);
        broken.setAppraise(detailData.appraise);
        broken.setExceptionType(detailData.exceptionType);
        return broken;
    }

    /**
     * Builds one device-local record from a local-record element using the request's device and
     * channel and the given session id; recordsElement.type must be non-null.
     */
    public static RecordInfo toRecordInfo(QueryLocalRecords.ResponseData.RecordsElement recordsElement, RecReqParams recReqParams, String sessionId) {
        RecordInfo recordInfo = new RecordInfo();

        recordInfo.setDeviceSnCode(recReqParams.getDeviceSn());
        recordInfo.setChannelIndex("" + recReqParams.getChannelNum());
        recordInfo.setType(RecordInfo.RecordType.DeviceLocal);

        long startTime = TimeUtils.changeTimeStrToStamp(recordsElement.beginTime, "yyyy-MM-dd HH:mm:ss");
        long endTime = TimeUtils.changeTimeStrToStamp(recordsElement.endTime, "yyyy-MM-dd HH:mm:ss");
        // An end stamp before the start gets 6000 added, as in toRecordInfoList.
        if (endTime < startTime) {
            endTime += 6000L;
        }
        recordInfo.setStartTime(startTime);
        recordInfo.setEndTime(endTime);

        recordInfo.setFileName(recordsElement.recordId);
        recordInfo.setSize(recordsElement.fileLength);
        recordInfo.setSessionId(sessionId);
        RecordInfo.RecordEventType type = RecordInfo.RecordEventType.SaasDeviceAll;
        // Matching is case-sensitive: normal, videomotion and human select their event types, and
        // anything else keeps SaasDeviceAll.
        if (recordsElement.type.equals("normal")) {
            type = RecordInfo.RecordEventType.DeviceNormal;
        } else if (recordsElement.type.equals("videomotion")) {
            type = RecordInfo.RecordEventType.DeviceDetect;
        } else if (recordsElement.type.equals("human")) {
            type = RecordInfo.RecordEventType.DeviceHuman;
        }
        recordInfo.setEventType(type);
        recordInfo.setDevPlatform(recReqParams.getPlatform());

        return recordInfo;
    }

    public static BreakMessageInfo toBreakMessageInfo(AbnormalList.ResponseData data) {
        BreakMessageInfo info = new BreakMessageInfo();
        // data and its pageData list must be non-null; the paging numbers are copied before the
        // page entries.
        info.setCurrentPage(data.currentPage);
        info.setPageSize(data.pageSize);
        info.setTotalPage(data.totalPage);
        info.setTotalRows(data.totalRows);

        List<BreakMsgBean> beans = new ArrayList<>();
        // Each page entry becomes a BreakMsgBean with the same twelve fields as toBreakMsgBean.
        for (AbnormalList.ResponseData.PageDataElement pageDataElement : data.pageData) {
            BreakMsgBean broken = new BreakMsgBean();
            broken.setId(pageDataElement.id);
            broken.setAbnormalType(pageDataElement.abnormalType);
            broken.setDeviceId(pageDataElement.deviceId);
            broken.setSolved(pageDataElement.solved);
            broken.setDeviceType(pageDataElement.deviceType);
            broken.setHandleUser(pageDataElement.handleUser);
            broken.setAbnormalBeginTime(pageDataElement.abnormalBeginTime);
            broken.setAbnormalHandleTime(pageDataElement.abnormalHandleTime);
            broken.setHandlingTime(pageDataElement.handlingTime);
            broken.setUserName(pageDataElement.userName);
            broken.setAppraise(pageDataElement.appraise);
            broken.setExceptionType(pageDataElement.exceptionType);
            beans.add(broken);
        }
        info.setBreakMsgBeans(beans);
        return info;
    }

    public static ArcDeviceInfo toArcDeviceInfo(GetOneNetworkInfo.ResponseData data) {
        ArcDeviceInfo deviceInfo = new ArcDeviceInfo();
        // data must be non-null; SIM entries pass through toSimInfoBeans, so a null simInfo
        // becomes an empty list.
        deviceInfo.setDeviceId(data.deviceId);
        deviceInfo.setName(data.name);
        deviceInfo.setBatteryPercent(data.batteryPercent);
        deviceInfo.setPowerType(data.powerType);
        deviceInfo.setTamper(data.tamper);
        deviceInfo.setWifiIntensity(data.wifiIntensity);
        deviceInfo.setWifiSignal(data.wifiSignal);
        deviceInfo.setCellulSignal(data.cellulSignal);
        deviceInfo.setCellulIntensity(data.cellulIntensity);
        deviceInfo.setEthState(data.ethState);
        deviceInfo.setWifiState(data.wifiState);
        deviceInfo.setCellularState(data.cellularState);
        deviceInfo.setThirdGFlux(data.thirdGFlux);
        deviceInfo.setThirdGfluxByTime(data.thirdGfluxByTime);
        deviceInfo.setVersion(data.version);
        deviceInfo.setSimInfo(toSimInfoBeans(data.simInfo));  // 此处为 List<SimInfoBean> 类型
        deviceInfo.setUserNumber(data.userNumber);
        deviceInfo.setAuthorityList(data.authorityList);
        deviceInfo.setProtocolType(data.protocolType);
        return deviceInfo;
    }

    /**
     * Returns null, not an empty list, when data, its result list or that list's entries are
     * missing; each element's userInfo must be non-null.
     */
    public static List<ArcCardBean> toArcCardBeans(GetCardInfoAll.ResponseData data) {
        if (data != null && data.result != null && data.result.size() > 0) {
            List<ArcCardBean> cardBeans = new ArrayList<>();
            for (GetCardInfoAll.ResponseData.ResultElement resultElement : data.result) {
                ArcCardBean arcCardBean = new ArcCardBean();
                arcCardBean.cardId = resultElement.cardId;
                GetCardInfoAll.ResponseData.ResultElement.UserInfo data1 = resultElement.userInfo;
                // The user fields are copied into a new ArcCardBean.UserInfo rather than sharing
                // the response object.
                ArcCardBean.UserInfo arcCarduserinfo = new ArcCardBean.UserInfo();
                arcCarduserinfo.DuressPassword = data1.DuressPassword;
                arcCarduserinfo.Id = data1.Id;
                arcCarduserinfo.Reserved = data1.Reserved;
                arcCarduserinfo.Password = data1.Password;
                arcCarduserinfo.Group = data1.Group;
                arcCarduserinfo.Name = data1.Name;
                arcCarduserinfo.Card = data1.Card;
                arcCarduserinfo.Status = data1.Status;
                arcCarduserinfo.UserType = data1.UserType;
                arcCarduserinfo.AuthorityList = data1.AuthorityList;
                arcCarduserinfo.SubSystems = data1.SubSystems;
                arcCardBean.userInfo = arcCarduserinfo;
                cardBeans.add(arcCardBean);
            }
            return cardBeans;
        }
        return null;
    }

    public static ArcSetModeBean toArcSetModeBean(SetAllAreaAlarmMode.ResponseData data) {
        ArcSetModeBean modeBean = new ArcSetModeBean();
        // A null response gives a mode bean with defaults; otherwise detail and fault lists go
        // through private helpers that turn null into empty lists.
        if (data != null) {
            modeBean.setArmResult(data.armResult);
            modeBean.setDetail(toDetailElements(data.detail));
            modeBean.setDeviceFault(toDeviceFaultElements(data.deviceFault));
        }
        return modeBean;
    }

    /**
     * res and res.data must be non-null; a null alarms list gives an empty list.
     */
    public static List<UniAlarmMessageInfo> toAlarmMessageInfos(final AlarmMessageList.Response res)
    {
        List<UniAlarmMessageInfo> list = new ArrayList<UniAlarmMessageInfo>();
        List<AlarmMessageList.ResponseData.AlarmsElement> alarms =
                res.data.alarms;
        if (alarms != null)
        {
            for (AlarmMessageList.ResponseData.AlarmsElement alarm : alarms)
            {
                UniAlarmMessageInfo info = new UniAlarmMessageInfo();
                info.setId(alarm.alarmId);
                info.setAlarmMessageType(alarm.type);

                info.setPicurlArray(alarm.picUrl);
                info.setThumbUrl(alarm.thumbUrl);
                info.setToken(alarm.token);
                // The same alarm time is stored twice: as a value from getResponseTime and as text
                // in the standard format.
                info.setTime(TimeUtils.getResponseTime(alarm.time));
                info.setTimeStr(TimeUtils.changeTimeFormat2Standard(alarm.time));
                info.setRemark(alarm.remark);
                list.add(info);
            }
        }
        return list;
    }


    public static ColorTempInfo toColorTempInfo(final lightColorTemperatureList.ResponseData responseData)
    {
        // responseData must be non-null; color temperature and supported values are copied as they
        // are.
        ColorTempInfo info = new ColorTempInfo();
        info.setColorTemperature(responseData.colorTemperature);
        info.setSupports(responseData.supports);
        return info;
    }


    /**
     * res and res.data must be non-null; each system message keeps id, title, URL and a time value
     * from getResponseStamp.
     */
    public static List<UniSystemMessageInfo> toSystemMessageInfos(final GetDCloudSystemMessageList.Response res)
    {
        List<UniSystemMessageInfo> list = new ArrayList<UniSystemMessageInfo>();
        List<GetDCloudSystemMessageList.ResponseData.MessagesElement> messages =
                res.data.messages;
        if (messages != null)
        {
            for (GetDCloudSystemMessageList.ResponseData.MessagesElement msg : messages)
            {
                UniSystemMessageInfo info = new UniSystemMessageInfo();
                info.setId(msg.msgId);
                info.setTitle(msg.title);
                info.setURL(msg.url);
                info.setTime(TimeUtils.getResponseStamp(msg.time));
                list.add(info);
            }
        }
        return list;
    }


    /**
     * res and res.data must be non-null; each alarm gets the same base fields as
     * toAlarmMessageInfos plus sensor, area, image and event details.
     */
    public static List<UniAlarmMessageInfo> toDeviceAlarmMessageInfos(
            final GetDCloudDeviceAlarmMessage.Response res)
    {
        List<UniAlarmMessageInfo> list = new ArrayList<UniAlarmMessageInfo>();
        List<GetDCloudDeviceAlarmMessage.ResponseData.AlarmsElement> alarms
                = res.data.alarms;

        if (alarms != null)
        {
            for (GetDCloudDeviceAlarmMessage.ResponseData.AlarmsElement alarm
                    : alarms)
            {
                UniAlarmMessageInfo info = new UniAlarmMessageInfo();
                info.setId(alarm.alarmId);
                info.setAlarmMessageType(alarm.type);
                info.setPicurlArray(alarm.picUrl);
                info.setThumbUrl(alarm.thumbUrl);
                info.setToken(alarm.token);
                // Time is converted into both a value and standard-format text, as in
                // toAlarmMessageInfos.
                info.setTime(TimeUtils.getResponseTime(alarm.time));
                info.setTimeStr(TimeUtils.changeTimeFormat2Standard(alarm.time));
                info.setRemark(alarm.remark);

                info.setNickName(alarm.nickName);
                info.setSensorName(alarm.sensorName);
                info.setAreaName(alarm.areaName);
                info.setSensorSN(alarm.sensorSn);
                info.setTalkTime(alarm.talkTime);

                info.setEndState(alarm.endState);
                info.setImageInfo(alarm.imageInfo);
                info.setSrcImageArray(alarm.srcImageArray);
                info.setImageDescOffset(alarm.imageDescOffset);
                info.setPreRecordTime(alarm.preRecordTime);
                info.setFileAddrExtensionType(alarm.fileAddrExtensionType);
                info.setSnapUploadStatus(alarm.snapUploadStatus);
                info.setEventId(alarm.eventId);
                info.setDesc(alarm.desc);
                list.add(info);
            }
        }
        return list;
    }


    public static CompanyInfo toCompanyInfo(final GetCompanyInfoById.ResponseData companyInfo)
    {
        // companyInfo must be non-null; the six company fields are copied one to one.
        CompanyInfo info = new CompanyInfo();
        info.setCompanyEmail(companyInfo.companyEmail);
        info.setCompanyTelephone(companyInfo.companyTelephone);
        info.setCompanyId(companyInfo.companyId);
        info.setCompanyName(companyInfo.companyName);
        info.setCompanyAddress(companyInfo.companyAddress);
        info.setCompanyLogo(companyInfo.companyLogo);
        return info;
    }


    // Adds the bound bluetooth card as a device entity of type 23.
    private static void addBluetoothCardDevice(final GetDeviceInfo.ResponseData deviceDetail,
                                               DeviceAndChannelEntityList deviceAndChannelEntityList)
    {
        // No card is added when the response, its cardInfo, or the card number is missing or
        // empty.
        boolean b = deviceDetail == null || deviceDetail.cardInfo == null
                || TextUtils.isEmpty(deviceDetail.cardInfo.cardNo);
        if (!b)
        {
            DeviceEntity deviceEntity = new DeviceEntity();
            // The serial joins card number and card id with an underscore, so card 123 with id 45
            // becomes 123_45.
            deviceEntity.setSN(deviceDetail.cardInfo.cardNo + "_" + deviceDetail.cardInfo.cardId);

            // Unlike the device loops, the token is used here without an empty check.
            String AES256Token = Providers.getUserProvider().getAccessToken();
            deviceEntity.setDecodeAes256Token(AES256Token);
            // The stored password is a fixed literal encrypted with the access token, the same way
            // the device loops store device passwords.
            deviceEntity.setPassWord(Easy4IpComponentApi.instance().AesEncrypt256(AES256Token, "admin123"));

            deviceEntity.setDeviceName(deviceDetail.cardInfo.cardName);
            // The card entity gets device type 23 and keeps its card id for later lookup.
            deviceEntity.setDeviceType(23);
            deviceEntity.setBluetoothCardId(deviceDetail.cardInfo.cardId);

            deviceAndChannelEntityList.getDeviceEntities().add(deviceEntity);
        }
    }


    public static List<RecordInfo> toRecordInfos(List<QueryLocalRecords.ResponseData.RecordsElement> records
            , RecReqParams params, String deviceId)
    {

        // Returns null, not an empty list, for a null records list.
        if (records == null)
        {
            return null;
        }
        List<RecordInfo> result = new ArrayList<RecordInfo>();
        for (QueryLocalRecords.ResponseData.RecordsElement record : records)
        {
            // The loop stops at the first null record, so [a, null, b] yields only a.
            if (record == null)
            {
                break;
            }
            // The deviceId argument is passed on as the third parameter of toRecordInfo, which
            // stores it as the record's session id.
            RecordInfo recordInfo = toRecordInfo(record, params, deviceId);
            result.add(recordInfo);
        }
        return result;
    }

    public static List<DeviceAppLogInfo> toDeviceAppLogInfos(List<GetAlarmOperateLog.ResponseData.LogsElement> items)
    {
        List<DeviceAppLogInfo> result = new ArrayList<DeviceAppLogInfo>();
        // items must be non-null; createTime is turned into text by concatenation before being
        // stored.
        for (GetAlarmOperateLog.ResponseData.LogsElement item : items)
        {
            DeviceAppLogInfo deviceAppLogInfo = new DeviceAppLogInfo();
            deviceAppLogInfo.setCreateTime(item.createTime + "");
            deviceAppLogInfo.setDeviceCode(item.deviceCode);
            deviceAppLogInfo.setId(item.id);
            deviceAppLogInfo.setMark(item.mark);
            deviceAppLogInfo.setOperateTargetUser(item.operateTargetUser);
            deviceAppLogInfo.setOperateTargetUserName(item.operateTargetUserName);
            deviceAppLogInfo.setOperateType(item.operateType);
            deviceAppLogInfo.setOperateUser(item.operateUser);
            deviceAppLogInfo.setOperateUserName(item.operateUserName);
            result.add(deviceAppLogInfo);
        }
        return result;
    }

    /**
     * Flattens each device's latest alarms into one list: for every device, its channel alarms
     * come first, then its AP alarms, each tagged with the ordinal of its child type.
     */
    public static List<UniChannelLatestMessageInfo> toChannelLatestMessageInfos(
            final GetLatestAlarmMessage.ResponseData responseData)
    {
        List<UniChannelLatestMessageInfo> list = new ArrayList<UniChannelLatestMessageInfo>();
        List<GetLatestAlarmMessage.ResponseData.AlarmListElement> alarmList = responseData.alarmList;
        if (alarmList != null)
        {
            for (GetLatestAlarmMessage.ResponseData.AlarmListElement msg : alarmList)
            {
                List<GetLatestAlarmMessage.ResponseData.AlarmListElement.ChannelAlarmsElement> channelAlarms =
                        msg.channelAlarms;
                // Null or empty channel alarm lists are skipped without affecting AP alarms of the
                // same device.
                if (channelAlarms != null && channelAlarms.size() > 0)
                {
                    for (GetLatestAlarmMessage.ResponseData.AlarmListElement.ChannelAlarmsElement channelAlarm
                            : msg.channelAlarms)
                    {
                        UniChannelLatestMessageInfo info = new UniChannelLatestMessageInfo();
                        info.setDeviceId(msg.deviceId);
                        info.setChildId(channelAlarm.channelId);
                        info.setId(channelAlarm.alarmId);
                        String channelName = "";
                        try
                        {
                            // The channel name comes from the channel cache, not from the
                            // response; a BusinessException from the lookup is printed and leaves
                            // the name empty.
                            UniChannelInfo channelInfo = (UniChannelInfo)
                                    Providers.getChannelCacheProvider().queryChannel(msg.deviceId, channelAlarm.channelId);
                            if (channelInfo != null)
                            {
                                channelName = channelInfo.getName();
                            }
                        } catch (BusinessException e)
                        {
                            e.printStackTrace();
                        }
                        // A null name from the cache is stored as an empty string.
                        channelName = channelName == null ? "" : channelName;
                        info.setName(channelName);
                        info.setAlarmMessageType(channelAlarm.type);
                        info.setUnReadCount(channelAlarm.unread);
                        info.setToken(channelAlarm.token);
                        info.setTime(TimeUtils.getResponseTime(channelAlarm.time));
                        info.setThumbUrl(channelAlarm.thumbUrl);
                        info.setPicurlArray(channelAlarm.picUrl);
                        // The child type is stored as the enum ordinal, so reordering ChildType
                        // would change stored values.
                        info.setChildType(UniChannelLatestMessageInfo.ChildType.Channel.ordinal());
                        list.add(info);
                    }
                }

                List<GetLatestAlarmMessage.ResponseData.AlarmListElement.ApAlarmsElement> apAlarms = msg.apAlarms;
                if (apAlarms != null && apAlarms.size() > 0)
                {
                    for (GetLatestAlarmMessage.ResponseData.AlarmListElement.ApAlarmsElement apAlarm
                            : msg.apAlarms)
                    {
                        UniChannelLatestMessageInfo info = new UniChannelLatestMessageInfo();
                        info.setDeviceId(msg.deviceId);
                        info.setChildId(apAlarm.apId);
                        info.setId(apAlarm.alarmId);
                        // AP alarms carry their own name and need no cache lookup; they add
                        // linkage and AP type instead of token and pictures.
                        info.setName(apAlarm.name);
                        info.setAlarmMessageType(apAlarm.type);
                        info.setUnReadCount(apAlarm.unread);
                        info.setTime(TimeUtils.getResponseTime(apAlarm.time));
                        info.setHasLinkage(apAlarm.hasLinkage);
                        info.setApType(apAlarm.apType);
                        info.setChildType(UniChannelLatestMessageInfo.ChildType.Ap.ordinal());
                        list.add(info);
                    }
                }
            }
        }
        return list;
    }


    // All channels of the response are written into a single channel element.
    public static DeviceEventReportConfig toDeviceEventReportConfig(final GetDeviceEventReportConfig.Response response)
    {
        // response.data.channels must be non-null; the result always holds exactly one channel
        // element, even when the response lists no channels.
        DeviceEventReportConfig ret = new DeviceEventReportConfig();

        List<GetDeviceEventReportConfig.ResponseData.ChannelsElement> channelsElements = response.data.channels;
        ArrayList<DeviceEventReportConfig.ChannelsElement> channels = new ArrayList<>();
        DeviceEventReportConfig.ChannelsElement channelsElement = new DeviceEventReportConfig.ChannelsElement();

        // Each pass overwrites the same element, so after the loop it carries the channel id and
        // event statuses of the last listed channel.
        for (GetDeviceEventReportConfig.ResponseData.ChannelsElement channelels : channelsElements)
        {
            channelsElement.setChannelId(channelels.channelId);
            List<GetDeviceEventReportConfig.ResponseData.ChannelsElement.EventStatusElement> statusElements = channelels.eventStatus;
            ArrayList<DeviceEventReportConfig.ChannelsElement.EventStatusElement> eventStatus = new ArrayList<>();
            // Each channel's eventStatus list must be non-null.
            for (GetDeviceEventReportConfig.ResponseData.ChannelsElement.EventStatusElement statusElement : statusElements)
            {
                DeviceEventReportConfig.ChannelsElement.EventStatusElement eventStatusElement = new
                        DeviceEventReportConfig.ChannelsElement.EventStatusElement();
                eventStatusElement.setEvents(statusElement.events);
                eventStatusElement.setEnable(statusElement.enable);
                // The sub-type is copied only when present; otherwise the status element keeps its
                // default sub-type.
                if (statusElement.subType != null)
                {
                    DeviceEventReportConfig.ChannelsElement.EventStatusElement.SubType subType = new
                            DeviceEventReportConfig.ChannelsElement.EventStatusElement.SubType();
                    subType.setPassiveInfrared(statusElement.subType.PassiveInfrared);
                    subType.setAlarmLocal(statusElement.subType.AlarmLocal);
                    eventStatusElement.setSubType(subType);
                }
                eventStatus.add(eventStatusElement);
            }
            channelsElement.setEventStatus(eventStatus);
        }

        channels.add(channelsElement);
        ret.setChannels(channels);
        return ret;
    }



    /**
     * Same flattening as toChannelLatestMessageInfos for the cloud latest-alarm response, with
     * channel entries also taking nickname, sensor, area and description.
     */
    public static List<UniChannelLatestMessageInfo> toLatestAlarmMessageInfos(
            final GetDCloudDeviceLatestAlarmMessage.Response res)
    {
        List<UniChannelLatestMessageInfo> list = new ArrayList<UniChannelLatestMessageInfo>();
        List<GetDCloudDeviceLatestAlarmMessage.ResponseData.AlarmListElement> alarmList = res.data.alarmList;

        if (alarmList != null)
        {
            for (GetDCloudDeviceLatestAlarmMessage.ResponseData.AlarmListElement msg : alarmList)
            {
                List<GetDCloudDeviceLatestAlarmMessage.ResponseData.AlarmListElement.ChnAlarmsElement> chnAlarms
                        = msg.chnAlarms;
                if (chnAlarms != null && chnAlarms.size() > 0)
                {
                    for (GetDCloudDeviceLatestAlarmMessage.ResponseData
                            .AlarmListElement.ChnAlarmsElement chnAlarmsele : msg.chnAlarms)
                    {
                        UniChannelLatestMessageInfo info = new UniChannelLatestMessageInfo();
                        info.setDeviceId(msg.deviceId);
                        info.setChildId(chnAlarmsele.channelId);
                        info.setId(chnAlarmsele.alarmId);
                        String channelName = "";
                        try
                        {
                            // The channel name is read from the channel cache; a BusinessException
                            // leaves it empty, and a null name becomes an empty string.
                            UniChannelInfo channelInfo = (UniChannelInfo)
                                    Providers.getChannelCacheProvider().queryChannel(msg.deviceId, chnAlarmsele.channelId);
                            if (channelInfo != null)
                            {
                                channelName = channelInfo.getName();
                            }
                        } catch (
                                BusinessException e)
                        {
                            e.printStackTrace();
                        }
                        channelName = channelName == null
                                ? "" : channelName;
                        info.setName(channelName);
                        info.setAlarmMessageType(chnAlarmsele.type);
                        info.setUnReadCount(chnAlarmsele.unread);
                        info.setToken(chnAlarmsele.token);
                        info.setTime(TimeUtils.getResponseTime(chnAlarmsele.time));
                        info.setThumbUrl(chnAlarmsele.thumbUrl);
                        info.setPicurlArray(chnAlarmsele.picUrl);
                        // Channel entries are tagged with the Channel ordinal and AP entries with
                        // the Ap ordinal.
                        info.setChildType(UniChannelLatestMessageInfo.ChildType.Channel.ordinal());

                        info.setNickName(chnAlarmsele.nickName);
                        info.setSensorName(chnAlarmsele.sensorName);
                        info.setAreaName(chnAlarmsele.areaName);
                        info.setSensorSN(chnAlarmsele.sensorSn);
                        info.setDesc(chnAlarmsele.desc);
                        list.add(info);
                    }
                }

                List<GetDCloudDeviceLatestAlarmMessage.ResponseData
                        .AlarmListElement.ApAlarmsElement> apAlarms = msg.apAlarms;
                if (apAlarms != null && apAlarms.size() > 0)
                {
                    for (GetDCloudDeviceLatestAlarmMessage.ResponseData
                            .AlarmListElement.ApAlarmsElement apAlarmsele : msg.apAlarms)
                    {
                        UniChannelLatestMessageInfo info = new UniChannelLatestMessageInfo();
                        info.setDeviceId(msg.deviceId);
                        info.setChildId(apAlarmsele.apId);
                        info.setId(apAlarmsele.alarmId);
                        info.setName(apAlarmsele.name);
                        info.setAlarmMessageType(apAlarmsele.type);
                        info.setUnReadCount(apAlarmsele.unread);
                        info.setTime(TimeUtils.getResponseTime(apAlarmsele.time));
                        info.setHasLinkage(apAlarmsele.hasLinkage);
                        info.setApType(apAlarmsele.apType);
                        info.setChildType(UniChannelLatestMessageInfo.ChildType.Ap.ordinal());
                        list.add(info);
                    }
                }
            }
        }
        return list;
    }

    public static List<DeviceLogInfo> toDeviceLogInfos(List<getDeviceLog.ResponseData.ItemsElement> items)
    {
        List<DeviceLogInfo> result = new ArrayList<DeviceLogInfo>();
        // items must be non-null; the log detail is copied only when present.
        for (getDeviceLog.ResponseData.ItemsElement itemsElement : items)
        {
            DeviceLogInfo item = new DeviceLogInfo();
            item.setLevel(itemsElement.Level);
            item.setTime(itemsElement.Time);
            item.setType(itemsElement.Type);
            item.setUser(itemsElement.User);
            if (itemsElement.Detail != null)
            {
                DeviceLogInfo.Detail detail = new DeviceLogInfo.Detail();
                detail.setAddress(itemsElement.Detail.Address);
                detail.setDesc(itemsElement.Detail.Desc);
                detail.setTrans(itemsElement.Detail.Trans);
                item.setDetail(detail);
            }
            result.add(item);
        }
        return result;
    }

    // Pairs the enable flags of the response with the ability types of the query by position.
    public static AbilityStatusInfo toAbilityStatusInfo(
            final DeviceAbilityEnableQuery req,
            final DeviceAbilityEnableQuery.Response resp)
    {
        AbilityStatusInfo abilityStatusInfo = new AbilityStatusInfo();
        // Each part is filled only when the response list has the same size as the request list,
        // because enables are matched to requested types by position; a size mismatch leaves that
        // part unset.
        if (resp != null && resp.data != null)
        {
            List<DeviceAbilityEnableQuery.ResponseData.DeviceElement> device =
                    resp.data.device;
            if (device != null && device.size() == req.data.device.size())
            {
                HashMap<String, String> map = new HashMap<String, String>();

                int i = 0;
                for (DeviceAbilityEnableQuery.ResponseData.DeviceElement deviceElement : resp.data.device)
                {
                    // For requested types A and B and response enables on and off, the map becomes
                    // A on, B off; a repeated type keeps the later value.
                    map.put(req.data.device.get(i).type, deviceElement.enable);
                    i++;
                }

                abilityStatusInfo.setDeviceMap(map);
            }


            List<DeviceAbilityEnableQuery.ResponseData.ChannelsElement> channels = resp.data.channels;
            if (channels != null && channels.size() == req.data.channels.size())
            {
                // Channel maps are keyed by the response's channelId, while their type names come
                // from the request channel at the same position.
                SparseArray<HashMap<String, String>> channelArray = new SparseArray<HashMap<String, String>>();


                int i = 0;
                for (
                        DeviceAbilityEnableQuery.ResponseData.ChannelsElement channel : resp.data.channels)
                {
                    HashMap<String, String> map = new HashMap<String, String>();
                    int channelId = channel.channelId;

                    int j = 0;
                    for (
                            DeviceAbilityEnableQuery.ResponseData.ChannelsElement.DetailElement detailElement
                            : channel.detail)
                    {
                        // Each channel's detail list is paired with the request's type list by
                        // position, so the request list must be at least as long as the detail
                        // list.
                        map.put(req.data.channels.get(i).type.get(j), detailElement.enable);
                        j++;
                    }

                    channelArray.put(channelId, map);
                    i++;
                }

                abilityStatusInfo.setChannelArray(channelArray);
            }
        }

        return abilityStatusInfo;
    }


    public static UpgradeInfo toUpgradeInfo(final DeviceVersionList.ResponseData responseData)
    {
        UpgradeInfo upgradeInfo = new UpgradeInfo();
        // deviceVersionList must be non-null; an empty list returns an info object with default
        // fields.
        if (responseData.deviceVersionList.size() <= 0)
        {
            return upgradeInfo;
        }
        List<DeviceVersionList.ResponseData.DeviceVersionListElement> deviceVersionList
                = responseData.deviceVersionList;
        // Only the first element is used, even when the list holds several devices.
        DeviceVersionList.ResponseData.DeviceVersionListElement element = deviceVersionList.get(0);
        upgradeInfo.setCurrentVersion(element.version);
        upgradeInfo.setCanBeUpgrade(element.canBeUpgrade);
        // Upgrade details are read only when an upgrade is possible, and upgradeInfo must then be
        // non-null.
        if (element.canBeUpgrade)
        {
            upgradeInfo.setUpgradeDescription(
                    element.upgradeInfo.description);
            upgradeInfo.setUpgradeUrl(
                    element.upgradeInfo.packageUrl);
            upgradeInfo.setUpgradeVersion(
                    element.upgradeInfo.version);
        }
        return upgradeInfo;
    }


    public static List<ArcDeviceInfo> toArcDeviceInfos(List<GetListInfo.ResponseData.ResultsElement> results)
    {
        List<ArcDeviceInfo> infos = new ArrayList<>();
        // A null or empty results list gives an empty list.
        if (results != null && results.size() > 0)
        {
            for (
                    GetListInfo.ResponseData.ResultsElement result : results)
            {
                ArcDeviceInfo
                        arcDeviceInfo = new ArcDeviceInfo();
                arcDeviceInfo.setDeviceId(result.deviceId);
                arcDeviceInfo.setName(result.name);
                arcDeviceInfo.setBatteryPercent(result.batteryPercent);
                arcDeviceInfo.setPowerType(result.powerType);
                arcDeviceInfo.setTamper(result.tamper);
                arcDeviceInfo.setWifiIntensity(result.wifiIntensity);
                arcDeviceInfo.setWifiSignal(result.wifiSignal);
                arcDeviceInfo.setCellulSignal(result.cellulSignal);
                arcDeviceInfo.setCellulIntensity(result.cellulIntensity);
                arcDeviceInfo.setEthState(result.ethState);
                arcDeviceInfo.setWifiState(result.wifiState);
                arcDeviceInfo.setCellularState(result.cellularState);
                arcDeviceInfo.setCurrIntoNet(result.currIntoNet);
                // Each hub's accessory list goes through the private overload, which stamps this
                // hub's deviceId onto every accessory.
                arcDeviceInfo.setSystemInfoList(toAlarmPartEntities(result.deviceId,result.systemInfoList));
                arcDeviceInfo.setUserNumber(result.userNumber);
                arcDeviceInfo.setAuthorityList(result.authorityList);
                arcDeviceInfo.setProtocolType(result.protocolType);

                infos.add(arcDeviceInfo);
            }
        }
        return infos;
    }

    public static ArrayList<DoorAccessCardRecordMessage> toDoorCardRecords(final GetDoorCardRec.Response response)
    {
        ArrayList<DoorAccessCardRecordMessage> list = new ArrayList<>();
        // response.data must be non-null; a null result list gives an empty list.
        List<GetDoorCardRec.ResponseData.ResultElement> result =
                response.data.result;
        if (result != null)
        {
            for (int i = 0; i < result.size(); i++)
            {
                DoorAccessCardRecordMessage doorAccessCardRecordMessage = new DoorAccessCardRecordMessage();
                GetDoorCardRec.ResponseData.ResultElement resultElement = result.get(i);
                doorAccessCardRecordMessage.setCardName(resultElement.cardName);
                doorAccessCardRecordMessage.setCreateTime(resultElement.createTime);
                doorAccessCardRecordMessage.setStatus(resultElement.status);
                doorAccessCardRecordMessage.setErrorCode(resultElement.errorCode);
                doorAccessCardRecordMessage.setUserId(resultElement.userId);
                doorAccessCardRecordMessage.setMethod(resultElement.method);
                list.add(doorAccessCardRecordMessage);
            }
        }
        return list;
    }

    public static CurWifiInfo toCurWifiInfo(final CurrentDeviceWifi.Response response)
    {
        // A null response or null data gives a Wi-Fi info object with defaults.
        CurWifiInfo wifiInfo = new CurWifiInfo();
        if (response != null && response.data != null)
        {
            try
            {
                // Integer.valueOf failures such as a non-numeric or null intensity are ignored,
                // leaving the intensity unset while the other fields are still copied.
                wifiInfo.setIntensity(Integer.valueOf(response.data.intensity));
            } catch (Exception ignore)
            {
            }
            wifiInfo.setLinkEnable(response.data.linkEnable);
            wifiInfo.setSigStrength(response.data.sigStrength);
            wifiInfo.setSSID(response.data.ssid);
        }

        return wifiInfo;
    }
    
    public static List<DoorAccessCardRecordMessage> toRemoteOpenDoorRecords(final GetRemoteOpenDoorRec.Response OpenDoorRec)
    {
        List<DoorAccessCardRecordMessage> list = new ArrayList<>();
        // OpenDoorRec.data must be non-null; a null result list gives an empty list.
        List<GetRemoteOpenDoorRec.ResponseData.ResultElement> result =
                OpenDoorRec.data.result;
        if (result != null)
        {
            for (GetRemoteOpenDoorRec.ResponseData.ResultElement resultElement : result)
            {
                DoorAccessCardRecordMessage doorAccessCardRecordMessage = new DoorAccessCardRecordMessage();
                // The remote-open record's card number is stored in the card-name field.
                doorAccessCardRecordMessage.setCardName(resultElement.cardNo);
                doorAccessCardRecordMessage.setStatus(resultElement.status);
                doorAccessCardRecordMessage.setMethod(resultElement.method);
                doorAccessCardRecordMessage.setUserId(resultElement.userId);
                doorAccessCardRecordMessage.setCreateTime(resultElement.createTime);
                doorAccessCardRecordMessage.setErrorCode(resultElement.errorCode);
                list.add(doorAccessCardRecordMessage);
            }
        }
        return list;
    }

    // Static converters that map API response objects
    // to the app's alarm, door access, doorbell, wifi and device entities.
    public static List<DeviceStreamConfig> toDeviceStreamConfigs(List<GetStreamConfig.ResponseData.InfoElement> responseData) {
        // A null or empty input gives an empty list; device channels are set only when the device
        // lists at least one channel.
        List<DeviceStreamConfig> deviceStreamConfigs = new ArrayList<>();
        if (null != responseData && responseData.size() > 0) {
            for (GetStreamConfig.ResponseData.InfoElement infoElement : responseData) {
                DeviceStreamConfig deviceStreamConfig = new DeviceStreamConfig();
                deviceStreamConfig.setDeviceId(infoElement.deviceId);
                deviceStreamConfig.setEnable(infoElement.enable);
                if (null != infoElement.channels && infoElement.channels.size() > 0) {
                    List<ChannelStreamConfig> channelStreamConfigList = new ArrayList<>();
                    for (GetStreamConfig.ResponseData.InfoElement.ChannelsElement channelsElement : infoElement.channels) {
                        ChannelStreamConfig channelStreamConfig = new ChannelStreamConfig();
                        channelStreamConfig.setChannelId(channelsElement.channelId);
                        channelStreamConfig.setEnable(channelsElement.enable);
                        channelStreamConfigList.add(channelStreamConfig);
                    }
                    deviceStreamConfig.setChannels(channelStreamConfigList);
                }
                deviceStreamConfigs.add(deviceStreamConfig);
            }
        }
        return deviceStreamConfigs;
    }

    public static DoorAccessStatus toDoorAccessStatus(GetDoorStatus.Response response) {
        // response.data must be non-null; only status and unlock hold interval are copied.
        DoorAccessStatus info = new DoorAccessStatus();
        info.setStatus(response.data.status);
        info.setUnlockHoldInterval(response.data.unlockHoldInterval);
        return info;
    }

    public static PIRAreaInfo toPirAreaInfo(PirSensitivityList.Response response) {
        PIRAreaInfo info = new PIRAreaInfo();
        if (null != response && null != response.data) {
            // The sensitivity value is stored as the radius.
            info.setRadius(response.data.sensitivity);
            if (null != response.data.shapedEnable) {
                SparseBooleanArray boolArray = new SparseBooleanArray();
                for (PirSensitivityList.ResponseData.ShapedEnableElement element : response.data.shapedEnable) {
                    // Each shaped area is enabled when its value is on, ignoring case, so index 3
                    // with ON stores true and any other value false.
                    boolArray.put(element.index, "on".equalsIgnoreCase(element.enable));
                }
                info.setBoolArray(boolArray);
            }
        }
        return info;
    }

    public static DoorAccessTempPasswordBean toDoorAccessTempPassword(GetDoorPassword.Response response) {
        // response.data.result must be non-null; the temporary password and its valid date range
        // are copied.
        DoorAccessTempPasswordBean doorAccessTempPasswordBean = new DoorAccessTempPasswordBean();
        doorAccessTempPasswordBean.setValidDateStart(response.data.result.validDateStart);
        doorAccessTempPasswordBean.setDoorTempPassword(response.data.result.doorPassword);
        doorAccessTempPasswordBean.setValidDateEnd(response.data.result.validDateEnd);
        return doorAccessTempPasswordBean;
    }

    public static List<RelateDeviceInfo> toRelateDeviceInfos(GetDeviceResetInfo.ResponseData data) {
        List<RelateDeviceInfo> relateDeviceInfos = new ArrayList<>();
        // Null data or a null inner list gives an empty list.
        if (data != null) {
            if (data.data != null) {
                for (GetDeviceResetInfo.ResponseData.DataElement deviceInfoElement : data.data) {
                    RelateDeviceInfo relateDeviceInfo = new RelateDeviceInfo();
                    relateDeviceInfo.setSn(deviceInfoElement.deviceSN);
                    relateDeviceInfo.setDeviceType(deviceInfoElement.deviceType);
                    relateDeviceInfos.add(relateDeviceInfo);
                }
            }
        }
        return relateDeviceInfos;
    }

    public static List<DoorBellRefInfo> toDoorBellRefInfos(QueryDoorBellRef.Response response) {
        List<DoorBellRefInfo> doorBellRefInfos = new ArrayList<>();
        // response.data must be non-null; a null result list gives an empty list.
        if (null != response.data.result) {
            for (QueryDoorBellRef.ResponseData.ResultElement resultElement : response.data.result) {
                DoorBellRefInfo doorBellRefInfo = new DoorBellRefInfo();
                doorBellRefInfo.setId(resultElement.id);
                doorBellRefInfo.setDoorBellId(resultElement.doorBellId);
                doorBellRefInfo.setSmallBellId(resultElement.smallBellId);
                doorBellRefInfos.add(doorBellRefInfo);
            }
        }
        return doorBellRefInfos;
    }

    public static List<RingsInfo> toRingsInfos(ListDoorbellMusic.ResponseData data) {
        List<RingsInfo> ringsInfos = new ArrayList<>();
        // Null data gives an empty list; otherwise data.list must be non-null.
        if (null != data) {
            final int currentId = data.ringIndex;
            for (ListDoorbellMusic.ResponseData.ListElement infoElement : data.list) {
                RingsInfo ringsInfo = new RingsInfo();
                int id = infoElement.index;
                ringsInfo.setIndex(id);
                ringsInfo.setRingsName(infoElement.name);
                // Exactly the entries whose index equals the current ring index are marked
                // checked.
                ringsInfo.setChecked(currentId == id);
                ringsInfos.add(ringsInfo);
            }
        }
        return ringsInfos;
    }

    public static FaceDBCloudInfo toFaceDBCloudInfo(GetFaceLibrary.ResponseData data) {
        FaceDBCloudInfo faceDBCloudInfo = new FaceDBCloudInfo();
        // data and its groupList must be non-null; each face group keeps only its id and name.
        faceDBCloudInfo.setSupportPushByGroup(data.supportPushByGroup);
        ArrayList<FaceDBInfo> faceDBInfos = new ArrayList<>();
        for (GetFaceLibrary.ResponseData.GroupListElement element : data.groupList) {
            FaceDBInfo faceDBInfo = new FaceDBInfo();
            faceDBInfo.setGroupId(element.groupId);
            faceDBInfo.setGroupName(element.groupName);
            faceDBInfos.add(faceDBInfo);
        }
        faceDBCloudInfo.setFaceDBInfos(faceDBInfos);
        return faceDBCloudInfo;
    }

    public static SummerTimeInfo toSummerTimeInfo(TimeZoneQueryByDay.ResponseData data) {
        SummerTimeInfo summerTimeInfo = new SummerTimeInfo();
        summerTimeInfo.setAreaIndex(data.areaIndex);
        // timeZone is parsed with Integer.parseInt, so a non-numeric value throws out of the
        // method.
        summerTimeInfo.setTimeZone(Integer.parseInt(data.timeZone));
        summerTimeInfo.setMode(data.mode);
        summerTimeInfo.setBeginSumTime(data.beginSunTime);
        summerTimeInfo.setEndSumTime(data.endSunTime);
        summerTimeInfo.setBeginWeekSumTime(data.beginWeekSunTime);
        summerTimeInfo.setEndWeekSumTime(data.endWeekSunTime);
        return summerTimeInfo;
    }

    public static AppUpgradeInfo toAppUpgradeInfo(getForceUpgradeInfo.Response response) {
        AppUpgradeInfo appUpgradeInfo = new AppUpgradeInfo();
        // response.data must be non-null; force flag, latest version and effective time are
        // copied.
        appUpgradeInfo.setForceUpgrade(response.data.forceUpgrade);
        appUpgradeInfo.setLatestVersion(response.data.latestVersion);
        appUpgradeInfo.setEffectiveTime(response.data.effectiveTime);
        return appUpgradeInfo;
    }

    public static WifiConfig toWifiConfig(WifiAround.Response response) {
        WifiConfig wifiConfig = new WifiConfig();
        // A null response or null data gives a config with defaults; otherwise the wLan list must
        // be non-null.
        if (null != response && null != response.data) {
            wifiConfig.setEnable(Boolean.valueOf(response.data.enable));
            List<WifiInfo> wifiInfos = new ArrayList<>();
            for (WifiAround.ResponseData.WLanElement wlan : response.data.wLan) {
                WifiInfo wifiInfo = new WifiInfo();
                wifiInfo.setSSID(wlan.ssid);
                wifiInfo.setBSSID(wlan.bssid);
                wifiInfo.setIntensity(wlan.intensity);
                wifiInfo.setAuth(wlan.auth);
                // linkStatus is stored as its String.valueOf text.
                wifiInfo.setStatus(String.valueOf(wlan.linkStatus));
                wifiInfos.add(wifiInfo);
            }
            wifiConfig.setWifiInfos(wifiInfos);
        }
        return wifiConfig;
    }

    public static ArrayList<DDNSConfig> toDdnsConfigs(GetDDNSStatus.Response response) {
        ArrayList<DDNSConfig> ddnsConfigs = new ArrayList<>();
        // response.data must be non-null; a null table gives an empty list.
        if (null != response.data.table) {
            for (int i = 0; i < response.data.table.size(); i++) {
                GetDDNSStatus.ResponseData.TableElement tableElement = response.data.table.get(i);
                DDNSConfig ddnsConfig = new DDNSConfig();
                ddnsConfig.setType(tableElement.protocol);
                ddnsConfig.setAlias(tableElement.name);
                // The boolean enable becomes 1 for true and 0 for false.
                ddnsConfig.setEnable(tableElement.enable ? 1 : 0);
                ddnsConfig.setAddress(tableElement.address);
                ddnsConfig.setPort(tableElement.port);
                ddnsConfig.setDomain(tableElement.hostName);
                ddnsConfig.setUsername(tableElement.userName);
                ddnsConfig.setPassword(tableElement.password);
                ddnsConfig.setKeepTime(tableElement.keepAlive);
                ddnsConfigs.add(ddnsConfig);
            }
        }
        return ddnsConfigs;
    }

    public static List<GearInfo> toGearInfos(LightGearList.ResponseData data) {
        List<GearInfo> gearInfos = new ArrayList<>();
        // data.gear must be non-null.
        for (int i = 0; i < data.gear.size(); i++) {
            GearInfo gearInfo = new GearInfo();
            gearInfo.setType(data.gear.get(i).type);
            // Each gear value is parsed with Integer.parseInt, so a non-numeric value throws out
            // of the method.
            gearInfo.setValue(Integer.parseInt(data.gear.get(i).value));
            gearInfos.add(gearInfo);
        }
        return gearInfos;
    }

    public static DeviceSensitivityInfo toDeviceSensitivityInfo(GetDeviceSensitivity.Response response) {
        // response.data must be non-null; gear, gear list, range and sensitivity are copied as
        // they are.
        DeviceSensitivityInfo deviceSensitivityInfo = new DeviceSensitivityInfo();
        deviceSensitivityInfo.setGear(response.data.gear);
        deviceSensitivityInfo.setGrears(response.data.grears);
        deviceSensitivityInfo.setSenRange(response.data.senRange);
        deviceSensitivityInfo.setSensitivity(response.data.sensitivity);
        return deviceSensitivityInfo;
    }

    /**
     * Builds accessory entities for one hub, stamping deviceSn onto each; unlike the public
     * overload there is no model filter, and only the first external sensor's alarm type and
     * status are copied.
     */
    private static List<AlarmPartEntity> toAlarmPartEntities(String deviceSn,
                                                             List<GetListInfo.ResponseData.ResultsElement.SystemInfoListElement> informations) {
        List<AlarmPartEntity> alarmPartEntities = new ArrayList<>();
        if (null != informations && informations.size() > 0) {
            for (GetListInfo.ResponseData.ResultsElement.SystemInfoListElement information : informations) {
                AlarmPartEntity alarmPartEntity = new AlarmPartEntity();
                alarmPartEntity.setName(information.name);
                alarmPartEntity.setModel(information.model);
                alarmPartEntity.setSn(information.sn);
                alarmPartEntity.setShortAddr(information.shortAddr);
                alarmPartEntity.setMac(information.mac);
                alarmPartEntity.setBatteryPercent(information.batteryPercent);
                alarmPartEntity.setLockStatus(information.lockStatus);
                alarmPartEntity.setDoorState(information.doorState);
                alarmPartEntity.setOnline(information.online);
                alarmPartEntity.setIntensity(information.intensity);
                alarmPartEntity.setSensitivity(information.sensitivity);
                alarmPartEntity.setTamper(information.tamper);
                alarmPartEntity.setTemperature(information.temperature);
                alarmPartEntity.setSosEnable(information.sosEnable);
                alarmPartEntity.setDefenceAreaType(information.defenceAreaType);
                alarmPartEntity.setEnableDelay(information.enableDelay);
                alarmPartEntity.setDisableDelay(information.disableDelay);
                alarmPartEntity.setFullDayAlarm(information.fullDayAlarm);
                alarmPartEntity.setVersion(information.version);
                alarmPartEntity.setType(information.type);
                alarmPartEntity.setDeviceSn(deviceSn);
                alarmPartEntity.setAlarmState(information.alarmState);
                alarmPartEntity.setSmartDevStatus(information.smartDevStatus);
                alarmPartEntity.setRelayEnable(information.relayEnable);
                alarmPartEntity.setViaTrace(information.viaTrace ? 1 : 0);
                alarmPartEntity.setExPowerState(information.exPowerState);
                alarmPartEntity.setExPowerCheck(information.exPowerCheck);
                alarmPartEntity.setLedBrightnessLevel(information.ledBrightnessLevel);
                alarmPartEntity.setOperationMode(information.operationMode);
                alarmPartEntity.setAntiMispress(information.antiMispress);
                alarmPartEntity.setSensorFailure(information.sensorFailure);
                alarmPartEntity.setSensorCaps(Gsoner.getInstance().toJson(information.accessoryCaps));
                alarmPartEntity.setFaultInfoCount(information.faultInfoCount);
                alarmPartEntity.setOutputStatus(information.outputStatus);

                // Only the first external sensor is read, and each of its two values is copied
                // only when it is non-null.
                if (null != information.externalSensor && information.externalSensor.size() > 0) {
                    if (information.externalSensor.get(0).alarmType != null) {
                        alarmPartEntity.setExternalAlarmType(information.externalSensor.get(0).alarmType);
                    }
                    if (information.externalSensor.get(0).externalSensorStatus != null) {
                        alarmPartEntity.setExternalSensorStatus(information.externalSensor.get(0).externalSensorStatus);
                    }
                }
                alarmPartEntities.add(alarmPartEntity);
            }
        }
        return alarmPartEntities;
    }

    /**
     * Converts every accessory except ARK30K-W2 models and returns only the first converted one,
     * so results of an ARK30K-W2 followed by another accessory return the second; no results or
     * any exception give null.
     */
    public static ArcPartInfo toArcPartInfo(GetSmartDevInfo.ResponseData data) {
        try {

            List<ArcPartInfo> arcPartInfos = new ArrayList<>();
            if (data.results != null && data.results.size() > 0) {
                for (int i = 0; i < data.results.size(); i++) {
                    GetSmartDevInfo.ResponseData.ResultsElement resultsElement = data.results.get(i);
                    ArcPartInfo arcPartInfo = new ArcPartInfo();
                    arcPartInfo.setName(resultsElement.name);
                    // The name is set before this check, but a skipped entry is never added, so
                    // setting it has no effect.
                    if ("ARK30K-W2".equalsIgnoreCase(resultsElement.model))
                        continue;
                    arcPartInfo.setModel(resultsElement.model);
                    arcPartInfo.setSn(resultsElement.sn);
                    arcPartInfo.setSubSystems(resultsElement.subSystems);
                    arcPartInfo.setRssi(resultsElement.rssi);
                    arcPartInfo.setEnable(resultsElement.enable);
                    arcPartInfo.setType(resultsElement.type);
                    arcPartInfo.setShortAddr(resultsElement.shortAddr);
                    arcPartInfo.setMac(resultsElement.mac);
                    arcPartInfo.setBatteryPercent(resultsElement.batteryPercent);
                    arcPartInfo.setLockStatus(resultsElement.lockStatus);
                    arcPartInfo.setDoorState(resultsElement.doorState);
                    arcPartInfo.setOnline(resultsElement.online);
                    arcPartInfo.setIntensity(resultsElement.intensity);
                    arcPartInfo.setTamper(resultsElement.tamper);
                    arcPartInfo.setExtAlarmEnable(resultsElement.extAlarmEnable);
                    arcPartInfo.setExternalAlarm(resultsElement.externalAlarm);
                    arcPartInfo.setLedIndication(resultsElement.ledIndication);
                    arcPartInfo.setBeepIndication(resultsElement.beepIndication);
                    arcPartInfo.setSensitivity(resultsElement.sensitivity);
                    arcPartInfo.setVolume(resultsElement.volume);
                    arcPartInfo.setVolumeTest(resultsElement.volumeTest);
                    arcPartInfo.setTemperature(resultsElement.temperature);
                    arcPartInfo.setAmbientTemperature(resultsElement.ambientTemperature);
                    arcPartInfo.setSosEnable(resultsElement.sosEnable);
                    arcPartInfo.setDefenceAreaType(resultsElement.defenceAreaType);
                    arcPartInfo.setDuration(resultsElement.duration);
                    arcPartInfo.setEnableDelay(resultsElement.enableDelay);
                    arcPartInfo.setDisableDelay(resultsElement.disableDelay);
                    arcPartInfo.setFullDayAlarm(resultsElement.fullDayAlarm);
                    arcPartInfo.setBellEnable(resultsElement.bellEnable);
                    arcPartInfo.setVersion(resultsElement.version);
                    arcPartInfo.setRecordEnable(resultsElement.recordEnable);
                    arcPartInfo.setRecordChannels(resultsElement.recordChannels);
                    arcPartInfo.setTestEnable(resultsElement.testEnable);
                    arcPartInfo.setTestFunctionType(resultsElement.testFunctionType);
                    arcPartInfo.setHeartbeatInterval(resultsElement.heartbeatInterval);
                    arcPartInfo.setHeartbeatOfflineTimes(resultsElement.heartbeatOfflineTimes);
                    arcPartInfo.setDelayEnable(resultsElement.delayEnable);
                    arcPartInfo.setArmProfile(resultsElement.armProfile);
                    arcPartInfo.setSmartDevStatus(resultsElement.smartDevStatus);
                    arcPartInfo.setExPowerState(resultsElement.exPowerState);
                    arcPartInfo.setBeepVolume(resultsElement.beepVolume);
                    arcPartInfo.setAlarmLedIndication(resultsElement.alarmLedIndication);
                    arcPartInfo.setExPowerCheck(resultsElement.exPowerCheck);
                    arcPartInfo.setLedEnable(resultsElement.ledEnable);
                    arcPartInfo.setRelayEnable(resultsElement.relayEnable);
                    arcPartInfo.setRelayIndex(resultsElement.relayIndex);
                    arcPartInfo.setViaTrace(resultsElement.viaTrace);
                    arcPartInfo.setSensorType(resultsElement.sensorType);
                    arcPartInfo.setAlarmType(resultsElement.alarmType);
                    arcPartInfo.setInputType(resultsElement.inputType);
                    arcPartInfo.setLedBrightnessLevel(resultsElement.ledBrightnessLevel);
                    arcPartInfo.setAntiMispress(resultsElement.antiMispress);
                    arcPartInfo.setOperationMode(resultsElement.operationMode);
                    arcPartInfo.setLockState(resultsElement.lockState);
                    arcPartInfo.setLoginFailLockTime(resultsElement.loginFailLockTime);
                    arcPartInfo.setLockLoginTimes(resultsElement.lockLoginTimes);
                    arcPartInfo.setLockLoginEnable(resultsElement.lockLoginEnable);
                    arcPartInfo.setArmingWithoutPassword(resultsElement.armingWithoutPassword);
                    arcPartInfo.setCardReaderEnable(resultsElement.cardReaderEnable);
                    arcPartInfo.setAlarmTone(resultsElement.alarmTone);
                    arcPartInfo.setEncryption(resultsElement.encryption);
                    // Caps are kept as a JSON string, as in the entity converters.
                    arcPartInfo.setSensorCaps(Gsoner.getInstance().toJson(resultsElement.accessoryCaps));

                    arcPartInfo.setChime(resultsElement.chime);
                    arcPartInfo.setExternalWifiPriority(resultsElement.externalWifiPriority);
                    arcPartInfo.setExternalWifiEnable(resultsElement.externalWifiEnable);
                    arcPartInfo.setWifiInfoSyncEnable(resultsElement.wifiInfoSyncEnable);
                    arcPartInfo.setWifiInfoSid(resultsElement.wifiInfoSid);
                    arcPartInfo.setWifiInfoPassword(resultsElement.wifiInfoPassword);


                    arcPartInfo.setSnapshotResolutionName(resultsElement.snapshotResolutionName);
                    arcPartInfo.setSnapshotNumber(resultsElement.snapshotNumber);
                    arcPartInfo.setSnapshotTimes(resultsElement.snapshotTimes);
                    arcPartInfo.setTriggerAlarmInterval(resultsElement.triggerAlarmInterval);
                    arcPartInfo.setOverTemperatureAlarmEnable(resultsElement.overTemperatureAlarmEnable);
                    arcPartInfo.setOverTemperatureAlarmLowerLimit(resultsElement.overTemperatureAlarmLowerLimit);
                    arcPartInfo.setOverTemperatureAlarmUpperLimit(resultsElement.overTemperatureAlarmUpperLimit);


                    arcPartInfo.setBlockState(resultsElement.blockState);


                    arcPartInfo.setExternalSensorEnable(resultsElement.externalSensorEnable);
                    arcPartInfo.setExternalSensorSirenLinkage(resultsElement.externalSensorSirenLinkage);
                    arcPartInfo.setExternalSensorInputType(resultsElement.externalSensorInputType);
                    arcPartInfo.setExternalSensorType(resultsElement.externalSensorType);
                    arcPartInfo.setExternalSensorPeriod(resultsElement.externalSensorPeriod);
                    arcPartInfo.setExternalSensorTimes(resultsElement.externalSensorTimes);
                    arcPartInfo.setExternalSensorSensitivity(resultsElement.externalSensorSensitivity);

                    arcPartInfo.setInputVoltage(resultsElement.inputVoltage);
                    arcPartInfo.setElectricCurrent(resultsElement.electricCurrent);
                    arcPartInfo.setPower(resultsElement.power);
                    arcPartInfo.setElectricEnergy(resultsElement.electricEnergy);


                    arcPartInfo.setOutputStatus(resultsElement.outputStatus);
                    arcPartInfo.setOutputMode(resultsElement.outputMode);
                    arcPartInfo.setOutputPulseDuration(resultsElement.outputPulseDuration);
                    arcPartInfo.setExternalSensorStatus(resultsElement.externalSensorStatus);
                    arcPartInfo.setAlarmState(resultsElement.alarmState);

                    arcPartInfo.setShockSensorEnable(resultsElement.shockSensorEnable);
                    arcPartInfo.setShockSensorSensitivity(resultsElement.shockSensorSensitivity);
                    arcPartInfo.setShockSensorIgnoreSimpleImpact(resultsElement.shockSensorIgnoreSimpleImpact);
                    arcPartInfo.setShockSensorSirenLinkage(resultsElement.shockSensorSirenLinkage);

                    arcPartInfo.setTiltSensorEnable(resultsElement.tiltSensorEnable);
                    arcPartInfo.setTiltSensorTiltAngle(resultsElement.tiltSensorTiltAngle);
                    arcPartInfo.setTiltSensorTiltAlarmDelay(resultsElement.tiltSensorTiltAlarmDelay);
                    arcPartInfo.setTiltSensorSirenLinkage(resultsElement.tiltSensorSirenLinkage);

                    arcPartInfo.setDoorSensorEnable(resultsElement.doorSensorEnable);
                    arcPartInfo.setDoorSensorSirenLinkage(resultsElement.doorSensorSirenLinkage);

                    arcPartInfo.setIndexInfoIndex(resultsElement.indexInfoIndex);
                    arcPartInfo.setIndexInfoType(resultsElement.indexInfoType);

                    List<GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement> externalSensorElements = resultsElement.externalSensor;
                    List<ExternalSensorBean> externalSensorBeans = new ArrayList<>();
                    if (externalSensorElements != null) {
                        // Each external sensor element must carry a tamperInfo; a null one throws
                        // and is caught below, making the whole method return null.
                        for (GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement externalSensorElement : externalSensorElements) {
                            ExternalSensorBean externalSensorBean = new ExternalSensorBean();
                            externalSensorBean.setExternalSensorEnable(externalSensorElement.externalSensorEnable);
                            externalSensorBean.setExternalSensorInputType(externalSensorElement.externalSensorInputType);
                            externalSensorBean.setExternalSensorStatus(externalSensorElement.externalSensorStatus);
                            externalSensorBean.setExternalSensorType(externalSensorElement.externalSensorType);
                            externalSensorBean.setExternalSensorPeriod(externalSensorElement.externalSensorPeriod);
                            externalSensorBean.setExternalSensorTimes(externalSensorElement.externalSensorTimes);
                            externalSensorBean.setExternalSensorSensitivity(externalSensorElement.externalSensorSensitivity);
                            externalSensorBean.setExternalSensorFullDayAlarm(externalSensorElement.externalSensorFullDayAlarm);
                            externalSensorBean.setExternalSensorSirenLinkage(externalSensorElement.externalSensorSirenLinkage);
                            externalSensorBean.setIndexInfoIndex(externalSensorElement.indexInfoIndex);
                            externalSensorBean.setIndexInfoType(externalSensorElement.indexInfoType);
                            externalSensorBean.setAlarmType(externalSensorElement.alarmType);
                            externalSensorBean.getTamperInfo().setEnable(externalSensorElement.tamperInfo.enable);
                            externalSensorBean.getTamperInfo().setType(externalSensorElement.tamperInfo.type);
                            externalSensorBean.getTamperInfo().setStatus(externalSensorElement.tamperInfo.status);
                            externalSensorBeans.add(externalSensorBean);
                        }
                    }
                    arcPartInfo.setExternalSensorList(externalSensorBeans);

                    List<GetSmartDevInfo.ResponseData.ResultsElement.ButtonElement> buttonElements = resultsElement.button;
                    List<ButtonElement> buttons = new ArrayList<>();
                    // A null button list gives an empty list on the info object.
                    if (buttonElements != null) {
                        for (GetSmartDevInfo.ResponseData.ResultsElement.ButtonElement buttonElement : buttonElements) {
                            ButtonElement buttonBean = new ButtonElement();
                            buttonBean.setEnable(buttonElement.Enable);
                            buttonBean.setType(buttonElement.Type);
                            buttonBean.setSirenLinkage(buttonElement.SirenLinkage);
                            buttons.add(buttonBean);
                        }
                    }
                    arcPartInfo.setButtonElements(buttons);


                    // movementDetected and externalPowerSupply must be non-null for every
                    // accessory; otherwise the exception is caught and the method returns null.
                    arcPartInfo.getMovementDetected().setEnable(resultsElement.movementDetected.enable);
                    arcPartInfo.getMovementDetected().setSirenLinkage(resultsElement.movementDetected.sirenLinkage);


                    arcPartInfo.getExternalPowerSupply().setSupplyMode(resultsElement.externalPowerSupply.supplyMode);


                    arcPartInfos.add(arcPartInfo);

                }

            }
            // Only the first converted accessory is returned; the others are built but not passed
            // back.
            if (arcPartInfos.size() > 0)
                return arcPartInfos.get(0);


        } catch (Exception e) {
            // Any exception is logged and printed, and the method then returns null.
            LogUtil.d("hsv", "e == " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    // Conversion helpers that turn network response objects into app entities.
    private static List<DetailElement> toDetailElements(List<SetAllAreaAlarmMode.ResponseData.DetailElement> input) {
        // A null or empty input gives an empty list; each detail's zone abnormalities go through
        // the nested helper.
        List<DetailElement> result = new ArrayList<>();
        if (input != null && input.size() > 0) {
            for (SetAllAreaAlarmMode.ResponseData.DetailElement element : input) {
                DetailElement detailElement = new DetailElement();
                detailElement.setArea(element.area);
                detailElement.setAlarmSource(element.alarmSource);
                detailElement.setZoneAbnormal(toZoneAbnormalElements(element.zoneAbnormal));
                detailElement.setState(element.state);
                detailElement.setDelayTime(element.delayTime);
                result.add(detailElement);
            }
        }
        return result;
    }

    private static List<ZoneAbnormalElement> toZoneAbnormalElements(List<SetAllAreaAlarmMode.ResponseData.DetailElement.ZoneAbnormalElement> input){
        // A null or empty input gives an empty list; each zone keeps index, name and reason.
        List<ZoneAbnormalElement> result = new ArrayList<>();
        if (input != null && input.size() > 0){
            for (SetAllAreaAlarmMode.ResponseData.DetailElement.ZoneAbnormalElement element : input){
                ZoneAbnormalElement zoneAbnormalElement = new ZoneAbnormalElement();
                zoneAbnormalElement.setIndex(element.index);
                zoneAbnormalElement.setName(element.name);
                zoneAbnormalElement.setReason(element.reason);
                result.add(zoneAbnormalElement);
            }
        }
        return result;
    }

    private static List<DeviceFaultElement> toDeviceFaultElements(List<SetAllAreaAlarmMode.ResponseData.DeviceFaultElement> input){
        // A null or empty input gives an empty list; each fault keeps name and reason.
        List<DeviceFaultElement> result = new ArrayList<>();
        if (input != null && input.size() > 0){
            for (SetAllAreaAlarmMode.ResponseData.DeviceFaultElement element : input){
                DeviceFaultElement deviceFaultElement = new DeviceFaultElement();
                deviceFaultElement.setName(element.name);
                deviceFaultElement.setReason(element.reason);
                result.add(deviceFaultElement);
            }

        }
        return result;
    }

    // Decrypts the device's play token into the play code string.
    private static String decryptPlayToken(GetDeviceInfo.ResponseData.ResultElement element){
        // The decrypted bytes go into a buffer as long as the play token string and are turned
        // into a String from the whole buffer with the platform default charset; playToken must be
        // non-null.
        byte[] output = new byte[element.playToken.length()];
        int[] outputLength = new int[1];
        LCOpenSDK_Crypter.decryptPlayCode(element.deviceId, element.playToken, element.playTokenKey, output, outputLength);
        return new String(output);
    }

    private static List<SimInfoBean> toSimInfoBeans(List<GetOneNetworkInfo.ResponseData.SimInfoElement> input){
        // A null or empty input gives an empty list; each SIM entry keeps index and status.
        List<SimInfoBean> result = new ArrayList<>();
        if (input != null && input.size() > 0){
            for (GetOneNetworkInfo.ResponseData.SimInfoElement element : input){
                SimInfoBean simInfoBean = new SimInfoBean();
                simInfoBean.setIndex(element.index);
                simInfoBean.setStatus(element.status);
                result.add(simInfoBean);
            }
        }
        return result;
    }

    public static ArcWifiConnectResult toArcWifiConnectResult(GetWifiConnectResult.Response res){
        // Returns null for a null response; otherwise res.data must be non-null.
        ArcWifiConnectResult result = null;
        if(res != null){
            result = new ArcWifiConnectResult();
            result.state = res.data.state;
            result.errorCode = res.data.errorCode;
            result.signalStrength = res.data.signalStrength;
            result.signalStrengthLevel = res.data.signalStrengthLevel;
        }
        return result;
    }

    public static ArcSIMNetWorkBean toArcSIMNetWorkBean(GetCellular.ResponseData res){
        ArcSIMNetWorkBean simNetWorkBean = new ArcSIMNetWorkBean();
        // res must be non-null; the overall enable flag is always copied.
        simNetWorkBean.setAllEnable(res.enable);
        // Each SIM block is optional: w3g fills the SIM bean, w3g1 the SIM1 bean and w3g2 the SIM2
        // bean, and a missing block leaves its bean unset.
        if (res.w3g != null){
            ArcSIMNetWorkBean.ArcSIMBean arcSim1Bean = new ArcSIMNetWorkBean.ArcSIMBean();
            arcSim1Bean.setEnable(res.w3g.activate);
            arcSim1Bean.setApn(res.w3g.apn);
            arcSim1Bean.setAuthMode(res.w3g.authMode);
            arcSim1Bean.setUserName(res.w3g.userName);
            arcSim1Bean.setPassword(res.w3g.password);
            arcSim1Bean.setDailNumber(res.w3g.dailNumber);
            arcSim1Bean.setW3gflux(res.w3g.w3gflux);
            arcSim1Bean.setPin(res.w3g.pin);
            simNetWorkBean.setSimBean(arcSim1Bean);
        }
        if (res.w3g1 != null){
            ArcSIMNetWorkBean.ArcSIMBean arcSim1Bean = new ArcSIMNetWorkBean.ArcSIMBean();
            arcSim1Bean.setEnable(res.w3g1.activate);
            arcSim1Bean.setApn(res.w3g1.apn);
            arcSim1Bean.setAuthMode(res.w3g1.authMode);
            arcSim1Bean.setUserName(res.w3g1.userName);
            arcSim1Bean.setPassword(res.w3g1.password);
            arcSim1Bean.setDailNumber(res.w3g1.dailNumber);
            arcSim1Bean.setW3gflux(res.w3g1.w3gflux);
            arcSim1Bean.setPin(res.w3g1.pin);
            simNetWorkBean.setSim1Bean(arcSim1Bean);
        }
        if (res.w3g2 != null){
            ArcSIMNetWorkBean.ArcSIMBean arcSim1Bean = new ArcSIMNetWorkBean.ArcSIMBean();
            arcSim1Bean.setEnable(res.w3g2.activate);
            arcSim1Bean.setApn(res.w3g2.apn);
            arcSim1Bean.setAuthMode(res.w3g2.authMode);
            arcSim1Bean.setUserName(res.w3g2.userName);
            arcSim1Bean.setPassword(res.w3g2.password);
            arcSim1Bean.setDailNumber(res.w3g2.dailNumber);
            arcSim1Bean.setW3gflux(res.w3g2.w3gflux);
            arcSim1Bean.setPin(res.w3g2.pin);
            simNetWorkBean.setSim2Bean(arcSim1Bean);
        }
        if (res.w3g3 != null){
            ArcSIMNetWorkBean.ArcSIMBean arcSim1Bean = new ArcSIMNetWorkBean.ArcSIMBean();
            arcSim1Bean.setEnable(res.w3g3.activate);
            arcSim1Bean.setApn(res.w3g3.apn);
            arcSim1Bean.setAuthMode(res.w3g3.authMode);
            arcSim1Bean.setUserName(res.w3g3.userName);
            arcSim1Bean.setPassword(res.w3g3.password);
            arcSim1Bean.setDailNumber(res.w3g3.dailNumber);
            arcSim1Bean.setW3gflux(res.w3g3.w3gflux);
            arcSim1Bean.setPin(res.w3g3.pin);
        }
        return simNetWorkBean;
    }

    public static LinkWarnBean toLinkWarnBean(GetChassisIntrusion.Response res){
        // Returns null for a null response; otherwise res.data must be non-null and its two bell
        // flags go to the constructor.
        LinkWarnBean linkWarnBean = null;
        if (res != null){
            linkWarnBean = new LinkWarnBean(res.data.alarmBellEnable, res.data.disarmLinkageAlarmBellEnable);
        }
        return linkWarnBean;
    }

    public static UniUserInfo fromUpgradeResponse(AccountUpGrade.Response response){

        // Builds the user info from an account-upgrade response and also writes login state into
        // the user provider as a side effect; response.data must be non-null.
        UniUserInfo info = new UniUserInfo();
        // The user type starts at 0; no third-party account handling is done here.
        info.setUserType(0);
        info.setUserId(response.data.userId);
        info.setPhone(response.data.phone);
        info.setAreaCode(response.data.areaCode);
        info.setEntryUrl(response.data.entryUrl);
        info.setCountry(response.data.country);
        info.setEmail(response.data.email);
        info.setNickName(response.data.nickname);
        LogUtil.d("openUserId -> loginElement2UserInfo -> " + response.data.openUserId);
        info.setOpenUserId(response.data.openUserId);
        info.setOpenUserToken(response.data.openUserToken);
        UniUserInfo.UserIcon userIcon = new UniUserInfo.UserIcon();
        userIcon.avatarUrl = response.data.avatarUrl;
        userIcon.avatarMD5 = response.data.avatarMD5;
        info.setUserIcon(userIcon);

        // The stored account name carries a token/ prefix, so username abc becomes token/abc.
        String username = "token/" + response.data.username;
        String token = response.data.token;
        String sessionId = response.data.sessionId;

        // The login type is set from the app version reported by the app provider.
        Providers.getUserProvider().setLoginType(Providers.getAppProvider().getAppVersion());
        Providers.getUserProvider().setTmpAccount(username, token);
        Providers.getUserProvider().setTmpAccount(username, token);
        Providers.getUserProvider().setSessionId(sessionId);

        // setTmpAccount is called again after updateUserInfo, so the temporary account is the last
        // value written to the provider.
        Providers.getUserProvider().updateUserInfo(info);
        Providers.getUserProvider().setTmpAccount(username, token);

        return info;
    }

    public static UniUserInfo fromTokenLoginResponse(GetTokenAndLogin.Response response) throws BusinessException {
        // A non-empty failNum aborts with a BusinessException carrying code 22001 and the failNum
        // text as its message.
        if (!TextUtils.isEmpty(response.data.failNum)) {
            throw new BusinessException(22001, response.data.failNum);
        }
        UniUserInfo info = new UniUserInfo();
        info.setUserType(0);
        // response.data.loginInfo must be non-null, and so must its thirdAccounts list.
        info.setUserId(response.data.loginInfo.userId);
        info.setPhone(response.data.loginInfo.phone);
        info.setEntryUrl(response.data.loginInfo.entryUrl);
        info.setCountry(response.data.loginInfo.country);
        info.setAreaCode(response.data.loginInfo.areaCode);
        info.setEmail(response.data.loginInfo.email);
        info.setNickName(response.data.loginInfo.nickname);
        LogUtil.d("openUserId -> loginElement2UserInfoHaveToken -> " + response.data.loginInfo.openUserId);
        info.setOpenUserId(response.data.loginInfo.openUserId);
        info.setOpenUserToken(response.data.loginInfo.openUserToken);
        UniUserInfo.UserIcon userIcon = new UniUserInfo.UserIcon();
        userIcon.avatarUrl = response.data.loginInfo.avatarUrl;
        userIcon.avatarMD5 = response.data.loginInfo.avatarMD5;
        info.setUserIcon(userIcon);
        info.setConfig(response.data.loginInfo.config);
        info.setUsername(response.data.username);
        info.setToken(response.data.token);
        info.setSessionId(response.data.sessionId);
        // Each Weixin account sets the Weixin name and type 2, any other type sets the Facebook
        // name and type 1; the last account decides the type, so Weixin then another gives 1.
        for (GetTokenAndLogin.ResponseData.LoginInfo.ThirdAccountsElement thirdAccount : response.data.loginInfo.thirdAccounts) {
            if (TextUtils.equals(thirdAccount.type, UniAccountUniversalInfo.ThirdAccountType.Weixin.type)) {
                info.setWeixinName(thirdAccount.nickname);
                info.setUserType(2);
            } else {
                info.setFacebookName(thirdAccount.nickname);
                info.setUserType(1);
            }
        }
        return info;
    }

    public static UniUserInfo fromLoginResponse(Login.Response response) {

        // response.data and its thirdAccounts list must be non-null; unlike
        // fromTokenLoginResponse, username, token and session id are not set here.
        UniUserInfo info = new UniUserInfo();
        info.setUserType(0);
        info.setUserId(response.data.userId);
        info.setPhone(response.data.phone);
        info.setAreaCode(response.data.areaCode);
        info.setEntryUrl(response.data.entryUrl);
        info.setCountry(response.data.country);
        info.setEmail(response.data.email);
        info.setNickName(response.data.nickname);
        LogUtil.d("openUserId -> loginElement2UserInfo -> " + response.data.openUserId);
        info.setOpenUserId(response.data.openUserId);
        info.setOpenUserToken(response.data.openUserToken);
        UniUserInfo.UserIcon userIcon = new UniUserInfo.UserIcon();
        userIcon.avatarUrl = response.data.avatarUrl;
        userIcon.avatarMD5 = response.data.avatarMD5;
        info.setUserIcon(userIcon);
        info.setConfig(response.data.config);
        // The last third-party account decides the user type: 2 for Weixin, 1 for any other type.
        for (Login.ResponseData.ThirdAccountsElement thirdAccount : response.data.thirdAccounts) {
            if (TextUtils.equals(thirdAccount.type, UniAccountUniversalInfo.ThirdAccountType.Weixin.type)) {
                info.setWeixinName(thirdAccount.nickname);
                info.setUserType(2);
            } else {
                info.setFacebookName(thirdAccount.nickname);
                info.setUserType(1);
            }
        }
        return info;
    }

    public static List<HelperSearchResultWrap> toHelperSearchResults(List<GetKeywordQueryNum.ResponseData.ItemNameElement> res){
        List<HelperSearchResultWrap> searchResultWraps = new ArrayList<>();
        // A null or empty list gives an empty list; each item keeps its count and item name.
        if (res != null && res.size() > 0){
            for (GetKeywordQueryNum.ResponseData.ItemNameElement element : res){
                HelperSearchResultWrap result = new HelperSearchResultWrap();
                result.setCount(element.count);
                result.setHelperTyep(element.item);
                searchResultWraps.add(result);
            }
        }
        return searchResultWraps;
    }

    public static List<GreyReleaseBean> toGreyReleaseBeans(List<GreyList.ResponseData.ResultElement> res){
        List<GreyReleaseBean> releaseBeans = new ArrayList<>();
        // A null or empty list gives an empty list; each entry keeps id, code, grey flag and URL.
        if (res != null && res.size() > 0){
            for (GreyList.ResponseData.ResultElement element : res){
                GreyReleaseBean greyReleaseBean = new GreyReleaseBean();
                greyReleaseBean.setId(element.id);
                greyReleaseBean.setCode(element.code);
                greyReleaseBean.setGrey(element.grey);
                greyReleaseBean.setUrl(element.url);
                releaseBeans.add(greyReleaseBean);
            }
        }
        return releaseBeans;
    }

    public static List<DoorInfo> toDoorInfos(DoorsLinkageList.ResponseData res){
        List<DoorInfo> doorInfos = new ArrayList<>();
        // res.infos must be non-null; each door keeps its id and name.
        for (DoorsLinkageList.ResponseData.InfosElement element : res.infos){
            DoorInfo doorInfo = new DoorInfo();
            doorInfo.setDoorId(element.doorId);
            doorInfo.setDoorName(element.doorName);
            doorInfos.add(doorInfo);
        }
        return doorInfos;
    }

    public static List<RelateChimeInfo> toRelateChimeInfos(BellsLinkageList.ResponseData res){
        List<RelateChimeInfo> relateChimeInfos = new ArrayList<>();
        // res.infos must be non-null; only the bell id is kept, stored as the chime's serial.
        for (BellsLinkageList.ResponseData.InfosElement element : res.infos){
            RelateChimeInfo relateChimeInfo = new RelateChimeInfo();
            relateChimeInfo.setBellSN(element.bellId);
            relateChimeInfos.add(relateChimeInfo);
        }
        return relateChimeInfos;
    }

    public static DeviceAddInfo toDeviceAddInfo(GetUnbindDeviceInfo.ResponseData res){
        // res must be non-null; brackets are stripped from ability and a bad channelNum falls back
        // to 0, but unlike toUnbindDeviceAddInfo no RTSP port or hwId is set.
        DeviceAddInfo deviceAddInfo = new DeviceAddInfo();
        deviceAddInfo.setDeviceExist(res.deviceExist);
        deviceAddInfo.setBindStatus(res.bindStatus);
        deviceAddInfo.setAccessType(res.accessType);
        deviceAddInfo.setStatus(res.status);
        deviceAddInfo.setDeviceModel(res.deviceModel);
        deviceAddInfo.setModelName(res.modelName);
        deviceAddInfo.setCatalog(res.catalog);
        // 移除ability里的方括号
        deviceAddInfo.setAbility(!TextUtils.isEmpty(res.ability) ? res.ability.replaceAll("[\\[\\]]","") : "");
        deviceAddInfo.setType(res.type);
        int num = 0;
        // A numeric channelNum such as 8 becomes 8, while a non-numeric value is caught and leaves
        // 0.
        if (!TextUtils.isEmpty(res.channelNum)){
            try {
                num = Integer.parseInt(res.channelNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        deviceAddInfo.setChannelNum(num);
        deviceAddInfo.setPort(res.port);
        return deviceAddInfo;
    }

    /**
     * Converts every accessory with its area name and number; there is no ARK30K-W2 filter here,
     * and a null or empty results list gives an empty list.
     */
    public static List<ArcPartInfo> toArcPartInfos(GetSmartDevAndRoomInfo.ResponseData res){
        List<ArcPartInfo> arcPartInfos = new ArrayList<>();
        List<GetSmartDevAndRoomInfo.ResponseData.ResultsElement> resultsElements = res.results;
        if (resultsElements != null && resultsElements.size() > 0){
            for (int i=0; i<res.results.size(); i++){
                GetSmartDevAndRoomInfo.ResponseData.ResultsElement element = res.results.get(i);
                ArcPartInfo info = new ArcPartInfo();
                info.setName(element.name);
                info.setModel(element.model);
                info.setSn(element.sn);
                info.setSubSystems(element.subSystems);
                info.setRssi(element.rssi);
                info.setEnable(element.enable);
                info.setType(element.type);
                info.setShortAddr(element.shortAddr);
                info.setMac(element.mac);
                info.setBatteryPercent(element.batteryPercent);
                info.setLockStatus(element.lockStatus);
                info.setDoorState(element.doorState);
                info.setOnline(element.online);
                info.setIntensity(element.intensity);
                info.setTamper(element.tamper);
                info.setExtAlarmEnable(element.extAlarmEnable);
                info.setExternalAlarm(element.externalAlarm);
                info.setLedIndication(element.ledIndication);
                info.setBeepIndication(element.beepIndication);
                info.setSensitivity(element.sensitivity);
                info.setVolume(element.volume);
                info.setVolumeTest(element.volumeTest);
                info.setTemperature(element.temperature);
                info.setAmbientTemperature(element.ambientTemperature);
                info.setSosEnable(element.sosEnable);
                info.setDefenceAreaType(element.defenceAreaType);
                info.setDuration(element.duration);
                info.setEnableDelay(element.enableDelay);
                info.setDisableDelay(element.disableDelay);
                info.setFullDayAlarm(element.fullDayAlarm);
                info.setBellEnable(element.bellEnable);
                info.setVersion(element.version);
                info.setRecordEnable(element.recordEnable);
                info.setRecordChannels(element.recordChannels);
                info.setTestEnable(element.testEnable);
                info.setTestFunctionType(element.testFunctionType);
                info.setHeartbeatInterval(element.heartbeatInterval);
                info.setHeartbeatOfflineTimes(element.heartbeatOfflineTimes);
                info.setDelayEnable(element.delayEnable);
                info.setArmProfile(element.armProfile);
                info.setSmartDevStatus(element.smartDevStatus);
                info.setExPowerState(element.exPowerState);
                info.setBeepVolume(element.beepVolume);
                info.setAlarmLedIndication(element.alarmLedIndication);
                info.setExPowerCheck(element.exPowerCheck);
                info.setLedEnable(element.ledEnable);
                info.setRelayEnable(element.relayEnable);
                info.setRelayIndex(element.relayIndex);
                info.setViaTrace(element.viaTrace);
                info.setAreaName(element.areaName);
                info.setAreaNumber(element.areaNumber);
                // Caps are kept as a JSON string, as in the other accessory converters.
                String json= Gsoner.getInstance().toJson(element.accessoryCaps);
                info.setSensorCaps(json);
                arcPartInfos.add(info);
            }
        }
        return arcPartInfos;
    }

    public static ResponseMapInfo toResponseMapInfo(LightTimeGet.ResponseData res){
        ResponseMapInfo info = new ResponseMapInfo();
        // The index goes through Integer.valueOf, which throws NumberFormatException if it is
        // given non-numeric text.
        info.setIndex(Integer.valueOf(res.index));
        TreeMap<Integer, String> responseMap = new TreeMap<>();
        for(int i=0; i< res.values.size(); i++){
            // Each time is passed through Integer.valueOf and stored as text under its index; the
            // TreeMap keeps indexes in ascending order and a repeated index keeps its last value.
            int item = Integer.valueOf(res.values.get(i).time);
            responseMap.put(Integer.valueOf(res.values.get(i).index),String.valueOf(item));
        }
        info.setResponseMap(responseMap);
        return info;
    }

    public static LightTimeSectionInfo toLightTimeSectionInfo(SearchLightTimeSectionGet.Response res){
        LightTimeSectionInfo info = new LightTimeSectionInfo();
        // A null response or null data gives an info object with no channels; otherwise every
        // channel and its rules list must be non-null.
        if (res != null && res.data != null){
            for (SearchLightTimeSectionGet.ResponseData.ChannelsElement element : res.data.channels){
                ChannelsElement channelsElement = new ChannelsElement();
                channelsElement.setChannelId(element.channelId);
                List<TimeSlice> rules = new ArrayList<>();
                for (SearchLightTimeSectionGet.ResponseData.ChannelsElement.RulesElement rule : element.rules){
                    // Each rule becomes a TimeSlice built from its period, begin time and end
                    // time.
                    TimeSlice timeSlice = new TimeSlice(rule.period, rule.beginTime, rule.endTime);
                    rules.add(timeSlice);
                }
                channelsElement.setRules(rules);
                info.getChannels().add(channelsElement);
            }
        }
        return info;
    }

    public static UPnPResult toUPnPResult(GetUPnPStatus.Response res){
        UPnPResult result = new UPnPResult();
        // res.data must be non-null; the mapping list is set only when mapTable is present.
        result.setEnable(res.data.enable);
        result.setOuterPort(res.data.outerPort);
        result.setOuterAddress(res.data.outerAddress);
        if (res.data.mapTable != null) {
            List<UPnPConfig> configs = new ArrayList<>();
            UPnPConfig config;
            for (GetUPnPStatus.ResponseData.MapTableElement mapTableElement : res.data.mapTable) {
                config = new UPnPConfig();
                config.setEnable(mapTableElement.enable);
                config.setWorking(mapTableElement.working);
                config.setName(mapTableElement.serviceName);
                // serviceType is parsed only when TextUtils.isDigitsOnly accepts it, so 8 becomes
                // 8, while text with letters leaves the config's service type as it was.
                if (TextUtils.isDigitsOnly(mapTableElement.serviceType)) {
                    config.setServiceType(Integer.parseInt(mapTableElement.serviceType));
                }
                // innerPort is stored as its String.valueOf text.
                config.setInnerPort(String.valueOf(mapTableElement.innerPort));
                config.setProtocol(mapTableElement.protocol);
                config.setOuterPort(mapTableElement.outerPort);
                configs.add(config);
            }
            result.setUpnpConfigs(configs);
        }
        return result;
    }
}
