/*
 * A dialog fragment showing one message with two buttons, built anew in onCreateDialog so the
 * framework can rebuild it after recreation.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.ext.AppMarketExtKt;

/**
 * Tells the user the feature needs a newer app version. "Update" opens the app's store page,
 * "Cancel" just closes the dialog.
 */
public class UpdateTipDialog extends BaseDialogFragment {

    /**
     * Needed by the fragment framework to recreate the dialog.
     */
    public UpdateTipDialog() {
    }

    /**
     * The dialog takes what it needs from its host when shown, so the context is not kept.
     */
    public UpdateTipDialog(Context context) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the fragment's own context, which exists only while the fragment is attached;
        // requireContext throws otherwise.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.update_tip_message)
                .setPositiveButton(R.string.update_tip_update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Hands the store opening to the shared helper. The dialog closes on its
                        // own after any button, so the cancel button needs no listener.
                        AppMarketExtKt.openGooglePlayStore(requireContext());
                    }
                })
                .setNegativeButton(R.string.update_tip_cancel, null)
                .create();
    }
}
