/*
 * Converts dp to whole pixels at the system display density, rounding to nearest: 3 dp at density
 * 1.5 gives 4.5 + 0.5 = 5.0, which truncates to 5.
 */
package com.talberel.huadesign.utils

import android.content.res.Resources

/**
 * dp to pixel conversion for the design library's views, at the screen's density.
 */
object DensityUtil {
    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
