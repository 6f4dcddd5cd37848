package com.company.NetSDK;

/** Stand-in for the device SDK's type of this name (a disk's state): a contract names it in a signature. */
public class NET_DEV_DISKSTATE {
}
