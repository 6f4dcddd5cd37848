/*
 * Adds a clear mark to an edit text, taken at creation from its end-side drawable and shown only
 * while the text is non-empty, and forwards text and focus changes to optional listeners. init
 * captures and sizes the mark, hides it, and installs one TextWatcher that toggles it on each
 * change and relays the three callbacks. onTouchEvent empties the text when a release lands in the
 * right padding. setNeedEye, setPassWordShut and setRightDrawableShut all switch masking through
 * the transformation method.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Text field with a clear mark at its end while it holds text; touching the mark empties it.
 * The mark is the layout's drawableEnd (drawableRight), if any.
 */
public class ClearPasswordEditText extends AppCompatEditText {
    /**
     * Captured once in init and kept while hidden, so showClearMark can put it back.
     */
    private Drawable clearMark;
    private ITextChangeListener textChangeListener;
    private OnFocusChangeListener focusChangeEXListener;

    /** Text changes of this field, with the field itself. */
    public interface ITextChangeListener {
        void beforeChanged(EditText v, CharSequence s, int start, int count, int after);

        void onTextChanged(EditText v, CharSequence text, int start, int lengthBefore, int lengthAfter);

        void afterChanged(EditText v, Editable s);
    }

    public ClearPasswordEditText(Context context) {
        super(context);
        init();
    }

    public ClearPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Index 2 is the end slot of the relative drawables. If the layout used drawableRight
        // instead, only the absolute array holds it.
        clearMark = getCompoundDrawablesRelative()[2];
        if (clearMark == null) {
            clearMark = getCompoundDrawables()[2];
        }
        if (clearMark != null) {
            // setCompoundDrawables draws with the bounds as already set, so without these the mark
            // would have empty bounds.
            clearMark.setBounds(0, 0, clearMark.getIntrinsicWidth(), clearMark.getIntrinsicHeight());
        }
        // The mark starts hidden; only the watcher added next shows it, on a text change.
        showClearMark(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textChangeListener != null) {
                    textChangeListener.beforeChanged(ClearPasswordEditText.this, s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the text after the change, so clearing to empty hides the mark again.
                showClearMark(s.length() > 0);
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(ClearPasswordEditText.this, s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.afterChanged(ClearPasswordEditText.this, s);
                }
            }
        });
    }

    public void setTextChangeListener(ITextChangeListener listener) {
        textChangeListener = listener;
    }

    /** A password field: the text is shown as dots. */
    public void setNeedEye(boolean needEye) {
        // true masks the text; false removes any transformation and shows it plain.
        setTransformationMethod(needEye ? PasswordTransformationMethod.getInstance() : null);
    }

    /** A focus listener besides the field's own handling. */
    public void setOnFocusChangeEXListener(OnFocusChangeListener listener) {
        focusChangeEXListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        // The field's own focus handling runs first, and then the extra listener hears it.
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focusChangeEXListener != null) {
            focusChangeEXListener.onFocusChange(this, focused);
        }
    }

    /** Masks the text (shut eye) or shows it (open eye). */
    public void setPassWordShut(boolean shut) {
        setTransformationMethod(shut ? PasswordTransformationMethod.getInstance() : null);
    }

    /** Puts the eye in its shut state: the text is masked. */
    public void setRightDrawableShut() {
        setPassWordShut(true);
    }

    private void showClearMark(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the other three drawables are kept as they are.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearMark : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release counts, and only while the mark is set in the right slot. An x past the
        // width minus the total right padding means the mark or the space right of it was touched.
        // The event is consumed, so the field does not also handle it.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The text typed (never null for an edit text; callers use it as such). */
    @androidx.annotation.NonNull
    @Override
    public Editable getText() {
        return super.getText();
    }
}
