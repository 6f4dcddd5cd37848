package com.mm.android.mobilecommon.entity.arc.mode;

/** A zone (part) that kept its area from arming, and why. */
public class ZoneAbnormalElement {
    private String name;
    private String reason;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
}
