/*
 * Progress strings arrive through X8 and c9, possibly before onCreateView runs. Each string is
 * stored in a field and copied to its TextView at once if the view exists, or otherwise when the
 * view is created. The layout is built in code: a spinner followed by the two text lines.
 */
package com.mm.android.phone.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Waiting dialog of the log upload, with one progress line for each of the two log files: X8 sets
 * the first file's line, c9 the second's.
 */
public class UploadLogLoadingDialog extends DialogFragment {

    private TextView firstFileText;
    private TextView secondFileText;
    /**
     * The last text given for each file, which onCreateView replays into new views, for example
     * after the view is recreated.
     */
    private String firstFileProgress;
    private String secondFileProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not cancelable, so back and outside taps do not close it, and the caller must dismiss
        // it.
        setCancelable(false);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp converted to pixels, for example 48 px at density 3.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(inflater.getContext()));
        firstFileText = new TextView(inflater.getContext());
        secondFileText = new TextView(inflater.getContext());
        root.addView(firstFileText);
        root.addView(secondFileText);
        // Replays texts set before the view existed. A null text shows an empty line.
        firstFileText.setText(firstFileProgress);
        secondFileText.setText(secondFileProgress);
        return root;
    }

    /** Progress text of the first log file; kept until the view exists. */
    public void X8(String progress) {
        firstFileProgress = progress;
        if (firstFileText != null) {
            firstFileText.setText(progress);
        }
    }

    /** Progress text of the second log file; kept until the view exists. */
    public void c9(String progress) {
        secondFileProgress = progress;
        if (secondFileText != null) {
            secondFileText.setText(progress);
        }
    }
}
