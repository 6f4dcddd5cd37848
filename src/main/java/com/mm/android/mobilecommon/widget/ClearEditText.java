/*
 * An edit text whose long press empties its text and returns true, consuming the press so the
 * usual long-press handling, such as text selection, does not run.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** A text field whose text a long press on it clears. */
public class ClearEditText extends AppCompatEditText {
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(v -> {
            setText("");
            return true;
        });
    }
}
