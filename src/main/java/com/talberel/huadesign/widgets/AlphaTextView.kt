/*
 * Text view that dims to 0.6 alpha while pressed, only when clickable.
 */
package com.talberel.huadesign.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class AlphaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Any release, or a non-clickable view, gives full opacity.
        alpha = if (pressed && isClickable) 0.6f else 1f
    }
}
