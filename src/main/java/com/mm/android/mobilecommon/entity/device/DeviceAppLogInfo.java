/*
 * Holds one app operation log entry filled through setters, with getters only for the time, the
 * operation type and the acting user name.
 */
package com.mm.android.mobilecommon.entity.device;

/** One operation the app made on a device: when, what, and by which account. */
public class DeviceAppLogInfo {
    /**
     * Times and types are all strings, so sorting or filtering by time needs parsing in whatever
     * format the sender uses.
     */
    private String createTime;
    private String operateType;
    private String operateUserName;

    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getOperateType() { return operateType; }
    public void setOperateType(String operateType) { this.operateType = operateType; }
    public String getOperateUserName() { return operateUserName; }
    public void setOperateUserName(String operateUserName) { this.operateUserName = operateUserName; }
    private String deviceCode;
    public void setDeviceCode(String deviceCode) { this.deviceCode = deviceCode; }
    private String id;
    public void setId(String id) { this.id = id; }
    private String mark;
    public void setMark(String mark) { this.mark = mark; }
    /**
     * The operateTargetUser fields form a second user pair beside operateUser and operateUserName;
     * of either pair, only operateUserName has a getter.
     */
    private String operateTargetUser;
    public void setOperateTargetUser(String operateTargetUser) { this.operateTargetUser = operateTargetUser; }
    private String operateTargetUserName;
    public void setOperateTargetUserName(String operateTargetUserName) { this.operateTargetUserName = operateTargetUserName; }
    private String operateUser;
    public void setOperateUser(String operateUser) { this.operateUser = operateUser; }
}
