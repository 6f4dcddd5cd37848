/*
 * Wraps one PopupWindow whose content is a centred note naming a play window, shown one-based. The
 * window index, orientation and listener setters must be called before init, because init reads
 * them once to build the content. show does nothing before init or after release. A tap on the
 * note, a touch outside it or a call to close all reach onDismiss through the dismiss listener.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mm.android.playmodule.R;

/**
 * The alarm pop-up of one window: the alarm note laid over the controls. init builds it, show
 * places it, close hides it and release drops it for good.
 */
public class AlarmPopWindow {

    public interface OnAlarmWindowListener {
        /** The content is ready. */
        void onLoaded();

        /** The pop-up was closed. */
        void onDismiss();
    }

    private final Context context;
    private PopupWindow popupWindow;
    private OnAlarmWindowListener listener;
    /**
     * Zero-based; the note shows the index plus one, so index 0 reads as window 1.
     */
    private int windowIndex;
    /**
     * Chooses which of two background colours init gives the note.
     */
    private boolean portrait = true;

    public AlarmPopWindow(Context context) {
        this.context = context;
    }

    public void setWindowIndex(int windowIndex) {
        this.windowIndex = windowIndex;
    }

    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }

    public void setListener(OnAlarmWindowListener listener) {
        this.listener = listener;
    }

    public void init() {
        // Dismisses any popup left from an earlier init before replacing it, which also sends that
        // earlier popup's onDismiss.
        close();
        TextView content = new TextView(context);
        content.setText(context.getString(R.string.play_alarm_window, windowIndex + 1));
        content.setGravity(Gravity.CENTER);
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(portrait ? 0xE6202020 : 0xCC000000);
        // A tap on the note itself closes the popup.
        content.setOnClickListener(v -> close());
        popupWindow = new PopupWindow(content);
        // Together with setOutsideTouchable, this lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onDismiss();
            }
        });
        if (listener != null) {
            // Called synchronously at the end of init, after the popup exists, so the listener can
            // call show straight away.
            listener.onLoaded();
        }
    }

    /**
     * Below anchor, moved by (xOff, yOff); -1 as height fills the screen height.
     */
    public void show(View anchor, int width, int height, int xOff, int yOff) {
        // There is nothing to show before init or after release.
        if (popupWindow == null) {
            return;
        }
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void close() {
        // The isShowing check makes close a no-op when nothing is shown, so init and release can
        // call it at any time.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void release() {
        close();
        popupWindow = null;
        // After release, init builds a new popup but reports nothing until setListener is called
        // again.
        listener = null;
    }
}
