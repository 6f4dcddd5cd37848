package com.mm.android.mobilecommon.entity.arc;

public class ArcCardBean {
    public static class UserInfo {
    }
}
