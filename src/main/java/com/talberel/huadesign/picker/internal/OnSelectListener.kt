package com.talberel.huadesign.picker.internal

import com.talberel.huadesign.picker.SelectItem

/**
 * 通用选择监听
 */
interface OnSelectListener {
    /**
     * 选择变化
     * @param enabledList 可用列表
     * @param disabledList 不可用列表
     * @param selectList 选中列表
     */
    fun onSelect(enabledList: List<SelectItem?>, disabledList: List<SelectItem?>, selectList: List<SelectItem?>)
}
