/*
 * Adds playback state to PlayWindowControlView: window, audio, file, time, scale, range, index and
 * loop setters, mode and state calls, and restorePlayback, which takes a no-file flag and a saved
 * Bundle.
 */
package app.play.view;

import android.os.Bundle;

public interface PlaybackStateView extends PlayWindowControlView {
    void setPlaybackWindow(int n);

    void setPlaybackAudio(boolean hasCaptureOpen);

     void setPlaybackFile(String mCurrentFile, boolean isOpen);

    void restorePlayback(boolean noFile,Bundle state);

    void setPlaybackTime(int currentFileTime, int totalFileDuration, int pageIndex);

    void onPlaybackStop();

    void setPlaybackScale(float fScale);

    void setPlaybackRange(int sFileList,int eFileList);

    void setPlaybackIndex(int currentPlaybackIndex);

    void onPlaybackMode(int mode);

    void onPlaybackPausedState();

    void onPlaybackReady();

    void setPlaybackLoop(boolean enable);
}
