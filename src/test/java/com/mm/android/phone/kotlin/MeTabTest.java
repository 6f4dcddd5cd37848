package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.phone.main.CCTVMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The main screen's "Me" tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    static CCTVMainActivity<?> openMeTab() {
        CCTVMainActivity<?> main = Robolectric.buildActivity(CCTVMainActivity.class).setup().visible().get();
        ((BottomNavigationView) main.findViewById(R.id.cctv_main_tab_bar)).setSelectedItemId(CCTVMainActivity.TAB_ME);
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void meTabShowsTheLoginEntryWhenNoOneIsSignedIn() {
        CCTVMainActivity<?> main = openMeTab();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_2") instanceof UniSettingFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.logining_layout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.logined_layout).getVisibility());
    }

    @Test
    public void myFilesOpensTheLocalFilesPage() {
        CCTVMainActivity<?> main = openMeTab();
        main.findViewById(R.id.my_file_tv).performClick();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(6, started.getIntExtra("index_type", -1));
    }
}
