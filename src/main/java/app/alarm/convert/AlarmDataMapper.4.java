package app.alarm.convert;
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
import com.lechange.opensdk.LCOpenSDK_Api;
import com.lechange.opensdk.api.bean.LightWorkModeList;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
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
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.share.DeviceShareInfo;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.user.ShowEngineerRankBean;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.easy4IpApi.Easy4IpComponentApi;

import app.manager.Providers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static converters from server response objects into the app's entity and bean types.
 */
public class AlarmDataMapper {

    public static final String TAG = AlarmDataMapper.class.getSimpleName();


    /**
     * Converts the VTO list response into device and channel entities. A null or empty response
     * yields an empty list rather than null.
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
                // An absent or empty streamPort falls back to 37777.
                if (streamPort == null || "".equals(streamPort)) {
                    streamPort = "37777";
                }

                String capacity = result.ability;
                int channelCount = 0;
                if (result.channels != null) {
                    channelCount = result.channels.size();
                }
                // isShared is only ever set to 1 here. Unshared devices keep whatever default
                // DeviceEntity has.
                if ("share".equalsIgnoreCase(result.shareStatus)) {
                    deviceEntity.setIsShared(1);
                }

                String isOnline = "false";
                if ("online".equalsIgnoreCase(result.status)) {
                    isOnline = "true";
                }
                int devPlatform;
                if ("P2P".equalsIgnoreCase(result.accessType)) {
                    devPlatform = 0;
                    // P2P devices are always reported online, whatever status the server sent.
                    isOnline = "true";
                } else if ("Easy4IP".equalsIgnoreCase(result.accessType) || !"PaaS".equalsIgnoreCase(result.accessType)) {
                    devPlatform = 1;
                } else {
                    devPlatform = 2;
                }

                // Devices without a catalog are treated as "IPC". A given catalog is upper-cased
                // before the type code lookup.
                String devType = "IPC";
                String devTypeStr = result.catalog;
                if (devTypeStr != null && !devTypeStr.isEmpty()) {
                    devType = result.catalog.toUpperCase();
                }
                int iDevType = CommonHelper.getDevTypeCodeBySerial(devType, result.deviceModel);
                deviceEntity.setSN(deviceSn);
                deviceEntity.setDeviceName(deviceName);
                deviceEntity.setUserName(devUsername);
                String aes256Token = Providers.getUserProvider().getAes256Token();
                if(null == aes256Token || aes256Token.length() == 0) {
                    // When no AES-256 token is available, the method returns the list built so
                    // far. The current device and every later one are dropped, and devices already
                    // added keep their entries.
                    return entityList;
                }

                // The stored password is the AES-256-encrypted form, and the token used to encrypt
                // it is stored alongside it.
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
                // A device with no channels is still given a count of 1 and one channel name.
                // channelCount itself stays 0, though, so the synthetic loop below adds no
                // ChannelEntity for it.
                if (channelCount == 0) {
                    deviceEntity.setChannelCount(1);
                    // The names in this list are unpadded ("<default> 1"), while ChannelEntity
                    // names use %02d ("<default> 01").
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
                // Only platform 2 builds channels from the server's channel list, keyed by the
                // parsed channelId. Other platforms get synthetic channels numbered 0..count-1.
                if (devPlatform >= 2 && result.channels != null) {
                    for (index = 0; index < result.channels.size(); ++index) {
                        GetVTOList.ResponseData.ResultElement.ChannelsElement channel = result.channels.get(index);
                        // channelId is trimmed and parsed as a decimal int. A non-numeric id
                        // throws NumberFormatException out of this method, since nothing here
                        // catches it.
                        int channelNum = Integer.valueOf(channel.channelId.trim());
                        int ix = 0;
                        channelName = "";

                        // The first entry whose id matches channelNum supplies the name. With
                        // duplicate ids, every duplicate takes the first one's name.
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
                        // An empty server name falls back to the default name with a two-digit,
                        // one-based number. For example, channelId "3" becomes "<default> 04".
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
                            // Any status other than the four known ones is stored as 1, the same
                            // as offline.
                            channelEntity.setOnlineStatus(1);
                        }

                        channelEntity.setShareFunctions(channel.shareFunctions);
                        channelEntity.setAbility(channel.ability);
                        channelEntities.add(channelEntity);
                    }
                } else {
                    for (index = 0; index < channelCount; ++index) {
                        ChannelEntity channelEntity = new ChannelEntity();
                        channelEntity.setDeviceSN(deviceSn);
                        channelEntity.setNum(index);
                        channelName = String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), index + 1);
                        channelEntity.setName(channelName);
                        // Synthetic channels get a fixed ability string and copy the share
                        // functions of the server's first channel, if there is one.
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

            return entityList;
        } else {
            return entityList;
        }
    }


    /**
     * Builds an index-to-mode map. TreeMap keeps the modes in ascending numeric index order, and a
     * repeated index keeps the last mode. responseData and its values list must be non-null.
     */
    public static ResponseMapInfo toResponseMap(LightWorkModeList.ResponseData responseData) {
        ResponseMapInfo responseMapInfo = new ResponseMapInfo();
        responseMapInfo.setIndex(Integer.valueOf(responseData.index));
        TreeMap<Integer, String> responseMap = new TreeMap<>();
        for (int i = 0; i < responseData.values.size(); i++) {
            responseMap.put(Integer.valueOf(responseData.values.get(i).index), responseData.values.get(i).mode);
        }
        responseMapInfo.setResponseMap(responseMap);
        return responseMapInfo;
    }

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

