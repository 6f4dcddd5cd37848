/*
 * Plain holder for one temporary password request or answer, with a getter and a setter for every
 * field.
 */
package com.mm.android.mobilecommon.entity.doorAccess;

/**
 * A door device's temporary password ("yyyy-MM-dd HH:mm:ss" validity), asked for and set with the
 * device's id, user name and password.
 */
public class DoorAccessTempPasswordBean {
    private String devName;
    private String deviceId;
    private String devPassword;
    private String doorTempPassword;
    /**
     * The "yyyy-MM-dd HH:mm:ss" pattern is fixed width and zero padded, so two such strings
     * compare in time order with String.compareTo; for example, an hour of "09" sorts before "10".
     */
    private String validDateStart;
    /**
     * Nothing in this class checks that validDateEnd is not earlier than validDateStart.
     */
    private String validDateEnd;

    public String getDevName() { return devName; }
    public void setDevName(String devName) { this.devName = devName; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public String getDevPassword() { return devPassword; }
    public void setDevPassword(String devPassword) { this.devPassword = devPassword; }
    public String getDoorTempPassword() { return doorTempPassword; }
    public void setDoorTempPassword(String doorTempPassword) { this.doorTempPassword = doorTempPassword; }
    public String getValidDateStart() { return validDateStart; }
    public void setValidDateStart(String validDateStart) { this.validDateStart = validDateStart; }
    public String getValidDateEnd() { return validDateEnd; }
    public void setValidDateEnd(String validDateEnd) { this.validDateEnd = validDateEnd; }
}
