package com.company.NetSDK;

/** Stand-in for the device SDK's hard-disk state reply, handed to the settings and disk views as is. */
public class SDK_HARDDISK_STATE {
}
