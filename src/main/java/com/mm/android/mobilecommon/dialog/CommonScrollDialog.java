/*
 * Builds in code a scrolling message text above two buttons, and setMgs fills the text later. The
 * check button only closes the dialog. The force button closes it and then calls the listener set
 * by setOnForceArmListener, if one is set. That listener is read at click time, so it may be set
 * before or after show().
 */
package com.mm.android.mobilecommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;

import java.util.List;

/**
 * A titled dialog listing messages in a scrolling text, with a check button that closes it and a
 * force button that closes it and tells the listener.
 */
public class CommonScrollDialog extends Dialog {
    public interface forceArmClickListener {
        void onForceClick();
    }

    private final TextView messages;
    /**
     * Null until setOnForceArmListener is called; while it is null, the force button only closes
     * the dialog.
     */
    private forceArmClickListener listener;

    public CommonScrollDialog(Context context, String title, String check, String force) {
        super(context);
        setTitle(title);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        messages = new TextView(context);
        messages.setId(R.id.scroll_dialog_messages);
        scroll.addView(messages);
        root.addView(scroll);
        Button checkButton = new Button(context);
        checkButton.setText(check);
        checkButton.setOnClickListener(v -> dismiss());
        root.addView(checkButton);
        Button forceButton = new Button(context);
        forceButton.setId(R.id.scroll_dialog_force);
        forceButton.setText(force);
        // Dismisses first, so the listener runs with the dialog already closed.
        forceButton.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onForceClick();
            }
        });
        root.addView(forceButton);
        setContentView(root);
    }

    public void setOnForceArmListener(forceArmClickListener listener) {
        this.listener = listener;
    }

    /** One line per message. */
    public void setMgs(List<String> lines) {
        // Joins the lines with newlines and trims the whole text, which drops the final newline:
        // ["a", "b"] becomes "a\nb\n" and is shown as "a\nb". An empty list shows no text, and a
        // null list throws NullPointerException in the loop.
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            text.append(line).append('\n');
        }
        messages.setText(text.toString().trim());
    }
}
