package com.company.NetSDK;

/** Stand-in for the device SDK's SDK_TSECT: one time section of a schedule (enable flag, begin and end). */
public class SDK_TSECT {
    public int bEnable;
    public int iBeginHour;
    public int iBeginMin;
    public int iBeginSec;
    public int iEndHour;
    public int iEndMin;
    public int iEndSec;
}
