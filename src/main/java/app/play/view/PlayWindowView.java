/*
 * View callbacks for the play window grid: selection and group changes, clicks and double clicks,
 * fisheye and window-move gestures with coordinates or scale, raw touch events, page and split
 * changes, resolution and stream changes, playback time, progress and state, and error, loading
 * and message display. Page, split and resolution calls also carry a hashCode argument.
 * PlayWindowControlView, DetectRegionView and RecordPlaybackView extend it.
 */
package app.play.view;

import android.os.Bundle;
import android.view.MotionEvent;

import com.android.dahua.dhplaycomponent.windowcomponent.window.CellWindow;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;

import java.util.List;

public interface PlayWindowView extends IBaseView {
    void onSelectWinIndexChange(int selectedWinIndex, int lastSelectWinIndex);

    //当前所选分组改变时触发
    void onGroupSelected(List<Integer> groupIds, String groupChannelId);

    void setRecordEnabled(boolean hasPreviewWindow);

    void onWindowDBClick(int winId, int clickType);

    void onWindowClick(int winIndex,WindowOperationDispatcher.WinClickType type);

    void onWindowSelected(int winId);

    void onFishEyeWindowUserClick(int winId, float pointX, float pointY);

    void onFishEyeWindowUserMoveBegin(int winId, float eventX, float eventY);

    void onFishEyeWindowUserMoveEnd(int winId, float eventX, float eventY);

    void onFishEyeWindowUserMoving(int winId, float eventX, float eventY);

    void onFishEyeZoomBegin(int winId);

    void onFishEyeZooming(int winId, float scale);

    void onMoveWindowBegin(int winId);

    /**
     * The only gesture callback with a result, a boolean returned at the end of a window move.
     */
    boolean onMoveWindowEnd(int winId, float x, float y);

    void onMovingWindow(int winId, float distanceX, float distanceY);

    void postTask(Runnable runnable);

    void onTouch(int winId, MotionEvent event);

    void onTouchScale(int winId, MotionEvent event1, MotionEvent event2, float distanceX, float distanceY);

    /**
     * Receives the CellWindow, a stream type string and a show flag.
     */
    void onCellReady(CellWindow mCell, String streamType, boolean show);

    void onPageChange(int currentIndex, int pageSize, int hashCode);

    //切割窗口的事件
    void onSplitNumber(int pageSize, int onePageNumber, int row, int hashCode);

    void onResolutionChanged(int videoWidth, int videoHeight, int hashCode);

    void onStreamChanged(int index);

    void onWindowChanged(int index);

    void onRecordSaved(int index, int rules, String snapPictName);

    void onPlayError();

    void onPlayReady();

    void onStreamStopped();

    /**
     * Returns the current play time as a long.
     */
    long getCurrentOnPlayTime();

    /**
     * Takes an absolute time and a record file time for one window index.
     */
    void onFileTime(int index, long absTime, long recFileTime);

    /**
     * Gives the absolute start and end times for one window index.
     */
    void onTimeRangeUpdate(int index, long startAbsTime, long endAbsTime);

    void onPlayResumed();

    void onPlayPaused();

    void onStreamLost();


    void onPlayFinished();

    void onSpeedChanged(int mode, int speed);

    void onProgressUpdate(int mode, long absTime);

    void setFullScreenState(boolean isFullScreen2);

    /**
     * Gives the window number, its state code and a Bundle of extra information.
     */
    void onWindowStateChanged(int mNo, int winState, Bundle extraInfo);

    void showError(String tip);

    void setLoading(boolean isLoading);

    void onWindowMessage(int mNo, String msg);



}
