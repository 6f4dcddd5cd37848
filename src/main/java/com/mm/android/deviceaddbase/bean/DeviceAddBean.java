/*
 * DeviceAddHelper.getDeviceInfo hands out the session instance; DeviceAddActivity.readModel fills
 * it again on every add or help tap, and the later steps read it. Values not set stay at their
 * defaults: null, 0, false, or -1 for devType and serverType.
 */
package com.mm.android.deviceaddbase.bean;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

/**
 * What the add flow in progress has gathered about the device being added: its serial number and
 * type (the model's type key), how it is added, the cloud record it has (or, when a detector is
 * paired, the alarm hub it goes to) and the detector's details.
 */
public class DeviceAddBean {
    /**
     * The text typed in the add screen's serial field; for a device added by address it holds the
     * IP address.
     */
    private String deviceSn;
    private String deviceCode;
    /**
     * Taken from the starting intent's "showType" extra, 0 when absent.
     */
    private int deviceAddType;
    private int deviceAddMode;
    /**
     * Set by readModel from the category and the type key; add sends a Wi-Fi device through the
     * Wi-Fi check before adding it.
     */
    private boolean wifiDevice;
    /**
     * The type key the search lookup gives for the typed model, or the model itself when the
     * lookup gives none; devType and wifiDevice are derived from it.
     */
    private String deviceType;
    /**
     * For a detector, the hub passed in the "aboutGateDevice" extra; null when the add was not
     * started from a hub.
     */
    private DeviceEntity deviceEntity;
    /** 1 door station, 2 or 3 alarm box, -1 not set (a plain device). */
    private int devType = -1;
    /** The server the device is reached through; -1 when not set. */
    private int serverType = -1;
    private String p2pServer;
    private String roomNo;
    /** True when the device's credentials go to it through the cloud rather than Easy4IP. */
    private boolean needSendPassword;
    /**
     * Set by addDetector to the serial number typed for the detector.
     */
    private String detectorSn;
    private String localPassword;
    private String pairKey;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public int getDeviceAddType() {
        return deviceAddType;
    }

    public void setDeviceAddType(int deviceAddType) {
        this.deviceAddType = deviceAddType;
    }

    public int getDeviceAddMode() {
        return deviceAddMode;
    }

    public void setDeviceAddMode(int deviceAddMode) {
        this.deviceAddMode = deviceAddMode;
    }

    public boolean isWifiDevice() {
        return wifiDevice;
    }

    public void setWifiDevice(boolean wifiDevice) {
        this.wifiDevice = wifiDevice;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /** The device type the flow has settled on, which the next step goes by. */
    public String commitDeviceInfo() {
        // Returns the same value as getDeviceType.
        return deviceType;
    }

    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    public void setDeviceEntity(DeviceEntity deviceEntity) {
        this.deviceEntity = deviceEntity;
    }

    public int getDevType() {
        return devType;
    }

    public void setDevType(int devType) {
        this.devType = devType;
    }

    public int getServerType() {
        return serverType;
    }

    public String getP2pServer() {
        return p2pServer;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public boolean isNeedSendPassword() {
        return needSendPassword;
    }

    public void setNeedSendPassword(boolean needSendPassword) {
        this.needSendPassword = needSendPassword;
    }

    public String getDetectorSn() {
        return detectorSn;
    }

    public void setDetectorSn(String detectorSn) {
        this.detectorSn = detectorSn;
    }

    public String getLocalPassword() {
        return localPassword;
    }

    public String getPairKey() {
        return pairKey;
    }
}
