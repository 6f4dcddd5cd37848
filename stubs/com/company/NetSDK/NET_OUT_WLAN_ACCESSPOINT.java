package com.company.NetSDK;

/** Stand-in for the device SDK's NET_OUT_WLAN_ACCESSPOINT: the wireless access points a device sees. */
public class NET_OUT_WLAN_ACCESSPOINT {
}
