/*
 * Holds one record file's details: its time span, file name, session id, size, channel, device
 * serial, platform and where it is kept. Each field is private and filled through its own setter,
 * with no checks.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

/**
 * One recorded video file, on a device or in the cloud. Serializable so that it can be handed to
 * the playback screen in fragment arguments.
 */
public class RecordInfo implements Serializable {

    /**
     * Event filter of a record query.
     */
    /** Where a record is kept. */
    public enum RecordType {
        DeviceLocal, PublicCloud
    }

    /**
     * Values for the record's event type, ranging from all events of a device to human or vehicle
     * smart-detection events; one of them goes into eventType.
     */
    public enum RecordEventType {
        SaasDeviceAll,
        DeviceNormal,
        DeviceDetect,
        DeviceHuman,
        SmdTypeHuman,
        SmdTypeVehicle
    }
    /**
     * startTime and endTime are longs stored as given; nothing here checks that start precedes
     * end.
     */
    private long endTime;
    public void setEndTime(long endTime) { this.endTime = endTime; }
    private RecordEventType eventType;
    public void setEventType(RecordEventType eventType) { this.eventType = eventType; }
    private String fileName;
    public void setFileName(String fileName) { this.fileName = fileName; }
    private String sessionId;
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    /**
     * Size is kept as a string, so no arithmetic is done on it here.
     */
    private String size;
    public void setSize(String size) { this.size = size; }
    private long startTime;
    public void setStartTime(long startTime) { this.startTime = startTime; }
    private String channelIndex;
    public void setChannelIndex(String channelIndex) { this.channelIndex = channelIndex; }
    private int devPlatform;
    public void setDevPlatform(int devPlatform) { this.devPlatform = devPlatform; }
    private String deviceSnCode;
    public void setDeviceSnCode(String deviceSnCode) { this.deviceSnCode = deviceSnCode; }
    private RecordType type;
    public void setType(RecordType type) { this.type = type; }
}
