/*
 * Wraps CountDownTimer so callers get a whole-number count beside the remaining milliseconds; a
 * null callback makes both events no-ops.
 */
package com.mm.android.mobilecommon.widget;

import android.os.CountDownTimer;

/**
 * Counts down from a number, one step each interval, telling the callback each value (count, then
 * count - 1 ... down to 1) and then that it finished.
 */
public class NumberCountDown extends CountDownTimer {
    public interface countDownCallback {
        void onTick(long millisUntilFinished, int countValue);

        void onFinish();
    }

    private final long interval;
    private final countDownCallback callback;

    public NumberCountDown(int count, long interval, countDownCallback callback) {
        super(count * interval, interval);
        this.interval = interval;
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (callback != null) {
            // Rounds the remaining time up to whole intervals: with an interval of 1000, 4980 ms
            // left gives (4980 + 999) / 1000 = 5.
            callback.onTick(millisUntilFinished, (int) ((millisUntilFinished + interval - 1) / interval));
        }
    }

    @Override
    public void onFinish() {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
