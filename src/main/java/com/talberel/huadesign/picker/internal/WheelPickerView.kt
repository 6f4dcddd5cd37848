/*
 * Builds a picker from its builder: the base class asks for header and content views, and this
 * class answers with a three-label row and a horizontal row of wheels sharing the width equally.
 * Each builder item pairs an adapter with its starting index. Cancel and confirm go to two
 * different builder listeners, either of which may be null, and confirm reads the wheels back from
 * the content row when it is clicked.
 */
package com.talberel.huadesign.picker.internal

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talberel.huadesign.picker.R
import com.talberel.huadesign.picker.wheel.WheelView

/**
 * One wheel per builder item, side by side, under a header of cancel, title and confirm. Confirm
 * reports each wheel's current index, in the items' order.
 */
@SuppressLint("ViewConstructor")
class WheelPickerView(builder: WheelBuilder) : BasePickerView<WheelBuilder>(builder) {

    /** Assigned while the base constructor builds the views, so it has no initializer. */
    private lateinit var content: LinearLayout

    override fun createContentView(): View {
        content = LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            // Each item destructures into an adapter and a start index; the index is set after the
            // adapter so the wheel clamps it to that adapter's items.
            for ((adapter, index) in builder.items) {
                addView(WheelView(context).apply {
                    this.adapter = adapter
                    currentItem = index
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }
        return content
    }

    override fun createHeaderView(): View = createContainer().apply {
        addView(TextView(context).apply {
            text = builder.cancelText
            layoutParams = createLayoutParams(Gravity.START)
            setOnClickListener { builder.listener?.onCancel() }
        })
        addView(TextView(context).apply {
            text = builder.title
            setTextColor(ContextCompat.getColor(context, R.color.HDUIColorN8Picker))
            textSize = 16f
            layoutParams = createLayoutParams(Gravity.CENTER)
        })
        addView(TextView(context).apply {
            text = builder.confirmText
            setTextColor(ContextCompat.getColor(context, R.color.HDUIColorMWPicker))
            layoutParams = createLayoutParams(Gravity.END)
            setOnClickListener {
                // Children are read in order, so list positions match builder.items; the cast
                // needs the content row to hold only wheels.
                builder.listener3?.onWheelSelect(
                    (0 until content.childCount).map { (content.getChildAt(it) as WheelView).currentItem })
            }
        })
    }
}
