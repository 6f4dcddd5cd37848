/*
 * Drives detector pairing with an alarm hub, and the phone's Wi-Fi check, through real screens
 * under Robolectric. Hub data lives in HubStore, and the hub's device record lives in DeviceDao
 * under the account "". parts() reads the hub's part list live, so tests compare its size and last
 * entry before and after each step. Background work is awaited with settle(). settle() alternates
 * short sleeps with idling the main looper, so replies posted from worker threads get delivered.
 * next() waits for the screen a step starts, checks its class and builds it from that intent.
 */
package com.mm.android.deviceaddphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.deviceaddphone.p_add.DeviceAddActivity;
import com.mm.android.deviceaddphone.p_add.WifiCheckActivity;
import com.mm.android.deviceaddphone.p_arc.AddDetectorActivity;
import com.mm.android.deviceaddphone.p_arc.ArcDeviceActivity;
import com.mm.android.deviceaddphone.p_arc.CancelPairActivity;
import com.mm.android.deviceaddphone.p_arc.DeviceAreaActivity;
import com.mm.android.devicemodule.Devices;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.cloud.standin.HubStore;
import app.manager.Providers;

/**
 * Pairing a detector with an alarm hub, chosen from the add screen or started from the hub; and the
 * phone's Wi-Fi check before a Wi-Fi device is added.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectorPairingTest {

    /**
     * Runs at most 100 rounds of 30 ms, about 3 s. It returns quietly on timeout and leaves the
     * caller's assertion to fail.
     */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // A one-element array holds the intent because the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        settle(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // If nothing was started in time, started[0] is null and this line throws a
        // NullPointerException instead of a clean assertion failure.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // Builds and sets up the started screen with its own intent, so its extras reach it as
        // they would on a device.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Opens the add flow as the provider does and types the detector in. */
    private static AddDetectorActivity addDetector(Bundle fromHub, String sn) throws Exception {
        // A plain Activity acts as the launcher, so the provider's launch is recorded on it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 100. fromHub is null when the user picks the hub later, and holds the hub's
        // entity when pairing starts from the hub.
        Providers.getDeviceAddProvider().openDeviceAdd(home, 100, fromHub);
        DeviceAddActivity add = next(home, DeviceAddActivity.class);
        ((EditText) add.findViewById(R.id.et_device_sn)).setText(sn);
        ((EditText) add.findViewById(R.id.et_device_model)).setText("ARD323-W2");
        // The model ARD323-W2 entered above is what routes this add to the detector screen.
        add.findViewById(R.id.tv_device_add).performClick();
        return next(add, AddDetectorActivity.class);
    }

    private static List<HubStore.Part> parts() {
        // Returns the hub's live list, not a copy, so a call made after a step already sees that
        // step's changes.
        return HubStore.get().hub(Devices.HUB).parts;
    }

    private static void wifi(NetworkInfo.State state) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the coarse state differs between calls. The detailed state is always CONNECTED, the
        // network is marked available, and the subtype is 0.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state));
    }

    @Test
    public void aWifiCameraGoesOnOnlyOnceThePhoneIsOnWifi() throws Exception {
        // Starts off Wi-Fi so the first Next on the check screen is refused.
        wifi(NetworkInfo.State.DISCONNECTED);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        Providers.getDeviceAddProvider().openDeviceAdd(home, 100, null);
        DeviceAddActivity add = next(home, DeviceAddActivity.class);
        ((EditText) add.findViewById(R.id.et_device_sn)).setText("192.168.1.60");
        ((EditText) add.findViewById(R.id.et_device_model)).setText("IPC-C26E");
        ((EditText) add.findViewById(R.id.et_device_name)).setText("Garage");
        add.findViewById(R.id.tv_device_add).performClick();
        WifiCheckActivity check = next(add, WifiCheckActivity.class);
        // The check screen shows its loading spinner as soon as it opens.
        assertEquals(View.VISIBLE, check.findViewById(R.id.pb_wifi_loading).getVisibility());
        check.findViewById(R.id.btn_wifi_next).performClick();
        // Next while off Wi-Fi only shows a toast, and the screen stays open.
        assertEquals("The phone is not connected to Wi-Fi", ShadowToast.getTextOfLatestToast());

        wifi(NetworkInfo.State.CONNECTED);
        check.findViewById(R.id.btn_wifi_next).performClick();
        // Once on Wi-Fi, the same button ends the check with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }

    @Test
    public void aDetectorPairedWithAChosenHubJoinsTheChosenArea() throws Exception {
        // With caps holding a functionVerison of 3, pairing goes through the area picker. With
        // empty caps, the next test skips the picker.
        storeHubWithTwoAreasAndCaps("{\"functionVerison\":3}");

        AddDetectorActivity detector = addDetector(null, "ARD323SN01");
        detector.findViewById(R.id.btn_detector_next).performClick();
        ArcDeviceActivity hubs = next(detector, ArcDeviceActivity.class);
        ListView hubList = hubs.findViewById(R.id.lv_pick);
        // The picker's first row is labelled Alarm hub.
        assertEquals("Alarm hub", hubList.getAdapter().getItem(0));
        shadowOf(hubList).performItemClick(0);
        DeviceAreaActivity areas = next(hubs, DeviceAreaActivity.class);
        ListView areaList = areas.findViewById(R.id.lv_pick);
        // The areas load after the screen opens, so the test waits until both rows are in the
        // adapter.
        settle(() -> areaList.getAdapter().getCount() == 2);
        // Picks the second area; its index 1 is the area number checked on the paired part.
        shadowOf(areaList).performItemClick(1);
        areas.findViewById(R.id.btn_pick).performClick();
        // The area screen finishes once pairing has gone through.
        settle(areas::isFinishing);

        // A new part is appended, so the last entry is the detector just paired.
        HubStore.Part paired = parts().get(parts().size() - 1);
        assertEquals("ARD323SN01", paired.sn);
        assertEquals("ARD323-W2", paired.model);
        assertEquals(1, paired.area);
    }

    @Test
    public void aDetectorPairsStraightAwayWithAChosenHubThatHasNoCaps() throws Exception {
        // Empty caps make the hub skip the area picker.
        storeHubWithTwoAreasAndCaps("");

        AddDetectorActivity detector = addDetector(null, "ARD323SN03");
        detector.findViewById(R.id.btn_detector_next).performClick();
        ArcDeviceActivity hubs = next(detector, ArcDeviceActivity.class);
        shadowOf((ListView) hubs.findViewById(R.id.lv_pick)).performItemClick(0);
        // Choosing the hub leads straight to the pairing screen.
        next(hubs, CancelPairActivity.class);
        // The pairing screen opens only after the part is stored: the hub's existing part plus the
        // new detector makes 2.
        assertEquals(2, parts().size());
        assertEquals("ARD323-W2", parts().get(1).model);
    }

    @Test
    public void pairingFromTheHubIsRefusedWhileAnAreaIsArmedThenStartsAndIsCancelled() throws Exception {
        Devices.storeHubWithTwoAreas();
        // Sets the second area's mode to T. The toast below shows that this mode counts as armed.
        HubStore.get().hub(Devices.HUB).areas.get(1).setMode("T");
        Bundle fromHub = new Bundle();
        // Passes the hub's stored entity under the aboutGateDevice key, which makes this a pairing
        // started from the hub; the entity is read from the account "".
        fromHub.putSerializable("aboutGateDevice", DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.HUB));
        AddDetectorActivity detector = addDetector(fromHub, "ARD323SN02");
        detector.findViewById(R.id.btn_detector_next).performClick();
        // The refusal comes back asynchronously, so the test waits for the toast before checking
        // it.
        settle(() -> "An area is armed. Disarm it first.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("An area is armed. Disarm it first.", ShadowToast.getTextOfLatestToast());
        // The refusal stores nothing, and the hub keeps its one part.
        assertEquals(1, parts().size());

        // Mode D clears the armed state, so the same button now starts pairing.
        HubStore.get().hub(Devices.HUB).areas.get(1).setMode("D");
        detector.findViewById(R.id.btn_detector_next).performClick();
        CancelPairActivity pairing = next(detector, CancelPairActivity.class);
        // The detector is stored as the second part as soon as pairing starts.
        assertEquals("ARD323SN02", parts().get(1).sn);
        // Cancelling removes the part again and closes the screen.
        pairing.findViewById(R.id.btn_pair_cancel).performClick();
        settle(pairing::isFinishing);
        assertTrue(pairing.isFinishing());
        // After the cancel only the hub's original part remains.
        assertEquals(1, parts().size());
    }

    /**
     * Stores the two-area hub, then rewrites its caps in the DAO, because the pairing screens read
     * the hub from there.
     */
    private static void storeHubWithTwoAreasAndCaps(String caps) {
        Devices.storeHubWithTwoAreas();
        DeviceDao dao = DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "");
        DeviceEntity hub = dao.getDeviceBySN(Devices.HUB);
        hub.setCaps(caps);
        dao.saveDevice(hub);
    }
}
