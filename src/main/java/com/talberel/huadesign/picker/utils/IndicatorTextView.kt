/*
 * Text view that recolours itself whenever its selected state is set.
 */
package com.talberel.huadesign.picker.utils

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.talberel.huadesign.picker.R

/**
 * Tab label over the time picker's wheels; the selected one is drawn in the accent colour.
 */
class IndicatorTextView(context: Context) : AppCompatTextView(context) {
    override fun setSelected(selected: Boolean) {
        // The colour is set on every call, even one that leaves the state unchanged; a new view
        // keeps its default colour until the first call.
        super.setSelected(selected)
        setTextColor(ContextCompat.getColor(context,
            if (selected) R.color.HDUIColorMWPicker else R.color.HDUIColorN8Picker))
    }
}
