/*
 * Reads and writes cloud channel rows through an ORMLite Dao taken from the account's
 * DatabaseHelper, with one cached ChannelDao per account key. A channel is identified by its
 * device serial number plus its channel number. The writers saveChannel, addAllWithClear and
 * updateChannelNames keep that pair unique by looking up the stored rows first. Database errors
 * are printed and swallowed, so callers get null, an empty list or an unchanged table rather than
 * an exception. The per-device track flags live only in memory.
 */
package com.mm.android.mobilecommon.cloud.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Access to the cloud channels stored for one account. One instance per account.
 */
public class ChannelDao {
    /**
     * Keyed by String.valueOf(account), so a null account shares the key "null"; only the
     * synchronized getInstance touches it.
     */
    private static final Map<String, ChannelDao> INSTANCES = new HashMap<>();
    private final Dao<ChannelEntity, Integer> dao;

    private ChannelDao(Dao<ChannelEntity, Integer> dao) {
        this.dao = dao;
    }

    /**
     * Synchronized so two threads asking for the same account get one instance; a failure to open
     * the table throws and caches nothing, so a later call tries again.
     */
    public static synchronized ChannelDao getInstance(Context context, String account) {
        String key = String.valueOf(account);
        ChannelDao channelDao = INSTANCES.get(key);
        if (channelDao == null) {
            try {
                Dao<ChannelEntity, Integer> dao = DatabaseHelper.getHelper(context, account).getDao(ChannelEntity.class);
                channelDao = new ChannelDao(dao);
            } catch (SQLException e) {
                throw new IllegalStateException("cannot open channel table", e);
            }
            INSTANCES.put(key, channelDao);
        }
        return channelDao;
    }

    /**
     * The channel with this device serial number and channel number, or null when none is stored.
     */
    public ChannelEntity getChannelBySNAndNum(String deviceSN, int num) {
        try {
            return dao.queryBuilder().where().eq("deviceSN", deviceSN).and().eq("num", num).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The channels stored for this device serial number, in stored order; empty when none are
     * stored or the table cannot be read.
     */
    public List<ChannelEntity> getChannelListBySN(String deviceSN) {
        try {
            return dao.queryBuilder().where().eq("deviceSN", deviceSN).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Stores the channel, replacing the stored one with the same device serial number and number.
     */
    public void saveChannel(ChannelEntity channel) {
        try {
            // Looking up first and copying the stored id makes update overwrite that row instead
            // of adding a second row with the same serial and number.
            ChannelEntity stored = getChannelBySNAndNum(channel.getDeviceSN(), channel.getNum());
            if (stored != null) {
                channel.setId(stored.getId());
                dao.update(channel);
            } else {
                dao.create(channel);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Whether tracking is on for the device's channels, by serial number, for this process. */
    private final java.util.Map<String, Boolean> trackFollow = new java.util.HashMap<>();

    public void updateChannelTrackFollowStatus(String deviceSN, boolean on) {
        trackFollow.put(deviceSN, on);
    }

    /** Replaces the stored channels of each device in the list by the list's channels. */
    public void addAllWithClear(List<ChannelEntity> channels) {
        try {
            java.util.Set<String> devices = new java.util.HashSet<>();
            for (ChannelEntity channel : channels) {
                // The set makes each device's old channels be deleted once, and all deletes finish
                // before any create; e.g. three channels of one device delete its stored rows
                // once, then create three rows.
                if (devices.add(channel.getDeviceSN())) {
                    dao.delete(getChannelListBySN(channel.getDeviceSN()));
                }
            }
            for (ChannelEntity channel : channels) {
                dao.create(channel);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Names channels 0, 1, ... of the device in order, storing those not stored yet. */
    public void updateChannelNames(String deviceSN, String[] names) {
        // Index i is the channel number: names {"A","B"} set channel 0 to A and channel 1 to B,
        // each written through saveChannel.
        for (int i = 0; i < names.length; i++) {
            ChannelEntity channel = getChannelBySNAndNum(deviceSN, i);
            if (channel == null) {
                channel = new ChannelEntity();
                channel.setDeviceSN(deviceSN);
                channel.setNum(i);
            }
            channel.setName(names[i]);
            saveChannel(channel);
        }
    }
}
