/*
 * Robolectric tests that seed a hub through Devices, open its detector list on the second tab of
 * the hub's home page, and reach each part's page through the row's next arrow and the detail
 * entry of the popup it shows. Each test then acts on that page or one of its sub-screens: name,
 * delay, external tamper, LED, radio test, linked camera and operate mode. It checks the result on
 * screen and in the hub record from HubStore, or through the SaaS provider. The hub in HubStore is
 * shared state, so each test seeds it first and may edit its parts before the page opens. Pages
 * are driven through ActivityController and are ended with pause, stop and destroy once checked.
 */
package com.mm.android.devicemodule.arc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.ArcOperateModeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.TelriLorArcHomeActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcDelayedTimeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcExternalTamperActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartEditActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartEditActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartEditDetailActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartRFHDTestActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_telrilor.box.LinkDeviceListActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.phone.main.CCTVMainActivity;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

import app.cloud.standin.HubStore;
import app.manager.Providers;

/** From the home tab, each part of the hub opens its own page from the detector list; a new name and a setting go to the hub. */
@RunWith(RobolectricTestRunner.class)
public class HubPartTest {

    @Test
    public void partPagesShowAndSaveTheirSettings() throws Exception {
        // Three parts are seeded; the loop below finds their pages titled "Front door", "Hall
        // smoke" and "Keypad", and the door is part 0 in HubStore.
        Devices.storeHubWithThreeParts();
        // setup drives the main activity through create, start and resume, so its tab bar exists
        // before the home tab is selected.
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_HOME);
        HubScreens.settle();
        ListView devices = HubHomeTest.homeList(main);
        // The home list fills after the tab switch; the condition is two rows, and the hub is the
        // one at position 1 clicked below.
        HubScreens.settle(() -> devices.getAdapter().getCount() == 2);
        // performItemClick with a null view and id 1 only fires the list's item click listener for
        // position 1.
        devices.performItemClick(null, 1, 1);
        TelriLorArcHomeActivity2<?> home = HubScreens.next(TelriLorArcHomeActivity2.class);
        HubScreens.settle();
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        HubScreens.settle();
        // After tab 1 is selected, rv is the detector list, and its adapter is expected to reach
        // three items, one for each seeded part.
        RecyclerView parts = home.findViewById(R.id.rv);
        HubScreens.settle(() -> parts.getAdapter().getItemCount() == 3);
        // A RecyclerView under Robolectric has no child views until it is measured and laid out. A
        // spec of 0 is UNSPECIFIED, and the layout at 1080 by 1920 creates the holders that
        // findViewHolderForAdapterPosition needs; without this it returns null.
        parts.measure(0, 0);
        parts.layout(0, 0, 1080, 1920);

