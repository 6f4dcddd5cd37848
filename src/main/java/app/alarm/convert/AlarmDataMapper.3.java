package app.alarm.convert;

import android.text.TextUtils;

import app.manager.Providers;

import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeAvailableState;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeDetails;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeList;
import com.telberen.client.api.dclouddms.alarmgatewayview.ScanWifi;
import com.lechange.opensdk.LCOpenSDK_Api;
import com.lechange.opensdk.api.bean.BindDeviceInfo;
import com.lechange.opensdk.api.bean.DeviceOpenDetailList;
import com.lechange.opensdk.api.bean.UnBindDeviceInfo;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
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
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceAndChannelEntityList;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.deviceadd.Channel;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.easy4IpApi.Easy4IpComponentApi;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

// Static converters that turn alarm, scene and device responses into app entities.
public class AlarmDataMapper {

    public static final String TAG = AlarmDataMapper.class.getSimpleName();

    /**
     * Copies between the two ScanWifiInfoElement types by a JSON round trip, so fields are matched
     * by their JSON names and a field missing on either side is lost.
     */
    public static List<ScanWifiInfoElement> toScanWifiInfoList(List<ScanWifi.ResponseData.ScanWifiInfoElement> from) {
        String json = Gsoner.getInstance().toJson(from);
        List<ScanWifiInfoElement> to = Gsoner.getInstance().fromJson(json, new TypeToken<List<ScanWifiInfoElement>>() {}.getType());
        return to;
    }

