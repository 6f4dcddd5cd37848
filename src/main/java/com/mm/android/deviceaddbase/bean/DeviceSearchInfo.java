/*
 * A two-field value object filled by its constructor.
 */
package com.mm.android.deviceaddbase.bean;

/** A device as a search reports it: its coarse type ("IPC", "NVR", ...) and its model. */
public class DeviceSearchInfo {
    private String deviceType;
    private String detailType;

    /**
     * DeviceAddActivity passes the typed model as both arguments.
     */
    public DeviceSearchInfo(String deviceType, String detailType) {
        this.deviceType = deviceType;
        this.detailType = detailType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDetailType() {
        return detailType;
    }
}
