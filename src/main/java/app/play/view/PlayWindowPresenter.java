/*
 * Presenter contract for a grid of play windows addressed by integer index. It covers layout and
 * selection, audio and freeze state, binding a PlayWindow and a listener to a window, playing,
 * stopping and closing windows, snapshots, recording and playback. RestorablePlayPresenter,
 * TalkPresenter and LivePlayView extend it.
 */
package app.play.view;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.playmodule.base.BaseCustomView;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.PlayWindowListener;
import com.mm.android.playmodule.helper.WindowInfo;

public interface PlayWindowPresenter extends IBasePresenter {
    void onLayoutChanged();
    int getCurrentIndex();

    void setAudioState(int currentWin,int currentChannel, boolean isPlay);
    void selectWindow(int rowPosition);

    boolean isFullScreen();
    void hideWindow(int winId);
    void setActiveWindow(int winId);



    BaseCustomView getCustomView(int mId);
    PlayHelper.WindowMode getWindowMode();
    PlayHelper.ScreenMode getScreenMode();
    void focusWindow(int winId);
    boolean isPlaying();

    void setFreezeMode(boolean mode);

    void resetLayout();
    /**
     * Binds a PlayWindow to a window id within a layout; setCallback attaches the listener for the
     * same id.
     */
    void bindPlayWindow(int winId, int layoutId, PlayWindow playWindow);
    void setCallback(int mWinId, PlayWindowListener listener);

    void saveSnapshot(int mode,String path, boolean fromUser);

    void setDisplayIndex(int index);

    void setWindowTitle(String serialNumber);

    void clearSelection();

    void uninit();

    /**
     * hasStream and isStreamPlayed both take a window index and return a boolean.
     */
    boolean hasStream(int window);

    boolean isStreamPlayed(int pick);

    void setWindowCount(int total);

    float getScale(int mId);

    void setScreenMode(PlayHelper.ScreenMode screenMode);

    WindowInfo getWindowInfo(int window);

    void setWindowInfo(WindowInfo mCurInfo, String sn);

    void stopWindow(int window);

    void play(int window);

    /**
     * Takes a whole WindowInfo with a port instead of a window index.
     */
    void playWithInfo(WindowInfo info, String port, boolean isTest);

    /**
     * Returns an int for appending a record file to a window.
     */
    int appendRecFile(int window, String recordVideo);

    int getWindowCount();

    void startPlayback(int mId, String path, boolean preview);

    void refreshWindows();

    /**
     * Takes a source index and a target index.
     */
    void swapWindows(int src, int tar);
    int getSelectedIndex();
    void refreshView();

    void setRecordMode(int mRecordMode);
    boolean isWindowOpened(int mId);
    PlayHelper.PlayMode getPlayMode();

    void closeWindow(int windowIndex);
}
