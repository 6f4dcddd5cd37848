package com.company.NetSDK;

/** Stand-in for the device SDK's FIND_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO_CONDITION: the condition of a push-result record search. */
public class FIND_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO_CONDITION {
    public boolean bValidTime;
    public boolean bValidChannel;
    public int emFindPushResultType;
}
