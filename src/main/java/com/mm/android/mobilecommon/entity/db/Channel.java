/*
 * Holds one channel as an ORMLite row of channels and, for a cloud device, a link to its cloud
 * record. Only id, did, num and name are columns, and did is indexed, so looking up a device's
 * channels by did need not scan the whole table. channelEntity lives on the object alone, so a row
 * read back from the table has a null channelEntity until it is set.
 */
package com.mm.android.mobilecommon.entity.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;

import java.io.Serializable;

/**
 * A channel of a device kept by the app (ORMLite table "channels"), identified by its device id
 * (did) and its number on the device. Channels of cloud devices are not stored here: the store
 * builds them from the cloud channel table, with ids from 1000000 up and their ChannelEntity set.
 */
@DatabaseTable(tableName = "channels")
public class Channel implements Serializable {
    /**
     * ORMLite sets this when the row is created; it is the row key, not the channel number, which
     * is num.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /** Id of the device the channel belongs to. */
    @DatabaseField(index = true)
    private int did;
    /** Channel number on the device, from 0. */
    @DatabaseField
    private int num;
    @DatabaseField
    private String name;
    /** The cloud record of a cloud device's channel; null for local channels. */
    private ChannelEntity channelEntity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDid() {
        return did;
    }

    /**
     * Changing did points the channel at another device; nothing here checks that such a device
     * exists.
     */
    public void setDid(int did) {
        this.did = did;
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

    public ChannelEntity getChannelEntity() {
        return channelEntity;
    }

    /**
     * Links the cloud record to this object only; nothing copies its name or number into the
     * columns here.
     */
    public void setChannelEntity(ChannelEntity channelEntity) {
        this.channelEntity = channelEntity;
    }
}
