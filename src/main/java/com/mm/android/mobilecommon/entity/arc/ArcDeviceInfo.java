/*
 * Holds a hub's status: battery, cellular, Wi-Fi and Ethernet states, power type, tamper, version,
 * SIM entries and part list. Every field is private and written through its own setter, and values
 * are stored exactly as given, with no parsing or range checks.
 */
package com.mm.android.mobilecommon.entity.arc;

import com.mm.android.mobilecommon.entity.telrilor.SimInfoBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import java.util.List;
public class ArcDeviceInfo {
    /**
     * The authority list is a single string here, not a list.
     */
    private String authorityList;
    public void setAuthorityList(String authorityList) { this.authorityList = authorityList; }
    /**
     * batteryPercent is an int with no range enforced.
     */
    private int batteryPercent;
    public void setBatteryPercent(int batteryPercent) { this.batteryPercent = batteryPercent; }
    /**
     * Cellular and Wi-Fi each keep an int intensity beside a string signal; the two are set
     * separately, and nothing keeps them in step.
     */
    private int cellulIntensity;
    public void setCellulIntensity(int cellulIntensity) { this.cellulIntensity = cellulIntensity; }
    private String cellulSignal;
    public void setCellulSignal(String cellulSignal) { this.cellulSignal = cellulSignal; }
    private String cellularState;
    public void setCellularState(String cellularState) { this.cellularState = cellularState; }
    private String currIntoNet;
    public void setCurrIntoNet(String currIntoNet) { this.currIntoNet = currIntoNet; }
    private String deviceId;
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    private String ethState;
    public void setEthState(String ethState) { this.ethState = ethState; }
    private String name;
    public void setName(String name) { this.name = name; }
    private String powerType;
    public void setPowerType(String powerType) { this.powerType = powerType; }
    private String protocolType;
    public void setProtocolType(String protocolType) { this.protocolType = protocolType; }
    /**
     * Holds AlarmPartEntity items, the same type that ArcParWithCardInfo lists.
     */
    private List<AlarmPartEntity> systemInfoList;
    public void setSystemInfoList(List<AlarmPartEntity> systemInfoList) { this.systemInfoList = systemInfoList; }
    private String tamper;
    public void setTamper(String tamper) { this.tamper = tamper; }
    /**
     * thirdGFlux and thirdGfluxByTime are separate strings, and neither is derived from the other.
     */
    private String thirdGFlux;
    public void setThirdGFlux(String thirdGFlux) { this.thirdGFlux = thirdGFlux; }
    private String thirdGfluxByTime;
    public void setThirdGfluxByTime(String thirdGfluxByTime) { this.thirdGfluxByTime = thirdGfluxByTime; }
    /**
     * userNumber is kept as a string, not a number.
     */
    private String userNumber;
    public void setUserNumber(String userNumber) { this.userNumber = userNumber; }
    private String version;
    public void setVersion(String version) { this.version = version; }
    private int wifiIntensity;
    public void setWifiIntensity(int wifiIntensity) { this.wifiIntensity = wifiIntensity; }
    private String wifiSignal;
    public void setWifiSignal(String wifiSignal) { this.wifiSignal = wifiSignal; }
    private String wifiState;
    public void setWifiState(String wifiState) { this.wifiState = wifiState; }
    /**
     * simInfo is null until set, and the list is stored by reference.
     */
    private List<SimInfoBean> simInfo;
    public void setSimInfo(List<SimInfoBean> simInfo) { this.simInfo = simInfo; }
}
