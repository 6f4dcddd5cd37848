/*
 * Public mutable fields; ip starts as text rather than null.
 */
package com.mm.android.mobilecommon.entity;

/**
 * Address of the P2P server the app logs in to.
 */
public class P2pServerInfo {
    public String ip = "";
    public int port;
}
