package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

/** The settings of one alarm hub part, as the part's settings pages read them. */
public class ArcPartInfo implements Serializable {
    private Boolean doorSensorEnable;
    private List<Integer> doorSensorSirenLinkage;
    private Boolean externalSensorEnable;
    private String externalSensorType;
    private Integer externalSensorPeriod;
    private Integer externalSensorTimes;
    private Integer externalSensorSensitivity;
    private List<Integer> externalSensorSirenLinkage;
    private List<ExternalSensorBean> externalSensorList;
    private ExternalPowerSupply externalPowerSupply;
    private MovementDetected movementDetected;
    private Boolean shockSensorEnable;
    private Integer shockSensorSensitivity;
    private Boolean shockSensorIgnoreSimpleImpact;
    private List<Integer> shockSensorSirenLinkage;
    private Boolean tiltSensorEnable;
    private Integer tiltSensorTiltAngle;
    private Integer tiltSensorTiltAlarmDelay;
    private List<Integer> tiltSensorSirenLinkage;
    private boolean fullDayAlarm;

    public Boolean getDoorSensorEnable() { return doorSensorEnable; }
    public List<Integer> getDoorSensorSirenLinkage() { return doorSensorSirenLinkage; }
    public Boolean getExternalSensorEnable() { return externalSensorEnable; }
    public String getExternalSensorType() { return externalSensorType; }
    public Integer getExternalSensorPeriod() { return externalSensorPeriod; }
    public Integer getExternalSensorTimes() { return externalSensorTimes; }
    public Integer getExternalSensorSensitivity() { return externalSensorSensitivity; }
    public List<Integer> getExternalSensorSirenLinkage() { return externalSensorSirenLinkage; }
    public List<ExternalSensorBean> getExternalSensorList() { return externalSensorList; }
    public ExternalPowerSupply getExternalPowerSupply() { return externalPowerSupply; }
    public MovementDetected getMovementDetected() { return movementDetected; }
    public Boolean getShockSensorEnable() { return shockSensorEnable; }
    public Integer getShockSensorSensitivity() { return shockSensorSensitivity; }
    public Boolean getShockSensorIgnoreSimpleImpact() { return shockSensorIgnoreSimpleImpact; }
    public List<Integer> getShockSensorSirenLinkage() { return shockSensorSirenLinkage; }
    public Boolean getTiltSensorEnable() { return tiltSensorEnable; }
    public Integer getTiltSensorTiltAngle() { return tiltSensorTiltAngle; }
    public Integer getTiltSensorTiltAlarmDelay() { return tiltSensorTiltAlarmDelay; }
    public List<Integer> getTiltSensorSirenLinkage() { return tiltSensorSirenLinkage; }
    public boolean isFullDayAlarm() { return fullDayAlarm; }
    private int batteryPercent;
    private String operationMode;

    public int getBatteryPercent() { return batteryPercent; }
    public void setBatteryPercent(int batteryPercent) { this.batteryPercent = batteryPercent; }
    public String getOperationMode() { return operationMode; }
    public void setOperationMode(String operationMode) { this.operationMode = operationMode; }
}
