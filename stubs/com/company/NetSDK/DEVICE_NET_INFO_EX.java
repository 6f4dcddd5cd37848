package com.company.NetSDK;

/** Stand-in for the device SDK's DEVICE_NET_INFO_EX: a device's network info as a LAN search reports it. */
public class DEVICE_NET_INFO_EX {
}
