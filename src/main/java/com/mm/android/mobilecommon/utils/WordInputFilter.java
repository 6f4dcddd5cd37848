/*
 * Removes refused characters from text as it is typed into a field the filter is attached to. The
 * regex is compiled once and applied only to the newly typed text, never to what the field already
 * holds.
 */
package com.mm.android.mobilecommon.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/** Input filter that drops the typed characters matching the regex (the characters not allowed). */
public class WordInputFilter implements InputFilter {
    private final Pattern refused;

    public WordInputFilter(String regex) {
        refused = Pattern.compile(regex);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String typed = source.subSequence(start, end).toString();
        String kept = refused.matcher(typed).replaceAll("");
        // Returning null tells the framework to accept the input unchanged, spans included; a
        // changed string replaces it. With regex "[^0-9]", typing "a1" inserts "1".
        return kept.equals(typed) ? null : kept;
    }
}
