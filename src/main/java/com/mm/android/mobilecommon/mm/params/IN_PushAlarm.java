package com.mm.android.mobilecommon.mm.params;

import com.company.NetSDK.NET_OUT_GET_MOBILE_PUSHER_CAPS;
import com.company.NetSDK.SDK_TSECT;

/**
 * Input of an alarm push: the alarm that is pushed to the phone and shown as a notification.
 */
public class IN_PushAlarm {
    /** The device's pusher capabilities the subscription is made for. */
    public NET_OUT_GET_MOBILE_PUSHER_CAPS RPCCaps;
    /** The push time sections, seven days of six; null when the device has no push schedule. */
    public SDK_TSECT[][] stuAllEventPushTime;
}
