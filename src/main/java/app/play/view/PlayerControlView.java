/*
 * Extends PlayWindowControlView with player setup and state: the device with a sound flag,
 * channel, index, volume, speed, mode and file, flags for sound, alarm, loop, local file and
 * window, and started, ready and stopped calls. AlarmRingtoneView builds on it.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

public interface PlayerControlView extends PlayWindowControlView {


    void setPlayerDevice(DeviceEntity deviceEntity, boolean isSoundOn);

    void setPlayerChannel(int playerChannel);

    void setSoundOn(boolean soundEnabled);

    void onPlayerStarted();

    void setPlayerIndex(int windowIndex);

    void onPlayerReady();

    void setAlarmOn(boolean alarmEnabled);

    void setLoopOn(boolean loopEnabled);

    void setPlayerFile(String mViewFilePath, boolean enabled);

    void setPlayerVolume(int playerVolume);

    void setPlayerEnabled(boolean enabled);

    void setPlayerFlags(boolean isLocalFile, boolean hasWindow);

    void onPlayerStopped();

    void setPlayerSpeed(int playerSpeed);

    void setPlayerMode(int playerMode);
}
