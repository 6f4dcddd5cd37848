package com.mm.android.mobilecommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog asking for a password. In edit mode a masked password field is shown and the confirm
 * button hands its text to onEditClick; an error message, when set, is shown under the field.
 */
public class CommonEnterPasswordDialog extends Dialog {

    public interface OnClickListener {
        void onEditClick(String password);

        void onClick(CommonEnterPasswordDialog dialog, int which);
    }

    private CommonEnterPasswordDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private CharSequence positiveText;
        private OnClickListener positiveListener;
        private CharSequence negativeText;
        private boolean editMode;
        private String errorMessage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(int messageId) {
            this.message = context.getText(messageId);
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            this.positiveText = context.getText(textId);
            this.positiveListener = listener;
            return this;
        }

        /**
         * The negative button only closes the dialog.
         */
        public Builder setNegativeButton(int textId) {
            this.negativeText = context.getText(textId);
            return this;
        }

        public Builder setIsEditMode(boolean editMode) {
            this.editMode = editMode;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public CommonEnterPasswordDialog show() {
            final CommonEnterPasswordDialog dialog = new CommonEnterPasswordDialog(context);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding / 2);
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setGravity(Gravity.CENTER);
            root.addView(messageView);
            final EditText passwordView = new EditText(context);
            passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            passwordView.setSingleLine(true);
            passwordView.setVisibility(editMode ? View.VISIBLE : View.GONE);
            root.addView(passwordView);
            if (!TextUtils.isEmpty(errorMessage)) {
                TextView errorView = new TextView(context);
                errorView.setText(errorMessage);
                errorView.setTextColor(Color.RED);
                root.addView(errorView);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setOrientation(LinearLayout.HORIZONTAL);
            buttons.setPadding(0, padding, 0, 0);
            if (negativeText != null) {
                Button negative = new Button(context);
                negative.setText(negativeText);
                negative.setOnClickListener(v -> dialog.dismiss());
                buttons.addView(negative, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            if (positiveText != null) {
                Button positive = new Button(context);
                positive.setText(positiveText);
                positive.setOnClickListener(v -> {
                    if (positiveListener != null) {
                        if (editMode) {
                            positiveListener.onEditClick(passwordView.getText().toString());
                        }
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    dialog.dismiss();
                });
                buttons.addView(positive, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            root.addView(buttons);
            dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.show();
            return dialog;
        }
    }
}
