/*
 * Checks the two refusals of the live screen's Record control. The camera opens through
 * LivePreviewTest.openCamera. Record is clicked first before external storage is mounted, then
 * with storage mounted but playback stopped. Each refusal shows its own toast, and the second one
 * leaves Record unselected.
 */
package com.mm.android.playphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Environment;
import android.view.View;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.Devices;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recording needs an SD card (2002) and a playing window (2003). */
@RunWith(RobolectricTestRunner.class)
public class RecordConditionsTest {

    @After
    public void clearStore() throws Exception {
        Devices.clear();
    }

    @Test
    public void recordingIsRefusedWithoutSdCardAndOnAStoppedWindow() throws Exception {
        PlayActivity play = LivePreviewTest.openCamera();
        View screen = play.getWindow().getDecorView();
        PlayWindow window = LivePreviewTest.find(screen, PlayWindow.class);

        // No storage state has been set yet, so this click meets the SD card check first.
        LivePreviewTest.described(screen, "Record").performClick();
        assertEquals("No SD card to record to", ShadowToast.getTextOfLatestToast());

        // Mounting storage gets past the SD card check, so the next refusal can only come from the
        // window state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // start_switch stops playback. The assert after the pause confirms that window 0 really is
        // stopped before Record is tried.
        screen.findViewById(R.id.start_switch).performClick();
        LivePreviewTest.settle(200);
        assertEquals(PlayWindow.STATE_STOPPED, window.getState(0));
        LivePreviewTest.described(screen, "Record").performClick();
        assertEquals("Cannot record: no room, or the window is not playing", ShadowToast.getTextOfLatestToast());
        // Record stays unselected, so the refused click did not switch recording on.
        assertFalse(LivePreviewTest.described(screen, "Record").isSelected());
    }
}
