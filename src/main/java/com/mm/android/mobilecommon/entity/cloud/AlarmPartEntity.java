/*
 * Carries one alarm hub part's readings and settings from the cloud answer to the screens and does
 * nothing else. Every member is a plain getter or setter over its own field, with no checks and no
 * defaults beyond Java's own. A value given to one setter shows up only in its own getter. So
 * pairs such as lockState and lockStatus, exPowerState and exPowerCheck, or alarmType and
 * externalAlarmType stay apart, and each must be set by itself.
 */
package com.mm.android.mobilecommon.entity.cloud;

import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;

import java.io.Serializable;
import java.util.List;

/**
 * A part (detector, keypad, siren...) of an alarm hub as the detector lists show it: serial
 * number, name, model and type, its short address in the hub, whether it is online (2), battery,
 * signal and states, the hub it belongs to (deviceSn) and the video channel linked to it.
 */
public class AlarmPartEntity implements Serializable {
    /**
     * The text fields read null until set, and nothing here trims them or checks them against a
     * known list of values.
     */
    private String sn;
    private String name;
    private String model;
    private String type;
    private String version;
    /**
     * An int, so a part that was never given an address reads 0, the same as a real address of 0;
     * nothing here tells the two apart.
     */
    private int shortAddr;
    /**
     * Any int is taken as given; nothing here turns it into a yes or no, so callers compare it
     * against the codes they expect.
     */
    private int online;
    /**
     * Not range-checked: a value below 0 or above 100 is kept exactly as it was set.
     */
    private int batteryPercent;
    private int intensity;
    private int viaTrace;
    private int exPowerState;
    private int lockState;
    private int outputStatus;
    private int alarmState;
    private String operationMode;
    private String smartDevStatus;
    private String doorState;
    private String alarmType;
    private String inputType;
    /**
     * Read through isFullDayAlarm, and false until set, so an unset part looks the same as one set
     * to false.
     */
    private boolean fullDayAlarm;
    /**
     * Ties the part to its hub by serial number only; nothing here checks that such a hub exists.
     */
    private String deviceSn;
    /**
     * Kept as text and separate from the channelIdOpen flag below; setting one leaves the other as
     * it was.
     */
    private String channelId;
    private boolean channelIdOpen;
    /**
     * Null until setExternalSensorList is called; the getter hands back the very list that was
     * set, not a copy, so adding to or clearing it changes this part's sensors too.
     */
    private List<ExternalSensorBean> externalSensorList;

