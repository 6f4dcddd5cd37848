/*
 * Builds the rating dialog from a five-star RatingBar inside an AlertDialog. The caller sets the
 * two listeners before it is shown, and either may be left unset.
 */
package com.mm.android.mobilecommon.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseDialogFragment;
import com.mm.android.mobilecommon.ext.AppMarketExtKt;

import java.util.function.IntConsumer;

/**
 * Asks the user to rate the app with one to five stars. Rating hands the stars to the star
 * listener and, four or more, opens the app's store page; rating or "Later" tells the timestamp
 * listener, so the next ask waits.
 */
public class AppEvaluateDialog extends BaseDialogFragment {
    private Runnable saveTimestamp;
    private IntConsumer saveStarNum;

    public void setSaveTimestamp(Runnable saveTimestamp) {
        this.saveTimestamp = saveTimestamp;
    }

    public void setSaveStarNum(IntConsumer saveStarNum) {
        this.saveStarNum = saveStarNum;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final RatingBar stars = new RatingBar(requireContext());
        stars.setNumStars(5);
        // Whole-star steps keep the rating a whole number, so the int cast below loses nothing.
        stars.setStepSize(1);
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.app_evaluate_message)
                .setView(stars)
                .setPositiveButton(R.string.app_evaluate_rate, (dialog, which) -> {
                    // An untouched bar gives 0; e.g. 4.0 becomes 4, which is reported and then
                    // opens the store, while 3 is only reported.
                    int starNum = (int) stars.getRating();
                    if (saveStarNum != null) {
                        saveStarNum.accept(starNum);
                    }
                    // Order: stars reported, timestamp saved, then the store opened, so both
                    // listeners run even when the store is opened.
                    saved();
                    if (starNum >= 4) {
                        AppMarketExtKt.openGooglePlayStore(requireContext());
                    }
                })
                .setNegativeButton(R.string.app_evaluate_later, (dialog, which) -> saved())
                .create();
    }

    private void saved() {
        if (saveTimestamp != null) {
            saveTimestamp.run();
        }
    }
}
