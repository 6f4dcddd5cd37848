package com.mm.android.devicemodule.arc;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.activity.TelriLorArcHomeActivity2;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFragment;
import com.mm.android.phone.main.CCTVMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cloud.standin.HubStore;

/** Hub home: opened from the home tab, one chosen area armed away, then every area disarmed. */
@RunWith(RobolectricTestRunner.class)
public class HubHomeTest {

    @Test
    public void armOneAreaAwayThenDisarmAll() throws Exception {
        Devices.storeHubWithTwoAreas();
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_HOME);
        HubScreens.settle();
        ListView devices = homeList(main);
        HubScreens.settle(() -> devices.getAdapter().getCount() == 2);
        devices.performItemClick(null, 1, 1);
        TelriLorArcHomeActivity2<?> home = HubScreens.next(TelriLorArcHomeActivity2.class);
        ListView areas = home.findViewById(R.id.arc_area_list);
        HubScreens.settle(() -> areas.getAdapter().getCount() == 2);

        home.findViewById(R.id.arc_area_choose).performClick();
        ((CheckBox) areas.getAdapter().getView(1, null, areas).findViewById(R.id.arc_area_check)).performClick();
        home.findViewById(R.id.rtv_away_all).performClick();
        HubScreens.settle(() -> HubScreens.inDialog(home.getString(R.string.arm_arming)) != null);
        HubScreens.inDialog(home.getString(R.string.arm_arming)).performClick();
        HubScreens.settle(() -> "T".equals(mode(1)));
        assertEquals("T", mode(1));
        assertEquals("D", mode(0));

        home.findViewById(R.id.rtv_disarm_all).performClick();
        HubScreens.settle(() -> "D".equals(mode(1)));
        assertEquals("D", mode(0));
        assertEquals("D", mode(1));
    }

    private static String mode(int area) {
        return HubStore.get().hub(Devices.HUB).areas.get(area).getMode();
    }

    private static ListView homeList(CCTVMainActivity<?> main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                android.view.ViewGroup root = (android.view.ViewGroup) fragment.getView();
                for (int i = 0; i < root.getChildCount(); i++) {
                    if (root.getChildAt(i) instanceof ListView) {
                        return (ListView) root.getChildAt(i);
                    }
                }
            }
        }
        throw new AssertionError("no home list");
    }
}
