package com.mm.android.playphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFragment;
import com.mm.android.phone.main.CCTVMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Tapping the camera on the home tab opens the live screen, whose windows play its channels. */
@RunWith(RobolectricTestRunner.class)
public class LivePreviewTest {

    @Test
    public void tappingTheCameraPlaysItsTwoChannels() throws Exception {
        PlayActivity play = openCamera();
        PlayWindow window = find(play.getWindow().getDecorView(), PlayWindow.class);
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(0));
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(1));
        assertTrue(window.getCell(1).getPlaceholderText().toString().contains("CH2"));
    }

    /** Starts the app's main screen with the camera stored, taps it and opens the play screen. */
    static PlayActivity openCamera() throws Exception {
        Devices.storeTwoChannelCameraAndDoorStation();
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_HOME);
        ListView list = null;
        for (int i = 0; i < 50 && (list == null || list.getAdapter().getCount() < 2); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment && fragment.getView() != null) {
                    list = find(fragment.getView(), ListView.class);
                }
            }
        }
        list.performItemClick(null, 0, 0);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class, start).setup().get();
        settle(1000);
        return play;
    }

    static void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    static <V> V find(View view, Class<V> type) {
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
