package com.mm.android.mobilecommon.entity.deviceadd;

import java.io.Serializable;
import java.util.List;

/**
 * What the cloud knows of a device being added or just bound: how it reaches the cloud, its kind,
 * abilities, state and channels.
 */
public class DeviceAddInfo implements Serializable {

    /** Who the device was bound to before the bind call. */
    public enum BindStatus {
        unbind, bindByMe, bindByOther
    }

    /** One channel of the device as the cloud reports it. */
    public static class ChannelInfo implements Serializable {
        public int channelId;
        public String channelName;
        public String ability;
        public boolean channelOnline;
    }

    /** The device's state as the cloud sees it. */
    public enum Status {
        online, offline, sleep, upgrading
    }

    public List<ChannelInfo> channels;
    private boolean deviceInServer;
    private boolean p2PDev;
    private String bindStatus;
    private String bindAcount;
    private String rtspPort;

    /** Whether the cloud knows the device at all, and whether it is reached over P2P. */
    public boolean isDeviceInServer() {
        return deviceInServer;
    }

    public boolean isP2PDev() {
        return p2PDev;
    }

    /** A BindStatus name, and the account the device is bound to. */
    public String getBindStatus() {
        return bindStatus;
    }

    public String getBindAcount() {
        return bindAcount;
    }

    public String getRtspPort() {
        return rtspPort;
    }
    private String accessType;
    private String catalog;
    private String deviceModel;
    private String hwid;
    private String ability;
    private int channelNum;
    private String status;
    private String caps;
    private String tlsEnable;

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getCatalog() {
        return catalog;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getHwid() {
        return hwid;
    }

    public void setHwid(String hwid) {
        this.hwid = hwid;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public int getChannelNum() {
        return channelNum;
    }

    public void setChannelNum(int channelNum) {
        this.channelNum = channelNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCaps() {
        return caps;
    }

    public void setCaps(String caps) {
        this.caps = caps;
    }

    public String getTlsEnable() {
        return tlsEnable;
    }

    public void setTlsEnable(String tlsEnable) {
        this.tlsEnable = tlsEnable;
    }
}
