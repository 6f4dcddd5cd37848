package com.company.NetSDK;

/** Stand-in for the device SDK's NET_OUT_FIND_RECORD_PARAM: output of FindRecord: the search handle. */
public class NET_OUT_FIND_RECORD_PARAM {
    public long lFindeHandle;
}
