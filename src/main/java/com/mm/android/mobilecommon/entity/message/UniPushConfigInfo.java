/*
 * Holds the account's push switch as an int and its delivery periods as a list of text ranges,
 * each read and replaced through its own accessor; a fresh object has status 0 and no periods.
 */
package com.mm.android.mobilecommon.entity.message;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's push settings: whether alarm reminders are on (status 1) and the daily periods
 * ("HH:mm-HH:mm") in which they are delivered.
 */
public class UniPushConfigInfo {
    private int status;
    private List<String> receiveTime = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(List<String> receiveTime) {
        // Stores the list as given, so passing null replaces the empty default and getReceiveTime
        // then returns null.
        this.receiveTime = receiveTime;
    }
}
