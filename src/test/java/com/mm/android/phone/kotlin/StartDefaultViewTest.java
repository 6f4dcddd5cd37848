/*
 * Checks that the start-up default view screen saves a choice and shows it again when reopened.
 * The screen is built twice from the same Intent, and the second build reads back what the Save
 * action stored, so both builds share the app's stored settings within the test. Home is selected
 * at first; tapping the alarm image selects it instead. Save, found by its text in the title bar,
 * finishes the screen with RESULT_OK. The reopened screen must then show alarm selected and home
 * not.
 */
package com.mm.android.phone.kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.widget.CommonTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start-up default view screen: a picked page is saved and shown picked on reopening. */
@RunWith(RobolectricTestRunner.class)
public class StartDefaultViewTest {

    @Test
    public void savedChoiceReadsBackAfterReopening() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartDefaultViewSettingActivity.class);
        StartDefaultViewSettingActivity<?> screen = Robolectric.buildActivity(StartDefaultViewSettingActivity.class, intent).setup().get();
        assertTrue(screen.findViewById(R.id.defaultview_set_home_iv).isSelected());
        screen.findViewById(R.id.defaultview_set_alarm_iv).performClick();
        CommonTitle title = screen.findViewById(R.id.ct_default_view_title);
        clickText(title, "Save");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(screen).getResultCode());

        StartDefaultViewSettingActivity<?> reopened = Robolectric.buildActivity(StartDefaultViewSettingActivity.class, intent).setup().get();
        assertTrue(reopened.findViewById(R.id.defaultview_set_alarm_iv).isSelected());
        assertTrue(!reopened.findViewById(R.id.defaultview_set_home_iv).isSelected());
    }

    /**
     * Searches depth-first for a TextView whose text equals the given string and clicks the first
     * match; if nothing matches, nothing is clicked and the later assertions fail.
     */
    private static void clickText(android.view.ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                child.performClick();
                return;
            } else if (child instanceof android.view.ViewGroup) {
                clickText((android.view.ViewGroup) child, text);
            }
        }
    }
}
