package com.mm.android.mobilecommon.widget.dhbasic;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row: its text (android:text in XML) and an icon on the right (android:src), which may
 * act as a switch through its selected state.
 */
public class DHBasicTextView extends LinearLayout {
    private final ImageView rightIvView;

    public DHBasicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.src});
        TextView title = new TextView(context);
        title.setText(a.getText(0));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        rightIvView = new ImageView(context);
        rightIvView.setImageDrawable(a.getDrawable(1));
        addView(rightIvView, new LayoutParams(padding * 2, padding * 2));
        a.recycle();
    }

    public ImageView getRightIvView() {
        return rightIvView;
    }

    public void setRightIconClickListener(View.OnClickListener listener) {
        rightIvView.setOnClickListener(listener);
    }
}
