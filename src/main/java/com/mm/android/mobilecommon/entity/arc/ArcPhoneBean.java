package com.mm.android.mobilecommon.entity.arc;

/** A phone number an alarm hub calls or texts about its events. */
public class ArcPhoneBean {
    private String phoneNum;

    public String getPhoneNum() { return phoneNum; }
}
