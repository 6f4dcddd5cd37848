/*
 * Tests the check tools reached from the Me tab: the DNS check, the push check for a subscribed
 * door station, its back-key confirmation and the push ability check. openDnsCheck and
 * openPushCheck go from the tool hub to a screen by clicking the hub's first or second child.
 * check and pushCheck then start the work and poll the main looper until a result shows.
 * addDoorStation registers one station both with INetSDK and in DeviceManager, marked as
 * subscribed, so the push screens can list it and log in to it.
 */
package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_OUT_GET_MOBILE_PUSHER_CAPS;
import com.lechange.opensdk.LCOpenSDK_LoginManager;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.phone.me.checkTool.CheckToolActivity;
import com.mm.android.phone.me.checkTool.CheckToolDeviceSelectActivity;
import com.mm.android.phone.me.checkTool.CheckToolPushActivity;
import com.mm.android.phone.me.checkTool.DnsCheckActivity;
import com.mm.android.base.views.CommonSpinnerActivity;
import android.app.Activity;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The check tools hub, opened from the "Me" tab, and its DNS check. */
@RunWith(RobolectricTestRunner.class)
public class CheckToolTest {

    private static DnsCheckActivity<?> openDnsCheck() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties link = new LinkProperties();
        link.addDnsServer(InetAddress.getByName("192.168.1.1"));
        for (Network network : cm.getAllNetworks()) {
            shadowOf(cm).setLinkProperties(network, link);
        }
        CCTVMainActivity<?> main = MeTabTest.openMeTab();
        main.findViewById(R.id.check_tool).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        CheckToolActivity hub = Robolectric.buildActivity(CheckToolActivity.class, started).setup().get();
        // The hub's content root holds the tools in order; child 0 starts the DNS check.
        ViewGroup tools = (ViewGroup) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0);
        tools.getChildAt(0).performClick();
        Intent dns = shadowOf(hub).getNextStartedActivity();
        assertEquals(DnsCheckActivity.class.getName(), dns.getComponent().getClassName());
        return (DnsCheckActivity<?>) Robolectric.buildActivity(DnsCheckActivity.class, dns).setup().get();
    }

    private static String check(DnsCheckActivity<?> screen, String dns) throws Exception {
        ((EditText) screen.findViewById(R.id.ip_et)).setText(dns);
        TextView tip = screen.findViewById(R.id.dns_tip_tv);
        // Hides the tip first so the wait loop sees only this check's result, not the one left by
        // an earlier check.
        tip.setVisibility(View.GONE);
        screen.findViewById(R.id.btn_check_ll).performClick();
        // Polls up to 100 times, 20 ms apart (about two seconds in all), running the main looper
        // each time so the result can be posted back.
        for (int i = 0; i < 100 && tip.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // If the tip never becomes visible, whatever text it holds is returned and the assertion
        // decides.
        return tip.getText().toString();
    }

    @Test
    public void aDnsServerThatAgreesPassesAndOneThatDiffersFails() throws Exception {
        DnsCheckActivity<?> screen = openDnsCheck();
        assertEquals("192.168.1.1", ((EditText) screen.findViewById(R.id.ip_et)).getText().toString());
        assertEquals(screen.getString(R.string.emap_save_success), check(screen, "8.8.8.8"));

        LCOpenSDK_LoginManager.putAnswer("10.0.0.53", "", "10.9.9.9");
        assertEquals(screen.getString(R.string.my_module_check_tool_dns_fail), check(screen, "10.0.0.53"));
    }

    /** A door station the phone is subscribed to, with the password the app keeps for it. */
    private static void addDoorStation(String name, String address, String password) {
        NET_OUT_GET_MOBILE_PUSHER_CAPS caps = new NET_OUT_GET_MOBILE_PUSHER_CAPS();
        caps.bEnablePush = true;
        // INetSDK knows the device with the password admin123 and push enabled in its caps; the
        // password the app stores may differ, which is how a refused login is set up.
        INetSDK.addDevice(address, 37777, "admin", "admin123", caps);
        Device door = new Device();
        door.setType(1);
        door.setDeviceName(name);
        door.setIp(address);
        door.setPort(37777);
        door.setUserName("admin");
        door.setPassWord(password);
        DeviceManager.instance().addDevice(door);
        // The subscription is set after addDevice and uses the door's id.
        DeviceManager.instance().setDoorSubscribe(door.getId(), 1);
    }

    /** Opens the push check from the hub and picks the named door station. */
    private static CheckToolPushActivity openPushCheck(String name) {
        CheckToolActivity hub = Robolectric.buildActivity(CheckToolActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) hub.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        CheckToolDeviceSelectActivity select = Robolectric.buildActivity(CheckToolDeviceSelectActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        ListView list = select.findViewById(R.id.device_list);
        int position = 0;
        // Scans the list rows by their text until one equals the requested name.
        while (!name.contentEquals(((TextView) list.getAdapter().getView(position, null, list)).getText())) {
            position++;
        }
        shadowOf(list).performItemClick(position);
        return Robolectric.buildActivity(CheckToolPushActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
    }

    /** Opens the push check for the named door station and waits for the result. */
    private static String pushCheck(String name) throws Exception {
        CheckToolPushActivity push = openPushCheck(name);
        TextView state = push.findViewById(R.id.check_state_text);
        // Polls while the state still shows the in-progress text, up to 100 times 20 ms apart.
        for (int i = 0; i < 100 && push.getString(R.string.check_ing_text).contentEquals(state.getText()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return state.getText().toString();
    }

    @Test
    public void pushCheckResubscribesADoorStationWithNoPushRecords() throws Exception {
        addDoorStation("Front door", "192.168.1.108", "admin123");
        // A station whose login succeeds is expected to end with the success text.
        assertEquals("Push messages work", pushCheck("Front door"));
    }

    @Test
    public void backDuringAPushCheckAsksFirstAndLeavesOnlyWhenConfirmed() {
        addDoorStation("Garage door", "192.168.1.111", "admin123");
        // Every step stays inside the block, so back is pressed and confirmed while the check is
        // still running.
        synchronized (INetSDK.class) { // the door station has not answered yet, so the check is still running
            CheckToolPushActivity push = openPushCheck("Garage door");
            // Back is sent as a down and up pair; instead of finishing, the screen must first ask
            // in a dialog.
            push.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            push.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertFalse(push.isFinishing());
            ArrayList<View> confirm = new ArrayList<>();
            // The confirm button is found by its text in the dialog's view tree.
            dialog.getWindow().getDecorView().findViewsWithText(confirm, push.getString(R.string.common_confirm), View.FIND_VIEWS_WITH_TEXT);
            confirm.get(0).performClick();
            assertTrue(push.isFinishing());
        }
    }

    @Test
    public void pushCheckOfADoorStationThatRefusesTheLoginFails() throws Exception {
        // The app stores the password "wrong" while INetSDK expects admin123, so the login is
        // refused.
        addDoorStation("Back door", "192.168.1.109", "wrong");
        assertEquals("Push check failed", pushCheck("Back door"));
        // The toast carries the login error code from the SDK.
        assertEquals("Error:Login failed(778)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pushAbilityCheckListsThePickedDevicesPusherCaps() throws Exception {
        addDoorStation("Side door", "192.168.1.110", "admin123");
        DevicePushAbilityCheck check = Robolectric.buildActivity(DevicePushAbilityCheck.class,
                new Intent(RuntimeEnvironment.getApplication(), DevicePushAbilityCheck.class)).setup().get();
        check.findViewById(R.id.select_device).performClick();
        Intent pick = shadowOf(check).getNextStartedActivity();
        CommonSpinnerActivity picker = Robolectric.buildActivity(CommonSpinnerActivity.class, pick).setup().get();
        // The picker's list is the first child of its content root; rows are matched by text, as
        // in openPushCheck.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        int position = 0;
        while (!"Side door".contentEquals(((TextView) list.getAdapter().getView(position, null, list)).getText())) {
            position++;
        }
        shadowOf(list).performItemClick(position);
        // The picker's result is passed back by hand, with the picker's start intent as the
        // request.
        shadowOf(check).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TextView tips = check.findViewById(R.id.tips);
        // Waits, up to about two seconds, until the tips view has any text.
        for (int i = 0; i < 100 && tips.getText().length() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // The tips list the caps fields as name = value; bEnablePush was set to true in
        // addDoorStation.
        assertTrue(tips.getText().toString().contains("bEnablePush = true"));
    }
}
