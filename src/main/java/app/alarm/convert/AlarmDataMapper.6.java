package app.alarm.convert;

import android.text.TextUtils;
import android.util.SparseArray;
import app.manager.Providers;
import com.telberen.client.api.cloud.message.GetDCloudDeviceAlarmMessage;
import com.telberen.client.api.cloud.message.GetDCloudDeviceLatestAlarmMessage;
import com.telberen.client.api.cloud.message.GetDCloudSystemMessageList;
import com.telberen.client.api.dclouddms.alarmgateway.getDeviceLog;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetListInfo;
import com.telberen.client.api.dclouduser.device.GetAlarmOperateLog;
import com.telberen.client.api.dclouduser.device.GetDeviceEventReportConfig;
import com.telberen.client.api.dclouduser.info.GetDeviceInfo;
import com.telberen.client.api.dclouduser.share.GetCompanyInfoById;
import com.telberen.client.api.deviceuseroperate.door.GetDoorCardRec;
import com.telberen.client.api.deviceuseroperate.webcontroller.GetRemoteOpenDoorRec;
import com.lechange.opensdk.api.bean.AlarmMessageList;
import com.lechange.opensdk.api.bean.CurrentDeviceWifi;
import com.lechange.opensdk.api.bean.DeviceAbilityEnableQuery;
import com.lechange.opensdk.api.bean.DeviceVersionList;
import com.lechange.opensdk.api.bean.GetLatestAlarmMessage;
import com.lechange.opensdk.api.bean.QueryLocalRecords;
import com.lechange.opensdk.api.bean.lightColorTemperatureList;
import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.entity.RecordInfo;
import com.mm.android.mobilecommon.entity.UniChannelInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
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
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.easy4IpApi.Easy4IpComponentApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Static converters from cloud and open SDK responses to the app's entity types. Each method
 * builds new entities and leaves the response objects unchanged.
 */
