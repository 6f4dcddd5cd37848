/*
 * Holds the sign-in answer: the account name, token and session id, a UniLoginInfo and a bind flag
 * as an int. The loginInfo field is typed as UniLoginInfo, so it can also hold the nested
 * LoginInfo, which adds avatar, country name and password-state fields; a caller that needs those
 * must check the type and cast.
 */
package com.mm.android.mobilecommon.entity.user;

/**
 * The cloud's answer to a third-party sign-in: the account name, its token and session, and the login details.
 */
public class ThirdLoginUserInfo {
    /** The login details of a third-party sign-in, with its avatar, country name and password state. */
    public static class LoginInfo extends UniLoginInfo {
        /**
         * These added fields have setters only; the inherited UniLoginInfo getters remain
         * available on a LoginInfo.
         */
        private String entryUrlV2;
        private String avatarUrl;
        private String countryName;
        private String avatarMD5;
        private String hasPwd;

        public void setEntryUrlV2(String entryUrlV2) { this.entryUrlV2 = entryUrlV2; }
        public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
        public void setCountryName(String countryName) { this.countryName = countryName; }
        public void setAvatarMD5(String avatarMD5) { this.avatarMD5 = avatarMD5; }
        public void setHasPwd(String hasPwd) { this.hasPwd = hasPwd; }
    }

    private String username;
    private String token;
    private String sessionId;
    private UniLoginInfo loginInfo;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public UniLoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(UniLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }
    /**
     * An int written through its setter only; it starts at 0.
     */
    private int bindAccount;
    public void setBindAccount(int bindAccount) { this.bindAccount = bindAccount; }
}
