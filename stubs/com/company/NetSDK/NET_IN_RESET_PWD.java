package com.company.NetSDK;

/**
 * Stand-in for the device SDK's password-reset request: NUL-padded byte fields of the SDK's sizes.
 */
public class NET_IN_RESET_PWD {
    public byte[] szMac = new byte[40];
    public byte[] szUserName = new byte[128];
    public byte[] szPwd = new byte[128];
    public byte[] szSecurity = new byte[128];
    public byte[] szContact = new byte[128];
    public byte byInitStaus;
    public byte byPwdResetWay;
    public boolean bSetContact;
}
