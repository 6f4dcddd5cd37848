/*
 * Limits an edit text to six numeric characters and, after every change, tells its listener either
 * that the code is complete, passing the text, or only that the input changed. The length filter
 * caps whatever is typed or pasted, so completion is reported exactly when the length reaches six,
 * and every other length, including deletions back from six, gives a plain input call.
 */
package com.mm.android.usermodule.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** Field for the 6-digit verification code; tells its listener of each edit and of a full code. */
public class VerificationCodeInputView extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    public interface OnInputListener {
        void onInputCompleted(String code);

        void onInput();
    }

    private OnInputListener listener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input past six characters is cut off by the filter, so a longer pasted code keeps only
        // its first six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                // A programmatic setText of six characters also counts as completion, since the
                // watcher sees every change, not only typing.
                if (s.length() == CODE_LENGTH) {
                    listener.onInputCompleted(s.toString());
                } else {
                    listener.onInput();
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    /** The code typed so far. */
    public String getCode() {
        // Gives an empty string rather than null when no text is set.
        return getText() == null ? "" : getText().toString();
    }
}
