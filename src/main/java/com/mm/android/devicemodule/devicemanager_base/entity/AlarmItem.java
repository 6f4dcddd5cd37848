/*
 * The type code, title and sub type are fixed at construction. Only the enable flag changes,
 * through setEnable, so a list can switch pushing on and off in place.
 */
package com.mm.android.devicemodule.devicemanager_base.entity;

import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;

/** One alarm type of the push settings: its type code, name, whether it is pushed, and its sub type. */
public class AlarmItem {
    private final int typeCode;
    private final String title;
    private boolean enable;
    private final DeviceEventReportConfig.ChannelsElement.EventStatusElement.SubType subType;

    public AlarmItem(int typeCode, String title, boolean enable, DeviceEventReportConfig.ChannelsElement.EventStatusElement.SubType subType) {
        this.typeCode = typeCode;
        this.title = title;
        this.enable = enable;
        this.subType = subType;
    }

    public int getTypeCode() { return typeCode; }
    public String getTitle() { return title; }
    public boolean isEnable() { return enable; }
    /**
     * This is the only mutable field. The item keeps no record of its first value, so telling
     * whether it changed is up to the caller.
     */
    public void setEnable(boolean enable) { this.enable = enable; }
    public DeviceEventReportConfig.ChannelsElement.EventStatusElement.SubType getSubType() { return subType; }
}
