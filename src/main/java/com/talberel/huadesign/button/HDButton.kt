/*
 * Button whose textStr property reads its text as a String and writes a new value straight to the
 * button's text.
 */
package com.talberel.huadesign.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The design library's button; textStr is its label.
 */
class HDButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {
    var textStr: String
        get() = text.toString()
        set(value) {
            text = value
        }
}
