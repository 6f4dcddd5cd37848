/*
 * Keeps six wheels in a fixed order (year, month, day, hour, minute, second) and adds to its row
 * only those whose types flag is true, so types needs six entries. Years are offsets from
 * startYear, while months and days are zero-based indexes shown as 1-based numbers. Changing
 * either end year rebuilds the year wheel but keeps the chosen year. Every year or month change,
 * from a drag or from setSelectedTime, rebuilds the day wheel.
 */
package com.talberel.huadesign.picker.wheel

import android.content.Context
import android.widget.LinearLayout
import com.talberel.huadesign.picker.wheel.adapter.ArrayWheelAdapter
import java.util.Calendar
import java.util.Locale

/**
 * Year, month, day, hour, minute and second wheels side by side; types says which of the six are
 * shown. The day wheel follows the chosen year and month. date is "yyyy-MM-dd" and time
 * "HH:mm:ss" (seconds 00 when their wheel is hidden).
 */
class TimeWheelView(context: Context, private val types: BooleanArray, gravity: Int) {
    private var startYear = 1970
    private var endYear = startYear
    /**
     * The first year of the list now in the year wheel, so updateYears can turn its index back
     * into a year after startYear has already changed.
     */
    private var wheelStartYear = startYear
    private val wheels = List(6) { WheelView(context) }

    val view = LinearLayout(context).apply {
        this.gravity = gravity
        wheels.forEachIndexed { i, wheel ->
            if (types[i]) addView(wheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    /**
     * Hidden wheels still count: an unshown month wheel gives month 01 unless setSelectedTime
     * moved it.
     */
    val date: String
        get() = String.format(Locale.US, "%04d-%02d-%02d",
            startYear + wheels[0].currentItem, wheels[1].currentItem + 1, wheels[2].currentItem + 1)

    val time: String
        get() = String.format(Locale.US, "%02d:%02d:%02d",
            wheels[3].currentItem, wheels[4].currentItem, wheels[5].currentItem)

    init {
        wheels[1].adapter = numbers(1, 12)
        wheels[3].adapter = numbers(0, 23)
        wheels[4].adapter = numbers(0, 59)
        wheels[5].adapter = numbers(0, 59)
        // Only year and month feed updateDays; drags on the other wheels change no other wheel.
        wheels[0].onItemSelected = { updateDays() }
        wheels[1].onItemSelected = { updateDays() }
        updateYears()
    }

    fun setStartYear(year: Int) {
        startYear = year
        updateYears()
    }

    fun setEndYear(year: Int) {
        endYear = year
        updateYears()
    }

    fun setSelectedTime(calendar: Calendar) {
        // Years outside the range are clamped by the wheel; 1965 with startYear 1970 selects 1970.
        wheels[0].currentItem = calendar.get(Calendar.YEAR) - startYear
        wheels[1].currentItem = calendar.get(Calendar.MONTH)
        // Runs before the day is set, so day 31 isn't clamped against the previous month's length.
        updateDays()
        wheels[2].currentItem = calendar.get(Calendar.DAY_OF_MONTH) - 1
        wheels[3].currentItem = calendar.get(Calendar.HOUR_OF_DAY)
        wheels[4].currentItem = calendar.get(Calendar.MINUTE)
        // With the second wheel hidden, seconds stay 0 and time ends in :00.
        wheels[5].currentItem = if (types[5]) calendar.get(Calendar.SECOND) else 0
    }

    fun setCurrentTime() = setSelectedTime(Calendar.getInstance())

    private fun updateYears() {
        // Index 5 of a list starting at 1970 is 1975; after setStartYear(1972) the new index is 3,
        // still 1975.
        val year = wheelStartYear + wheels[0].currentItem
        // An end year before the start gives a one-year list instead of an empty one.
        wheels[0].adapter = numbers(startYear, maxOf(startYear, endYear))
        wheels[0].currentItem = year - startYear
        wheelStartYear = startYear
        updateDays()
    }

    /** Gives the day wheel as many days as the chosen month has, keeping the day where it fits. */
    private fun updateDays() {
        val month = Calendar.getInstance()
        month.clear()
        // clear drops all time fields, so only year and month decide getActualMaximum: 28 or 29
        // for February, otherwise 30 or 31.
        month.set(startYear + wheels[0].currentItem, wheels[1].currentItem, 1)
        // The new adapter re-clamps the day index, so day 31 becomes 30 when switching to a 30-day
        // month.
        wheels[2].adapter = numbers(1, month.getActualMaximum(Calendar.DAY_OF_MONTH))
    }

    /**
     * Every label is zero-padded to two digits; four-digit years show unchanged.
     */
    private fun numbers(from: Int, to: Int) =
        ArrayWheelAdapter((from..to).map { String.format(Locale.US, "%02d", it) })
}
