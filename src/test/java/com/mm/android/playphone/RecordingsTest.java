/*
 * Runs one Robolectric scenario through the playback screens. Record files for the camera are
 * registered with INetSDK on days 2 and 5 of the current month, the live screen opens through
 * LivePreviewTest.openCamera, and Playback leads to PlayBackRecordInfoActivity. There the date
 * picker opens for a result, its day cells are checked and day 2 is chosen. The list then reloads,
 * and its second row plays in DMSSFilePlayActivity. Devices is cleared after the test.
 */
package com.mm.android.playphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.haibin.calendarview.CalendarView;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.playphone.playback.camera.PlayBackRecordInfoActivity;
import com.mm.android.playphone.playback.camera.PlaybackDateActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

/**
 * The live screen's playback entry lists a day's recordings of the camera; the date picker marks
 * the days the camera holds recordings on; a recording of the chosen day plays.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {

    @After
    public void clearStore() throws Exception {
        Devices.clear();
    }

    @Test
    public void datePickerMarksTheDaysWithRecordingsAndOneOfThemPlays() throws Exception {
        // Calendar.getInstance is the current time, so both days fall in the current month. Hour
        // 10 is set while the minutes and seconds keep their current values, and each file spans
        // 60000 ms.
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 2);
        day.set(Calendar.HOUR_OF_DAY, 10);
        // The device and its record files are registered before openCamera stores the devices and
        // opens the play screen.
        INetSDK.addDevice(Devices.CAMERA, 37777, "admin", Devices.PASSWORD, null);
        INetSDK.addRecordFile(Devices.CAMERA, new NET_RECORDFILE_INFO(0, 2, day.getTimeInMillis(), day.getTimeInMillis() + 60000, "motion.dav"));
        day.set(Calendar.DAY_OF_MONTH, 5);
        INetSDK.addRecordFile(Devices.CAMERA, new NET_RECORDFILE_INFO(0, 0, day.getTimeInMillis(), day.getTimeInMillis() + 60000, "normal.dav"));
        PlayActivity play = LivePreviewTest.openCamera();
        LivePreviewTest.described(play.getWindow().getDecorView(), "Playback").performClick();
        PlayBackRecordInfoActivity<?> records = Robolectric.buildActivity(PlayBackRecordInfoActivity.class,
                shadowOf(play).getNextStartedActivity()).setup().get();

        ((ViewGroup) records.findViewById(R.id.date_view)).getChildAt(1).performClick();
        // Clicking child 1 of R.id.date_view starts the picker for a result, and that intent is
        // built into PlaybackDateActivity.
        Intent pick = shadowOf(records).getNextStartedActivityForResult().intent;
        PlaybackDateActivity picker = Robolectric.buildActivity(PlaybackDateActivity.class, pick).setup().get();
        LivePreviewTest.settle(200);
        CalendarView calendar = picker.findViewById(R.id.calendarView);
        // Days 2 and 5 have a record file, so they must be activated, and day 3, which has none,
        // must not be.
        assertTrue(dayView(calendar, "2").isActivated());
        assertTrue(dayView(calendar, "5").isActivated());
        assertFalse(dayView(calendar, "3").isActivated());
        dayView(calendar, "2").performClick();
        picker.findViewById(R.id.ok_btn).performClick();
        // The result is handed back with RESULT_OK given here, not the picker's own result code.
        shadowOf(records).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Child 3 of date_view must be visible while the chosen day loads. The loop polls up to 50
        // times, about 5 s, each a 100 ms real sleep and a main looper drain, until it is gone.
        View loading = ((ViewGroup) records.findViewById(R.id.date_view)).getChildAt(3);
        assertEquals(View.VISIBLE, loading.getVisibility());
        for (int i = 0; i < 50 && loading.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.GONE, loading.getVisibility());

        RecyclerView list = records.findViewById(R.id.rv_list);
        // A layout at 1080×1920 gives the RecyclerView its children. It must hold two items, and
        // its second child is clicked to play.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        list.getChildAt(1).performClick();
        DMSSFilePlayActivity player = Robolectric.buildActivity(DMSSFilePlayActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        LivePreviewTest.settle(1500);
        PlayWindow window = LivePreviewTest.find(player.getWindow().getDecorView(), PlayWindow.class);
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(0));
        // The playing window's placeholder must end with the day-2 file's name, motion.dav.
        assertTrue(window.getCell(0).getPlaceholderText().toString().endsWith("motion.dav"));
    }

    private static TextView dayView(View view, String day) {
        // contentEquals compares the whole text, so "2" does not match "12" or "22". The search is
        // depth-first with parents first and gives null when no TextView matches.
        if (view instanceof TextView && day.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = dayView(((ViewGroup) view).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
