/*
 * Limits a name to max characters through the platform LengthFilter, which counts UTF-16 chars.
 */
package com.mm.android.mobilecommon.utils;

import android.text.InputFilter;

/** Keeps a typed name within the given number of characters. */
public class NameLengthFilter extends InputFilter.LengthFilter {
    public NameLengthFilter(int max) {
        super(max);
    }
}
