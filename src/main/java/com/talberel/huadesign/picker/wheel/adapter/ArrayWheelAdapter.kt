/*
 * Backs a wheel with a given list, so the count and each item come straight from that list.
 */
package com.talberel.huadesign.picker.wheel.adapter

/**
 * A wheel over a fixed list.
 */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {
    override val itemsCount: Int
        get() = items.size

    /**
     * The index must run from 0 to itemsCount - 1; outside that range List.get throws
     * IndexOutOfBoundsException.
     */
    override fun getItem(index: Int): T = items[index]
}
