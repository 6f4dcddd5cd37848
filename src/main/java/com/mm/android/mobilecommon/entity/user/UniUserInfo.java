/*
 * Holds the signed-in account's profile and session data as plain fields with getter and setter
 * pairs, so one part of the app can fill it and others can read it back. Nothing is checked or
 * derived: each setter stores its argument as given and each getter returns the stored value, so a
 * null that was set stays null. The nested UserIcon pairs an avatar address with its MD5, next to
 * separate top-level avatarUrl and avatarMD5 fields that are set on their own. The last four
 * fields have setters only; this class offers no getters for them.
 */
package com.mm.android.mobilecommon.entity.user;

/**
 * The logged-in user's profile.
 */
public class UniUserInfo {

    /**
     * The user's head icon.
     */
    public static class UserIcon {
        /**
         * Public fields with no accessors, so callers read and write the avatar address and its
         * MD5 directly on the UserIcon object.
         */
        public String avatarUrl;
        public String avatarMD5;
    }

    private String nickName;
    private String email;
    /**
     * Starts as the empty string rather than null, so getHeadIconUrl returns a non-null value
     * until a caller explicitly sets null.
     */
    private String headIconUrl = "";
    /** Service entry address returned at login. */
    private String entryUrl;
    /**
     * Primitive long, so it reads 0 until setUserId is called.
     */
    private long userId;
    private String username;
    private String token;
    private String sessionId;
    private String phone;
    private String areaCode;
    private String country;
    /**
     * Plain int that defaults to 0; this class attaches no meaning to its values and checks no
     * range.
     */
    private int userType;
    private String openUserId;
    private String openUserToken;
    private String config;
    private String thirdId;
    /**
     * Kept apart from entryUrl: setting one never changes the other, so a caller must set each one
     * it needs.
     */
    private String entryUrlV2;
    /**
     * Independent of userIcon: setting userIcon does not fill these two fields, and setting these
     * does not change the UserIcon object.
     */
    private String avatarUrl;
    private String avatarMD5;
    private String countryName;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getOpenUserId() {
        return openUserId;
    }

    public void setOpenUserId(String openUserId) {
        this.openUserId = openUserId;
    }

    public String getOpenUserToken() {
        return openUserToken;
    }

    public void setOpenUserToken(String openUserToken) {
        this.openUserToken = openUserToken;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getEntryUrlV2() {
        return entryUrlV2;
    }

    public void setEntryUrlV2(String entryUrlV2) {
        this.entryUrlV2 = entryUrlV2;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getAvatarMD5() {
        return avatarMD5;
    }

    public void setAvatarMD5(String avatarMD5) {
        this.avatarMD5 = avatarMD5;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
    private String facebookName;
    public void setFacebookName(String facebookName) { this.facebookName = facebookName; }
    /**
     * A String rather than a boolean, so whatever text the setter receives is stored unchanged,
     * with no parsing.
     */
    private String hasPwd;
    public void setHasPwd(String hasPwd) { this.hasPwd = hasPwd; }
    /**
     * Stores the given UserIcon reference itself, so later changes to that object's public fields
     * show through here.
     */
    private UserIcon userIcon;
    public void setUserIcon(UserIcon userIcon) { this.userIcon = userIcon; }
    private String weixinName;
    public void setWeixinName(String weixinName) { this.weixinName = weixinName; }
}
