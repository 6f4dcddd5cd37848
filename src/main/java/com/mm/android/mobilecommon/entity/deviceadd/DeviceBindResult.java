package com.mm.android.mobilecommon.entity.deviceadd;

public class DeviceBindResult {
}
