/*
 * Runs the app's start-up chain under Robolectric, screen by screen. Each screen the splash opens
 * is built by hand from the intent it recorded. Its result is then fed back to the splash with
 * receiveResult, because activities built separately are not linked by the framework. next() idles
 * the main looper before reading a started intent, so launches that were posted are seen. open()
 * also saves a PNG of each screen, which is why the class runs with native graphics. The tests
 * share one Application, and preferences written during a test persist for the rest of that test.
 */
package com.mm.android.base.devicemain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.base.views.PwdDialogActivity;
import com.mm.android.base.views.SplashCountrySelectActivity;
import com.mm.android.phone.main.CCTVMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.deposit.country.AppUtils;

/** The start-up chain: splash, the notification permission, then the guide and the country screen once, then the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    private Application app;

    /**
     * Grants the notification permission by default, so a test only sees the notification tip if
     * it denies the permission again first.
     */
    @Before
    public void grantNotifications() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    /**
     * Idles the main looper first so a startActivity posted from a callback is recorded; returns
     * null when nothing new was started, and each call consumes the intent it returns.
     */
    private static Intent next(Activity from) {
        ShadowLooper.idleMainLooper();
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the screen as the system would, prints its name and saves a PNG of it under target/screens. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // visible() attaches and lays out the window; without it the decor view would measure 0 by
        // 0, and Bitmap.createBitmap rejects a zero width or height.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        android.view.View root = activity.getWindow().getDecorView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // Draws the laid-out views into the bitmap; real pixels come out only because of the
        // NATIVE graphics mode on the class.
        root.draw(new android.graphics.Canvas(bitmap));
        java.io.File file = new java.io.File("target/screens/" + type.getSimpleName() + ".png");
        // Creates target/screens on the first run; each screen class overwrites its own PNG on
        // later runs.
        file.getParentFile().mkdirs();
        // try-with-resources closes the stream even if compress throws, so a failed write does not
        // leave the file held open.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + type.getSimpleName() + " -> " + file.getPath());
        return activity;
    }

    /** Clicks Next on the notification tip, then answers the system's permission request. */
    private void answerNotifications(SplashActivity<?> splash, boolean allow) {
        // Takes the first Button found depth-first in the latest dialog as Next; adding a button
        // before it in the tip's layout would click the wrong one.
        findIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class).performClick();
        ShadowLooper.idleMainLooper();
        // Fails with a NullPointerException below if the click did not lead the splash to request
        // a permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        // Discards one started intent queued by the click, so the caller's next() sees only what
        // the splash starts after the answer.
        shadowOf(splash).getNextStartedActivity();
        if (allow) {
            // Grants only when allowing, so that a later permission check by the app agrees with
            // the result delivered below.
            shadowOf(app).grantPermissions(asked.requestedPermissions);
        }
        // Delivers the answer by hand with a single grant result, which matches only when one
        // permission was requested.
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void firstRunShowsGuideThenCountryThenMain() throws Exception {
        // Undoes the @Before grant so the splash shows the notification tip on this first run.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        SplashActivity<?> splash = open(SplashActivity.class, new Intent(app, SplashActivity.class));
        answerNotifications(splash, true);
        Intent guide = next(splash);
        // Checks that answering the permission started exactly one screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(SplashGuideActivity.class.getName(), guide.getComponent().getClassName());
        SplashGuideActivity guideScreen = open(SplashGuideActivity.class, guide);
        // Next on the guide must finish the guide itself; the splash only goes on once it gets the
        // RESULT_OK passed below.
        guideScreen.findViewById(com.mm.android.MVSPROPlus.R.id.click_into_btn).performClick();
        assertTrue(guideScreen.isFinishing());
        shadowOf(splash).receiveResult(guide, Activity.RESULT_OK, null);

        Intent country = next(splash);
        assertEquals(SplashCountrySelectActivity.class.getName(), country.getComponent().getClassName());
        SplashCountrySelectActivity countryScreen = open(SplashCountrySelectActivity.class, country);
        // Taking the first ListView and its row 0 picks the first country listed; the assertion
        // only checks that some code was saved.
        ListView list = findFirst(countryScreen, ListView.class);
        shadowOf(list).performItemClick(0);
        assertFalse(AppUtils.getCountryCode(app).isEmpty());
        // Hands the country screen's OK back to the splash, which then opens the main screen and
        // finishes.
        shadowOf(splash).receiveResult(country, Activity.RESULT_OK, null);

        Intent main = next(splash);
        assertEquals(CCTVMainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        CCTVMainActivity<?> mainScreen = open(CCTVMainActivity.class, main);
        BottomNavigationView tabs = findFirst(mainScreen, BottomNavigationView.class);
        // The main screen must show three bottom tabs.
        assertEquals(3, tabs.getMenu().size());

        // A second start skips the guide and the country screen.
        SplashActivity<?> again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The guide and the country choice persist in this test's Application, so a fresh splash
        // goes straight to the main screen.
        assertEquals(CCTVMainActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void refusedNotificationsStillGoOnOnce() {
        // Denies the permission again so the tip appears; the answer below is then also a denial.
        shadowOf(app).denyPermissions("android.permission.POST_NOTIFICATIONS");
        SplashActivity<?> splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        answerNotifications(splash, false);
        // A refused permission still leads to the guide, like an allowed one.
        assertEquals(SplashGuideActivity.class.getName(), next(splash).getComponent().getClassName());
        // Checks that the refusal does not start the guide a second time.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void appLockKeepsWrongPasswordAndPassesRightOne() {
        // apply() updates the in-memory preferences at once, so the splash already sees the lock
        // as on with password 2468 when it is created.
        app.getSharedPreferences("dss_password", Context.MODE_PRIVATE).edit()
                .putInt("isOpen", 1).putString("password", "2468").apply();
        SplashActivity<?> splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the lock on, the password screen comes before anything else.
        Intent lock = next(splash);
        assertEquals(PwdDialogActivity.class.getName(), lock.getComponent().getClassName());

        ActivityController<PwdDialogActivity> controller = Robolectric.buildActivity(PwdDialogActivity.class, lock).setup();
        PwdDialogActivity lockScreen = controller.get();
        findFirst(lockScreen, EditText.class).setText("1111");
        findFirst(lockScreen, Button.class).performClick();
        // A wrong password leaves the lock screen open.
        assertFalse(lockScreen.isFinishing());
        findFirst(lockScreen, EditText.class).setText("2468");
        findFirst(lockScreen, Button.class).performClick();
        assertTrue(lockScreen.isFinishing());
        // The right password finishes the lock screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(lockScreen).getResultCode());

        // Feeds the splash a cancelled result instead of the lock's OK, to check that a cancelled
        // lock ends the start.
        shadowOf(splash).receiveResult(lock, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void snapshotsAreCopiedOnceIntoTheAppFolder() throws Exception {
        // Sets a country code before the splash is built.
        AppUtils.setCountryCode(app, "DE");
        // Writes a 3-byte file under the old external-storage snapshot folder for the splash to
        // copy.
        java.io.File old = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "snapshot/2024/a.jpg");
        old.getParentFile().mkdirs();
        java.nio.file.Files.write(old.toPath(), new byte[]{1, 2, 3});
        Robolectric.buildActivity(SplashActivity.class).setup();
        java.io.File copy = new java.io.File(com.mm.android.mobilecommon.utils.SDCardUtil.getAppSDCardPath(), "snapshot/2024/a.jpg");
        // Waits up to 50 × 100 ms = 5 s for the copy flag; the loop sleeps without idling the
        // looper, so the copy must run on another thread.
        for (int i = 0; i < 50 && !AppUtils.hasCopiedSnapshots(app); i++) {
            Thread.sleep(100);
        }
        assertTrue(copy.isFile());
        // The copy's length must match the 3 bytes written above.
        assertEquals(3, copy.length());
    }

    /**
     * Searches depth-first from the window's decor view and returns the first view of the type in
     * child order, or null.
     */
    public static <V extends android.view.View> V findFirst(Activity activity, Class<V> type) {
        return findIn(activity.getWindow().getDecorView(), type);
    }

    /**
     * Tests the view before its children, so a match at the root returns the root itself; leaves
     * never match anything else, and the search ends at the first hit in the tree.
     */
    static <V extends android.view.View> V findIn(android.view.View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findIn(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
