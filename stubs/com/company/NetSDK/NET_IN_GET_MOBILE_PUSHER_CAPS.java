package com.company.NetSDK;

/** Stand-in for the device SDK's NET_IN_GET_MOBILE_PUSHER_CAPS: input of GetMobilePusherCaps (no fields are read). */
public class NET_IN_GET_MOBILE_PUSHER_CAPS {

}
