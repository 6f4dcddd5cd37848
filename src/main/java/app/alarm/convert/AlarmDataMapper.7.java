package app.alarm.convert;

import android.util.SparseBooleanArray;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetListInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevInfo;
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
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.DeviceSensitivityInfo;
import com.mm.android.mobilecommon.entity.GearInfo;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.entity.SummerTimeInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ButtonElement;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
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
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

// Static converters that map API response objects
// to the app's alarm, door access, doorbell, wifi and device entities.
public class AlarmDataMapper {

    /**
     * A null or empty input gives an empty list, never null, and the output keeps the input order.
     */
    public static List<DeviceStreamConfig> toDeviceStreamConfigs(List<GetStreamConfig.ResponseData.InfoElement> responseData) {
        List<DeviceStreamConfig> deviceStreamConfigs = new ArrayList<>();
        if (null != responseData && responseData.size() > 0) {
            for (GetStreamConfig.ResponseData.InfoElement infoElement : responseData) {
                DeviceStreamConfig deviceStreamConfig = new DeviceStreamConfig();
                deviceStreamConfig.setDeviceId(infoElement.deviceId);
                deviceStreamConfig.setEnable(infoElement.enable);
                // For a device with no channels, setChannels is not called, so the channel list
                // keeps whatever DeviceStreamConfig starts with.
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

    /**
     * No null checks are made: response and response.data must be non-null, or a
     * NullPointerException reaches the caller.
     */
    public static DoorAccessStatus toDoorAccessStatus(GetDoorStatus.Response response) {
        DoorAccessStatus info = new DoorAccessStatus();
        info.setStatus(response.data.status);
        info.setUnlockHoldInterval(response.data.unlockHoldInterval);
        return info;
    }

    /**
     * Never returns null: a null response or data yields a PIRAreaInfo with nothing set. When
     * shapedEnable is null, the bool array is left unset rather than set to an empty array.
     */
    public static PIRAreaInfo toPirAreaInfo(PirSensitivityList.Response response) {
        PIRAreaInfo info = new PIRAreaInfo();
        if (null != response && null != response.data) {
            info.setRadius(response.data.sensitivity);
            if (null != response.data.shapedEnable) {
                SparseBooleanArray boolArray = new SparseBooleanArray();
                for (PirSensitivityList.ResponseData.ShapedEnableElement element : response.data.shapedEnable) {
                    // Only "on", in any letter case, counts as enabled. "off", other text and a
                    // null enable all map to false. A repeated index keeps the value of its last
                    // occurrence.
                    boolArray.put(element.index, "on".equalsIgnoreCase(element.enable));
                }
                info.setBoolArray(boolArray);
            }
        }
        return info;
    }

    /**
     * response, data and data.result must all be non-null; none of the three levels is checked.
     */
    public static DoorAccessTempPasswordBean toDoorAccessTempPassword(GetDoorPassword.Response response) {
        DoorAccessTempPasswordBean doorAccessTempPasswordBean = new DoorAccessTempPasswordBean();
        doorAccessTempPasswordBean.setValidDateStart(response.data.result.validDateStart);
        doorAccessTempPasswordBean.setDoorTempPassword(response.data.result.doorPassword);
        doorAccessTempPasswordBean.setValidDateEnd(response.data.result.validDateEnd);
        return doorAccessTempPasswordBean;
    }

    /**
     * Both levels are null-checked, and either being null yields an empty list.
     */
    public static List<RelateDeviceInfo> toRelateDeviceInfos(GetDeviceResetInfo.ResponseData data) {
        List<RelateDeviceInfo> relateDeviceInfos = new ArrayList<>();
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

    /**
     * response.data must be non-null. Only result is checked, and a null result gives an empty
     * list.
     */
    public static List<DoorBellRefInfo> toDoorBellRefInfos(QueryDoorBellRef.Response response) {
        List<DoorBellRefInfo> doorBellRefInfos = new ArrayList<>();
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

    /**
     * A null data gives an empty list, but when data is present, data.list must be non-null.
     */
    public static List<RingsInfo> toRingsInfos(ListDoorbellMusic.ResponseData data) {
        List<RingsInfo> ringsInfos = new ArrayList<>();
        if (null != data) {
            final int currentId = data.ringIndex;
            for (ListDoorbellMusic.ResponseData.ListElement infoElement : data.list) {
                RingsInfo ringsInfo = new RingsInfo();
                int id = infoElement.index;
                ringsInfo.setIndex(id);
                ringsInfo.setRingsName(infoElement.name);
                // The ring whose index equals ringIndex is marked checked. If no index matches,
                // none is checked, and duplicate indexes would all be checked.
                ringsInfo.setChecked(currentId == id);
                ringsInfos.add(ringsInfo);
            }
        }
        return ringsInfos;
    }

    /**
     * data and data.groupList must be non-null. The groups keep their response order.
     */
    public static FaceDBCloudInfo toFaceDBCloudInfo(GetFaceLibrary.ResponseData data) {
        FaceDBCloudInfo faceDBCloudInfo = new FaceDBCloudInfo();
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

    /**
     * data must be non-null; no field is checked before use.
     */
    public static SummerTimeInfo toSummerTimeInfo(TimeZoneQueryByDay.ResponseData data) {
        SummerTimeInfo summerTimeInfo = new SummerTimeInfo();
        summerTimeInfo.setAreaIndex(data.areaIndex);
        // parseInt throws NumberFormatException for a null, empty or non-numeric timeZone, and
        // nothing here catches it. A value such as "-5" maps to -5, while a fractional string such
        // as "5.5" throws.
        summerTimeInfo.setTimeZone(Integer.parseInt(data.timeZone));
        summerTimeInfo.setMode(data.mode);
        summerTimeInfo.setBeginSumTime(data.beginSunTime);
        summerTimeInfo.setEndSumTime(data.endSunTime);
        summerTimeInfo.setBeginWeekSumTime(data.beginWeekSunTime);
        summerTimeInfo.setEndWeekSumTime(data.endWeekSunTime);
        return summerTimeInfo;
    }

    /**
     * response and response.data must be non-null; nothing here guards them.
     */
    public static AppUpgradeInfo toAppUpgradeInfo(getForceUpgradeInfo.Response response) {
        AppUpgradeInfo appUpgradeInfo = new AppUpgradeInfo();
        appUpgradeInfo.setForceUpgrade(response.data.forceUpgrade);
        appUpgradeInfo.setLatestVersion(response.data.latestVersion);
        appUpgradeInfo.setEffectiveTime(response.data.effectiveTime);
        return appUpgradeInfo;
    }

    /**
     * A null response or data returns a WifiConfig with nothing set. Once data is present, wLan
     * must be non-null or the loop throws.
     */
    public static WifiConfig toWifiConfig(WifiAround.Response response) {
        WifiConfig wifiConfig = new WifiConfig();
        if (null != response && null != response.data) {
            wifiConfig.setEnable(Boolean.valueOf(response.data.enable));
            List<WifiInfo> wifiInfos = new ArrayList<>();
            for (WifiAround.ResponseData.WLanElement wlan : response.data.wLan) {
                WifiInfo wifiInfo = new WifiInfo();
                wifiInfo.setSSID(wlan.ssid);
                wifiInfo.setBSSID(wlan.bssid);
                wifiInfo.setIntensity(wlan.intensity);
                wifiInfo.setAuth(wlan.auth);
                // linkStatus is stored in its string form.
                wifiInfo.setStatus(String.valueOf(wlan.linkStatus));
                wifiInfos.add(wifiInfo);
            }
            wifiConfig.setWifiInfos(wifiInfos);
        }
        return wifiConfig;
    }

    /**
     * response and response.data must be non-null. A null table yields an empty list, and entries
     * keep the table's order.
     */
    public static ArrayList<DDNSConfig> toDdnsConfigs(GetDDNSStatus.Response response) {
        ArrayList<DDNSConfig> ddnsConfigs = new ArrayList<>();
        if (null != response.data.table) {
            for (int i = 0; i < response.data.table.size(); i++) {
                GetDDNSStatus.ResponseData.TableElement tableElement = response.data.table.get(i);
                DDNSConfig ddnsConfig = new DDNSConfig();
                ddnsConfig.setType(tableElement.protocol);
                ddnsConfig.setAlias(tableElement.name);
                // The boolean enable flag is stored as 1 for true and 0 for false.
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
        for (int i = 0; i < data.gear.size(); i++) {
            GearInfo gearInfo = new GearInfo();
            gearInfo.setType(data.gear.get(i).type);
            // Each gear value arrives as a string and must parse as an int, so "30" becomes 30.
            // Anything else throws NumberFormatException out of this method. data and data.gear
            // must be non-null, and the output keeps the gear list's order.
            gearInfo.setValue(Integer.parseInt(data.gear.get(i).value));
            gearInfos.add(gearInfo);
        }
        return gearInfos;
    }

    /**
     * response and response.data must be non-null; nothing here guards them.
     */
    public static DeviceSensitivityInfo toDeviceSensitivityInfo(GetDeviceSensitivity.Response response) {
        DeviceSensitivityInfo deviceSensitivityInfo = new DeviceSensitivityInfo();
        deviceSensitivityInfo.setGear(response.data.gear);
        deviceSensitivityInfo.setGrears(response.data.grears);
        deviceSensitivityInfo.setSenRange(response.data.senRange);
        deviceSensitivityInfo.setSensitivity(response.data.sensitivity);
        return deviceSensitivityInfo;
    }

    /**
     * Flattens gateway system info into AlarmPartEntity rows and stamps each row with the deviceSn
     * passed in. A null or empty list yields an empty list, never null.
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
                // The boolean viaTrace is stored as 1 for true and 0 for false.
                alarmPartEntity.setViaTrace(information.viaTrace ? 1 : 0);
                alarmPartEntity.setExPowerState(information.exPowerState);
                alarmPartEntity.setExPowerCheck(information.exPowerCheck);
                alarmPartEntity.setLedBrightnessLevel(information.ledBrightnessLevel);
                alarmPartEntity.setOperationMode(information.operationMode);
                alarmPartEntity.setAntiMispress(information.antiMispress);
                alarmPartEntity.setSensorFailure(information.sensorFailure);
                // Accessory capabilities are stored as a JSON string built by the shared Gsoner
                // instance, not as an object.
                alarmPartEntity.setSensorCaps(Gsoner.getInstance().toJson(information.accessoryCaps));
                alarmPartEntity.setFaultInfoCount(information.faultInfoCount);
                alarmPartEntity.setOutputStatus(information.outputStatus);

                // Only the first external sensor is read. Each of its two fields is copied only
                // when non-null, so a null field leaves the entity's existing value.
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
     * Converts the smart-device results but returns only the first one that survives the model
     * filter, or null when none do. Any exception thrown while mapping is caught below, including
     * one from a null data argument or a null nested object. Callers therefore get null rather
     * than an exception and must handle that case.
     */
    public static ArcPartInfo toArcPartInfo(GetSmartDevInfo.ResponseData data) {
        try {

            List<ArcPartInfo> arcPartInfos = new ArrayList<>();
            if (data.results != null && data.results.size() > 0) {
                for (int i = 0; i < data.results.size(); i++) {
                    GetSmartDevInfo.ResponseData.ResultsElement resultsElement = data.results.get(i);
                    ArcPartInfo arcPartInfo = new ArcPartInfo();
                    arcPartInfo.setName(resultsElement.name);
                    // Results whose model equals this string, ignoring case, are skipped before
                    // being added. The returned entry can therefore come from a later index than
                    // 0, and the name set just above is discarded with the skipped object.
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
                    // Capabilities are stored as a JSON string, as in toAlarmPartEntities.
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
                            // tamperInfo is read without a check. If any external sensor element
                            // lacks it, the outer handler catches the NullPointerException and the
                            // whole call returns null, not just this sensor.
                            externalSensorBean.getTamperInfo().setEnable(externalSensorElement.tamperInfo.enable);
                            externalSensorBean.getTamperInfo().setType(externalSensorElement.tamperInfo.type);
                            externalSensorBean.getTamperInfo().setStatus(externalSensorElement.tamperInfo.status);
                            externalSensorBeans.add(externalSensorBean);
                        }
                    }
                    // The external sensor list is always set, and it is empty when the response
                    // has none or a null list.
                    arcPartInfo.setExternalSensorList(externalSensorBeans);

                    List<GetSmartDevInfo.ResponseData.ResultsElement.ButtonElement> buttonElements = resultsElement.button;
                    List<ButtonElement> buttons = new ArrayList<>();
                    if (buttonElements != null) {
                        for (GetSmartDevInfo.ResponseData.ResultsElement.ButtonElement buttonElement : buttonElements) {
                            ButtonElement buttonBean = new ButtonElement();
                            buttonBean.setEnable(buttonElement.Enable);
                            buttonBean.setType(buttonElement.Type);
                            buttonBean.setSirenLinkage(buttonElement.SirenLinkage);
                            buttons.add(buttonBean);
                        }
                    }
                    // The button list is likewise always set, empty when the response carries no
                    // buttons.
                    arcPartInfo.setButtonElements(buttons);


                    // movementDetected, and externalPowerSupply below, are read unguarded in the
                    // same way, so a result missing either one makes the method return null. The
                    // values are written into the objects the getters return, so those getters
                    // must return non-null objects too.
                    arcPartInfo.getMovementDetected().setEnable(resultsElement.movementDetected.enable);
                    arcPartInfo.getMovementDetected().setSirenLinkage(resultsElement.movementDetected.sirenLinkage);


                    arcPartInfo.getExternalPowerSupply().setSupplyMode(resultsElement.externalPowerSupply.supplyMode);


                    arcPartInfos.add(arcPartInfo);

                }

            }
            // Every surviving result is fully mapped, yet only the first is returned. With results
            // [ARK30K-W2 part, part A, part B], the caller gets part A.
            if (arcPartInfos.size() > 0)
                return arcPartInfos.get(0);


        } catch (Exception e) {
            // Only the message is logged, under the "hsv" tag. The stack trace goes to standard
            // error and the exception does not propagate.
            LogUtil.d("hsv", "e == " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
