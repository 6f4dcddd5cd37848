/*
 * A wrap-content pop-up whose only view is a time label. showSeekTime sets the label and moves the
 * window, and it needs initViews to have run first.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mm.android.playmodule.R;

public class SeekTimePopWindow extends BasePopWindow {

    TextView seekTimeText;

    protected SeekTimePopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initViews(Activity activity) {
        View contentView = getContentView();
        seekTimeText = (TextView) contentView.findViewById(R.id.seek_time_txt);
    }

    /**
     * Null or empty text falls back to a fixed placeholder. update moves the window to the
     * offsets, and its -1 width and height keep the current size.
     */
    public void showSeekTime(String text, int offsetX, int offsetY){
        if (TextUtils.isEmpty(text)){
            text = "00;00:00";
        }
        seekTimeText.setText(text);
        update(offsetX, offsetY, -1, -1);
    }
}
