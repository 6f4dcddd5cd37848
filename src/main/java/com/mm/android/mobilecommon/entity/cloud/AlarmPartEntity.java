package com.mm.android.mobilecommon.entity.cloud;

public class AlarmPartEntity {
}
