/*
 * Builder turns a layout resource into a platform Dialog. create removes the title bar, sets the
 * layout and whether the dialog can be cancelled, then sizes and places the window. Afterwards,
 * callers reach the layout's views by id through setOnClickListener, setText and getView. The
 * constructor is private, so Builder is the only way to make one.
 */
package com.mm.android.mobilecommon.dialog.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * A dialog showing a layout, optionally across the full width and at the bottom of the screen;
 * the callers look up its views and set their click listeners by id.
 */
public class AlertDialog extends Dialog {
    private AlertDialog(Context context) {
        super(context);
    }

    /**
     * findViewById returns null for an id that is not in the layout, so an unknown id throws
     * NullPointerException here.
     */
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }

    /**
     * The view must be a TextView or a subclass such as Button; anything else makes the cast throw
     * ClassCastException.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public View getView(int viewId) {
        return findViewById(viewId);
    }

    public static class Builder {
        private final Context context;
        private int layoutId;
        private boolean fullWidth;
        private boolean fromBottom;
        private boolean cancelable = true;
        /**
         * 0 in both width and height means no size was given, and create then leaves the window's
         * own layout alone.
         */
        private int width;
        private int height;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        /** The window's size (-2 wrap content, -1 match the screen). */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder fullWidth() {
            fullWidth = true;
            return this;
        }

        public Builder fromBottom(boolean fromBottom) {
            this.fromBottom = fromBottom;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            // Must come before setContentView, because Android rejects window features requested
            // after content has been added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layoutId);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                // Applies the size when either value is set; a value left unset goes in as 0.
                if (width != 0 || height != 0) {
                    window.setLayout(width, height);
                }
                // Runs after the explicit size, so fullWidth wins: setWidthAndHeight(600, 400)
                // together with fullWidth ends as match-parent wide and wrap-content high.
                if (fullWidth) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Changes only the gravity; the width and height come from the steps above.
                if (fromBottom) {
                    window.setGravity(Gravity.BOTTOM);
                }
            }
            return dialog;
        }
    }
}
