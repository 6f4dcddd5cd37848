/*
 * Has getters only, so the fields are filled through the JSON mapping; times and length stay
 * strings and are not parsed here.
 */
package com.mm.android.mobilecommon.entity;

/** One record file of a device's smart-detection record query, as its JSON gives it. */
public class SMDRecordResponse {
    private String startTime;
    private String endTime;
    private String filePath;
    private String length;

    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public String getFilePath() { return filePath; }
    public String getLength() { return length; }
}
