package com.mm.android.devicemodule.devicemanager_base.entity;

/** A group of devices, as the device group view lists them. */
public class DeviceGroup {
}
