/*
 * Runs the account upgrade screen returned by Providers.getDMSSCompatibleProvider with a right and
 * a wrong password. upgradeWith stores a user with an email and puts that account's password in
 * CloudStandIn. It then builds the screen, taps the upgrade button, types the password into every
 * field of the dialog that opens, confirms, and polls until the outcome shows. The test object
 * registers itself on the default EventBus, so its two @Subscribe methods record login events in
 * posted, in arrival order.
 */
package com.mm.android.phone.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.eventbus.event.GoLoginSuccessEvent;
import com.mm.android.mobilecommon.eventbus.event.LoginSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.cloud.standin.CloudStandIn;
import app.manager.Providers;

/** Upgrading the signed-in account to a platform account, started as AppNavigator starts it. */
@RunWith(RobolectricTestRunner.class)
public class AccountUpgradeTest {
    /**
     * Filled by the subscribers; JUnit creates a fresh instance for each test, so the list starts
     * empty.
     */
    private final List<Object> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(LoginSuccessEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onEvent(GoLoginSuccessEvent event) {
        posted.add(event);
    }

    private AccountUpgradeActivity upgradeWith(String password) throws Exception {
        com.mm.android.mobilecommon.entity.user.UniUserInfo user = new com.mm.android.mobilecommon.entity.user.UniUserInfo();
        user.setEmail("ann@example.com");
        Providers.getUserProvider().updateUserInfo(user);
        CloudStandIn.putAccountPassword("ann@example.com", "Secret123");
        // The screen class comes from the provider, so the test opens whichever class it returns
        // and casts the activity to AccountUpgradeActivity.
        Class<?> screen = Providers.getDMSSCompatibleProvider().getAccountUpgradeActivityClass();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        AccountUpgradeActivity upgrade = (AccountUpgradeActivity) Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).setup().get();
        upgrade.findViewById(R.id.rtv_create_area).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) dialog.findViewById(android.R.id.content);
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            // Every EditText in the dialog receives the same password, whatever its role.
            if (v instanceof EditText) ((EditText) v).setText(password);
        }
        Button confirm = null;
        for (View v : views) {
            // The confirm button is found by its label; if none matches, confirm stays null and
            // the click below throws.
            if (v instanceof Button && upgrade.getString(R.string.mobile_common_confirm).contentEquals(((Button) v).getText())) confirm = (Button) v;
        }
        confirm.performClick();
        // Keeps polling, up to 100 rounds of 20 ms, while the version is still 101 and the screen
        // has not finished; either a version change or finishing ends the wait.
        for (int i = 0; i < 100 && Providers.getAppProvider().getAppVersion() == 101 && !upgrade.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return upgrade;
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theRightPasswordSignsInOnThePlatform() throws Exception {
        // Unregistering in finally keeps this instance off the shared default bus for later tests,
        // even when an assertion fails.
        EventBus.getDefault().register(this);
        try {
            AccountUpgradeActivity upgrade = upgradeWith("Secret123");
            assertTrue(upgrade.isFinishing());
            assertEquals(Activity.RESULT_OK, Shadows.shadowOf(upgrade).getResultCode());
            assertEquals(101, Providers.getAppProvider().getAppVersion());
            // LoginSuccessEvent must arrive before GoLoginSuccessEvent.
            assertTrue(posted.get(0) instanceof LoginSuccessEvent);
            assertTrue(posted.get(1) instanceof GoLoginSuccessEvent);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aWrongPasswordReturnsToTheAccountMode() throws Exception {
        AccountUpgradeActivity upgrade = upgradeWith("wrong");
        // A refused password leaves the version at 100, and the button shows the upgrade_start
        // label again.
        assertEquals(100, Providers.getAppProvider().getAppVersion());
        assertEquals(upgrade.getString(R.string.upgrade_start), ((android.widget.TextView) upgrade.findViewById(R.id.rtv_create_area)).getText().toString());
    }
}
