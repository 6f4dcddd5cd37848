/*
 * Waiting dialog fragment that keeps its message and cancelable flag in its arguments, so both
 * survive the fragment being recreated. newInstance or setProgressTip fill the arguments, and
 * onCreate applies the cancelable flag. onCreateDialog blocks outside touches, and onCreateView
 * builds the spinner and message in code with no layout resource.
 */
package com.mm.android.mobilecommon.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Modal waiting dialog: a spinner with an optional message underneath.
 */
public class ProgressDialogFragment extends DialogFragment {
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_CANCELABLE = "cancelable";

    public static ProgressDialogFragment newInstance(String message, boolean cancelable) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        args.putBoolean(KEY_CANCELABLE, cancelable);
        fragment.setArguments(args);
        return fragment;
    }

    /** The message under the spinner; set before the dialog shows. */
    public void setProgressTip(String message) {
        // Existing arguments are reused so the cancelable flag from newInstance is kept.
        // setArguments throws once the fragment is added and its state is saved, which is why the
        // tip must be set before showing.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putString(KEY_MESSAGE, message);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments mean not cancelable, so a fragment made with the plain constructor
        // cannot be dismissed with back.
        setCancelable(getArguments() != null && getArguments().getBoolean(KEY_CANCELABLE, false));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches never close it, even when cancelable is true; in that case only back
        // cancels it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels: at a density of 3.0 this is 72 px, and the message's top
        // padding is half of that, 36 px.
        int padding = (int) (24 * inflater.getContext().getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(inflater.getContext()));
        String message = getArguments() == null ? null : getArguments().getString(KEY_MESSAGE);
        // A null or empty message adds no TextView, so only the spinner shows.
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(inflater.getContext());
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            text.setPadding(0, padding / 2, 0, 0);
            root.addView(text);
        }
        return root;
    }
}
