/*
 * Builds a picker whose header has cancel, title and confirm buttons, and whose content holds one
 * or two TimeWheelView wheels chosen by builder.selectedIndex. In modes 3 to 6 two indicator tabs
 * swap which wheel is attached to the content layout, and confirm first moves to the second wheel
 * before it reports both values joined into one string. Mode 6 also adds a title and a row of
 * seven weekday toggles, whose flags in selectDay are passed to wheelListener together with the
 * times. createContentView must run before any click handler, because it sets up the lateinit
 * views and wheels those handlers use.
 */
package com.talberel.huadesign.picker.internal

import android.annotation.SuppressLint
import android.app.Activity
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.talberel.huadesign.picker.R
import com.talberel.huadesign.picker.utils.IndicatorTextView
import com.talberel.huadesign.picker.wheel.TimeWheelView

/**
 * The only constructor takes a TimeBuilder, so lint's check for the standard View constructors is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class TimePickerView(builder: TimeBuilder) : BasePickerView<TimeBuilder>(builder) {

    private lateinit var content: LinearLayout

    private lateinit var firstIndicator: IndicatorTextView
    private lateinit var secondIndicator: IndicatorTextView

    private lateinit var firstTimeWheel: TimeWheelView
    private lateinit var secondTimeWheel: TimeWheelView
    private lateinit var selectedTimeWheel: TimeWheelView

    /**
     * Becomes true the first time the second wheel is shown. Nothing resets it, so after that
     * confirm reports at once, even if the user has gone back to the first tab.
     */
    private var secondSelected = false

    /**
     * One flag per weekday, with index 0 for Sunday, matching weekDay. It is set only in mode 6,
     * so reading it in any other mode throws UninitializedPropertyAccessException.
     */
    lateinit var selectDay: BooleanArray
    lateinit var weekDay :ArrayList<String>
    /**
     * For mode 3 the first wheel gets the mode 0 flags and the second gets the mode 2 flags. In
     * mode 4 both wheels get the mode 0 flags, and modes 5, 6 and unknown indexes fall to the else
     * flags. For the start value, the first wheel uses startCalendar and the second uses
     * endCalendar, or startCalendar when endCalendar is null. If startCalendar is null, both
     * wheels start at the current time even when endCalendar is set.
     */
    private fun createTimeWheel(selectedIndex: Int, first: Boolean): TimeWheelView {
        // Columns shown by the wheel for each picker mode
        val types: BooleanArray = when (selectedIndex) {
            0 -> {
                booleanArrayOf(true, true, true, false, false, false)
            }
            1 -> {
                booleanArrayOf(true, true, false, false, false, false)
            }
            2 -> {
                booleanArrayOf(false, false, false, true, true, false)
            }
            3 -> {
                if (first) {
                    booleanArrayOf(true, true, true, false, false, false)
                } else {
                    booleanArrayOf(false, false, false, true, true, false)
                }
            }
            4 -> {
                booleanArrayOf(true, true, true, false, false, false)
            }
            else -> {
                booleanArrayOf(false, false, false, true, true, false)
            }
        }
        val timeWheel = TimeWheelView(context, types, Gravity.CENTER)
        timeWheel.setStartYear(builder.yearRange.first)
        timeWheel.setEndYear(builder.yearRange.second)
        if (builder.startCalendar != null) {
            if (first) {
                timeWheel.setSelectedTime(builder.startCalendar!!)
            } else {
                timeWheel.setSelectedTime(builder.endCalendar ?: builder.startCalendar!!)
            }
        } else {
            timeWheel.setCurrentTime()
        }
        return timeWheel
    }

    // Modes 3 to 6 pick two values, switched by the indicators
    private fun isDateTimeMode(): Boolean {
        return builder.selectedIndex == 3 ||
                builder.selectedIndex == 4 ||
                builder.selectedIndex == 5 ||
                builder.selectedIndex == 6
    }

    /**
     * The isSelected guard stops the handler from re-adding a wheel that is already attached,
     * which addView rejects. In mode 6 the children are the title (0), the indicator row (1) and
     * then the wheel, so the wheel goes back in at index 2. In other modes the indicator row is
     * the only other child, so appending puts the wheel after it.
     */
    private fun onFirstIndicatorClick(view: View) {
        if (!firstIndicator.isSelected) {
            firstIndicator.isSelected = true
            secondIndicator.isSelected = false
            content.removeView(secondTimeWheel.view)
            if(builder.selectedIndex == 6){
                // Keep the wheel above the week day title and row
                content.addView(firstTimeWheel.view, 2)
            }else{
                content.addView(firstTimeWheel.view)
            }
            selectedTimeWheel = firstTimeWheel
        }
    }

    /**
     * Only switches when the second tab is not already selected, for the same reason as the first
     * tab's guard.
     */
    private fun onSecondIndicatorClick(view: View) {
        if (!secondIndicator.isSelected) {
            showSecondWheel()
        }
    }
    /**
     * Collects the positions of the set flags in order. For example, flags true, false, true and
     * then all false give [0, 2], meaning Sunday and Tuesday. No set flags give an empty list.
     */
    private fun getWeedSelectDay():List<Int>{
        val weekDayResult = ArrayList<Int>()
        for (index in selectDay.indices){
            if(selectDay[index]){
                weekDayResult.add(index)
            }
        }
        return weekDayResult
    }
    /**
     * The tag is the 0 to 6 index stored when the cell was built. The colours here mirror the
     * initial styling in createContentView, so a toggled cell looks the same as one that started
     * in that state. When selectDay came from builder.type it is the same array, so the toggles
     * also change the builder's array.
     */
    private fun onDayClick(view: View) {
        val keyId = view.tag as Int
        selectDay[keyId] = !selectDay[keyId]
        if(selectDay[keyId]){
            (view as TextView).setTextColor(context.resources.getColor(R.color.HDUIColorW))
            view.setBackgroundColor(context.resources.getColor(R.color.color_homepage_top_gradient_1))
        }else{
            (view as TextView).setTextColor(context.resources.getColor(R.color.my_module_step_text_color))
            view.setBackgroundColor(context.resources.getColor(R.color.HDUIColorW))
        }
    }
    /**
     * Shared by the second tab and the first press of confirm. Setting secondSelected here is what
     * lets the next confirm report a result.
     */
    private fun showSecondWheel() {
        secondSelected = true
        secondIndicator.isSelected = true
        firstIndicator.isSelected = false
        content.removeView(firstTimeWheel.view)
        if(builder.selectedIndex == 6){
            content.addView(secondTimeWheel.view, 2)
        }else{
            content.addView(secondTimeWheel.view)
        }
    }

    /**
     * Used only when builder.listener is null, so in that case the click calls nothing.
     */
    private fun onCancelClick(view: View) {
        builder.listener?.onCancel()
    }

    private fun onCancelListenerClick(cancelListener: CancelListener, view: View) {
        cancelListener.onCancel()
    }

    /**
     * In two-value modes the first press only moves to the second wheel. Later presses join the
     * values as follows: mode 3 gives the first wheel's date, a space and the second wheel's time;
     * mode 4 gives date|date; mode 5 gives time|time. Mode 6 sends the same time|time string to
     * both listeners, along with the weekday indices from getWeedSelectDay. In single-wheel modes,
     * mode 1 reports only the text of the date before its first hyphen, and every mode other than
     * 0 and 1 reports the time.
     */
    private fun onConfirmClick(timeListener: OnTimeSelectListener, view: View) {
        if (isDateTimeMode()) {
            if (!secondSelected) {
                showSecondWheel()
            } else {
                when (builder.selectedIndex) {
                    3 -> timeListener.onTimeSelect(
                        "${firstTimeWheel.date} ${secondTimeWheel.time}"
                    )
                    4 -> timeListener.onTimeSelect(
                        "${firstTimeWheel.date}|${secondTimeWheel.date}"
                    )
                    6 ->{
                        timeListener.onTimeSelect("${firstTimeWheel.time}|${secondTimeWheel.time}")
                        builder.wheelListener?.onTimeWheelSelect("${firstTimeWheel.time}|${secondTimeWheel.time}" ,getWeedSelectDay())
                    }
                    else -> timeListener.onTimeSelect(
                        "${firstTimeWheel.time}|${secondTimeWheel.time}"
                    )
                }
            }
        } else {
            when (builder.selectedIndex) {
                0 -> timeListener.onTimeSelect(firstTimeWheel.date)
                1 -> timeListener.onTimeSelect(
                    firstTimeWheel.date.substring(0, firstTimeWheel.date.indexOf("-"))
                )
                else -> timeListener.onTimeSelect(firstTimeWheel.time)
            }
        }
    }

    /**
     * The padding uses HDUISize_M1 on the left, right and bottom, and HDUISize_M3 on the top.
     */
    override fun createContentView(): View {
        content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(
                resources.getDimension(R.dimen.HDUISize_M1).toInt(),
                resources.getDimension(R.dimen.HDUISize_M3).toInt(),
                resources.getDimension(R.dimen.HDUISize_M1).toInt(),
                resources.getDimension(R.dimen.HDUISize_M1).toInt()
            )
        }
        // In mode 6 this title is child 0, which is why the indicator handlers re-insert the wheel
        // at index 2.
        if(builder.selectedIndex == 6){
            val title = TextView(context).apply {
                text = context.getString(R.string.hd_str_time)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(0,0,0,resources.getDimension(R.dimen.HDUISize_M2).toInt())
            }
            content.addView(title)
        }
        if (isDateTimeMode()) {
            val indicatorLayout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            firstIndicator = IndicatorTextView(context).apply {
                text = when (builder.selectedIndex) {
                    3 -> context.getString(R.string.hd_str_date)
                    4 -> context.getString(R.string.hd_str_start_date)
                    else -> context.getString(R.string.hd_str_start_time)
                }
                val linearParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The first tab has HDUISize_M3 on its left and M1 plus M3 on its right, which
                    // spaces it from the second tab. The second tab has no margins.
                    val margin = resources.getDimension(R.dimen.HDUISize_M1).toInt() + resources.getDimension(
                        R.dimen.HDUISize_M3
                    ).toInt()
                    val sideMargin = resources.getDimension(R.dimen.HDUISize_M3).toInt()
                    setMargins(sideMargin, 0, margin, 0)
                }
                layoutParams = linearParams
                setOnClickListener {
                    onFirstIndicatorClick(it)
                }
            }
            secondIndicator = IndicatorTextView(context).apply {
                text = when (builder.selectedIndex) {
                    3 -> context.getString(R.string.hd_str_time)
                    4 -> context.getString(R.string.hd_str_end_date)
                    else -> context.getString(R.string.hd_str_end_time)
                }
                val linearParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams = linearParams
                setOnClickListener {
                    onSecondIndicatorClick(it)
                }
            }
            indicatorLayout.addView(firstIndicator)
            indicatorLayout.addView(secondIndicator)
            content.addView(indicatorLayout)

            // Both wheels are built up front so they keep their positions while the tabs swap them
            // in and out of the layout.
            firstTimeWheel = createTimeWheel(builder.selectedIndex, true)
            secondTimeWheel = createTimeWheel(builder.selectedIndex, false)

            // The first tab starts selected to match the first wheel, which is attached below.
            firstIndicator.isSelected = true
            secondIndicator.isSelected = false
        } else {
            firstTimeWheel = createTimeWheel(builder.selectedIndex, true)
        }
        // Only the first wheel is attached at this point. The second one is added when the user
        // switches to it.
        content.addView(firstTimeWheel.view)

        // Mode 6 also lets the user choose the days of the week
        if(builder.selectedIndex == 6){
            val dateTitle = TextView(context).apply {
                text = context.getString(R.string.hd_str_date)
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(0,0,0,resources.getDimension(R.dimen.HDUISize_M2).toInt())
            }
            content.addView(dateTitle)

            // Each day cell below has weight 1, so the seven cells share the row's width.
            val weekDayView = LinearLayout(context).apply {
                orientation = this.orientation
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(0, 0, 0, resources.getDimension(R.dimen.mobile_common_dp_20).toInt())
                this.layoutParams = layoutParams
            }
            // builder.type must hold at least seven flags, because the loop below indexes 0 to 6.
            selectDay = if(builder.type!=null){
                builder.type!!
            }else {
                booleanArrayOf(false, false, false, false, false, false, false)
            }
            // Sunday comes first, so that index 0 lines up with selectDay and with the indices
            // reported to wheelListener.
            weekDay = ArrayList<String>().apply {
                add(content.resources.getString(R.string.sun))
                add(content.resources.getString(R.string.mon))
                add(content.resources.getString(R.string.tue))
                add(content.resources.getString(R.string.wed))
                add(content.resources.getString(R.string.thu))
                add(content.resources.getString(R.string.fri))
                add(content.resources.getString(R.string.sat))
            }
            for (index in 0..6) {
                val tv = TextView(context).apply {
                    tag = index
                    isAllCaps = false
                    setSingleLine(true)
                    if(selectDay[index]){
                        setTextColor(context.resources.getColor(R.color.HDUIColorW))
                        setBackgroundColor(context.resources.getColor(R.color.color_homepage_top_gradient_1))
                    }else{
                        setTextColor(context.resources.getColor(R.color.my_module_step_text_color))
                        setBackgroundColor(context.resources.getColor(R.color.HDUIColorW))
                    }
                    // The cast requires the picker's context to be an Activity. Any other context
                    // throws ClassCastException here.
                    val displayMetrics = DisplayMetrics()
                    (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                    text = weekDay[index]
                    gravity = Gravity.CENTER_HORIZONTAL
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    layoutParams.setMargins(
                        resources.getDimension(R.dimen.mobile_common_dp_4).toInt(),
                        resources.getDimension(R.dimen.mobile_common_dp_4).toInt(),
                        resources.getDimension(R.dimen.mobile_common_dp_4).toInt(),
                        resources.getDimension(R.dimen.mobile_common_dp_4).toInt())
                    this.layoutParams = layoutParams
                    setOnClickListener {
                        onDayClick(it)
                    }

                }
                weekDayView.addView(tv)
            }

            content.addView(weekDayView)
        }
        return content
    }

    /**
     * The cancel button goes at the start, the title in the centre and confirm at the end, each
     * placed with createLayoutParams.
     */
    override fun createHeaderView(): View {
        val headerView = createContainer()

        val btnCancel = TextView(context).apply {
            text = builder.cancelText
            val layoutParams = createLayoutParams(Gravity.START)
            this.layoutParams = layoutParams
            setOnClickListener {
                onCancelClick(it)
            }
            // When a cancel listener exists, this replaces the click listener set just above. Both
            // paths end in the same onCancel call.
            builder.listener?.let { cancelListener ->
                setOnClickListener {
                    onCancelListenerClick(cancelListener, it)
                }
            }
        }
        val tvTitle = TextView(context).apply {
            text = builder.title
            setTextColor(ContextCompat.getColor(context, R.color.HDUIColorN8Picker))
            textSize = 16.0f
            val layoutParams = createLayoutParams(Gravity.CENTER)
            this.layoutParams = layoutParams
        }
        val btnSubmit = TextView(context).apply {
            text = builder.confirmText
            setTextColor(ContextCompat.getColor(context, R.color.HDUIColorMWPicker))
            val layoutParams = createLayoutParams(Gravity.END)
            this.layoutParams = layoutParams
            // If timeListener is null, confirm gets no click listener, so pressing it neither
            // reports a value nor moves to the second wheel.
            builder.timeListener?.let { timeListener ->
                setOnClickListener {
                    onConfirmClick(timeListener, it)
                }
            }
        }

        headerView.addView(btnCancel)
        headerView.addView(tvTitle)
        headerView.addView(btnSubmit)

        return headerView
    }
}
