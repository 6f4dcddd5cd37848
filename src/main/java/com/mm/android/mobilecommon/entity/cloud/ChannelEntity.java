/*
 * Holds one channel of a cloud device as ORMLite stores it. Fields marked @DatabaseField become
 * columns of cloud_channels, and the rest live only on the object and in Java serialization.
 * hasAbility and hasFunction both search a comma-separated list through the shared listHas helper.
 * So an ability read back from the table still answers, while function, which is not a column,
 * answers only after setFunction on the same object.
 */
package com.mm.android.mobilecommon.entity.cloud;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A channel of a cloud device, cached per account in the cloud database (ORMLite table
 * "cloud_channels"). A channel is identified by its device serial number and channel number.
 */
@DatabaseTable(tableName = "cloud_channels")
public class ChannelEntity implements Serializable {

    /**
     * ORMLite sets this when the row is created; a new object reads 0 until then, and the id has
     * nothing to do with deviceSN or num.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String deviceSN;

    /** Channel number on the device. */
    @DatabaseField
    private int num;

    @DatabaseField
    private String name;

    /** Cloud storage state of the channel, as reported by the cloud. */
    @DatabaseField
    private int cloudState;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDeviceSN() {
        return deviceSN;
    }

    public void setDeviceSN(String deviceSN) {
        this.deviceSN = deviceSN;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCloudState() {
        return cloudState;
    }

    public void setCloudState(int cloudState) {
        this.cloudState = cloudState;
    }

    /** Cloud-side details read by the settings page; not stored in the local table. */
    private String function;
    private int previewStream;
    private int playbackStream;
    private int videoPlayStreamSize;
    /**
     * Unlike the four fields just above, ability and onlineStatus are columns, so they survive a
     * reload from cloud_channels.
     */
    @DatabaseField
    private String ability;
    @DatabaseField
    private int onlineStatus;

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    /** Whether the comma-separated ability list names the given ability. */
    public boolean hasAbility(String name) {
        return listHas(ability, name);
    }

    /** Whether the comma-separated function list names the given function. */
    public boolean hasFunction(String name) {
        return listHas(function, name);
    }

    /**
     * Splits the list on commas, trims each entry and compares it exactly, so case matters, unlike
     * DeviceEntity.hasAbility; a null list or name gives false. Example: list "A, B" and name "B"
     * give entries "A" and " B", and the second trims to "B" and matches, while name "b" finds
     * nothing.
     */
    private static boolean listHas(String list, String name) {
        if (list == null || name == null) {
            return false;
        }
        for (String a : list.split(",")) {
            if (a.trim().equals(name)) {
                return true;
            }
        }
        return false;
    }

    public int getPreviewStream() {
        return previewStream;
    }

    public void setPreviewStream(int previewStream) {
        this.previewStream = previewStream;
    }

    public int getPlaybackStream() {
        return playbackStream;
    }

    public void setPlaybackStream(int playbackStream) {
        this.playbackStream = playbackStream;
    }

    public int getVideoPlayStreamSize() {
        return videoPlayStreamSize;
    }

    public void setVideoPlayStreamSize(int videoPlayStreamSize) {
        this.videoPlayStreamSize = videoPlayStreamSize;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
    /**
     * shareFunctions and trackFollowStatus are not columns, so they are lost when the channel is
     * reloaded from the table.
     */
    private String shareFunctions;
    public void setShareFunctions(String shareFunctions) { this.shareFunctions = shareFunctions; }
    private String trackFollowStatus;
    public void setTrackFollowStatus(String trackFollowStatus) { this.trackFollowStatus = trackFollowStatus; }
}
