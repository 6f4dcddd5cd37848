package com.mm.android.mobilecommon.entity.arc;

/** One defence area of an alarm hub: whether it is enabled and its arming mode ("p1", "T", ...). */
public class AreaRoomBean {
    private boolean enable;
    private String mode;

    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
}
