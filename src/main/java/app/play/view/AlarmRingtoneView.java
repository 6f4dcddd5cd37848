/*
 * Extends PlayerControlView with vibration, ringtone enabling and volume setters, applying a
 * RingstoneConfig, and start, stop, change, error, clear and reset calls.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;

public interface AlarmRingtoneView extends PlayerControlView {
    void setVibrateEnabled(boolean hasCaptureOpen);
    void setRingtoneEnabled(boolean enabled);
    void onRingtoneError();
    void applyRingtone(RingstoneConfig config);
    void onRingtoneStop();
    void onRingtoneChanged();
    void onRingtoneStart();
    void clearRingtone();
    void resetRingtone();
    void setRingtoneVolume(int currentVolume);
}
