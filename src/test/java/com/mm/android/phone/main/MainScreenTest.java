/*
 * Robolectric tests that start CCTVMainActivity and ContainActivity from real intents and check
 * what each screen shows. The launch tab comes from a "Position" string in a Bundle stored under
 * AppConstant.BUNDLE_KEY. ContainActivity's page comes from an "index_type" int. Tab switches go
 * through the BottomNavigationView, and the main looper is idled so fragment transactions commit
 * before visibility is read. The messages test first signs in through UserLoginTest helpers, so
 * that MessageStore entries can be filed under the signed-in username. The shown and line helpers
 * read the visible fragment and its text rows.
 */
package com.mm.android.phone.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.messagemodule.phone.PersonMessageActivity;
import com.mm.android.messagemodulephone.p_center.MessageCenterFragment2;
import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.phone.localfile.view.LocalFileFragment;
import com.mm.android.usermodule.UserLoginTest;
import com.mm.android.usermodule.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.cloud.standin.MessageStore;
import app.manager.Providers;

/** The main screen's tab bar, the messages tab, the single-page container and routed navigation. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void tabBarShowsEachTabsFragment() {
        Bundle params = new Bundle();
        // Position is passed as a string here, and "1" is expected to open MessageCenterFragment2,
        // the messages tab.
        params.putString("Position", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCTVMainActivity.class).putExtra(com.mm.android.mobilecommon.utils.AppConstant.BUNDLE_KEY, params);
        // setup() drives the activity through create, start and resume, so the tab fragments are
        // attached before shown() scans them.
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class, intent).setup().get();
        assertTrue(shown(main) instanceof MessageCenterFragment2);
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_HOME);
        // Tab changes commit through posted fragment transactions, so the hidden state is not
        // applied until the main looper runs.
        ShadowLooper.idleMainLooper();
        // The messages fragment stays added under the "main_tab_1" tag and is only hidden, so
        // switching back can reuse the same fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_1").isHidden());
    }

    /**
     * Returns the first visible fragment in fragment manager order, or null when none is visible,
     * in which case the callers' instanceof check or getView call fails the test.
     */
    private static Fragment shown(CCTVMainActivity<?> main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void messagesTabListsTheAccountsMessagesAgainEachTimeItIsShown() throws Exception {
        // A signed-in account is needed before the tab loads, because messages are stored and read
        // per username.
        UserLoginActivity login = UserLoginTest.openLogin();
        UserLoginTest.signIn(login, R.id.login_google, "mia@example.com");
        // Waits until the login screen finishes, which marks the end of the sign-in flow.
        UserLoginTest.waitFor(login::isFinishing);
        Bundle params = new Bundle();
        params.putString("Position", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CCTVMainActivity.class).putExtra(com.mm.android.mobilecommon.utils.AppConstant.BUNDLE_KEY, params);
        ActivityController<CCTVMainActivity> controller = Robolectric.buildActivity(CCTVMainActivity.class, intent).setup();
        // The tab's root is read as a ViewGroup whose child 1 is the alarm summary and child 2 the
        // system summary.
        ViewGroup tab = (ViewGroup) shown(controller.get()).getView();
        // Messages load asynchronously, so the test polls until both summary lines have text
        // before asserting the empty-state wording.
        UserLoginTest.waitFor(() -> line(tab, 1).length() > 0 && line(tab, 2).length() > 0);
        assertEquals("No alarm messages", line(tab, 1));
        assertEquals("No system messages", line(tab, 2));

        // The messages are filed under the same username the tab reads, so two alarm entries and
        // one system entry should appear as counts 2 and 1.
        String account = Providers.getUserProvider().getUserInfo().getUsername();
        MessageStore.getInstance().addAlarmMessage(account, new UniUserPushMessageInfo());
        MessageStore.getInstance().addAlarmMessage(account, new UniUserPushMessageInfo());
        MessageStore.getInstance().addSystemMessage(account, new UniSystemMessageInfo());
        // Shown again from another tab, the messages tab shows what came in meanwhile.
        BottomNavigationView bar = controller.get().findViewById(R.id.cctv_main_tab_bar);
        // Leaving the tab and selecting it again makes it reload from the store, which is how the
        // new counts reach the screen.
        bar.setSelectedItemId(CCTVMainActivity.TAB_HOME);
        ShadowLooper.idleMainLooper();
        bar.setSelectedItemId(CCTVMainActivity.TAB_MESSAGE);
        // Polls on the trailing counts rather than on the full text, because the reload finishes
        // asynchronously.
        UserLoginTest.waitFor(() -> line(tab, 1).endsWith("2") && line(tab, 2).endsWith("1"));
        assertEquals("Alarm messages: 2", line(tab, 1));
        assertEquals("System messages: 1", line(tab, 2));

        // Child 2 is the system messages line, and tapping it is expected to start
        // PersonMessageActivity.
        tab.getChildAt(2).performClick();
        assertEquals(PersonMessageActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Assumes the child at index is a TextView; any other view type throws ClassCastException and
     * fails the test.
     */
    private static String line(ViewGroup view, int index) {
        return ((TextView) view.getChildAt(index)).getText().toString();
    }

    @Test
    public void containerShowsThePageItsIndexPicks() {
        // index_type 6 selects the local files page inside the container's content frame.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainActivity.class).putExtra("index_type", 6);
        ContainActivity contain = Robolectric.buildActivity(ContainActivity.class, intent).setup().get();
        assertTrue(contain.getSupportFragmentManager().findFragmentById(R.id.content) instanceof LocalFileFragment);
    }

    @Test
    public void localFilesListRecordingsByDayAndSwitchToSnapshots() throws Exception {
        String root = com.mm.android.mobilecommon.utils.SDCardUtil.getAppSDCardPath();
        // mkdirs comes first because createNewFile does not create missing parent folders.
        new java.io.File(root + "/snapshot/video").mkdirs();
        // Two recordings named by timestamp on two different days, and one snapshot one folder up,
        // give the video and photo tabs different contents.
        new java.io.File(root + "/snapshot/video/20261213080000.mp4").createNewFile();
        new java.io.File(root + "/snapshot/video/20261214090000.mp4").createNewFile();
        new java.io.File(root + "/snapshot/20261214093000.jpg").createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainActivity.class).putExtra("index_type", 6);
        // visible() attaches the window so the grid can be measured and laid out.
        ContainActivity contain = Robolectric.buildActivity(ContainActivity.class, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView grid = grid(contain);
        // Each day gets a header row followed by its files, so two recordings on two days give 2
        // headers plus 2 videos, which is 4 items.
        assertEquals(4, grid.getAdapter().getItemCount());
        grid.measure(0, 0);
        // The grid is measured and laid out by hand so it creates child views; child 0 is then the
        // later day's header and child 1 its recording, which means the newest day comes first.
        grid.layout(0, 0, 1080, 1920);
        assertEquals("2026-12-14", ((android.widget.TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("20261214090000.mp4", grid.getChildAt(1).getContentDescription());
        assertReadable(contain.findViewById(R.id.tag_video_tv));

        contain.findViewById(R.id.tag_photo).performClick();
        ShadowLooper.idleMainLooper();
        // On the photo tab the single snapshot plus its day header gives 2 items.
        assertEquals(2, grid(contain).getAdapter().getItemCount());
        assertReadable(contain.findViewById(R.id.tag_photo_tv));
    }

    /** The selected tab's label stands out from the white page. */
    private static void assertReadable(android.widget.TextView label) {
        // calculateContrast returns a ratio between 1 and 21, and the label's current colour must
        // reach at least 4.5 against white.
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(label.getCurrentTextColor(), android.graphics.Color.WHITE) >= 4.5);
    }

    private static androidx.recyclerview.widget.RecyclerView grid(ContainActivity contain) {
        android.view.ViewGroup content = contain.findViewById(R.id.fragment_content);
        // Relies on fragment_content's first child holding the RecyclerView as its own first
        // child; any other layout makes the cast fail.
        return (androidx.recyclerview.widget.RecyclerView) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void routedNavigationStartsTheScreenWithItsExtras() {
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        // The provider call is expected to start ContainActivity with index_type 6, the same local
        // files page built directly above.
        Providers.getDMSSCompatibleProvider().openLocalFilePage(main, true);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ContainActivity.class.getName(), started.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the assertion instead of matching by
        // chance.
        assertEquals(6, started.getIntExtra("index_type", -1));

        // Navigating by the ARouter path must carry the int Position extra through to the started
        // CCTVMainActivity intent.
        ARouter.getInstance().build("/MainModule/activity/CCTVMainActivityPath").withInt("Position", 2).navigation(main);
        started = shadowOf(main).getNextStartedActivity();
        assertEquals(CCTVMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("Position", -1));
    }
}
