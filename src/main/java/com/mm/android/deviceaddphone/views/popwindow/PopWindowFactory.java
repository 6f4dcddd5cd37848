/*
 * Builds a simple help dialog from a string array, one entry per type.
 */
package com.mm.android.deviceaddphone.views.popwindow;

import android.app.Activity;
import android.app.AlertDialog;

import com.mm.android.MVSPROPlus.R;

/** The add flow's help pop-ups: each type shows its tip on how to get the device ready. */
public class PopWindowFactory {

    public enum PopWindowType {
        OPTION1, OPTION2, OPTION3, OPTION4, OPTION5, OPTION6, OPTION7, OPTION8, OPTION9, OPTION10, OPTION11
    }

    public AlertDialog show(Activity activity, PopWindowType type) {
        // The type's ordinal indexes the array, so OPTION1 takes entry 0 and OPTION11 entry 10;
        // the array must keep that order and at least that length.
        String tip = activity.getResources().getStringArray(R.array.device_add_help_tips)[type.ordinal()];
        return new AlertDialog.Builder(activity).setTitle(R.string.device_add_help)
                .setMessage(tip).setPositiveButton(R.string.common_confirm, null).show();
    }
}
