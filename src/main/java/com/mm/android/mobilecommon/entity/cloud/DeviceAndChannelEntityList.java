/*
 * Gathers a device list answer into two final linked lists that start empty and are handed out by
 * reference, so callers fill them through the getters and neither list is ever null.
 */
package com.mm.android.mobilecommon.entity.cloud;

/** The devices and the channels of a device list answer, in the order they came. */
public class DeviceAndChannelEntityList {
    private final java.util.LinkedList<DeviceEntity> deviceEntities = new java.util.LinkedList<>();
    private final java.util.LinkedList<ChannelEntity> channelEntities = new java.util.LinkedList<>();

    public java.util.LinkedList<DeviceEntity> getDeviceEntities() { return deviceEntities; }
    public java.util.LinkedList<ChannelEntity> getChannelEntities() { return channelEntities; }
}
