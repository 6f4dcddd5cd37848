/*
 * The contract a picker wheel reads: how many items there are, and the item at an index.
 */
package com.talberel.huadesign.picker.wheel.adapter

/**
 * The items of one wheel.
 */
interface WheelAdapter<T> {
    val itemsCount: Int

    fun getItem(index: Int): T
}
