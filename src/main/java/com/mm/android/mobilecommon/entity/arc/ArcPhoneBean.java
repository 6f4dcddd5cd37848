/*
 * Holds one phone entry of a hub: its number, its index, and which event types trigger a call and
 * which trigger a text. The number can be read back; the other fields are only set here.
 */
package com.mm.android.mobilecommon.entity.arc;

/** A phone number an alarm hub calls or texts about its events. */
public class ArcPhoneBean {
    private String phoneNum;

    public String getPhoneNum() { return phoneNum; }
    /**
     * The index is stored as given; nothing here checks its range or whether it repeats across
     * entries.
     */
    private int index;
    public void setIndex(int index) { this.index = index; }
    private String callEventType;
    public void setCallEventType(String callEventType) { this.callEventType = callEventType; }
    public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }
    private String smsEventType;
    public void setSmsEventType(String smsEventType) { this.smsEventType = smsEventType; }
}
