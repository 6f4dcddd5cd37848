/*
 * A Robolectric test of SnoozeConfigActivity that checks the title and the alarm switch, then
 * opens the snooze time sheet by clicking the time row. It drags the wheel with synthetic touch
 * events and confirms the choice. The find helper searches the dialog's decor view either by text
 * or by content description, depending on the flag it is given.
 */
package com.mm.android.phone.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The snooze screen: its switches and the snooze time wheel. */
@RunWith(RobolectricTestRunner.class)
public class SnoozeConfigTest {

    @Test
    public void snoozeTimeWheelShowsTheDurationDraggedTo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnoozeConfigActivity.class);
        SnoozeConfigActivity activity = Robolectric.buildActivity(SnoozeConfigActivity.class, intent).setup().get();
        assertEquals("Snooze", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        // The alarm row's switch is its fourth child.
        View alarmSwitch = ((ViewGroup) activity.findViewById(R.id.alarm_item_view)).getChildAt(3);
        assertTrue(alarmSwitch instanceof Switch && alarmSwitch.isShown());

        activity.findViewById(R.id.time_item_view).performClick();
        ShadowLooper.idleMainLooper();
        // The sheet is a Dialog, so the latest one ShadowDialog tracked is the sheet just opened
        // by the click.
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The wheel exposes its current value as its content description, so finding it by "30
        // minutes" also checks the starting value.
        View wheel = find(sheet, "30 minutes", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        long now = SystemClock.uptimeMillis();
        // The wheel's height is split into 5 rows; a 500 px wheel, for example, gives 100 px per
        // row.
        float row = wheel.getHeight() / 5f;
        // Pressing at 3 rows down and moving to 1 row down drags the wheel up by two rows (with
        // 100 px rows, from y=300 to y=100), which is expected to select "2 hours".
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 3 * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 50, row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 50, row, 0));
        assertEquals("2 hours", wheel.getContentDescription());

        find(sheet, "Confirm", View.FIND_VIEWS_WITH_TEXT).performClick();
        assertFalse(sheet.isShowing());
    }

    /**
     * Returns the first match only; found.get(0) throws IndexOutOfBoundsException when nothing
     * matches, which fails the test.
     */
    private static View find(Dialog dialog, String text, int flags) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, flags);
        return found.get(0);
    }
}
