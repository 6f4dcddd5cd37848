/*
 * Robolectric tests of the device settings page for a stored camera, which is read through
 * DevicePage and Devices. One test checks the summaries built from the camera's stored values,
 * that a toggle still holds after the page is reopened, and that a confirmed restart adds one to
 * the restart count. One checks which entries a hub, a door station, a camera and a recorder each
 * show. One checks the video-password sync and that alarm-input ticks persist. The @After hook
 * empties the device store, so no test sees devices left by another.
 */
package com.mm.android.devicemodule;

import static com.mm.android.devicemodule.DevicePage.settle;
import static com.mm.android.devicemodule.DevicePage.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Button;
import android.widget.Switch;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceEncryptModel;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe.SubscribeSpinnerActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cloud.standin.CloudStandIn;

/** The device page: the camera's values from the cloud, a toggle that survives reopening, restart. */
@RunWith(RobolectricTestRunner.class)
public class DevicePageTest {

    /**
     * Runs after every test so the devices stored by one test never leak into the next one's page.
     */
    @After
    public void clearStore() throws Exception {
        Devices.clear();
    }

    @Test
    public void showsTheCloudValuesKeepsAToggleAndRestarts() throws Exception {
        // The camera must be stored before the page opens, because the page reads its name and
        // settings from the store when it is created.
        DevicePage.storeCamera();
        DeviceFunctionCombineActivity page = DevicePage.open();
        // Each summary row joins the setting's label and its current value, such as "Alarm push:
        // 2".
        assertEquals("Garden camera", text(page, R.id.device_page_name));
        assertEquals("Working mode: Sleep on low battery", text(page, R.string.device_setting_working_mode));
        assertEquals("Ringtone: Ringtone 1", text(page, R.string.device_function_ring));
        assertEquals("Network settings: Office", text(page, R.string.text_network_setting));
        assertEquals("Motion sensitivity: 3", text(page, R.string.device_page_motion_sensitivity));
        assertEquals("Alarm push: 2", text(page, R.string.device_function_alarm_push));
        Switch track = page.findViewById(R.id.device_page_track_follow);
        assertTrue(track.isEnabled());
        // The starting state is read rather than assumed, so the check holds whichever default the
        // camera has.
        boolean before = track.isChecked();
        track.performClick();
        settle();
        // A freshly opened page has no memory of the old view, so the flipped value can only come
        // from what the click saved.
        assertEquals(!before, ((Switch) DevicePage.open().findViewById(R.id.device_page_track_follow)).isChecked());

        // The count is taken before the click so the later check proves exactly one restart was
        // sent, whatever earlier tests did.
        int restarts = CloudStandIn.restartCount(Devices.CAMERA);
        page.findViewById(R.id.device_page_restart).performClick();
        settle();
        // The restart button only asks for confirmation; the restart itself happens when the
        // dialog's confirm button is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        DevicePage.find(dialog.getWindow().getDecorView(), page.getString(R.string.common_confirm)).performClick();
        settle();
        assertEquals(restarts + 1, CloudStandIn.restartCount(Devices.CAMERA));
        // After success, the restart button's own label is swapped for the success string.
        assertEquals(page.getString(R.string.device_restart_success), ((Button) page.findViewById(R.id.device_page_restart)).getText().toString());
    }

    /** Each page has (1) or lacks (0): hub users, breathing light, video standard, working mode, wake-ups, leave words. */
    @Test
    public void aHubADoorStationASolarCameraAndARecorderEachShowTheirOwnEntries() throws Exception {
        DevicePage.storeCamera();
        Devices.store(Devices.DOOR, "Door station", 19, "Front door");
        Devices.store("NVR0001", "Recorder", 3, "Hall");
        int[] entries = {R.id.arc_entry_users, R.id.device_page_breathing_light, R.string.device_module_video_frame_rate,
                R.string.device_setting_working_mode, R.string.device_function_awake_setting, R.string.leave_word};
        // Each string is a serial, a space, then six flags in the order of entries. For example,
        // DOOR "011001" means breathing light, video standard and leave words are shown, and the
        // other three are absent.
        for (String page : new String[]{Devices.HUB + " 100000", Devices.DOOR + " 011001", Devices.CAMERA + " 011110", "NVR0001 011000"}) {
            DeviceFunctionCombineActivity shown = DevicePage.open(page.split(" ")[0]);
            for (int i = 0; i < entries.length; i++) {
                // The flag for entry i is the i-th of the last six characters, and a present entry
                // is one whose view can be found. The message names the page and index so a
                // failure points at the exact entry.
                assertEquals(page + " entry " + i, page.charAt(page.length() - 6 + i) == '1', shown.findViewById(entries[i]) != null);
            }
        }
    }

    @Test
    public void videoPasswordIsSyncedAndAlarmInputsAreTicked() throws Exception {
        DevicePage.storeCamera();
        // The password is XORed byte by byte with the camera serial, repeating the serial, so byte
        // i uses serial byte i % length; the result is then Base64-encoded without line breaks.
        byte[] encoded = "video123".getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < encoded.length; i++) {
            encoded[i] ^= Devices.CAMERA.getBytes(StandardCharsets.UTF_8)[i % Devices.CAMERA.length()];
        }
        Object[] answer = new Object[1];
        // The callback records "what:obj" from the reply and returns true, because the
        // assignment's result is never null, which marks the message handled.
        new DeviceEncryptModel().syncVideoEncryptPwd(Devices.CAMERA, Base64.encodeToString(encoded, Base64.NO_WRAP), "video123",
                new Handler(Looper.getMainLooper(), message -> (answer[0] = message.what + ":" + message.obj) != null));
        // The reply reaches the main-looper handler only after queued work runs, so answer[0]
        // stays null until settle.
        settle();
        assertEquals("1:true", answer[0]);
        DeviceEntity camera = DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.CAMERA);
        assertEquals("video123", camera.getVideoEncryptPwd());
        // Besides the plain password, a successful sync stores encrypt mode 1 on the device
        // record.
        assertEquals(1, camera.getEncryptMode());

        // alarmInputs 2 makes the list hold two rows; alarmId picks which alarm's inputs are
        // edited.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubscribeSpinnerActivity.class).putExtra("alarmId", 5).putExtra("alarmInputs", 2);
        // The list is the only content of the screen, so it is the first child of the content
        // frame.
        ListView inputs = (ListView) ((ViewGroup) Robolectric.buildActivity(SubscribeSpinnerActivity.class, start).setup().get().findViewById(android.R.id.content)).getChildAt(0);
        inputs.performItemClick(inputs.getChildAt(1), 1, 2);
        // A second, separate activity is built from the same intent, so a ticked row 1 proves the
        // choice was stored, not just drawn.
        inputs = (ListView) ((ViewGroup) Robolectric.buildActivity(SubscribeSpinnerActivity.class, start).setup().get().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((CommonSpinnerItem) inputs.getAdapter().getItem(1)).isChecked);
        assertFalse(((CommonSpinnerItem) inputs.getAdapter().getItem(0)).isChecked);
    }
}