public class AlarmDataMapper
{
    public static List<UniAlarmMessageInfo> toAlarmMessageInfos(final AlarmMessageList.Response res)
    {
        List<UniAlarmMessageInfo> list = new ArrayList<UniAlarmMessageInfo>();
        List<AlarmMessageList.ResponseData.AlarmsElement> alarms =
                res.data.alarms;
        // A null alarm list gives an empty list, never null.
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
                // The alarm time is kept twice: once as the value TimeUtils.getResponseTime
                // parses, and once as a string in the standard format.
                info.setTime(TimeUtils.getResponseTime(alarm.time));
                info.setTimeStr(TimeUtils.changeTimeFormat2Standard(alarm.time));
                info.setRemark(alarm.remark);
                list.add(info);
            }
        }
        return list;
    }


    /**
     * Copies colour temperature and its supported values one to one.
     */
    public static ColorTempInfo toColorTempInfo(final lightColorTemperatureList.ResponseData responseData)
    {
        ColorTempInfo info = new ColorTempInfo();
        info.setColorTemperature(responseData.colorTemperature);
        info.setSupports(responseData.supports);
        return info;
    }


    public static List<UniSystemMessageInfo> toSystemMessageInfos(final GetDCloudSystemMessageList.Response res)
    {
        List<UniSystemMessageInfo> list = new ArrayList<UniSystemMessageInfo>();
        List<GetDCloudSystemMessageList.ResponseData.MessagesElement> messages =
                res.data.messages;
        // A null message list gives an empty list, never null.
        if (messages != null)
        {
            for (GetDCloudSystemMessageList.ResponseData.MessagesElement msg : messages)
            {
                UniSystemMessageInfo info = new UniSystemMessageInfo();
                info.setId(msg.msgId);
                info.setTitle(msg.title);
                info.setURL(msg.url);
                // System messages go through getResponseStamp, while the alarm converters use
                // getResponseTime for their times.
                info.setTime(TimeUtils.getResponseStamp(msg.time));
                list.add(info);
            }
        }
        return list;
    }


    public static List<UniAlarmMessageInfo> toDeviceAlarmMessageInfos(
            final GetDCloudDeviceAlarmMessage.Response res)
    {
        List<UniAlarmMessageInfo> list = new ArrayList<UniAlarmMessageInfo>();
        List<GetDCloudDeviceAlarmMessage.ResponseData.AlarmsElement> alarms
                = res.data.alarms;

        // A null alarm list gives an empty list. The fields after the remark are specific to the
        // device alarm response and are not filled by toAlarmMessageInfos.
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


    /**
     * Copies the company fields one to one into a new CompanyInfo.
     */
    public static CompanyInfo toCompanyInfo(final GetCompanyInfoById.ResponseData companyInfo)
    {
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
        boolean b = deviceDetail.cardInfo == null
                || TextUtils.isEmpty(deviceDetail.cardInfo.cardNo);
        if (!b)
        {
            DeviceEntity deviceEntity = new DeviceEntity();
            deviceEntity.setSN(deviceDetail.cardInfo.cardNo + "_" + deviceDetail.cardInfo.cardId);

            String AES256Token = Providers.getUserProvider().getAes256Token();
            deviceEntity.setDecodeAes256Token(AES256Token);
            deviceEntity.setPassWord(Easy4IpComponentApi.instance().AesEncrypt256(AES256Token, "admin123"));

            deviceEntity.setDeviceName(deviceDetail.cardInfo.cardName);
            deviceEntity.setDeviceType(23);
            deviceEntity.setBluetoothCardId(deviceDetail.cardInfo.cardId);

            deviceAndChannelEntityList.getDeviceEntities().add(deviceEntity);
        }
    }


    public static List<RecordInfo> toRecordInfos(List<QueryLocalRecords.ResponseData.RecordsElement> records
            , RecReqParams params, String deviceId)
    {

        // A null input gives null, not an empty list, unlike the other list converters in this
        // class.
        if (records == null)
        {
            return null;
        }
        List<RecordInfo> result = new ArrayList<RecordInfo>();
        for (QueryLocalRecords.ResponseData.RecordsElement record : records)
        {
            if (record == null)
            {
                // The first null element ends the conversion. Records after it are not returned,
                // even if they are non-null.
                break;
            }
            RecordInfo recordInfo = toRecordInfo(record, params, deviceId);
            result.add(recordInfo);
        }
        return result;
    }

    public static List<DeviceAppLogInfo> toDeviceAppLogInfos(List<GetAlarmOperateLog.ResponseData.LogsElement> items)
    {
        List<DeviceAppLogInfo> result = new ArrayList<DeviceAppLogInfo>();
        for (GetAlarmOperateLog.ResponseData.LogsElement item : items)
        {
            DeviceAppLogInfo deviceAppLogInfo = new DeviceAppLogInfo();
            // Concatenating with "" turns the creation time into its string form, as
            // DeviceAppLogInfo expects.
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

    public static List<UniChannelLatestMessageInfo> toChannelLatestMessageInfos(
            final GetLatestAlarmMessage.ResponseData responseData)
    {
        List<UniChannelLatestMessageInfo> list = new ArrayList<UniChannelLatestMessageInfo>();
        List<GetLatestAlarmMessage.ResponseData.AlarmListElement> alarmList = responseData.alarmList;
        // A null alarm list gives an empty list, never null.
        if (alarmList != null)
        {
            for (GetLatestAlarmMessage.ResponseData.AlarmListElement msg : alarmList)
            {
                List<GetLatestAlarmMessage.ResponseData.AlarmListElement.ChannelAlarmsElement> channelAlarms =
                        msg.channelAlarms;
                // A device with no channel alarms still contributes its AP alarms below.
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
                            // The display name comes from the local channel cache, not from the
                            // response. Every failure leads to an empty name: no cached channel, a
                            // lookup that throws, or a cached name that is null.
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
                        // A null name from the cache becomes "", so every channel entry has a
                        // non-null name.
                        channelName = channelName == null ? "" : channelName;
                        info.setName(channelName);
                        info.setAlarmMessageType(channelAlarm.type);
                        info.setUnReadCount(channelAlarm.unread);
                        info.setToken(channelAlarm.token);
                        info.setTime(TimeUtils.getResponseTime(channelAlarm.time));
                        info.setThumbUrl(channelAlarm.thumbUrl);
                        info.setPicurlArray(channelAlarm.picUrl);
                        info.setChildType(UniChannelLatestMessageInfo.ChildType.Channel.ordinal());
                        list.add(info);
                    }
                }

                // For each device, AP entries are added after all its channel entries. The child
                // type ordinal set below is what tells the two kinds apart in the shared list.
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
                        // AP entries take their name straight from the response; only channel
                        // entries go through the cache.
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
        DeviceEventReportConfig ret = new DeviceEventReportConfig();

        List<GetDeviceEventReportConfig.ResponseData.ChannelsElement> channelsElements = response.data.channels;
        ArrayList<DeviceEventReportConfig.ChannelsElement> channels = new ArrayList<>();
        DeviceEventReportConfig.ChannelsElement channelsElement = new DeviceEventReportConfig.ChannelsElement();

        for (GetDeviceEventReportConfig.ResponseData.ChannelsElement channelels : channelsElements)
        {
            channelsElement.setChannelId(channelels.channelId);
            List<GetDeviceEventReportConfig.ResponseData.ChannelsElement.EventStatusElement> statusElements = channelels.eventStatus;
            ArrayList<DeviceEventReportConfig.ChannelsElement.EventStatusElement> eventStatus = new ArrayList<>();
            for (GetDeviceEventReportConfig.ResponseData.ChannelsElement.EventStatusElement statusElement : statusElements)
            {
                DeviceEventReportConfig.ChannelsElement.EventStatusElement eventStatusElement = new
                        DeviceEventReportConfig.ChannelsElement.EventStatusElement();
                eventStatusElement.setEvents(statusElement.events);
                eventStatusElement.setEnable(statusElement.enable);
                // A sub type is attached only when the response has one. Otherwise it stays unset
                // on the element.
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



    public static List<UniChannelLatestMessageInfo> toLatestAlarmMessageInfos(
            final GetDCloudDeviceLatestAlarmMessage.Response res)
    {
        List<UniChannelLatestMessageInfo> list = new ArrayList<UniChannelLatestMessageInfo>();
        List<GetDCloudDeviceLatestAlarmMessage.ResponseData.AlarmListElement> alarmList = res.data.alarmList;

        // A null alarm list gives an empty list, never null.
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
                            // Same cache lookup as for the channel alarms in
                            // toChannelLatestMessageInfos. A missing channel, a failed lookup or a
                            // null name all leave the name empty.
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
                        info.setChildType(UniChannelLatestMessageInfo.ChildType.Channel.ordinal());

                        info.setNickName(chnAlarmsele.nickName);
                        info.setSensorName(chnAlarmsele.sensorName);
                        info.setAreaName(chnAlarmsele.areaName);
                        info.setSensorSN(chnAlarmsele.sensorSn);
                        info.setDesc(chnAlarmsele.desc);
                        list.add(info);
                    }
                }

                // For each device, AP entries come after its channel entries, as in
                // toChannelLatestMessageInfos. Only channel entries carry token, thumbnail,
                // pictures and sensor fields.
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
        for (getDeviceLog.ResponseData.ItemsElement itemsElement : items)
        {
            DeviceLogInfo item = new DeviceLogInfo();
            item.setLevel(itemsElement.Level);
            item.setTime(itemsElement.Time);
            item.setType(itemsElement.Type);
            item.setUser(itemsElement.User);
            // The detail is attached only when the log item has one. Otherwise it stays unset.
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
        // A null response, or one without data, returns an info with neither device map nor
        // channel array.
        if (resp != null && resp.data != null)
        {
            List<DeviceAbilityEnableQuery.ResponseData.DeviceElement> device =
                    resp.data.device;
            // The device map is set only when the response has as many entries as the request.
            // Otherwise the result carries no device map.
            if (device != null && device.size() == req.data.device.size())
            {
                HashMap<String, String> map = new HashMap<String, String>();

                int i = 0;
                for (DeviceAbilityEnableQuery.ResponseData.DeviceElement deviceElement : resp.data.device)
                {
                    // Pairs the two lists by position: the i-th enable flag of the response goes
                    // under the i-th type of the request. The size check above guarantees both
                    // lists have the same length. If the request repeats a type, the later flag
                    // replaces the earlier one in the map.
                    map.put(req.data.device.get(i).type, deviceElement.enable);
                    i++;
                }

                abilityStatusInfo.setDeviceMap(map);
            }


            List<DeviceAbilityEnableQuery.ResponseData.ChannelsElement> channels = resp.data.channels;
            // The channel maps are set only when the response has as many channels as the request.
            // Otherwise the result carries no channel array, while the device map may still be
            // set.
            if (channels != null && channels.size() == req.data.channels.size())
            {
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
                        // Pairs by position at two levels: channel i of the response matches
                        // channel i of the request, and detail j matches type j of that channel.
                        // This relies on each channel's detail entries lining up, in order, with
                        // the type list sent for it.
                        map.put(req.data.channels.get(i).type.get(j), detailElement.enable);
                        j++;
                    }

                    // Keyed by the channel id from the response, not by position. If two channels
                    // report the same id, the later map replaces the earlier one.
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
        // An empty version list returns an info with no fields set.
        if (responseData.deviceVersionList.size() <= 0)
        {
            return upgradeInfo;
        }
        List<DeviceVersionList.ResponseData.DeviceVersionListElement> deviceVersionList
                = responseData.deviceVersionList;
        // Only the first element of the version list is read; any further devices in the response
        // are ignored.
        DeviceVersionList.ResponseData.DeviceVersionListElement element = deviceVersionList.get(0);
        upgradeInfo.setCurrentVersion(element.version);
        upgradeInfo.setCanBeUpgrade(element.canBeUpgrade);
        // The upgrade details are read only when an upgrade is offered. When none is offered,
        // description, URL and target version stay unset.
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
        // A null or empty result list gives an empty list, never null.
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
                // Parts are converted with the device id of their parent, so each part entity is
                // tied to its device.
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
        List<GetDoorCardRec.ResponseData.ResultElement> result =
                response.data.result;
        // A null result list gives an empty list, never null.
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
        CurWifiInfo wifiInfo = new CurWifiInfo();
        // A null response, or one without data, returns an empty info rather than failing.
        if (response != null && response.data != null)
        {
            try
            {
                // A missing or non-numeric intensity string makes Integer.valueOf throw. The
                // exception is swallowed, so intensity stays at its default while the other fields
                // are still filled in.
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
        List<GetRemoteOpenDoorRec.ResponseData.ResultElement> result =
                OpenDoorRec.data.result;
        // A null result list gives an empty list, never null.
        if (result != null)
        {
            for (GetRemoteOpenDoorRec.ResponseData.ResultElement resultElement : result)
            {
                DoorAccessCardRecordMessage doorAccessCardRecordMessage = new DoorAccessCardRecordMessage();
                // Remote opening has no card name, so the card number is stored in the card-name
                // field. This lets both door record kinds share DoorAccessCardRecordMessage.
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
}
