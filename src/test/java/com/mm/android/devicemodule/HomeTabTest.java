/*
 * Stores a camera and a hub, opens the main screen on its home tab, and polls until the home
 * fragment's list shows both devices in the order they were stored. The list fills asynchronously,
 * so the test alternates short sleeps with draining the main looper.
 */
package com.mm.android.devicemodule;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFragment;
import com.mm.android.phone.main.CCTVMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's home tab lists the stored devices. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Test
    public void homeTabListsTheStoredCameraAndAlarmHub() throws Exception {
        Devices.storeCameraAndHub();
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_HOME);
        // Selecting the tab only queues the fragment transaction; draining the looper commits it,
        // so that the fragment can be found.
        ShadowLooper.idleMainLooper();
        HomeFragment home = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                home = (HomeFragment) fragment;
            }
        }
        ListView list = null;
        // Runs at most 50 rounds of 100 ms, about five seconds, and stops as soon as the list
        // exists and holds two items. The list is looked up again each round because the fragment
        // may not have built it yet.
        for (int i = 0; i < 50 && (list == null || list.getAdapter().getCount() < 2); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            list = findList(home.getView());
        }
        // The adapter's items are the device names themselves, in the order they were stored.
        assertEquals("Garden camera", list.getAdapter().getItem(0));
        assertEquals("Alarm hub", list.getAdapter().getItem(1));
    }

    /**
     * Searches only the view's direct children; if the list is nested deeper, the method returns
     * null.
     */
    private static ListView findList(android.view.View view) {
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ListView) {
                return (ListView) group.getChildAt(i);
            }
        }
        return null;
    }
}
