package com.mm.android.mobilecommon.entity.arc.mode;

/** A fault of the hub itself that kept it from arming. */
public class DeviceFaultElement {
    private String reason;

    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
}
