/*
 * Draws up to seven rows around currentItem, shifted by the drag offset, and turns vertical drags
 * into index changes: each time the offset passes half a row, the index steps and the offset moves
 * back by a row. Setting the adapter or currentItem clamps the index, updates the content
 * description and redraws. Release snaps the offset to zero and notifies onItemSelected even if
 * the index didn't change, while setting currentItem from code never notifies.
 */
package com.talberel.huadesign.picker.wheel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.talberel.huadesign.picker.R
import com.talberel.huadesign.picker.wheel.adapter.WheelAdapter
import com.talberel.huadesign.utils.DensityUtil

/**
 * One wheel: shows five rows of its adapter's items with the current one in the middle. Dragging
 * scrolls it row by row; on release it settles on the middle row and reports that index. Its
 * content description is the current item, so it is read out like a label.
 */
@SuppressLint("ViewConstructor")
class WheelView(context: Context) : View(context) {
    /**
     * Row height; five rows make up the view's height.
     */
    private val itemHeight = DensityUtil.dp(40)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = DensityUtil.dp(16).toFloat()
    }
    private val selectedColor = ContextCompat.getColor(context, R.color.HDUIColorN8Picker)
    private val otherColor = ContextCompat.getColor(context, R.color.HDUIColorN2Picker)
    /** How far the rows are dragged off the current item, in pixels. */
    private var offset = 0f
    private var lastY = 0f

    /** Called with the current index when a drag ends. */
    var onItemSelected: ((Int) -> Unit)? = null

    var adapter: WheelAdapter<*>? = null
        set(value) {
            field = value
            // Re-applying the index clamps it to the new adapter and refreshes the description:
            // index 11 becomes 10 when the new adapter has 11 items.
            currentItem = currentItem
        }

    /** The index in the middle row, kept within the adapter's items. */
    var currentItem = 0
        set(value) {
            // With no adapter, or an empty one, the index is held at 0.
            field = value.coerceIn(0, maxOf(0, (adapter?.itemsCount ?: 0) - 1))
            contentDescription = adapter?.takeIf { it.itemsCount > 0 }?.getItem(field)?.toString()
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width follows the parent's spec; the height ignores it.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), itemHeight * 5)
    }

    override fun onDraw(canvas: Canvas) {
        val items = adapter ?: return
        // Subtracting half of descent plus ascent (ascent is negative) puts the middle of the
        // glyphs on the row's centre line.
        val baseline = height / 2f + offset - (paint.descent() + paint.ascent()) / 2
        // Seven rows cover the five visible ones plus one above and one below that slide in while
        // the offset is non-zero; rows outside the items are skipped.
        for (row in -3..3) {
            val index = currentItem + row
            if (index < 0 || index >= items.itemsCount) continue
            paint.color = if (row == 0) selectedColor else otherColor
            canvas.drawText(items.getItem(index).toString(), width / 2f, baseline + row * itemHeight, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a bottom sheet from taking the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // A positive offset means a downward drag, which moves rows toward earlier items.
                offset += event.y - lastY
                lastY = event.y
                val count = adapter?.itemsCount ?: 0
                // Dragging up brings the following items to the middle.
                while (offset < -itemHeight / 2f && currentItem < count - 1) {
                    currentItem++
                    offset += itemHeight
                }
                // With a row height of 40, dragging down 50 passes 20, so the index drops by one
                // and the offset becomes 10.
                while (offset > itemHeight / 2f && currentItem > 0) {
                    currentItem--
                    offset -= itemHeight
                }
                // At the first or last item the loops stop, so this clamp keeps the rows from
                // moving more than half a row past the end.
                offset = offset.coerceIn(-itemHeight / 2f, itemHeight / 2f)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                offset = 0f
                invalidate()
                // Reports on every release or cancel, even a tap with no movement.
                onItemSelected?.invoke(currentItem)
            }
        }
        // Returning true keeps the rest of the gesture coming to this view after ACTION_DOWN.
        return true
    }
}
