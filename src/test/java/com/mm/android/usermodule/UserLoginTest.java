/*
 * Tests sign-in with each third-party service and provides the helpers that other test classes
 * import. openLogin routes to the sign-in screen through ARouter from a built main screen. signIn
 * clicks a service button and answers the activity it started for a result directly. waitFor polls
 * a condition while draining the main looper. After each successful sign-in the test checks the
 * session, the P2P preferences and the Me tab, then clears the login state so the next service
 * starts signed out.
 */
package com.mm.android.usermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.phone.main.CCTVMainActivity;
import com.mm.android.usermodule.login.UserLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.account.AccountService;
import app.manager.Providers;

/** Signing in with Google, Facebook or LINE from the route the Me tab opens. */
@RunWith(RobolectricTestRunner.class)
public class UserLoginTest {

    /** Opens the sign-in screen the way the Me tab does. */
    public static UserLoginActivity openLogin() {
        // A resumed main screen is needed as the context ARouter navigates from.
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        // navigation(main) starts the activity from main, so main's shadow records the intent
        // together with its extras.
        ARouter.getInstance().build("/UserModule/activity/UserLoginActivity").withInt("from", 0).navigation(main);
        // Robolectric records started activities but does not launch them, so the sign-in screen
        // is built here from the recorded intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(UserLoginActivity.class, started).setup().get();
    }

    /** Clicks a service's button and answers its sign-in screen as the user who picked email. */
    public static void signIn(Activity login, int button, String email) {
        // The click must start an activity for a result. Otherwise asked is null and the next line
        // throws.
        login.findViewById(button).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        // The answer is a copy of the request intent, so every extra the app sent comes back, plus
        // the email.
        Intent answer = new Intent(asked.intent);
        if (email != null) {
            answer.putExtra("email", email);
        }
        // A null email answers RESULT_CANCELED with no email. Any other email answers RESULT_OK,
        // and receiveResult hands it to the activity's onActivityResult for the request.
        shadowOf(login).receiveResult(asked.intent, email == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
    }

    /**
     * Makes up to 100 rounds of a 50 ms sleep followed by idling the main looper, about 5 seconds
     * in all, and returns silently on timeout. That is why callers assert the condition again
     * afterwards.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void eachServiceSignsInSavesTheSessionAndTheMeTabShowsIt() throws Exception {
        int[] buttons = {R.id.login_google, R.id.login_facebook, R.id.login_line};
        String[] names = {"ann", "bob", "cat"};
        for (int i = 0; i < 3; i++) {
            UserLoginActivity login = openLogin();
            signIn(login, buttons[i], names[i] + "@example.com");
            waitFor(login::isFinishing);
            assertTrue(login.isFinishing());
            AccountService user = Providers.getUserProvider();
            assertTrue(user.isLogin());
            assertEquals(names[i], user.getUserInfo().getNickName());
            assertTrue(user.getAccessToken().startsWith("tk-"));
            SharedPreferences p2p = login.getSharedPreferences("p2p_login", 0);
            // The P2P preferences must hold "token/" plus the account's username under temp_user
            // as soon as the sign-in screen finishes.
            assertEquals("token/" + user.getUserInfo().getUsername(), p2p.getString("temp_user", ""));
            // The P2P login runs in the background with the server list the cloud gave.
            waitFor(() -> p2p.contains("p2p_server"));
            // The expected value is host:port of the p2p entry in the cloud's server list.
            assertEquals("p2p.cloud.invalid:8800", p2p.getString("p2p_server", ""));
            // The Me tab's fragment is one cached instance, so each main screen is closed after it is read.
            ActivityController<CCTVMainActivity> me = Robolectric.buildActivity(CCTVMainActivity.class).setup();
            ((BottomNavigationView) me.get().findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_ME);
            // Idling runs the tab switch and the fragment transaction before the views are read.
            ShadowLooper.idleMainLooper();
            assertEquals(View.VISIBLE, me.get().findViewById(R.id.logined_layout).getVisibility());
            assertEquals(names[i], ((TextView) me.get().findViewById(R.id.logined_name)).getText().toString());
            me.pause().stop().destroy();
            // Signs out so that the next round's sign-in starts from a signed-out state.
            user.clearLoginState();
        }
    }

    @Test
    public void cancelledSignInShowsTheErrorAndStaysSignedOut() throws Exception {
        UserLoginActivity login = openLogin();
        // A null email makes signIn answer RESULT_CANCELED.
        signIn(login, R.id.login_google, null);
        // The error is read straight after the result, with no waitFor, so the screen must show it
        // while handling the result.
        TextView error = login.findViewById(R.id.login_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Sign-in was cancelled or failed", error.getText().toString());
        assertFalse(login.isFinishing());
        assertFalse(Providers.getUserProvider().isLogin());
    }
}
