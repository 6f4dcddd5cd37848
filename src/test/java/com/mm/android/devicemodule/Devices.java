package com.mm.android.devicemodule;

import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import org.robolectric.RuntimeEnvironment;

import app.cloud.standin.DoorStore;

/** Puts the tests' devices in the signed-out account's store: a camera with a channel, an alarm hub. */
public final class Devices {
    public static final String CAMERA = "CAM0001";
    public static final String HUB = "HUB0001";
    public static final String DOOR = "VTO0001";
    /** The password of every device here (user "admin"). */
    public static final String PASSWORD = "admin123";
    public static final String DOOR_CONTROLLER = "ASC0001";

    public static void storeCameraAndHub() {
        store(CAMERA, "Garden camera", 1, "Garden gate");
        store(HUB, "Alarm hub", 11, null);
    }

    /** A camera with two channels and a door station (cloud type 19) with one. */
    public static void storeTwoChannelCameraAndDoorStation() {
        store(CAMERA, "Garden camera", 1, "Garden gate");
        channel(CAMERA, 1, "Garden path");
        store(DOOR, "Door station", 19, "Front door");
    }

    /** Empties the store (it outlives a test: the database helper is kept in a static). */
    public static void clear() throws Exception {
        DatabaseHelper helper = DatabaseHelper.getHelper(RuntimeEnvironment.getApplication(), "");
        helper.getDao(DeviceEntity.class).deleteBuilder().delete();
        helper.getDao(ChannelEntity.class).deleteBuilder().delete();
    }

    /** An access controller (cloud type 20) whose cloud knows its two doors. */
    public static void storeDoorController() {
        store(DOOR_CONTROLLER, "Office doors", 20, null);
        DoorStore.addController(DOOR_CONTROLLER, "Front door", "Back door");
    }

    static void store(String sn, String name, int type, String channelName) {
        DeviceEntity device = new DeviceEntity();
        device.setSn(sn);
        device.setDeviceName(name);
        device.setDeviceType(type);
        device.setIsOnline("true");
        device.setUserName("admin");
        device.setPassWord(PASSWORD);
        device.setAbility("AudioTalkV1");
        DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").saveDevice(device);
        if (channelName != null) {
            channel(sn, 0, channelName);
        }
    }

    static void channel(String sn, int num, String name) {
        ChannelEntity channel = new ChannelEntity();
        channel.setDeviceSN(sn);
        channel.setNum(num);
        channel.setName(name);
        channel.setAbility("");
        ChannelDao.getInstance(RuntimeEnvironment.getApplication(), "").saveChannel(channel);
    }

    private Devices() {
    }
}
