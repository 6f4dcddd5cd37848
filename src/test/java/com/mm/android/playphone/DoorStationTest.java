/*
 * A Robolectric test that goes from the home tab list to VTHHomeActivity and exercises a door
 * station's unlock, talk and live preview buttons. It reuses LivePreviewTest's homeList, settle
 * and find helpers, and it uses the Devices fixtures plus PlayStore, which records unlock
 * requests. Each screen is built from the intent the previous step started.
 */
package com.mm.android.playphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;
import com.mm.android.playmodule.preview.p_vth.activity.VTHHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cloud.standin.PlayStore;

/** The door station on the home tab: its door stations list, one unlocks its door, talks, previews. */
@RunWith(RobolectricTestRunner.class)
public class DoorStationTest {

    /**
     * Clearing the Devices store after each test keeps the stored camera and door station from
     * carrying into the next test.
     */
    @After
    public void clearStore() throws Exception {
        Devices.clear();
    }

    @Test
    public void doorStationScreenUnlocksADoorTalksAndStartsAPreview() throws Exception {
        Devices.storeTwoChannelCameraAndDoorStation();
        // Registers a lock on the door device with both indexes 0; an unlock is later recorded as
        // the device id followed by "#0#0".
        PlayStore.getInstance().addVtoLock(Devices.DOOR, 0, 0);
        ListView list = LivePreviewTest.homeList();
        // Item 1 is the door station entry, and item 0 is the camera that LivePreviewTest opens.
        assertEquals("Door station", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        // The list click starts its screen through the application, so the intent is read from the
        // application's shadow.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VTHHomeActivity<?> vth = Robolectric.buildActivity(VTHHomeActivity.class, start).setup().get();
        LivePreviewTest.settle(200);
        RecyclerView doors = vth.findViewById(R.id.rv);
        doors.measure(0, 0);
        // The RecyclerView is measured and laid out by hand so that it creates its first row.
        doors.layout(0, 0, 1080, 1920);
        View row = doors.getChildAt(0);
        assertEquals("Front door", ((android.widget.TextView) row.findViewById(R.id.tv_area_id)).getText().toString());

        row.findViewById(R.id.vto_unlock_iv).performClick();
        // The unlock icon opens a popup window listing the locks, and vto_unlock_1_iv picks the
        // first one.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.vto_unlock_1_iv).performClick();
        // Only the last recorded unlock is compared, so any earlier entries in the list do not
        // affect the result.
        assertEquals(Devices.DOOR + "#0#0", PlayStore.getInstance().unlocks().get(PlayStore.getInstance().unlocks().size() - 1));
        assertEquals("Door opened", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.vto_talk_connect_iv).performClick();
        LivePreviewTest.settle(200);
        assertEquals("Talking with the door station", ShadowToast.getTextOfLatestToast());

        row.findViewById(R.id.vto_live_preview_iv).performClick();
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // A 1000 ms settle gives the preview time to reach the playing state.
        LivePreviewTest.settle(1000);
        PlayWindow window = LivePreviewTest.find(play.getWindow().getDecorView(), PlayWindow.class);
        assertEquals(PlayWindow.STATE_PLAYING, window.getState(0));
        // The cell's placeholder names the door device followed by its first channel.
        assertTrue(window.getCell(0).getPlaceholderText().toString().startsWith(Devices.DOOR + " CH1"));
    }
}
