package com.mm.android.mobilecommon.entity;

/**
 * Server addresses the app talks to. The "all" address is the one a user sets by hand.
 */
public class ServiceAddressInfo {
    private String all_Addr;

    public String getAll_Addr() {
        return all_Addr;
    }

    public void setAll_Addr(String all_Addr) {
        this.all_Addr = all_Addr;
    }
}
