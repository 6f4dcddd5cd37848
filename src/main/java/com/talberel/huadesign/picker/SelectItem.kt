package com.talberel.huadesign.picker

open class SelectItem {
    /**
     * Only isSelected is mutable, and HDSelectLayout toggles it on each click.
     */
    var isSelected = false
    val isEnabled = false
    val title: String? = null
    val subtitle: String? = null
}
