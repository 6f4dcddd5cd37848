/*
 * Holds a keypad's lockout rule as three read/write values; no range is checked.
 */
package com.mm.android.mobilecommon.entity.arc;

/** A keypad's lock after wrong codes: whether it locks, after how many codes, for how many minutes. */
public class CMSInfo {
    private boolean lockEnable;
    /**
     * With lockTimes 3 and lockMinutes 5, three wrong codes in a row lock the keypad for five
     * minutes, as long as lockEnable is true.
     */
    private int lockTimes;
    private int lockMinutes;

    public boolean getLockEnable() { return lockEnable; }
    public void setLockEnable(boolean lockEnable) { this.lockEnable = lockEnable; }
    public int getLockTimes() { return lockTimes; }
    public void setLockTimes(int lockTimes) { this.lockTimes = lockTimes; }
    public int getLockMinutes() { return lockMinutes; }
    public void setLockMinutes(int lockMinutes) { this.lockMinutes = lockMinutes; }
}
