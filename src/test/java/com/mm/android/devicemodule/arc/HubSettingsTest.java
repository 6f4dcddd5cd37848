/*
 * Drives the hub's alarm centre settings screen under Robolectric. A hub with two areas is stored,
 * and the screen is reached through the SIA entry on the device page. Fields and switches are then
 * changed and saved, and a fresh screen opened the same way must show the saved values. openSia is
 * the only path into the screen and is called twice. The second call therefore reads whatever the
 * first save stored, not anything left in the first activity's views.
 */
package com.mm.android.devicemodule.arc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcSIAProtocolActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hub's alarm centre (SIA) settings, from the device page: saved, then read back on reopening. */
@RunWith(RobolectricTestRunner.class)
public class HubSettingsTest {

    @Test
    public void siaSettingsSaveAndReadBack() throws Exception {
        // The hub must be stored before openSia runs, because openSia reads it back from DeviceDao
        // by its serial number.
        Devices.storeHubWithTwoAreas();
        ArcSIAProtocolActivity<?> sia = openSia();
        // Waits until the port field has text, meaning the current settings have loaded; typing
        // earlier could be overwritten when they arrive.
        HubScreens.settle(() -> ((EditText) sia.findViewById(R.id.port_edit)).getText().length() > 0);
        ((DHBasicTextView) sia.findViewById(R.id.sia_enable_area)).getRightIvView().performClick();
        ((EditText) sia.findViewById(R.id.ip_edit)).setText("10.0.0.5");
        ((EditText) sia.findViewById(R.id.port_edit)).setText("7000");
        ((EditText) sia.findViewById(R.id.center_account_edit)).setText("12AB");
        ((DHBasicTextView) sia.findViewById(R.id.update_event_broke_area)).getRightIvView().performClick();
        // The title bar's right text is the save action; the screen finishing is taken as the save
        // having gone through.
        sia.findViewById(R.id.title_right_text).performClick();
        HubScreens.settle(sia::isFinishing);
        assertTrue(sia.isFinishing());

        // A new activity, so every value checked below must come from the saved settings.
        ArcSIAProtocolActivity<?> again = openSia();
        HubScreens.settle(() -> ((EditText) again.findViewById(R.id.ip_edit)).getText().length() > 0);
        assertEquals("10.0.0.5", ((EditText) again.findViewById(R.id.ip_edit)).getText().toString());
        assertEquals("7000", ((EditText) again.findViewById(R.id.port_edit)).getText().toString());
        assertEquals("12AB", ((EditText) again.findViewById(R.id.center_account_edit)).getText().toString());
        assertTrue(((DHBasicTextView) again.findViewById(R.id.sia_enable_area)).getRightIvView().isSelected());
        assertTrue(((DHBasicTextView) again.findViewById(R.id.update_event_broke_area)).getRightIvView().isSelected());
        // The event-area switch was never clicked, so it must stay off: saving changes only the
        // switches that were touched.
        assertFalse(((DHBasicTextView) again.findViewById(R.id.update_event_event_area)).getRightIvView().isSelected());
    }

    /** Opens the SIA settings by their entry on the hub's device page. */
    private static ArcSIAProtocolActivity<?> openSia() throws Exception {
        Device device = new Device();
        device.setCloudDevice(DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.HUB));
        Intent page = new Intent(RuntimeEnvironment.getApplication(), DeviceFunctionCombineActivity.class).putExtra(AppConstant.DEVICE, device);
        // The click on the SIA entry starts the settings screen; HubScreens.next then returns the
        // activity that click started.
        Robolectric.buildActivity(DeviceFunctionCombineActivity.class, page).setup().get().findViewById(R.id.arc_entry_sia).performClick();
        return HubScreens.next(ArcSIAProtocolActivity.class);
    }
}
