package com.company.NetSDK;

/** Stand-in for the device SDK's NET_IN_FIND_RECORD_PARAM: input of FindRecord: the record type (26 push results) and its condition. */
public class NET_IN_FIND_RECORD_PARAM {
    public int emType;
    public Object pQueryCondition;
}
