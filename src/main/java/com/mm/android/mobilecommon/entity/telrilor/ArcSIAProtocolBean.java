/*
 * Holds one centre's settings as a serializable bean with a getter and a setter per field, none of
 * which checks or converts its value. Numbers are ints and the rest are text, flags or a list, so
 * ranges such as a valid port or heartbeat length are left to the code that fills or sends the
 * bean. All boolean getters use the get prefix rather than is.
 */
package com.mm.android.mobilecommon.entity.telrilor;

import java.io.Serializable;
import java.util.List;

/**
 * One alarm-receiving-centre (SIA) entry of an alarm hub: centre address, account, heartbeat
 * (seconds), encryption and key, connect type, the events it reports, retransmission deadline
 * (minutes, 0 forever), event verification, periodic test and protocol type.
 */
public class ArcSIAProtocolBean implements Serializable {
    private boolean enable;
    private String ip;
    /**
     * An int, so nothing here limits it to the 0 to 65535 range of a network port.
     */
    private int port;
    private String account;
    private int heart;
    private String encryption;
    private String key;
    private String connectType;
    /**
     * Not initialized, so it is null until setReportEvents is called; callers iterating it must
     * check first.
     */
    private List<String> reportEvents;
    /**
     * In minutes, with 0 meaning retransmit without limit, so a test for an expired deadline must
     * treat 0 apart from positive values.
     */
    private int retransmissionDeadline;
    private boolean eventVerification;
    private boolean periodicTestEnable;
    private int periodicTestPeriod;
    private String protocolType;

    public boolean getEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public int getHeart() { return heart; }
    public void setHeart(int heart) { this.heart = heart; }
    public String getEncryption() { return encryption; }
    public void setEncryption(String encryption) { this.encryption = encryption; }
    /**
     * Returned as stored, as plain text.
     */
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getConnectType() { return connectType; }
    public void setConnectType(String connectType) { this.connectType = connectType; }
    public List<String> getReportEvents() { return reportEvents; }
    public void setReportEvents(List<String> reportEvents) { this.reportEvents = reportEvents; }
    public int getRetransmissionDeadline() { return retransmissionDeadline; }
    public void setRetransmissionDeadline(int retransmissionDeadline) { this.retransmissionDeadline = retransmissionDeadline; }
    public boolean getEventVerification() { return eventVerification; }
    public void setEventVerification(boolean eventVerification) { this.eventVerification = eventVerification; }
    public boolean getPeriodicTestEnable() { return periodicTestEnable; }
    public void setPeriodicTestEnable(boolean periodicTestEnable) { this.periodicTestEnable = periodicTestEnable; }
    public int getPeriodicTestPeriod() { return periodicTestPeriod; }
    public void setPeriodicTestPeriod(int periodicTestPeriod) { this.periodicTestPeriod = periodicTestPeriod; }
    public String getProtocolType() { return protocolType; }
    public void setProtocolType(String protocolType) { this.protocolType = protocolType; }
}
