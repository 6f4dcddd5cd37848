/*
 * Plain serializable holder with a getter and setter for each field. The initialisation state and
 * the reset way are raw bytes.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

/**
 * What a LAN device reports for a password reset: its MAC, the security code it shows, its
 * initialisation state, the reset way it supports and the contact phone number it holds.
 */
public class NetSDKResetDevicePwdBean implements Serializable {
    private String deviceMac;
    private String securityCode;
    /**
     * Java bytes are signed, so a value above 127 reads as negative; use value & 0xFF to get the
     * range 0 to 255.
     */
    private byte byInitStaus;
    private byte byPwdResetWay;
    private String szCellPhone;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public byte getByInitStaus() {
        return byInitStaus;
    }

    public void setByInitStaus(byte byInitStaus) {
        this.byInitStaus = byInitStaus;
    }

    public byte getByPwdResetWay() {
        return byPwdResetWay;
    }

    public void setByPwdResetWay(byte byPwdResetWay) {
        this.byPwdResetWay = byPwdResetWay;
    }

    public String getSzCellPhone() {
        return szCellPhone;
    }

    public void setSzCellPhone(String szCellPhone) {
        this.szCellPhone = szCellPhone;
    }
}
