/*
 * Builds a list picker from a CommonBuilder. The header shows the title centered and a close icon
 * at the end. The content stacks an HDSelectLayout above an optional confirm HDButton. Tapping
 * confirm passes the layout's enabled, disabled and selected lists to the builder's
 * OnSelectListener, and tapping the close icon calls its CancelListener.
 */
package com.talberel.huadesign.picker.internal

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talberel.huadesign.R
import com.talberel.huadesign.button.HDButton
import com.talberel.huadesign.picker.HDSelectLayout
import com.talberel.huadesign.utils.DensityUtil

@SuppressLint("ViewConstructor")
class CommonPickerView(builder: CommonBuilder) : BasePickerView<CommonBuilder>(builder) {

    /**
     * The three lists are read at click time, so they reflect the selection at the moment of the
     * tap.
     */
    private fun onConfirmClick(listener: OnSelectListener, selectLayout: HDSelectLayout, view: View) {
        listener.onSelect(selectLayout.getEnabledSelectList(), selectLayout.getDisabledSelectList(), selectLayout.getSelectList())
    }

    private fun onCancelClick(listener: CancelListener, view: View) {
        listener.onCancel()
    }

    override fun createContentView(): View {
        val container = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LayoutParams(-1, -2)
        }

        // rv is kept so that the confirm click handler reads the current selection from this same
        // layout.
        val rv = HDSelectLayout(context).apply {
            // 单选模式为1，多选模式为3
            setItemType(if (builder.mode == CommonBuilder.Mode.SINGLE)
                1
            else
                3)
            setItems(builder.selectedList)
            container.addView(this)
        }

        if (builder.showConfirmButton) {
            HDButton(context).apply {
                // The height comes from the HDUISize_Button dimension, truncated to whole pixels,
                // and the width matches the parent minus the 10dp margins.
                val height = resources.getDimension(R.dimen.HDUISize_Button).toInt()
                layoutParams = ViewGroup.MarginLayoutParams(-1, height).apply {
                    setMargins(DensityUtil.dp(10), DensityUtil.dp(10), DensityUtil.dp(10), DensityUtil.dp(10))
                }
                textStr = builder.confirmText

                // Without a select listener the button gets no click handler, so tapping it does
                // nothing.
                builder.listener2?.also { listener ->
                    this.setOnClickListener {
                        onConfirmClick(listener, rv, it)
                    }
                }
                container.addView(this)
            }
        }

        return container
    }

    override fun createHeaderView(): View {
        val container = createContainer().apply {
            val title =  TextView(context).apply {
                layoutParams = createLayoutParams(Gravity.CENTER)
                setTextColor(ContextCompat.getColor(context, R.color.HDUIColorN8Picker))
                textSize = 16f
                setText(builder.title)
            }

            val cancel = ImageView(context).apply {
                layoutParams = createLayoutParams(Gravity.END)
                setImageResource(R.drawable.hd_icon_common_btn_close)
                // Likewise, the close icon reacts to taps only when a cancel listener was set.
                builder.listener?.also { listener ->
                    this.setOnClickListener {
                        onCancelClick(listener, it)
                    }
                }
            }
            addView(title)
            addView(cancel)
        }

        return container

    }

}
