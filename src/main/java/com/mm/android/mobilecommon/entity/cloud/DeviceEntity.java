/*
 * Carries one device of the cloud account, both as an ORMLite row of cloud_devices and as a plain
 * object with extra fields the table does not keep. Fields with @DatabaseField are columns. The
 * rest exist only on the object, and the transient channelNames and workMode are also skipped by
 * Java serialization. hasAbility searches the comma-separated ability column, and hasSIMAbility
 * builds on it. toDevice hands the object to DeviceManager.fromCloud to get the Device form the
 * screens use.
 */
package com.mm.android.mobilecommon.entity.cloud;

import java.util.List;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A device of the cloud account, cached per account in the cloud database (ORMLite table
 * "cloud_devices").
 */
@DatabaseTable(tableName = "cloud_devices")
public class DeviceEntity implements Serializable {
    /** Abilities a device may list in its ability string. */
    public enum Ability {
        AudioTalkV1
    }

    /**
     * ORMLite sets this when the row is created; it reads 0 on an object that was never stored,
     * and it is the table's own key, not the serial number.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /** Device serial number. */
    @DatabaseField
    private String sn;

    @DatabaseField
    private String deviceName;

    @DatabaseField
    private int deviceType;

    /** 1 when the device is shared to this account by another user. */
    @DatabaseField
    private int isShared;
    @DatabaseField
    private String deviceModel;
    /** "true" while the cloud reports the device online, "false" otherwise. */
    @DatabaseField
    private String isOnline;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(String isOnline) {
        this.isOnline = isOnline;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getIsShared() {
        return isShared;
    }

    public void setIsShared(int isShared) {
        this.isShared = isShared;
    }

    /** Cloud-side details read by the settings page; not stored in the local table. */
    private String capacity;
    /** The device's own password (its cloud commands carry it); kept in the local table too. */
    @DatabaseField
    private String realPwd;
    /**
     * Not a column, so it is lost when the device is read back from cloud_devices, even though
     * realPwd just above is kept.
     */
    private int shareEnable;

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    // Sign-in, ability and channel details, stored when the device is bound to the account.
    @DatabaseField
    private String userName;
    @DatabaseField
    private String passWord;
    @DatabaseField
    private String port;
    @DatabaseField
    private String ability;
    @DatabaseField
    private int devPlatform;
    @DatabaseField
    private int channelCount;
    @DatabaseField
    private int channelAllCount;
    /**
     * Kept as the raw caps text; nothing in this class parses it.
     */
    @DatabaseField
    private String caps;
    @DatabaseField
    private int tlsEnable;
    @DatabaseField
    private String decodeAes256Token;
    /**
     * Transient and not a column, so the list is neither stored in the table nor carried by Java
     * serialization; a device read back or deserialized has null channel names until they are set
     * again.
     */
    private transient java.util.ArrayList<String> channelNames;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public int getDevPlatform() {
        return devPlatform;
    }

    public void setDevPlatform(int devPlatform) {
        this.devPlatform = devPlatform;
    }

    public String getRealPwd() {
        return realPwd;
    }

    public void setRealPwd(String realPwd) {
        this.realPwd = realPwd;
    }

    public int getShareEnable() {
        return shareEnable;
    }

    public void setShareEnable(int shareEnable) {
        this.shareEnable = shareEnable;
    }


    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public int getChannelAllCount() {
        return channelAllCount;
    }

    public void setChannelAllCount(int channelAllCount) {
        this.channelAllCount = channelAllCount;
    }

    public String getCaps() {
        return caps;
    }

    public void setCaps(String caps) {
        this.caps = caps;
    }

    public int getTlsEnable() {
        return tlsEnable;
    }

    public void setTlsEnable(int tlsEnable) {
        this.tlsEnable = tlsEnable;
    }

    public String getDecodeAes256Token() {
        return decodeAes256Token;
    }

    public void setDecodeAes256Token(String decodeAes256Token) {
        this.decodeAes256Token = decodeAes256Token;
    }

    public java.util.ArrayList<String> getChannelNames() {
        return channelNames;
    }

    /**
     * Keeps the list it is given, not a copy. When the argument's static type is ArrayList, Java
     * picks this overload over the List one below, so later changes to the caller's list show up
     * here.
     */
    public void setChannelNames(java.util.ArrayList<String> channelNames) {
        this.channelNames = channelNames;
    }

    /** A solar camera's work mode, as last read (not stored). */
    private transient com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode workMode;

    public com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode getWorkMode() {
        return workMode;
    }

    public void setWorkMode(com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode workMode) {
        this.workMode = workMode;
    }

    /** True when the comma-separated ability list holds this ability (case ignored). */
    public boolean hasAbility(String name) {
        if (ability == null || name == null) {
            return false;
        }
        // Each entry is trimmed and compared without case, so a list "A, sim" holds "SIM";
        // ChannelEntity.hasAbility, by contrast, matches case exactly.
        for (String one : ability.split(",")) {
            if (one.trim().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /** 0 while the all-area arm and disarm buttons of an alarm hub are offered. */
    @DatabaseField
    private int allDefence;

    public int getAllDefence() {
        return allDefence;
    }

    public void setAllDefence(int allDefence) {
        this.allDefence = allDefence;
    }

    /** True for a device that goes on line through a SIM card. */
    public boolean hasSIMAbility() {
        // The same test as hasAbility("SIM"), so "sim" or " Sim " in the list also counts, and a
        // null ability gives false.
        return hasAbility("SIM");
    }

    /** The id of the Bluetooth card this entry stands for in the device list (0: not a card). */
    @DatabaseField
    private long bluetoothCardId;

    public long getBluetoothCardId() {
        return bluetoothCardId;
    }

    public void setBluetoothCardId(long bluetoothCardId) {
        this.bluetoothCardId = bluetoothCardId;
    }

    /** The device as the screens see it. */
    public com.mm.android.mobilecommon.entity.db.Device toDevice() {
        // Leaves all the building to DeviceManager.fromCloud; this class adds nothing to the
        // result.
        return com.mm.android.mobilecommon.cloud.db.DeviceManager.fromCloud(this);
    }
    /**
     * None of the fields from here to trackFollowStatus are columns; they live on the object and
     * in Java serialization but are not kept in cloud_devices.
     */
    private String alarmSunscription;
    public void setAlarmSunscription(String alarmSunscription) { this.alarmSunscription = alarmSunscription; }
    private long bindId;
    public void setBindId(long bindId) { this.bindId = bindId; }
    private String deposit;
    public void setDeposit(String deposit) { this.deposit = deposit; }
    private String deviceStatus;
    public void setDeviceStatus(String deviceStatus) { this.deviceStatus = deviceStatus; }
    private String ownerToken;
    public void setOwnerToken(String ownerToken) { this.ownerToken = ownerToken; }
    private int playbackType;
    public void setPlaybackType(int playbackType) { this.playbackType = playbackType; }
    private int previewType;
    public void setPreviewType(int previewType) { this.previewType = previewType; }
    private String receiveShare;
    public void setReceiveShare(String receiveShare) { this.receiveShare = receiveShare; }
    private int rtspPort;
    public void setRtspPort(int rtspPort) { this.rtspPort = rtspPort; }
    /**
     * A second setter for sn, the same as setSn; both write the one field that getSn reads.
     */
    public void setSN(String sn) { this.sn = sn; }
    private List<String> sendShareList;
    public void setSendShareList(List<String> sendShareList) { this.sendShareList = sendShareList; }
    private String shareState;
    public void setShareState(String shareState) { this.shareState = shareState; }
    private String trackFollowStatus;
    public void setTrackFollowStatus(String trackFollowStatus) { this.trackFollowStatus = trackFollowStatus; }

    /**
     * Copies the list into a new ArrayList, so later changes to the caller's list do not reach
     * this object, and null stays null; a List of three names becomes a fresh three-element
     * ArrayList.
     */
    public void setChannelNames(java.util.List<String> channelNames) {
        this.channelNames = channelNames == null ? null : new java.util.ArrayList<>(channelNames);
    }

    /** The video encryption password kept for the device, and its encrypt mode (1 once synced). */
    @DatabaseField
    private String videoEncryptPwd;
    @DatabaseField
    private int encryptMode;

    public String getVideoEncryptPwd() {
        return videoEncryptPwd;
    }

    public void setVideoEncryptPwd(String videoEncryptPwd) {
        this.videoEncryptPwd = videoEncryptPwd;
    }

    public int getEncryptMode() {
        return encryptMode;
    }

    public void setEncryptMode(int encryptMode) {
        this.encryptMode = encryptMode;
    }
}
