/*
 * Dims the layout to 0.6 alpha while pressed, but only if it is clickable.
 */
package com.talberel.huadesign.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * effect : 被点击时，改变alpha
 */
class AlphaLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context,attrs,defStyleAttr) {
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // A non-clickable layout stays at 1f even when a parent passes its pressed state down.
        alpha = if (pressed && isClickable) 0.6f else 1f
    }
}
