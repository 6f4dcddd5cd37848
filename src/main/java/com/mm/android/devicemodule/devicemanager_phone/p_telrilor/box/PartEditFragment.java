/*
 * Builds a name field and a save button in code. save trims the text and refuses an empty name
 * with a toast. Otherwise it sets the result on the parent fragment manager and pops the back
 * stack. A listener on that manager for REQUEST_KEY receives the name as the previous page
 * returns.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_telrilor.box;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseFragment;

/**
 * Edits the name of a part. The field starts with the host page's title; saving hands the new name
 * back as the fragment result {@link #REQUEST_KEY} (under {@link #KEY_NAME}) and closes this page.
 */
public class PartEditFragment extends BaseFragment {
    /**
     * The host registers its listener under REQUEST_KEY and reads KEY_NAME, so both constants have
     * to match on both sides.
     */
    public static final String REQUEST_KEY = "part_edit";
    public static final String KEY_NAME = "part_name";

    private EditText nameEdit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        nameEdit = new EditText(context);
        nameEdit.setHint(R.string.part_edit_name_hint);
        nameEdit.setSingleLine(true);
        // The field is prefilled only when an activity is attached and it has a title; otherwise
        // it starts empty with the hint.
        if (getActivity() != null && getActivity().getTitle() != null) {
            nameEdit.setText(getActivity().getTitle());
        }
        root.addView(nameEdit);
        Button saveButton = new Button(context);
        saveButton.setText(R.string.part_edit_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        root.addView(saveButton);
        return root;
    }

    private void save() {
        // Trimmed before the check: "  Door  " is saved as "Door", and "   " becomes "" and is
        // refused.
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast(R.string.part_edit_name_empty, 0);
            return;
        }
        Bundle result = new Bundle();
        result.putString(KEY_NAME, name);
        // The result is set on the same manager the host listens on, then the back stack is popped
        // to close this page.
        getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
        getParentFragmentManager().popBackStack();
    }
}
