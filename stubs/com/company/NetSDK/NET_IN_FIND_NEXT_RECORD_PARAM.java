package com.company.NetSDK;

/** Stand-in for the device SDK's NET_IN_FIND_NEXT_RECORD_PARAM: input of FindNextRecord: the search handle, how many records to fetch and their type. */
public class NET_IN_FIND_NEXT_RECORD_PARAM {
    public long lFindeHandle;
    public int nFileCount;
    public int emType;
}
