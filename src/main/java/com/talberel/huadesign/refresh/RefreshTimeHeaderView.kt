/*
 * Pull-down refresh header built around a looping Lottie animation. setProgress moves the
 * animation to a fraction while the user pulls, start plays it on loop and stop cancels it. A time
 * label that starts hidden sits below the animation in a vertical, centered column.
 */
package com.talberel.huadesign.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import design.kit.core.Colors
import com.talberel.huadesign.util.dp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RefreshTimeHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), RefreshHeader {

    private val animationView: LottieAnimationView = LottieAnimationView(context).apply {
        setAnimation("lottie_pull_down_refresh.json")
        repeatCount = LottieDrawable.INFINITE
        // addView resolves to this header, because the animation view is not a ViewGroup, while
        // this is the animation view. Property initializers run before init, so the animation
        // becomes the first child, above the label.
        addView(
            this,
            LayoutParams(LayoutParams.MATCH_PARENT, 80.dp)
        )
    }
    private val timeView: TextView = TextView(context).apply {
        // GONE, so the label takes no space in the column until it is made visible.
        visibility = View.GONE
        setTextColor(ContextCompat.getColor(context, Colors.HDUIColorN8Picker))
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(
            timeView,
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
                // Leaves 10dp under the label.
                setMargins(0, 0, 0, 10.dp)
                this.gravity = Gravity.CENTER
            })
    }

    private fun getTime(): String {
        return SimpleDateFormat("MM/dd HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis()))
    }

    override fun setProgress(percent: Float) {
        // The fraction is passed straight to Lottie, whose progress runs from 0f to 1f.
        animationView.progress = percent
    }

    override fun start() {
        animationView.playAnimation()
    }

    override fun stop() {
        animationView.cancelAnimation()
    }
}
