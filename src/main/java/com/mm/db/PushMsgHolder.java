/*
 * Holder for a push message's device serial number, payload and arrival time, with a getter and
 * setter for each.
 */
package com.mm.db;

/**
 * One received push message: the serial number of the device it is about, its raw payload and
 * when it arrived (epoch milliseconds).
 */
public class PushMsgHolder {
    private String deviceSN;
    private String payload;
    private long time;

    /**
     * Leaves both strings null and the time at 0 until the setters run.
     */
    public PushMsgHolder() {
    }

    public PushMsgHolder(String deviceSN, String payload, long time) {
        this.deviceSN = deviceSN;
        this.payload = payload;
        this.time = time;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
