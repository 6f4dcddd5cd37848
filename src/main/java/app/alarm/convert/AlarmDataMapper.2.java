package app.alarm.convert;

import android.text.TextUtils;
import com.telberen.client.api.dclouddms.alarmgateway.GetSIAAlarmCenter;
import com.telberen.client.api.dclouduser.info.GetDeviceInfo;
import com.lechange.opensdk.api.bean.DeviceOpenList;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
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

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmDataMapper {
    public static final String TAG;

    /**
     * Builds one DeviceEntity per valid result element, with channels collected in the same shared
     * list. Returns an empty list when data is null or has no results.
     */
    public static DeviceAndChannelEntityList toDeviceAndChannelList(GetDeviceInfo.ResponseData data, String category) {
        DeviceAndChannelEntityList deviceAndChannelEntityList = new DeviceAndChannelEntityList();

        // This runs before the null and empty check, so it is reached even when data is null or
        // has no results.
        addBluetoothCardDevice(data, deviceAndChannelEntityList);

        if (data == null || data.result == null || data.result.size() == 0) {
            return deviceAndChannelEntityList;
        }

        String userName = "";
        String devicePassword = "";
        String deviceId = "";
        String devicePort = "";
        int encryptMode = 0;
        String deviceName = "";
        for (GetDeviceInfo.ResponseData.ResultElement element : data.result) {
            if (element == null) {
                continue;
            }
            // Any exception inside this block skips only the current element. Elements that were
            // already mapped stay in the result.
            try {


                LinkedList<DeviceEntity> deviceList = deviceAndChannelEntityList.getDeviceEntities();
                LinkedList<ChannelEntity> channelList = deviceAndChannelEntityList.getChannelEntities();
                DeviceEntity deviceEntity = new DeviceEntity();
                deviceEntity.setBindId(element.bindId);//云绑定ID

                deviceId = element.deviceId;
                deviceName = element.name;

                deviceEntity.setOwnerToken(element.ownerToken);

                LogHelper.d("blue", "deviceId = " + element.deviceId, null);
                // play parameters of the device as a JSON string
                String devicePlayString = getDevicePlayString(element);
                // getString throws JSONException when any of these keys is missing. A non-numeric
                // encryptMode throws NumberFormatException. Either one skips the device.
                JSONObject jsonObject = new JSONObject(devicePlayString);
                userName = jsonObject.getString("devLoginName");
                devicePassword = jsonObject.getString("devLoginPassword");
                devicePort = jsonObject.getString("streamPort");
                String encryptMode2 = jsonObject.getString("encryptMode");
                encryptMode = Integer.parseInt(encryptMode2);
                // An empty streamPort falls back to 37777.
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

                if ("share".equalsIgnoreCase(element.shareStatus)) {
                    deviceEntity.setIsShared(1);

                }

                // "online" and "sleep" both count as online. A P2P device is also forced online
                // below, whatever its status.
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

                // P2P maps to 0, PaaS to 2, and Easy4IP or any other access type to 1.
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

                // A missing or empty catalog defaults to "IPC". Any other catalog is upper-cased
                // before the type lookup.
                String catalog = "IPC";
                if (element.catalog != null && !element.catalog.isEmpty()) {
                    catalog = element.catalog.toUpperCase();
                }
                String deviceModel = element.deviceModel;
                deviceEntity.setDeviceModel(deviceModel);
                int deviceType = CommonHelper.getDevTypeCodeBySerial(catalog, deviceModel, element.hwId, element.ability);

                deviceEntity.setSN(deviceId);

                deviceEntity.setDeviceName(deviceName);

                deviceEntity.setUserName(userName);

                // A missing or empty session token ends the whole mapping at this point. The
                // current element and all later ones are dropped, and devices added earlier are
                // returned.
                String sessionToken = Providers.getUserProvider().getUserToken();
                if (sessionToken == null || sessionToken.length() == 0) {
                    return deviceAndChannelEntityList;
                }
                // The stored password is derived from the session token and the plain device
                // password. The token itself is also stored on the entity.
                String pwd = Easy4IpComponentApi.instance().AesEncrypt256(sessionToken, devicePassword);

                deviceEntity.setDecodeAes256Token(sessionToken);

                LogUtil.i("check token DeviceTaskList");
                deviceEntity.setPassWord(pwd);
                LogUtil.i(TAG, "device userName: " + userName);
                deviceEntity.setChannelCount(channelCount);
                // A non-numeric channelNum throws here and skips the device.
                if (!TextUtils.isEmpty(element.channelNum)){
                    deviceEntity.setChannelAllCount(Integer.parseInt(element.channelNum));
                }
                deviceEntity.setEncryptMode(encryptMode);
                deviceEntity.setCapacity(capacity);
                deviceEntity.setPort(devicePort);
                deviceEntity.setAlarmSunscription("true");
                deviceEntity.setPlaybackType(2);
                deviceEntity.setPreviewType(3);
                List<String> channelNames = new LinkedList<String>();
                // A device with no channels is shown with count 1 and one name, "<default> 1".
                // channelCount itself stays 0, so the loop below creates no ChannelEntity for it.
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

                // Only "true" in any letter case enables TLS; null or any other value stores 0.
                deviceEntity.setTlsEnable("true".equalsIgnoreCase(element.tlsEnable) ? 1 : 0);

                deviceEntity.setChannelNames(channelNames);
                deviceEntity.setIsOnline(onlineStatus);

                deviceEntity.setDevPlatform(dev_platform);

                deviceEntity.setDeviceType(deviceType);
                // P2P and Easy4IP/other devices (platform 0 or 1) get channels built from the
                // count. PaaS devices (platform 2) use the server's channel list with its own ids
                // and statuses.
                if (dev_platform < 2) {
                    for (int i = 0; i < channelCount; i++) {
                        ChannelEntity channelEntity = new ChannelEntity();
                        channelEntity.setDeviceSN(deviceId);
                        channelEntity.setNum(i);
                        channelEntity.setName(String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), i + 1));
                        channelEntity.setAbility("PTZ,AudioTalk");
                        if (element.channels != null && element.channels.size() > 0) {
                            // Every channel built here takes the shareFunctions of the first
                            // server channel.
                            channelEntity.setShareFunctions(element.channels.get(0).shareFunctions);
                        }
                        channelList.add(channelEntity);
                    }
                } else {
                    if (channels != null) {
                        for (int i = 0; i < channels.size(); i++) {

                            GetDeviceInfo.ResponseData.ResultElement.ChannelsElement channelsIndex = channels.get(i);

                            // The channel id is trimmed and parsed here. A null or non-numeric id
                            // throws, and the whole device is skipped by the outer catch.
                            int channelId = Integer.valueOf(channelsIndex.channelId.trim());

                            ChannelEntity channelEntity = new ChannelEntity();
                            channelEntity.setDeviceSN(deviceId);
                            channelEntity.setNum(channelId);
                            String name = "";
                            // This looks up the first entry with the same id. If ids repeat, every
                            // duplicate gets that first entry's name.
                            for (int j = 0; j < channels.size(); j++) {
                                GetDeviceInfo.ResponseData.ResultElement.ChannelsElement channelsForName = channels.get(j);
                                if (channelId == Integer.valueOf(channelsForName.channelId.trim())) {
                                    name = channelsForName.channelName;
                                    break;
                                }
                            }
                            // Only an empty string falls back to the default name; a null
                            // channelName is kept as null. For example, channelId 0 gives
                            // "<default> 01".
                            if ("".equals(name)) {
                                name = String.format(Locale.US, "%s %02d", OEMMoudle.instance().getDefaultChnName(), channelId + 1);
                            }
                            channelEntity.setName(name);
                            String channelOnlineStatus = channelsIndex.status;
                            // Status codes are online 0, offline 1, upgrading 2 and sleep 3. Any
                            // other or null status is stored as 1.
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

                    // Type 12 with an empty, non-null channel list still gets one placeholder
                    // channel, number 0.
                    if (channels != null && channels.size() == 0 && deviceType == 12) {
                        ChannelEntity channelEntity = new ChannelEntity();
                        channelEntity.setDeviceSN(deviceId);
                        channelEntity.setNum(0);
                        channelEntity.setName("Channel 0");
                        channelList.add(channelEntity);
                    }
                }

                // deviceStatus is dereferenced without a check. If it is null, the device is
                // skipped by the outer catch.
                deviceEntity.setDeposit(element.deviceStatus.deposit);
                deviceEntity.setReceiveShare(element.deviceStatus.receiveShare);
                deviceEntity.setSendShareList(element.deviceStatus.sendShare);
                // The flag is inverted: shareEnable true stores 0 and false stores 1.
                deviceEntity.setShareEnable(element.shareEnable ? 0 : 1);

                // A non-numeric rtspPort is only logged. The device is still added, with the RTSP
                // port left unset.
                if(StringUtils.notNullNorEmpty(element.rtspPort)){
                    try {
                        int rtspPort = Integer.parseInt(element.rtspPort);
                        deviceEntity.setRtspPort(rtspPort);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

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
     * responseData and its results must not be null; neither is checked here. A null enable
     * becomes false, and every other field is copied as is.
     */
    public static List<ArcSIAProtocolBean> toArcSIAProtocolBeans(GetSIAAlarmCenter.ResponseData responseData) {
        List<ArcSIAProtocolBean> arcSIAProtocolBeanList = new ArrayList<>();
        for (GetSIAAlarmCenter.ResponseData.ResultsElement resultsElement : responseData.results) {
            ArcSIAProtocolBean arcSIAProtocolBean =new ArcSIAProtocolBean();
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
     * Returns an empty list for a null or empty response. Each device's channels and aplist must
     * be non-null, because iterating a null list throws.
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
            // Ids are joined with commas and no trailing comma. For example, channels 0, 1 and 2
            // give "0,1,2", and an empty list gives "".
            for (DeviceOpenList.ResponseData.DeviceListElement.ChannelsElement channel : device.channels) {
                cameraIdStringBuilder.append(String.valueOf(channel.channelId));
                if (++index < device.channels.size()) {
                    cameraIdStringBuilder.append(",");
                }
            }
            dhDeviceLite.setChannelIds(cameraIdStringBuilder.toString());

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
}
