/*
 * Reads and writes channel rows for a device id, choosing the store by that id. Ids from
 * DeviceManager.CLOUD_ID_BASE up are read through DeviceDao and ChannelDao and wrapped as Channel
 * objects; lower ids are read from the ORMLite Channel table of the account's database.
 * updateChannelNames and insertChannelsByDid write only through that Channel DAO, and
 * updateChannelNames first gets its rows from getChannelsByDid. SQL errors are printed and
 * swallowed, so callers get an empty list or a partly done write instead of an exception.
 */
package com.mm.android.mobilecommon.mm.db;

import com.j256.ormlite.dao.Dao;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * The channels of the signed-in account's devices by device id: a local device's from the
 * channels table, a cloud device's (id 1000000 up) from the cloud channel table, each then as a
 * Channel with id 1000000 + its cloud row id and its ChannelEntity. Lists are in channel order.
 */
public class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();

    public static ChannelManager instance() {
        return INSTANCE;
    }

    public List<Channel> getChannelsByDid(int did) {
        List<Channel> channels = new ArrayList<>();
        // Every store is opened under the current account's username, so each lookup sees only
        // that account's rows.
        String account = Providers.getApiAccountCustomProvider().getUsername(3);
        // The cloud row id is did minus the base, so a did of base + 5 looks up cloud device row
        // 5.
        if (did >= DeviceManager.CLOUD_ID_BASE) {
            DeviceEntity device = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(), account)
                    .getDeviceById(did - DeviceManager.CLOUD_ID_BASE);
            // An unknown cloud id gives an empty list, never null.
            if (device == null) {
                return channels;
            }
            for (ChannelEntity entity : ChannelDao.getInstance(Providers.getAppProvider().getAppContext(), account)
                    .getChannelListBySN(device.getSn())) {
                Channel channel = new Channel();
                // The channel id is offset by the same base as device ids: cloud channel row 7
                // becomes base + 7, while did keeps the caller's offset id.
                channel.setId(DeviceManager.CLOUD_ID_BASE + entity.getId());
                channel.setDid(did);
                channel.setNum(entity.getNum());
                channel.setName(entity.getName());
                channel.setChannelEntity(entity);
                channels.add(channel);
            }
            // Sorted by channel number after building, because the cloud rows arrive in the DAO's
            // own order.
            channels.sort((a, b) -> Integer.compare(a.getNum(), b.getNum()));
            return channels;
        }
        try {
            Dao<Channel, Integer> dao = DatabaseHelper.getHelper(Providers.getAppProvider().getAppContext(), account)
                    .getDao(Channel.class);
            // Local rows are ordered by num in SQL, so both branches return lists in ascending
            // channel number.
            channels.addAll(dao.queryBuilder().orderBy("num", true).where().eq("did", did).query());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return channels;
    }

    /** Renames a local device's channels, in channel order, to the names given (as far as they go). */
    public void updateChannelNames(int did, String[] names) {
        List<Channel> channels = getChannelsByDid(did);
        try {
            Dao<Channel, Integer> dao = DatabaseHelper.getHelper(Providers.getAppProvider().getAppContext(),
                    Providers.getApiAccountCustomProvider().getUsername(3)).getDao(Channel.class);
            // Stops at the shorter of the two: with 4 channels and 2 names, only the first two
            // channels by number are renamed; extra names are ignored.
            for (int i = 0; i < channels.size() && i < names.length; i++) {
                channels.get(i).setName(names[i]);
                // Each row is updated on its own, so an exception partway through leaves the
                // earlier renames saved.
                dao.update(channels.get(i));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds count channels to a local device, named prefix plus their number from 1
     * ("Channel 1", ...).
     */
    public void insertChannelsByDid(int did, int count, String prefix) {
        String account = Providers.getApiAccountCustomProvider().getUsername(3);
        try {
            Dao<Channel, Integer> dao = DatabaseHelper.getHelper(Providers.getAppProvider().getAppContext(), account)
                    .getDao(Channel.class);
            for (int i = 0; i < count; i++) {
                Channel channel = new Channel();
                channel.setDid(did);
                // num starts at 0 while the name starts at 1: with prefix "Channel" and count 2,
                // the rows get num 0 "Channel 1" and num 1 "Channel 2".
                channel.setNum(i);
                channel.setName(prefix + " " + (i + 1));
                // Rows are created one by one with no transaction, so a failure keeps those
                // already made. Nothing checks for existing rows, so each call adds count more.
                dao.create(channel);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
