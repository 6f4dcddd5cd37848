/*
 * Abstract vertical LinearLayout base for pickers: the constructor runs init, which stacks an
 * optional header above a required content view, both supplied by subclasses, then paints the
 * builder's background color. Subclasses build their header with the createContainer and
 * createLayoutParams helpers.
 */
package com.talberel.huadesign.picker.internal

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.GravityInt
import com.talberel.huadesign.utils.DensityUtil

/**
 * 选择器视图基类
 * @property builder T
 */
@SuppressLint("ViewConstructor")
abstract class BasePickerView<T: Builder>(protected val builder: T): LinearLayout(builder.context) {
    /**
     * This runs during base construction, so subclass overrides of createHeaderView and
     * createContentView execute before the subclass's own property initializers and should rely
     * only on builder and context.
     */
    init {
        init()
    }

    /**
     * 初始化视图
     */
    private fun init() {
        orientation = VERTICAL
        // The header is added first so that it sits above the content in the vertical stack.
        if (builder.showHeader) {
            addView(createHeaderView())
        }
        addView(createContentView())
        setBackgroundColor(builder.color)
    }

    /**
     * Header的容器
     * @return ViewGroup
     */
    open fun createContainer(): ViewGroup {
        val container = FrameLayout(context).apply {
            setPaddingRelative(DensityUtil.dp(10), DensityUtil.dp(10), DensityUtil.dp(10), DensityUtil.dp(10))
            layoutParams = LinearLayout.LayoutParams(-1, -2)
        }
        return container
    }

    /**
     * Header的navigator和close的LayoutParams
     * @param gravity 位置
     * @return FrameLayout.LayoutParams
     */
    open fun createLayoutParams(@GravityInt gravity: Int): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(-2, -2).apply {
            this.gravity = gravity
        }
    }

    /**
     * 创建头部视图
     * @return View
     */
    abstract fun createHeaderView(): View
    /**
     * 创建选择视图
     * @return View
     */
    abstract fun createContentView(): View



}
