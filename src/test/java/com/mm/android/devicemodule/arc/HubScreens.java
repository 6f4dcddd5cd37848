/*
 * Provides the shared steps of the hub tests under Robolectric. settle runs the main looper while
 * waiting on a condition, because the cloud answers arrive on a worker thread and post back to it.
 * next, forResult, open and partPage build the screens the app starts, taking their intents from
 * Robolectric's queue of started activities, which each read consumes, so calls must follow the
 * order the screens were started in. byText, tapTitle, tapTitleIcon and inDialog find views by
 * what they show rather than by ID.
 */
package com.mm.android.devicemodule.arc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartEditActivity2;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.utils.AppConstant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.cloud.standin.HubStore;

/** Helpers of the hub tests: waiting for the cloud's answers, the screens started, views by text. */
final class HubScreens {
    /** Runs the main thread's work until done holds (the cloud answers on a worker thread). */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Gives up after 100 rounds of 30 ms, about three seconds, without failing; the caller's
        // own assertions then report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        // Runs once more after the condition holds, so work posted on the last round is also done.
        ShadowLooper.idleMainLooper();
    }

    static void settle() throws InterruptedException {
        // A condition that never holds makes this run all 100 rounds, about three seconds of
        // waiting.
        settle(() -> false);
    }

    /** Builds the screen last started (from anywhere in the app). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> type) throws Exception {
        // Takes and removes the oldest intent started on the application, so a screen started
        // earlier and never built would be returned here instead.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once when no screen, or a different one, was started, naming the intent that
        // was found instead.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", but " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Builds the screen that caller last started for a result, lets act use it, and hands its
     * result back to caller as the system does when it finishes.
     */
    static <T extends Activity> void forResult(Activity caller, Class<T> type, java.util.function.Consumer<T> act) throws Exception {
        // Reads the caller's own queue, because screens started for a result are recorded on the
        // starting activity.
        Intent intent = Shadows.shadowOf(caller).getNextStartedActivityForResult().intent;
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        act.accept(screen);
        // Waits until the screen finishes, which is when its result is final.
        settle(screen::isFinishing);
        Shadows.shadowOf(caller).receiveResult(intent, Shadows.shadowOf(screen).getResultCode(), Shadows.shadowOf(screen).getResultIntent());
        // Lets the caller handle the result before the test goes on.
        settle();
    }

    /** Starts the screen as BaseActivity.goToActivity(cls, bundle) does. */
    static <T extends Activity> T open(Class<T> type, Bundle bundle) {
        // The bundle goes both into the extras and under AppConstant.BUNDLE_KEY, so a screen
        // reading either place finds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(bundle).putExtra(AppConstant.BUNDLE_KEY, bundle);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The page of the hub's part (by its place on the hub), started as the detector list's menu starts it. */
    static ActivityController<ArcPartEditActivity2> partPage(int part) throws InterruptedException {
        Bundle bundle = new Bundle();
        // The keys match the detector list's menu: the hub device and a part entity that carries
        // only the part's serial number.
        bundle.putSerializable("device", DeviceDao.getInstance(RuntimeEnvironment.getApplication(), "").getDeviceBySN(Devices.HUB));
        AlarmPartEntity entity = new AlarmPartEntity();
        entity.setSn(HubStore.get().hub(Devices.HUB).parts.get(part).sn);
        bundle.putSerializable("device_part", entity);
        ActivityController<ArcPartEditActivity2> page = Robolectric.buildActivity(ArcPartEditActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), ArcPartEditActivity2.class).putExtra(AppConstant.BUNDLE_KEY, bundle)).setup();
        ViewGroup container = page.get().findViewById(R.id.container);
        // The page counts as ready once its container holds the settings layout, its only child.
        settle(() -> container.getChildCount() == 1);
        return page;
    }

    static View byText(View view, String text) {
        // Searches depth-first, the view itself before its children, and returns the first
        // TextView whose text matches exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when nothing matches, and callers that tap the result then fail with a
        // NullPointerException.
        return null;
    }

    /** Taps the title's item showing the text (its right-hand action). */
    static void tapTitle(Activity screen, int titleId, int textId) {
        // Matches the title's text to the resource string, so it works whatever language the
        // resources resolve to.
        byText(screen.findViewById(titleId), screen.getString(textId)).performClick();
    }

    /** Taps the title's left icon (0) or its right icon (2). */
    static void tapTitleIcon(Activity screen, int titleId, int index) {
        // Index 0 taps the title's first child; any other index taps the second child of the
        // title's third child.
        ViewGroup title = screen.findViewById(titleId);
        (index == 0 ? title.getChildAt(0) : ((ViewGroup) title.getChildAt(2)).getChildAt(1)).performClick();
    }

    static View inDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Searches only the most recently shown dialog, and returns null when none was shown.
        return dialog == null ? null : byText(dialog.getWindow().getDecorView(), text);
    }

    /**
     * Only static helpers, so the class is never instantiated.
     */
    private HubScreens() {
    }
}
