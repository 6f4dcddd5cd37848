package com.mm.android.mobilecommon.entity;

public class RelateDeviceInfo {
}