    public String getSn() { return sn; }
    public void setSn(String sn) { this.sn = sn; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public int getShortAddr() { return shortAddr; }
    public void setShortAddr(int shortAddr) { this.shortAddr = shortAddr; }
    public int getOnline() { return online; }
    public void setOnline(int online) { this.online = online; }
    public int getBatteryPercent() { return batteryPercent; }
    public void setBatteryPercent(int batteryPercent) { this.batteryPercent = batteryPercent; }
    public int getIntensity() { return intensity; }
    public void setIntensity(int intensity) { this.intensity = intensity; }
    public int getViaTrace() { return viaTrace; }
    public void setViaTrace(int viaTrace) { this.viaTrace = viaTrace; }
    public int getExPowerState() { return exPowerState; }
    public void setExPowerState(int exPowerState) { this.exPowerState = exPowerState; }
    public int getLockState() { return lockState; }
    public void setLockState(int lockState) { this.lockState = lockState; }
    public int getOutputStatus() { return outputStatus; }
    public void setOutputStatus(int outputStatus) { this.outputStatus = outputStatus; }
    public int getAlarmState() { return alarmState; }
    public void setAlarmState(int alarmState) { this.alarmState = alarmState; }
    public String getOperationMode() { return operationMode; }
    public void setOperationMode(String operationMode) { this.operationMode = operationMode; }
    public String getSmartDevStatus() { return smartDevStatus; }
    public void setSmartDevStatus(String smartDevStatus) { this.smartDevStatus = smartDevStatus; }
    public String getDoorState() { return doorState; }
    public void setDoorState(String doorState) { this.doorState = doorState; }
    public String getAlarmType() { return alarmType; }
    public void setAlarmType(String alarmType) { this.alarmType = alarmType; }
    public String getInputType() { return inputType; }
    public void setInputType(String inputType) { this.inputType = inputType; }
    public boolean isFullDayAlarm() { return fullDayAlarm; }
    public void setFullDayAlarm(boolean fullDayAlarm) { this.fullDayAlarm = fullDayAlarm; }
    public String getDeviceSn() { return deviceSn; }
    public void setDeviceSn(String deviceSn) { this.deviceSn = deviceSn; }
    public String getChannelId() { return channelId; }
    public void setChannelId(String channelId) { this.channelId = channelId; }
    public boolean isChannelIdOpen() { return channelIdOpen; }
    public void setChannelIdOpen(boolean channelIdOpen) { this.channelIdOpen = channelIdOpen; }
    public List<ExternalSensorBean> getExternalSensorList() { return externalSensorList; }
    public void setExternalSensorList(List<ExternalSensorBean> externalSensorList) { this.externalSensorList = externalSensorList; }
    /**
     * From here each field comes with its setter, and the matching getters follow further down;
     * like the fields above, the ints read 0, the strings null and the booleans false until set.
     */
    private int antiMispress;
    public void setAntiMispress(int antiMispress) { this.antiMispress = antiMispress; }
    private String defenceAreaType;
    public void setDefenceAreaType(String defenceAreaType) { this.defenceAreaType = defenceAreaType; }
    private int disableDelay;
    public void setDisableDelay(int disableDelay) { this.disableDelay = disableDelay; }
    private int enableDelay;
    public void setEnableDelay(int enableDelay) { this.enableDelay = enableDelay; }
    private int exPowerCheck;
    public void setExPowerCheck(int exPowerCheck) { this.exPowerCheck = exPowerCheck; }
    private int faultInfoCount;
    public void setFaultInfoCount(int faultInfoCount) { this.faultInfoCount = faultInfoCount; }
    private int ledBrightnessLevel;
    public void setLedBrightnessLevel(int ledBrightnessLevel) { this.ledBrightnessLevel = ledBrightnessLevel; }
    private String lockStatus;
    public void setLockStatus(String lockStatus) { this.lockStatus = lockStatus; }
    private int mac;
    public void setMac(int mac) { this.mac = mac; }
    private int relayEnable;
    public void setRelayEnable(int relayEnable) { this.relayEnable = relayEnable; }
    private int sensitivity;
    public void setSensitivity(int sensitivity) { this.sensitivity = sensitivity; }
    private String sensorCaps;
    public void setSensorCaps(String sensorCaps) { this.sensorCaps = sensorCaps; }
    private int sensorFailure;
    public void setSensorFailure(int sensorFailure) { this.sensorFailure = sensorFailure; }
    private String sensorType;
    public void setSensorType(String sensorType) { this.sensorType = sensorType; }
    /**
     * Read through getSosEnable rather than an is-getter, and false until set.
     */
    private boolean sosEnable;
    public void setSosEnable(boolean sosEnable) { this.sosEnable = sosEnable; }
    private String tamper;
    public void setTamper(String tamper) { this.tamper = tamper; }
    /**
     * A double that reads 0.0 until set, so an unread temperature and a reading of zero look the
     * same.
     */
    private double temperature;
    public void setTemperature(double temperature) { this.temperature = temperature; }
    private String externalAlarmType;
    public void setExternalAlarmType(String externalAlarmType) { this.externalAlarmType = externalAlarmType; }
    /**
     * The only boxed number in the class: it is null until set, or when set to null, so unboxing
     * getExternalSensorStatus into an int throws NullPointerException unless it is checked first.
     */
    private Integer externalSensorStatus;
    public void setExternalSensorStatus(Integer externalSensorStatus) { this.externalSensorStatus = externalSensorStatus; }
    public int getAntiMispress() { return antiMispress; }
    public String getDefenceAreaType() { return defenceAreaType; }
    public int getDisableDelay() { return disableDelay; }
    public int getEnableDelay() { return enableDelay; }
    public int getExPowerCheck() { return exPowerCheck; }
    public int getFaultInfoCount() { return faultInfoCount; }
    public int getLedBrightnessLevel() { return ledBrightnessLevel; }
    public String getLockStatus() { return lockStatus; }
    public int getMac() { return mac; }
    public int getRelayEnable() { return relayEnable; }
    public int getSensitivity() { return sensitivity; }
    public String getSensorCaps() { return sensorCaps; }
    public int getSensorFailure() { return sensorFailure; }
    public String getSensorType() { return sensorType; }
    public boolean getSosEnable() { return sosEnable; }
    public String getTamper() { return tamper; }
    public double getTemperature() { return temperature; }
    public String getExternalAlarmType() { return externalAlarmType; }
    public Integer getExternalSensorStatus() { return externalSensorStatus; }
}
