/*
 * Builds the prompt in onCreateDialog and turns a confirmed, non-empty entry into an event for
 * whoever listens for changePlayPwdAction. The dialog holds no result of its own.
 */
package com.mm.android.playmodule.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.mm.android.playmodule.R;
import com.mm.android.playmodule.helper.PlayHelper;

import app.event.ActionEvent;

/**
 * Asks for a device password over the play screen. Confirming posts changePlayPwdAction with the
 * device id ("integer_param", from the "deviceId" argument) and the password ("string_param").
 */
public class PlayPwdDialogFragment extends DialogFragment {

    public static PlayPwdDialogFragment newInstance(int deviceId) {
        PlayPwdDialogFragment fragment = new PlayPwdDialogFragment();
        Bundle args = new Bundle();
        args.putInt("deviceId", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText password = new EditText(requireContext());
        // The password variation masks the typed characters.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setHint(R.string.play_device_password);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.play_device_password)
                .setView(password)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String pwd = password.getText().toString();
                    if (TextUtils.isEmpty(pwd)) {
                        // An empty entry sends nothing, yet the dialog still closes, because an
                        // AlertDialog button dismisses it after its listener runs.
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // Read from the arguments at confirm time; without arguments the device id
                    // sent is 0.
                    bundle.putInt("integer_param", getArguments() == null ? 0 : getArguments().getInt("deviceId"));
                    bundle.putString("string_param", pwd);
                    PlayHelper.sendEventWithBundle(ActionEvent.changePlayPwdAction, bundle);
                })
                .create();
    }
}
