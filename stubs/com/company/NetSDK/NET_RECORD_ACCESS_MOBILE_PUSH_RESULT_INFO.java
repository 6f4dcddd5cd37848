package com.company.NetSDK;

/** Stand-in for the device SDK's NET_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO: one push record of a device: the event pushed, to which app, and the push result code. */
public class NET_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO {
    public int nRecNo;
    public byte[] szEventName = new byte[128];
    public byte[] szAppRegisterID = new byte[256];
    public byte[] szAppID = new byte[64];
    public byte[] szDevName = new byte[64];
    public int emPushResult;
}
