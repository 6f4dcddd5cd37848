/*
 * Builds its content in code as a vertical stack of number, text and two buttons, and drives the
 * number from a NumberCountDown created on each show(count, interval, start). The inner callback
 * writes each tick's countValue, and 0 at the end, into the number before relaying to the callback
 * given at construction. show cancels any running count before starting a new one, and dismiss
 * cancels the current one, so at most one count from this dialog is running.
 */
package com.mm.android.mobilecommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;

/**
 * A dialog counting seconds down (shown in its number), with a text and two buttons; the callback
 * hears each tick and the end. Dismissing it stops the count.
 */
public class CountDownDialog extends Dialog {
    /**
     * Hears every tick and the finish, each after the number has been updated.
     */
    private final NumberCountDown.countDownCallback callback;
    private final TextView contentText;
    private final TextView numberText;
    private final Button positiveButton;
    private final Button negativeButton;
    private NumberCountDown countDown;

    public CountDownDialog(Context context, NumberCountDown.countDownCallback callback) {
        super(context);
        this.callback = callback;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        numberText = new TextView(context);
        numberText.setId(R.id.countdown_number);
        // This size is in sp, the default unit of setTextSize.
        numberText.setTextSize(32);
        contentText = new TextView(context);
        positiveButton = new Button(context);
        positiveButton.setId(R.id.countdown_positive);
        negativeButton = new Button(context);
        negativeButton.setId(R.id.countdown_negative);
        root.addView(numberText);
        root.addView(contentText);
        root.addView(positiveButton);
        root.addView(negativeButton);
        setContentView(root);
        // Back and outside touches do not close it; only dismiss does.
        setCancelable(false);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setPositiveButton(String text, final DialogInterface.OnClickListener listener) {
        positiveButton.setText(text);
        // listener must be non-null. It gets this dialog and BUTTON_POSITIVE, and the press does
        // not close the dialog by itself.
        positiveButton.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_POSITIVE));
    }

    public void setNegativeButton(String text, final DialogInterface.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(v -> listener.onClick(this, DialogInterface.BUTTON_NEGATIVE));
    }

    /** Shows the dialog counting down count steps of interval ms, starting the number at start. */
    public void show(int count, long interval, int start) {
        if (countDown != null) {
            // A second show replaces the count and cancels the old one first.
            countDown.cancel();
        }
        // The start value stays shown until the first tick replaces it.
        numberText.setText(String.valueOf(start));
        countDown = new NumberCountDown(count, interval, new NumberCountDown.countDownCallback() {
            @Override
            public void onTick(long millisUntilFinished, int countValue) {
                numberText.setText(String.valueOf(countValue));
                callback.onTick(millisUntilFinished, countValue);
            }

            @Override
            public void onFinish() {
                numberText.setText("0");
                callback.onFinish();
            }
        });
        show();
        countDown.start();
    }

    @Override
    public void dismiss() {
        // Any running count is cancelled whenever the dialog is dismissed, whether from a button
        // listener or from code.
        if (countDown != null) {
            countDown.cancel();
        }
        super.dismiss();
    }
}
