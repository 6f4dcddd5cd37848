/*
 * Extends PlayWindowPresenter, so an implementer supplies every presenter method as well as device
 * selection, building an Intent from region bytes, window sizes, state queries and window setup.
 */
package app.play.view;

import android.content.Intent;
import android.os.Bundle;

import com.mm.android.mobilecommon.entity.db.Device;

public interface LivePlayView extends PlayWindowPresenter {
    void onDeviceSelected(Device mCameraDevice);
    Intent buildIntent(byte[][] regions);
    int[] getWindowSizes();
    boolean isRecording();
    boolean isTalking();
    boolean isAudioOn();
    void onWindowReady();
    Device parseDevice(Bundle args);
    void clearWindow();
}
