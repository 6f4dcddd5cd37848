/*
 * Event with a fixed code and no payload, posted through BaseEvent's notifyEvent.
 */
package com.mm.android.mobilecommon.eventbus.event;

/** Posted when a device key was added, so the lists of related devices reload. */
public class DeviceKeyManagerEvent extends BaseEvent {
    public static final String CODE = "device_key_manager";

    public DeviceKeyManagerEvent() {
        super(CODE);
    }
}
