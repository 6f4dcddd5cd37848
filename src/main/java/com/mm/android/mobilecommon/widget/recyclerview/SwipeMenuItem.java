package com.mm.android.mobilecommon.widget.recyclerview;

import android.content.Context;
import android.widget.TextView;

/** One menu item: its background colour, image or text, size and text style. */
public class SwipeMenuItem {
    final TextView view;

    public SwipeMenuItem(Context context) {
        view = new TextView(context);
        view.setGravity(android.view.Gravity.CENTER);
    }

    public SwipeMenuItem setBackground(int colorRes) {
        view.setBackgroundResource(colorRes);
        return this;
    }

    public SwipeMenuItem setImage(int drawableRes) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        return this;
    }

    public SwipeMenuItem setText(String text) {
        view.setText(text);
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        view.setTextColor(color);
        return this;
    }

    public SwipeMenuItem setTextSize(int size) {
        view.setTextSize(size);
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        view.setMinimumWidth(width);
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        return this;
    }
}