    public static DeviceAddInfo toBindDeviceAddInfo(BindDeviceInfo.ResponseData response, String deviceInfo){
        DeviceAddInfo deviceAddInfo = new DeviceAddInfo();
        // A null response gives an empty DeviceAddInfo rather than null.
        if(response == null){
            return deviceAddInfo;
        }
        String ability = "";
        if(!TextUtils.isEmpty(response.ability)) {
            // Every square bracket is removed, not only the outer pair, so "[A,B]" becomes "A,B".
            // A null or empty ability is stored as "".
            ability = response.ability.replaceAll("[\\[\\]]","");//去除特殊符号
        }
        deviceAddInfo.setAbility(ability);
        List<BindDeviceInfo.ResponseData.ChannelsElement> channels = response.channels;
        // A null or empty channel list leaves deviceAddInfo.channels untouched.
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
                JSONObject json = new JSONObject(deviceInfo);
                JSONObject result = json.optJSONObject("result");
                JSONObject data = result.optJSONObject("data");
                JSONObject caps = data.optJSONObject("caps");
                if(caps != null){
                    // caps is re-serialized through DeviceCaps, so the stored string follows
                    // DeviceCaps' fields and not the raw JSON text.
                    DeviceCaps mCaps = Gsoner.getInstance().fromJson(caps.toString(),DeviceCaps.class);
                    deviceAddInfo.setCaps(Gsoner.getInstance().toJson(mCaps));
                }

                if (data.has("tlsEnable")) {
                    deviceAddInfo.setTlsEnable(data.getString("tlsEnable"));
                }
            } catch (JSONException e) {
                // A malformed deviceInfo only skips caps and tlsEnable; channelNum and status are
                // still set below.
                e.printStackTrace();
                LogUtil.d("hsv", "e == "  + e.getMessage());
            }
        }

        deviceAddInfo.setChannelNum(response.channelNum);
        deviceAddInfo.setStatus(String.valueOf(response.status));
        return deviceAddInfo;
    }

    public static List<SceneListBean> toSceneListBeans(GetSceneModeList.Response response){
        List<SceneListBean> sceneList = new ArrayList<>();

        // A null data gives an empty list; scenes keep the server's order.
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
            // Same bracket stripping as for bound devices: "[A,B]" becomes "A,B", and a null or
            // empty ability is stored as "".
            ability = response.ability.replaceAll("[\\[\\]]","");//去除特殊符号
        }
        deviceAddInfo.setAbility(ability);
        deviceAddInfo.setType(response.type);
        int channelNum = 0 ;
        // An empty or non-numeric channelNum becomes 0; "4" gives 4.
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

    public static SceneBeanInfo toSceneBeanInfo(GetSceneModeDetails.Response response){
        SceneBeanInfo sceneBeanInfo = new SceneBeanInfo();
        if(response.data == null){
            return sceneBeanInfo;
        }
        // Sections are filled in order. An exception in one, such as from a null list, leaves that
        // section and all later ones empty or partial, while the fields set earlier stay set.
        try{
            sceneBeanInfo.setSceneId(response.data.sceneId);
            sceneBeanInfo.setName(response.data.sceneName);
            sceneBeanInfo.setType(response.data.type);
            sceneBeanInfo.setEnable(response.data.enable);
            for(int i = 0; i < response.data.operationList.size(); i++){
                OperationItem operationItem = new OperationItem();
                operationItem.setAction(response.data.operationList.get(i).action);
                operationItem.setTrigger(response.data.operationList.get(i).trigger);
                sceneBeanInfo.getOperationList().add(operationItem);
            }
            TimeInfoItem timeInfoItem = new TimeInfoItem();
            timeInfoItem.setTime(response.data.timeInfo.time);
            for(int i = 0; i < response.data.timeInfo.repeatDay.size(); i++){
                timeInfoItem.getRepeatDay().add(response.data.timeInfo.repeatDay.get(i));
            }
            sceneBeanInfo.setTimeInfo(timeInfoItem);
            for(int i = 0; i < response.data.destinationInfos.size(); i++){
                DestinationInfosItem destinationInfosItem = new DestinationInfosItem();
                destinationInfosItem.setRoomName(response.data.destinationInfos.get(i).roomName);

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

    public static DeviceAndChannelEntityList toDeviceAndChannelEntityList(DeviceOpenDetailList.ResponseData from, String aes256Token) {
        DeviceAndChannelEntityList deviceAndChannelEntityList = new DeviceAndChannelEntityList();
        // A null response, a null device list or an empty device list yields an empty result.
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
            String playStr = LCOpenSDK_Api.decryptPlayCode(aes256Token, iter.deviceId, iter.playToken, 5000);

	        LogHelper.d("blue", "playStr decoded", null);
            int encryptMode = 0;
            try {
                // Keys are read in order, so a missing key stops the rest. Without devLoginName,
                // the password, port and encrypt mode keep their defaults of "", "" and 0.
                JSONObject temp = new JSONObject(playStr);
                mUserName = temp.getString("devLoginName");
                devicePassword = temp.getString("devLoginPassword");
                devPort = temp.getString("streamPort");
                // encryptMode arrives as a string in the play code JSON and is parsed to an int.
                encryptMode = Integer.parseInt(temp.getString("encryptMode"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A port missing from the play code, or left empty by a parse failure, falls back to
            // 37777.
            if(devPort == null || "".equals(devPort)){
                devPort = "37777";
            }
            // The mapping is inverted: shareEnable true is stored as 0 and false as 1.
            hostDevice.setShareEnable(iter.shareEnable?0:1);
            String ability= iter.ability;
            int channelCount = iter.channels !=null?iter.channels.size():0;
            // isShared is only ever set to 1 here. For any other shareStatus it keeps the entity's
            // default.
            if("share".equalsIgnoreCase(iter.shareStatus)){
                hostDevice.setIsShared(1);
            }

            // Status must equal "online", case ignored. P2P devices are marked online whatever
            // their status says.
            String is_online =  "online".equalsIgnoreCase(iter.status)?"true":"false";
            // Unknown access types keep platform 1, the same value as Easy4IP.
            int devPlatform = 1;
            if("P2P".equalsIgnoreCase(iter.accessType)){
                devPlatform = 0;
                is_online = "true";
            }else if ("Easy4IP".equalsIgnoreCase(iter.accessType)){
                devPlatform = 1;
            }else if("PaaS".equalsIgnoreCase(iter.accessType)){
            	devPlatform = 2;
            }
                // A null or empty catalog counts as "IPC". Any other catalog is upper-cased before
                // the type lookup.
                String type = "IPC";
	            if(iter.catalog != null && !iter.catalog.isEmpty()){
		        type = iter.catalog.toUpperCase();
		    }

               int mDevType = CommonHelper.getDevTypeCodeBySerial(type,iter.deviceModel,iter.hwId,iter.ability);

            hostDevice.setSN(mDevId);
            hostDevice.setDeviceName(mDevName);
			hostDevice.setUserName(mUserName);

            //aes
            String aes256 =  Providers.getUserProvider().getAes256Token();
            if(aes256 == null || aes256.length() == 0){
                // An empty AES-256 token from the user provider ends the whole conversion. The
                // list comes back with only the devices from earlier iterations, and this device
                // and its channels are never added.
                return deviceAndChannelEntityList;
            }
            // The stored password is the device password encrypted with the provider's AES-256
            // token, and that token is kept on the entity next to it.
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
            // A device reporting no channels is shown with one channel name ending in the unpadded
            // " 1". The non-PaaS branch below still creates no ChannelEntity for it, because
            // channelCount stays 0.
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


            // Only PaaS devices take their channels from the server list. P2P, Easy4IP and any
            // other access type get channelCount synthesized channels numbered from 0, all with
            // ability "PTZ,AudioTalk" and the first server channel's share functions.
            if(devPlatform >= 2 ) {
                List<DeviceOpenDetailList.ResponseData.DeviceListElement.ChannelsElement> channelList = iter.channels;
                if (channelList != null) {
                for (int i = 0; i < channelList.size(); i++){
                    DeviceOpenDetailList.ResponseData.DeviceListElement.ChannelsElement channelsElement = channelList.get(i);
                    // channelId must parse as an integer after trimming. The value is the
                    // zero-based channel number stored with setNum.
                    int dvrChannelIndex = Integer.valueOf(channelsElement.channelId.trim());
                    ChannelEntity channelEntity = new ChannelEntity();
                    channelEntity.setDeviceSN(mDevId);
                    channelEntity.setNum(dvrChannelIndex);
                    String channelName2 = "";

                    // The name is looked up by id rather than taken from channelsElement directly.
                    // With duplicate channelIds, every duplicate gets the name of the first
                    // matching entry.
                    for(int j = 0; j < channelList.size(); j++) {
                        DeviceOpenDetailList.ResponseData.DeviceListElement.ChannelsElement obj = channelList.get(j);
                        if(dvrChannelIndex == Integer.valueOf(obj.channelId.trim())) {
                            channelName2 = obj.channelName;
                            break;
                        }
                    }
                    // Only an empty name gets the fallback; a null channelName is passed on as
                    // null. The fallback pads the one-based index, so channelId "0" gives the
                    // default name followed by " 01".
                    if("".equals(channelName2)){
                        channelName2 = String.format(Locale.US, "%s %02d", new Object[]{OEMMoudle.instance().getDefaultChnName(),(dvrChannelIndex+1)});
                    }

                    channelEntity.setName(channelName2);
                    // An unknown or null channel status counts as offline (1), the same as
                    // "offline".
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
            // Each device is appended after its channels, so the channel list holds a device's
            // channels before the device list holds the device.
            deviceEntities.add(hostDevice);
        }
        return deviceAndChannelEntityList;
    }

    public static SceneBeanInfo toAvailableSceneBeanInfo(GetSceneModeAvailableState.Response response){
        SceneBeanInfo sceneBeanInfo = new SceneBeanInfo();
        // A null response or data throws inside the try and is caught, so the caller gets an empty
        // SceneBeanInfo. A failure part way through keeps the sections built so far.
        try {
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
}
