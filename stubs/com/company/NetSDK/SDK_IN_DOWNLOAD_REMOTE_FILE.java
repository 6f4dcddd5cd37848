package com.company.NetSDK;

/** Stand-in for the device SDK's download request: the file on the device and where to write it. */
public class SDK_IN_DOWNLOAD_REMOTE_FILE {
    public String pszFileName;
    public String pszFileDst;
}
