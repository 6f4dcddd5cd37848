package com.company.NetSDK;

/** Stand-in for the device SDK's reply to a cloud-upgrade check, handed to the settings view as is. */
public class NET_OUT_CHECK_CLOUD_UPGRADER {
}
