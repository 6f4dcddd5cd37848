/*
 * Builds an AlertDialog around a single-line EditText. On confirm it posts the trimmed name and
 * the window index read from the arguments as an ActionEvent, and nothing is returned to the
 * calling fragment directly.
 */
package com.mm.android.phone.cloud;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mm.android.MVSPROPlus.R;

import app.event.ActionEvent;

/**
 * Asks, over the landscape play page, for the name of a new favorite group for the window given
 * by the "channel_id" argument. Confirming posts {@link ActionEvent#landAddGroup} with the name
 * ("string_param") and the window ("integer_param"), which the preview page answers by reloading
 * its favorite groups.
 */
public class AddGroupLandDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText nameInput = new EditText(requireContext());
        nameInput.setSingleLine(true);
        nameInput.setHint(R.string.phone_favorite_group_name_hint);
        // Missing arguments fall back to window 0, and so does a bundle without "channel_id",
        // because getInt defaults to 0.
        final int windowIndex = getArguments() == null ? 0 : getArguments().getInt("channel_id");
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.phone_favorite_add_group)
                .setView(nameInput)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Trimmed so that a name of only spaces counts as empty.
                    String name = nameInput.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        // A blank name posts nothing, but the AlertDialog button still dismisses
                        // the dialog.
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("string_param", name);
                    bundle.putInt("integer_param", windowIndex);
                    // Both keys must match what the landAddGroup listener reads. The window index
                    // travels under "integer_param" although it came in as "channel_id".
                    new ActionEvent(ActionEvent.landAddGroup, bundle).notifyEvent();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
