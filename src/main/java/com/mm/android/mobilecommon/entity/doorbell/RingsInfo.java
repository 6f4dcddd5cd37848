/*
 * Plain holder for one ring entry. Nothing here keeps checked true on only one RingsInfo of a
 * list, so selecting one means clearing the others.
 */
package com.mm.android.mobilecommon.entity.doorbell;

/** One ring a device can play: its index, name and whether it is the one in use. */
public class RingsInfo {
    private int index;
    private String ringsName;
    private boolean checked;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getRingsName() { return ringsName; }
    public void setRingsName(String ringsName) { this.ringsName = ringsName; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
