// Stand-in for the DH play component's CellWindow: one cell of a PlayWindow. It draws no video; it
// shows a plain placeholder text saying what the cell would be playing.
package com.android.dahua.dhplaycomponent.windowcomponent.window;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One window cell. Its index is its position in the owning PlayWindow.
 */
public class CellWindow extends FrameLayout {
    private final int index;
    private final TextView placeholder;

    public CellWindow(Context context, int index) {
        super(context);
        this.index = index;
        setBackgroundColor(Color.BLACK);
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.LTGRAY);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getIndex() {
        return index;
    }

    /**
     * Shows text in place of the video; null or empty leaves the cell blank.
     */
    public void setPlaceholderText(String text) {
        placeholder.setText(text);
    }

    public CharSequence getPlaceholderText() {
        return placeholder.getText();
    }
}
