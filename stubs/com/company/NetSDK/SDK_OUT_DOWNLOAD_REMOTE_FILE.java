package com.company.NetSDK;

/** Stand-in for the device SDK's download answer (nothing beyond the call's result here). */
public class SDK_OUT_DOWNLOAD_REMOTE_FILE {
}
