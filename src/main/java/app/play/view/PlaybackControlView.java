/*
 * Adds playback control to PlayWindowControlView: mute, PTZ, talk, sound, fisheye and speed
 * setters, the window index, stream state and file name display, and calls for snapshot, pause,
 * resume, record start and stop, and play end.
 */
package app.play.view;

public interface PlaybackControlView extends PlayWindowControlView {

    void setMuteEnabled(boolean hasAudioOpt);

    void setPtzEnabled(boolean ptzEnabled);

    void onSnapshotDone();

    void onPlayStopped();

    void onPlayFinished2();

    void setWindowIndex(int windowId);

    void onPlaybackPaused();

    void setTalkEnabled(boolean hasAudioOpt);

    void setSoundEnabled(boolean hasAudioOpt);

    void setSpeed(int speed);

    void onRecordStart();

    void onResumed();

    void setSpeedState(int index, boolean isFront);

    void setFisheyeEnabled(boolean fishEye);

    void onRecordStopped();

    void setStreamState(boolean liveChecked, boolean replayChecked);

    void showFileName(String replayRecord, boolean isExist);
}
