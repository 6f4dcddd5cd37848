/*
 * Runs the live preview play window and turns raw touches on it into window operations handed to
 * the StreamPresenter. Each gesture goes through windowAt, which maps a point to a window index
 * across all pages using the presenter's split mode and current page. A long press stores the
 * dragged index in movingWindow, which the touch listener uses to forward moves and the final
 * drop. Activity results for the channel choice and the favorite name go to the presenter.
 * onDestroy clears queued handler work, pop-ups and the presenter.
 */
package com.mm.android.playmodule.preview;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.dmss.AppDefine;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.playmodule.R;
import com.mm.android.playmodule.base.BasePlayFragment;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.StreamPresenter;
import com.mm.android.playmodule.views.popwindow.BasePopWindow;
import com.mm.android.playmodule.views.popwindow.FavoritePopWindow;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;

import app.play.view.PlaybackControlView;
import app.res.IdResources;

/**
 * Base of the live preview screens. initView puts a PlayWindow into the play_window_container and
 * binds it to the presenter; initData hands the arguments over (onViewReady) and starts playing
 * (doMemoryPlay). Taps select a window, double taps go to onWindowDBClick, and a long press starts
 * moving a window, which can be dropped on another window to swap them or on the drag pop-up to
 * close it.
 */
public abstract class BasePreviewFragment<T extends StreamPresenter> extends BasePlayFragment<T> implements PlaybackControlView {

    /**
     * Posts run on the main looper, so queued work touches views on the UI thread.
     * releaseResources drops all queued work so none of it runs after destroy.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected BasePopWindow favoritePopWindow;
    protected PopupWindow menuPopWindow;
    protected PopupWindow dragPopWindow;
    protected Device device;
    protected boolean isHomePage;
    protected boolean isMemoryPlay;
    protected boolean attachExternalActivity;
    /** Set to skip the selection handling of the next window tap once. */
    protected boolean ignoreWindowSelect;
    /**
     * Holds the index of the window being dragged, or -1 when no drag is under way. onLongPress
     * sets it, and it is reset to -1 before onMoveWindowEnd runs.
     */
    private int movingWindow = -1;

    public void setFromHomePage(boolean fromHomePage) {
        isHomePage = fromHomePage;
    }

    /**
     * Opened from the home page's history: the last layout is played again.
     */
    public void setFromHomeHistoryPlay(boolean fromHistory) {
        isMemoryPlay = fromHistory;
    }

