/*
 * Search bar that inflates layout_hd_search_view into itself, then sets its own layout: full
 * width, wrap-content height, 15dp side and 5dp vertical padding, horizontal, vertically centered,
 * with a background color.
 */
package com.talberel.huadesign.search

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import design.kit.core.Colors
import design.kit.core.Layouts
import com.talberel.huadesign.util.dp

class HDSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        LayoutInflater.from(context)
            .inflate(Layouts.layout_hd_search_view,this)
        // A parent that adds the view with its own params replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        setPadding(15.dp,5.dp,15.dp,5.dp)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(ContextCompat.getColor(context,Colors.HDUIColorN1Picker))
    }

}
