package app.alarm.convert;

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
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.UploadImageInfo;
import com.mm.android.mobilecommon.entity.telrilor.TelriLorAreaStatus;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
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
import com.mm.android.mobilecommon.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * @Comments: 云服务协议返回值实体的转换
 */
public class AlarmDataMapper {


    /**
     * Maps an event type name to its numeric code, and returns -1 for any name not listed.
     * Matching is exact and case-sensitive. A null name throws NullPointerException, since
     * switching on a null String does. Codes do not follow the order of the cases;
     * transfer_VideoUnFocus gives 9 while transfer_TrafficJunction gives 10. Some values within 0
     * to 46, such as 1, 7 and 8, are never returned.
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
            thirdInfo.setPhone(dclLoginResponse.data.loginInfo.openUserId);
            thirdInfo.setAreaCode(dclLoginResponse.data.loginInfo.areaCode);
            thirdInfo.setPhone(dclLoginResponse.data.loginInfo.phone);
            info.setLoginInfo(thirdInfo);
        }
        return info;
    }

    /**
     * A null responseData still returns a new, unfilled ArcGetAccessoryStatus, so callers never
     * receive null from this method.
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

    /**
     * Both data and data.results must be non-null, or this throws. The output keeps the order of
     * results, one bean per entry.
     */
    public static ArrayList<ArcTimeDefenceBean> toArcTimeDefenceBeans(GetScenseMode.ResponseData data) {
        ArrayList<ArcTimeDefenceBean> list = new ArrayList<>();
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
            // forceArming is stored as the text produced by String.valueOf, not as its original
            // type.
            bean.setForceArming(String.valueOf(data.results.get(i).forceArming));
            list.add(bean);
        }
        return list;
    }

    /**
     * As with the other single-object mappers here, null input gives an unfilled ArcPartUpgrade
     * rather than null.
     */
    public static ArcPartUpgrade toArcPartUpgrade(GetAddApInfo.ResponseData responseData) {
        ArcPartUpgrade upgrade = new ArcPartUpgrade();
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

    /**
     * responseData must be non-null, since it is read without a check.
     */
    public static UploadImageBean toUploadImageBean(UploadImage.ResponseData responseData) {
        UploadImageBean bean = new UploadImageBean();
        bean.setAvatarUrl(responseData.avatarUrl);
        bean.setAvatarMD5(responseData.avatarUrl);
        bean.setSmallPicMD5(responseData.smallPicMD5);
        bean.setSmallPicUrl(responseData.smallPicUrl);
        return bean;
    }

    /**
     * A null responseData gives an UpgradeStatusInfo with nothing set.
     */
    public static UpgradeStatusInfo toUpgradeStatusInfo(GetApUpgradeProgress.ResponseData responseData) {
        UpgradeStatusInfo info = new UpgradeStatusInfo();
        if (responseData != null) {
            info.setPercent(responseData.percent);
            info.setStatus(responseData.status);
            info.setVersion(responseData.version);
        }
        return info;
    }

    /**
     * responseData must be non-null; only the avatar URL is carried over.
     */
    public static UploadImageInfo toUploadImageInfo(UploadImageForFeedback.ResponseData responseData) {
        UploadImageInfo info = new UploadImageInfo();
        info.setAvatarUrl(responseData.avatarUrl);
        return info;
    }

    /**
     * data and data.results must be non-null. Entries keep the response order.
     */
    public static ArrayList<AreaRoomBean> toAreaRoomBeans(GetAllAreaRoomInfo.ResponseData data) {
        ArrayList<AreaRoomBean> list = new ArrayList<>();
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

    /**
     * A null data or result gives an empty list. Null elements inside result are skipped, so the
     * list can be shorter than result. The response itself must be non-null.
     */
    public static List<VTHDefenceStatusInfo> toVthDefenceStatusInfos(GetAlarmStatus.Response response) {
        List<VTHDefenceStatusInfo> list = new ArrayList<>();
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
                // The device's CurrentProfile field is stored through setCurrentDeferenceStatus.
                info.setCurrentDeferenceStatus(result.CurrentProfile);
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Keeps the order of the input areas and of each area's zones. Both areas and every area's
     * Zones list must be non-null, since neither is checked.
     */
    public static List<TelriLorAreaStatus> toTelriLorAreaStatuses(List<GetAreaStatus.ResponseData.AreasElement> areas) {
        List<TelriLorAreaStatus> list = new ArrayList<>();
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

    /**
     * Builds one VTOLock per entry of AccessControlChannel, and all of them carry the same Channel
     * value. For example, entries [0, 1] with Channel 2 give two locks, (0, 2) and (1, 2). A null
     * data or params gives an empty list, but a null AccessControlChannel array throws.
     */
    public static List<VTOLock> toVTOLocks(GetChannelInfo.Response response) {
        List<VTOLock> list = new ArrayList<>();
        if (response.data != null && response.data.params != null) {
            for (int lock : response.data.params.AccessControlChannel) {
                VTOLock lock1 = new VTOLock();
                lock1.setAccessControlChannel(lock);
                lock1.setChannelId(response.data.params.Channel);
                list.add(lock1);
            }
        }
        return list;
    }

    /**
     * response.data must be non-null. Only a null result list is tolerated, and it yields an empty
     * list.
     */
    public static List<AscDoorChannel> toAscDoorChannels(GetDoorParams.Response response) {
        List<AscDoorChannel> list = new ArrayList<>();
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

    /**
     * responseData.results must be non-null; each entry becomes one ArcWifiNetWorkBean in the same
     * order.
     */
    public static List<ArcWifiNetWorkBean> toArcWifiNetWorkBeans(GetWifiList.ResponseData responseData) {
        List<ArcWifiNetWorkBean> list = new ArrayList<>();
        for (GetWifiList.ResponseData.ResultsElement results : responseData.results) {
            ArcWifiNetWorkBean wifieScanResult = new ArcWifiNetWorkBean();
            wifieScanResult.setSsid(results.ssid);
            wifieScanResult.setEncryption(results.encryption);
            wifieScanResult.setStrength(results.strength);
            list.add(wifieScanResult);
        }
        return list;
    }

    /**
     * response.data must be non-null, and a null result list yields an empty LinkedList. Entries
     * keep the response order.
     */
    public static LinkedList<BlueCardInfo> toBlueCardInfos(QueryCardInfo.Response response) {
        LinkedList<BlueCardInfo> cardInfos = new LinkedList<>();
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
     * Keyed by the type name, so when several messages share a type, each later one replaces the
     * earlier entry. The map ends up holding only the last message per type in response order. A
     * null messages list yields an empty map, but response.data itself must be non-null.
     */
    public static HashMap<String, UniPushCenterMessageInfo> toUniPushMessageMap(GetDCloudUserLatestMessage.Response response) {
        HashMap<String, UniPushCenterMessageInfo> msginfoMap = new HashMap<>();
        if (null != response.data.messages) {
            for (GetDCloudUserLatestMessage.ResponseData.MessagesElement dclMessage : response.data.messages) {
                UniMessageInfo uniPushMessageInfo = new UniPushCenterMessageInfo();
                uniPushMessageInfo.setId(dclMessage.msgId);
                uniPushMessageInfo.mMsgType = UniPushCenterMessageInfo.convertStrToType(dclMessage.msgType);
                // The cast holds because the object was created as UniPushCenterMessageInfo above;
                // only the declared type is the wider UniMessageInfo.
                msginfoMap.put(uniPushMessageInfo.mMsgType.name(), (UniPushCenterMessageInfo) uniPushMessageInfo);
            }
        }
        return msginfoMap;
    }

    /**
     * Copies the same fields as the per-page loop in toBreakMessageInfo. A field added to one
     * should be added to the other to keep single and paged details alike. detailData must be
     * non-null.
     */
    public static BreakMsgBean toBreakMsgBean(AbnormalDetails.ResponseData detailData) {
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
     * recReqParams supplies the device serial, channel and platform, while recordsElement supplies
     * the times, file and type. The type is always DeviceLocal.
     */
    public static RecordInfo toRecordInfo(QueryLocalRecords.ResponseData.RecordsElement recordsElement, RecReqParams recReqParams, String sessionId) {
        RecordInfo recordInfo = new RecordInfo();

        recordInfo.setDeviceSnCode(recReqParams.getDeviceSn());
        // Stored as text by string concatenation, so channel 3 becomes "3".
        recordInfo.setChannelIndex("" + recReqParams.getChannelNum());
        recordInfo.setType(RecordInfo.RecordType.DeviceLocal);

        // Both times must be in the yyyy-MM-dd HH:mm:ss form, e.g. 2000-01-02 03:04:05, for the
        // parse to produce a stamp.
        long startTime = TimeUtils.changeTimeStrToStamp(recordsElement.beginTime, "yyyy-MM-dd HH:mm:ss");
        long endTime = TimeUtils.changeTimeStrToStamp(recordsElement.endTime, "yyyy-MM-dd HH:mm:ss");
        // When the parsed end stamp is earlier than the start stamp, 6000 is added to the end. If
        // the gap is larger than 6000, end stays before start; for example, start 10000 and end
        // 3000 give an end of 9000.
        if (endTime < startTime) {
            endTime += 6000L;
        }
        recordInfo.setStartTime(startTime);
        recordInfo.setEndTime(endTime);

        recordInfo.setFileName(recordsElement.recordId);
        recordInfo.setSize(recordsElement.fileLength);
        recordInfo.setSessionId(sessionId);
        // Unmatched or unknown type text falls back to SaasDeviceAll. The matches are exact and
        // case-sensitive, so "Normal" or "VideoMotion" also fall back. A null type throws
        // NullPointerException at the first equals call.
        RecordInfo.RecordEventType type = RecordInfo.RecordEventType.SaasDeviceAll;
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

    /**
     * Paging fields are copied unchanged. pageData must be non-null, since it is iterated without
     * a check. An empty pageData gives an empty, non-null bean list.
     */
    public static BreakMessageInfo toBreakMessageInfo(AbnormalList.ResponseData data) {
        BreakMessageInfo info = new BreakMessageInfo();
        info.setCurrentPage(data.currentPage);
        info.setPageSize(data.pageSize);
        info.setTotalPage(data.totalPage);
        info.setTotalRows(data.totalRows);

        List<BreakMsgBean> beans = new ArrayList<>();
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

    /**
     * data must be non-null, as every field is read without a check.
     */
    public static ArcDeviceInfo toArcDeviceInfo(GetOneNetworkInfo.ResponseData data) {
        ArcDeviceInfo deviceInfo = new ArcDeviceInfo();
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
     * Returns null rather than an empty list when data is null, when result is null, or when
     * result has no entries. Callers must null-check before iterating. Every element's userInfo
     * must be non-null, or the copy below throws.
     */
    public static List<ArcCardBean> toArcCardBeans(GetCardInfoAll.ResponseData data) {
        if (data != null && data.result != null && data.result.size() > 0) {
            List<ArcCardBean> cardBeans = new ArrayList<>();
            for (GetCardInfoAll.ResponseData.ResultElement resultElement : data.result) {
                ArcCardBean arcCardBean = new ArcCardBean();
                arcCardBean.cardId = resultElement.cardId;
                GetCardInfoAll.ResponseData.ResultElement.UserInfo data1 = resultElement.userInfo;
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

    /**
     * A null data gives an ArcSetModeBean with no arm result, detail or device fault set.
     */
    public static ArcSetModeBean toArcSetModeBean(SetAllAreaAlarmMode.ResponseData data) {
        ArcSetModeBean modeBean = new ArcSetModeBean();
        if (data != null) {
            modeBean.setArmResult(data.armResult);
            modeBean.setDetail(toDetailElements(data.detail));
            modeBean.setDeviceFault(toDeviceFaultElements(data.deviceFault));
        }
        return modeBean;
    }

}
