/*
 * Builds five equally weighted icon buttons in one row, with a hidden stream-lost note below them,
 * and forwards taps to a StreamPresenter. Taps do nothing until setPresenter has been called.
 * setTalking and setFullScreenState set the talk and full-screen selections from outside, while
 * the record button sets its own selection after each tap from presenter.isRecording. setPushMode
 * and setFilterControlsEnabled share the pushMode flag, so turning a filter off never turns talk
 * back on in push mode.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.playmodule.R;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.StreamPresenter;

import app.event.ActionEvent;

/**
 * Middle control row of the portrait preview: snapshot, record, talk, playback and full screen,
 * plus the "stream lost" note. toggleOperate shows or hides the row.
 */
public class PlayCenterControlView extends BaseView {

    /**
     * What the row below the window shows: the normal controls or the PIR (light and siren) ones.
     */
    public enum CenterMode {
        normal,
        pir
    }

    /**
     * Protected so that subclasses such as PlayCenterControlLiteView can reach the buttons.
     */
    protected StreamPresenter presenter;
    protected final LinearLayout operateRow;
    protected final ImageView snapshot;
    protected final ImageView record;
    protected final ImageView menuTalk;
    protected final ImageView playback;
    protected final ImageView fullScreen;
    protected final TextView streamLostText;
    /**
     * Set by setPushMode and never cleared here, so push mode lasts for the life of this view.
     */
    private boolean pushMode;

    public PlayCenterControlView(Context context) {
        this(context, null);
    }

    public PlayCenterControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        operateRow = new LinearLayout(context);
        operateRow.setGravity(Gravity.CENTER);
        // The buttons are added in this order, which is their left-to-right order in the row.
        snapshot = addButton(android.R.drawable.ic_menu_camera, R.string.play_snapshot);
        record = addButton(android.R.drawable.presence_video_online, R.string.play_record);
        menuTalk = addButton(android.R.drawable.ic_btn_speak_now, R.string.play_talk);
        playback = addButton(android.R.drawable.ic_menu_recent_history, R.string.play_playback);
        fullScreen = addButton(android.R.drawable.ic_menu_crop, R.string.play_full_screen);
        addView(operateRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        streamLostText = new TextView(context);
        streamLostText.setText(R.string.play_stream_lost);
        streamLostText.setGravity(Gravity.CENTER);
        // Hidden until setStreamLost(true); reset hides it again.
        streamLostText.setVisibility(View.GONE);
        addView(streamLostText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private ImageView addButton(int icon, int name) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        // The buttons show only icons, so the string serves as their accessibility label.
        button.setContentDescription(getContext().getString(name));
        button.setOnClickListener(this);
        // Width 0 with weight 1 gives each button an equal share of the row.
        operateRow.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return button;
    }

    public void setPresenter(StreamPresenter presenter) {
        this.presenter = presenter;
    }

    public View getMenuTalk() {
        return menuTalk;
    }

    public void setTalking(boolean talking) {
        menuTalk.setSelected(talking);
    }

    public void setFullScreenState(boolean isFullScreen) {
        fullScreen.setSelected(isFullScreen);
    }

    public void setStreamLost(boolean lost) {
        streamLostText.setVisibility(lost ? View.VISIBLE : View.GONE);
    }

    /**
     * Push-opened previews have no talk.
     */
    public void setPushMode() {
        pushMode = true;
        menuTalk.setEnabled(false);
        // Half alpha marks talk as off; setFilterControlsEnabled uses the same value.
        menuTalk.setAlpha(0.5f);
    }

    public void toggleOperate() {
        operateRow.setVisibility(operateRow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * While a preview filter is on, talk is off.
     */
    public void setFilterControlsEnabled(boolean enabled) {
        // Example: enabled true in push mode still gives false, so talk stays off.
        menuTalk.setEnabled(enabled && !pushMode);
        // The alpha follows the resulting state: 1 when on, 0.5 when off.
        menuTalk.setAlpha(menuTalk.isEnabled() ? 1f : 0.5f);
    }

    public void reset() {
        // Undoes a toggleOperate that hid the row.
        operateRow.setVisibility(View.VISIBLE);
        streamLostText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (presenter == null) {
            return;
        }
        if (v == snapshot) {
            presenter.snapshot();
        } else if (v == record) {
            // A selected record button means a recording is running, so a tap stops it.
            if (record.isSelected()) {
                presenter.stopRecord();
                PlayHelper.postEvent(ActionEvent.recordStopAction);
            } else if (presenter.startRecord()) {
                PlayHelper.postEvent(ActionEvent.recordStartAction);
            }
            // The selection is read back from the presenter rather than flipped, so a failed start
            // leaves the button unselected.
            record.setSelected(presenter.isRecording());
        } else if (v == playback) {
            presenter.openPlayback();
        } else if (v == menuTalk) {
            // setTalking sets this selection, so the tap only asks the presenter; the button
            // changes when the caller reports back.
            if (menuTalk.isSelected()) {
                presenter.stopTalk();
            } else {
                presenter.startChannelTalk();
            }
        } else if (v == fullScreen) {
            presenter.switchFullScreen();
        }
    }
}
