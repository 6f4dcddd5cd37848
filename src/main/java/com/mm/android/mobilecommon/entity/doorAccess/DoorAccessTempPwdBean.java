/*
 * Plain holder for one password and its validity window, each a string with a getter and a setter.
 */
package com.mm.android.mobilecommon.entity.doorAccess;

/** One temporary password of a device that keeps a list, valid from beginTime to endTime ("yyyyMMddTHHmmss"). */
public class DoorAccessTempPwdBean {
    private String password;
    /**
     * The "yyyyMMddTHHmmss" form is fixed width, so begin and end strings compare in time order
     * with String.compareTo.
     */
    private String beginTime;
    private String endTime;

    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getBeginTime() { return beginTime; }
    public void setBeginTime(String beginTime) { this.beginTime = beginTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
}
