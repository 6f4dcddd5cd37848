/*
 * Robolectric tests for the general settings screen reached from the general setting row on the Me
 * tab. One test turns on auto playback and picks the door as default page, and checks both after
 * reopening. It then runs the splash and expects the restarted main screen to start
 * ContainActivity with index_type 3. The others check that a switch survives a recreate, and that
 * the reminder period a signed-in account sets shows again for it but not for another account.
 * Each screen comes from open, which also runs the main looper's pending work.
 */
package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.base.devicemain.SplashActivity;
import com.mm.android.base.personcenter.UniDefaultPreviewActivity;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.usermodule.UserLoginTest;
import com.mm.android.usermodule.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.deposit.country.AppUtils;

/** General settings, opened from the "Me" tab: playback switches, the default page and the alarm reminder. */
@RunWith(RobolectricTestRunner.class)
public class GeneralSettingTest {

    /**
     * Builds and resumes the screen from a recorded intent, then runs pending main-looper tasks,
     * so work posted during startup has finished before the caller checks views.
     */
    private static UniGeneralSettingActivity open(Intent intent) {
        UniGeneralSettingActivity screen = Robolectric.buildActivity(UniGeneralSettingActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void playbackSwitchAndDefaultPageReadBackAfterReopeningAndTheNextStartOpensThatPage() {
        CCTVMainActivity<?> main = MeTabTest.openMeTab();
        main.findViewById(R.id.general_setting).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(UniGeneralSettingActivity.class.getName(), started.getComponent().getClassName());

        UniGeneralSettingActivity settings = open(started);
        // Auto playback starts off.
        assertFalse(settings.findViewById(R.id.auto_playback).isSelected());
        settings.findViewById(R.id.auto_playback).performClick();
        settings.findViewById(R.id.default_preview_layout).performClick();
        Intent preview = shadowOf(settings).getNextStartedActivity();
        assertEquals(UniDefaultPreviewActivity.class.getName(), preview.getComponent().getClassName());
        UniDefaultPreviewActivity picker = Robolectric.buildActivity(UniDefaultPreviewActivity.class, preview).setup().get();
        ((RadioButton) picker.findViewById(R.id.default_preview_door)).performClick();
        // Picking the door closes the picker at once.
        assertTrue(picker.isFinishing());

        // The same intent opens a new screen, which must show the saved choices.
        UniGeneralSettingActivity reopened = open(started);
        assertTrue(reopened.findViewById(R.id.auto_playback).isSelected());
        // Memory playback stays off, so turning auto playback on left the other switch alone.
        assertFalse(reopened.findViewById(R.id.memory_playback).isSelected());
        assertEquals("Door", ((TextView) reopened.findViewById(R.id.default_preview_text)).getText().toString());

        // Notification permission, a shown guide and a country code are set before the splash
        // starts, and the splash is then expected to start the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AppUtils.setGuideShown(RuntimeEnvironment.getApplication(), true);
        AppUtils.setCountryCode(RuntimeEnvironment.getApplication(), "DE");
        SplashActivity<?> splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The splash's recorded intent starts the main screen, and its first recorded start is the
        // default page.
        CCTVMainActivity<?> restarted = Robolectric.buildActivity(CCTVMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        Intent page = shadowOf(restarted).getNextStartedActivity();
        assertEquals(ContainActivity.class.getName(), page.getComponent().getClassName());
        // The default page chosen above arrives as index_type 3; -1 is only the value read when
        // the extra is absent.
        assertEquals(3, page.getIntExtra("index_type", -1));
    }

    @Test
    public void generalSettingsShowTheirSwitchesAgainAfterTheScreenIsRotated() {
        CCTVMainActivity<?> main = MeTabTest.openMeTab();
        main.findViewById(R.id.general_setting).performClick();
        ActivityController<UniGeneralSettingActivity> controller =
                Robolectric.buildActivity(UniGeneralSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        controller.get().findViewById(R.id.auto_playback).performClick();

        // recreate destroys and rebuilds the activity the way a rotation does, and the switch must
        // still show as selected afterwards.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().findViewById(R.id.auto_playback).isSelected());
        assertFalse(controller.get().findViewById(R.id.memory_playback).isSelected());
    }

    @Test
    public void signedInUserSetsTheReminderPeriodAndSeesItAgainButAnotherAccountDoesNot() throws Exception {
        UserLoginActivity login = UserLoginTest.openLogin();
        UserLoginTest.signIn(login, R.id.login_google, "ivy@example.com");
        UserLoginTest.waitFor(login::isFinishing);
        CCTVMainActivity<?> main = MeTabTest.openMeTab();
        main.findViewById(R.id.general_setting).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        UniGeneralSettingActivity settings = open(started);
        // The reminder row is visible to the signed-in user.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.disturb_message_remind_layout).getVisibility());
        settings.findViewById(R.id.time_section_layout).performClick();
        // The parent of the ok button holds the time pickers at children 1 and 3, start then end;
        // only their hours are set, to 8 and 18.
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.period_select_ok);
        ((TimePicker) ((ViewGroup) ok.getParent()).getChildAt(1)).setHour(8);
        ((TimePicker) ((ViewGroup) ok.getParent()).getChildAt(3)).setHour(18);
        ok.performClick();
        ShadowLooper.idleMainLooper();

        UniGeneralSettingActivity reopened = open(started);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.disturb_message_remind_layout).getVisibility());
        // Hours 8 and 18 show as 08:00-18:59: the start falls on minute 00 and the end runs to
        // minute 59.
        assertEquals("08:00-18:59", ((TextView) reopened.findViewById(R.id.time_section_value)).getText().toString());

        UserLoginActivity other = UserLoginTest.openLogin();
        UserLoginTest.signIn(other, R.id.login_google, "jon@example.com");
        UserLoginTest.waitFor(other::isFinishing);
        // After another account signs in, the same screen shows the full-day 00:00-23:59 instead
        // of the first account's period.
        assertEquals("00:00-23:59", ((TextView) open(started).findViewById(R.id.time_section_value)).getText().toString());
    }
}
