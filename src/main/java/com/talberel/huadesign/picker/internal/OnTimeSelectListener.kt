package com.talberel.huadesign.picker.internal

/**
 * 时间选择监听
 */
interface OnTimeSelectListener {
    /**
     * 时间选择
     * @param time String
     */
    fun onTimeSelect(time: String)
}
