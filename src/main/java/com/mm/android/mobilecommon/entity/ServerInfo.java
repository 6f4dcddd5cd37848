package com.mm.android.mobilecommon.entity;

/**
 * Address entry of a P2P / platform server, as returned by the cloud server list.
 */
public class ServerInfo {
}
