/*
 * Holds one alarm message as plain data set through setters: ids and type, device, area and sensor
 * names, image and thumbnail fields, record and talk details, and its time. The time is kept
 * twice, as the long time and as the text timeStr, and setting one does not change the other.
 */
package com.mm.android.mobilecommon.entity.message;

public class UniAlarmMessageInfo {
    private String alarmMessageType;
    public void setAlarmMessageType(String alarmMessageType) { this.alarmMessageType = alarmMessageType; }
    private String areaName;
    public void setAreaName(String areaName) { this.areaName = areaName; }
    private String desc;
    public void setDesc(String desc) { this.desc = desc; }
    private String endState;
    public void setEndState(String endState) { this.endState = endState; }
    private String eventId;
    public void setEventId(String eventId) { this.eventId = eventId; }
    private String fileAddrExtensionType;
    public void setFileAddrExtensionType(String fileAddrExtensionType) { this.fileAddrExtensionType = fileAddrExtensionType; }
    private String id;
    public void setId(String id) { this.id = id; }
    /**
     * imageDescOffset and preRecordTime are strings too, so any numeric use needs parsing, and
     * Integer.parseInt on null or empty text throws NumberFormatException.
     */
    private String imageDescOffset;
    public void setImageDescOffset(String imageDescOffset) { this.imageDescOffset = imageDescOffset; }
    private String imageInfo;
    public void setImageInfo(String imageInfo) { this.imageInfo = imageInfo; }
    private String nickName;
    public void setNickName(String nickName) { this.nickName = nickName; }
    /**
     * picurlArray and srcImageArray are single strings despite their Array names, so their
     * contents must be parsed before they can be used as lists.
     */
    private String picurlArray;
    public void setPicurlArray(String picurlArray) { this.picurlArray = picurlArray; }
    private String preRecordTime;
    public void setPreRecordTime(String preRecordTime) { this.preRecordTime = preRecordTime; }
    private String remark;
    public void setRemark(String remark) { this.remark = remark; }
    private String sensorName;
    public void setSensorName(String sensorName) { this.sensorName = sensorName; }
    private String sensorSN;
    public void setSensorSN(String sensorSN) { this.sensorSN = sensorSN; }
    private String snapUploadStatus;
    public void setSnapUploadStatus(String snapUploadStatus) { this.snapUploadStatus = snapUploadStatus; }
    private String srcImageArray;
    public void setSrcImageArray(String srcImageArray) { this.srcImageArray = srcImageArray; }
    private String talkTime;
    public void setTalkTime(String talkTime) { this.talkTime = talkTime; }
    private String thumbUrl;
    public void setThumbUrl(String thumbUrl) { this.thumbUrl = thumbUrl; }
    /**
     * Like every other string field here, null until its setter runs.
     */
    private String token;
    public void setToken(String token) { this.token = token; }
    private long time;
    public void setTime(long time) { this.time = time; }
    private String timeStr;
    public void setTimeStr(String timeStr) { this.timeStr = timeStr; }
}
