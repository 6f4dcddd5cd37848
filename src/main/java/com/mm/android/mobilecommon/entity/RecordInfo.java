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
    public enum RecordEventType {
        SaasDeviceAll,
        DeviceNormal,
        DeviceDetect,
        DeviceHuman,
        SmdTypeHuman,
        SmdTypeVehicle
    }
}
