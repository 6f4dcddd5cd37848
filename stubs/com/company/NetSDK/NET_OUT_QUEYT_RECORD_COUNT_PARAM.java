package com.company.NetSDK;

/** Stand-in for the device SDK's NET_OUT_QUEYT_RECORD_COUNT_PARAM: output of QueryRecordCount: how many records the search found. */
public class NET_OUT_QUEYT_RECORD_COUNT_PARAM {
    public int nRecordCount;
}
