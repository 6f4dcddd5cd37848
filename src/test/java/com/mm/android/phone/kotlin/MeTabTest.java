/*
 * Exercises the main screen's Me tab and the screens its entries open, using Robolectric.
 * openMeTab is shared with other test classes: it builds the main activity, selects the Me tab and
 * idles the looper so the tab's fragment is attached. Tests that need an account first sign in
 * through UserLoginTest and wait for the login screen to finish. They then seed data through
 * Providers, MessageStore, ShareStore or Devices before opening the tab, because the screens read
 * that data as they start. Started screens are built from the recorded Intent, and the entries
 * helpers find rows by their visible text.
 */
package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.base.devicemain.SplashActivity;
import com.mm.android.base.devicemain.StartTest;
import com.mm.android.base.views.SplashCountrySelectActivity;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_home.MultiDepositActivity;
import com.mm.android.messagemodule.phone.PersonMessageActivity;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.phone.account.UserAccountInfoActivity;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.usermodule.UserLoginTest;
import com.mm.android.usermodule.account.AccountCancellationActivity;
import com.mm.android.usermodule.account.AccountInfoExportActivity;
import com.mm.android.usermodule.bind.AccountBindThirdAccountActivity;
import com.mm.android.usermodule.bind.ThirdAccountBindActivity;
import com.mm.android.usermodule.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.cloud.standin.MessageStore;
import app.cloud.standin.ShareStore;
import app.deposit.country.AppUtils;
import app.manager.Providers;

import java.util.ArrayList;

