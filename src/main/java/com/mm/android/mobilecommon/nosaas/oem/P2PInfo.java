/*
 * Holds one P2P server address, which getP2PServer returns and nothing here changes.
 */
package com.mm.android.mobilecommon.nosaas.oem;

/** The P2P server of this build (supplied per build; empty here). */
public class P2PInfo {
    private String p2PServer = "";

    public String getP2PServer() {
        return p2PServer;
    }
}
