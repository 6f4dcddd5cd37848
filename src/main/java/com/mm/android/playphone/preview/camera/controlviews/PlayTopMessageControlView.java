/*
 * Vertical column of file name, elapsed time and a row of stream, PTZ, PIR and talk buttons.
 * Timing runs on an outside Handler: startTiming posts message 3001 a second later, each
 * updateTiming advances the count and posts the next one, and stopTiming ends the chain. PTZ and
 * PIR clicks post app events, while talk and stream clicks call the PlaybackPresenter. Those
 * buttons' selected state changes only through updateTalkStatus, setTalking and setStreamSelected.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.playmodule.R;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter;

import app.event.ActionEvent;

/**
 * Controls over a message's recording (portrait): the recording's name and the seconds played
 * (counted while it plays), sound, PTZ, PIR, talk and the stream; the layout shows the playback
 * controls or, in preview, the live ones.
 */
public class PlayTopMessageControlView extends BaseView {
    private final TextView fileText;
    private final TextView timingText;
    private final LinearLayout row;
    private final ImageView stream;
    private final ImageView ptz;
    private final ImageView pir;
    private final ImageView talk;
    protected PlaybackPresenter presenter;
    /**
     * Window being counted, or -1 for none; only its sign is checked, in updateTiming.
     */
    private int timingWindow = -1;
    private int seconds;

    public PlayTopMessageControlView(Context context) {
        this(context, null);
    }

    public PlayTopMessageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        fileText = new TextView(context);
        timingText = new TextView(context);
        // The row must exist before the addButton calls below, since addButton adds each button to
        // it.
        row = new LinearLayout(context);
        stream = addButton(android.R.drawable.ic_menu_view, R.string.play_stream_sub);
        ptz = addButton(android.R.drawable.ic_menu_compass, R.string.play_ptz);
        pir = addButton(android.R.drawable.btn_star, R.string.play_pir);
        talk = addButton(android.R.drawable.ic_btn_speak_now, R.string.play_talk);
        column.addView(fileText);
        column.addView(timingText);
        column.addView(row);
        addView(column);
    }

    private ImageView addButton(int icon, int name) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        button.setContentDescription(getContext().getString(name));
        button.setOnClickListener(this);
        row.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    public void setPresenter(PlaybackPresenter presenter) {
        this.presenter = presenter;
    }

    /** The recording playing; showStop: it plays. */
    public void setPlaybackFile(String fileName, boolean showStop) {
        fileText.setText(fileName);
    }

    /** Counts the seconds window plays, a tick (message 3001) a second through handler. */
    public void startTiming(int window, Handler handler) {
        timingWindow = window;
        seconds = 0;
        // Removing first leaves at most one pending tick, so restarting never doubles the rate.
        handler.removeMessages(3001);
        handler.sendEmptyMessageDelayed(3001, 1000);
    }

    public void updateTiming(Handler handler) {
        // A tick that arrives after stopTiming ends here without posting another, which ends the
        // chain.
        if (timingWindow < 0) {
            return;
        }
        seconds++;
        // Minutes are not capped at 59: 75 seconds shows 01:15 and 3600 shows 60:00.
        timingText.setText(String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        handler.removeMessages(3001);
        handler.sendEmptyMessageDelayed(3001, 1000);
    }

    public void stopTiming(Handler handler) {
        timingWindow = -1;
        // The last shown time stays on screen; only the count and pending ticks stop.
        handler.removeMessages(3001);
    }

    /** isLoop: the playback controls (the stream switch) rather than the live ones (PTZ, PIR). */
    public void updateSingleLayout(boolean isLoop, int width) {
        // Stream and PTZ/PIR are shown exclusively of each other; talk keeps its visibility.
        stream.setVisibility(isLoop ? View.VISIBLE : View.GONE);
        ptz.setVisibility(isLoop ? View.GONE : View.VISIBLE);
        pir.setVisibility(isLoop ? View.GONE : View.VISIBLE);
    }

    public void updateCompactLayout(boolean isLoop, int width) {
        updateSingleLayout(isLoop, width);
    }

    public void updateDefaultLayout(boolean isLoop, int width) {
        updateSingleLayout(isLoop, width);
    }

    public void setLoading(boolean loading) {
        row.setAlpha(loading ? 0.5f : 1f);
    }

    public void updateTalkStatus(int status) {
        // Any non-zero status counts as talking.
        talk.setSelected(status != 0);
    }

    public void setTalking(boolean talking) {
        talk.setSelected(talking);
    }

    public void setRecordEnabled(boolean enabled) {
        // Only stream and PTZ are switched; PIR and talk stay enabled.
        stream.setEnabled(enabled);
        ptz.setEnabled(enabled);
    }

    public void setStreamSelected(boolean selected) {
        stream.setSelected(selected);
    }

    public void setFullScreenState(boolean fullScreen) {
        setSelected(fullScreen);
    }

    public void reset() {
        ptz.setSelected(false);
        pir.setSelected(false);
    }

    @Override
    public void onClick(View v) {
        // Without a presenter every click is dropped, including PTZ and PIR, whose events need no
        // presenter.
        if (presenter == null) {
            return;
        }
        if (v == ptz) {
            PlayHelper.postEvent(ActionEvent.SHOW_PTZ);
        } else if (v == pir) {
            PlayHelper.postEvent(ActionEvent.SHOW_PIR);
        } else if (v == talk) {
            // The selected state stands for an active talk, so a click stops it or starts a device
            // talk; the click itself does not change the selection.
            if (talk.isSelected()) {
                presenter.stopTalk();
            } else {
                presenter.startDeviceTalk();
            }
        } else if (v == stream) {
            // Selected sends 0 and unselected 1; the selection is left for setStreamSelected to
            // update.
            presenter.changeStreamType(stream.isSelected() ? 0 : 1);
        }
    }
}
