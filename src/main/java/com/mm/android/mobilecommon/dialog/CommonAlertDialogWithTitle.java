/*
 * Reuses CommonAlertDialog.Texts to build a titled dialog whose button listeners receive a
 * CommonAlertDialogWithTitle; the private constructor leaves the builder as the only way to make
 * one.
 */
package com.mm.android.mobilecommon.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with a title, a message and up to two buttons, built as CommonAlertDialog's. Tapping a
 * button calls its listener and closes the dialog; which is DialogInterface.BUTTON_POSITIVE or
 * BUTTON_NEGATIVE.
 */
public class CommonAlertDialogWithTitle extends Dialog {

    /** onClick(CommonAlertDialogWithTitle dialog, int which), as CommonAlertDialog.Click declares it. */
    public interface OnClickListener extends CommonAlertDialog.Click<CommonAlertDialogWithTitle> {
    }

    private CommonAlertDialogWithTitle(Context context) {
        super(context);
    }

    public static class Builder extends CommonAlertDialog.Texts<CommonAlertDialogWithTitle, OnClickListener, Builder> {
        public Builder(Context context) {
            super(context, CommonAlertDialogWithTitle::new);
        }

        /**
         * Without this call the title stays null and show() adds no title view.
         */
        public Builder setTile(int titleId) {
            this.title = context.getText(titleId);
            return this;
        }
    }
}
