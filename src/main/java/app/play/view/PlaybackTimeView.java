/*
 * RecordPlaybackView plus a start and end range given as long values.
 */
package app.play.view;

public interface PlaybackTimeView extends RecordPlaybackView {
    void setTimeRange(long startMs, long endMs);
}
