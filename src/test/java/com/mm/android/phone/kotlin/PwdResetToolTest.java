/*
 * Walks the password reset tool of the check tools hub through Robolectric, against devices
 * registered with INetSDK.addDevice and addLanDevice. openTool grants the camera permission, opens
 * the hub and clicks its third entry to reach the tool. scan drives the scanner screen: it types a
 * code, then feeds the scanner's result back to the tool as an activity result. next, waitFor and
 * the inline loops poll for about two seconds and idle the main looper, because device results
 * arrive asynchronously. One tool instance stays open across each test's steps, and later scans
 * start from it again.
 */
package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.company.NetSDK.INetSDK;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_base.views.CaptureActivity;
import com.mm.android.phone.me.checkTool.AddDeviceKeyActivity;
import com.mm.android.phone.me.checkTool.CheckToolActivity;
import com.mm.android.phone.me.checkTool.DeviceResetPwdActivity;
import com.mm.android.phone.me.checkTool.PwdResetToolActivity;
import com.mm.android.phone.me.checkTool.RelateDeviceActivity;
import com.mm.android.phone.me.checkTool.ResetPwdCodeActivity;
import com.mm.android.phone.more.RelateDeviceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The password reset tool of the check tools hub: relate a device by its QR code, then get its reset code; reset a LAN device's password. */
@RunWith(RobolectricTestRunner.class)
public class PwdResetToolTest {

    private static PwdResetToolActivity<?> openTool() {
        // The permission is granted before the tool opens, because its scan buttons start the
        // scanner screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CheckToolActivity hub = Robolectric.buildActivity(CheckToolActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        return Robolectric.buildActivity(PwdResetToolActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
    }

    /** Taps a scan button of the tool, types the code into the scanner and hands its result back. */
    private static void scan(PwdResetToolActivity<?> tool, int button, String code) {
        tool.findViewById(button).performClick();
        Intent scanner = shadowOf(tool).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        ((EditText) capture.findViewById(R.id.capture_code)).setText(code);
        capture.findViewById(R.id.capture_done).performClick();
        // receiveResult delivers the scanner's result Intent to the tool, because Robolectric does
        // not route activity results between built activities by itself.
        shadowOf(tool).receiveResult(scanner, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
    }

    /**
     * Polls at most 100 times at 20 ms for the next started activity, then asserts its class and
     * builds it; if nothing started, started is still null and getComponent throws.
     */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            started = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static void typeKey(Activity screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.cpet_edit_username)).setText(user);
        ((EditText) screen.findViewById(R.id.cpet_edit_password)).setText(password);
    }

    private static void waitFor(String toast) throws Exception {
        // Waits up to about two seconds for the latest toast to equal the given text, then asserts
        // it, so a timeout fails showing both texts.
        for (int i = 0; i < 100 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void relateADeviceByItsCodeAddItsNewKeyThenGetItsResetCode() throws Exception {
        // Registers a device by serial, port, user and password; the relate step checks the typed
        // key against this password.
        INetSDK.addDevice("5K0A1B2C", 37777, "admin", "admin123", null);
        PwdResetToolActivity<?> tool = openTool();
        // The scanned text is JSON with an sn field, and the relate screen shows that serial.
        scan(tool, R.id.rtv_goto_bind_platform, "{\"sn\":\"5K0A1B2C\"}");
        RelateDeviceActivity<?> relate = next(tool, RelateDeviceActivity.class);
        assertEquals("5K0A1B2C", ((TextView) relate.findViewById(R.id.tv_sn)).getText().toString());
        typeKey(relate, "admin", "admin123");
        relate.findViewById(R.id.rtv_next).performClick();
        RelateDeviceListActivity list = next(relate, RelateDeviceListActivity.class);

        // The device's password was changed on the device: its new key is added from the list.
        INetSDK.addDevice("5K0A1B2C", 37777, "admin", "newPass99", null);
        ListView devices = list.findViewById(R.id.relate_device_list);
        // The device list fills asynchronously; the test waits until it has at least one row
        // before clicking row 0.
        for (int i = 0; i < 100 && devices.getAdapter().getCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        shadowOf(devices).performItemClick(0);
        AddDeviceKeyActivity<?> addKey = next(list, AddDeviceKeyActivity.class);
        typeKey(addKey, "admin", "newPass99");
        ((ViewGroup) ((ViewGroup) addKey.findViewById(R.id.title)).getChildAt(2)).getChildAt(2).performClick();
        waitFor("Done");
        // A successful save finishes the add key screen.
        assertTrue(addKey.isFinishing());

        // Scanning again from the same tool, now that the device is related, must yield a reset
        // code of exactly six digits.
        scan(tool, R.id.rtv_reset_pwd, "{\"sn\":\"5K0A1B2C\"}");
        ResetPwdCodeActivity code = next(tool, ResetPwdCodeActivity.class);
        assertTrue(((TextView) code.findViewById(R.id.reset_pwd_code)).getText().toString().matches("\\d{6}"));
    }

    @Test
    public void aWrongDevicePasswordOrAnUnreadableCodeIsRefused() throws Exception {
        INetSDK.addDevice("5K0A1B2D", 37777, "admin", "admin123", null);
        PwdResetToolActivity<?> tool = openTool();
        scan(tool, R.id.rtv_reset_pwd, "not a device code");
        // Text that is not the expected JSON is refused with this toast.
        assertEquals("The QR code can't be read", ShadowToast.getTextOfLatestToast());

        scan(tool, R.id.rtv_goto_bind_platform, "{\"sn\":\"5K0A1B2D\"}");
        RelateDeviceActivity<?> relate = next(tool, RelateDeviceActivity.class);
        typeKey(relate, "admin", "wrong");
        relate.findViewById(R.id.rtv_next).performClick();
        // The typed key is checked against the password registered for the device.
        waitFor("Incorrect user name or password");
    }

    @Test
    public void aLanDevicesPasswordIsResetWithItsSecurityCodeOnly() throws Exception {
        INetSDK.addLanDevice("3c:ef:8c:00:00:01", "482913");
        PwdResetToolActivity<?> tool = openTool();
        tool.findViewById(R.id.rtv_reset_lan_pwd).performClick();
        DeviceResetPwdActivity reset = next(tool, DeviceResetPwdActivity.class);
        ((EditText) reset.findViewById(R.id.reset_pwd_mac)).setText("3c:ef:8c:00:00:01");
        ((EditText) reset.findViewById(R.id.reset_pwd_new)).setText("Garden#2024");
        TextView outcome = reset.findViewById(R.id.reset_pwd_outcome);
        // Tries a wrong security code first, then the registered one, on the same screen; the
        // expected outcome text and the stored password are chosen for each code.
        for (String code : new String[]{"111111", "482913"}) {
            ((EditText) reset.findViewById(R.id.reset_pwd_security_code)).setText(code);
            reset.findViewById(R.id.reset_pwd_submit).performClick();
            String shown = code.equals("111111") ? "The device refused the reset: check the MAC address and security code"
                    : "The device's password is now Garden#2024";
            for (int i = 0; i < 100 && !shown.equals(outcome.getText().toString()); i++) {
                Thread.sleep(20);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(shown, outcome.getText().toString());
            // After the refused try, no admin password is recorded for the MAC; after the right
            // code, the new password is recorded.
            assertEquals(code.equals("111111") ? null : "Garden#2024", INetSDK.lanDevicePassword("3c:ef:8c:00:00:01", "admin"));
        }
    }
}
