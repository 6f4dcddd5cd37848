package com.mm.android.devicemodule;

import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import org.robolectric.RuntimeEnvironment;

import app.manager.Providers;
import app.cloud.standin.DoorStore;
import app.cloud.standin.HubStore;

/** Puts the tests' devices in the signed-out account's store: a camera with a channel, an alarm hub. */
public final class Devices {
    public static final String CAMERA = "CAM0001";
    public static final String HUB = "HUB0001";
    public static final String DOOR_CONTROLLER = "ASC0001";
    public static final String DOOR = "VTO0001";
    /** The password of every device here (user "admin"). */
    public static final String PASSWORD = "admin123";

    /**
     * The camera gets channel 0; the hub is stored with no channels.
     */
    public static void storeCameraAndHub() {
        store(CAMERA, "Garden camera", 1, "Garden gate");
        store(HUB, "Alarm hub", 11, null);
    }

    /**
     * The alarm hub with its default area 0 and area 1 "Upstairs", holding the "Front door"
     * detector, in the device store and in the cloud stand-in's hub service.
     */
    public static void storeHubWithTwoAreas() {
        store(CAMERA, "Garden camera", 1, "Garden gate");
        // The hub entity that store returns is changed after it was saved, so it is saved again
        // below; without that second save the credentials and caps would not reach the database.
        DeviceEntity hub = store(HUB, "Alarm hub", 11, null);
        hub.setUserName("admin");
        hub.setRealPwd("admin123");
        // Caps are a JSON string holding the hub's feature flags.
        hub.setCaps("{\"supCard\":true,\"supTriggerAlarm\":true,"
                + "\"supSIAFeatures\":{\"ManualTest\":true,\"PeriodicTest\":true,\"ProtocolType\":[\"SIA-DC09\",\"Private\"]}}");
        DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").saveDevice(hub);
        HubStore.get().clear();
        HubStore.get().addArea(HUB, "Upstairs");
        // The part goes into area 1, the newly added area, so area 0 stays empty.
        HubStore.get().addPart(HUB, 1, "ARD1731-W2", "DoorMagnetism", "Front door");
    }

    /** The hub with its two areas holding a door contact, a smoke detector (area 1) and a keypad (area 0). */
    public static void storeHubWithThreeParts() {
        storeHubWithTwoAreas();
        // Drops the part that the two-area setup added before the three parts are added.
        HubStore.get().hub(HUB).parts.clear();
        HubStore.get().addPart(HUB, 1, "ARD324-W2", "ShockSensor", "Front door");
        HubStore.get().addPart(HUB, 1, "HY-SA21A", "Smoke", "Hall smoke");
        HubStore.get().addPart(HUB, 0, "ARK30T-W2", "LEDKeypad", "Keypad");
    }

    /** A device of the signed-in account (its own, not shared to it). */
    public static void storeForAccount(String sn, String name, int type) {
        // Stores under the signed-in account's name, so a user must already be signed in.
        store(Providers.getApiAccountCustomProvider().getUsername(3), sn, name, type, null);
    }

    /** A camera with two channels and a door station (cloud type 19) with one. */
    public static void storeTwoChannelCameraAndDoorStation() {
        store(CAMERA, "Garden camera", 1, "Garden gate");
        // Channel 0 comes from store; channel 1 is added here under the same signed-out account.
        channel("", CAMERA, 1, "Garden path");
        store(DOOR, "Door station", 19, "Front door");
    }

    /** Empties the store (it outlives a test: the database helper is kept in a static). */
    public static void clear() throws Exception {
        // Uses the same empty account key as store, so only the signed-out store is emptied.
        DatabaseHelper helper = DatabaseHelper.getHelper(RuntimeEnvironment.getApplication(), "");
        helper.getDao(DeviceEntity.class).deleteBuilder().delete();
        helper.getDao(ChannelEntity.class).deleteBuilder().delete();
        // Groups are cleared as well, so grouped devices from an earlier test cannot linger.
        helper.getDao(com.mm.android.mobilecommon.mm.db.Group.class).deleteBuilder().delete();
    }

    /** An access controller (cloud type 20) whose cloud knows its two doors. */
    public static void storeDoorController() {
        store(DOOR_CONTROLLER, "Office doors", 20, null);
        DoorStore.addController(DOOR_CONTROLLER, "Front door", "Back door");
    }

    /**
     * Package-private shortcut that writes to the signed-out store.
     */
    static DeviceEntity store(String sn, String name, int type, String channelName) {
        return store("", sn, name, type, channelName);
    }

    private static DeviceEntity store(String account, String sn, String name, int type, String channelName) {
        DeviceEntity device = new DeviceEntity();
        device.setSn(sn);
        device.setDeviceName(name);
        device.setDeviceType(type);
        // Every device is stored online, with the same credentials and ability string.
        device.setIsOnline("true");
        device.setUserName("admin");
        device.setPassWord(PASSWORD);
        device.setAbility("AudioTalkV1");
        DeviceDao.getInstance(RuntimeEnvironment.getApplication(), account).saveDevice(device);
        if (channelName != null) {
            channel(account, sn, 0, channelName);
        }
        return device;
    }

    /**
     * Public so that tests can add more channels to a stored device, such as a second camera
     * channel or a channel on the hub.
     */
    public static void channel(String account, String sn, int num, String name) {
        ChannelEntity channel = new ChannelEntity();
        channel.setDeviceSN(sn);
        channel.setNum(num);
        channel.setName(name);
        channel.setAbility("");
        ChannelDao.getInstance(RuntimeEnvironment.getApplication(), account).saveChannel(channel);
    }

    private Devices() {
    }
}
