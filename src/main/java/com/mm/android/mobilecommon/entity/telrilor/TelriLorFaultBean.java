package com.mm.android.mobilecommon.entity.telrilor;

public class TelriLorFaultBean {
}
