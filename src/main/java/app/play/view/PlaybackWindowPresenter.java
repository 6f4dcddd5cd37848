/*
 * RestorablePlayPresenter plus a setter for the snapshot path.
 */
package app.play.view;

public interface PlaybackWindowPresenter extends RestorablePlayPresenter {
    void setSnapshotPath(String replaySnapPath);
}
