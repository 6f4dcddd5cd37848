package com.mm.android.devicemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.cloud.standin.CloudStandIn;

/** The device page: the camera's switches, a toggle that survives reopening, and restart. */
@RunWith(RobolectricTestRunner.class)
public class DevicePageTest {

    @Test
    public void toggledSwitchReadsBackAndRestartReports() throws Exception {
        Devices.storeCameraAndHub();
        DeviceFunctionCombineActivity page = open();
        assertEquals("Garden camera", ((TextView) page.findViewById(R.id.device_page_name)).getText().toString());
        Switch light = page.findViewById(R.id.device_page_breathing_light);
        assertTrue(light.isEnabled());
        boolean before = light.isChecked();
        light.performClick();
        settle();

        Switch reread = open().findViewById(R.id.device_page_breathing_light);
        assertEquals(!before, reread.isChecked());

        int restarts = CloudStandIn.restartCount(Devices.CAMERA);
        DeviceFunctionCombineActivity again = open();
        ((Button) again.findViewById(R.id.device_page_restart)).performClick();
        settle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        findButton(dialog.getWindow().getDecorView(), again.getString(R.string.common_confirm)).performClick();
        settle();
        assertEquals(restarts + 1, CloudStandIn.restartCount(Devices.CAMERA));
        assertEquals(again.getString(R.string.device_restart_success),
                ((Button) again.findViewById(R.id.device_page_restart)).getText().toString());
    }

    /** Opens the page by its route with the stored camera, as the door-access home screen does. */
    private static DeviceFunctionCombineActivity open() throws Exception {
        Device device = new Device();
        device.setDeviceName("Garden camera");
        device.setCloudDevice(DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.CAMERA));
        e.a.a.a.b.a request = e.a.a.a.c.a.c().a("/DeviceModule/activity/ DeviceFunctionCombineActivity");
        request.S(AppConstant.DEVICE, device);
        request.A();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DeviceFunctionCombineActivity page = Robolectric.buildActivity(DeviceFunctionCombineActivity.class, started).setup().get();
        settle();
        return page;
    }

    private static android.view.View findButton(android.view.View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findButton(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
