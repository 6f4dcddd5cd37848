/*
 * Single row of image buttons plus a countdown text, laid along the bottom; the order of the
 * addButton calls is the order on screen. setMode flips every child between two sets: the back
 * button alone outside normal mode, everything else in it. A delayed hideRunnable hides the bar
 * only in normal mode. Back, PTZ and talk clicks post app events, the other buttons call the
 * StreamPresenter, and state setters called from outside keep the buttons' selected and enabled
 * flags in step with the player.
 */
package com.mm.android.playphone.preview.camera.controlviews.land;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.StreamPresenter;
import com.mm.android.playphone.preview.camera.controlviews.PlayBottomExpandView;

import app.event.ActionEvent;

/**
 * Bottom bar of the landscape preview: play, sound, stream, split, talk, PTZ, light, siren and
 * full screen. A window tap toggles it. In a mode other than normal (PTZ, rain brush, PIR, filter)
 * only the back button stays, and the matching side bar takes over. The siren counts down like in
 * PlayBottomExpandView.
 */
public class PlayBottomControlViewHor extends BaseView {

    public enum Mode {
        normal,
        ptz,
        rainbrush,
        pir,
        filter
    }

    private StreamPresenter presenter;
    private final LinearLayout buttons;
    private final ImageView playButton;
    private final ImageView soundButton;
    private final ImageView streamButton;
    private final ImageView splitButton;
    private final ImageView talkButton;
    private final ImageView ptzButton;
    private final ImageView lightButton;
    private final ImageView sirenButton;
    private final ImageView fullScreenButton;
    private final ImageView backButton;
    private final TextView countdownText;
    private Mode mode = Mode.normal;
    /**
     * Remembered so showPtzDirection keeps the PTZ button selected while PTZ is open.
     */
    private boolean ptzOpened;
    /**
     * The running countdown from PlayBottomExpandView.countdown, kept so it can be removed from
     * the same handler later; null when none runs.
     */
    private Runnable tick;

    public PlayBottomControlViewHor(Context context) {
        this(context, null);
    }

    public PlayBottomControlViewHor(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER_VERTICAL);
        backButton = addButton(android.R.drawable.ic_menu_revert);
        playButton = addButton(android.R.drawable.ic_media_play);
        soundButton = addButton(android.R.drawable.ic_lock_silent_mode_off);
        streamButton = addButton(android.R.drawable.ic_menu_view);
        splitButton = addButton(android.R.drawable.ic_dialog_dialer);
        talkButton = addButton(android.R.drawable.ic_btn_speak_now);
        ptzButton = addButton(android.R.drawable.ic_menu_compass);
        lightButton = addButton(android.R.drawable.btn_star);
        sirenButton = addButton(android.R.drawable.ic_lock_silent_mode_off);
        fullScreenButton = addButton(android.R.drawable.ic_menu_crop);
        countdownText = new TextView(context);
        // The countdown text sits in the same row, so setMode hides it along with the buttons
        // outside normal mode.
        buttons.addView(countdownText);
        addView(buttons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Applying normal mode here hides the back button from the start.
        switchMode(Mode.normal);
    }

    private ImageView addButton(int icon) {
        return addButton(buttons, icon);
    }

