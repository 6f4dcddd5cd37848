package com.mm.android.mobilecommon.entity.user;

/**
 * The cloud's answer to a third-party sign-in: the account name, its token and session, and the login details.
 */
public class ThirdLoginUserInfo {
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

}
