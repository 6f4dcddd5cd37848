/*
 * ORMLite entity for one search-history row, with a getter and a setter for each column; the
 * database generates the id, and every other value is stored exactly as set.
 */
package com.mm.android.mobilecommon.mm.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One entry of the home search history (ORMLite table "search_history"): a device (type 1) or a
 * channel (type -1, with its channel number) the user opened from the search, with the time it
 * was opened and the account it belongs to ("" for entries every user sees).
 */
@DatabaseTable(tableName = "search_history")
public class SearchHistory {
    /**
     * Assigned by ORMLite when the row is created, so a new object reads 0 until then.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int type;
    @DatabaseField
    private int deviceId;
    /**
     * ORMLite derives column names from field names by default, so renaming this field or any
     * other changes the column the table must have.
     */
    @DatabaseField
    private int channelNUm;
    @DatabaseField
    private long time;
    /**
     * Stored as given; the class itself neither fills nor checks it.
     */
    @DatabaseField
    private String username;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getChannelNUm() {
        return channelNUm;
    }

    public void setChannelNUm(int channelNUm) {
        this.channelNUm = channelNUm;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
