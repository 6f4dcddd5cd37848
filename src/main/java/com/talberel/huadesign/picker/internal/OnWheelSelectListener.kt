package com.talberel.huadesign.picker.internal

/**
 * 轮子选择监听器
 */
interface OnWheelSelectListener {
    /**
     * 选中事件
     * @param index List<Int>
     */
    fun onWheelSelect(index: List<Int>)
}
