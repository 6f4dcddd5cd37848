/*
 * Builds a title bar in code as a RelativeLayout: the left icon is pinned left, the centre text is
 * centred in the whole bar, a horizontal group is pinned right, and a one-pixel line is pinned to
 * the bottom. Each tappable view reports one fixed index through notifyClick to the single
 * listener. viewsAt maps the same indices back to views, so setEnabled and setTitleSelected can
 * act on them. initView sets the three main items in one call and picks text or icon for the right
 * item by resource type; the other setters change one item each.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar: a left icon, a centre text, on the right an icon or a text, a second right icon, and
 * a divider along the bottom. Taps are reported with the item index: 0 left, 1 centre, 2 right
 * (icon or text), 3 second right icon.
 */
public class CommonTitle extends RelativeLayout {
    /**
     * Shared by the click reports and viewsAt; index 2 covers both rightIcon and rightText.
     */
    private static final int ID_LEFT = 0;
    private static final int ID_CENTER = 1;
    private static final int ID_RIGHT = 2;
    private static final int ID_RIGHT_2 = 3;

    public interface OnTitleClickListener {
        void onCommonTitleClick(int index);
    }

    private final ImageView leftIcon;
    private final TextView centerText;
    private final ImageView rightIcon;
    private final TextView rightText;
    private final ImageView right2Icon;
    private final View bottomLine;
    private OnTitleClickListener listener;

    public CommonTitle(Context context) {
        this(context, null);
    }

    public CommonTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp is added on each side of the icons and the right text, widening their tap areas.
        int padding = dp(12);
        leftIcon = new ImageView(context);
        leftIcon.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftIcon, leftParams);

        centerText = new TextView(context);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerText.setSingleLine(true);
        centerText.setGravity(Gravity.CENTER);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Centred against the whole bar, whatever the widths of the side items.
        centerParams.addRule(CENTER_IN_PARENT);
        addView(centerText, centerParams);

        LinearLayout rightGroup = new LinearLayout(context);
        rightGroup.setOrientation(LinearLayout.HORIZONTAL);
        rightGroup.setGravity(Gravity.CENTER_VERTICAL);
        // Added first, so the second right icon sits left of the right icon, and the right text is
        // rightmost.
        right2Icon = new ImageView(context);
        right2Icon.setPadding(padding, 0, padding, 0);
        right2Icon.setVisibility(GONE);
        rightGroup.addView(right2Icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        rightIcon = new ImageView(context);
        rightIcon.setPadding(padding, 0, padding, 0);
        rightIcon.setVisibility(GONE);
        rightGroup.addView(rightIcon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        rightText = new TextView(context);
        rightText.setPadding(padding, 0, padding, 0);
        rightText.setGravity(Gravity.CENTER);
        rightText.setVisibility(GONE);
        rightGroup.addView(rightText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightGroup, rightParams);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(Color.LTGRAY);
        // The height 1 is in raw pixels, not dp.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLine, lineParams);

        leftIcon.setOnClickListener(v -> notifyClick(ID_LEFT));
        centerText.setOnClickListener(v -> notifyClick(ID_CENTER));
        rightIcon.setOnClickListener(v -> notifyClick(ID_RIGHT));
        // Icon and text share ID_RIGHT; initView and setTitleRight show only one of them at a
        // time.
        rightText.setOnClickListener(v -> notifyClick(ID_RIGHT));
        right2Icon.setOnClickListener(v -> notifyClick(ID_RIGHT_2));
    }

    /**
     * Sets the left icon, the right item and the centre text; 0 leaves an item empty. The right
     * item becomes a text when rightId is a string resource and an icon otherwise.
     */
    public void initView(int leftIconId, int rightId, int centerTextId) {
        setIconLeft(leftIconId);
        // A 0 id is never looked up, since getResourceTypeName throws for it. A string id becomes
        // text; any other id goes to setIconRight.
        if (rightId != 0 && "string".equals(getResources().getResourceTypeName(rightId))) {
            rightText.setText(rightId);
            rightText.setVisibility(VISIBLE);
            rightIcon.setVisibility(GONE);
        } else {
            // rightId 0 leaves the right icon empty and hidden, through setIcon.
            setIconRight(rightId);
            rightText.setVisibility(GONE);
        }
        if (centerTextId != 0) {
            centerText.setText(centerTextId);
        } else {
            // centerTextId 0 empties the centre rather than keeping an earlier title.
            centerText.setText("");
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    public void setTitleCenter(int textId) {
        centerText.setText(textId);
    }

    public void setTitleTextCenter(String text) {
        centerText.setText(text);
    }

    /** The right item as a text. */
    public void setTitleRight(int textId) {
        rightText.setText(textId);
        rightText.setVisibility(VISIBLE);
        rightIcon.setVisibility(GONE);
    }

    public void setTextColorCenter(int colorId) {
        // colorId must be a colour resource id, not a colour value; it is resolved here.
        centerText.setTextColor(getResources().getColor(colorId));
    }

    /**
     * colorId is a colour or a colour selector resource.
     */
    public void setTextColorRight(int colorId) {
        ColorStateList colors = getResources().getColorStateList(colorId);
        rightText.setTextColor(colors);
    }

    public void setIconLeft(int resId) {
        setIcon(leftIcon, resId);
    }

    public void setIconRight(int resId) {
        setIcon(rightIcon, resId);
    }

    public void setIconRight2(int resId) {
        setIcon(right2Icon, resId);
    }

    /**
     * Shows or hides the right icon.
     */
    public void setVisibleRight(int visibility) {
        rightIcon.setVisibility(visibility);
    }

    public void setVisibleRight2(int visibility) {
        right2Icon.setVisibility(visibility);
    }

    public void setVisibleBottom(int visibility) {
        bottomLine.setVisibility(visibility);
    }

    /**
     * Enables or disables the item at index; a disabled item is dimmed and ignores taps.
     */
    public void setEnabled(boolean enabled, int index) {
        for (View view : viewsAt(index)) {
            view.setEnabled(enabled);
            // A disabled item is drawn at half opacity, and enabling it restores full opacity. For
            // index 2 both the right icon and the right text change.
            view.setAlpha(enabled ? 1f : 0.5f);
        }
    }

    public void setTitleEnabled(boolean enabled, int index) {
        setEnabled(enabled, index);
    }

    public void setTitleSelected(boolean selected, int index) {
        for (View view : viewsAt(index)) {
            view.setSelected(selected);
        }
    }

    private View[] viewsAt(int index) {
        switch (index) {
            case ID_LEFT:
                return new View[]{leftIcon};
            case ID_CENTER:
                return new View[]{centerText};
            case ID_RIGHT:
                return new View[]{rightIcon, rightText};
            case ID_RIGHT_2:
                return new View[]{right2Icon};
            default:
                // An unknown index yields no views, so setEnabled and setTitleSelected do nothing
                // for it.
                return new View[0];
        }
    }

    private void setIcon(ImageView view, int resId) {
        if (resId == 0) {
            view.setImageDrawable(null);
            // An empty left icon is INVISIBLE and keeps its padded width of 24dp, while empty
            // right icons are GONE and take no space.
            view.setVisibility(view == leftIcon ? INVISIBLE : GONE);
        } else {
            view.setImageResource(resId);
            view.setVisibility(VISIBLE);
        }
    }

    private void notifyClick(int index) {
        if (listener != null) {
            listener.onCommonTitleClick(index);
        }
    }

    private int dp(int value) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 12dp at density 2.625 is 31.5,
        // plus 0.5 gives 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
