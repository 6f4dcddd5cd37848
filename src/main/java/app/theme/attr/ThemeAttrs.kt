/*
 * Resolves a theme attribute to its final data value, following attributes that point at other
 * attributes, and converts dp to pixels.
 */
package app.theme.attr

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object ThemeAttrs {
    /**
     * One TypedValue is reused for every lookup, without synchronization.
     */
    private var cachedValue: TypedValue? = null

    private fun ensureCachedValue() {
        if (cachedValue == null) {
            cachedValue = TypedValue()
        }
    }

    @JvmStatic
    fun resolveContextAttr(context: Context, resId: Int): Int {
        return resolveThemeAttr(context.theme, resId)
    }

    @JvmStatic
    fun resolveThemeAttr(theme: Resources.Theme, resId: Int): Int {
        ensureCachedValue()
        return if (theme.resolveAttribute(resId, cachedValue, true)) {
            // A TYPE_ATTRIBUTE result is another attribute reference, so the lookup recurses on
            // its id. Returns 0 when resolution fails.
            if (cachedValue?.type == TypedValue.TYPE_ATTRIBUTE) {
                resolveThemeAttr(theme, cachedValue?.data!!)
            } else {
                cachedValue?.data!!
            }
        } else {
            0
        }
    }

    /**
     * For example, 16 dp at density 2.0 gives 32 px.
     */
    fun dpToPx(context: Context, dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
