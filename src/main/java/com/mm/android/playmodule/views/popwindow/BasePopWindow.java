package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.mm.android.playmodule.R;

/**
 * Base for play module pop-ups: focusable, dismissed by an outside touch, and resized for the soft
 * keyboard. Subclasses wire their views in initViews.
 */
public abstract class BasePopWindow extends PopupWindow{

    /** The activity that applyBackgroundAlpha dimmed, restored on dismiss. */
    private Activity dimmedActivity;

    protected BasePopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        setFocusable(true);
        setOutsideTouchable(true);
        // Transparent background
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // From API 24 on, limit the height to the visible space below the anchor
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            Rect frame = new Rect();
            anchor.getWindowVisibleDisplayFrame(frame);
            // Space between the anchor's bottom and the visible frame's bottom. For example, 1920
            // - 600 gives a height of 1320.
            int h = frame.bottom - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
        // Set after showing, so it takes effect from the next show or update rather than this one.
        this.setAnimationStyle(R.style.pop_animation);
    }

    public void onPrepare(Activity activity, boolean isFull) {
    }

    /**
     * Dims the activity behind this pop-up to half opacity until the pop-up is dismissed.
     */
    public void applyBackgroundAlpha(Activity activity) {
        applyBackgroundAlpha(activity, true);
    }

    /**
     * Dims the activity behind to half opacity when dim is true, else leaves it fully opaque.
     * dismiss restores full opacity, whatever dismiss listener the pop-up has.
     */
    public void applyBackgroundAlpha(Activity activity, boolean dim) {
        setWindowAlpha(activity, dim ? 0.5f : 1f);
        dimmedActivity = dim ? activity : null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (dimmedActivity != null) {
            setWindowAlpha(dimmedActivity, 1f);
            dimmedActivity = null;
        }
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public abstract void initViews(Activity activity);
}
