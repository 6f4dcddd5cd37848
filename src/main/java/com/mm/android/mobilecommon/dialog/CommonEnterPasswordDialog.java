/*
 * Reuses PasswordDialog's layout, finding its title, confirm row, password field and buttons by id
 * and reshaping them before showing. show() passes the dialog's confirm callback on to the
 * builder's listener: first the typed password in edit mode, then a positive click. The dialog is
 * closed afterwards. The confirm field's text is never read.
 */
package com.mm.android.mobilecommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.phone.main.PasswordDialog;

/**
 * Dialog asking for a password: the password dialog without its confirm row, the message as its
 * title. In edit mode the password field shows and the confirm button hands its text to
 * onEditClick; an error message, when set, shows on the field.
 */
public class CommonEnterPasswordDialog extends PasswordDialog {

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
            ((TextView) dialog.findViewById(R.id.title)).setText(message);
            // Hiding the confirm row leaves a single password field.
            dialog.findViewById(R.id.confirmPwdLayout).setVisibility(View.GONE);
            EditText passwordView = dialog.findViewById(R.id.password_new_text);
            ((View) passwordView.getParent()).setVisibility(editMode ? View.VISIBLE : View.GONE);
            // A null or empty error leaves the field without an error mark.
            if (!TextUtils.isEmpty(errorMessage)) {
                passwordView.setError(errorMessage);
            }
            // A button whose text was never set is hidden by showButton.
            showButton(dialog.findViewById(R.id.okBtn), positiveText);
            showButton(dialog.findViewById(R.id.cancelBtn), negativeText);
            dialog.setListener(new PasswordDialogListener() {
                @Override
                public void onConfirm(String newPassword, String confirmPassword) {
                    if (positiveListener != null) {
                        // In edit mode onEditClick gets the password before onClick; outside edit
                        // mode only onClick runs.
                        if (editMode) {
                            positiveListener.onEditClick(newPassword);
                        }
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                    // Dismissal runs even when no positive listener was set.
                    dialog.dismiss();
                }

                // Nothing is passed on for cancel; setNegativeButton takes no listener.
                @Override
                public void onCancel() {
                }
            });
            dialog.show();
            return dialog;
        }

        private static void showButton(TextView button, CharSequence text) {
            button.setText(text);
            // A null text hides the button; any text that was set, even an empty one, shows it.
            button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }
}
