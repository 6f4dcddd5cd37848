package com.company.NetSDK;

/** Stand-in for the device SDK's NET_OUT_FIND_NEXT_RECORD_PARAM: output of FindNextRecord: the caller's record array, filled with nRetRecordNum records. */
public class NET_OUT_FIND_NEXT_RECORD_PARAM {
    public int nMaxRecordNum;
    public Object pRecordList;
    public int nRetRecordNum;
}
