package com.company.NetSDK;

/** Stand-in for the device SDK's NET_IN_QUEYT_RECORD_COUNT_PARAM: input of QueryRecordCount: the search handle. */
public class NET_IN_QUEYT_RECORD_COUNT_PARAM {
    public long lFindeHandle;
}
