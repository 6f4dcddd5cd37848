/*
 * Merges two stores into one Device list. Locally added devices come from the account's ORMLite
 * devices table, and cloud devices come from DeviceDao and are converted by fromCloud. Each result
 * then gets its channels from ChannelManager by its id. Ids are split into two ranges at
 * CLOUD_ID_BASE, so getDeviceByID can route a lookup without knowing where the device came from.
 * Per-account extras, such as login mode, door push subscription and period, and pinned devices,
 * live in SharedPreferences files named after the account. context() and account() are read on
 * every call, so results follow the account signed in at that moment.
 */
package com.mm.android.mobilecommon.cloud.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DoorDevice;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * The devices of the signed-in account as the screens see them: the locally added devices (the
 * devices table) and the cloud account's devices (DeviceDao), each as a Device with its channels.
 * A cloud device gets the id 1000000 + its cloud row id, its serial number as ip and uid, the
 * user and password stored for it, and a
 * device type from its cloud type (11 alarm hub: 2, 19 door station: 1, 20 access control: 4,
 * else 0 camera/recorder).
 */
public class DeviceManager {
    /** Ids from here up are cloud devices. */
    public static final int CLOUD_ID_BASE = 1000000;
    private static final DeviceManager INSTANCE = new DeviceManager();

    public static DeviceManager instance() {
        return INSTANCE;
    }

