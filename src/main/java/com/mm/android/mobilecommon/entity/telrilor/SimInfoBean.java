/*
 * Holds a slot index and status text, each written through its setter; the class declares no
 * getters.
 */
package com.mm.android.mobilecommon.entity.telrilor;

/** One SIM slot of a hub: its index and status. */
public class SimInfoBean {
    private int index;
    private String status;

    public void setIndex(int index) { this.index = index; }
    public void setStatus(String status) { this.status = status; }
}
