package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

/** A video message a device left: its times, length in seconds, file path and thumbnail. */
public class GetVideoMessageInfo implements Serializable {
    private String startTime;
    private String endTime;
    private int length;
    private String filePath;
    private String thumbnail;

    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public int getLength() { return length; }
    public void setLength(int length) { this.length = length; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getThumbnail() { return thumbnail; }
    public void setThumbnail(String thumbnail) { this.thumbnail = thumbnail; }
}
