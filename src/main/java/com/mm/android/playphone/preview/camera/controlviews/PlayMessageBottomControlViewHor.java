/*
 * Extends the landscape live-preview bar with an embedded PlayTopMessageControlView. Every
 * message-specific call (file name, timing, layouts, talk, record and stream state) is forwarded
 * to that child, so both share the same playback presenter. Visibility and mode come from the
 * parent bar. reset clears the child's PTZ and PIR selection and returns the parent to normal
 * mode.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter;
import com.mm.android.playphone.preview.camera.controlviews.land.PlayBottomControlViewHor;

/**
 * Controls over a message's recording in landscape: the landscape bar of the live preview with the
 * portrait message controls' playback parts.
 */
public class PlayMessageBottomControlViewHor extends PlayBottomControlViewHor {
    private final PlayTopMessageControlView messageControls;

    public PlayMessageBottomControlViewHor(Context context, AttributeSet attrs) {
        super(context, attrs);
        messageControls = new PlayTopMessageControlView(context);
        addView(messageControls);
    }

    public void setPresenter(PlaybackPresenter presenter) {
        // The PlaybackPresenter also goes to the parent's StreamPresenter setter, so the parent's
        // buttons and the child's talk and stream buttons drive the same presenter.
        super.setPresenter(presenter);
        messageControls.setPresenter(presenter);
    }

    public void setPlaybackFile(String fileName, boolean showStop) {
        messageControls.setPlaybackFile(fileName, showStop);
    }

    public void startTiming(int window, Handler handler) {
        messageControls.startTiming(window, handler);
    }

    public void updateTiming(Handler handler) {
        messageControls.updateTiming(handler);
    }

    public void stopTiming(Handler handler) {
        messageControls.stopTiming(handler);
    }

    public void updateSingleLayout(boolean isLoop, int width) {
        messageControls.updateSingleLayout(isLoop, width);
    }

    public void updateCompactLayout(boolean isLoop, int width) {
        messageControls.updateCompactLayout(isLoop, width);
    }

    public void updateDefaultLayout(boolean isLoop, int width) {
        messageControls.updateDefaultLayout(isLoop, width);
    }

    public void updateTalkStatus(int status) {
        messageControls.updateTalkStatus(status);
    }

    public void setRecordEnabled(boolean enabled) {
        messageControls.setRecordEnabled(enabled);
    }

    public void setStreamSelected(boolean selected) {
        messageControls.setStreamSelected(selected);
    }

    /** In preview the live controls show. */
    public void setPreviewMode(boolean preview) {
        // Preview true asks for the non-loop layout, which shows PTZ and PIR and hides the stream
        // switch.
        messageControls.updateSingleLayout(!preview, 0);
    }

    public void showPanel(boolean show) {
        setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Follows the selected window's state. */
    public void updateState() {
        // Always shows the bar whatever the window's state; nothing else is checked.
        setVisibility(View.VISIBLE);
    }

    public void reset() {
        messageControls.reset();
        resetMode();
    }
}
