/*
 * Adds record playback events to PlayWindowView: start, stop, reset and finish, speed, duration,
 * block index changes, talk state and the selected date.
 */
package app.play.view;

import java.util.Date;

public interface RecordPlaybackView extends PlayWindowView {
    void onPlayStart();

    void setTalkState(boolean hasExtra);

    void onDurationChanged(int maxDuration, int progress, int mNo);

    void onSpeedChange(int speed);


    void onBlockChanged(int lastIndex, int maxIndex);

    void onReset();

    void onPlayStop();

    void setPlaybackDate(Date selectDate);

    void onFinish();
}
