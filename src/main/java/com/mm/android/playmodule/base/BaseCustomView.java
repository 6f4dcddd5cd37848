/*
 * Stacks four children, all initially gone, in add order, so later ones draw above earlier ones:
 * cover image, centred message, centred spinner and a bottom controls bar. The public methods only
 * switch their visibility and text. lockErrorCode records the current lock code (0 when none), and
 * coverPath is held until showCover loads it. resetView clears the cover, spinner, message and
 * lock, and reset also hides the controls.
 */
package com.mm.android.playmodule.base;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mm.android.playmodule.helper.PlayHelper;

import app.play.control.PlayController;

/**
 * Overlay drawn over one play window cell: the cover image, a message or error line, a lock hint,
 * a loading spinner and the window's own controls.
 */
public class BaseCustomView extends FrameLayout {
    private final ImageView coverImg;
    private final TextView messageText;
    private final ProgressBar refreshing;
    private final View controls;
    private int lockErrorCode;
    private String coverPath;
    private int winIndex;
    private PlayController playManager;

    public BaseCustomView(Context context) {
        super(context);
        coverImg = new ImageView(context);
        coverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImg.setVisibility(View.GONE);
        // Added first, so the message, spinner and controls always draw over the cover.
        addView(coverImg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        messageText = new TextView(context);
        messageText.setTextColor(Color.WHITE);
        messageText.setGravity(Gravity.CENTER);
        messageText.setVisibility(View.GONE);
        addView(messageText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshing = new ProgressBar(context);
        refreshing.setVisibility(View.GONE);
        addView(refreshing, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        controls = new FrameLayout(context);
        controls.setVisibility(View.GONE);
        // MATCH_PARENT width with WRAP_CONTENT height and BOTTOM gravity pins the controls as a
        // strip along the bottom edge.
        addView(controls, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public View getCoverImg() {
        return coverImg;
    }

    public void setCoverVisible(boolean visible) {
        coverImg.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The window controls follow visibility in either screen mode.
     */
    public void setControlsVisibility(PlayHelper.ScreenMode screenMode, int visibility) {
        controls.setVisibility(visibility);
    }

    public void showMessage(String message) {
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
    }

    public void hideMessage() {
        messageText.setVisibility(View.GONE);
    }

    public void setRefreshing(boolean refresh) {
        refreshing.setVisibility(refresh ? View.VISIBLE : View.GONE);
        // Starting the spinner hides any message so the two never overlap; stopping it does not
        // bring the message back.
        if (refresh) {
            hideMessage();
        }
    }

    /**
     * Shows the lock hint (the device or channel is locked, errorCode says why) over the cover.
     */
    public void showLockImage(boolean show, int errorCode) {
        // Hiding stores 0 whatever errorCode is passed. Example: showLockImage(true, 5) stores 5,
        // shows the cover and ends the message with " 5"; showLockImage(false, 5) stores 0 and
        // hides both.
        lockErrorCode = show ? errorCode : 0;
        setCoverVisible(show);
        if (show) {
            showMessage("\uD83D\uDD12 " + errorCode);
        } else {
            hideMessage();
        }
    }

    /**
     * Same as showLockImage.
     */
    public void showLockImg(boolean show, int errorCode) {
        showLockImage(show, errorCode);
    }

    public int getLockErrorCode() {
        return lockErrorCode;
    }

    public void setErrorVisible(boolean visible) {
        if (visible) {
            // A plain marker with no code; the two-argument overload below adds one.
            showMessage("!");
        } else {
            hideMessage();
        }
    }

    public void showFinished(String tip) {
        // Stops loading, then leaves tip as the visible message.
        setRefreshing(false);
        showMessage(tip);
    }

    /**
     * Back to the plain playing state: no cover, message, spinner or lock.
     */
    public void resetView() {
        // The controls keep their current visibility here; reset hides them as well.
        lockErrorCode = 0;
        setCoverVisible(false);
        setRefreshing(false);
        hideMessage();
    }

    /**
     * A control of type srcControlType changed on window index; the overlay controls are shown
     * while one is active (srcControlType above 0).
     */
    public void updateControl(int index, int srcControlType) {
        // Example: type 2 shows the controls, while 0 or any negative value hides them.
        controls.setVisibility(srcControlType > 0 ? View.VISIBLE : View.GONE);
    }

    /** The picture shown as the cover; empty for none. */
    public void setCoverPath(String path) {
        coverPath = path;
    }

    /** Shows the cover picture over the window. */
    public void showCover() {
        // A null or empty path keeps whatever bitmap is already set but still shows the cover; an
        // unreadable file makes decodeFile return null, which clears the image.
        if (coverPath != null && !coverPath.isEmpty()) {
            coverImg.setImageBitmap(BitmapFactory.decodeFile(coverPath));
        }
        setCoverVisible(true);
    }

    /** An active overlay takes the window's touches; playing turns it inactive. */
    public void setActive(boolean active) {
        // A clickable view consumes touch events, so the windows below it no longer get them.
        setClickable(active);
    }

    /** Back to the empty window. */
    public void reset() {
        resetView();
        controls.setVisibility(View.GONE);
    }

    /** The window this overlay is on and the controller playing it. */
    public void setWinIndex(int winIndex) {
        this.winIndex = winIndex;
    }

    public void setPlayManager(PlayController playManager) {
        this.playManager = playManager;
    }

    /** The play stopped: a replay is offered (the message says so). */
    public void setReplayVisible(boolean visible) {
        // Delegates to the one-argument setErrorVisible, so the replay message is the bare "!".
        setErrorVisible(visible);
    }

    /** The play failed with errorCode, shown over the window. */
    public void setErrorVisible(boolean visible, int errorCode) {
        if (visible) {
            // Example: errorCode 7 shows "! 7".
            showMessage("! " + errorCode);
        } else {
            hideMessage();
        }
    }
}
