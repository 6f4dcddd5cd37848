/*
 * Exercises device add from the home tab and the DDNS/UPnP step that ends it, through real
 * screens. Devices answer through INetSDK. The account is set first, because devices are stored
 * per account. Each add runs along one path: the home entry opens the add screen and the fields
 * are filled. The add button opens the DDNS screen, and its Done result is relayed back to the add
 * screen, which then finishes. started() waits for screens launched from background work.
 * LivePreviewTest's helpers read the home list and find views in the play and channel screens.
 */
package com.mm.android.deviceaddphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.company.NetSDK.INetSDK;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.deviceaddphone.p_add.DeviceAddActivity;
import com.mm.android.deviceaddphone.p_ddns.DeviceDDNSSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devlist.DeviceListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFragment;
import com.mm.android.devicemodule.devicemanager_phone.p_webasc.ASCHomeActivity;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.playmodule.preview.p_vth.activity.VTHHomeActivity;
import com.mm.android.playphone.LivePreviewTest;
import com.mm.android.playphone.PlayActivity;
import com.mm.android.usermodule.provider.UserModuleProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.cloud.standin.DeviceAddStore;
import app.deposit.country.AppUtils;
import app.manager.Providers;

/** Adding devices from the home tab, and the DDNS/UPnP step that ends an add. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAddTest {

    /** Each test keeps its devices in an account of its own, so none leaks into another test's store. */
    private static UserModuleProvider account(String name) {
        // Changes the signed-in username only; tests that need the cloud path also set a token and
        // the login status on the returned provider.
        UserModuleProvider user = (UserModuleProvider) Providers.getUserProvider();
        UniUserInfo info = new UniUserInfo();
        info.setUsername(name);
        user.updateUserInfo(info);
        return user;
    }

    private static CCTVMainActivity<?> home() {
        // Selecting the home tab attaches HomeFragment, and the idle lets that transaction
        // complete before homeView looks for it.
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_HOME);
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static View homeView(CCTVMainActivity<?> main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                // Returns the fragment's view; the method gives null if no HomeFragment is
                // attached yet.
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Polls up to 100 × 20 ms, about 2 s. A null result means nothing was started; a
     * ContextWrapper is taken so that both an activity and the Application can be asked.
     */
    private static Intent started(android.content.ContextWrapper from) throws Exception {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            started = shadowOf(from).getNextStartedActivity();
        }
        return started;
    }

    /** Opens the add screen from the home tab's entry and types the device in. */
    private static DeviceAddActivity addScreen(CCTVMainActivity<?> main, String address, String model, String name, String password) {
        homeView(main).findViewById(R.id.home_device_add).performClick();
        // The home entry starts the add screen synchronously, so no waiting is needed here.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceAddActivity.class.getName(), intent.getComponent().getClassName());
        DeviceAddActivity add = Robolectric.buildActivity(DeviceAddActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.et_device_sn)).setText(address);
        ((EditText) add.findViewById(R.id.et_device_model)).setText(model);
        ((EditText) add.findViewById(R.id.et_device_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_device_password)).setText(password);
        return add;
    }

    /** Adds the device and ends the add with the DDNS step's "Done". */
    private static void add(CCTVMainActivity<?> main, String address, String model, String name, String password) throws Exception {
        DeviceAddActivity add = addScreen(main, address, model, name, password);
        add.findViewById(R.id.tv_device_add).performClick();
        // The add runs in the background, so the test waits for the DDNS screen to be started.
        Intent ddnsIntent = started(add);
        DeviceDDNSSettingActivity ddns = Robolectric.buildActivity(DeviceDDNSSettingActivity.class, ddnsIntent).setup().get();
        ddns.findViewById(R.id.tv_done).performClick();
        // Relays DDNS's own result intent back to the add screen, which must then finish.
        shadowOf(add).receiveResult(ddnsIntent, Activity.RESULT_OK, shadowOf(ddns).getResultIntent());
        assertTrue(add.isFinishing());
    }

    @Test
    public void cameraAndRecorderAddedFromHomeShowThereAfterARestartWithTheRecordersChannelsAndATakenNameIsRefused() throws Exception {
        account("adder");
        // Registers a device at this address, port and credentials, so that the add's login to it
        // succeeds.
        INetSDK.addDevice("192.168.1.20", 37777, "admin", "cam-pass", null);
        INetSDK.addDevice("192.168.1.30", 37777, "admin", "nvr-pass", null);
        // Gives the recorder two channels, Gate and Yard, in that order.
        INetSDK.setChannelNames("192.168.1.30", "Gate", "Yard");
        CCTVMainActivity<?> main = home();

        DeviceAddActivity help = addScreen(main, "192.168.1.20", "IPC-HFW1230", "Front camera", "cam-pass");
        help.findViewById(R.id.tv_device_help).performClick();
        // The help button shows the third tip from the help array, at index 2.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.device_add_help_tips)[2],
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        add(main, "192.168.1.20", "IPC-HFW1230", "Front camera", "cam-pass");
        add(main, "192.168.1.30", "NVR4104", "Recorder", "nvr-pass");

        // A reachable third device that reuses the name Front camera.
        INetSDK.addDevice("192.168.1.40", 37777, "admin", "x", null);
        DeviceAddActivity taken = addScreen(main, "192.168.1.40", "IPC-HFW1230", "Front camera", "x");
        taken.findViewById(R.id.tv_device_add).performClick();
        // A taken name stops the add before any screen opens; started() returns null after its
        // roughly 2 s of polling.
        assertNull(started(taken));
        assertEquals("This name is already taken", ShadowToast.getTextOfLatestToast());

        ListView list = LivePreviewTest.homeList();
        // Only the two successful adds appear, in the order they were added.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Front camera", list.getAdapter().getItem(0));
        assertEquals("Recorder", list.getAdapter().getItem(1));
        // Opens the recorder's row at position 1, which starts the play screen from the
        // Application context.
        list.performItemClick(null, 1, 1);
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, started(RuntimeEnvironment.getApplication())).setup().get();
        // Cell 2's open button asks for a channel list for a result.
        LivePreviewTest.find(play.getWindow().getDecorView(), PlayWindow.class).getCell(2).getOpenView().performClick();
        DeviceListActivity channels = Robolectric.buildActivity(DeviceListActivity.class,
                shadowOf(play).getNextStartedActivityForResult().intent).setup().get();
        ExpandableListAdapter offered = LivePreviewTest.find(channels.getWindow().getDecorView(), ExpandableListView.class).getExpandableListAdapter();
        // Group 1 is the recorder and offers both its channels, with Yard second.
        assertEquals(2, offered.getChildrenCount(1));
        assertEquals("Yard", ((Channel) offered.getChild(1, 1)).getName());
    }

    @Test
    public void aRecorderADoorStationAndAnAccessControllerAddedBySerialNumberOpenTheirScreens() throws Exception {
        // A logged-in account with a token, so adds by serial number take the cloud path.
        UserModuleProvider user = account("opener");
        user.setTmpAccount("token/ann", "tok-1");
        user.setLoginStatus(true);
        CCTVMainActivity<?> main = home();
        add(main, "5K0A2B3C", "NVR4104", "Recorder", "p");
        add(main, "5K0A2B3D", "VTO2202F", "Front door", "p");
        add(main, "5K0A2B3E", "ASC1202", "Office doors", "p");
        ListView list = LivePreviewTest.homeList();
        // The screens each row must open, in the order the devices were added above.
        Class<?>[] screens = {PlayActivity.class, VTHHomeActivity.class, ASCHomeActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // The row position is passed as both position and id.
            list.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), started(RuntimeEnvironment.getApplication()).getComponent().getClassName());
        }
    }

    @Test
    public void aDoorbellAddedBySerialNumberIsBoundRingsTheBellsAndTheCloudGetsItsCredentials() throws Exception {
        UserModuleProvider user = account("binder");
        user.setTmpAccount("token/ann", "tok-1");
        user.setLoginStatus(true);
        DeviceEntity chime = new DeviceEntity();
        chime.setSn("CHIME01");
        chime.setDeviceName("Hall chime");
        // The chime is stored ahead of the add, under the same account, with the type the test
        // gives it.
        chime.setDeviceType(24);
        DeviceDao dao = DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "binder");
        dao.saveDevice(chime);
        add(home(), "7H0A2B3C", "DB11", "Porch", "porch-pass");
        // The doorbell is stored by its serial number under the name typed in.
        assertEquals("Porch", dao.getDeviceBySN("7H0A2B3C").getDeviceName());
        // Credentials and bell links reach the cloud asynchronously, so the test waits up to 50 ×
        // 20 ms for both.
        for (int i = 0; i < 50 && (DeviceAddStore.get().deviceAuth("7H0A2B3C") == null
                || DeviceAddStore.get().related("7H0A2B3C").isEmpty()); i++) {
            Thread.sleep(20);
        }
        assertNotNull(DeviceAddStore.get().deviceAuth("7H0A2B3C"));
        // The doorbell is linked to exactly the one chime stored earlier.
        assertEquals("[CHIME01]", DeviceAddStore.get().related("7H0A2B3C").toString());
    }

    private static DeviceDDNSSettingActivity ddns(Device device) {
        android.os.Bundle bundle = new android.os.Bundle();
        // The DDNS screen must hand this bundle back unchanged in its result, so its sn value
        // identifies it.
        bundle.putString("sn", "added");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDDNSSettingActivity.class)
                .putExtra("device", device).putExtra("bundle_key", bundle);
        return Robolectric.buildActivity(DeviceDDNSSettingActivity.class, intent).setup().get();
    }

    @Test
    public void ddnsStepStartsWithUPnPOffInItalyAndDoneReturnsTheBundle() throws Exception {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.applicationInfo = new ApplicationInfo();
        gms.applicationInfo.packageName = gms.packageName;
        // The app's providers keep the context they were set up with.
        shadowOf(Providers.getAppProvider().getAppContext().getPackageManager()).installPackage(gms);
        // Italy is the country in which the step must start with UPnP off.
        AppUtils.setCountryCode(Providers.getAppProvider().getAppContext(), "IT");
        INetSDK.addDevice("192.168.1.50", 37777, "admin", "p", null);
        Device device = new Device();
        device.setIp("192.168.1.50");
        device.setPort(37777);
        device.setUserName("admin");
        device.setPassWord("p");
        DeviceDDNSSettingActivity ddns = ddns(device);
        // The UPnP row's switch starts unchecked.
        assertFalse(findSwitch(ddns.findViewById(R.id.item_view_upnp)).isChecked());
        // The go-home entry is hidden for this device.
        assertEquals(View.GONE, ddns.findViewById(R.id.tv_go_home).getVisibility());
        ddns.findViewById(R.id.tv_done).performClick();
        assertEquals("added", shadowOf(ddns).getResultIntent().getBundleExtra("bundle_key").getString("sn"));
        // The UPnP setting is written in the background, so the test waits up to 50 × 20 ms for
        // it.
        for (int i = 0; i < 50 && INetSDK.upnpEnabled("192.168.1.50") == null; i++) {
            Thread.sleep(20);
        }
        // The device ends up with UPnP disabled.
        assertEquals(Boolean.FALSE, INetSDK.upnpEnabled("192.168.1.50"));
    }

    @Test
    public void homeEndsTheAddOfAnNvrOnTheMainScreen() {
        DeviceEntity nvr = new DeviceEntity();
        nvr.setSn("NVR0001");
        nvr.setDeviceModel("DHI-NVR4104");
        // Sets the ability string the test gives this recorder.
        nvr.setAbility("DHPenetrate");
        Device device = new Device();
        // An id above CLOUD_ID_BASE, paired with the cloud entity set next.
        device.setId(DeviceManager.CLOUD_ID_BASE + 1);
        device.setCloudDevice(nvr);
        DeviceDDNSSettingActivity ddns = ddns(device);
        // For this cloud recorder the Done button is labelled Add channels.
        assertEquals("Add channels", ((TextView) ddns.findViewById(R.id.tv_done)).getText().toString());
        // Go home starts the main screen from the Application context.
        ddns.findViewById(R.id.tv_go_home).performClick();
        assertEquals(CCTVMainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static Switch findSwitch(View view) {
        // The cast throws if the view is not a ViewGroup.
        ViewGroup group = (ViewGroup) view;
        // Looks only at direct children, not deeper descendants, and returns null if none is a
        // Switch.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof Switch) {
                return (Switch) group.getChildAt(i);
            }
        }
        return null;
    }
}
