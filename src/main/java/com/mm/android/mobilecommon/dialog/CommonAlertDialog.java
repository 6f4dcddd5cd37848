/*
 * Builds plain Dialogs in code. A Texts builder collects the title, message, cancelability and two
 * button texts with their listeners. show() then creates the dialog through a factory, lays out a
 * column of title, message and a button row, and displays it. The generic parameters let
 * CommonAlertDialog and other dialogs share this builder: listeners receive the exact dialog type,
 * and chained setters return the concrete builder. The dialog's constructor is private, so a
 * builder is the only way to make one.
 */
package com.mm.android.mobilecommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.function.Function;

/**
 * Message dialog with up to two buttons. Tapping a button calls its listener and closes the
 * dialog; which is DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public class CommonAlertDialog extends Dialog {

    /** onClick(CommonAlertDialog dialog, int which), as Click declares it. */
    public interface OnClickListener extends Click<CommonAlertDialog> {
    }

    /** A button's listener: gets the dialog (of type D) and which button was tapped. */
    public interface Click<D extends Dialog> {
        void onClick(D dialog, int which);
    }

    private CommonAlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends Texts<CommonAlertDialog, OnClickListener, Builder> {
        private String messageTitle;

        public Builder(Context context) {
            // The constructor reference is the factory show() uses to create the dialog.
            super(context, CommonAlertDialog::new);
        }

        /** A title above the message, shown once showTitle(true) is called. */
        public Builder setMessageTitle(String title) {
            messageTitle = title;
            return this;
        }

        public Builder showTitle(boolean show) {
            // The title is copied when showTitle runs, so setMessageTitle must be called first;
            // showTitle(false) clears any title.
            title = show ? messageTitle : null;
            return this;
        }
    }

    /**
     * What the alert dialogs' builders keep and show: a title (shown only when set), the message,
     * whether the dialog can be cancelled, and up to two buttons whose listeners (of type L) get
     * the dialog (of type D).
     */
    public abstract static class Texts<D extends Dialog, L extends Click<D>, B extends Texts<D, L, B>> {
        final Context context;
        private final Function<Context, D> factory;
        /**
         * Package-private so subclass builders in this package can set it directly.
         */
        CharSequence title;
        private CharSequence message;
        private boolean cancelable = true;
        private CharSequence positiveText;
        private L positiveListener;
        private CharSequence negativeText;
        private L negativeListener;

        Texts(Context context, Function<Context, D> factory) {
            this.context = context;
            this.factory = factory;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            // B is the concrete builder itself, so a setter declared here returns a type that
            // still offers subclass setters such as showTitle.
            return (B) this;
        }

        public B setMessage(CharSequence message) {
            this.message = message;
            return self();
        }

        public B setMessage(int messageId) {
            this.message = context.getText(messageId);
            return self();
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return self();
        }

        public B setPositiveButton(int textId, L listener) {
            this.positiveText = context.getText(textId);
            this.positiveListener = listener;
            return self();
        }

        public B setNegativeButton(int textId, L listener) {
            this.negativeText = context.getText(textId);
            this.negativeListener = listener;
            return self();
        }

        public D show() {
            final D dialog = factory.apply(context);
            // This is 16 dp in pixels: at density 2.0 it is 32, giving 32 px padding on the sides
            // and top and 16 px at the bottom.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding / 2);
            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(0, 0, 0, padding / 2);
                root.addView(titleView);
            }
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setGravity(Gravity.CENTER);
            root.addView(messageView);
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setPadding(0, padding, 0, 0);
            // The negative button is added first, so it sits to the left of the positive one.
            addButton(buttons, dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(buttons, dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(buttons);
            dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        }

        private void addButton(LinearLayout buttons, final D dialog, CharSequence text, final L listener, final int which) {
            // A button whose text was never set is left out; a button with text but a null
            // listener still closes the dialog.
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                // Dismissal comes after the listener, so the listener runs while the dialog is
                // still showing.
                dialog.dismiss();
            });
            // Zero width with weight 1 splits the row evenly between the buttons shown.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
