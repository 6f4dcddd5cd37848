/*
 * Drives the fingerprint sign-in flow under Robolectric. Each test first sets how many prints the
 * shadow fingerprint reader holds, asks FingerprintNavigator to open the identify screen from a
 * bare activity, and then builds whichever activity was started next from its intent. setUp must
 * run before the navigator is called, because it turns the fingerprint feature and hardware on.
 * The test registers itself on the default EventBus so that the codes of posted BaseEvents collect
 * in events.
 */
package com.mm.android.usermodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.usermodule.fingerPrint.FingerprintGuideActivity;
import com.mm.android.usermodule.fingerPrint.FingerprintIdentifyActivity;
import com.mm.android.usermodule.fingerPrint.FingerprintNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.ArrayList;
import java.util.List;

/** Fingerprint sign-in through FingerprintNavigator: a miss asks again, a match signs in, no fingerprint leads to the guide. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTest {
    /**
     * Codes of the BaseEvents received in one test, in posting order. JUnit makes a new instance
     * per test, so the list starts empty each time.
     */
    private final List<String> events = new ArrayList<>();
    private Activity from;
    /**
     * Robolectric shadow of the app's FingerprintManager: its calls act as the sensor for whatever
     * screen the app opens.
     */
    private ShadowFingerprintManager reader;

    /**
     * EventBus calls this for each BaseEvent posted while this instance is registered, and only
     * the code is kept.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        events.add(event.getCode());
    }

    @Before
    public void setUp() {
        // Declares the fingerprint feature before any screen checks for it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        // Shadow.extract returns the shadow behind the real manager, so the app and the test share
        // one reader state.
        reader = org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(true);
        // setup() takes the activity through create, start and resume, so it can be used as a
        // starter.
        from = Robolectric.buildActivity(Activity.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is a process-wide singleton, so without this it would keep delivering to
        // the instances of earlier tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the next intent started by starter, checks that it targets type, and builds that
     * activity from the same intent so its extras are the ones the app sent. If nothing was
     * started, intent is null and this throws.
     */
    private <T extends Activity> T next(Activity starter, Class<T> type) {
        Intent intent = shadowOf(starter).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void missThenMatchSignsIn() {
        // One enrolled print, so the identify screen waits for a finger instead of sending the
        // user to the guide.
        reader.setDefaultFingerprints(1);
        FingerprintNavigator.openFingerprintIdentify(from);
        FingerprintIdentifyActivity identify = next(from, FingerprintIdentifyActivity.class);

        reader.authenticationFails();
        // The message is read as the first child of the layout inside the content frame, so moving
        // it in the layout breaks this assertion.
        ViewGroup root = (ViewGroup) ((ViewGroup) identify.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Fingerprint not recognised. Try again.", ((TextView) root.getChildAt(0)).getText().toString());

        // A match must finish the screen and post VERIFY_FINGERPRINT as the first event of this
        // test.
        reader.authenticationSucceeds();
        assertTrue(identify.isFinishing());
        assertEquals(AppConstant.Finferprint.VERIFY_FINGERPRINT, events.get(0));
    }

    @Test
    public void noFingerprintOpensTheGuideWithItsBundle() {
        // With no enrolled print, the identify screen is expected to start the guide by itself.
        reader.setDefaultFingerprints(0);
        FingerprintNavigator.openFingerprintIdentify(from);
        FingerprintIdentifyActivity identify = next(from, FingerprintIdentifyActivity.class);

        // The guide is started by identify, not by from, so its intent is taken from identify's
        // shadow.
        FingerprintGuideActivity guide = next(identify, FingerprintGuideActivity.class);
        assertEquals("third", guide.getIntent().getBundleExtra("HELP_TO_ACT").getString("Flag"));
        assertEquals("No fingerprint set up",
                guide.getIntent().getBundleExtra("HELP_TO_ACT").getString("commonTitle"));
    }
}
