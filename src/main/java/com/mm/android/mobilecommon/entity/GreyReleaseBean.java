package com.mm.android.mobilecommon.entity;

/** A feature the cloud releases to some users first: its code and whether this user has it. */
public class GreyReleaseBean {
    private String code;
    private boolean grey;

    public String getCode() {
        return code;
    }

    public boolean isGrey() {
        return grey;
    }
}
