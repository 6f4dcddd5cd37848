package com.mm.android.mobilecommon.entity.cloud;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A device of the cloud account, cached per account in the cloud database (ORMLite table
 * "cloud_devices").
 */
@DatabaseTable(tableName = "cloud_devices")
public class DeviceEntity implements Serializable {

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
    private String ability;
    private String capacity;
    private int devPlatform;
    private String userName;
    private String realPwd;
    private int shareEnable;

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    /** Whether the comma-separated ability list names the given ability. */
    public boolean hasAbility(String name) {
        if (ability == null || name == null) {
            return false;
        }
        for (String a : ability.split(",")) {
            if (a.trim().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public int getDevPlatform() {
        return devPlatform;
    }

    public void setDevPlatform(int devPlatform) {
        this.devPlatform = devPlatform;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    private int channelCount;

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }
}
