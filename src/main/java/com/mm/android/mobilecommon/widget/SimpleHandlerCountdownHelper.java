/*
 * A Runnable on the main-thread Handler reposts itself every second, writing the remaining seconds
 * and then decrementing them. start, stop and reStart only post or remove that Runnable. status
 * reads "" before start, "counting" while running and "try_again" after the end.
 */
package com.mm.android.mobilecommon.widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Counts seconds down in a text view ("30s", "29s"...). When it reaches 0 its status becomes
 * "try_again" and the listener is told.
 */
public class SimpleHandlerCountdownHelper {
    public interface HelperListener {
        void onFinish();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView textView;
    private int seconds;
    private String status = "";
    private HelperListener listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // With 3 seconds the text shows 3s, 2s, 1s; the fourth run sees 0, leaves "1s" showing
            // and finishes.
            if (seconds > 0) {
                textView.setText(seconds + "s");
                seconds--;
                handler.postDelayed(this, 1000);
            } else {
                status = "try_again";
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }
    };

    public SimpleHandlerCountdownHelper(int seconds, TextView textView) {
        this.seconds = seconds;
        this.textView = textView;
    }

    public void setHelperListener(HelperListener listener) {
        this.listener = listener;
    }

    public String getStatus() {
        return status;
    }

    public void start() {
        status = "counting";
        handler.post(tick);
    }

    public void reStart(int seconds) {
        // Removing the pending tick first keeps the old countdown from running alongside the new
        // one.
        stop();
        this.seconds = seconds;
        start();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
