/*
 * Holds one address that has a getter and setter, plus a group of named server addresses that are
 * exposed through getters.
 */
package com.mm.android.mobilecommon.entity;

/**
 * Server addresses the app talks to. The "all" address is the one a user sets by hand.
 */
public class ServiceAddressInfo {
    /**
     * all_Addr has no initializer, so it is null until setAll_Addr runs, unlike the addresses
     * below, which start as empty strings.
     */
    private String all_Addr;
    /** The Easy4IP servers ("host:port", "" when not set). */
    private String CFS_Addr = "";
    /**
     * Each of these starts as an empty string rather than null, so the getters return a string
     * that callers can test with isEmpty() without a null check.
     */
    private String AS_Addr = "";
    private String CS_Addr = "";
    private String FAQ_Addr = "";
    private String VQS_Addr = "";
    private String UAD_Addr = "";
    private String ShareWeb_Addr = "";
    private String DUS_Addr = "";
    private String MSSLB_Addr = "";
    private String USV_Addr = "";

    /**
     * May return null, since all_Addr starts unset.
     */
    public String getAll_Addr() {
        return all_Addr;
    }

    public void setAll_Addr(String all_Addr) {
        this.all_Addr = all_Addr;
    }

    public String getCFS_Addr() {
        return CFS_Addr;
    }

    public String getAS_Addr() {
        return AS_Addr;
    }

    public String getCS_Addr() {
        return CS_Addr;
    }

    public String getFAQ_Addr() {
        return FAQ_Addr;
    }

    public String getVQS_Addr() {
        return VQS_Addr;
    }

    public String getUAD_Addr() {
        return UAD_Addr;
    }

    public String getShareWeb_Addr() {
        return ShareWeb_Addr;
    }

    public String getDUS_Addr() {
        return DUS_Addr;
    }

    public String getMSSLB_Addr() {
        return MSSLB_Addr;
    }

    public String getUSV_Addr() {
        return USV_Addr;
    }
}
