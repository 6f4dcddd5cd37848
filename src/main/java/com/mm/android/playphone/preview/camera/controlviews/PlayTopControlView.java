/*
 * Provides the top control bar of a live preview: each constructor inflates the bar's layout,
 * wires five image buttons to this view as their click listener, and routes each click to a
 * StreamPresenter. The presenter must be set through setPresenter before any click or updateState
 * call, since every handler reads it. Button icons follow the presenter: the audio and split
 * handlers re-read the presenter after changing it, and updateState pulls the play state and
 * stream type. Two fields remember the split switch's enabled state across showing and hiding the
 * PTZ pad.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.dipatcher.StreamTypes;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.StreamPresenter;

import app.res.IdResources;
import app.res.LayoutResources;
import app.res.PlaybackIcons;
import app.event.ActionEvent;

public class PlayTopControlView extends BaseView implements View.OnClickListener {
    private ImageView startSwitch;
    private ImageView streamSwitch;
    private ImageView soundSwitch;
    private ImageView splitSwitch;
    private ImageView windowFullscreen;
    /**
     * Guards showPtzDirection so that repeated calls with the same value do nothing.
     */
    private boolean ptzDirectionShown;
    /**
     * The split switch's enabled state, captured when the PTZ pad is shown and restored when it is
     * hidden.
     */
    private boolean splitEnabledBeforePtz;
    private void audioChangeAction(boolean audioOnOff) {
        // The icon is set from isAudioOpen read after the toggle, so it shows the presenter's
        // actual state rather than a predicted one.
        this.presenter.switchAudio(PlayConstants.AUDIO_TOGGLE);
        setSoundSelected(this.presenter.isAudioOpen());

    }

    // Toggles between the two switchable stream types while playing
    private void streamAction() {
        // When nothing is playing, the click does nothing; the stream icon's selection is left to
        // updateState.
        if(!presenter.isPlaying()) return;
        int streamType = presenter.getStreamType();
        // Example: STREAM_PRIMARY becomes STREAM_ALTERNATE; any other value, ALTERNATE included,
        // becomes STREAM_PRIMARY.
        if (streamType == StreamTypes.STREAM_PRIMARY) {
            streamType = StreamTypes.STREAM_ALTERNATE;
        } else {
            streamType = StreamTypes.STREAM_PRIMARY;
        }
        this.presenter.changeStreamType(streamType);
    }

    private void playOrStopAction(boolean start) {
        this.presenter.playOrStop();

        // Only clears the selection here; it is set back to true by updateState from isPlaying.
        if (this.startSwitch.isSelected()) {
            setStartSelected(false);
        }
    }

    private void splitChangeAction(String splitMode) {
        // The presenter receives its own current mode and picks the next one; the icon then uses
        // getDisplaySplitMode, read after the change.
        this.presenter.changeSplitMode(this.presenter.getSplitMode());
        updateSplitIcon(this.presenter.getDisplaySplitMode());
        this.presenter.setWindowMaximized(false);
    }

    /**
     * Null until setPresenter is called; it is dereferenced by the click handlers and by
     * updateState.
     */
    StreamPresenter presenter;

    /**
     * Nothing in this view re-enables the start switch. If the split switch was disabled here
     * before the PTZ pad appeared, hiding the pad keeps it disabled.
     */
    public void disableStartAndSplit() {
        this.startSwitch.setEnabled(false);
        this.startSwitch.setAlpha(0.5f);
        this.splitSwitch.setEnabled(false);
        this.splitSwitch.setAlpha(0.5f);
    }

    public void disableStreamSwitch() {
        this.streamSwitch.setAlpha(0.5f);
        // The selection is cleared as well, and setStreamSelected ignores a disabled switch, so it
        // stays cleared until the switch is enabled again.
        this.streamSwitch.setSelected(false);
        this.streamSwitch.setClickable(false);
        this.streamSwitch.setEnabled(false);
    }

    public void enableStreamSwitch() {
        // The old selection is not restored here; updateState calls setStreamSelected after
        // enabling.
        this.streamSwitch.setAlpha(1.0f);
        this.streamSwitch.setEnabled(true);
        this.streamSwitch.setClickable(true);
    }

    private void initViews() {
        // findViewById only finds these views after inflation, which is why inflateLayout calls
        // this only after inflating.
        this.startSwitch = (ImageView) findViewById(IdResources.start_switch);
        this.streamSwitch = (ImageView) findViewById(IdResources.stream_switch);
        this.soundSwitch = (ImageView) findViewById(IdResources.sound_switch);
        this.splitSwitch = (ImageView) findViewById(IdResources.spilt_switch);
        this.windowFullscreen = (ImageView) findViewById(IdResources.window_fullscreen);
        this.startSwitch.setOnClickListener(this);
        this.streamSwitch.setOnClickListener(this);
        this.soundSwitch.setOnClickListener(this);
        this.splitSwitch.setOnClickListener(this);
        this.windowFullscreen.setOnClickListener(this);
    }

    private void inflateLayout(Context context) {
        // The two-argument inflate attaches the layout's views as children of this view.
        LayoutInflater.from(context).inflate(LayoutResources.play_preview_top_control, this);
        initViews();
    }

    public PlayTopControlView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public PlayTopControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public PlayTopControlView(Context context, @Nullable AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public void setPresenter(StreamPresenter p) {
        this.presenter = p;
    }

    public void setSplitSelected(boolean selected) {
        this.splitSwitch.setSelected(selected);
    }

    public void updateState() {
        // Enabling or disabling comes first so that setStreamSelected below sees the current
        // enabled state. For an unswitchable stream the switch is disabled and the selection call
        // is ignored.
        if (this.presenter.getStreamType() == StreamTypes.STREAM_UNSWITCHABLE) {
            disableStreamSwitch();
        } else {
            enableStreamSwitch();
        }
        setStartSelected(this.presenter.isPlaying());
        setStreamSelected(this.presenter.getStreamType() == StreamTypes.STREAM_ALTERNATE);
    }

    public void toggleStartStop() {
        // The report is sent before the toggle, and controlOperateAction is posted only after the
        // presenter has acted.
        DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_stop_start.toString());
        playOrStopAction(this.startSwitch.isSelected());
        PlayHelper.postEvent(ActionEvent.controlOperateAction);
    }

    public void setStartSelected(boolean isSelected) {
        this.startSwitch.setSelected(isSelected);
    }

    public void setSoundSelected(boolean bool) {
        this.soundSwitch.setSelected(bool);
        // Setting the sound state also clears the split switch's selection.
        setSplitSelected(false);
    }

    public void updateSplitIcon(PlayHelper.SpliteMode mode) {
        // A mode other than four, nine or sixteen leaves the icon unchanged; the fullscreen button
        // is deselected in every case.
        switch (mode) {
            case four:
                this.splitSwitch.setImageResource(PlaybackIcons.livepreview_window_foursplit);
                break;
            case nine:
                this.splitSwitch.setImageResource(PlaybackIcons.livepreview_window_ninesplit);
                break;
            case sixteen:
                this.splitSwitch.setImageResource(PlaybackIcons.livepreview_window_sixteensplit);
                break;
            default:
                break;
        }

        this.windowFullscreen.setSelected(false);
    }

    @Override
    public void onClick(View view) {
        // A click whose view id matches none of the five buttons is ignored.
        int id = view.getId();
        if (id == IdResources.start_switch) {
            PlayHelper.postEvent(ActionEvent.resetFilterDataAction);
            toggleStartStop();
        } else if (id == IdResources.stream_switch) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_clarity.toString());
            PlayHelper.postEvent(ActionEvent.resetFilterDataAction);
            streamAction();
        } else if (id == IdResources.sound_switch) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_sound.toString());
            // Unlike start, stream and split, a sound click posts no resetFilterDataAction.
            audioChangeAction(this.presenter.isAudioOpen());
        } else if (id == IdResources.spilt_switch) {
            LogUtil.d("V1.99.400", "------------切换多分屏---------");
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_split_screen.toString());
            PlayHelper.postEvent(ActionEvent.resetFilterDataAction);
            splitChangeAction(this.presenter.getSplitMode().name());
            // Posted after the split mode and its icon have changed.
            PlayHelper.postEvent(ActionEvent.previewCellWindowMax);
        } else if (id == IdResources.window_fullscreen) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.preview_full_screen.toString());
            this.presenter.switchFullScreen();
        }
    }

    /**
     * The top bar has no PTZ button. While the PTZ direction pad is shown it steers the selected
     * window only, so the split switch is dimmed and disabled; hiding the pad gives the switch
     * back the state it had before (it stays off after disableStartAndSplit).
     */
    public void showPtzDirection(boolean show) {
        // Without this check, a second show would record the already-disabled state and the hide
        // that follows could not restore an enabled switch.
        if (show == this.ptzDirectionShown) {
            return;
        }
        this.ptzDirectionShown = show;
        if (show) {
            this.splitEnabledBeforePtz = this.splitSwitch.isEnabled();
            this.splitSwitch.setEnabled(false);
            this.splitSwitch.setAlpha(0.5f);
        } else {
            this.splitSwitch.setEnabled(this.splitEnabledBeforePtz);
            this.splitSwitch.setAlpha(this.splitEnabledBeforePtz ? 1.0f : 0.5f);
        }
    }

    public void setStreamSelected(boolean bool) {
        // Example: after disableStreamSwitch, setStreamSelected(true) leaves the switch
        // unselected.
        if (this.streamSwitch.isEnabled()) {
            this.streamSwitch.setSelected(bool);
        }
    }
}
