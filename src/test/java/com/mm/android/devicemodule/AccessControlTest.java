/*
 * Drives the access controller screens end to end under Robolectric, going from the main screen's
 * home tab into the controller and on through its doors, its open records, the record history
 * pager, the Bluetooth card page and a simulated Bluetooth door reader. Screens are never started
 * by the framework: each step reads the next started intent from the application shadow and builds
 * that activity itself. Most results arrive through background work that posts to the main looper,
 * so each check goes through waitFor, which sleeps and idles the looper until the condition holds.
 * List rows are built straight from adapters, except on the card page, where the window is
 * measured and laid out first.
 */
package com.mm.android.devicemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol.AccessControlOpenRecordActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFragment;
import com.mm.android.devicemodule.devicemanager_phone.p_webasc.ASCHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_webasc.BlueCardHomeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_webasc.BlueCardRegisterCodeActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_webasc.BlueCardSelectOpenWayActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.phone.main.CCTVMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.bluetooth.scan.BlueCardHelper;
import app.bluetooth.standin.DoorReader;
import app.cloud.standin.DoorStore;
import app.manager.Providers;

/** The access controller: its doors, its open records, the Bluetooth cards and opening by Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class AccessControlTest {

    /**
     * Checks that the controller lists two doors, that opening the second shows the success toast
     * and tops the record tab as "Back door", and that a title button starts the device settings
     * page.
     */
    @Test
    public void homeTabOpensControllerWhoseSecondDoorOpensAndIsRecorded() throws Exception {
        ASCHomeActivity home = openControllerFromHomeTab();
        ListView doors = list(home, R.id.door_channel_lv);
        // The door list fills after a background load, so both the adapter and its count of two
        // are awaited before anything is read.
        waitFor(() -> doors.getAdapter() != null && doors.getAdapter().getCount() == 2);
        assertEquals("Doors: 2", text(home, R.id.door_num_tv));
        // Position 1 is the second door, so this click produces the "Back door" record that the
        // record tab must show first.
        row(doors, 1).findViewById(R.id.asc_door_open).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(home.getString(R.string.open_access_success), ShadowToast.getTextOfLatestToast());

        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Selecting a tab only posts the switch, and idling lets the record list appear before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        ListView records = list(home, R.id.access_control_recyclerview);
        waitFor(() -> records.getAdapter().getCount() > 0);
        assertEquals("Back door", ((TextView) row(records, 0).findViewById(R.id.item_access_control_tv_username)).getText().toString());

        View title = home.findViewById(R.id.device_asc_home_title);
        ((ViewGroup) ((ViewGroup) title).getChildAt(2)).getChildAt(1).performClick();
        assertEquals(DeviceFunctionCombineActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks that fifty openings fill the record tab plus a load-more row, and that load-more
     * opens a history whose first rows are the newest openings in order.
     */
    @Test
    public void moreOfFiftyRecordsOpensTheHistoryWithTheNewestOpening() throws Exception {
        ASCHomeActivity home = openControllerFromHomeTab();
        DeviceEntity controller = DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.DOOR_CONTROLLER);
        for (int i = 0; i < 50; i++) {
            // The first 49 openings use relay 0 and the last uses relay 1, so the newest record
            // belongs to the back door and the one before it to the front door.
            Providers.getSaasProvider().setDeviceRelay(controller, i < 49 ? 0 : 1, 0);
        }
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        ListView records = list(home, R.id.access_control_recyclerview);
        // Fifty records plus the trailing load-more row that is clicked at position 50.
        waitFor(() -> records.getAdapter().getCount() == 51);
        row(records, 50).findViewById(R.id.access_control_ll_load_more).performClick();

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AccessControlOpenRecordActivity history = Robolectric.buildActivity(AccessControlOpenRecordActivity.class, started).setup().get();
        // Advancing the paused looper's clock by 300 ms runs work the history screen posts with a
        // delay, which a plain idle would leave queued.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The pull-to-refresh list sits somewhere under the pager container, so it is found by
        // type rather than by id.
        ListView page = ((PullToRefreshListView) find(history.findViewById(R.id.access_record_pager), PullToRefreshListView.class)).getRefreshableView();
        waitFor(() -> page.getAdapter().getCount() > 0);
        assertEquals("Back door", ((TextView) row(page, 0).findViewById(R.id.item_access_control_tv_username)).getText().toString());
        assertEquals("Front door", ((TextView) row(page, 1).findViewById(R.id.item_access_control_tv_username)).getText().toString());
    }

    @Test
    public void historyPulledUpTwiceListsEachOpeningOnceInOrder() throws Exception {
        ASCHomeActivity home = openControllerFromHomeTab();
        DeviceEntity controller = DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.DOOR_CONTROLLER);
        for (int i = 0; i < 50; i++) {
            // Relays alternate 0, 1, 0, 1 and so on, so neighbouring records differ in their door.
            Providers.getSaasProvider().setDeviceRelay(controller, i % 2, 0);
        }
        // The openings a second apart, newest first (a page is read from the time of the last one shown).
        List<DoorAccessCardRecordMessage> opened = Providers.getSaasProvider().listDoorCardRecords(controller, null, 0, 30000);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < opened.size(); i++) {
            // Each record gets the first one's time minus i. With the first at T, they read T,
            // T-1, T-2 and so on, so no two share a time and a page boundary taken from a time
            // cannot match two records.
            opened.get(i).setCreateTime(opened.get(0).getCreateTime() - i);
            // Times are in seconds, so they are multiplied by 1000 for the formatter, and the
            // expected list keeps the same newest-first order.
            expected.add(new SimpleDateFormat("HH:mm:ss", Locale.US).format(opened.get(i).getCreateTime() * 1000));
        }
        ((TabLayout) home.findViewById(R.id.tabLayout)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        ListView records = list(home, R.id.access_control_recyclerview);
        waitFor(() -> records.getAdapter().getCount() == 51);
        row(records, 50).findViewById(R.id.access_control_ll_load_more).performClick();
        AccessControlOpenRecordActivity history = Robolectric.buildActivity(AccessControlOpenRecordActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        PullToRefreshListView pager = find(history.findViewById(R.id.access_record_pager), PullToRefreshListView.class);
        ListView page = pager.getRefreshableView();
        // The first page shows ten records.
        waitFor(() -> page.getAdapter().getCount() == 10);

        pullUp(pager);
        // Each pull waits for the count to pass the previous page's end, so the second pull starts
        // only once the first page has landed.
        waitFor(() -> page.getAdapter().getCount() > 10);
        pullUp(pager);
        waitFor(() -> page.getAdapter().getCount() > 30);
        List<String> shown = new ArrayList<>();
        // Rows come from the adapter for every position, including rows that were never scrolled
        // into view.
        for (int i = 0; i < page.getAdapter().getCount(); i++) {
            shown.add(((TextView) row(page, i).findViewById(R.id.item_access_control_tv_date)).getText().toString());
        }
        // One list comparison checks count, order and the absence of duplicates together.
        assertEquals(expected, shown);
    }

    @Test
    public void cardPageShowsRegisterCodeRenamesAndDeletesACard() throws Exception {
        // The names given here are what the card rows display and how card() and cardMenu() find
        // them.
        DoorStore.issueBlueCard("card-a", 1001L, "A1B2C3D4", "Staff card");
        DoorStore.issueBlueCard("card-b", 1002L, "E5F6A7B8", "Visitor card");
        Providers.getSaasProvider().setBlueCardDefault("card-a", 0);
        ASCHomeActivity home = openControllerFromHomeTab();
        ((ViewGroup) ((ViewGroup) home.findViewById(R.id.device_asc_home_title)).getChildAt(2)).getChildAt(0).performClick();
        ActivityController<BlueCardHomeActivity> page = Robolectric.buildActivity(BlueCardHomeActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // Waiting for the second card shows that the whole list has loaded.
        waitFor(() -> card(page.get(), "Visitor card") != null);

        card(page.get(), "Staff card").findViewById(R.id.blue_card_register_code_tv).performClick();
        ShadowLooper.idleMainLooper();
        BlueCardRegisterCodeActivity<?> code = Robolectric.buildActivity(BlueCardRegisterCodeActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The code arrives after a load, and waiting for all eight characters keeps the copy from
        // taking a partial value.
        waitFor(() -> text(code, R.id.register_code_tv).length() == 8);
        code.findViewById(R.id.copy_code_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) code.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text(code, R.id.register_code_tv), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        cardMenu(page.get(), "Visitor card").findViewById(R.id.blue_card_rename_ll).performClick();
        ShadowLooper.idleMainLooper();
        // Idling first lets the fragment transaction commit, so the tag lookup finds the rename
        // dialog.
        View dialog = page.get().getSupportFragmentManager().findFragmentByTag("ModifyNickDialogFragment").getView();
        ((TextView) dialog.findViewById(R.id.modify_name_edittext)).setText("NightCard");
        dialog.findViewById(R.id.modify_name_confirm).performClick();
        // The new name shows only after the rename completes, so it is awaited rather than read at
        // once.
        waitFor(() -> card(page.get(), "NightCard") != null);

        cardMenu(page.get(), "NightCard").findViewById(R.id.blue_card_delete_ll).performClick();
        waitFor(() -> card(page.get(), "NightCard") == null);
        // Deleting one card leaves the other in place.
        assertTrue(card(page.get(), "Staff card") != null);

        ((ViewGroup) ((ViewGroup) page.get().findViewById(R.id.blue_card_title)).getChildAt(2)).getChildAt(1).performClick();
        BlueCardSelectOpenWayActivity way = Robolectric.buildActivity(BlueCardSelectOpenWayActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        way.findViewById(R.id.swag_open_ll).performClick();
        assertEquals(1001, Shadows.shadowOf(way).getResultCode());
        // The chosen way is also kept in SPUtils under "openDoorSelectWay".
        assertEquals(1, SPUtils.get("openDoorSelectWay", 0));
        page.pause().stop().destroy();
    }

    @Test
    public void bluetoothOpensTheDoorWithTheRightCardNumberAndIsRefusedWithAWrongOne() throws Exception {
        // The reader below is built with this same id and number, so the page's automatic attempt
        // should match.
        DoorStore.issueBlueCard("card-c", 0x0102030405L, "C0FFEE42", "Door card");
        Providers.getSaasProvider().setBlueCardDefault("card-c", 0);
        // The permissions are granted before the page starts, so its permission checks pass.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        DoorReader reader = new DoorReader(0x0102030405L, "C0FFEE42");
        BluetoothDevice door = adapter.getRemoteDevice("00:11:22:33:44:01");
        // When the app connects to this device, the shadow GATT first gets the reader's service
        // and notify characteristic, and the reader wraps the app's callback to see and answer its
        // traffic. connect() comes last, so the wrapped callback is in place before any connection
        // event.
        Shadows.shadowOf(door).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt link = Shadows.shadowOf(gatt);
            link.addDiscoverableService(reader.getService());
            link.allowCharacteristicNotification(reader.getNotifyCharacteristic());
            link.setGattCallback(reader.link(gatt, link.getGattCallback()));
            gatt.connect();
        });
        // The scanner reports the reader's advertisement for the door, so a scan finds it.
        Shadows.shadowOf(adapter.getBluetoothLeScanner()).addScanResult(reader.advertise(door));

        ActivityController<BlueCardHomeActivity> page = Robolectric.buildActivity(BlueCardHomeActivity.class).setup();
        waitFor(() -> card(page.get(), "Door card") != null);
        // The permission answer is delivered directly with request code 1001 and a grant, which
        // sets off the scan, connection and opening awaited next.
        page.get().onRequestPermissionsResult(1001, new String[]{Manifest.permission.BLUETOOTH_SCAN}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> reader.getOpened() == 1);

        BlueCardInfo wrongNumber = new BlueCardInfo();
        wrongNumber.setCardId(0x0102030405L);
        wrongNumber.setCardNo("C0FFEE43");
        // The number differs from the issued one only in its last character, while the card id is
        // the same.
        BlueCardHelper.Companion.sendCardInfo(1, wrongNumber);
        // Advancing the clock three seconds lets the delayed Bluetooth steps run.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> reader.getRefused() == 1);
        assertEquals(1, reader.getOpened());
        page.pause().stop().destroy();
    }

    /** The card row of the card page named so, once laid out, or null. */
    private static View card(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        // The card list creates its child rows only after measure and layout, so without these
        // calls getChildCount would stay zero. Only rows that fit in 480 by 800 are searched.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        ViewGroup cards = activity.findViewById(R.id.blue_card_rv);
        for (int i = 0; i < cards.getChildCount(); i++) {
            if (name.equals(((TextView) cards.getChildAt(i).findViewById(R.id.blue_card_name_tv)).getText().toString())) {
                return cards.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the card's menu and gives its content. */
    private static View cardMenu(Activity activity, String name) {
        card(activity, name).findViewById(R.id.blue_card_more_iv).performClick();
        // The menu is the latest popup window the application shadow recorded.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Starts the app's main screen, and from its home tab the stored door controller. */
    private static ASCHomeActivity openControllerFromHomeTab() throws Exception {
        // Stores the controller, selects the home tab, clicks the "Office doors" entry in its
        // device list, builds the started controller screen and checks that its title shows that
        // name.
        Devices.storeDoorController();
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_HOME);
        ShadowLooper.idleMainLooper();
        HomeFragment homeTab = null;
        // If more than one HomeFragment is present, the last one listed is used.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                homeTab = (HomeFragment) fragment;
            }
        }
        ListView devices = find(homeTab.getView(), ListView.class);
        waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getCount() > 0);
        for (int i = 0; i < devices.getAdapter().getCount(); i++) {
            // Items are compared by equals with the name, so the adapter must hand out that string
            // at its position. Every matching position is clicked.
            if ("Office doors".equals(devices.getAdapter().getItem(i))) {
                devices.performItemClick(null, i, i);
            }
        }
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ASCHomeActivity home = Robolectric.buildActivity(ASCHomeActivity.class, started).setup().get();
        // The title's second child shows the controller's name.
        assertEquals("Office doors", ((TextView) ((ViewGroup) home.findViewById(R.id.device_asc_home_title)).getChildAt(1)).getText().toString());
        return home;
    }

    /** Scrolls the list to its end and drags it up, as a user loading more does. */
    private static void pullUp(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        // Selecting the last row puts the list at its end, where an upward drag loads more rather
        // than scrolling.
        list.setSelection(list.getAdapter().getCount() - 1);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long now = android.os.SystemClock.uptimeMillis();
        // Down at y 300, move to y 100 and up there make a 200-pixel upward drag over 100 ms, all
        // sharing one down time as a single gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 100, 0));
    }

    private static ListView list(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /**
     * Builds a fresh view for the row with no recycled view, so it reflects the adapter's data
     * even when the row is off screen.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Searches depth first and returns the view itself when it already has the type, or null when
     * nothing under it does.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // The condition is checked before each sleep, so one already true returns at once.
        // Otherwise there are at most 100 rounds of 50 ms sleep plus an idle, about five seconds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A last check lets a success on the final round pass, while a failure reports "timed
        // out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
