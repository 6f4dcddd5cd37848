/*
 * Checks the developer screen, which shows the current server environment and the build date. The
 * environment can be changed through a dialog, after which the app restarts at SplashActivity. A
 * freshly built DevelopActivity must then read the new label, which shows the choice was saved and
 * not just held by the first screen.
 */
package com.mm.android.usermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.base.devicemain.SplashActivity;
import com.mm.android.usermodule.login.DevelopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The developer screen shows the environment, switches it and the choice reads back after the restart. */
@RunWith(RobolectricTestRunner.class)
public class DevelopEnvTest {

    /**
     * Reads the current environment label from tv_current_server.
     */
    private static String label(DevelopActivity screen) {
        return ((TextView) screen.findViewById(R.id.tv_current_server)).getText().toString();
    }

    @Test
    public void switchingToTestRestartsAndReadsBack() {
        DevelopActivity screen = Robolectric.buildActivity(DevelopActivity.class).setup().get();
        assertEquals("DCloudOnline&&P2P-Online", label(screen));
        assertEquals("Build Date: 2026-12-14",
                ((TextView) screen.findViewById(R.id.tv_build_date)).getText().toString());

        screen.findViewById(R.id.rtv_change_server).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // In the dialog, rtv_outdoor is the option that selects the test environment.
        dialog.findViewById(R.id.rtv_outdoor).performClick();

        // Choosing an environment starts SplashActivity.
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // A new screen instance must show the new label, so the choice has been persisted.
        assertEquals("DCloudTest&&P2P-Online", label(Robolectric.buildActivity(DevelopActivity.class).setup().get()));
    }
}
