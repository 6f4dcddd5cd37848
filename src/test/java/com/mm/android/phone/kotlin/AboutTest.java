/*
 * Opens About from the Me tab and checks the version text. It then checks that the debug switch's
 * state survives into a newly built About activity. Finally, the person-info entry must open the
 * web view titled with that document's name.
 */
package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.base.views.WebViewActivity;
import com.mm.android.phone.main.CCTVMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** About, opened from the "Me" tab: the app's version, the debug switch is kept, and the PDF pages open in the web view. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test
    public void debugSwitchIsKeptAndPersonInfoOpensItsDocument() {
        CCTVMainActivity<?> main = MeTabTest.openMeTab();
        main.findViewById(R.id.about).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(UniAboutActivity.class.getName(), started.getComponent().getClassName());

        UniAboutActivity about = Robolectric.buildActivity(UniAboutActivity.class, started).setup().get();
        assertEquals("Version 5.0.1", ((android.widget.TextView) about.findViewById(R.id.version)).getText().toString());
        // The debug container starts hidden; after one click on the switch it must be visible in a
        // new activity, so the state is stored rather than held in views.
        assertEquals(View.GONE, about.findViewById(R.id.debug_container).getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        about.findViewById(R.id.debug_switch).performClick();

        // Built from the same intent as a new activity, so the visibility seen here can only come
        // from stored state.
        UniAboutActivity reopened = Robolectric.buildActivity(UniAboutActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.debug_container).getVisibility());

        reopened.findViewById(R.id.rl_person_info_view).performClick();
        Intent doc = shadowOf(reopened).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), doc.getComponent().getClassName());
        // The web view receives the person-info string as its document title extra.
        assertEquals(reopened.getString(R.string.me_person_info_collect), doc.getStringExtra("webHelpDocumentTitle"));
    }
}