    /**
     * The devices of this type: the local ones first, then the cloud ones. Door stations (type 1)
     * come as DoorDevice with their push subscription.
     */
    public List<Device> getAllDevice(int type) {
        List<Device> result = new ArrayList<>();
        try {
            // A failing local query is logged and skipped, so the cloud devices are still
            // returned.
            result.addAll(localDao().queryForEq("type", type));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Cloud rows keep the cloud's type code, so they are filtered here by the type typeOf maps
        // them to.
        for (DeviceEntity entity : DeviceDao.getInstance(context(), account()).getALLDeviceList()) {
            if (typeOf(entity) == type) {
                result.add(fromCloud(entity));
            }
        }
        for (int i = 0; i < result.size(); i++) {
            // For type 1 each device is copied into a DoorDevice; the channels are set on the
            // copy, and the copy replaces the entry, so the list ends up holding DoorDevice
            // objects.
            Device device = type == 1 ? asDoor(result.get(i)) : result.get(i);
            device.setChannelList(ChannelManager.instance().getChannelsByDid(device.getId()));
            result.set(i, device);
        }
        return result;
    }

    /**
     * The device with this id, local or cloud, or null.
     */
    public Device getDeviceByID(int id) {
        Device device = null;
        // For example, id 1000007 looks up cloud row 7, while id 42 goes to the local table.
        if (id >= CLOUD_ID_BASE) {
            DeviceEntity entity = DeviceDao.getInstance(context(), account()).getDeviceById(id - CLOUD_ID_BASE);
            if (entity != null) {
                device = fromCloud(entity);
            }
        } else {
            try {
                // queryForId gives null when no row has the id, so a missing device returns null
                // here.
                device = localDao().queryForId(id);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        if (device != null) {
            device.setChannelList(ChannelManager.instance().getChannelsByDid(device.getId()));
        }
        return device;
    }

    /**
     * Stores a locally added device; its id is set from the new row.
     */
    public void addDevice(Device device) {
        try {
            localDao().create(device);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Whether the account's cloud devices hold this serial number. */
    public boolean isDevExistBySN(String sn) {
        return DeviceDao.getInstance(context(), account()).getDeviceBySN(sn) != null;
    }

    /** Whether a local device at this address is stored with the port given as text or as number. */
    public boolean isDevExist(String ip, String port, int otherPort) {
        try {
            for (Device device : localDao().queryForEq("ip", ip)) {
                // The stored port is compared both as text and as a number: port "80" or otherPort
                // 80 each match a row with port 80. Rows are found only by an exact ip.
                if (String.valueOf(device.getPort()).equals(port) || device.getPort() == otherPort) {
                    return true;
                }
            }
        } catch (SQLException e) {
            // A query failure is treated as not existing.
            e.printStackTrace();
        }
        return false;
    }

    /** Whether a device of this type (local or cloud) already has the name. */
    public boolean isNameExist(String name, int type) {
        for (Device device : getAllDevice(type)) {
            // Exact, case-sensitive comparison against both local and cloud devices, because
            // getAllDevice merges them; each call rebuilds the full list with channels.
            if (name.equals(device.getDeviceName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device type the screens use for a cloud device type.
     */
    public static int typeOf(DeviceEntity entity) {
        switch (entity.getDeviceType()) {
            case 11:
                return 2;
            case 19:
                return 1;
            case 20:
                return 4;
            default:
                return 0;
        }
    }

    public static Device fromCloud(DeviceEntity entity) {
        Device device = new Device();
        // Offsetting by CLOUD_ID_BASE keeps cloud ids apart from local ones while local ids stay
        // below 1000000; cloud row 5 becomes 1000005.
        device.setId(CLOUD_ID_BASE + entity.getId());
        device.setIp(entity.getSn());
        device.setUid(entity.getSn());
        device.setDeviceName(entity.getDeviceName());
        device.setFromCloud(true);
        device.setType(typeOf(entity));
        device.setCloudDevice(entity);
        device.setUserName(entity.getUserName());
        device.setPassWord(entity.getPassWord());
        return device;
    }

    /**
     * Resolved on every call, so it always opens the current account's database file.
     */
    private Dao<Device, Integer> localDao() throws SQLException {
        return DatabaseHelper.getHelper(context(), account()).getDao(Device.class);
    }

    static Context context() {
        return Providers.getAppProvider().getAppContext();
    }

    static String account() {
        return Providers.getApiAccountCustomProvider().getUsername(3);
    }

    /**
     * Keeps the login mode type chosen for the device (by its device id) with the device's mode
     * code, in the account's preferences.
     */
    public void updateDeviceLoginMode(long deviceId, int loginMode, int loginType) {
        // Two keys per device in one file per account; for example, device 12 gets 12_mode and
        // 12_type. apply writes in the background.
        context().getSharedPreferences("device_login_mode_" + account(), Context.MODE_PRIVATE).edit()
                .putInt(deviceId + "_mode", loginMode).putInt(deviceId + "_type", loginType).apply();
    }

    private DoorDevice asDoor(Device device) {
        DoorDevice door = new DoorDevice();
        // Copies every instance field that Device itself declares, so new Device fields carry over
        // without changes here; fields Device inherits from a superclass are not copied.
        for (Field field : Device.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                try {
                    field.set(door, field.get(device));
                } catch (IllegalAccessException e) {
                    // Rethrown unchecked so a failed copy stops the call instead of returning a
                    // partly filled DoorDevice.
                    throw new IllegalStateException(e);
                }
            }
        }
        // Defaults to 0 when setDoorSubscribe was never called for this id.
        door.setSubscribe(doorPrefs().getInt(device.getId() + "_subscribe", 0));
        return door;
    }

    private static android.content.SharedPreferences doorPrefs() {
        return context().getSharedPreferences("door_push_" + account(), Context.MODE_PRIVATE);
    }

    /** Unpins the device with this ip (a cloud device's serial number) from the top of the list. */
    public void deleteTopDeviceByIp(String ip) {
        // The stored set is copied before removing, because the set SharedPreferences returns must
        // not be edited, and storing that same instance back may not be saved.
        java.util.Set<String> top = new java.util.HashSet<>(topPrefs().getStringSet("top", new java.util.HashSet<>()));
        top.remove(ip);
        topPrefs().edit().putStringSet("top", top).apply();
    }

    private static android.content.SharedPreferences topPrefs() {
        return context().getSharedPreferences("top_devices_" + account(), Context.MODE_PRIVATE);
    }

    /** Whether the phone is subscribed (1) or not (0) to the door station's pushes. */
    public void setDoorSubscribe(int deviceId, int subscribe) {
        doorPrefs().edit().putInt(deviceId + "_subscribe", subscribe).apply();
    }

    /** The door station's push period as JSON ({"sun": ["H:M:S-H:M:S", ...], ...}), or null. */
    public String getPushReceivePeriod(int deviceId) {
        // Only read here; nothing in this class writes the _period key.
        return doorPrefs().getString(deviceId + "_period", null);
    }
}
