package app.alarm.convert;

import android.text.TextUtils;
import app.manager.Providers;
import com.telberen.client.api.dclouddms.alarmgateway.GetCellular;
import com.telberen.client.api.dclouddms.alarmgateway.SetAllAreaAlarmMode;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetChassisIntrusion;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetOneNetworkInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevAndRoomInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetWifiConnectResult;
import com.telberen.client.api.dclouduser.account.AccountUpGrade;
import com.telberen.client.api.dclouduser.account.GetTokenAndLogin;
import com.telberen.client.api.dclouduser.account.Login;
import com.telberen.client.api.dclouduser.help.GetKeywordQueryNum;
import com.telberen.client.api.dclouduser.info.GetDeviceInfo;
import com.telberen.client.api.dclouduser.info.GetUnbindDeviceInfo;
import com.telberen.client.api.dclouduser.oms.GreyList;
import com.telberen.client.api.deviceuseroperate.upnp.GetUPnPStatus;
import com.lechange.opensdk.LCOpenSDK_Crypter;
import com.lechange.opensdk.api.bean.BellsLinkageList;
import com.lechange.opensdk.api.bean.DoorsLinkageList;
import com.lechange.opensdk.api.bean.LightTimeGet;
import com.lechange.opensdk.api.bean.SearchLightTimeSectionGet;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.GreyReleaseBean;
import com.mm.android.mobilecommon.entity.HelperSearchResultWrap;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.ResponseMapInfo;
import com.mm.android.mobilecommon.entity.TimeSlice;
import com.mm.android.mobilecommon.entity.telrilor.LinkWarnBean;
import com.mm.android.mobilecommon.entity.telrilor.SimInfoBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.arc.mode.DetailElement;
import com.mm.android.mobilecommon.entity.arc.mode.DeviceFaultElement;
import com.mm.android.mobilecommon.entity.arc.mode.ZoneAbnormalElement;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.doorbell.DoorInfo;
import com.mm.android.mobilecommon.entity.doorbell.RelateChimeInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

// Conversion helpers that turn network response objects into app entities.
public class AlarmDataMapper {

