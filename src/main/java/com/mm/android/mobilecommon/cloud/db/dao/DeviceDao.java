/*
 * Reads and writes cloud device rows for one account through an ORMLite Dao taken from the
 * account's DatabaseHelper, with one cached DeviceDao per account key. A device is identified by
 * its serial number. saveDevice turns a write into an update of the stored row that has that
 * serial. The update methods read the row, change one field and write it back through saveDevice.
 * Database errors are printed and swallowed, giving null, -1, an empty list or no change. TLS and
 * track flags are kept only in memory.
 */
package com.mm.android.mobilecommon.cloud.db.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Access to the cloud devices stored for one account. One instance per account.
 */
public class DeviceDao {
    private static final Map<String, DeviceDao> INSTANCES = new HashMap<>();
    private final Dao<DeviceEntity, Integer> dao;

    private DeviceDao(Dao<DeviceEntity, Integer> dao) {
        this.dao = dao;
    }

    /**
     * Synchronized so one instance exists per account key (String.valueOf, so a null account maps
     * to "null"); an open failure throws IllegalStateException and leaves nothing cached, so the
     * next call retries.
     */
    public static synchronized DeviceDao getInstance(Context context, String account) {
        String key = String.valueOf(account);
        DeviceDao deviceDao = INSTANCES.get(key);
        if (deviceDao == null) {
            try {
                Dao<DeviceEntity, Integer> dao = DatabaseHelper.getHelper(context, account).getDao(DeviceEntity.class);
                deviceDao = new DeviceDao(dao);
            } catch (SQLException e) {
                throw new IllegalStateException("cannot open device table", e);
            }
            INSTANCES.put(key, deviceDao);
        }
        return deviceDao;
    }

    /**
     * Every stored device; an empty list when the table cannot be read.
     */
    public List<DeviceEntity> getALLDeviceList() {
        try {
            return dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * The stored device with this serial number, or null.
     */
    public DeviceEntity getDeviceBySN(String sn) {
        try {
            // queryForFirst returns one match, so when several rows share a serial only one of
            // them is seen.
            return dao.queryBuilder().where().eq("sn", sn).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The stored device with this row id, or null.
     */
    public DeviceEntity getDeviceById(int id) {
        try {
            return dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Stores the device, replacing the stored one with the same serial number.
     */
    public void saveDevice(DeviceEntity device) {
        try {
            // Copying the stored row id onto the incoming device makes update replace that row;
            // without it a second row with the same serial would be created.
            DeviceEntity stored = getDeviceBySN(device.getSn());
            if (stored != null) {
                device.setId(stored.getId());
                dao.update(device);
            } else {
                dao.create(device);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Keeps the device's TLS flag (1 on, 0 off) by serial number, for this process. */
    private final java.util.Map<String, Integer> tlsEnable = new java.util.HashMap<>();

    public void updateDeviceTlsEnable(String sn, int enable) {
        tlsEnable.put(sn, enable);
    }

    /** Whether tracking is on, by device serial number, for this process. */
    private final java.util.Map<String, Boolean> trackFollow = new java.util.HashMap<>();

    public void updateTrackFollowStatus(String sn, boolean on) {
        trackFollow.put(sn, on);
    }

    /** Keeps the device's new password (as the caller encrypted it), by serial number. */
    public void updateDevicePwd(String sn, String password) {
        // No stored device means nothing is written; saveDevice looks the serial up again, so the
        // write lands on the same row.
        DeviceEntity device = getDeviceBySN(sn);
        if (device != null) {
            device.setPassWord(password);
            saveDevice(device);
        }
    }

    /** The row id of the device with this serial number, or -1. */
    public int getDidByDeviceSn(String sn) {
        DeviceEntity device = getDeviceBySN(sn);
        // A read error also yields -1, since getDeviceBySN returns null then.
        return device == null ? -1 : device.getId();
    }

    /** The devices of the account's own (not shared with it) of the cloud types given. */
    public List<DeviceEntity> getAllDeviceListWithNeedWithOutShared(Object[] types) {
        try {
            // ne leaves out only rows whose isShared is 1; deviceType is matched against every
            // value in types with SQL IN.
            return dao.queryBuilder().where().in("deviceType", types).and().ne("isShared", 1).query();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** The account's alarm hubs (cloud type 11). */
    public List<DeviceEntity> getARCDeviceList() {
        try {
            return dao.queryForEq("deviceType", 11);
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /** Stores the device as a new row. */
    public void add(DeviceEntity device) {
        try {
            // Unlike saveDevice, no serial lookup happens, so adding a serial that is already
            // stored creates a second row.
            dao.create(device);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** The device-list entry of the Bluetooth card with this card id, or null. */
    public DeviceEntity getDeviceBluetoothCardById(long cardId) {
        try {
            return dao.queryBuilder().where().eq("bluetoothCardId", cardId).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void deleteBluetoothCardById(long cardId) {
        // Finds the row by card id, then deletes it by its row id; no match deletes nothing.
        DeviceEntity card = getDeviceBluetoothCardById(cardId);
        if (card != null) {
            deleteById(card.getId());
        }
    }

    public void deleteById(int id) {
        try {
            dao.deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Keeps the video encryption password with the stored device of this serial number. */
    public void updateVideoEncryPwd(String sn, String password) {
        // Same read-modify-write as updateDevicePwd; an unknown serial changes nothing.
        DeviceEntity device = getDeviceBySN(sn);
        if (device != null) {
            device.setVideoEncryptPwd(password);
            saveDevice(device);
        }
    }

    /** Keeps the encrypt mode with the stored device of this serial number. */
    public void updateEncryptMode(String sn, int mode) {
        // Same read-modify-write as updateDevicePwd; an unknown serial changes nothing.
        DeviceEntity device = getDeviceBySN(sn);
        if (device != null) {
            device.setEncryptMode(mode);
            saveDevice(device);
        }
    }
}
