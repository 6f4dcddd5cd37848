package com.mm.android.mobilecommon.entity.share;

public class DeviceShareInfo {
}
