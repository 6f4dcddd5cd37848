/*
 * Lets the user enlarge the first child to the layout's full height with a downward drag and
 * shrink it back with an upward drag. onInterceptTouchEvent watches each gesture and claims it
 * once the finger passes the touch slop in the allowed direction. onTouchEvent then decides on
 * ACTION_UP whether to expand or reset. expandTop and resetTopSize share topOriginalHeight and
 * keep expand in step with the child's size.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical root layout whose first child (the play area) can be pulled down to fill the whole
 * layout and pushed back up to its own size. Dragging is off while sharing is in progress.
 */
public class CustomViewDragLayout extends LinearLayout {
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean expand;
    private boolean shareStatus;
    /**
     * Integer.MIN_VALUE means "not yet saved"; it cannot clash with real heights, which may be
     * MATCH_PARENT (-1) or WRAP_CONTENT (-2).
     */
    private int topOriginalHeight = Integer.MIN_VALUE;

    public CustomViewDragLayout(Context context) {
        this(context, null);
    }

    public CustomViewDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * While true, drags are left to the children.
     */
    public void setShareStatus(boolean shareStatus) {
        this.shareStatus = shareStatus;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * Gives the first child back its size from before the expansion.
     */
    public void resetTopSize() {
        View top = getChildAt(0);
        if (top != null && topOriginalHeight != Integer.MIN_VALUE) {
            ViewGroup.LayoutParams params = top.getLayoutParams();
            params.height = topOriginalHeight;
            top.setLayoutParams(params);
        }
        expand = false;
    }

    private void expandTop() {
        View top = getChildAt(0);
        if (top == null) {
            return;
        }
        // The height is saved only on the first expansion, so later expansions never overwrite it
        // with the full-layout height.
        if (topOriginalHeight == Integer.MIN_VALUE) {
            topOriginalHeight = top.getLayoutParams().height;
        }
        ViewGroup.LayoutParams params = top.getLayoutParams();
        params.height = getHeight();
        top.setLayoutParams(params);
        expand = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With fewer than two children nothing sits below the first, so touches get the default
        // handling.
        if (shareStatus || getChildCount() < 2) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Only a pull down on the normal layout or a push up on the expanded one starts a
                // drag.
                if ((!expand && dy > touchSlop) || (expand && -dy > touchSlop)) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the children and routes it to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // The size changes only when the finger lifts, with the same slop test as interception:
        // with a slop of 24 px, lifting 30 px below downY expands a normal layout, while lifting
        // 10 px below leaves it as is.
        if (action == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (!expand && dy > touchSlop) {
                expandTop();
            } else if (expand && -dy > touchSlop) {
                resetTopSize();
            }
            dragging = false;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
        }
        return true;
    }
}
