package com.mm.android.mobilecommon.entity;

/**
 * What a device's relate QR code holds, as JSON: its serial number ("sn") and, for devices that
 * are not relatable this way, a device type ("deviceType"); the same fields as a related device.
 */
public class DeviceRelateEncryptInfo extends RelateDeviceInfo {
}
