/*
 * Gradient drawable set once, at construction, to a state-dependent colour list and a single
 * corner radius in pixels.
 */
package com.talberel.huadesign.picker

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable

/**
 * Fills its bounds with rounded corners, in the colour of the list that matches the view's state.
 */
class RoundedColorDrawable(colors: ColorStateList, radius: Float) : GradientDrawable() {
    init {
        setColor(colors)
        cornerRadius = radius
    }
}
