/*
 * Builder for a wheel picker that holds pairs of WheelAdapter and Int plus an
 * OnWheelSelectListener; build hands the builder itself to WheelPickerView.
 */
package com.talberel.huadesign.picker.internal

import android.content.Context
import com.talberel.huadesign.picker.wheel.adapter.WheelAdapter

/**
 * 轮子选择器构造类
 */
class WheelBuilder(context: Context) : Builder(context) {

    /**
     * 轮子适配器列表
     */
    var items = mutableListOf<Pair<WheelAdapter<*>, Int>>()
        private set

    /**
     *  轮子选中监听器
     */
    var listener3: OnWheelSelectListener? = null
        private set

    /**
     * 替换所有轮子的适配器
     * @param list List<Pair<WheelAdapter<*>, Int>>
     * @return WheelBuilder
     */
    fun setItems(list: List<Pair<WheelAdapter<*>, Int>>):WheelBuilder{
        // Clearing first makes setItems replace rather than append, so calling it twice keeps only
        // the second list.
        items.clear()
        items.addAll(list)
        return this
    }

    /**
     * 轮子选择监听
     * @param listener OnWheelSelectListener
     * @return WheelBuilder
     */
    fun setListener(listener: OnWheelSelectListener) = apply {
        this.listener3 = listener
    }

    override fun build(): WheelPickerView {
        return WheelPickerView(this)
    }
}
