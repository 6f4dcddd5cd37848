/*
 * RecordPlaybackView plus pause, loop and replay-enabled state and a replay start call.
 */
package app.play.view;

public interface ReplayView extends RecordPlaybackView {
    void setPausedState(boolean isPause);
    void setLoopEnabled(boolean isLoopBackEnable);
    void onReplayStart();
    void setReplayEnabled(boolean enable);


}
