package com.talberel.huadesign.picker.internal

import android.annotation.SuppressLint
import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间选择器构造类
 * @property context Context
 */
class TimeBuilder(context: Context) : Builder(context) {

    /**默认时间类型*/
    var type: BooleanArray? = null
        /**
         * Null unless setType is called. setType also accepts null to clear it.
         */
        private set

    /**开始时间*/
    var startCalendar: Calendar? = null
        private set

    /**结束时间*/
    var endCalendar: Calendar? = null
        private set

    /**默认时间*/
    var selectedIndex = -1
        /**
         * Stays -1 unless setSelectedIndex is called.
         */
        private set

    /**时间选中监听*/
    var timeListener: OnTimeSelectListener? = null
        private set

    /**轮子选中监听*/
    var wheelListener: OnTimeWheelSelectListener? = null
        private set

    /**轮子的年份范围, 默认从1970年到明年*/
        @SuppressLint("SimpleDateFormat")
        var yearRange: Pair<Int, Int> =
             SimpleDateFormat("yyyy").format(Date(System.currentTimeMillis())).toInt().let { now ->
            Pair(1970, now + 1)
        }
            /**
             * Worked out once per builder from the device clock. A current year of N gives 1970 to
             * N + 1. No setter exists.
             */
            private set

    /**
     * 设置选中的索引
     * @param index Int
     * @return TimeBuilder
     */
    fun setSelectedIndex(index: Int) = apply { this.selectedIndex = index }

    /**
     * 设置时间选择监听
     * @param listener OnTimeSelectListener
     * @return TimeBuilder
     */
    fun setTimeListener(listener: OnTimeSelectListener) =
        apply { this.timeListener = listener }

    /**
     * 设置时间轮选择监听
     * @param listener OnTimeWheelSelectListener
     * @return TimeBuilder
     */
    fun setWheelListener(listener: OnTimeWheelSelectListener) =
        apply { this.wheelListener = listener }

    /**
     * 设置时间类型
     * @param type BooleanArray?
     * @return TimeBuilder
     */
    fun setType(type: BooleanArray?) = apply { this.type = type }

    /**
     * 设置开始日期
     * @param time Long
     * @return TimeBuilder
     */
    fun setStartCalendar(time: Long) = apply {
        // Each call makes a new Calendar in the default time zone and locale, set to the given
        // epoch milliseconds.
        startCalendar = Calendar.getInstance().also { it.timeInMillis = time }
    }

    /**
     * 设置结束日期
     * @param time Long
     * @return TimeBuilder
     */
    fun setEndCalendar(time: Long) = apply {
        endCalendar = Calendar.getInstance().also { it.timeInMillis = time }
    }

    /**
     * All values are read when the view is constructed, so set everything before calling build().
     */
    override fun build(): TimePickerView {
        return TimePickerView(this)
    }
}
