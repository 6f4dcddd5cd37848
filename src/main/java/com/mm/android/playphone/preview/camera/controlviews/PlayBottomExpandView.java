/*
 * Builds a two-row bottom bar. The main row holds PTZ, config, favorite and an expand toggle; the
 * second row, hidden at first, holds light, siren and a countdown text. PTZ, config and favorite
 * post app events, while light and siren call the StreamPresenter, and only once one is set. The
 * state setters signal the siren countdown to the host's Handler with MSG_COUNTDOWN_RESTART or
 * MSG_COUNTDOWN_END, and the countdown tick reposts itself on that handler every second.
 * startCountdown and stopCountdown must get the same handler, because a tick can only be removed
 * from the handler it was posted on.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.playmodule.base.BaseView;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.StreamPresenter;

import app.event.ActionEvent;

/**
 * Bottom bar of the portrait preview: PTZ, picture config, favorites, light and siren, and a second
 * row that expands. While the siren sounds its button counts down SIREN_SECONDS; at zero message 3002 goes
 * to the host's handler, which stops the countdown.
 */
public class PlayBottomExpandView extends BaseView {
    /**
     * Sent by setAlarmState and setSirenState; what happens next is up to the handler.
     */
    public static final int MSG_COUNTDOWN_RESTART = 3001;
    public static final int MSG_COUNTDOWN_END = 3002;
    /**
     * The count starts at this value, and the end message is sent when it reaches 0, about this
     * many seconds after the first tick.
     */
    static final int SIREN_SECONDS = 30;

    public interface ExpandListener {
        void onExpandChanged(boolean isExpand);
    }

    private StreamPresenter presenter;
    private ExpandListener expandListener;
    private final LinearLayout mainRow;
    private final LinearLayout expandRow;
    private final ImageView ptzButton;
    private final ImageView configButton;
    private final ImageView favoriteButton;
    private final ImageView lightButton;
    private final ImageView sirenButton;
    private final ImageView expandButton;
    private final TextView countdownText;
    /**
     * Stored by setCenterMode and reset to normal by restoreDefault; only pir opens the second
     * row.
     */
    private PlayCenterControlView.CenterMode centerMode = PlayCenterControlView.CenterMode.normal;
    /**
     * The tick posted by startCountdown, kept so it can be removed; null when no count from this
     * view is running.
     */
    private Runnable tick;

    public PlayBottomExpandView(Context context) {
        this(context, null);
    }

    public PlayBottomExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        mainRow = new LinearLayout(context);
        expandRow = new LinearLayout(context);
        // Collapsed at the start, so the first setExpanded(true) is a real change and notifies the
        // listener.
        expandRow.setVisibility(View.GONE);
        ptzButton = addButton(mainRow, android.R.drawable.ic_menu_compass);
        configButton = addButton(mainRow, android.R.drawable.ic_menu_manage);
        favoriteButton = addButton(mainRow, R.drawable.menu_body_favorite_n);
        expandButton = addButton(mainRow, android.R.drawable.arrow_down_float);
        lightButton = addButton(expandRow, android.R.drawable.btn_star);
        sirenButton = addButton(expandRow, android.R.drawable.ic_lock_idle_alarm);
        ptzButton.setContentDescription(context.getString(R.string.play_ptz));
        favoriteButton.setContentDescription(context.getString(R.string.play_favorite_title));
        expandButton.setContentDescription(context.getString(R.string.play_more));
        lightButton.setContentDescription(context.getString(R.string.play_light));
        sirenButton.setContentDescription(context.getString(R.string.play_siren));
        countdownText = new TextView(context);
        countdownText.setGravity(Gravity.CENTER);
        // The countdown text sits at the end of the second row, so it can be seen only while the
        // bar is expanded.
        expandRow.addView(countdownText);
        column.addView(mainRow);
        column.addView(expandRow);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPresenter(StreamPresenter presenter) {
        this.presenter = presenter;
    }

    public void setExpandListener(ExpandListener listener) {
        expandListener = listener;
    }

    public void setPreviewEnabled(boolean enabled) {
        // PTZ and favorite stay enabled either way.
        configButton.setEnabled(enabled);
        lightButton.setEnabled(enabled);
        sirenButton.setEnabled(enabled);
    }

    public void setPtzEnabled(boolean enabled) {
        ptzButton.setEnabled(enabled);
        // Half alpha gives a visible cue that PTZ is off.
        ptzButton.setAlpha(enabled ? 1f : 0.5f);
    }

    public void setLoading(boolean loading) {
        // Only this view's own enabled flag changes; ViewGroup.setEnabled leaves the children's
        // flags as they are.
        setEnabled(!loading);
    }