    public void setPresenter(StreamPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the bar, hidden again after CONTROL_HIDE_DELAY; run when entering landscape.
     */
    public void initLandLayout() {
        switchMode(Mode.normal);
        setVisibility(View.VISIBLE);
        autoHide();
    }

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            // Outside normal mode the bar holds the back button for the side bar, so the timer
            // leaves it showing; mode is read when the timer fires, not when it was posted.
            if (mode == Mode.normal) {
                setVisibility(View.GONE);
            }
        }
    };

    private void autoHide() {
        // Removing first turns repeated calls into a restart of the delay instead of several
        // pending hides.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, PlayConstants.CONTROL_HIDE_DELAY);
    }

    public void toggle() {
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            autoHide();
        }
    }

    /**
     * Same as setMode.
     */
    public void switchMode(Mode newMode) {
        setMode(newMode);
    }

    public void setMode(Mode newMode) {
        mode = newMode;
        boolean normal = newMode == Mode.normal;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            // Returning to normal makes every non-back child visible, including the countdown text
            // and the talk and split buttons that setPushMode hid.
            child.setVisibility(child == backButton ? (normal ? View.GONE : View.VISIBLE) : (normal ? View.VISIBLE : View.GONE));
        }
    }

    public void resetMode() {
        // ptzOpened is cleared too, so a later showPtzDirection(false) deselects PTZ.
        setPtzOpened(false);
        setMode(Mode.normal);
    }

    public void setPtzOpened(boolean opened) {
        ptzOpened = opened;
        ptzButton.setSelected(opened);
    }

    public void setPreviewEnabled(boolean enabled) {
        // setControlsSelected writes the same selected flag on the play button; whichever runs
        // last wins.
        playButton.setSelected(enabled);
        lightButton.setEnabled(enabled);
        sirenButton.setEnabled(enabled);
    }

    public void setMuteEnabled(boolean enabled) {
        soundButton.setEnabled(enabled);
    }

    public void setPtzEnabled(boolean enabled) {
        ptzButton.setEnabled(enabled);
        ptzButton.setAlpha(enabled ? 1f : 0.5f);
    }

    public void setTalking(boolean talking) {
        talkButton.setSelected(talking);
    }

    public void setControlsSelected(boolean selected) {
        playButton.setSelected(selected);
    }

    public void setSplitMode(PlayHelper.SpliteMode splitMode) {
        splitButton.setContentDescription(splitMode.name());
    }

    public void setLoading(boolean loading) {
        playButton.setEnabled(!loading);
    }

    public void setLightState(String text, boolean lightOn) {
        lightButton.setSelected(lightOn);
        // Null text leaves the countdown text as it is.
        if (text != null) {
            countdownText.setText(text);
        }
    }

    public void setAlarmState(boolean sirenOn, boolean lightOn, Handler handler) {
        lightButton.setSelected(lightOn);
        sirenButton.setSelected(sirenOn);
        // Only a sounding siren sends a message here; sirenOn false neither stops nor clears the
        // countdown.
        if (sirenOn) {
            handler.sendEmptyMessage(PlayBottomExpandView.MSG_COUNTDOWN_RESTART);
        }
    }

    public void setSirenState(int sirenWindow, Handler handler) {
        sirenButton.setSelected(sirenWindow > 0);
        // e.g. sirenWindow 2 sends MSG_COUNTDOWN_RESTART, and 0 or below sends MSG_COUNTDOWN_END,
        // both to the given handler.
        handler.sendEmptyMessage(sirenWindow > 0 ? PlayBottomExpandView.MSG_COUNTDOWN_RESTART
                : PlayBottomExpandView.MSG_COUNTDOWN_END);
    }

    public void startCountdown(final Handler handler) {
        // Only the running count stops: the siren button stays selected while it sounds.
        if (tick != null) {
            handler.removeCallbacks(tick);
        }
        tick = PlayBottomExpandView.countdown(countdownText, handler);
    }

    public void stopCountdown(Handler handler) {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
        sirenButton.setSelected(false);
        countdownText.setText("");
    }

    public void setPushMode() {
        talkButton.setVisibility(View.GONE);
        splitButton.setVisibility(View.GONE);
    }

    public void setFullScreenState(boolean isFullScreen) {
        fullScreenButton.setSelected(isFullScreen);
    }

    public void disableStreamControls() {
        streamButton.setEnabled(false);
        streamButton.setAlpha(0.5f);
        // Disabling also drops the selection; enabling does not restore it, which is left to
        // setStreamActive.
        streamButton.setSelected(false);
    }

    public void enableStreamControls() {
        streamButton.setEnabled(true);
        streamButton.setAlpha(1f);
    }

    public void setStreamActive(boolean active) {
        streamButton.setSelected(active);
    }

    public void setAudioOpened(boolean opened) {
        soundButton.setSelected(opened);
    }

    public void showPtzDirection(boolean show) {
        // An open PTZ keeps the button selected even when show is false.
        ptzButton.setSelected(show || ptzOpened);
    }

    /**
     * While a filter is on, PTZ and talk are off.
     */
    public void setFilterControlsEnabled(boolean enabled) {
        talkButton.setEnabled(enabled);
        // Goes through setPtzEnabled, so PTZ is also dimmed; the talk button is only disabled, not
        // dimmed.
        setPtzEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        // Any click restarts the hide delay first, including back and the clicks dropped for lack
        // of a presenter.
        autoHide();
        if (v == backButton) {
            // These three need no presenter, so they still work before setPresenter.
            PlayHelper.postEvent(ActionEvent.restoreDefaultViewAction);
        } else if (v == ptzButton) {
            PlayHelper.postEvent(ActionEvent.ptzOpenAction);
        } else if (v == talkButton) {
            PlayHelper.postEvent(ActionEvent.deviceChannelTalkOpenAction);
        } else if (presenter == null) {
            return;
        } else if (v == playButton) {
            presenter.playOrStop();
        } else if (v == soundButton) {
            presenter.switchAudio(PlayConstants.AUDIO_TOGGLE);
        } else if (v == streamButton) {
            // Alternate switches to primary; primary or any other type switches to alternate.
            presenter.changeStreamType(presenter.getStreamType() == StreamTypes.STREAM_ALTERNATE
                    ? StreamTypes.STREAM_PRIMARY : StreamTypes.STREAM_ALTERNATE);
        } else if (v == splitButton) {
            // The current split mode is handed back unchanged; choosing the next one is up to the
            // presenter.
            presenter.changeSplitMode(presenter.getSplitMode());
        } else if (v == lightButton) {
            // Index 0 with the inverse of the button's selection; the button itself changes only
            // through setLightState or setAlarmState.
            presenter.setLightOrSoundEnabled(0, !lightButton.isSelected());
        } else if (v == sirenButton) {
            // The siren call gets the button's current selection for the selected window, unlike
            // the light, which gets its inverse.
            presenter.setSirenSwitch(presenter.getSelectedWinIndex(), sirenButton.isSelected());
        } else if (v == fullScreenButton) {
            presenter.switchFullScreen();
        }
    }
}
