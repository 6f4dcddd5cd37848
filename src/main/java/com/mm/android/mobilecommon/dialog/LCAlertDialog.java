/*
 * Builder collects a title, two button-text resource ids and two listeners into one LCAlertDialog.
 * The fragment framework then calls onCreateDialog, which builds a platform AlertDialog from those
 * fields. Each button appears only when its text id was set. Tapping a button calls its listener
 * with this fragment, the platform's button code and false.
 */
package com.mm.android.mobilecommon.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/** A title with cancel and confirm buttons, shown as a dialog fragment; built with Builder. */
public class LCAlertDialog extends DialogFragment {

    public interface OnClickListener {
        void onClick(LCAlertDialog dialog, int which, boolean isChecked);
    }

    private String title;
    /**
     * String resource ids. 0, the default, leaves that button out, which fits because Android
     * never issues 0 as a resource id.
     */
    private int cancelText;
    private int confirmText;
    private OnClickListener cancelListener;
    private OnClickListener confirmListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext()).setTitle(title);
        if (cancelText != 0) {
            builder.setNegativeButton(cancelText, (d, which) -> {
                if (cancelListener != null) {
                    cancelListener.onClick(this, which, false);
                }
            });
        }
        if (confirmText != 0) {
            builder.setPositiveButton(confirmText, (d, which) -> {
                if (confirmListener != null) {
                    confirmListener.onClick(this, which, false);
                }
            });
        }
        return builder.create();
    }

    public static class Builder {
        /**
         * The setters write straight into this one instance and create returns it unchanged, so
         * calling create twice gives the same dialog.
         */
        private final LCAlertDialog dialog = new LCAlertDialog();

        public Builder(Context context) {
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setCancelButton(int text, OnClickListener listener) {
            dialog.cancelText = text;
            dialog.cancelListener = listener;
            return this;
        }

        public Builder setConfirmButton(int text, OnClickListener listener) {
            dialog.confirmText = text;
            dialog.confirmListener = listener;
            return this;
        }

        public LCAlertDialog create() {
            return dialog;
        }
    }
}
