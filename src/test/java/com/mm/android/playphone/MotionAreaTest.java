/*
 * Checks the motion detection area screen that is reached through its ARouter route. The camera's
 * channel must be playing behind the mask grid, and a cell that is tapped and saved must still be
 * set when the screen opens again. The test stores devices, takes a channel id, opens the screen,
 * taps the grid, saves and finishes. It then clears the held motion info and opens the screen a
 * second time. Both openings go through open, so they use the same route and the same channel_id
 * extra.
 */
package com.mm.android.playphone;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.base.remoteconfig.RemoteConfigManager;
import com.mm.android.devicemodule.Devices;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.playphone.area.DetectAreaFragment;
import com.mm.android.playphone.area.DetectAreaPlayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** The device page's motion area route: the channel plays under the grid, a tapped cell is set on the device. */
@RunWith(RobolectricTestRunner.class)
public class MotionAreaTest {

    /**
     * Empties the device store after each test, so the next test starts without the devices stored
     * here.
     */
    @After
    public void clearStore() throws Exception {
        Devices.clear();
    }

    @Test
    public void aCellTappedOnTheMotionAreaIsSetOnTheDeviceAndShownAfterARestart() throws Exception {
        Devices.storeTwoChannelCameraAndDoorStation();
        // Takes the first channel of the first device that DeviceManager lists for 0.
        int channelId = DeviceManager.instance().getAllDevice(0).get(0).getChannelList().get(0).getId();
        DetectAreaPlayActivity area = open(channelId);
        View screen = area.getWindow().getDecorView();
        assertEquals(PlayWindow.STATE_PLAYING, LivePreviewTest.find(screen, PlayWindow.class).getState(0));

        View grid = LivePreviewTest.find(screen, DetectAreaFragment.MaskGrid.class);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (1, 1) land in the grid's top-left cell. That is why, after the
        // reopen, row 0 holds 1 in column 0 and 0 in column 1.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        ((android.view.ViewGroup) grid.getParent().getParent()).getChildAt(2).performClick();
        area.finish();
        // Passing null clears the motion info that RemoteConfigManager holds, so the second screen
        // cannot just show what the first one left there.
        RemoteConfigManager.getInstance().setMotionInfo(null, null);

        // The first fragment of the reopened screen is taken to be the DetectAreaFragment. Its
        // mask data is indexed by row, then column.
        byte[][] shown = ((DetectAreaFragment) open(channelId).getSupportFragmentManager().getFragments().get(0)).getMaskData();
        assertEquals(1, shown[0][0]);
        assertEquals(0, shown[0][1]);
    }

    /** Opens the motion area of the channel by its route, as the device page's motion area menu does. */
    private static DetectAreaPlayActivity open(int channelId) {
        ARouter.getInstance().build("/DMSSPlayModule/activity/ DetectAreaPlayActivity").withInt("channel_id", channelId).navigation();
        // Robolectric records the start that navigation asked for but does not run it. The popped
        // intent, which carries the channel_id extra, is used to build the activity and make it
        // visible.
        DetectAreaPlayActivity area = Robolectric.buildActivity(DetectAreaPlayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().visible().get();
        // Lets pending work run for 200 ms, so the PlayWindow state is read after the screen has
        // settled.
        LivePreviewTest.settle(200);
        return area;
    }
}
