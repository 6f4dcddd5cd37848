/*
 * Builds the portrait bottom bar in code as one horizontal row, and turns its clicks and seek
 * gestures into presenter calls. setPresenter and init must be called first: without a presenter,
 * play, snapshot and seeking do nothing, and without init the speed and full-screen buttons do
 * nothing. The seek bar's range comes from setTimeRange, or from the file length in setFileTime.
 * The setters and dragging keep the bar's position and the time text in step, and a seek is sent
 * only when the finger lifts.
 */
package com.mm.android.playphone.pfile.controlviews;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mm.android.playmodule.R;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.mvp.presenter.PlayPresenter;

import java.util.Locale;

/**
 * Bottom bar of the file player in portrait: play/pause, the played time, a seek bar, the file
 * length, snapshot, the speed picker (shown or hidden) and full screen. Times are in ms.
 */
public class FileBottomControlView extends BaseView implements SeekBar.OnSeekBarChangeListener {
    /**
     * Null until setPresenter is called; every presenter call checks it first.
     */
    protected PlayPresenter presenter;
    protected Activity activity;
    protected ViewGroup host;
    protected final LinearLayout row;
    protected final ImageView playButton;
    protected final TextView timeText;
    protected final SeekBar seekBar;
    protected final TextView totalText;
    protected final ImageView snapshotButton;
    protected final ImageView speedButton;
    protected final ImageView fullScreenButton;
    protected View root;
    /**
     * Start and end of the range given to setTimeRange, in ms; the bar itself counts from 0.
     */
    protected long beginTime;
    protected long endTime;
    protected boolean horizontal = true;
    protected int decodeType;

    public FileBottomControlView(Context context) {
        this(context, null);
    }

    public FileBottomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(this);
        timeText = new TextView(context);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        totalText = new TextView(context);
        snapshotButton = new ImageView(context);
        snapshotButton.setImageResource(android.R.drawable.ic_menu_camera);
        snapshotButton.setContentDescription(context.getString(R.string.play_snapshot));
        snapshotButton.setOnClickListener(this);
        speedButton = new ImageView(context);
        speedButton.setImageResource(android.R.drawable.ic_media_ff);
        speedButton.setContentDescription(context.getString(R.string.play_speed));
        speedButton.setOnClickListener(this);
        fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullScreenButton.setOnClickListener(this);
        row.addView(playButton);
        row.addView(timeText);
        // A width of 0 with a weight of 1 lets the seek bar take all the width the icons and texts
        // leave.
        row.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(totalText);
        row.addView(snapshotButton);
        row.addView(speedButton);
        row.addView(fullScreenButton);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Shows 00:00:00 at position 0 before any time is known.
        resetProgress();
    }

    public void setPresenter(PlayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * activity turns for full screen; host is where transient views go; root is the screen.
     */
    public void init(Activity activity, ViewGroup host, View root) {
        this.activity = activity;
        this.host = host;
        this.root = root;
    }

    public void setPlayButtonState(boolean playing) {
        playButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    public void setTimeRange(long begin, long end) {
        beginTime = begin;
        endTime = end;
        // The bar runs from 0 to the length of the range: a begin of 1000 and an end of 61000 give
        // a max of 60000 ms and a total of 00:01:00. An end before the begin gives a max of 0 and
        // a total of 00:00:00.
        seekBar.setMax((int) Math.max(0, end - begin));
        totalText.setText(format(end - begin));
    }

    /**
     * current of total ms played.
     */
    public void setFileTime(long current, long total) {
        // A total of 0 or less keeps the current max, so an unknown length leaves the bar as it
        // was; otherwise the max changes only when it differs.
        if (total > 0 && seekBar.getMax() != total) {
            seekBar.setMax((int) total);
            totalText.setText(format(total));
        }
        // The SeekBar holds a position beyond its max at the max.
        seekBar.setProgress((int) current);
        timeText.setText(format(current));
    }

    /**
     * Moves the seek bar to progress ms.
     */
    public void setProgress(int progress) {
        seekBar.setProgress(progress);
        timeText.setText(format(progress));
    }

    public void resetProgress() {
        seekBar.setProgress(0);
        timeText.setText(format(0));
    }

    public void resetControls() {
        setPlayButtonState(false);
        setRecordEnabled(false);
    }

    public void setLoading(boolean loading) {
        playButton.setEnabled(!loading);
    }

    public void setRecordEnabled(boolean enabled) {
        // Only the seek bar follows this; the play button is left as it is.
        seekBar.setEnabled(enabled);
    }

    public void setFullScreenState(boolean fullScreen) {
        fullScreenButton.setSelected(fullScreen);
    }

    public void onReplayStart() {
        resetProgress();
        setPlayButtonState(true);
    }

    /** A live stream has no time to seek in. */
    public void setLiveMode(boolean live) {
        // GONE also frees the seek bar's width for the buttons.
        int visibility = live ? View.GONE : View.VISIBLE;
        timeText.setVisibility(visibility);
        seekBar.setVisibility(visibility);
        totalText.setVisibility(visibility);
    }

    public void setSpeedEnabled(boolean enabled) {
        speedButton.setEnabled(enabled);
    }

    /** Seeking and the speed follow whether a recording plays. */
    public void setPlaybackEnabled(boolean enabled) {
        seekBar.setEnabled(enabled);
        setSpeedEnabled(enabled);
    }

    public void setHorizontal(boolean horizontal) {
        this.horizontal = horizontal;
    }

    /**
     * A video taller than wide has no full-screen button: it already fills portrait.
     */
    public void updateHorizontal(boolean horizontal) {
        fullScreenButton.setVisibility(horizontal ? View.VISIBLE : View.GONE);
    }

    public void setDecodeType(int decodeType) {
        this.decodeType = decodeType;
    }

    protected static String format(long ms) {
        // Negative times show as zero, and 3725000 ms is 3725 s, shown as 01:02:05. Hours are not
        // wrapped, so 100 hours show as 100:00:00.
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    public void onClick(View v) {
        if (v == playButton && presenter != null) {
            presenter.playOrPause();
        } else if (v == snapshotButton && presenter != null) {
            presenter.snapshot();
        } else if (v == speedButton && root != null) {
            // The speed picker lives in the screen's root; each tap shows it if hidden and hides
            // it if shown.
            View speed = root.findViewById(R.id.speed_set_container);
            speed.setVisibility(speed.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == fullScreenButton && activity != null) {
            // Toggles orientation: portrait turns to landscape, and anything else goes back to
            // portrait.
            boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            activity.setRequestedOrientation(portrait ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Only drags update the text here; setFileTime and setProgress set the text themselves
        // when they move the bar.
        if (fromUser) {
            timeText.setText(format(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Seeks once when the finger lifts, not at each step of the drag, using the bar's position
        // in ms.
        if (presenter != null) {
            presenter.seekTo(bar.getProgress());
        }
    }
}
