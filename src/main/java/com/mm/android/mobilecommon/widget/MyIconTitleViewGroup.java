/*
 * Builds a fixed horizontal row: a square icon, a name that takes the remaining width, and an
 * arrow. The three views are public fields for callers to fill. setTitleScrollY lowers the whole
 * row's alpha in proportion to the scroll offset.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Header of the "Me" page: the user's head icon, name and an arrow to the account page. As the
 * page scrolls up the header fades out, gone once it has scrolled by its own height.
 */
public class MyIconTitleViewGroup extends LinearLayout {
    public ImageView mIconIv;
    public TextView mUserNameTv;
    public ImageView mArrowIv;

    public MyIconTitleViewGroup(Context context) {
        this(context, null);
    }

    public MyIconTitleViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 56 dp in pixels; the name gets a quarter of it, 14 dp, as padding on each side.
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        mIconIv = new ImageView(context);
        mIconIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIconIv, new LayoutParams(size, size));
        mUserNameTv = new TextView(context);
        mUserNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mUserNameTv.setSingleLine(true);
        mUserNameTv.setPadding(size / 4, 0, size / 4, 0);
        addView(mUserNameTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mArrowIv = new ImageView(context);
        mArrowIv.setImageResource(android.R.drawable.ic_media_play);
        addView(mArrowIv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLoginName(String name) {
        mUserNameTv.setText(name);
    }

    /**
     * Fades the header by how far the page has scrolled.
     */
    public void setTitleScrollY(int scrollY) {
        int height = getHeight();
        // A height of 0 before layout keeps the row opaque. Otherwise, with a height of 200,
        // scrollY 50 gives alpha 0.75, and any scrollY of 200 or more gives 0.
        float alpha = height <= 0 ? 1f : Math.max(0f, 1f - (float) scrollY / height);
        setAlpha(alpha);
    }
}
