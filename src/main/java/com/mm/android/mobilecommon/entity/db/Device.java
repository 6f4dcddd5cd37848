/*
 * Stores one device in the devices table and carries it between screens. Only fields marked
 * @DatabaseField become columns, while cloudDevice, channelList and check live on the object
 * alone. ORMLite builds rows through the no-argument constructor, so a device read from the table
 * starts with a null cloudDevice, an empty channel list and check false. These stay that way until
 * the store or a screen sets them.
 */
package com.mm.android.mobilecommon.entity.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A device stored locally in the app database (ORMLite table "devices"). Instances also travel
 * between screens as Serializable extras and as JSON. Ids -1 and -2 mark placeholder rows that
 * are not real devices.
 */
@DatabaseTable(tableName = "devices")
public class Device implements Serializable {

    /**
     * Kind of relation passed to the cloud when one device is related to another.
     */
    public enum RelateType {
    }

    /**
     * ORMLite sets this when the row is created; it reads 0 on an object that was never stored.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String ip;

    @DatabaseField
    private String uid;

    @DatabaseField
    private String deviceName;

    /** True for devices that came from the cloud account rather than being added locally. */
    @DatabaseField
    private boolean fromCloud;

    /**
     * Kind of device: 0 camera or recorder (preview), 1 door station, 2 and 3 alarm box, 4
     * access control.
     */
    @DatabaseField
    private int type;
    @DatabaseField
    private int port;
    @DatabaseField
    private int channelCount;
    /**
     * The cloud record of a device that came from the cloud account (ids from 1000000 up); null
     * for local devices. Not stored in the devices table.
     */
    private DeviceEntity cloudDevice;
    /** The device's channels, filled by the store when it hands the device out. */
    private List<Channel> channelList = new ArrayList<>();
    /** Selection state in device pickers; not stored in the database. */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isFromCloud() {
        return fromCloud;
    }

    public void setFromCloud(boolean fromCloud) {
        this.fromCloud = fromCloud;
    }

    /**
     * Selection state only and not a column, so it goes back to false whenever the device is read
     * from the table again.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /** The port as typed. */
    public void setPort(String port) {
        // Integer.parseInt takes only an optional sign and decimal digits: "37777" gives 37777,
        // while null, spaces or letters throw NumberFormatException and leave port as it was; no
        // range check follows, so "70000" is kept.
        this.port = Integer.parseInt(port);
    }

    /**
     * How the device is reached: 0 P2P abroad, 1 and 2 the add flow's server types, 3 by address,
     * 4 P2P in China. The preview and playback types are the stream kinds they open.
     */
    @DatabaseField
    private int deviceType;
    @DatabaseField
    private int previewType;
    @DatabaseField
    private int playbackType;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPreviewType(int previewType) {
        this.previewType = previewType;
    }

    public void setPlaybackType(int playbackType) {
        this.playbackType = playbackType;
    }

    public int getChannelCount() {
        return channelCount;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    public DeviceEntity getCloudDevice() {
        return cloudDevice;
    }

    public void setCloudDevice(DeviceEntity cloudDevice) {
        this.cloudDevice = cloudDevice;
    }

    public List<Channel> getChannelList() {
        return channelList;
    }

    /**
     * Replaces the list by reference and accepts null, after which getChannelList returns null
     * instead of the starting empty list.
     */
    public void setChannelList(List<Channel> channelList) {
        this.channelList = channelList;
    }

    /** The device's sign-in name and password, kept for direct (LAN) calls. */
    @DatabaseField
    private String userName;
    @DatabaseField
    private String passWord;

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
}
