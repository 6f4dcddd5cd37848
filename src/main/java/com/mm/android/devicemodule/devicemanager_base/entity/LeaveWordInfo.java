/*
 * One class serves every row type, told apart by the three flags. It is Parcelable so lists can be
 * passed between screens, and the parcel constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.mm.android.devicemodule.devicemanager_base.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A leave-word message (its times "yyyy-MM-dd HH:mm:ss", length in seconds, capture path on the
 * device, thumbnail), or in the list by day a day's header (first or repeated) or a placeholder
 * that fills a day's last row; date ("yyyy-MM-dd") is the day it belongs to.
 */
public class LeaveWordInfo implements Parcelable {
    private String startTime;
    private String endTime;
    private int length;
    private String filePath;
    private String thumbnail;
    /**
     * Unlike the other fields this one is public, and it has a setter but no getter, so readers
     * take the field directly.
     */
    public String date;
    private boolean groupHeader;
    private boolean firstInGroup;
    private boolean placeholder;

    public LeaveWordInfo() {
    }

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
    public void setDate(String date) { this.date = date; }
    public boolean isHeader() { return groupHeader; }
    public void setGroupHeader(boolean groupHeader) { this.groupHeader = groupHeader; }
    public boolean isFirstInGroup() { return firstInGroup; }
    public void setFirstInGroup(boolean firstInGroup) { this.firstInGroup = firstInGroup; }
    public boolean isPlaceholder() { return placeholder; }
    public void setPlaceholder(boolean placeholder) { this.placeholder = placeholder; }

    /**
     * Must read in the same order and with the same types as writeToParcel. Reordering either side
     * shifts every later field.
     */
    protected LeaveWordInfo(Parcel in) {
        startTime = in.readString();
        endTime = in.readString();
        length = in.readInt();
        filePath = in.readString();
        thumbnail = in.readString();
        date = in.readString();
        // Booleans travel as ints: 1 reads as true and any other value reads as false.
        groupHeader = in.readInt() == 1;
        firstInGroup = in.readInt() == 1;
        placeholder = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(length);
        dest.writeString(filePath);
        dest.writeString(thumbnail);
        dest.writeString(date);
        // Writes 1 or 0 for each flag, to match the == 1 test on read.
        dest.writeInt(groupHeader ? 1 : 0);
        dest.writeInt(firstInGroup ? 1 : 0);
        dest.writeInt(placeholder ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special contents flag is reported.
        return 0;
    }

    /**
     * The parcel framework uses CREATOR to rebuild one object, or to allocate an array of them.
     */
    public static final Creator<LeaveWordInfo> CREATOR = new Creator<LeaveWordInfo>() {
        @Override
        public LeaveWordInfo createFromParcel(Parcel in) {
            return new LeaveWordInfo(in);
        }

        @Override
        public LeaveWordInfo[] newArray(int size) {
            return new LeaveWordInfo[size];
        }
    };
}
