/*
 * Builder-style holder whose setters store a value and return this, so calls can be chained; the
 * fields stay package-private for code in this package to read.
 */
package com.mm.android.mobilecommon.widget.recyclerview;

import android.content.Context;

/** One menu item: background, image or text (colour, size), width and height. */
public class SwipeMenuItem {
    final Context context;
    int background;
    int image;
    String text;
    int textColor;
    /**
     * Text size defaults to 14; every other int field stays 0 until its setter is called, and text
     * stays null.
     */
    int textSize = 14;
    int width;
    int height;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        background = resId;
        return this;
    }

    public SwipeMenuItem setImage(int resId) {
        image = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setTextSize(int sp) {
        textSize = sp;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
