/*
 * Declares the add flow's device operations without implementing them. The calls that work on the
 * local store return ints or booleans directly. The doorbell calls return nothing and take a
 * Handler instead of returning a value.
 */
package app.device.add.helper;

import android.content.Context;
import android.os.Handler;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginHandle;

import java.util.ArrayList;
import java.util.List;

/**
 * The add flow's work on the phone's store and the cloud: building and storing a local device
 * (with its channels, or as an alarm box), checks for a name or address already taken, the
 * device's password, and a doorbell's bells, rings and channel.
 */
public interface DeviceAddApi {
    ArrayList<Integer> getChannelIds(int deviceId);

    /**
     * addDeviceWithChannels and addAlarmDevice take a Context and a LoginHandle as well as the
     * Device, unlike addDeviceSimple and addDeviceOnly, which take only the Device.
     */
    int addDeviceWithChannels(Device dev, Context context, LoginHandle tmp);

    boolean isDeviceAddressExist(String ip, int port);

    Device createDeviceObject(String deviceId, String ip, String port, String account, String password, String shownRoomNo);

    boolean isDeviceNameExist(String name, int type);

    void modifyDevicePassword(String sn, String password);

    int addDeviceSimple(Device dev);

    int addAlarmDevice(Device dev, Context context, LoginHandle loginHandle);

    int addDeviceOnly(Device dev);

    void loadRingsInfo(String deviceSn, Handler handler);

    void bindDoorbellDevices(String deviceSn, List<String> tempList, Handler handler);

    void bindDeviceChannel(String deviceSn, int channel, Handler handler);

    void modifyDeviceRing(String deviceSn, int channel, Handler handler);
}
