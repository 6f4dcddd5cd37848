package com.mm.android.mobilecommon.entity.user;

/**
 * Account data sent with account operations (login, bind, merge, cancel).
 */
public class UniAccountUniversalInfo {

    /**
     * Third-party account kinds; {@code type} is the name the platform uses for the kind.
     */
    public enum ThirdAccountType {
        Weixin("weixin"),
        Google("google"),
        Facebook("facebook");

        public final String type;

        ThirdAccountType(String type) {
            this.type = type;
        }
    }
}
