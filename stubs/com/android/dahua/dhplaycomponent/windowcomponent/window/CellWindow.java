// Stand-in for the DH play component's CellWindow: one cell of a PlayWindow. It draws no video; it
// shows a plain placeholder text saying what the cell would be playing, and the cell's own buttons
// (open, refresh, replay; a tap goes to the window's operation listener), wait progress, toolbar
// badge and record mark.
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.dahua.dhplaycomponent.IOperationListener;

/**
 * One window cell. Its index is its position in the owning PlayWindow.
 */
public class CellWindow extends FrameLayout {
    private final int index;
    private final TextView placeholder;
    private final TextView mark;
    private final ImageView openView;
    private final ImageView refreshView;
    private final ImageView replayView;
    private final ImageView badgeView;
    private final ProgressBar waitProgress;

    public CellWindow(Context context, int index) {
        super(context);
        this.index = index;
        setBackgroundColor(Color.BLACK);
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.LTGRAY);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mark = new TextView(context);
        mark.setTextColor(Color.RED);
        addView(mark, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        openView = button(android.R.drawable.ic_input_add, IOperationListener.BUTTON_OPEN);
        refreshView = button(android.R.drawable.ic_popup_sync, IOperationListener.BUTTON_REFRESH);
        replayView = button(android.R.drawable.ic_media_play, IOperationListener.BUTTON_REPLAY);
        badgeView = new ImageView(context);
        badgeView.setVisibility(GONE);
        addView(badgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        waitProgress = new ProgressBar(context);
        waitProgress.setVisibility(GONE);
        addView(waitProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** A tap on the button goes to the owning PlayWindow's operation listener. */
    private ImageView button(int icon, final int type) {
        ImageView view = new ImageView(getContext());
        view.setBackgroundResource(icon);
        view.setVisibility(GONE);
        view.setOnClickListener(v -> {
            if (getParent() instanceof PlayWindow) {
                ((PlayWindow) getParent()).onCellButton(index, type);
            }
        });
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    /**
     * Shows text in place of the video; null or empty leaves the cell blank.
     */
    public void setPlaceholderText(String text) {
        placeholder.setText(text);
    }

    public CharSequence getPlaceholderText() {
        return placeholder.getText();
    }

    /** The small text over the top left corner: the record mark, a PTZ direction; null clears it. */
    public void setMark(String text) {
        mark.setText(text);
    }

    public CharSequence getMark() {
        return mark.getText();
    }

    /** The video itself (the placeholder) shown or hidden. */
    void setRenderVisible(boolean visible) {
        placeholder.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    void setBadge(int resId, int visibility) {
        if (resId != 0) {
            badgeView.setImageResource(resId);
        }
        badgeView.setVisibility(visibility);
    }

    public ImageView getOpenView() {
        return openView;
    }

    public ImageView getRefreshView() {
        return refreshView;
    }

    public void showOpenBtn() {
        openView.setVisibility(VISIBLE);
    }

    public void hideOpenBtn() {
        openView.setVisibility(GONE);
    }

    public void showRefreshBtn() {
        refreshView.setVisibility(VISIBLE);
    }

    public void hideRefreshBtn() {
        refreshView.setVisibility(GONE);
    }

    public void showReplayBtn() {
        replayView.setVisibility(VISIBLE);
    }

    public void hideReplayBtn() {
        replayView.setVisibility(GONE);
    }

    public void showWaitProgress() {
        waitProgress.setVisibility(VISIBLE);
    }

    public void hideWaitProgress() {
        waitProgress.setVisibility(GONE);
    }

}
