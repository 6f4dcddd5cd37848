package com.mm.android.mobilecommon.entity.doorAccess;

public class DoorAccessStatus {
    private String status;
    public void setStatus(String status) { this.status = status; }
    private int unlockHoldInterval;
    public void setUnlockHoldInterval(int unlockHoldInterval) { this.unlockHoldInterval = unlockHoldInterval; }
}
