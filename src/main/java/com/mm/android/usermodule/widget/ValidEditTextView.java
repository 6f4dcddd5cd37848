/*
 * Runs a 60-second resend countdown in a text view: startCountDown cancels any running timer,
 * tells the event listener it started, then writes the whole seconds left on each one-second tick.
 * When the timer runs out it clears the text and tells the listener it finished, while
 * cancelCountDown and detaching stop it without that callback. The timer field doubles as the
 * running flag, so clicks reach the click listener only while it is null.
 */
package com.mm.android.usermodule.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The verification code's resend countdown: while it runs it shows the seconds left; a click when
 * it is not running asks its listener to send a code.
 */
public class ValidEditTextView extends AppCompatTextView {
    private static final long COUNT_DOWN_MS = 60_000;

    /** Start and end of the countdown. */
    public interface ValidCodeEventListener {
        void onStart();

        void onFinish();
    }

    /** Asked to send a code. */
    public interface ValidCodeOnClickListener {
        void onSendingCode();
    }

    private ValidCodeEventListener eventListener;
    private ValidCodeOnClickListener clickListener;
    private CountDownTimer timer;

    public ValidEditTextView(Context context) {
        this(context, null);
    }

    public ValidEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // Clicks during a countdown are ignored, so no second code is requested before the
            // minute is up.
            if (timer == null && clickListener != null) {
                clickListener.onSendingCode();
            }
        });
    }

    public void setValidCodeEventListener(ValidCodeEventListener listener) {
        eventListener = listener;
    }

    public void setValidCodeOnclickListener(ValidCodeOnClickListener listener) {
        clickListener = listener;
    }

    public void startCountDown() {
        // Cancelling first makes a second start restart from 60 s instead of leaving two timers
        // writing the same text.
        cancelCountDown();
        if (eventListener != null) {
            eventListener.onStart();
        }
        timer = new CountDownTimer(COUNT_DOWN_MS, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds up, so 59,500 ms left shows 60s and 400 ms shows 1s, where plain division
                // would show 0s before the end.
                setText((left + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Cleared before the listener runs, so clicks work again and a listener that calls
                // startCountDown gets a new timer that nothing here wipes afterwards.
                timer = null;
                setText("");
                if (eventListener != null) {
                    eventListener.onFinish();
                }
            }
        };
        timer.start();
    }

    public void cancelCountDown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            setText("");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks from calling setText on a detached view; the text is left as it was and no
        // finish callback is sent.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
