/*
 * One face-database entry: its channel number, group id and group name, all strings set through
 * setters only.
 */
package com.mm.android.mobilecommon.mm.db;

public class FaceDBInfo {
    private String channelNum;
    public void setChannelNum(String channelNum) { this.channelNum = channelNum; }
    private String groupId;
    public void setGroupId(String groupId) { this.groupId = groupId; }
    private String groupName;
    public void setGroupName(String groupName) { this.groupName = groupName; }
}
