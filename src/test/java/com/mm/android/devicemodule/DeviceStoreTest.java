/*
 * Fills the signed-out account's store with a camera and a hub, then checks that the cache,
 * channel and device providers see them, and that a rename made through a provider reaches the
 * device manager. A second case checks that an unknown serial or channel is reported rather than
 * answered.
 */
package com.mm.android.devicemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.exception.BusinessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.manager.Providers;

/** The device store and its providers, as the other modules reach them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceStoreTest {

    @Test
    public void storedDevicesAndChannelsReachTheProviders() throws Exception {
        Devices.storeCameraAndHub();
        assertEquals(2, Providers.getDeviceCacheProvider().getAllDevices(false, false).size());
        // Only one of the two stored devices passes this query's filter.
        assertEquals(1, Providers.getDeviceCacheProvider().getBoxDevices(true, false).size());
        assertEquals("Garden gate", Providers.getChannelCacheProvider().getChannelInfo(Devices.CAMERA, 0).getName());

        Providers.getDeviceProvider().setDeviceName(Devices.CAMERA, "Front camera");
        // The rename is read back through a separate path, and the channel name stored with the
        // device must survive it.
        List<Device> cameras = DeviceManager.instance().getAllDevice(0);
        assertEquals("Front camera", cameras.get(0).getDeviceName());
        assertEquals("Garden gate", cameras.get(0).getChannelList().get(0).getName());
    }

    @Test(expected = BusinessException.class)
    public void anUnknownChannelIsAnError() throws Exception {
        Devices.storeCameraAndHub();
        // The test passes only if a BusinessException escapes; the camera has only channel 0
        // stored, so channel 7 is unknown.
        assertFalse(Providers.getDeviceProvider().hasDevice("NOPE"));
        Providers.getChannelCacheProvider().queryChannel(Devices.CAMERA, "7");
    }
}
