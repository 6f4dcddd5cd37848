/*
 * Validates the text an edit would produce. filter rebuilds that text from dest and the new
 * source, and accepts it only if it parses to a value within min and max.
 */
package com.mm.android.mobilecommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Lets through only edits that leave a whole number between min and max (both included). */
public class InputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;

    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            // Allowing empty text lets the user clear the field.
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            // Example with 1 and 8: typing 0 after 1 builds "10", which is out of range, so ""
            // rejects the insertion. Non-digits fail parsing and are rejected the same way.
            return value >= min && value <= max ? null : "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
