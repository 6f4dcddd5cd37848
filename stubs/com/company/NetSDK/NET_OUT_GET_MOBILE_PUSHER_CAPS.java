package com.company.NetSDK;

/** Stand-in for the device SDK's NET_OUT_GET_MOBILE_PUSHER_CAPS: the device's mobile pusher capabilities; bVTOPushErrorCode is set when the device answered the query. */
public class NET_OUT_GET_MOBILE_PUSHER_CAPS {
    public boolean bVTOPushErrorCode;
    public boolean bEnablePush;
    public boolean bAddNotification;
    public boolean bDelNotification;
    public boolean bSupportPriority;
    public boolean bPushEventSchedule;
}
