/*
 * Robolectric test of device search reached from the home tab. It opens the main activity, waits
 * for the home fragment to show the stored devices, follows the search entry's intent into the
 * search screen, and drives the query box. It then checks partial-name matching, the history entry
 * left by a tapped result, the history shown for an empty query, and clearing it. The private
 * helpers settle the looper with a fixed layout and walk the view tree, collecting visible texts
 * and finding the list row that holds a given text.
 */
package com.mm.android.devicemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeDeviceSearchActivity;
import com.mm.android.mobilecommon.mm.db.dao.SearchHistoryDao;
import com.mm.android.phone.main.CCTVMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The home tab's search entry: find a device by part of its name, remember it, clear the history. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSearchTest {

    @Test
    public void searchFindsTheCameraByPartOfItsNameAndRemembersIt() throws Exception {
        // Both devices are stored, so the search can show it includes one and excludes the other.
        Devices.storeCameraAndHub();
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_HOME);
        View home = null;
        // Polls up to 50 times, 100 ms each, for the devices to appear, since they load
        // asynchronously. texts(null) is an empty list, so the loop runs while home is not yet
        // found.
        for (int i = 0; i < 50 && !texts(home).contains("Alarm hub"); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            // Any fragment whose view holds the search entry is taken as the home tab; the last
            // such fragment found wins.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment.getView() != null && fragment.getView().findViewById(R.id.home_device_search) != null) {
                    home = fragment.getView();
                }
            }
        }
        home.findViewById(R.id.home_device_search).performClick();
        // Robolectric only records the started intent, so the search screen is built by hand from
        // it below.
        Intent start = shadowOf(main).getNextStartedActivity();

        HomeDeviceSearchActivity<?> search = Robolectric.buildActivity(HomeDeviceSearchActivity.class, start).setup().get();
        ((EditText) search.findViewById(R.id.device_search_search_edit)).setText("arden c");
        // The 500 ms lets delayed search work run before the results are laid out and read.
        settle(search, 500);
        View results = search.findViewById(R.id.rv_search_result);
        assertTrue(texts(results).contains("Garden camera"));
        assertFalse(texts(results).contains("Alarm hub"));

        findText(results, "Garden camera").performClick();
        settle(search, 200);
        // Tapping a result writes exactly one history record.
        assertEquals(1, SearchHistoryDao.getInstance(RuntimeEnvironment.getApplication()).queryAllHistoryOrderByTime().size());

        ((EditText) search.findViewById(R.id.device_search_search_edit)).setText("");
        settle(search, 500);
        assertTrue(texts(results).contains("Search history"));
        assertTrue(texts(results).contains("Garden camera"));

        // Delete-all both empties the stored history and brings back the default tip.
        search.findViewById(R.id.rtv_delete_all).performClick();
        settle(search, 100);
        assertTrue(SearchHistoryDao.getInstance(RuntimeEnvironment.getApplication()).queryAllHistoryOrderByTime().isEmpty());
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_default_tip).getVisibility());
    }

    /**
     * Advances the main looper by millis so delayed tasks fire. It then measures and lays out the
     * whole window at a fixed 1080×1920 so RecyclerView binds its rows, and idles again for work
     * posted by layout.
     */
    private static void settle(android.app.Activity activity, long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns visible texts in depth-first order; nothing is collected for a null view.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, null, null);
        return texts;
    }

    /**
     * Gives null when no visible TextView carries exactly that text.
     */
    private static View findText(View view, String text) {
        View[] found = new View[1];
        collect(view, new ArrayList<>(), text, found);
        return found[0];
    }

    /** Collects the shown texts; the row (list child) holding `wanted` goes into found[0]. */
    private static void collect(View view, List<String> texts, String wanted, View[] found) {
        // An invisible or gone view hides its whole subtree, so texts inside it are never
        // reported.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            texts.add(text);
            // Only the first exact match is kept. Its parents are climbed until one's parent is a
            // RecyclerView, which yields the clickable row rather than the inner label.
            if (text.equals(wanted) && found != null && found[0] == null) {
                View row = view;
                while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                    row = (View) row.getParent();
                }
                found[0] = row;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, wanted, found);
            }
        }
    }
}
