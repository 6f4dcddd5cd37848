/*
 * Turns the Bundle carried by a FlutterExEvent into flat key/value maps for the Flutter side, with
 * one builder per settings screen. Almost every builder starts from buildDeviceParams, which reads
 * the "device" and "device_part" entries, and then adds its own keys from the same bundle, most
 * often from an ArcPartInfo stored under "ArcPartInfo". Each builder call returns a fresh HashMap,
 * so results are never shared between calls. toBundle wraps such a map in a SerializableMap under
 * "map_key" so it can travel in a Bundle. Callers reach the single instance through getInstance.
 */
package com.mm.android.phone.flutter;

import android.os.Bundle;

import com.mm.android.devicemodule.devicemanager_phone.utils.SerializableMap;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.eventbus.event.flutter.FlutterExEvent;

import base.common.app.crypto.CredentialEncryptor;
import app.manager.Providers;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterParamBuilder {
    /**
     * Sole instance; the constructor is private, so callers must go through getInstance.
     */
    private static final FlutterParamBuilder INSTANCE = new FlutterParamBuilder();
    private static Map<String,Object> MAP = new HashMap<>();

    private FlutterParamBuilder() {}

    public static FlutterParamBuilder getInstance() {
        return INSTANCE;
    }

    /**
     * Wraps the map in a SerializableMap because a Bundle can carry it only as a Serializable;
     * readers must fetch it back with the key "map_key".
     */
    public Bundle toBundle(Map<String,Object> map){
        SerializableMap params = new SerializableMap();
        params.setMap(map);
        Bundle bundle = new Bundle();
        bundle.putSerializable("map_key", params);
        return bundle;
    }

    /**
     * 设备基础参数组装（设备账号密码以序列号加密）
     */
    public Map<String,Object> buildDeviceParams(FlutterExEvent event){
        // A new local map is built on every call, so the caller owns the result and derived
        // builders may add keys to it.
        Map<String,Object> MAP = new HashMap<>();
        Bundle bundle = event.getBundle();
        // Without a "device" entry no deviceId or credentials are added, and the map may come back
        // empty.
        if(bundle.containsKey("device")){
            DeviceEntity device = (DeviceEntity)bundle.getSerializable("device");
            final String deviceId = device.getSn();
            final String devUser = device.getUserName();
            final String devPassword = device.getRealPwd();
            MAP.put("deviceId", deviceId);
            // User name and password are encrypted with the serial number as the key; if
            // encryption throws, deviceId is still present but devUser and devPassword are missing
            // from the map.
            try {
                MAP.put("devUser", CredentialEncryptor.encrypt(devUser, deviceId));
                MAP.put("devPassword", CredentialEncryptor.encrypt(devPassword, deviceId));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // A part entry adds its own serial under "sn", kept apart from the hub serial under
        // "deviceId".
        if(bundle.containsKey("device_part")){
            AlarmPartEntity entity = (AlarmPartEntity)bundle.getSerializable("device_part");
            MAP.put("sn", entity.getSn());
        }
        return MAP;
    }

    public Map<String,Object> buildGatewayParams(FlutterExEvent event){
        // Starts from the device params, so gateway calls also carry deviceId and the encrypted
        // credentials.
        Map<String,Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        // The gateway list is passed through as the raw string from the bundle, and is null if the
        // key is absent.
        String gatewayList = bundle.getString("gatewayList");
        MAP.put("alarm_operation_gateway_list", gatewayList);
        // Adds the logged-in user's email taken from the user provider.
        MAP.put("user_name", Providers.getUserProvider().getUserInfo().getEmail());
        return MAP;
    }

    /**
     * 布防设置通道列表
     */
    public Map<String,Object> buildArcChannelParams(FlutterExEvent event) {
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        // This builder reads "ArcPartInfo" as an AlarmPartEntity and does not check that the key
        // is present.
        AlarmPartEntity entity = (AlarmPartEntity) bundle.getSerializable("ArcPartInfo");
        final List<ExternalSensorBean> externalSensorList = entity.getExternalSensorList();
        final List<Integer> arcDeviceChannels = new ArrayList<>();
        // Collects the index of each sensor whose enable flag is exactly Boolean.TRUE, so null and
        // false flags are skipped. Example: sensors with indexes 1 and 2 where only the second is
        // enabled give [2].
        for (ExternalSensorBean externalSensorBean : externalSensorList) {
            if (Boolean.TRUE.equals(externalSensorBean.getExternalSensorEnable())) {
                arcDeviceChannels.add(externalSensorBean.getIndexInfoIndex());
            }
        }
        MAP.put("arc_device_channel", arcDeviceChannels);
        return MAP;
    }

    /**
     * 设置定期测试 事件参数组装
     */
    public Map<String,Object> buildPeriodicTestParams(FlutterExEvent event) {
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        // Both values go in exactly as stored, whatever Serializable type the caller used; a
        // missing key gives null.
        MAP.put("periodic_test_enable", bundle.getSerializable("periodic_test_enable"));
        MAP.put("periodic_test_period", bundle.getSerializable("periodic_test_period"));
        return MAP;
    }

    /**
     * 设置门磁传感器 事件参数组装
     */
    public Map<String,Object> buildDoorSensorParams(FlutterExEvent event) {
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        if (bundle.containsKey("ArcPartInfo")) {
            ArcPartInfo entity = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            MAP.put("door_sensor_enable", entity.getDoorSensorEnable());
            // Linkage is reported true when the list is null or holds -1; for example [-1] or null
            // gives true, while [0, 2] gives false.
            MAP.put("door_sensor_siren_linkage", entity.getDoorSensorSirenLinkage() == null || entity.getDoorSensorSirenLinkage().contains(-1));
        }
        return MAP;
    }

    /**
     * 设置外部传感器 事件参数组装
     */
    public Map<String,Object> buildExternalSensorParams(FlutterExEvent event) {
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        if (bundle.containsKey("ArcPartInfo")) {
            ArcPartInfo entity = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            MAP.put("external_sensor_enable", entity.getExternalSensorEnable());
            // A null sensor type falls back to "NC".
            MAP.put("external_sensor_type", entity.getExternalSensorType()==null?"NC":entity.getExternalSensorType());
            MAP.put("external_sensor_period", entity.getExternalSensorPeriod());
            MAP.put("external_sensor_times", entity.getExternalSensorTimes());
            MAP.put("external_sensor_sensitivity", entity.getExternalSensorSensitivity());
            MAP.put("external_sensor_siren_linkage", entity.getExternalSensorSirenLinkage() == null || entity.getExternalSensorSirenLinkage().contains(-1));
        }
        return MAP;
    }

    /**
     * 设置外部供电模式 事件参数组装
     */
    public Map<String,Object> buildExternalPowerParams(FlutterExEvent event) {
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        if (bundle.containsKey("ArcPartInfo")) {
            ArcPartInfo entity = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            // Expects getExternalPowerSupply to be non-null whenever ArcPartInfo is present.
            MAP.put("external_power_supply_mode", entity.getExternalPowerSupply().getSupplyMode());
        }
        return MAP;
    }

    /**
     * 设置外部防拆模式 事件参数组装
     */
    public Map<String,Object> buildExternalAntidemolitionParams(FlutterExEvent event){
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        if (bundle.containsKey("ArcPartInfo")) {
            ArcPartInfo entity = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            // Tamper settings come only from the first external sensor, so the list must hold at
            // least one item.
            MAP.put("external_antidemolition_enable", entity.getExternalSensorList().get(0).getTamperInfo().getEnable());
            MAP.put("external_antidemolition_type", entity.getExternalSensorList().get(0).getTamperInfo().getType());
        }
        return MAP;
    }

    /**
     * 设置外部传感器（第一路：1、第二路：2）
     */
    public Map<String,Object> buildExternalSensorListParams(FlutterExEvent event){
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        if (bundle.containsKey("ArcPartInfo")) {
            ArcPartInfo entity = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            // Only the first two sensors are mapped, to keys ending in _1 and _2; further sensors
            // are ignored, and a one-item list leaves every _2 key absent.
            for (int i = 0 ; i < entity.getExternalSensorList().size();i++){
                if (i == 0){
                    MAP.put("external_sensor_enable_1", entity.getExternalSensorList().get(i).getExternalSensorEnable());
                    MAP.put("external_sensor_input_type_1",entity.getExternalSensorList().get(i).getExternalSensorInputType());
                    MAP.put("external_sensor_type_1", entity.getExternalSensorList().get(i).getExternalSensorType());
                    MAP.put("external_sensor_period_1", entity.getExternalSensorList().get(i).getExternalSensorPeriod());
                    MAP.put("external_sensor_times_1", entity.getExternalSensorList().get(i).getExternalSensorTimes());
                    MAP.put("external_sensor_sensitivity_1", entity.getExternalSensorList().get(i).getExternalSensorSensitivity());
                    MAP.put("external_sensor_full_day_Alarm_1", entity.getExternalSensorList().get(i).getExternalSensorFullDayAlarm());
                    // Uses the same null-or-contains(-1) rule for siren linkage as the
                    // single-sensor builders.
                    MAP.put("external_sensor_siren_linkage_1", entity.getExternalSensorList().get(i).getExternalSensorSirenLinkage() == null || entity.getExternalSensorList().get(i).getExternalSensorSirenLinkage().contains(-1));
                }
                if (i == 1){
                    MAP.put("external_sensor_enable_2", entity.getExternalSensorList().get(i).getExternalSensorEnable());
                    MAP.put("external_sensor_input_type_2",entity.getExternalSensorList().get(i).getExternalSensorInputType());
                    MAP.put("external_sensor_type_2", entity.getExternalSensorList().get(i).getExternalSensorType());
                    MAP.put("external_sensor_period_2", entity.getExternalSensorList().get(i).getExternalSensorPeriod());
                    MAP.put("external_sensor_times_2", entity.getExternalSensorList().get(i).getExternalSensorTimes());
                    MAP.put("external_sensor_sensitivity_2", entity.getExternalSensorList().get(i).getExternalSensorSensitivity());
                    MAP.put("external_sensor_full_day_Alarm_2", entity.getExternalSensorList().get(i).getExternalSensorFullDayAlarm());
                    MAP.put("external_sensor_siren_linkage_2", entity.getExternalSensorList().get(i).getExternalSensorSirenLinkage() == null || entity.getExternalSensorList().get(i).getExternalSensorSirenLinkage().contains(-1));
                }
            }
        }
        return MAP;
    }

    /**
     *  移动侦测 事件参数组装
     */
    public Map<String,Object> buildMoveSensorParams(FlutterExEvent event) {
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        if (bundle.containsKey("ArcPartInfo")) {
            ArcPartInfo entity = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            MAP.put("move_sensor_enable", entity.getMovementDetected().getEnable());
            // Here linkage is true only when the list contains -1, and the list must be non-null.
            MAP.put("move_sensor_siren_linkage", entity.getMovementDetected().getSirenLinkage().contains(-1));
        }
        return MAP;
    }

    /**
     * 设置震荡侦测 事件参数组装
     */
    public Map<String, Object> buildShockSensorParams(FlutterExEvent event) {
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        if (bundle.containsKey("ArcPartInfo")) {
            ArcPartInfo entity = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            MAP.put("shock_sensor_enable", entity.getShockSensorEnable());
            MAP.put("shock_sensor_sensitivity", entity.getShockSensorSensitivity());
            MAP.put("shock_sensor_ignore_simple_impact", entity.getShockSensorIgnoreSimpleImpact());
            MAP.put("shock_sensor_siren_linkage", entity.getShockSensorSirenLinkage() == null || entity.getShockSensorSirenLinkage().contains(-1));
        }
        return MAP;
    }

    /**
     * 仅设备序列号 事件参数组装
     */
    public Map<String,Object> buildDeviceIdParams(FlutterExEvent event) {
        // Puts only deviceId and skips buildDeviceParams, so no credentials are encrypted or
        // added.
        Bundle bundle = event.getBundle();
        Map<String,Object> deviceId = new HashMap<>();
        if (bundle.containsKey("device")) {
            DeviceEntity entity = (DeviceEntity) bundle.getSerializable("device");
            deviceId.put("deviceId", entity.getSn());
        }
        return deviceId;
    }

    /**
     * 设置倾斜传感器 事件参数组装
     */
    public Map<String, Object> buildTiltSensorParams(FlutterExEvent event) {
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        if (bundle.containsKey("ArcPartInfo")) {
            ArcPartInfo entity = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            MAP.put("tilt_sensor_enable", entity.getTiltSensorEnable());
            MAP.put("tilt_sensor_tilt_angle", entity.getTiltSensorTiltAngle());
            MAP.put("tilt_sensor_tilt_alarm_delay", entity.getTiltSensorTiltAlarmDelay());
            MAP.put("tilt_sensor_siren_linkage", entity.getTiltSensorSirenLinkage() == null || entity.getTiltSensorSirenLinkage().contains(-1));
        }
        return MAP;
    }


    /**
     * 设置定期测试 事件参数组装
     */
    public Map<String, Object> buildPeriodicTestConfigParams(FlutterExEvent event) {
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        // Puts the same two keys as buildPeriodicTestParams, taken straight from the bundle.
        MAP.put("periodic_test_enable", bundle.getSerializable("periodic_test_enable"));
        MAP.put("periodic_test_period", bundle.getSerializable("periodic_test_period"));
        return MAP;
    }

    /**
     * 设置24小时防护
     */
    public Map<String, Object> buildFullDayAlarmParams(FlutterExEvent event) {
        Map<String, Object> MAP = buildDeviceParams(event);
        Bundle bundle = event.getBundle();
        if (bundle.containsKey("ArcPartInfo")) {
            ArcPartInfo entity = (ArcPartInfo) bundle.getSerializable("ArcPartInfo");
            // Adds the top-level full-day flag plus the first external sensor's alarm type and
            // timing, under the same _1 keys that buildExternalSensorListParams uses.
            MAP.put("full_day_alarm", entity.isFullDayAlarm());
            MAP.put("external_alarm_type_1", entity.getExternalSensorList().get(0).getAlarmType());
            MAP.put("external_sensor_type_1", entity.getExternalSensorList().get(0).getExternalSensorType());
            MAP.put("external_sensor_period_1", entity.getExternalSensorList().get(0).getExternalSensorPeriod());
            MAP.put("external_sensor_times_1", entity.getExternalSensorList().get(0).getExternalSensorTimes());
        }
        return MAP;
    }
}