        // Pages are keyed by title, so the checks below do not depend on the adapter's order; the
        // controllers are kept so each page can be torn down later.
        Map<String, ActivityController<ArcPartEditActivity2>> pages = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            // The next arrow of row i opens a popup menu, and the latest popup window is that
            // menu; its detail entry records the intent for the part page, which Robolectric does
            // not launch by itself.
            parts.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_next).performClick();
            PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            menu.getContentView().findViewById(R.id.pop_device_detail).performClick();
            // The recorded intent is built into a real activity here, and setup brings it to
            // resumed.
            ActivityController<ArcPartEditActivity2> screen = Robolectric.buildActivity(ArcPartEditActivity2.class,
                    Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
            ViewGroup container = screen.get().findViewById(R.id.container);
            // The page puts its type-specific settings into container; the title is read only once
            // container holds one child.
            HubScreens.settle(() -> container.getChildCount() == 1);
            pages.put(((TextView) screen.get().findViewById(R.id.title_center)).getText().toString(), screen);
        }
        // Each type shows its own rows: the door its alarm setting, the smoke detector its
        // stop-alarm switch, and the keypad its keyboard alarm row.
        assertNotNull(pages.get("Front door").get().findViewById(R.id.door_alarm_setting));
        assertNotNull(pages.get("Hall smoke").get().findViewById(R.id.arc_part_iv_stop_alarm_switch));
        assertNotNull(pages.get("Keypad").get().findViewById(R.id.arc_part_rl_keyboard_alarm));
        // Only the door page is kept for the edits below; the other two are destroyed here.
        pages.get("Hall smoke").pause().stop().destroy();
        pages.get("Keypad").pause().stop().destroy();

        ArcPartEditActivity2 door = pages.get("Front door").get();
        // The door's serial is kept so the provider can be asked for the same part after the
        // rename.
        String sn = HubStore.get().hub(Devices.HUB).parts.get(0).sn;
        door.findViewById(R.id.arc_part_ll_edit).performClick();
        ArcPartEditDetailActivity name = HubScreens.next(ArcPartEditDetailActivity.class);
        ((EditText) name.findViewById(R.id.arc_part_name_edit)).setText(" ");
        HubScreens.tapTitle(name, R.id.title_right_text, R.string.common_save);
        // A name made only of a space is refused, and the name screen stays open.
        assertFalse(name.isFinishing());
        ((EditText) name.findViewById(R.id.arc_part_name_edit)).setText("Back door");
        // A real name saves and closes the name screen.
        HubScreens.tapTitle(name, R.id.title_right_text, R.string.common_save);
        assertTrue(name.isFinishing());

        // The condition for the LED click is that the hub's part 0 reports ledEnable true.
        door.findViewById(R.id.arc_part_iv_led_indicator_switch).performClick();
        HubScreens.settle(() -> HubStore.get().hub(Devices.HUB).parts.get(0).settings.ledEnable);
        // With the admin credentials and the door's serial, the provider returns the new name and
        // the LED state. Part 1 keeps its name, so only the door changed, and the door page shows
        // the new name on return.
        assertEquals("Back door", Providers.getSaasProvider().getArmPartInfo(Devices.HUB, "admin", "admin123", sn, 0).getName());
        assertEquals("Hall smoke", HubStore.get().hub(Devices.HUB).parts.get(1).name);
        assertTrue(Providers.getSaasProvider().getArmPartInfo(Devices.HUB, "admin", "admin123", sn, 0).getLedEnable());
        assertEquals("Back door", ((TextView) door.findViewById(R.id.arc_part_tv_edit_value)).getText().toString());
    }

    @Test
    public void aDoorContactOpensThePageWithItsSettings() throws Exception {
        // This hub holds one part, as the single-row list below expects: the door contact named
        // "Front door".
        Devices.storeHubWithTwoAreas();
        ActivityController<ArcPartEditActivity> page = doorContactPage();
        assertEquals("Front door", ((TextView) page.get().findViewById(R.id.arc_part_tv_edit_value)).getText().toString());
        // The door contact's page offers the external detector access row.
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.arc_part_rl_external_detector_access).getVisibility());
        page.pause().stop().destroy();
    }

    @Test
    public void theDelayScreenShowsThePartsDelaysAndSavesThemUnchanged() throws Exception {
        Devices.storeHubWithTwoAreas();
        // The delays are set on the stored settings before the page opens. The delay screen is
        // expected to show disableDelay 30 in the enter field and enableDelay 15 in the exit
        // field.
        GetSmartDevInfo.ResponseData.ResultsElement settings = HubStore.get().hub(Devices.HUB).parts.get(0).settings;
        settings.disableDelay = 30;
        settings.enableDelay = 15;
        ActivityController<ArcPartEditActivity> page = doorContactPage();
        page.get().findViewById(R.id.arc_part_ll_delayed_time).performClick();
        ArcDelayedTimeActivity delay = HubScreens.next(ArcDelayedTimeActivity.class);
        assertEquals("30", ((EditText) delay.findViewById(R.id.arc_delay_enter_time)).getText().toString());
        assertEquals("15", ((EditText) delay.findViewById(R.id.arc_delay_exit_time)).getText().toString());
        // The screen saves with no edits; the settings are fetched again from HubStore, so the
        // checks see what the save wrote.
        delay.findViewById(R.id.arc_delay_save).performClick();
        HubScreens.settle();
        settings = HubStore.get().hub(Devices.HUB).parts.get(0).settings;
        assertEquals(30, settings.disableDelay);
        assertEquals(15, settings.enableDelay);
        page.pause().stop().destroy();
    }

    @Test
    public void anExternalTamperOfAnUnlistedTypeIsSavedKeepingThatType() throws Exception {
        Devices.storeHubWithTwoAreas();
        // A second part named Boiler is added at index 1, and its external sensor type is set to
        // "Pulse", a type the test treats as not among the tamper screen's choices.
        HubStore.get().addPart(Devices.HUB, 1, "ARM7012-W2", "Relay", "Boiler");
        HubStore.get().hub(Devices.HUB).parts.get(1).settings.externalSensorType = "Pulse";
        ActivityController<ArcPartEditActivity2> page = HubScreens.partPage(1);
        page.get().findViewById(R.id.external_tamper).performClick();
        ArcExternalTamperActivity tamper = HubScreens.next(ArcExternalTamperActivity.class);
        // The tamper screen is confirmed through the title's right text without picking a type; it
        // closes, and the stored type stays "Pulse".
        tamper.findViewById(R.id.title_right_text).performClick();
        HubScreens.settle(tamper::isFinishing);
        assertTrue(tamper.isFinishing());
        assertEquals("Pulse", HubStore.get().hub(Devices.HUB).parts.get(1).settings.externalSensorType);
        page.pause().stop().destroy();
    }

    /** The door contact's page, opened from the hub's detector list by its menu. */
    private static ActivityController<ArcPartEditActivity> doorContactPage() throws Exception {
        Bundle bundle = new Bundle();
        // The hub's cloud record from DeviceDao goes in the bundle under AppConstant.DEVICE, so
        // the home page opens directly instead of through the main activity.
        bundle.putSerializable(AppConstant.DEVICE, DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.HUB));
        TelriLorArcHomeActivity2<?> home = HubScreens.open(TelriLorArcHomeActivity2.class, bundle);
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The tab switch may not have created rv yet, so the list is looked up only once it
        // exists.
        HubScreens.settle(() -> home.findViewById(R.id.rv) != null);
        RecyclerView parts = home.findViewById(R.id.rv);
        HubScreens.settle(() -> parts.getAdapter().getItemCount() == 1);
        parts.measure(0, 0);
        parts.layout(0, 0, 1080, 1920);
        // This is the same route as the loop in the first test: next arrow, popup, detail entry.
        parts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_next).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_device_detail).performClick();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The door contact starts ArcPartEditActivity, whereas the parts opened through partPage
        // in the other tests use ArcPartEditActivity2.
        assertEquals(ArcPartEditActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<ArcPartEditActivity> page = Robolectric.buildActivity(ArcPartEditActivity.class, started).setup();
        TextView name = page.get().findViewById(R.id.arc_part_tv_edit_value);
        // The method returns once the name field shows "Front door", so callers see the part's
        // loaded settings.
        HubScreens.settle(() -> "Front door".equals(name.getText().toString()));
        return page;
    }

    @Test
    public void theLedSwitchFollowsTheHubOnAndOff() throws Exception {
        Devices.storeHubWithThreeParts();
        // partPage(1) opens the page of the part at index 1.
        ActivityController<ArcPartEditActivity2> page = HubScreens.partPage(1);
        View led = page.get().findViewById(R.id.arc_part_iv_led_indicator_switch);
        // There are two clicks: the first expects on, the second off. After each click, both the
        // switch's selected state and the hub's ledEnable must match.
        for (boolean on : new boolean[] {true, false}) {
            led.performClick();
            HubScreens.settle(() -> led.isSelected() == on);
            assertEquals(on, led.isSelected());
            assertEquals(on, HubStore.get().hub(Devices.HUB).parts.get(1).settings.ledEnable);
        }
        page.pause().stop().destroy();
    }

    @Test
    public void backWhileASettingIsOnItsWayDoesNotCrash() throws Exception {
        Devices.storeHubWithThreeParts();
        ActivityController<ArcPartEditActivity2> page = HubScreens.partPage(1);
        // Back is pressed and the page is destroyed right after the LED click, before the reply is
        // handled. The hub still ends with ledEnable true, and nothing throws.
        page.get().findViewById(R.id.arc_part_iv_led_indicator_switch).performClick();
        page.get().onBackPressed();
        page.pause().stop().destroy();
        HubScreens.settle();
        assertTrue(HubStore.get().hub(Devices.HUB).parts.get(1).settings.ledEnable);
    }

    @Test
    public void theRadioTestOfAPartReportsItsSignal() throws Exception {
        Devices.storeHubWithTwoAreas();
        // The part added at index 1 is the one whose page has the radio test entry.
        HubStore.get().addPart(Devices.HUB, 1, "ARD1731-W2", "PIRCam", "Garage cam");
        ActivityController<ArcPartEditActivity2> page = HubScreens.partPage(1);
        page.get().findViewById(R.id.arc_part_ll_rf_hd_test).performClick();
        ArcPartRFHDTestActivity test = HubScreens.next(ArcPartRFHDTestActivity.class);
        test.findViewById(R.id.arc_part_rfhd_start).performClick();
        TextView state = test.findViewById(R.id.arc_part_rfhd_state);
        // The state line stays empty until a result arrives; the expected text is
        // arc_part_signal_level formatted with 4.
        HubScreens.settle(() -> state.length() > 0);
        assertEquals(test.getString(R.string.arc_part_signal_level, 4), state.getText().toString());
        page.pause().stop().destroy();
    }

    @Test
    public void aLinkedCameraKeepsItsDeviceAndChannel() throws Exception {
        Devices.storeHubWithThreeParts();
        ActivityController<ArcPartEditActivity2> page = HubScreens.partPage(1);
        page.get().findViewById(R.id.arc_part_ll_video_channel).performClick();
        LinkDeviceListActivity link = HubScreens.next(LinkDeviceListActivity.class);
        ListView channels = link.findViewById(R.id.list_view);
        // The item is found by its label in the adapter and clicked with id 0; picking it closes
        // the list.
        channels.performItemClick(null, ((ArrayAdapter<String>) channels.getAdapter()).getPosition("Garden camera - Garden gate"), 0);
        HubScreens.settle(link::isFinishing);
        GetSmartDevInfo.ResponseData.ResultsElement.DeviceLinkage linked = HubStore.get().hub(Devices.HUB).parts.get(1).settings.deviceLinkage;
        // The link stores the camera's device id and channel 0.
        assertEquals(Devices.CAMERA, linked.deviceId);
        assertEquals(0, linked.channelId);
        page.pause().stop().destroy();
    }

    @Test
    public void confirmingAButtonsOperateModeUnchangedKeepsTheModeShown() throws Exception {
        Devices.storeHubWithTwoAreas();
        HubStore.get().addPart(Devices.HUB, 1, "ARD821-W2", "ARD821", "Panic button");
        // The button's mode is set to "Panic" before its page opens, so the page and the mode
        // screen start from it.
        HubStore.get().hub(Devices.HUB).parts.get(1).operationMode = "Panic";
        ActivityController<ArcPartEditActivity2> page = HubScreens.partPage(1);
        page.get().findViewById(R.id.arc_part_ll_operate_mode).performClick();
        ArcOperateModeActivity<?> mode = HubScreens.next(ArcOperateModeActivity.class);
        // The mode screen marks Panic as the current choice.
        assertEquals(View.VISIBLE, mode.findViewById(R.id.iv_panic).getVisibility());
        // Confirming without picking another mode leaves both the stored mode and the page's value
        // as "Panic".
        HubScreens.tapTitle(mode, R.id.title, R.string.common_confirm);
        HubScreens.settle(mode::isFinishing);
        assertTrue(mode.isFinishing());
        assertEquals("Panic", HubStore.get().hub(Devices.HUB).parts.get(1).operationMode);
        assertEquals("Panic", ((TextView) page.get().findViewById(R.id.arc_part_tv_operate_mode_value)).getText().toString());
        page.pause().stop().destroy();
    }
}
