/*
 * Builder for a list picker that holds the select mode, confirm-button visibility, the selection
 * listener and the item list, which CommonPickerView reads when build constructs it; each setter
 * returns this for chaining.
 */
package com.talberel.huadesign.picker.internal

import android.content.Context
import com.talberel.huadesign.picker.SelectItem

/**
 * 通用对话框构造类
 * @property context Context
 */
class CommonBuilder(context: Context) : Builder(context) {

    /**
     * 列表项选择监听器
     */
    var listener2: OnSelectListener? = null
        private set

    /**
     * 列表选择模式（单选 /多选）
     */
    var mode: Mode = Mode.SINGLE
        private set

    /**
     * 是否显示确认按钮
     */
    var showConfirmButton: Boolean = true
        private set

    /**
     * 列表项
     */
    val selectedList = mutableListOf<SelectItem>()

    /**
     * 选择模式
     */
    enum class Mode { SINGLE, MULTI }

    /**
     * 设置列表项选择监听器
     */
    fun setSelectListener(listener: OnSelectListener?): CommonBuilder {
        listener2 = listener
        return this
    }

    /**
     * 设置列表选择模式（单选 /多选）
     */
    fun setSelectMode(mode: Mode): CommonBuilder {
        this.mode = mode
        return this
    }

    /**
     * 设置是否显示确认按钮
     */
    fun setShowConfirm(show: Boolean): CommonBuilder {
        showConfirmButton = show
        return this
    }

    /**
     * @see Builder.build
     */
    override fun build(): CommonPickerView {
        // The view captures mode, showConfirmButton and listener2 while it is being built, so
        // changing them afterwards does not affect that view.
        return CommonPickerView(this)
    }
}
