/*
 * Holds the account's sign-in details as fields, each read and replaced through a getter and
 * setter pair with no checks or conversion. The user id is a long and type an int, so a fresh
 * object has 0 in both; every other field is text and starts null.
 */
package com.mm.android.mobilecommon.entity.user;

/**
 * Login details of an account as the cloud returns them at sign-in.
 */
public class UniLoginInfo {
    /**
     * A long, so ids beyond the int limit of about 2.1 billion still fit.
     */
    private long userId;
    private String phone;
    private String areaCode;
    private String entryUrl;
    private String country;
    private String email;
    private String nickname;
    private int type;
    private String openUserId;
    private String openUserToken;
    /**
     * Kept as raw text; any structure in it must be parsed by the reader.
     */
    private String config;
    private String thirdId;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Stored apart from areaCode; nothing here joins the two into one number.
     */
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

    public String getEntryUrl() {
        return entryUrl;
    }

    public void setEntryUrl(String entryUrl) {
        this.entryUrl = entryUrl;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

}
