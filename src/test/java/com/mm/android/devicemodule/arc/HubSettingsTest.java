/*
 * Robolectric tests for the hub's SIA alarm-centre screen, reached through the SIA entry on the
 * device function page. One test fills the centre's address, port, account and two switches,
 * saves, reopens the screen and reads each value back. The other enables a centre in HubStore and
 * starts a manual test report. It then marks the hub offline once the report count shows the test
 * has begun, and expects the test dialog to show the communication error. openSia builds the
 * device page from DeviceDao's hub record on each call, so a reopening starts from what the hub
 * holds.
 */
package com.mm.android.devicemodule.arc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcManualTestActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcSIAProtocolActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.telrilor.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cloud.standin.HubStore;
import app.manager.Providers;

/** The hub's alarm centre (SIA) settings, from the device page: saved, then read back on reopening; a manual test report to a centre. */
@RunWith(RobolectricTestRunner.class)
public class HubSettingsTest {

    @Test
    public void siaSettingsSaveAndReadBack() throws Exception {
        Devices.storeHubWithTwoAreas();
        ArcSIAProtocolActivity<?> sia = openSia();
        // The screen waits for the port field to fill, a sign that the hub's settings have loaded,
        // before editing, so a late load cannot overwrite the edits.
        HubScreens.settle(() -> ((EditText) sia.findViewById(R.id.port_edit)).getText().length() > 0);
        ((DHBasicTextView) sia.findViewById(R.id.sia_enable_area)).getRightIvView().performClick();
        ((EditText) sia.findViewById(R.id.ip_edit)).setText("10.0.0.5");
        ((EditText) sia.findViewById(R.id.port_edit)).setText("7000");
        ((EditText) sia.findViewById(R.id.center_account_edit)).setText("12AB");
        ((DHBasicTextView) sia.findViewById(R.id.update_event_broke_area)).getRightIvView().performClick();
        // Saving is expected to close the screen.
        sia.findViewById(R.id.title_right_text).performClick();
        HubScreens.settle(sia::isFinishing);
        assertTrue(sia.isFinishing());

        // A new screen from the device page; the condition is that the address field has text.
        ArcSIAProtocolActivity<?> again = openSia();
        HubScreens.settle(() -> ((EditText) again.findViewById(R.id.ip_edit)).getText().length() > 0);
        assertEquals("10.0.0.5", ((EditText) again.findViewById(R.id.ip_edit)).getText().toString());
        assertEquals("7000", ((EditText) again.findViewById(R.id.port_edit)).getText().toString());
        assertEquals("12AB", ((EditText) again.findViewById(R.id.center_account_edit)).getText().toString());
        // Both switches that were clicked read back as selected, and the event switch that was not
        // touched stays off.
        assertTrue(((DHBasicTextView) again.findViewById(R.id.sia_enable_area)).getRightIvView().isSelected());
        assertTrue(((DHBasicTextView) again.findViewById(R.id.update_event_broke_area)).getRightIvView().isSelected());
        assertFalse(((DHBasicTextView) again.findViewById(R.id.update_event_event_area)).getRightIvView().isSelected());
    }

    @Test
    public void aManualTestWhoseResultCannotBeReadShowsTheFailure() throws Exception {
        Devices.storeHubWithTwoAreas();
        // The first centre is enabled with an address before the screen opens, so the manual test
        // has a centre to report to.
        ArcSIAProtocolBean centre = HubStore.get().hub(Devices.HUB).sia.get(0);
        centre.setEnable(true);
        centre.setIp("10.0.0.5");
        ArcSIAProtocolActivity<?> sia = openSia();
        HubScreens.settle(() -> ((EditText) sia.findViewById(R.id.port_edit)).getText().length() > 0);
        sia.findViewById(R.id.dh_basic_manual_test).performClick();
        ArcManualTestActivity test = HubScreens.next(ArcManualTestActivity.class);
        test.findViewById(R.id.first_test_btn).performClick();
        // The hub goes offline once the test report has started, before its result is read.
        for (int i = 0; i < 100 && Providers.getSaasProvider().queryRecordCount(Devices.HUB, "admin", Devices.PASSWORD, 1, 1, 15000) != 1; i++) {
            // A record count of 1 marks that the test report has started; the loop polls up to 100
            // times at 30 ms, about 3 seconds.
            Thread.sleep(30);
        }
        // With the hub offline, the dialog's status line is expected to read the
        // communication_error string.
        HubStore.get().hub(Devices.HUB).online = false;
        String failed = test.getString(R.string.communication_error);
        HubScreens.settle(() -> failed.equals(status()));
        assertEquals(failed, status());
    }

    /** The state line of the manual test's dialog, once it shows. */
    private static String status() {
        // Goes through every shown dialog for the one that holds the status text view, and returns
        // null until such a dialog exists.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView state = dialog.findViewById(R.id.test_status_text);
            if (state != null) {
                return state.getText().toString();
            }
        }
        return null;
    }

    /** Opens the SIA settings by their entry on the hub's device page. */
    private static ArcSIAProtocolActivity<?> openSia() throws Exception {
        // The device page takes a Device that wraps the hub's cloud record from DeviceDao, passed
        // under AppConstant.DEVICE.
        Device device = new Device();
        device.setCloudDevice(DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.HUB));
        Intent page = new Intent(RuntimeEnvironment.getApplication(), DeviceFunctionCombineActivity.class).putExtra(AppConstant.DEVICE, device);
        // Clicking the SIA entry starts ArcSIAProtocolActivity, and HubScreens.next returns that
        // screen.
        Robolectric.buildActivity(DeviceFunctionCombineActivity.class, page).setup().get().findViewById(R.id.arc_entry_sia).performClick();
        return HubScreens.next(ArcSIAProtocolActivity.class);
    }
}
