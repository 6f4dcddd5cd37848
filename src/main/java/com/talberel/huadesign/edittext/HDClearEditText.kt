/*
 * An EditText that shows a clear icon in its right compound-drawable slot and empties itself when
 * that icon is tapped. In init the view registers itself as its own focus listener and text
 * watcher, so focus changes and edits drive setDrawableVisible. afterTextChanged reports the
 * current length to ContentLengthCallback. It calls RightClearListener each time the text becomes
 * empty, whether by a tap on the icon or by deleting. The icon is the layout's right drawable or a
 * default mipmap, and its bounds are set once.
 */
package com.talberel.huadesign.edittext

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.talberel.huadesign.R

class HDClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr), View.OnFocusChangeListener, TextWatcher {

    /**输入内容被清空时的监听器*/
    interface RightClearListener {
        fun onRightClear()
    }

    interface ContentLengthCallback {
        fun onLengthChanged(len: Int)
    }

    private var focused // 控件是否有焦点
            = false
    private var rightClearListener: RightClearListener? = null
    private var contentLengthCallback: ContentLengthCallback? = null
    private var clearDrawable: Drawable? = null

    /**
     * Runs after every edit, including setText("") from a tap on the icon, so each emptying
     * reports length 0 and fires onRightClear.
     */
    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        if (TextUtils.isEmpty(text)) { //text 为 null 返回 true， text 长度为 0 返回 true， 其他返回 false
            contentLengthCallback?.onLengthChanged(0)
            rightClearListener?.onRightClear()
        } else {
            contentLengthCallback?.onLengthChanged(text.length)
            setDrawableVisible(text.isNotEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        focused = hasFocus
        // The icon needs both focus and at least one character.
        if (!hasFocus || text!!.length <= 0) {
            setDrawableVisible(false)
        } else {
            setDrawableVisible(true)
        }
    }

    /**
     * This only follows emptiness while focused; afterTextChanged runs next and shows the icon for
     * non-empty text either way.
     */
    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (focused) {
            setDrawableVisible(s.isNotEmpty())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                if (compoundDrawables[2] != null) {
                    // totalPaddingRight includes the right drawable and its drawable padding.
                    // Example: width 300, paddingRight 12, a 40px icon and 8px drawable padding
                    // give totalPaddingRight 60, so leftX = 300 - 60 + 12 = 252. A release with x
                    // between 252 and 300 clears the text.
                    val leftX = width - totalPaddingRight + paddingRight
                    val rightX = width

                    val isRightClear = event.x > leftX && event.x < rightX
                    if (isRightClear) {
                        setText("")
                    }
                }
            }
            else -> {}
        }

        // The event still goes to the superclass, so normal EditText touch handling runs after the
        // clear.
        return super.onTouchEvent(event)
    }

    /**
     * 设置用于输入框长度监听，主要用于统计用户的输入长度。
     */
    fun setContentLengthCallback(callback: ContentLengthCallback?) {
        this.contentLengthCallback = callback
    }

    /**
     * 设置 drawable 是否可见
     */
    fun setDrawableVisible(visible: Boolean) {
        // Only the right slot is swapped, and the other three drawables are kept.
        // setCompoundDrawables draws with each drawable's existing bounds, which init set on
        // clearDrawable.
        val right: Drawable? = if (visible) {
            clearDrawable
        } else {
            // 其余显示 null
            null
        }

        // 重绘
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables[1],
            right, compoundDrawables[3]
        )
    }

    /**
     * 设置提供监听即可
     */
    fun setOnRightClearListener(listener: RightClearListener?) {
        this.rightClearListener = listener
    }

    init {
        // 得到 drawable 对象。即在布局文件当中添加的图片
        val compoundDrawables = compoundDrawables

        /**
         * 这里的四个图片依次是 —— 左，上，右，下
         */
        val rightDrawable = compoundDrawables[2]

        // 布局中未设置右侧图片时，使用默认的清除按钮图片
        clearDrawable = if (rightDrawable == null) {
            resources.getDrawable(R.mipmap.hd_btn_clear)
        } else {
            rightDrawable
        }
        // The bounds are set once here because setDrawableVisible reuses this same drawable on
        // every toggle.
        clearDrawable?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }

        // 设置焦点改变的回调接口
        onFocusChangeListener = this
        // Both listeners are attached before the call below, which hides the right drawable even
        // when the layout supplied one.
        addTextChangedListener(this)
        // 默认清空图片不可见
        setDrawableVisible(false)

        // Touches are dropped while another visible window covers this view.
        filterTouchesWhenObscured = true
    }
}