/** The main screen's "Me" tab and the screens it opens, the account page's among them. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * Public and static so other tests reuse it; the looper is idled after the tab is selected,
     * because the fragment transaction is posted and its views cannot be found until it runs.
     */
    public static CCTVMainActivity<?> openMeTab() {
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().visible().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_ME);
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void meTabShowsTheLoginEntryWhenNoOneIsSignedIn() {
        CCTVMainActivity<?> main = openMeTab();
        // The main screen attaches the Me tab's fragment under the tag main_tab_2.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_2") instanceof UniSettingFragment);
        // With no account signed in, the login prompt layout is shown and the signed-in layout is
        // hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.logining_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.logined_layout).getVisibility());
    }

    @Test
    public void accountPageOpensEachAccountScreen() throws Exception {
        UserLoginActivity login = UserLoginTest.openLogin();
        UserLoginTest.signIn(login, R.id.login_google, "lea@example.com");
        // Signing in finishes the login screen; waiting for that ensures the account is stored
        // before the Me tab reads it.
        UserLoginTest.waitFor(login::isFinishing);
        CCTVMainActivity<?> main = openMeTab();
        main.findViewById(R.id.logined_name).performClick();
        UserAccountInfoActivity page = Robolectric.buildActivity(UserAccountInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // labels and screens are parallel arrays: the row labelled labels[i] must start
        // screens[i].
        int[] labels = {R.string.third_account_login_bind_phone_email, R.string.my_module_third_account_login,
                R.string.user_account_info_export, R.string.user_account_cancellation};
        Class<? extends android.app.Activity>[] screens = new Class[]{ThirdAccountBindActivity.class, AccountBindThirdAccountActivity.class,
                AccountInfoExportActivity.class, AccountCancellationActivity.class};
        for (int i = 0; i < labels.length; i++) {
            // Clicks the first view whose text matches the label; get(0) throws if the row is
            // absent.
            entries(page, labels[i]).get(0).performClick();
            android.content.Intent started = shadowOf(page).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Building the started screen confirms that it sets up without throwing and that its
            // window's decor view is shown.
            assertTrue(Robolectric.buildActivity(screens[i], started).setup().get().getWindow().getDecorView().isShown());
        }

        // Once an email is bound the account is no longer a third-party one: no bind entries.
        UniUserInfo user = Providers.getUserProvider().getUserInfo();
        user.setUserId(1001);
        user.setEmail("lea.mail@example.com");
        Providers.getUserProvider().updateUserInfo(user);
        // Built without an Intent after the user is written back, so this new page reads the
        // updated user.
        UserAccountInfoActivity bound = Robolectric.buildActivity(UserAccountInfoActivity.class).setup().get();
        assertTrue(entries(bound, R.string.third_account_login_bind_phone_email).isEmpty());
        // The cancellation row is still there, exactly once.
        assertEquals(1, entries(bound, R.string.user_account_cancellation).size());
    }

    @Test
    public void systemMessagesListEachMessagesTitleTextAndTime() throws Exception {
        UserLoginActivity login = UserLoginTest.openLogin();
        UserLoginTest.signIn(login, R.id.login_google, "sam@example.com");
        UserLoginTest.waitFor(login::isFinishing);
        UniSystemMessageInfo message = new UniSystemMessageInfo();
        message.setTitle("Service update");
        message.setURL("https://example.com/notice/7");
        // GregorianCalendar months are zero-based, so month index 11 appears as 12 in the
        // formatted time asserted below.
        message.setTime(new java.util.GregorianCalendar(2026, 11, 14, 9, 30).getTimeInMillis());
        String account = Providers.getUserProvider().getUserInfo().getUsername();
        // Messages are stored under the signed-in account's username, so they can only be added
        // after sign-in.
        MessageStore.getInstance().addSystemMessage(account, message);
        MessageStore.getInstance().addSystemMessage(account, systemMessage("New firmware", 2025, 2, 5, 12, 30));
        MessageStore.getInstance().addSystemMessage(account, systemMessage("Service maintenance", 2025, 2, 1, 9, 0));
        CCTVMainActivity<?> main = openMeTab();
        main.findViewById(R.id.sys_msg).performClick();
        PersonMessageActivity page = Robolectric.buildActivity(PersonMessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The list fills asynchronously; the test waits until the first message's text shows.
        UserLoginTest.waitFor(() -> !entries(page, "Service update").isEmpty());
        // Each row is a single TextView that joins the title, the URL when one is set, and the
        // time as yyyy-MM-dd HH:mm:ss, separated by newlines.
        assertEquals("Service update\nhttps://example.com/notice/7\n2026-12-14 09:30:00", ((TextView) entries(page, "Service update").get(0)).getText().toString());
        TextView firmware = (TextView) entries(page, "New firmware").get(0);
        TextView maintenance = (TextView) entries(page, "Service maintenance").get(0);
        // A message without a URL has no URL line, and month index 2 is shown as 03.
        assertEquals("New firmware\n2025-03-05 12:30:00", firmware.getText().toString());
        assertEquals("Service maintenance\n2025-03-01 09:00:00", maintenance.getText().toString());
        // All rows share this parent, so their child indices give the on-screen order, newest
        // first.
        ViewGroup list = (ViewGroup) firmware.getParent();
        assertTrue(list.indexOfChild(entries(page, "Service update").get(0)) < list.indexOfChild(firmware));
        assertTrue(list.indexOfChild(firmware) < list.indexOfChild(maintenance));
        // Because matching is by substring, this also fails if "null" appears inside any row's
        // text, such as a missing URL rendered as text.
        assertTrue(entries(page, "null").isEmpty());
    }

    /**
     * Builds a message that has only a title and a time; month is zero-based, as GregorianCalendar
     * expects.
     */
    private static UniSystemMessageInfo systemMessage(String title, int year, int month, int day, int hour, int minute) {
        UniSystemMessageInfo message = new UniSystemMessageInfo();
        message.setTitle(title);
        message.setTime(new java.util.GregorianCalendar(year, month, day, hour, minute).getTimeInMillis());
        return message;
    }

    /** With DCloud on, Me's batch page lists the deposits of the devices the start loaded for the main screen. */
    @Test
    public void batchDepositListsTheAccountsDepositedDevices() throws Exception {
        UserLoginActivity login = UserLoginTest.openLogin();
        UserLoginTest.signIn(login, R.id.login_google, "dee@example.com");
        UserLoginTest.waitFor(login::isFinishing);
        Providers.getAppProvider().setAppVersion(101);
        // The device and its deposit are stored before the splash screen runs, because the start
        // loads the devices that the main screen and the batch page use.
        Devices.storeForAccount("DEP0001", "Shop camera", 1);
        ShareFriendInfo deposit = new ShareFriendInfo();
        deposit.setAccount("desk@safe.example");
        deposit.setCompanyName("Safe Co");
        ShareStore.share("DEP0001", deposit);
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Settles the splash screen's permission, guide and country steps in advance so it can
        // finish by itself; the wait below relies on that.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AppUtils.setGuideShown(app, true);
        AppUtils.setCountryCode(app, "US");
        SplashActivity<?> splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        UserLoginTest.waitFor(splash::isFinishing);

        // The main screen is built from the Intent the splash screen started, so it receives
        // whatever the start passed on.
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().visible().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_ME);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.device_multi_deposit_ll).performClick();
        MultiDepositActivity page = Robolectric.buildActivity(MultiDepositActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        UserLoginTest.waitFor(() -> !entries(page, "Safe Co").isEmpty());
        // Exactly one row shows the depositing company: one deposit for the one stored device.
        assertEquals(1, entries(page, "Safe Co").size());
    }

    /**
     * Resolves the string resource and matches on its text.
     */
    private static ArrayList<View> entries(android.app.Activity page, int label) {
        return entries(page, page.getString(label));
    }

    /**
     * Collects every view in the page's window that matches; FIND_VIEWS_WITH_TEXT compares
     * case-insensitively and by substring. The list is empty when nothing matches.
     */
    private static ArrayList<View> entries(android.app.Activity page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** The start's country screen decides whether the Me tab offers deposit (depositCountry.json lists the US, not France). */
    @Test
    public void depositEntryFollowsTheChosenCountry() {
        // Indices 0 and 4 are positions in the country list. Choosing 0 again after 4 shows that
        // each choice is applied anew rather than the first one being kept.
        assertEquals(View.VISIBLE, depositEntryAfterChoosing(0));
        assertEquals(View.GONE, depositEntryAfterChoosing(4));
        assertEquals(View.VISIBLE, depositEntryAfterChoosing(0));
    }

    private static int depositEntryAfterChoosing(int country) {
        SplashCountrySelectActivity screen = Robolectric.buildActivity(SplashCountrySelectActivity.class).setup().get();
        // Clicking a country row stores the choice that the main screen reads the next time it is
        // built.
        shadowOf(StartTest.findFirst(screen, ListView.class)).performItemClick(country);
        ActivityController<CCTVMainActivity> controller = Robolectric.buildActivity(CCTVMainActivity.class).setup().visible();
        ((BottomNavigationView) controller.get().findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_ME);
        ShadowLooper.idleMainLooper();
        int visibility = controller.get().findViewById(R.id.device_multi_deposit_ll).getVisibility();
        // The main screen is torn down so the next call starts from a fresh activity.
        controller.pause().stop().destroy();
        return visibility;
    }

    @Test
    public void moreFunctionsShowsItsTwoGuideRows() {
        CCTVMainActivity<?> main = openMeTab();
        main.findViewById(R.id.more_func).performClick();
        UniMoreFuncActivity screen = Robolectric.buildActivity(UniMoreFuncActivity.class, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, entries(screen, R.string.me_more_func_alexa).size());
        assertEquals(1, entries(screen, R.string.me_more_func_google_home).size());
        // Robolectric lays out only visible activities, hence visible() above; a non-zero height
        // shows that both rows take up space.
        assertTrue(screen.findViewById(R.id.alexa).getHeight() > 0 && screen.findViewById(R.id.google_home).getHeight() > 0);
        screen.findViewById(R.id.google_home).performClick();
        // The guide page receives its title as a resource id in title_center.
        assertEquals(R.string.me_more_func_google_home, shadowOf(screen).getNextStartedActivity().getIntExtra("title_center", 0));
    }

    @Test
    public void localSettingsLabelSaysItHidesTheVideoSizeTip() {
        CCTVMainActivity<?> main = openMeTab();
        main.findViewById(R.id.local_config).performClick();
        UniLocalSettingActivity screen = Robolectric.buildActivity(UniLocalSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        android.widget.CheckBox hideTip = StartTest.findFirst(screen, android.widget.CheckBox.class);
        assertEquals("Hide the video size tip in live view", hideTip.getText().toString());
        hideTip.performClick();
        // The flag the live view reads to leave its video size tip out.
        assertTrue(Providers.getDMSSLocalDataProvider().isShowPlayStreamSize());
    }

    @Test
    public void myFilesOpensTheLocalFilesPage() {
        CCTVMainActivity<?> main = openMeTab();
        main.findViewById(R.id.my_file_tv).performClick();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        // The started Intent must carry index_type 6; -1 is returned when the extra is missing.
        assertEquals(6, started.getIntExtra("index_type", -1));
    }
}
