package com.mm.android.mobilecommon.widget.recyclerview;

import android.content.Context;
import android.widget.ImageView;

/** One menu item: its background colour, image, size and text style. */
public class SwipeMenuItem {
    final ImageView view;

    public SwipeMenuItem(Context context) {
        view = new ImageView(context);
    }

    public SwipeMenuItem setBackground(int colorRes) {
        view.setBackgroundResource(colorRes);
        return this;
    }

    public SwipeMenuItem setImage(int drawableRes) {
        view.setImageResource(drawableRes);
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        return this;
    }

    public SwipeMenuItem setTextSize(int size) {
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
