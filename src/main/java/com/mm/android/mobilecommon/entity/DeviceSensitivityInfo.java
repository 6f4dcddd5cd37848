package com.mm.android.mobilecommon.entity;

/** A device's sensitivity of one kind (e.g. "fwSens", fire), as the text of its level. */
public class DeviceSensitivityInfo {
    private String sensitivity;

    public String getSensitivity() { return sensitivity; }
    public void setSensitivity(String sensitivity) { this.sensitivity = sensitivity; }
}
