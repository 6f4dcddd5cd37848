/*
 * Places children left to right and wraps them onto a new row when the next one would pass the
 * content width, like words in a paragraph. onMeasure measures each visible child, groups the
 * children into rows in allLineViews and records each row's height in lineHeights. onLayout only
 * reads those two lists, so it depends on onMeasure having run for the current children. Children
 * in a row are separated by horizontalSpacing and rows by verticalSpacing, on top of each child's
 * margins. The layout-params overrides give every child MarginLayoutParams, which both passes cast
 * to.
 */
package com.mm.android.playphone.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.mm.android.mobilecommon.utils.UIUtils

class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {
    private var horizontalSpacing: Int
    private var verticalSpacing: Int
    private val allLineViews = ArrayList<ArrayList<View>>()
    private val lineHeights = ArrayList<Int>()

    /**
     * Rejecting other params makes ViewGroup convert them through
     * generateLayoutParams(LayoutParams), so the MarginLayoutParams casts hold.
     */
    protected override fun checkLayoutParams(layoutParams: ViewGroup.LayoutParams?): Boolean {
        return layoutParams is ViewGroup.MarginLayoutParams;
    }

    protected override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        // Both dimensions default to -2, WRAP_CONTENT.
        return ViewGroup.MarginLayoutParams(-2, -2);
    }

    public override fun generateLayoutParams(attributeSet: AttributeSet): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(getContext(), attributeSet);
    }

    init {
        this.horizontalSpacing = UIUtils.dip2px(context, 14.0f);
        this.verticalSpacing = UIUtils.dip2px(context, 7.0f);
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val size = this.allLineViews.size;
        var paddingLeft = getPaddingLeft();
        var paddingTop = getPaddingTop();
        // The x cursor moves past each child's right margin plus horizontalSpacing, and each row
        // starts back at the left padding; children are top-aligned within their row. With no
        // padding or margins and 14 px spacing, two 50 px children land at x 0 and 64.
        for (lineIndex in 0 until size) {
            val list = this.allLineViews.get(lineIndex);
            val lineHeight = this.lineHeights.get(lineIndex);
            val lineSize = list.size;
            for (viewIndex in 0 until lineSize) {
                val view = list.get(viewIndex);
                val marginLayoutParams = view.getLayoutParams() as ViewGroup.MarginLayoutParams;
                val left = paddingLeft + marginLayoutParams.leftMargin;
                val top = paddingTop + marginLayoutParams.topMargin;
                view.layout(left, top, view.measuredWidth + left, view.measuredHeight + top);
                paddingLeft = left + view.measuredWidth + marginLayoutParams.rightMargin + this.horizontalSpacing;
            }
            paddingTop += lineHeight + this.verticalSpacing;
            paddingLeft = getPaddingLeft();
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The lists are cleared so that a repeated measure pass does not append rows to stale
        // ones.
        this.allLineViews.clear();
        this.lineHeights.clear();
        var size = View.MeasureSpec.getSize(widthMeasureSpec);
        val mode = View.MeasureSpec.getMode(widthMeasureSpec);
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        var arrayList = ArrayList<View>();
        val childCount = getChildCount();
        var maxLineWidth = 0;
        var lineWidth = 0;
        var totalHeight = 0;
        var lineCount = 0;
        var lineHeight = 0;
        for (index in 0 until childCount) {
            val childAt = getChildAt(index);
            // 8 is View.GONE; such children take no space and are never placed by onLayout.
            if (childAt.getVisibility() != 8) {
                val marginLayoutParams = childAt.getLayoutParams() as ViewGroup.MarginLayoutParams;
                childAt.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), marginLayoutParams.width), getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), marginLayoutParams.height));
                val measuredWidth = childAt.getMeasuredWidth();
                val measuredHeight = childAt.getMeasuredHeight();
                val childWidth = measuredWidth + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                val childHeight = measuredHeight + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin;
                // The gap goes only between children, never before a row's first child. With a 200
                // px content width, 14 px spacing and a 120 px row, a 70 px child gives 120 + 14 +
                // 70 = 204, so it wraps.
                val spacing = if (lineWidth == 0) 0 else this.horizontalSpacing;
                if (lineWidth + spacing + childWidth <= (size - getPaddingLeft()) - getPaddingRight()) {
                    lineWidth += spacing + childWidth;
                    lineHeight = Math.max(lineHeight, childHeight);
                    arrayList.add(childAt);
                } else {
                    // the child does not fit: close the current line and start a new one
                    maxLineWidth = Math.max(lineWidth, maxLineWidth);
                    lineCount++;
                    // Spacing is added only between rows: rows of 30 and 40 px with 14 px spacing
                    // give 30 + 14 + 40 = 84.
                    totalHeight += (if (lineCount == 1) 0 else this.verticalSpacing) + lineHeight;
                    this.lineHeights.add(Integer.valueOf(lineHeight));
                    this.allLineViews.add(arrayList);
                    // A child wider than the content area counts as exactly that width, so
                    // maxLineWidth never exceeds it.
                    lineWidth = if (childWidth > (size - getPaddingLeft()) - getPaddingRight()) (size - getPaddingLeft()) - getPaddingRight() else childWidth;
                    arrayList = ArrayList<View>();
                    arrayList.add(childAt);
                    lineHeight = childHeight;
                }
            }
            // the last child closes the current line
            if (index == getChildCount() - 1) {
                maxLineWidth = Math.max(lineWidth, maxLineWidth);
                lineCount++;
                totalHeight += (if (lineCount == 1) 0 else this.verticalSpacing) + lineHeight;
                this.lineHeights.add(Integer.valueOf(lineHeight));
                this.allLineViews.add(arrayList);
            }
        }
        // 1073741824 is MeasureSpec.EXACTLY; in any other mode the width shrinks to the widest row
        // plus padding, and the height likewise becomes the summed rows plus padding.
        if (mode != 1073741824) {
            size = maxLineWidth + getPaddingLeft() + getPaddingRight();
        }
        setMeasuredDimension(size, if (heightMode == 1073741824) heightSize else totalHeight + getPaddingTop() + getPaddingBottom());
    }

    /**
     * Wraps foreign params in MarginLayoutParams, keeping their width and height with zero
     * margins.
     */
    protected override fun generateLayoutParams(layoutParams: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(layoutParams);
    }
}
