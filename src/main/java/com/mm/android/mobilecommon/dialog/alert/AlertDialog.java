package com.mm.android.mobilecommon.dialog.alert;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/** A dialog showing a layout, whose views are filled and listened to by id. */
public class AlertDialog extends Dialog {
    private final View content;

    private AlertDialog(Context context, View content) {
        super(context);
        this.content = content;
        setContentView(content);
    }

    public void setText(int id, CharSequence text) {
        ((TextView) content.findViewById(id)).setText(text);
    }

    public View getView(int id) {
        return content.findViewById(id);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        content.findViewById(id).setOnClickListener(listener);
    }

    public static class Builder {
        private final Context context;
        private int layout;
        private boolean cancelable = true;
        private int width;
        private int height;

        public Builder(Context context) {
            this.context = context;
        }

        /** The window's size (-2 wrap content, -1 match the screen). */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setContentView(int layout) {
            this.layout = layout;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, LayoutInflater.from(context).inflate(layout, null));
            dialog.setCancelable(cancelable);
            dialog.getWindow().setLayout(width, height);
            return dialog;
        }
    }
}
