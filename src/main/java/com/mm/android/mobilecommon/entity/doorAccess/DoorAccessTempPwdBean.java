package com.mm.android.mobilecommon.entity.doorAccess;

public class DoorAccessTempPwdBean {
}
