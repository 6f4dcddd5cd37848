package com.mm.android.devicemodule;

import static com.mm.android.devicemodule.DevicePage.settle;
import static com.mm.android.devicemodule.DevicePage.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.Switch;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.cloud.standin.CloudStandIn;

/** The device page: the camera's values from the cloud, a toggle that survives reopening, restart. */
@RunWith(RobolectricTestRunner.class)
public class DevicePageTest {

    @Test
    public void showsTheCloudValuesKeepsAToggleAndRestarts() throws Exception {
        DevicePage.storeCamera();
        DeviceFunctionCombineActivity page = DevicePage.open();
        assertEquals("Garden camera", text(page, R.id.device_page_name));
        assertEquals("Working mode: 6", text(page, R.string.device_setting_working_mode));
        assertEquals("Ringtone: Ringtone 1", text(page, R.string.device_function_ring));
        assertEquals("Network settings: Office", text(page, R.string.text_network_setting));
        assertEquals("Motion sensitivity: 3", text(page, R.string.device_page_motion_sensitivity));
        assertEquals("Alarm push: 2", text(page, R.string.device_function_alarm_push));
        Switch track = page.findViewById(R.id.device_page_track_follow);
        assertTrue(track.isEnabled());
        boolean before = track.isChecked();
        track.performClick();
        settle();
        assertEquals(!before, ((Switch) DevicePage.open().findViewById(R.id.device_page_track_follow)).isChecked());

        int restarts = CloudStandIn.restartCount(Devices.CAMERA);
        page.findViewById(R.id.device_page_restart).performClick();
        settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        DevicePage.find(dialog.getWindow().getDecorView(), page.getString(R.string.common_confirm)).performClick();
        settle();
        assertEquals(restarts + 1, CloudStandIn.restartCount(Devices.CAMERA));
        assertEquals(page.getString(R.string.device_restart_success), ((Button) page.findViewById(R.id.device_page_restart)).getText().toString());
    }
}
