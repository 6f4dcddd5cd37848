/*
 * Draws a weekly schedule grid: a header row of hour marks, a left column of day names, and for
 * each day a bar covering the whole day with that day's time slots painted over it. onMeasure
 * derives the cell sizes and the pixels-per-minute scale that onDraw depends on. setScheduleData
 * swaps in the per-day slots and requests a redraw, and onDraw turns each slot's "HH:mm" strings
 * into pixel offsets along the bar.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.mm.android.mobilecommon.utils.LogUtil
import com.mm.android.mobilecommon.utils.UIUtils

import resources.ColorRes

import java.util.HashMap

class AwakeTimeScheduleTable @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

    /**
     * One Paint is shared by every pass; onDraw resets textSize and color each time, but the
     * FILL_AND_STROKE style it sets for the bars stays set and is also used for the text on the
     * next draw.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var timeArray: Array<String>
    var dayArray: Array<String>

    /**
     * Keyed by day index 0..6 in dayArray order (0 = Sun); keys outside that range are never
     * drawn, and the empty default draws only the background bars.
     */
    var mScheduleMap: Map<Int, List<AwakeTimeSlot>> = HashMap()

    /**
     * Seven columns are one label column plus six four-hour columns; eight rows are the header row
     * plus seven days.
     */
    var widthCount = 7
    var heightCount = 8

    var startX = 0
    var startY = 0
    var splitWidth = 0
    // pixels per minute; each column covers four hours
    var minWidth = 0F
    var splitHeight = 0

    init {
        timeArray = arrayOf("0","4","8","12","16","20","24")
        dayArray = arrayOf("Sun","Mon","Tue","Wed","Thu","Fri","Sat")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        startX = paddingLeft
        startY = paddingTop
        LogUtil.d("V1.99 onFinishInflate", "startX = $startX , startY = $startY")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        startX = paddingLeft
        startY = paddingTop
        // For example, 840 px wide with no padding gives splitWidth 120; integer division drops
        // any remainder.
        splitWidth = (MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight) /widthCount
        // 24*60/6 = 240 minutes per column, so a 120 px column gives 0.5 px per minute.
        minWidth = splitWidth.toFloat() / (24*60 / 6)
        // Only paddingTop is subtracted here, so the bottom padding is shared out among the rows.
        splitHeight = (MeasureSpec.getSize(heightMeasureSpec) - paddingTop)/heightCount
        LogUtil.d("V1.99", "startX = $startX , startY = $startY , splitWidth = $splitWidth , splitHeight = $splitHeight")
    }

    // "HH:mm" -> minutes of the day
    private fun toMinutes(str: String): Int {
        // "07:30" becomes 7*60 + 30 = 450; the string needs a colon with integer parts on both
        // sides.
        val times = str.split(":")
        return (times[0].toInt()*60) + times[1].toInt()
    }

    override fun onDraw(canvas: Canvas?) {

        paint.textSize = UIUtils.dip2px(context, 12F).toFloat()
        paint.color = resources.getColor(ColorRes.HDUIColorN6)

        //x轴
        val bounds = Rect()
        for (i in 1..widthCount) {
            paint.getTextBounds(timeArray[i-1], 0, timeArray[i-1].length , bounds)
            val width = bounds.width()
            // Label i sits on the boundary i columns right of startX and is centred by half its
            // text width, so "0" marks where the day bars start and "24" marks where they end.
            canvas?.drawText(timeArray[i-1], (startX + i * splitWidth - width/2).toFloat(), startY.toFloat(), paint)
        }
        //y轴
        for (i in 1 until heightCount) {
            // Rows start at 1 because row 0 is the header; each day name's baseline is on that
            // row's line.
            canvas?.drawText(dayArray[i-1], startX.toFloat(), (startY + i * splitHeight).toFloat(), paint)
        }

        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = resources.getColor(ColorRes.HDUIColorN2Picker)
        for (i in 1 until 8) {
            val startX = startX + splitWidth
            // Each bar fills the half-row just above the row line, from line - splitHeight/2 down
            // to the line.
            val startY = startY + i * splitHeight - splitHeight/2
            val pointX = startX + splitWidth * 6
            val pointY = (startY + splitHeight/2)
            canvas?.drawRect(startX.toFloat(),startY.toFloat(), pointX.toFloat(), pointY.toFloat(), paint)
        }

        paint.color = resources.getColor(ColorRes.color_common_btn_message_text3_n)
        //绘制时间段
        for (i in 0 until 7) {
            val list = mScheduleMap[i]
            if (list.isNullOrEmpty()) continue

            for (j in 0 until list.size) {
                // With splitWidth 120, a slot starting at 08:00 is 480 min * 0.5 = 240 px past the
                // bar start, at startX + 360, the same x as the "8" label.
                val startX = startX + splitWidth + minWidth * (toMinutes(list[j].startTime))
                val startY = startY + (i+1)*splitHeight - splitHeight/2
                val pointX = startX + minWidth * (toMinutes(list[j].endTime) - toMinutes(list[j].startTime))
                val pointY = (startY + splitHeight/2)
                canvas?.drawRect(startX, startY.toFloat(), pointX, pointY.toFloat(), paint)
            }
        }

        // The base View draw runs after the custom drawing.
        super.onDraw(canvas)
    }

    fun setScheduleData(scheduleData: Map<Int, List<AwakeTimeSlot>>) {
        mScheduleMap = scheduleData
        // postInvalidate may be called from any thread; the map itself is kept as passed, not
        // copied.
        postInvalidate()
    }
}