    /**
     * lightOn selects the light button; text, when given, is shown beside it.
     */
    public void setLightState(String text, boolean lightOn) {
        lightButton.setSelected(lightOn);
        // This writes to the same TextView the siren countdown uses, so a running count overwrites
        // the text on its next tick.
        if (text != null) {
            countdownText.setText(text);
        }
    }

    /**
     * The siren (sirenOn) sounding restarts the countdown through handler.
     */
    public void setAlarmState(boolean sirenOn, boolean lightOn, Handler handler) {
        lightButton.setSelected(lightOn);
        sirenButton.setSelected(sirenOn);
        if (sirenOn) {
            // Siren off sends nothing from here, so a count that is already running keeps going.
            handler.sendEmptyMessage(MSG_COUNTDOWN_RESTART);
        }
    }

    /**
     * sirenWindow above 0 means the siren of that window sounds: the countdown restarts; 0 ends it.
     */
    public void setSirenState(int sirenWindow, Handler handler) {
        sirenButton.setSelected(sirenWindow > 0);
        // Example: sirenWindow 2 selects the button and sends 3001, and 0 deselects it and sends
        // 3002.
        handler.sendEmptyMessage(sirenWindow > 0 ? MSG_COUNTDOWN_RESTART : MSG_COUNTDOWN_END);
    }

    public void startCountdown(final Handler handler) {
        // Only the running count stops: the siren button stays selected while it sounds.
        if (tick != null) {
            // Removing the old tick first keeps two counts from writing the text at the same time.
            handler.removeCallbacks(tick);
        }
        tick = countdown(countdownText, handler);
    }

    /**
     * Counts SIREN_SECONDS down in text, then sends MSG_COUNTDOWN_END to handler; removing the
     * returned tick from handler stops it. The landscape bar counts with it too.
     */
    public static Runnable countdown(final TextView text, final Handler handler) {
        Runnable tick = new Runnable() {
            // Each Runnable keeps its own count, so every new countdown starts again at
            // SIREN_SECONDS.
            private int secondsLeft = SIREN_SECONDS;

            @Override
            public void run() {
                text.setText(secondsLeft + "s");
                // The post-decrement shows the value before it drops. The first tick shows 30s,
                // then 29s one second later, and so on down to 0s on the 31st tick, about 30
                // seconds in, which sends the end message and posts nothing more.
                if (secondsLeft-- <= 0) {
                    handler.sendEmptyMessage(MSG_COUNTDOWN_END);
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        // The first tick runs as soon as the handler's queue reaches it, so the full count appears
        // at once.
        handler.post(tick);
        return tick;
    }

    public void stopCountdown(Handler handler) {
        if (tick != null) {
            // Only the tick this view posted is removed; a tick from a separate static countdown
            // call must be removed by whoever holds it.
            handler.removeCallbacks(tick);
            tick = null;
        }
        // The siren selection and the count text are cleared even when no tick was running.
        sirenButton.setSelected(false);
        countdownText.setText("");
    }

    public void setPushMode() {
        // GONE rather than disabled, so the main row closes up around favorite and expand.
        ptzButton.setVisibility(View.GONE);
        configButton.setVisibility(View.GONE);
    }

    /**
     * pir shows the light and siren row.
     */
    public void setCenterMode(PlayCenterControlView.CenterMode mode) {
        centerMode = mode;
        // Any mode other than pir, including normal, collapses the second row.
        setExpanded(mode == PlayCenterControlView.CenterMode.pir);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void restoreDefault() {
        centerMode = PlayCenterControlView.CenterMode.normal;
        collapse();
        ptzButton.setSelected(false);
        configButton.setSelected(false);
    }

    private void setExpanded(boolean expand) {
        // Returning early when nothing changes keeps the listener from hearing the same state
        // twice.
        boolean expanded = expandRow.getVisibility() == View.VISIBLE;
        if (expanded == expand) {
            return;
        }
        expandRow.setVisibility(expand ? View.VISIBLE : View.GONE);
        if (expandListener != null) {
            expandListener.onExpandChanged(expand);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == expandButton) {
            setExpanded(expandRow.getVisibility() != View.VISIBLE);
        } else if (v == ptzButton) {
            PlayHelper.postEvent(ActionEvent.ptzOpenAction);
        } else if (v == configButton) {
            PlayHelper.postEvent(ActionEvent.configOpenAction);
        } else if (v == favoriteButton) {
            PlayHelper.postEvent(ActionEvent.controlFavAction);
        } else if (presenter != null && v == lightButton) {
            // Light sends the opposite of its current selection; the button itself changes only
            // when setLightState or setAlarmState reports back.
            presenter.setLightOrSoundEnabled(0, !lightButton.isSelected());
        } else if (presenter != null && v == sirenButton) {
            // Siren passes its current selection for the selected window; as with light, the
            // button changes only through the state setters.
            presenter.setSirenSwitch(presenter.getSelectedWinIndex(), sirenButton.isSelected());
        }
    }
}
