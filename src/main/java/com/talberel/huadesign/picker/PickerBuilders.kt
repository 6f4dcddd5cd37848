/*
 * Provides one-call entry points that build a new TimeBuilder or WheelBuilder from the given
 * Context; nothing is cached, so each call returns a fresh builder.
 */
package com.talberel.huadesign.picker

import android.content.Context
import com.talberel.huadesign.picker.internal.TimeBuilder
import com.talberel.huadesign.picker.internal.WheelBuilder

/**
 * HD快捷调用
 *
 */
object PickerBuilders {
    /**
     * 时间选择器
     */
    fun createTimeBuilder(context: Context): TimeBuilder {
        return TimeBuilder(context)
    }

    /**
     * ⭕ 滚轮选择对话框构造器
     */
    fun createWheelBuilder(context: Context): WheelBuilder {
        return WheelBuilder(context)
    }
}
