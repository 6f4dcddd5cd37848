package com.talberel.huadesign.picker.internal

import android.content.Context
import androidx.core.content.ContextCompat
import com.talberel.huadesign.R

/**
 * 构造Builder基类
 * @property context Context
 */
abstract class Builder(val context: Context) {

    /**
     * 标题
     */
    var title = "选择时间"
        private set

    /**
     * 背景色
     */
    var color = ContextCompat.getColor(context, R.color.HDUIColorN1Picker)
        /**
         * Resolved from the context once, when the builder is created. No setter exists, so every
         * picker uses this resource color as its background.
         */
        private set

    /**
     * 是否显示头部
     */
    var showHeader = true
        /**
         * Read once while the view is built, so changing it after build() has no effect on that
         * view.
         */
        private set

    /**
     *  取消按钮文本
     */
    var cancelText: String = "取消"
        private set

    /**
     * 确认按钮文本
     */
    var confirmText = "确定"
        private set

    /**
     *  取消监听
     */
    var listener: CancelListener? = null
        /**
         * Stays null until setListener is called. While null, the header close icon gets no click
         * handler.
         */
        private set

    /**
     * 设置取消按钮文本
     * @param text String
     * @return Builder
     */
    fun setCancelText(text: String) = apply { cancelText = text }

    /**
     * 设置确认按钮文本
     * @param text String
     * @return Builder
     */
    fun setConfirmText(text: String) = apply { confirmText = text }

    /**
     * 设置取消监听
     * @param listener CancelListener
     * @return Builder
     */
    fun setListener(listener: CancelListener) = apply { this.listener = listener }

    /**
     * 设置是否显示头部
     * @param showHeader Boolean
     * @return Builder
     */
    fun setShowHeader(showHeader: Boolean) = apply { this.showHeader = showHeader }

    /**
     * 设置标题
     * @param text String
     * @return Builder
     */
    fun setTitle(text: String) = apply { this.title = text }

    /**
     * 构建PickerView
     * @return PickerView
     */
    abstract fun build(): BasePickerView<*>

}
