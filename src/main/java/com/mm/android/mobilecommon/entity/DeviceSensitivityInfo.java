/*
 * Only sensitivity has a getter. Gear, grears and senRange have setters alone, so they can be
 * written but not read back through this class.
 */
package com.mm.android.mobilecommon.entity;

/** A device's sensitivity of one kind (e.g. "fwSens", fire), as the text of its level. */
public class DeviceSensitivityInfo {
    private String sensitivity;

    public String getSensitivity() { return sensitivity; }
    public void setSensitivity(String sensitivity) { this.sensitivity = sensitivity; }
    private String gear;
    public void setGear(String gear) { this.gear = gear; }
    private String grears;
    public void setGrears(String grears) { this.grears = grears; }
    private String senRange;
    public void setSenRange(String senRange) { this.senRange = senRange; }
}
