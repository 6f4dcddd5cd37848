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
    private String sn;
    private String name;
    private String model;
    private String type;
    private String version;
    private int shortAddr;
    private int online;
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
    private boolean fullDayAlarm;
    private String deviceSn;
    private String channelId;
    private boolean channelIdOpen;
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
}
