package com.mm.android.mobilecommon.entity.user;

/**
 * The logged-in user's profile.
 */
public class UniUserInfo {

    /**
     * The user's head icon.
     */
    public static class UserIcon {
    }

    private String nickName;
    private String email;
    private String headIconUrl = "";
    /** Service entry address returned at login. */
    private String entryUrl;
    private long userId;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadIconUrl() {
        return headIconUrl;
    }

    public void setHeadIconUrl(String headIconUrl) {
        this.headIconUrl = headIconUrl;
    }

    public String getEntryUrl() {
        return entryUrl;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
