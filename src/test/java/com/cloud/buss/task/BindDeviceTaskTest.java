/*
 * Runs BindDeviceTask for a logged-in account. It checks the result code the callback reports, and
 * the device and channel rows stored under the account name "ann".
 */
package com.cloud.buss.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.deviceadd.DeviceAddInfo;
import com.mm.android.usermodule.provider.UserModuleProvider;
import com.mm.easy4IpApi.Easy4IpComponentApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.manager.Providers;

/** Binding a device to the signed-in account stores it with its channels and reports the code. */
@RunWith(RobolectricTestRunner.class)
public class BindDeviceTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private int code;

    /**
     * Signs in as token/ann with token tok-1, builds a P2P IPC device, runs the task and returns
     * the code its callback gave.
     */
    private int bind(String sn) {
        UserModuleProvider user = (UserModuleProvider) Providers.getUserProvider();
        user.setTmpAccount("token/ann", "tok-1");
        user.setLoginStatus(true);
        DeviceEntity device = new DeviceEntity();
        device.setSn(sn);
        device.setUserName("admin");
        device.setDeviceName("Front door");
        // The device password is stored encrypted with the token as key, as the task receives it.
        device.setPassWord(Easy4IpComponentApi.instance().AesEncrypt("tok-1", "admin123"));
        DeviceAddInfo added = new DeviceAddInfo();
        added.setAccessType("P2P");
        added.setCatalog("IPC");
        // Reset so that a code left by an earlier call cannot pass for this one.
        code = 0;
        new BindDeviceTask(added, new double[]{0, 0}, (resultCode, entity) -> code = resultCode,
                "", device, "tok-1", "ann", context).executeOnExecutor(Runnable::run);
        // Delivers the posted completion, which sets code through the callback.
        ShadowLooper.idleMainLooper();
        return code;
    }

    @Test
    public void boundDeviceAndChannelsAreStored() {
        // 20000 is the code these tests expect for a successful bind.
        assertEquals(20000, bind("SN123"));
        DeviceEntity stored = DeviceDao.getInstance(context, "ann").getDeviceBySN("SN123");
        assertEquals("Front door", stored.getDeviceName());
        assertEquals("true", stored.getIsOnline());
        // The bind stores exactly one channel for the device, named Channel 01.
        List<ChannelEntity> channels = ChannelDao.getInstance(context, "ann").getChannelListBySN("SN123");
        assertEquals(1, channels.size());
        assertEquals("Channel 01", channels.get(0).getName());
    }

    @Test
    public void deviceWithoutSerialIsRefused() {
        // An empty serial number gives -1, and nothing is stored under it.
        assertEquals(-1, bind(""));
        assertNull(DeviceDao.getInstance(context, "ann").getDeviceBySN(""));
    }
}
