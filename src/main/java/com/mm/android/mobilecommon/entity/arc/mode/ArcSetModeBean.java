/*
 * Holds a hub's reply to an arm or disarm request. The result code tells which of the other fields
 * matter: delayTime for a countdown, and detail or deviceFault for a refusal or for faults.
 */
package com.mm.android.mobilecommon.entity.arc.mode;

import java.util.List;

/**
 * An alarm hub's answer to an arm, home-arm or disarm request: armResult (0 done, 1 refused for
 * the zones in detail, 2 counting down delayTime seconds, 3 ended with faults), the areas' details
 * and the hub's own faults.
 */
public class ArcSetModeBean {
    private int armResult;
    /**
     * Only meaningful when armResult is 2; for example, 30 means the hub is counting down 30
     * seconds.
     */
    private int delayTime;
    /**
     * Null until set, so callers must check for null before iterating.
     */
    private List<DetailElement> detail;
    private List<DeviceFaultElement> deviceFault;

    public int getArmResult() { return armResult; }
    public void setArmResult(int armResult) { this.armResult = armResult; }
    public int getDelayTime() { return delayTime; }
    public void setDelayTime(int delayTime) { this.delayTime = delayTime; }
    public List<DetailElement> getDetail() { return detail; }
    public void setDetail(List<DetailElement> detail) { this.detail = detail; }
    public List<DeviceFaultElement> getDeviceFault() { return deviceFault; }
    public void setDeviceFault(List<DeviceFaultElement> deviceFault) { this.deviceFault = deviceFault; }
}
