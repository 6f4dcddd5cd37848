/*
 * Holds one abnormal-event record of a device as strings set through setters: its types, its
 * begin, handle and handling times, handleUser and userName, appraise, and solved.
 */
package com.mm.android.mobilecommon.entity.message;

public class BreakMsgBean {
    /**
     * Every time here is a string, so ordering by time needs parsing in the sender's format.
     */
    private String abnormalBeginTime;
    public void setAbnormalBeginTime(String abnormalBeginTime) { this.abnormalBeginTime = abnormalBeginTime; }
    private String abnormalHandleTime;
    public void setAbnormalHandleTime(String abnormalHandleTime) { this.abnormalHandleTime = abnormalHandleTime; }
    private String abnormalType;
    public void setAbnormalType(String abnormalType) { this.abnormalType = abnormalType; }
    private String appraise;
    public void setAppraise(String appraise) { this.appraise = appraise; }
    private String deviceId;
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    private String deviceType;
    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }
    private String exceptionType;
    public void setExceptionType(String exceptionType) { this.exceptionType = exceptionType; }
    private String handleUser;
    public void setHandleUser(String handleUser) { this.handleUser = handleUser; }
    private String handlingTime;
    public void setHandlingTime(String handlingTime) { this.handlingTime = handlingTime; }
    private String id;
    public void setId(String id) { this.id = id; }
    /**
     * A string, not a boolean, so a test must compare its text; a null value matches no text.
     */
    private String solved;
    public void setSolved(String solved) { this.solved = solved; }
    private String userName;
    public void setUserName(String userName) { this.userName = userName; }
}
