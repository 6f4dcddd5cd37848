package com.company.NetSDK;

/** Stand-in for the device SDK's UPnP state: for each port mapping, 1 while it works. */
public class NET_GET_UPNPSTATUS_INFO {
    public int[] pemPortMapStatus = new int[0];
}
