/*
 * A dialog fragment built in code from two text fields. The device id travels in the fragment
 * arguments, so it outlives recreation of the fragment. OK hands the typed values to the rest of
 * the app as an event through PlayHelper instead of returning them to a caller, and Cancel only
 * closes the dialog.
 */
package app.play.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.mm.android.playmodule.R;
import com.mm.android.playmodule.helper.PlayHelper;

import app.event.ActionEvent;

/**
 * Asks for the account (user name and password) the play screen logs in to a device with.
 * Confirming posts devPwdConfirmAction with "integer_param" (the "deviceId" argument),
 * "account_param" and "string_param" (the password).
 */
public class PlayAccountFragment extends DialogFragment {

    /**
     * Use this rather than the constructor, since OK reads the id back from these arguments.
     */
    public static PlayAccountFragment newInstance(int deviceId) {
        PlayAccountFragment fragment = new PlayAccountFragment();
        Bundle args = new Bundle();
        args.putInt("deviceId", deviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout fields = new LinearLayout(requireContext());
        fields.setOrientation(LinearLayout.VERTICAL);
        final EditText account = new EditText(requireContext());
        account.setHint(R.string.play_device_account);
        final EditText password = new EditText(requireContext());
        // Masks the password as it is typed.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setHint(R.string.play_device_password);
        fields.addView(account);
        fields.addView(password);
        // The title reuses the account hint string.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.play_device_account)
                .setView(fields)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    // With no arguments the event carries device id 0.
                    bundle.putInt("integer_param", getArguments() == null ? 0 : getArguments().getInt("deviceId"));
                    bundle.putString("account_param", account.getText().toString());
                    // Empty fields go out as empty strings, since nothing is checked before the
                    // event is posted; a listener for devPwdConfirmAction must read these exact
                    // keys.
                    bundle.putString("string_param", password.getText().toString());
                    PlayHelper.sendEventWithBundle(ActionEvent.devPwdConfirmAction, bundle);
                })
                .create();
    }
}
