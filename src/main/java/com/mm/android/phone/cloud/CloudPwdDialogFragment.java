/*
 * Shows an AlertDialog around a masked text field and reports the answer only through an
 * ActionEvent, keyed by the window the dialog was opened for.
 */
package com.mm.android.phone.cloud;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mm.android.MVSPROPlus.R;

import app.event.ActionEvent;

/**
 * Asks for the password of a cloud device playing in the window given by the "integer_param"
 * argument. Confirming posts {@link ActionEvent#cloudPwdConfirmAction} with the window
 * ("integer_param") and the password ("Pwd"), as the play pages read them.
 */
public class CloudPwdDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText pwdInput = new EditText(requireContext());
        // The text class combined with the password variation masks the typed characters.
        pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // No arguments, or no "integer_param" among them, means window 0.
        final int windowIndex = getArguments() == null ? 0 : getArguments().getInt("integer_param");
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.phone_cloud_pwd_title)
                .setView(pwdInput)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("integer_param", windowIndex);
                    // Sent as typed, without trimming, and an empty password is posted too. Cancel
                    // posts nothing.
                    bundle.putString("Pwd", pwdInput.getText().toString());
                    new ActionEvent(ActionEvent.cloudPwdConfirmAction, bundle).notifyEvent();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
