/*
 * Draws a spinner of 12 white, round-capped spokes whose opacity rises around the circle. An
 * integer animator cycles 0..11 every 600 ms, and onDraw turns the current index into a rotation
 * of index × 30°. The animator is started on attach or when the view becomes visible. On detach or
 * when hidden it is cancelled and set to null, so the next start builds a new one.
 */
package com.talberel.huadesign.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.talberel.huadesign.util.dp

class HDLoadingView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0
): View(context, attrs, defStyleAttr) {

  private lateinit var paint: Paint

  private var currentFrame = 0

  private var animator: ValueAnimator? = null

  private var size = 26.dp

  init {
    paint = Paint().apply {
      color = Color.WHITE
      isAntiAlias = true
      strokeCap = Paint.Cap.ROUND
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Ignores the parent's constraints; the view is always size by size.
    setMeasuredDimension(size, size)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    startAnimation()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopAnimation()
  }

  /**
   * Also fires when an ancestor changes visibility; visibility is the new value for changedView.
   */
  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    if (visibility == VISIBLE) {
      startAnimation()
    } else {
      stopAnimation()
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // restoreToCount undoes the rotate and translate that drawSpinner applies to the canvas.
    val sc = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
    drawSpinner(canvas, currentFrame * 30)
    canvas.restoreToCount(sc)
  }

  private fun drawSpinner(canvas: Canvas, rotation: Int) {
    // Example: size 78px gives spokes 13px long and 6px wide, since 78 / 12 = 6.5 is cut to 6.
    val length = size / 6
    val width = size / 12
    paint.strokeWidth = width.toFloat()

    canvas.rotate(rotation.toFloat(), (size / 2).toFloat(), (size / 2).toFloat())
    canvas.translate((size / 2).toFloat(), (size / 2).toFloat())

    // Each spoke turns 30° more, moves out to the rim less half a stroke, draws inward by length,
    // then moves back to the center. Alpha climbs from 21 at i = 0 to 255 at i = 11, so the last
    // spoke drawn is the brightest.
    for (i in 0..11) {
      canvas.rotate(30f)
      paint.alpha = (255f * (i + 1) / 12).toInt()
      canvas.translate(0f, (-size / 2 + width / 2).toFloat())
      canvas.drawLine(0f, 0f, 0f, length.toFloat(), paint)
      canvas.translate(0f, (size / 2 - width / 2).toFloat())
    }
  }

  private val updateListener: ValueAnimator.AnimatorUpdateListener =
    ValueAnimator.AnimatorUpdateListener { animation: ValueAnimator ->
      updateFrame(this@HDLoadingView, animation)
    }


  private fun updateFrame(mInstance: HDLoadingView, animation: ValueAnimator) {
    // ofInt makes animatedValue an Int between 0 and 11.
    mInstance.currentFrame = animation.animatedValue as Int
    invalidate()
  }

  private fun startAnimation() {
    // Reuses an animator that is still held; stopAnimation sets it to null, so after a stop this
    // builds a new one.
    if (animator == null) {
      animator = ValueAnimator.ofInt(0, 11).apply {
        addUpdateListener(updateListener)
        duration = 600
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        start()
      }
    } else if (!animator!!.isStarted) {
      animator!!.start()
    }
  }

  private fun stopAnimation() {
    if (animator != null) {
      // Detaches the listener before cancelling, so the discarded animator stops updating
      // currentFrame.
      animator!!.removeUpdateListener(updateListener)
      animator!!.removeAllUpdateListeners()
      animator!!.cancel()
      animator = null
    }
  }
}
