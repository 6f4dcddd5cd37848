package com.mm.android.mobilecommon.entity;

/**
 * Base type of the devices returned by the device queries; device services bind their own
 * subtype.
 */
public class UniDeviceInfo {
}