    @Override
    protected void initView(View view) {
        // If the layout has no ViewGroup with this id, the window is added to no parent. It is
        // still bound to the presenter below.
        View container = view.findViewById(IdResources.play_window_container);
        playWindow = new PlayWindow(view.getContext());
        if (container instanceof ViewGroup) {
            ((ViewGroup) container).addView(playWindow, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mPresenter.bindPlayWindow(0, 0, playWindow);
        // resetSplit runs after the binding, so the split it sets applies to a window the
        // presenter already holds.
        resetSplit(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored for both requests.
        if (requestCode == StreamPresenter.REQUEST_CHANNEL_LIST && resultCode == android.app.Activity.RESULT_OK) {
            mPresenter.onChannelsChosen(data);
        } else if (requestCode == StreamPresenter.REQUEST_FAVORITE_NAME && resultCode == android.app.Activity.RESULT_OK) {
            // On RESULT_OK the returned intent is read directly, so it must carry the
            // FAV_GROUP_NAME extra.
            mPresenter.saveFavorite(data.getStringExtra(AppDefine.IntentKey.FAV_GROUP_NAME));
        }
    }

    @Override
    protected void initData() {
        // onViewReady runs first so the presenter holds the arguments before doMemoryPlay starts
        // any stream.
        onViewReady();
        doMemoryPlay();
    }

    /**
     * Sets the initial split of the play window.
     */
    protected abstract void resetSplit(View v);

    /**
     * Starts playing once the view and arguments are ready.
     */
    protected abstract void doMemoryPlay();

    /**
     * The view is built; the arguments can be handed to the presenter.
     */
    protected abstract void onViewReady();

    /**
     * Wires the play window gestures: tap, double tap and long-press move.
     */
    protected void initListeners() {
        final GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector go on to report taps, double taps
                // and long presses for the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap is confirmed only after the double-tap timeout, so a double tap
                // does not also select a window here.
                int window = windowAt(e.getX(), e.getY());
                mPresenter.selectWindow(window);
                onWindowSelected(window);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onWindowDBClick(windowAt(e.getX(), e.getY()), 0);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // From here on the touch listener forwards every move and the final up or cancel
                // of this same gesture.
                movingWindow = windowAt(e.getX(), e.getY());
                onMoveWindowBegin(movingWindow);
            }
        });
        playWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees each event first, so a long press can set movingWindow before
                // this event's move or up is checked below.
                detector.onTouchEvent(event);
                if (movingWindow >= 0) {
                    if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                        onMovingWindow(movingWindow, event.getRawX(), event.getRawY());
                    } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                            || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                        // movingWindow is cleared before onMoveWindowEnd runs, so the drag is
                        // already over when the callback handles the drop.
                        int moved = movingWindow;
                        movingWindow = -1;
                        onMoveWindowEnd(moved, event.getRawX(), event.getRawY());
                    }
                }
                // Consuming every event keeps the whole gesture, ACTION_UP included, coming to
                // this listener.
                return true;
            }
        });
    }

    /**
     * The window under a point of the play window on the current page.
     */
    private int windowAt(float x, float y) {
        // The split is treated as a square grid. perPage 4 gives side 2, and 9 gives side 3.
        int perPage = mPresenter.getSplitMode().getCount();
        int side = (int) Math.round(Math.sqrt(perPage));
        // A maximized window fills the view, so every point maps to the selected window.
        if (playWindow.isWindowMaximized()) {
            return mPresenter.getSelectedWinIndex();
        }
        // With side 2 on a window 1000 px wide, x 600 gives 600*2/1000 = 1, the right column. The
        // min keeps x equal to the width in the last column, and max(1, ...) avoids dividing by
        // zero before layout.
        int column = Math.min(side - 1, (int) (x * side / Math.max(1, playWindow.getWidth())));
        int row = Math.min(side - 1, (int) (y * side / Math.max(1, playWindow.getHeight())));
        // Indexes run on across pages. On page 1 of a 4-way split, row 1 and column 0 give 1*4 +
        // 1*2 + 0 = 6.
        return mPresenter.getCurrentPage() * perPage + row * side + column;
    }

    @Override
    public void onMoveWindowBegin(int winId) {
        super.onMoveWindowBegin(winId);
        // Marks a drag as under way in the presenter. onMoveWindowEnd clears the mark on every
        // exit, drops outside the window included.
        mPresenter.setWindowMoving(true);
    }

    /**
     * Dropped on another window of the page (x, y on screen): the two windows swap.
     */
    @Override
    public boolean onMoveWindowEnd(int winId, float x, float y) {
        mPresenter.setWindowMoving(false);
        int[] origin = new int[2];
        // x and y are raw screen coordinates from the touch listener. Subtracting the window's
        // screen origin gives view-local points for windowAt.
        playWindow.getLocationOnScreen(origin);
        float localX = x - origin[0];
        float localY = y - origin[1];
        // A drop outside the play window's bounds swaps nothing and returns false.
        if (localX < 0 || localY < 0 || localX > playWindow.getWidth() || localY > playWindow.getHeight()) {
            return false;
        }
        int target = windowAt(localX, localY);
        // Dropping a window on itself is not a move, so nothing is swapped.
        if (target == winId) {
            return false;
        }
        mPresenter.swapWindows(winId, target);
        return true;
    }

    /**
     * The drop area for closing a window while it is dragged, over the top of the play window.
     */
    protected void showDragPopWindow() {
        // The drop area is built once and then reused, so later drags only reset it and show it
        // again.
        if (dragPopWindow == null) {
            TextView content = new TextView(getContext());
            content.setText(R.string.play_drag_delete);
            content.setGravity(Gravity.CENTER);
            content.setTextColor(Color.WHITE);
            content.setBackgroundColor(0xCCE53935);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            dragPopWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The content's selected state is cleared each time the drop area is shown.
        dragPopWindow.getContentView().setSelected(false);
        if (!dragPopWindow.isShowing()) {
            // A y offset of minus the window height lifts the drop-down from below the play window
            // to its top edge.
            dragPopWindow.showAsDropDown(playWindow, 0, -playWindow.getHeight());
        }
    }

    /**
     * Shows the favorite groups pop-up at the bottom of the screen.
     */
    @Override
    public void setPageIndex(int pageIndex) {
        super.setPageIndex(pageIndex);
        // Without an activity there is nothing to show the pop-up in, so only the superclass
        // update runs.
        if (getActivity() == null) {
            return;
        }
        // Dismissing the old pop-up first keeps at most one favorite pop-up open when the page
        // changes several times.
        if (favoritePopWindow != null) {
            favoritePopWindow.dismiss();
        }
        // Landscape screen mode counts as full screen for the pop-up's layout.
        boolean isFull = mPresenter.getScreenMode() == PlayHelper.ScreenMode.land;
        favoritePopWindow = popWindowFactory.showFavoritePopWindow(getActivity(), PopWindowFactory.PopWindowType.fav, isFull, mPresenter, 0);
        favoritePopWindow.onPrepare(getActivity(), isFull);
        favoritePopWindow.showAtLocation(playWindow, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The favorite groups changed: an open favorite pop-up shows the new list.
     */
    protected void onGroupChanged() {
        // Only a FavoritePopWindow that is showing is refreshed. A hidden one is left as it is.
        if (favoritePopWindow instanceof FavoritePopWindow && favoritePopWindow.isShowing()) {
            ((FavoritePopWindow) favoritePopWindow).setGroups(mPresenter.getFavoriteGroups());
        }
    }

    /**
     * Brings the controls in line with the selected window.
     */
    protected void updateWindowState() {
        // The controls are enabled only when the selected window has a stream playing.
        setPreviewEnabled(mPresenter.isStreamPlayed(mPresenter.getSelectedWinIndex()));
    }

    protected void exitLandscape() {
        if (getActivity() != null) {
            // Forces portrait to leave landscape. It does nothing once the fragment has no
            // activity.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Closes the transient pop-ups; screens add their own views.
     */
    public void resetViews() {
        // The one-time tap skip is cleared so a pending skip does not outlast a reset.
        ignoreWindowSelect = false;
        if (dragPopWindow != null) {
            dragPopWindow.dismiss();
        }
    }

    /**
     * Stops the windows and closes the pop-ups; runs when the screen is destroyed.
     */
    public void releaseResources() {
        // A null token removes every posted callback and message on this handler.
        mHandler.removeCallbacksAndMessages(null);
        if (dragPopWindow != null) {
            dragPopWindow.dismiss();
        }
        if (favoritePopWindow != null) {
            favoritePopWindow.dismiss();
        }
        // The null check lets this run even when no presenter was set.
        if (mPresenter != null) {
            mPresenter.uninit();
        }
    }

    @Override
    public void onDestroy() {
        // Resources are released before the superclass's onDestroy runs.
        releaseResources();
        super.onDestroy();
    }

    @Override
    public void onResumed() {
        // A resumed stream goes through the same onPlayResumed path as any other resume.
        onPlayResumed();
    }

    /**
     * index is the window whose speed changed, isFront whether it is the selected one.
     */
    @Override
    public void setSpeedState(int index, boolean isFront) {
        // Only a change on the selected window moves currentWindow. Changes on other windows leave
        // it as it is.
        if (isFront) {
            currentWindow = index;
        }
    }

    @Override
    public void setFisheyeEnabled(boolean fishEye) {
        // Turning fisheye off while the window mode is fisheye makes the presenter reset the
        // layout. Turning it on changes nothing here.
        if (!fishEye && mPresenter.getWindowMode() == PlayHelper.WindowMode.fisheye) {
            mPresenter.resetLayout();
        }
    }

    @Override
    public void setStreamState(boolean liveChecked, boolean replayChecked) {
        // Only the live flag is used, so replayChecked has no effect on this screen.
        setPreviewEnabled(liveChecked);
    }

    // ---- preview callbacks each screen reacts to ----

    /** A control of type srcControlType changed on window index. */
    public abstract void updateWindowView(int index, int srcControlType);

    /** The start of a recording was confirmed. */
    public abstract void onRecordStart2();

    /** A message for window winIndex (e.g. why it does not play). */
    public abstract void showWindowMessage(int winIndex, String message);

    /** Shows the alarm pop-up for window winIndex. */
    public abstract void showAlarmWindow(int winIndex, boolean portrait);

    /** showDirection: the PTZ direction pad is shown. */
    public abstract void updatePtzStatus(boolean showDirection);

    /** The stream of the selected window was lost (true) or is back. */
    public abstract void onStreamLost(boolean isLost);

    /** Shows the rotate tip the first time the preview opens. */
    public abstract void checkRotateTip();

    /** The sound (siren) of window index was switched. */
    public abstract void setSoundEnabled(int index);

    /** The alarm state of the device: siren sounding, light on. */
    public abstract void setSpeedState(boolean sirenOn, boolean lightOn);
}
