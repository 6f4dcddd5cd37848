/*
 * Listens to device orientation sensor readings and turns each angle into a screen rotation value.
 * When the value is valid, differs from the last one posted and the system auto-rotate setting is
 * on, it waits 200 ms and then posts an orientationChangedEvent ActionEvent whose Bundle holds the
 * value under "requestedOrientation".
 */
package app.playcontrol;

import android.content.Context;
import android.os.Bundle;
import android.view.OrientationEventListener;

import app.event.ActionEvent;
import app.manager.Providers;

import com.mm.android.mobilecommon.utils.OSHelper;

import org.greenrobot.eventbus.EventBus;

public class OrientationWatcher extends OrientationEventListener {
    /**
     * Starts at -1, so the first valid reading always posts.
     */
    private int lastOrientation = -1;

    public OrientationWatcher(Context context, int rate) {
        super(context,rate);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int screenRotation = toScreenRotation(orientation);
        // A reading that maps to -1 is ignored, and repeating the same value posts nothing.
        if (screenRotation != -1 && lastOrientation != screenRotation && OSHelper.isScreenAutoRotate(Providers.getAppProvider().getAppContext())) {
            try {
                // Blocks the thread delivering sensor callbacks for 200 ms; if interrupted,
                // nothing is posted and lastOrientation keeps its old value.
                Thread.sleep(200);
                Bundle bundle=new Bundle();
                bundle.putInt("requestedOrientation", screenRotation);
                EventBus.getDefault().post(new ActionEvent(ActionEvent.orientationChangedEvent,bundle));
                lastOrientation = screenRotation;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

        }
    }

    // Maps a sensor angle to a requested screen orientation, or -1 when none applies
    private int toScreenRotation(int orientation) {
        int screenRotation = -1;
        // -1 is the listener's unknown-orientation reading and stays -1.
        if (orientation != -1) {
            // Angles below 10 or above 350 give 1.
            if ((orientation >= 10) && (orientation <= 350)) {
                // Only the 20-degree windows around 90, 180 and 270 map to a value; 45 gives -1,
                // 90 gives 8, 180 gives 9, 270 gives 0.
                if ((orientation < 100) && (orientation > 80)) {
                    screenRotation = 8;
                } else if ((orientation < 190) && (orientation > 170)) {
                    screenRotation=9;
                } else if ((orientation < 280) && (orientation > 260)) {
                    screenRotation = 0;
                }
            } else {
                screenRotation = 1;
            }
        }
        return screenRotation;
    }
}