    /**
     * A null or empty input gives an empty list, never null. The nested zone-abnormal list follows
     * the same rule, so callers can iterate it without a check.
     */
    private static List<DetailElement> toDetailElements(List<SetAllAreaAlarmMode.ResponseData.DetailElement> input) {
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

    /**
     * A null or empty input gives an empty list, never null.
     */
    private static List<ZoneAbnormalElement> toZoneAbnormalElements(List<SetAllAreaAlarmMode.ResponseData.DetailElement.ZoneAbnormalElement> input){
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

    /**
     * A null or empty input gives an empty list, never null.
     */
    private static List<DeviceFaultElement> toDeviceFaultElements(List<SetAllAreaAlarmMode.ResponseData.DeviceFaultElement> input){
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
        byte[] output = new byte[element.playToken.length()];
        int[] outputLength = new int[1];
        LCOpenSDK_Crypter.decryptPlayCode(element.deviceId, element.playToken, element.playTokenKey, output, outputLength);
        return new String(output);
    }

    /**
     * A null or empty input gives an empty list, never null. Only index and status are carried
     * over.
     */
    private static List<SimInfoBean> toSimInfoBeans(List<GetOneNetworkInfo.ResponseData.SimInfoElement> input){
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

    /**
     * A null response gives null. A non-null response must carry data, because its fields are read
     * without a check.
     */
    public static ArcWifiConnectResult toArcWifiConnectResult(GetWifiConnectResult.Response res){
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

    /**
     * Each cellular section maps to its own SIM slot: w3g to simBean, w3g1 to sim1Bean, w3g2 to
     * sim2Bean. A missing section leaves that slot unset. The response itself must be non-null.
     */
    public static ArcSIMNetWorkBean toArcSIMNetWorkBean(GetCellular.ResponseData res){
        ArcSIMNetWorkBean simNetWorkBean = new ArcSIMNetWorkBean();
        simNetWorkBean.setAllEnable(res.enable);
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

    /**
     * A null response gives null. Otherwise both bell-enable flags are taken from res.data, which
     * must be present.
     */
    public static LinkWarnBean toLinkWarnBean(GetChassisIntrusion.Response res){
        LinkWarnBean linkWarnBean = null;
        if (res != null){
            linkWarnBean = new LinkWarnBean(res.data.alarmBellEnable, res.data.disarmLinkageAlarmBellEnable);
        }
        return linkWarnBean;
    }

    /**
     * Maps the upgrade response into user info and then stores the token, session and user info as
     * side effects. The user type is always 0 here because this response has no third-party
     * accounts.
     */
    public static UniUserInfo fromUpgradeResponse(AccountUpGrade.Response response){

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

        // The storage key is the account name with a "token/" prefix; for example, "u1" becomes
        // "token/u1". The same key and token go to the user provider (saved and cached) and to the
        // app provider, so all three stay in step.
        String username = "token/" + response.data.username;
        String token = response.data.token;
        String sessionId = response.data.sessionId;

        // The login environment is copied from the app provider into the user provider before the
        // token and session are stored, so the stored session carries the current environment.
        Providers.getUserProvider().setLoginEnvironment(Providers.getAppProvider().getLoginEnvironment());
        Providers.getUserProvider().saveToken(username, token);
        Providers.getUserProvider().cacheToken(username, token);
        Providers.getUserProvider().setSessionId(sessionId);

        Providers.getUserProvider().setUserInfo(info);
        Providers.getAppProvider().saveUserToken(username, token);

        return info;
    }

    public static UniUserInfo fromTokenLoginResponse(GetTokenAndLogin.Response response) throws BusinessException {
        // A non-empty failNum aborts the login before any user data is mapped or returned. The
        // BusinessException carries code 22001 and the failNum text as its message.
        if (!TextUtils.isEmpty(response.data.failNum)) {
            throw new BusinessException(22001, response.data.failNum);
        }
        UniUserInfo info = new UniUserInfo();
        info.setUserType(0);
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
        // The last third-party account decides the user type: Weixin gives 2 and any other type
        // gives 1. With no third-party accounts the type stays 0. The list is iterated directly,
        // so it must not be null.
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

    /**
     * Maps a password login response to user info. Unlike the token login, it stores nothing in
     * the providers and sets no username, token or session.
     */
    public static UniUserInfo fromLoginResponse(Login.Response response) {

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
        // Same rule as the token login. The last third-party account wins, Weixin gives 2, any
        // other type gives 1, and 0 remains when there are none. The list must be non-null.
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

    /**
     * A null or empty input gives an empty list. The item name becomes the helper type and keeps
     * its count.
     */
    public static List<HelperSearchResultWrap> toHelperSearchResults(List<GetKeywordQueryNum.ResponseData.ItemNameElement> res){
        List<HelperSearchResultWrap> searchResultWraps = new ArrayList<>();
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

    /**
     * A null or empty input gives an empty list. The order of the server list is kept.
     */
    public static List<GreyReleaseBean> toGreyReleaseBeans(List<GreyList.ResponseData.ResultElement> res){
        List<GreyReleaseBean> releaseBeans = new ArrayList<>();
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

    /**
     * res.infos is iterated without a check, so it must be non-null. An empty list gives an empty
     * result.
     */
    public static List<DoorInfo> toDoorInfos(DoorsLinkageList.ResponseData res){
        List<DoorInfo> doorInfos = new ArrayList<>();
        for (DoorsLinkageList.ResponseData.InfosElement element : res.infos){
            DoorInfo doorInfo = new DoorInfo();
            doorInfo.setDoorId(element.doorId);
            doorInfo.setDoorName(element.doorName);
            doorInfos.add(doorInfo);
        }
        return doorInfos;
    }

    /**
     * Only the bell id is carried over, as the bell SN. res.infos must be non-null.
     */
    public static List<RelateChimeInfo> toRelateChimeInfos(BellsLinkageList.ResponseData res){
        List<RelateChimeInfo> relateChimeInfos = new ArrayList<>();
        for (BellsLinkageList.ResponseData.InfosElement element : res.infos){
            RelateChimeInfo relateChimeInfo = new RelateChimeInfo();
            relateChimeInfo.setBellSN(element.bellId);
            relateChimeInfos.add(relateChimeInfo);
        }
        return relateChimeInfos;
    }

    /**
     * The status and model fields are copied one-to-one. Only ability and channelNum are reshaped
     * below.
     */
    public static DeviceAddInfo toDeviceAddInfo(GetUnbindDeviceInfo.ResponseData res){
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
        // The channel count falls back to 0 when the text is empty or is not a valid integer. The
        // parse failure is only printed and is not rethrown.
        int num = 0;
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

    public static List<ArcPartInfo> toArcPartInfos(GetSmartDevAndRoomInfo.ResponseData res){
        List<ArcPartInfo> arcPartInfos = new ArrayList<>();
        List<GetSmartDevAndRoomInfo.ResponseData.ResultsElement> resultsElements = res.results;
        // A null or empty results list gives an empty list. Each result maps one-to-one and keeps
        // the server's order.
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
                // The accessory capability object is stored as its JSON text under sensor caps,
                // not as a structured value.
                String json= Gsoner.getInstance().toJson(element.accessoryCaps);
                info.setSensorCaps(json);
                arcPartInfos.add(info);
            }
        }
        return arcPartInfos;
    }

    public static ResponseMapInfo toResponseMapInfo(LightTimeGet.ResponseData res){
        ResponseMapInfo info = new ResponseMapInfo();
        info.setIndex(Integer.valueOf(res.index));
        // TreeMap keeps the entries sorted by numeric index, so "10" sorts after "2". If an index
        // repeats, the later value replaces the earlier one.
        TreeMap<Integer, String> responseMap = new TreeMap<>();
        for(int i=0; i< res.values.size(); i++){
            // The time is parsed to an int and written back as text, which normalises it; for
            // example, "007" is stored as "7". A non-numeric index or time throws
            // NumberFormatException and the whole conversion fails.
            int item = Integer.valueOf(res.values.get(i).time);
            responseMap.put(Integer.valueOf(res.values.get(i).index),String.valueOf(item));
        }
        info.setResponseMap(responseMap);
        return info;
    }

    public static LightTimeSectionInfo toLightTimeSectionInfo(SearchLightTimeSectionGet.Response res){
        LightTimeSectionInfo info = new LightTimeSectionInfo();
        // A null response or null data gives an info object with no channels added. Once data is
        // present, its channel list and each channel's rule list must be non-null.
        if (res != null && res.data != null){
            for (SearchLightTimeSectionGet.ResponseData.ChannelsElement element : res.data.channels){
                ChannelsElement channelsElement = new ChannelsElement();
                channelsElement.setChannelId(element.channelId);
                List<TimeSlice> rules = new ArrayList<>();
                for (SearchLightTimeSectionGet.ResponseData.ChannelsElement.RulesElement rule : element.rules){
                    // Each rule becomes one time slice holding its period, begin time and end time
                    // in the order the server sent them.
                    TimeSlice timeSlice = new TimeSlice(rule.period, rule.beginTime, rule.endTime);
                    rules.add(timeSlice);
                }
                channelsElement.setRules(rules);
                info.getChannels().add(channelsElement);
            }
        }
        return info;
    }

    /**
     * res.data must be present because it is read without a check. The map table itself is
     * optional.
     */
    public static UPnPResult toUPnPResult(GetUPnPStatus.Response res){
        UPnPResult result = new UPnPResult();
        result.setEnable(res.data.enable);
        result.setOuterPort(res.data.outerPort);
        result.setOuterAddress(res.data.outerAddress);
        // Without a map table the result's config list is left unset rather than set to an empty
        // list.
        if (res.data.mapTable != null) {
            List<UPnPConfig> configs = new ArrayList<>();
            UPnPConfig config;
            for (GetUPnPStatus.ResponseData.MapTableElement mapTableElement : res.data.mapTable) {
                config = new UPnPConfig();
                config.setEnable(mapTableElement.enable);
                config.setWorking(mapTableElement.working);
                config.setName(mapTableElement.serviceName);
                // The service type is set only when the text is all digits. Otherwise the config
                // keeps its default service type.
                if (TextUtils.isDigitsOnly(mapTableElement.serviceType)) {
                    config.setServiceType(Integer.parseInt(mapTableElement.serviceType));
                }
                // The inner port is stored as text while the outer port is passed through
                // unchanged.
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
