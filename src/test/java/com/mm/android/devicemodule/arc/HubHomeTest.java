package com.mm.android.devicemodule.arc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.TelriLorArcHomeActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFragment;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.playphone.LivePreviewTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.cloud.standin.HubStore;
import app.manager.Providers;

/**
 * Hub home: opened from the home tab, one chosen area armed away, then every area disarmed; an
 * open zone refuses arming until forced, and the hub's countdown then ends in arming; the list
 * shows the modes the hub has; the video button plays the hub's channels.
 */
@RunWith(RobolectricTestRunner.class)
public class HubHomeTest {
    /**
     * Runs after every test, whether or not it passed, so the next test starts with no stored
     * devices.
     */
    @After
    public void clearStore() throws Exception {
        Devices.clear();
    }

    @Test
    public void armOneAreaAwayThenDisarmAll() throws Exception {
        Devices.storeHubWithTwoAreas();
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_HOME);
        HubScreens.settle();
        ListView devices = homeList(main);
        HubScreens.settle(() -> devices.getAdapter().getCount() == 2);
        // Position 1 is the hub, stored after the camera; the click needs no view, and the row id
        // is passed as 1.
        devices.performItemClick(null, 1, 1);
        TelriLorArcHomeActivity2<?> home = HubScreens.next(TelriLorArcHomeActivity2.class);
        // Opening the hub from the home list is expected to leave its serial in the arc provider's
        // cached string.
        assertEquals(Devices.HUB, Providers.getArcProvider().getCachedString());
        ListView areas = home.findViewById(R.id.arc_area_list);
        HubScreens.settle(() -> areas.getAdapter().getCount() == 2);

        // Choose mode must be on before the check box is tapped, so that the away button arms only
        // area 1.
        home.findViewById(R.id.arc_area_choose).performClick();
        ((CheckBox) areas.getAdapter().getView(1, null, areas).findViewById(R.id.arc_area_check)).performClick();
        home.findViewById(R.id.rtv_away_all).performClick();
        // The arming dialog appears asynchronously, so the test waits for it before clicking its
        // button.
        HubScreens.settle(() -> HubScreens.inDialog(home.getString(R.string.arm_arming)) != null);
        HubScreens.inDialog(home.getString(R.string.arm_arming)).performClick();
        HubScreens.settle(() -> "T".equals(mode(1)));
        assertEquals("T", mode(1));
        // Area 0 was not chosen and must keep the disarmed mode it started with.
        assertEquals("D", mode(0));

