package com.talberel.huadesign.picker

open class SelectItem {
    /**
     * All fields are mutable, and HDSelectLayout toggles isSelected on each click.
     */
    var isSelected = false
    var isEnabled = false
    var title: String? = null
    var subtitle: String? = null
}
