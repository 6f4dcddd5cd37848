/*
 * Drives the app's screens under Robolectric from the home tab to the live play screen and checks
 * what its PlayWindow, popups, title icons and follow-up activities show. Each test calls
 * openCamera, which stores a two-channel camera and a door station, taps the first row of the home
 * list and builds PlayActivity from the intent that tap started. Every later screen is built the
 * same way from the intent its click started, and results are handed back with receiveResult. The
 * static playController is shared with turn and the favorites test, so openCamera must run before
 * either uses it. RecordingsTest also calls openCamera, find, described and settle.
 */
package com.mm.android.playphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.DevicePage;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devlist.DeviceListActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFragment;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.utils.SDCardUtil;
import com.mm.android.phone.favorite.view.FavoriteNewNameActivity;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.playphone.preview.camera.controlviews.PlayPtzChildControlView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import app.manager.Providers;

/**
 * Tapping the camera on the home tab opens the live screen, whose windows play its channels; a
 * snapshot and a recording of it show in local files, where the recording plays.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePreviewTest {

    /**
     * Devices.clear is a static call, so the store it empties lives beyond a single test. Clearing
     * it after each test keeps one test's devices out of the next test's home list.
     */
    @After
    public void clearStore() throws Exception {
        Devices.clear();
    }

    @Test
    public void tappingTheCameraPlaysItsTwoChannelsWhoseSnapshotAndRecordingShowInLocalFiles() throws Exception {
        // Only this test sets the storage state to mounted, before it writes a snapshot and a
        // recording under SDCardUtil.getAppSDCardPath().
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PlayActivity play = openCamera();
        View screen = play.getWindow().getDecorView();
        PlayWindow window = find(screen, PlayWindow.class);
        // With the two-channel camera stored, windows 0 and 1 must be playing, the second naming
        // CH2, and window 2 must be stopped.
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(0));
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(1));
        assertTrue(window.getCell(1).getPlaceholderText().toString().contains("CH2"));
        assertEquals(PlayWindow.STATE_STOPPED, window.getState(2));

        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. A down and
        // an up 50 ms apart at (10, 10) make a tap near the window's top-left corner. After 500 ms
        // of looper time, the R.id.message_fl container must hold at least one child.
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        settle(500);
        assertTrue(((ViewGroup) screen.findViewById(R.id.message_fl)).getChildCount() > 0);

        // A snapshot is taken first, then recording starts. While it runs, cell 0 must be marked
        // REC, and 3000 ms of looper time pass before the second Record click stops it.
        described(screen, "Snapshot").performClick();
        described(screen, "Record").performClick();
        assertEquals("REC", window.getCell(0).getMark().toString());
        settle(3000);
        described(screen, "Record").performClick();
        String root = SDCardUtil.getAppSDCardPath();
        // Exactly one .jpg must be in the snapshot folder and one .mp4 in snapshot/video.
        // File.list and listFiles give null when the folder is missing, so the test then fails
        // with a NullPointerException rather than an assertion.
        assertEquals(1, new File(root + "/snapshot").list((dir, name) -> name.endsWith(".jpg")).length);
        File[] videos = new File(root + "/snapshot/video").listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, videos.length);

        // ContainActivity is opened directly with index_type 6, the value this test opens the
        // local files grid with, not through the main screen's navigation.
        Intent files = new Intent(RuntimeEnvironment.getApplication(), ContainActivity.class).putExtra("index_type", 6);
        ContainActivity contain = Robolectric.buildActivity(ContainActivity.class, files).setup().visible().get();
        RecyclerView grid = find(contain.findViewById(R.id.fragment_content), RecyclerView.class);
        // measure(0, 0) and a layout to 1080×1920 give the RecyclerView child views. The recording
        // is expected as child 1, described by its file name, and clicking it starts the file
        // player.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(videos[0].getName(), grid.getChildAt(1).getContentDescription());
        grid.getChildAt(1).performClick();
        // The intent the click started is read from the ContainActivity's shadow and built into
        // DMSSFilePlayActivity. Then 1500 ms of looper time let playback start.
        DMSSFilePlayActivity player = Robolectric.buildActivity(DMSSFilePlayActivity.class,
                shadowOf(contain).getNextStartedActivity()).setup().get();
        settle(1500);
        PlayWindow fileWindow = find(player.getWindow().getDecorView(), PlayWindow.class);
        assertEquals(PlayWindow.STATE_PLAYING, fileWindow.getState(0));
        // The recording was taken from window 0, whose cell names CH1, so the file's window must
        // name CH1 too.
        assertTrue(fileWindow.getCell(0).getPlaceholderText().toString().contains("CH1"));
    }

    @Test
    public void anEmptyWindowsAddButtonPlaysTheTappedChannelInThatWindow() throws Exception {
        PlayActivity play = openCamera();
        PlayWindow window = find(play.getWindow().getDecorView(), PlayWindow.class);
        // Window 2 holds no channel, so its open view must be visible. Clicking it starts
        // DeviceListActivity for a result.
        assertEquals(View.VISIBLE, window.getCell(2).getOpenView().getVisibility());
        window.getCell(2).getOpenView().performClick();
        ShadowActivity.IntentForResult asked = shadowOf(play).getNextStartedActivityForResult();
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class, asked.intent).setup().get();
        ExpandableListView devices = find(list.getWindow().getDecorView(), ExpandableListView.class);
        // getPackedPositionForChild(1, 0) is the first child of the second group, turned into a
        // flat position for performItemClick. The test expects that row to be the door station.
        devices.performItemClick(null, devices.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        // Activities built separately under Robolectric do not return results to each other, so
        // the list's result code and intent are handed to the play screen by hand. Then 1000 ms of
        // looper time let window 2 start.
        shadowOf(play).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        settle(1000);
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(2));
        assertTrue(window.getCell(2).getPlaceholderText().toString().contains(Devices.DOOR));
        // Window 0 must keep its first channel, so filling window 2 leaves the other windows as
        // they were.
        assertTrue(window.getCell(0).getPlaceholderText().toString().contains("CH1"));
    }

    @Test
    public void settingsOpenTheSelectedWindowsDevicePage() throws Exception {
        PlayActivity play = openCamera();
        PlayWindow window = find(play.getWindow().getDecorView(), PlayWindow.class);
        long now = android.os.SystemClock.uptimeMillis();
        // The same tap as in the first test selects a window. After it, title icon 1 must be
        // visible and open DeviceFunctionCombineActivity, whose name field reads Garden camera.
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        settle(500);
        assertEquals(View.VISIBLE, titleButton(play, 1).getVisibility());
        titleButton(play, 1).performClick();
        DeviceFunctionCombineActivity page = Robolectric.buildActivity(DeviceFunctionCombineActivity.class,
                shadowOf(play).getNextStartedActivity()).setup().get();
        assertEquals("Garden camera", ((TextView) page.findViewById(R.id.device_page_name)).getText().toString());
    }

    @Test
    public void ptzPopupTurnsTheCameraStepsTheLensAndGoesToAPreset() throws Exception {
        PlayActivity play = openCamera();
        PlayWindow window = find(play.getWindow().getDecorView(), PlayWindow.class);
        // The PTZ button opens a popup window. The test reads it as the application shadow's
        // latest popup after 200 ms of looper time.
        described(play.getWindow().getDecorView(), "PTZ").performClick();
        settle(200);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View rudder = pop.findViewById(R.id.rudder_view);
        long now = android.os.SystemClock.uptimeMillis();
        // Pressing the rudder at its top centre (x = width / 2, y = 0) must mark cell 0 PTZ Up
        // while it is held. Lifting must clear the mark to an empty string.
        rudder.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, rudder.getWidth() / 2f, 0, 0));
        assertEquals("PTZ Up", window.getCell(0).getMark().toString());
        rudder.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, rudder.getWidth() / 2f, 0, 0));
        assertEquals("", window.getCell(0).getMark().toString());
        // zoom_img switches the lens control. The first child of PlayPtzChildControlView holds the
        // step buttons: child 2 steps plus and child 0 steps minus. The expected marks are the
        // text that stepLens writes in the stub PlayManagerProxy.
        pop.findViewById(R.id.zoom_img).performClick();
        settle(200);
        ViewGroup lens = (ViewGroup) find(play.getWindow().getDecorView(), PlayPtzChildControlView.class).getChildAt(0);
        lens.getChildAt(2).performClick();
        assertEquals("Zoom +", window.getCell(0).getMark().toString());
        // The same lens group is reused after aperture_img, so child 0 must now step the aperture
        // down.
        pop.findViewById(R.id.aperture_img).performClick();
        settle(200);
        lens.getChildAt(0).performClick();
        assertEquals("Aperture -", window.getCell(0).getMark().toString());
        // Opening presets and confirming must go to preset 1, shown as the Preset 1 mark that
        // goToPreset writes.
        pop.findViewById(R.id.preset_img).performClick();
        pop.findViewById(R.id.conform).performClick();
        assertEquals("Preset 1", window.getCell(0).getMark().toString());
    }

    @Test
    public void fullScreenTurnsTheScreenToLandscapeWhereTheWindowFillsIt() throws Exception {
        PlayActivity play = openCamera();
        // Full screen only requests landscape. Robolectric does not rotate by itself, so turn
        // applies the landscape configuration before the sizes are compared.
        described(play.getWindow().getDecorView(), "Full screen").performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());
        turn("+land");
        View content = play.findViewById(android.R.id.content);
        PlayWindow window = find(content, PlayWindow.class);
        // In landscape, the PlayWindow must match android.R.id.content in both width and height.
        assertEquals(content.getWidth(), window.getWidth());
        assertEquals(content.getHeight(), window.getHeight());
    }

    @Test
    public void afterTurningThePhoneThePreviewStillPlays() throws Exception {
        openCamera();
        turn("+land");
        turn("+port");
        // The screen is read through playController.get() after the turns. When the activity does
        // not handle a configuration change itself, Robolectric recreates it, and the controller
        // then holds the new instance.
        PlayWindow window = find(playController.get().getWindow().getDecorView(), PlayWindow.class);
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(0));
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(1));
        // isShown needs the window and all of its ancestors to be visible, so a hidden parent
        // after the turns fails here.
        assertTrue(window.isShown());
    }

    @Test
    public void sirenAndLightSwitchOnAndOffOnTheDevice() throws Exception {
        PlayActivity play = openCamera();
        View screen = play.getWindow().getDecorView();
        // More reveals the Siren and Light buttons, which are then found by content description.
        described(screen, "More").performClick();
        for (String button : new String[] {"Siren", "Light"}) {
            // Each button maps to the ability name checked on the provider: Siren to siren, Light
            // to whiteLight.
            String ability = button.equals("Siren") ? "siren" : "whiteLight";
            // Each button is clicked twice: the first click must turn it on, the second off. After
            // each click, DevicePage.settle runs, then the button's selected state and the
            // provider's switch for Devices.CAMERA (arguments "0" and 0) must both match.
            for (boolean on : new boolean[] {true, false}) {
                described(screen, button).performClick();
                DevicePage.settle();
                assertEquals(on, described(screen, button).isSelected());
                assertEquals(on, Providers.getSaasProvider().getAbilitySwitch(Devices.CAMERA, "0", ability, 0));
            }
        }
    }

    @Test
    public void aFavoriteOfTwoWindowsIsListedInFavoritesAndPlaysThem() throws Exception {
        PlayActivity play = openCamera();
        described(play.getWindow().getDecorView(), "Favorites").performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // add starts FavoriteNewNameActivity for a result. The name goes into its first EditText,
        // and its first Button in view order is clicked.
        pop.findViewById(R.id.add).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(play).getNextStartedActivityForResult();
        FavoriteNewNameActivity naming = Robolectric.buildActivity(FavoriteNewNameActivity.class, asked.intent).setup().get();
        find(naming.getWindow().getDecorView(), EditText.class).setText("Garden");
        find(naming.getWindow().getDecorView(), Button.class).performClick();
        shadowOf(play).receiveResult(asked.intent, shadowOf(naming).getResultCode(), shadowOf(naming).getResultIntent());
        // After the result is handed back, the popup's list must show the new Group named Garden
        // at position 1.
        assertEquals("Garden", ((Group) ((ListView) pop.findViewById(R.id.favorite_list)).getItemAtPosition(1)).getName());
        // The first play screen is taken down through its controller, so the favorite opens in a
        // new PlayActivity.
        playController.pause().stop().destroy();

        // index_type 8 is the value this test opens the favorites list with, and Garden must be
        // its first row.
        Intent favorites = new Intent(RuntimeEnvironment.getApplication(), ContainActivity.class).putExtra("index_type", 8);
        ContainActivity contain = Robolectric.buildActivity(ContainActivity.class, favorites).setup().visible().get();
        ListView list = find(contain.findViewById(R.id.content), ListView.class);
        assertEquals("Garden", list.getItemAtPosition(0));
        list.performItemClick(null, 0, 0);
        // Here the started intent is read from the application shadow, not from the
        // ContainActivity's, and built into a second PlayActivity.
        PlayActivity again = Robolectric.buildActivity(PlayActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        settle(1000);
        PlayWindow window = find(again.getWindow().getDecorView(), PlayWindow.class);
        // The favorite kept both windows, so they must come back naming CH1 and CH2, with window 1
        // playing after 1000 ms.
        assertTrue(window.getCell(0).getPlaceholderText().toString().contains("CH1"));
        assertTrue(window.getCell(1).getPlaceholderText().toString().contains("CH2"));
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(1));
    }

    /** Turns the phone (qualifiers "+land" or "+port") as the system does with the play screen. */
    private static void turn(String qualifiers) {
        // setQualifiers changes the configuration of the app's resources, and configurationChange
        // passes it to the play screen. Then 500 ms of looper time follow. playController must
        // already be set by openCamera.
        RuntimeEnvironment.setQualifiers(qualifiers);
        playController.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        settle(500);
    }

    /** The preview title's right-hand icons: 0 settings (hidden from home), 1 the settings picture shown in its place. */
    private static View titleButton(PlayActivity play, int index) {
        // Child 2 of R.id.title is the group that holds the right-hand icons.
        return ((ViewGroup) ((ViewGroup) play.findViewById(R.id.title)).getChildAt(2)).getChildAt(index);
    }

    /**
     * Searches view and its descendants depth-first, parents before children, and returns the
     * first view whose content description equals description, or null. String.valueOf turns a
     * missing description into "null", so a view without one matches only that text.
     */
    static View described(View view, String description) {
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = described(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Each openCamera call sets this, and it stays set after a test ends. turn and the favorites
     * test reach the current play screen through it.
     */
    private static ActivityController<PlayActivity> playController;

    /** Starts the app's main screen with the camera stored, taps it and opens the play screen. */
    static PlayActivity openCamera() throws Exception {
        // The camera is expected as row 0 of the home list. The play intent is the next one the
        // application saw started.
        Devices.storeTwoChannelCameraAndDoorStation();
        homeList().performItemClick(null, 0, 0);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs create, start, post-create, resume and visible. Then 1000 ms of looper time
        // let the channels start.
        playController = Robolectric.buildActivity(PlayActivity.class, start).setup();
        settle(1000);
        return playController.get();
    }

    /** The main screen's home tab list, once it shows two devices or more (the camera and the door station here). */
    public static ListView homeList() throws Exception {
        // The home tab is selected on a new main activity. Its HomeFragment view may not exist
        // yet, which is why the loop below polls for it.
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_HOME);
        ListView list = null;
        // Runs up to 50 rounds, about 5 s, each a 100 ms real sleep and a main looper drain, until
        // a HomeFragment's ListView has two rows. On timeout the result is null or a list with
        // fewer rows.
        for (int i = 0; i < 50 && (list == null || list.getAdapter().getCount() < 2); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            // Every fragment is checked each round, and the last HomeFragment with a view wins.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment && fragment.getView() != null) {
                    list = find(fragment.getView(), ListView.class);
                }
            }
        }
        return list;
    }

    public static void settle(long millis) {
        // Advances the main looper in 100 ms steps, rounding up. settle(150) runs two steps, 200
        // ms in all, and settle(0) runs none.
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    public static <V> V find(View view, Class<V> type) {
        // Depth-first with parents first: view itself is returned when it is an instance of type.
        // Otherwise the first match in child order is returned, or null if there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
