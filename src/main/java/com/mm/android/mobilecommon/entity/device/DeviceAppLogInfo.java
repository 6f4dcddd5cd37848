package com.mm.android.mobilecommon.entity.device;

/** One operation the app made on a device: when, what, and by which account. */
public class DeviceAppLogInfo {
    private String createTime;
    private String operateType;
    private String operateUserName;

    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getOperateType() { return operateType; }
    public void setOperateType(String operateType) { this.operateType = operateType; }
    public String getOperateUserName() { return operateUserName; }
    public void setOperateUserName(String operateUserName) { this.operateUserName = operateUserName; }
}
