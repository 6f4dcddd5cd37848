/*
 * Mutable address bean holding type, IP and port, set all at once by the three-argument
 * constructor or one by one after the empty one.
 */
package com.mm.android.mobilecommon.entity;

/**
 * Address entry of a P2P / platform server, as returned by the cloud server list; type is "p2p" or "pss".
 */
public class ServerInfo {
    private String type;
    private String ip;
    /**
     * The port is an int and is not range-checked.
     */
    private int port;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Leaves type and ip null and port 0 until the setters run.
     */
    public ServerInfo() {
    }

    public ServerInfo(String type, String ip, int port) {
        this.type = type;
        this.ip = ip;
        this.port = port;
    }

}