    public static DeviceShareInfo toDeviceShareInfo(GetDeviceSharedInfo.ResponseData data) {
        DeviceShareInfo deviceShareInfo = new DeviceShareInfo();
        // Any exception while reading a share count, including a null data, falls back to 0
        // instead of failing the whole conversion.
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
        deviceShareInfo.setShareCount(String.valueOf(data.shareCount));
        ArrayList<ShareFriendInfo> arrayList = new ArrayList<>();
        // shareInfoList must be non-null, or the loop throws.
        for (GetDeviceSharedInfo.ResponseData.ShareInfoListElement shareInfo : data.shareInfoList) {
            ShareFriendInfo shareFriendInfo = new ShareFriendInfo();
            shareFriendInfo.setUserId(shareInfo.userId);
            shareFriendInfo.setAccount(shareInfo.account);
            shareFriendInfo.setAccountStatus(shareInfo.accountStatus);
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
     * A null response yields an empty wrap. The message list is only set when at least one entry
     * exists.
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
     * Both result and result.data must be non-null. An empty data list gives an empty list.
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
                // Every company returned here is marked to open its detail view.
                info.setOpenDetail(true);
                list.add(info);
            }
        }
        return list;
    }

    public static List<RecordInfo> toRecordInfoList(String jsonStr, RecReqParams params) {
        List<RecordInfo> recordInfos = new ArrayList<>();
        // jsonStr is a JSON array of records. Every record takes the device and channel from
        // params rather than from the JSON.
        SMDRecordResponse[] recordItems = Gsoner.getInstance().fromJson(jsonStr, SMDRecordResponse[].class);
        if (recordItems != null && recordItems.length > 0) {
            for (int i = 0; i < recordItems.length; i++) {
                RecordInfo record = new RecordInfo();
                record.setDeviceSnCode(params.getDeviceSn());
                record.setChannelIndex("" + params.getChannelNum());
                record.setType(RecordInfo.RecordType.DeviceLocal);
                long startTime = TimeUtils.changeTimeStrToStamp(recordItems[i].getStartTime(), "yyyy-MM-dd HH:mm:ss");
                long endTime = TimeUtils.changeTimeStrToStamp(recordItems[i].getEndTime(), "yyyy-MM-dd HH:mm:ss");
                // An end time earlier than the start is moved 6000 later. For example, start 10000
                // and end 9000 become end 15000.
                if (endTime < startTime) {
                    endTime += 6000L;
                }
                record.setStartTime(startTime);
                record.setEndTime(endTime);
                record.setFileName(recordItems[i].getFilePath());
                record.setSize(recordItems[i].getLength());
                RecordInfo.RecordEventType type = RecordInfo.RecordEventType.SaasDeviceAll;
                // Playback type 5 maps to human events and 4 to vehicle events. Every other type
                // maps to all events.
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
     * Returns null, not an empty bean, when the response is null.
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
     * responseData and its events list must be non-null, and so must each event's cids and each
     * cid's groups.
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
            subscribeBean.setAlarmId(eventTypeToCode(item.type));
            Map<Integer, List<FaceDBInfo>> faceDBs = new HashMap<>();
            List<Integer> listNums = new ArrayList<>();
            for (SubscriptionQuery.ResponseData.EventsElement.CidsElement cidsElement : item.cids) {
                listNums.add(Integer.valueOf(cidsElement.cid));
                List<FaceDBInfo> faceDBInfos = new ArrayList<>();
                for (int i = 0; i < cidsElement.groups.size(); i++) {
                    String groupId = cidsElement.groups.get(i);
                    List<String> groupNames = cidsElement.groupNames;
                    // groupNames is indexed in parallel with groups. When it is non-empty it must
                    // be at least as long as groups. A null or empty list gives every group an
                    // empty name.
                    String groupName = groupNames != null && groupNames.size() > 0 ? cidsElement.groupNames.get(i) : "";
                    FaceDBInfo faceDBInfo = new FaceDBInfo();
                    faceDBInfo.setChannelNum(String.valueOf(cidsElement.cid));
                    faceDBInfo.setGroupId(groupId);
                    faceDBInfo.setGroupName(groupName);
                    faceDBInfos.add(faceDBInfo);
                }
                // A cid repeated within one event overwrites its earlier face DB list, while
                // listNums keeps both entries.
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
     * Returns null for a null response. A non-null response must carry non-null data.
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
     * response and response.data must be non-null. loginInfo is optional, and when it is absent
     * only the account fields are filled.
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
}
