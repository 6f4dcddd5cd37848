/*
 * Wraps children into rows. onMeasure and onLayout walk the visible children with the same running
 * x, y and rowHeight rule, so the laid-out positions match the measured height. The spacing
 * setters convert dp to pixels and request a new layout.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row where the next one doesn't fit, with
 * the given spaces (dp) between them.
 */
public class FlexBoxLayout extends ViewGroup {
    private int horizontalSpace;
    private int verticalSpace;
    public FlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpace(int dp) {
        // Truncated to whole pixels: 3 dp at density 1.5 gives 4 px.
        horizontalSpace = (int) (dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    public void setVerticalSpace(int dp) {
        verticalSpace = (int) (dp * getResources().getDisplayMetrics().density);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > 0 test keeps a child wider than the row on a row of its own, instead of
            // leaving an empty row before it. With width 300, children 100 wide and spacing 10, x
            // goes 0, 110, 220, and the third child wraps because 220 + 100 > 300.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + verticalSpace;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + horizontalSpace;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the last row's top plus its height; resolveSize keeps it within the
        // parent's limit.
        setMeasuredDimension(width, resolveSize(y + rowHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Must match the wrap test in onMeasure.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += rowHeight + verticalSpace;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + horizontalSpace;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