        home.findViewById(R.id.rtv_disarm_all).performClick();
        HubScreens.settle(() -> "D".equals(mode(1)));
        assertEquals("D", mode(0));
        assertEquals("D", mode(1));
    }

    @Test
    public void openZoneRefusesArmingUntilForcedThenTheCountdownArms() throws Exception {
        Devices.storeHubWithTwoAreas();
        // Setting the door state of the part in area 1 to "on" makes the home-all arm meet an open
        // zone.
        HubStore.get().hub(Devices.HUB).parts.get(0).doorState = "on";
        TelriLorArcHomeActivity2<?> home = HubScreens.open(TelriLorArcHomeActivity2.class, hubBundle());
        ListView areas = home.findViewById(R.id.arc_area_list);
        HubScreens.settle(() -> areas.getAdapter().getCount() == 2);

        home.findViewById(R.id.rtv_home_all).performClick();
        // The refusal dialog's button carries this string; clicking it forces the arm.
        String force = home.getString(R.string.text_arc_set_mode_error_dialog_arm);
        HubScreens.settle(() -> HubScreens.inDialog(force) != null);
        // Until the force is chosen, area 1 stays disarmed.
        assertEquals("D", mode(1));
        HubScreens.inDialog(force).performClick();
        HubScreens.settle(() -> HubScreens.inDialog(home.getString(R.string.arm_arming)) != null);
        // The looper's clock advances one second at a time, 31 seconds in all, and the test
        // settles between steps so the work each tick posts runs before the next tick.
        for (int second = 0; second < 31; second++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            HubScreens.settle(() -> true);
        }
        HubScreens.settle(() -> "p1".equals(mode(1)));
        assertEquals("p1", mode(0));
        assertEquals("p1", mode(1));
    }

    @Test
    public void aCountdownQueryAnsweredAfterTheArmLeavesTheOtherAreaAsTheHubHasIt() throws Exception {
        Devices.storeHubWithTwoAreas();
        TelriLorArcHomeActivity2<?> home = HubScreens.open(TelriLorArcHomeActivity2.class, hubBundle());
        ListView areas = home.findViewById(R.id.arc_area_list);
        HubScreens.settle(() -> areas.getAdapter().getCount() == 2);
        home.findViewById(R.id.arc_area_choose).performClick();
        ((CheckBox) areas.getAdapter().getView(1, null, areas).findViewById(R.id.arc_area_check)).performClick();
        home.findViewById(R.id.rtv_away_all).performClick();
        HubScreens.settle(() -> HubScreens.inDialog(home.getString(R.string.arm_arming)) != null);
        HubScreens.inDialog(home.getString(R.string.arm_arming)).performClick();
        HubScreens.settle(() -> "T".equals(mode(1)));
        // the Query the countdown sends at 10, answered only now
        new TelriLorArcHomeActivity2.CountDownCallback(new ArcDeviceAreaModeReq(Devices.HUB, null, null, null, "T", "Query", null), home).onTick(10000, 10);
        HubScreens.settle();
        assertEquals(home.getString(R.string.telrilor_state_disarm), shownMode(areas, 0));
        assertEquals(home.getString(R.string.telrilor_state_outdoor), shownMode(areas, 1));
    }

    @Test
    public void theVideoButtonPlaysTheHubsChannels() throws Exception {
        Devices.storeHubWithTwoAreas();
        // The hub gets a channel 0, so the player has something to play.
        Devices.channel("", Devices.HUB, 0, "Hub camera");
        Bundle bundle = hubBundle();
        // The screen is opened as if from the home page, like the home-tab path in the first test.
        bundle.putBoolean("from_home_page", true);
        TelriLorArcHomeActivity2<?> home = HubScreens.open(TelriLorArcHomeActivity2.class, bundle);
        // Taps the title bar's icon at index 2, which is expected to start the player for a
        // result.
        HubScreens.tapTitleIcon(home, R.id.ct_device_bar_title, 2);
        // The player is built from the intent the hub home started for a result, so it receives
        // the same extras.
        ContainActivity player = Robolectric.buildActivity(ContainActivity.class,
                Shadows.shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        LivePreviewTest.settle(1000);
        PlayWindow window = LivePreviewTest.find(player.getWindow().getDecorView(), PlayWindow.class);
        // Cell 0 must be playing, and its placeholder must show the hub's serial.
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(0));
        assertTrue(window.getCell(0).getPlaceholderText().toString().contains(Devices.HUB));
    }

    private static Bundle hubBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AppConstant.DEVICE, DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.HUB));
        return bundle;
    }

    /**
     * Builds a fresh row for the area and reads the mode text as the screen would show it.
     */
    private static String shownMode(ListView areas, int area) {
        return ((TextView) areas.getAdapter().getView(area, null, areas).findViewById(R.id.arc_area_mode)).getText().toString();
    }

    private static String mode(int area) {
        return HubStore.get().hub(Devices.HUB).areas.get(area).getMode();
    }

    /**
     * Package-visible; searches only the home fragment's direct children and fails the test if no
     * list is found there.
     */
    static ListView homeList(CCTVMainActivity<?> main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                android.view.ViewGroup root = (android.view.ViewGroup) fragment.getView();
                for (int i = 0; i < root.getChildCount(); i++) {
                    if (root.getChildAt(i) instanceof ListView) {
                        return (ListView) root.getChildAt(i);
                    }
                }
            }
        }
        throw new AssertionError("no home list");
    }
}
