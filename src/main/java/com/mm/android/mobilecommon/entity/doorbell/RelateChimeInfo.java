/*
 * Holds one bellSN string, set only through its setter.
 */
package com.mm.android.mobilecommon.entity.doorbell;

public class RelateChimeInfo {
    private String bellSN;
    public void setBellSN(String bellSN) { this.bellSN = bellSN; }
}
