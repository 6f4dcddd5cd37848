package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Single-line text field for passwords and addresses. */
public class ClearPasswordEditText extends AppCompatEditText {
    public ClearPasswordEditText(Context context) {
        super(context);
    }

    public ClearPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
