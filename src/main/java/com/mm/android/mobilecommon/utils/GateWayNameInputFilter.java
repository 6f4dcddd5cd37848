/*
 * Filters typed or pasted text, dropping surrogate chars (both halves of an emoji), double and
 * single quotes, and backslashes.
 */
package com.mm.android.mobilecommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Keeps out of a hub's names the characters it can't store: emoji and other symbols beyond the BMP, and quotes. */
public class GateWayNameInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isSurrogate(c) && c != '"' && c != '\'' && c != '\\') {
                kept.append(c);
            }
        }
        // Returning null tells the framework to keep the input as is, spans included; otherwise
        // the filtered text replaces it, so a"b becomes ab.
        return kept.length() == end - start ? null : kept;
    }
}
