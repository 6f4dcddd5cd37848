package com.talberel.huadesign.picker.internal

/**
 * 时间轮子选择监听
 */
interface OnTimeWheelSelectListener {
    /**
     * 时间轮选择
     * @param value String
     * @param index List<Int> 选中的索引
     */
    fun onTimeWheelSelect(value: String,index: List<Int>)
}
