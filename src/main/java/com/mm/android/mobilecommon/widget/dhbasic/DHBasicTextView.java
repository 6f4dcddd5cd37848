/*
 * Builds the row in code in a fixed order: left text, right text, right icon. It reads
 * android:text and android:src from the layout attributes. The left text takes whatever width the
 * right views leave. The getters hand out the right views themselves, and the icon's selected
 * state stands for the switch position.
 */
package com.mm.android.mobilecommon.widget.dhbasic;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;

/**
 * A settings row: a label (android:text) on the left, a value text and a switch icon (selected
 * while on) on the right. The icon's taps go to the right-icon listener.
 */
public class DHBasicTextView extends LinearLayout {
    public interface OnRightIconClickListener {
        void onRightIconClick(View view);
    }

    private final TextView leftText;
    private final TextView rightText;
    private final ImageView rightIcon;

    public DHBasicTextView(Context context) {
        this(context, null);
    }

    public DHBasicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftText = new TextView(context);
        // android:src, when given, is the right icon instead of the switch.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        leftText.setText(a.getText(1));
        android.graphics.drawable.Drawable icon = a.getDrawable(0);
        // The TypedArray is recycled once both values are read; it must not be used after this.
        a.recycle();
        addView(leftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightText = new TextView(context);
        addView(rightText);
        rightIcon = new ImageView(context);
        // The fixed id lets callers find the icon as R.id.dh_basic_right_icon.
        rightIcon.setId(R.id.dh_basic_right_icon);
        if (icon != null) {
            rightIcon.setImageDrawable(icon);
        } else {
            rightIcon.setImageResource(R.drawable.common_checkbox);
        }
        addView(rightIcon);
    }

    public void setLeftText(String text) {
        leftText.setText(text);
    }

    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    public void setRightTvViewText(String text) {
        rightText.setText(text);
    }

    public TextView getRightTvView() {
        return rightText;
    }

    public ImageView getRightIvView() {
        return rightIcon;
    }

    public void showRightIvView(boolean show) {
        rightIcon.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean getRightIvSelect() {
        return rightIcon.isSelected();
    }

    public void setRightIvSelect(boolean selected) {
        rightIcon.setSelected(selected);
    }

    public void setRightIconClickListener(OnRightIconClickListener listener) {
        // The listener must not be null: the method reference evaluates it at once and throws
        // NullPointerException. The view passed on is the icon.
        rightIcon.setOnClickListener(listener::onRightIconClick);
    }
}
