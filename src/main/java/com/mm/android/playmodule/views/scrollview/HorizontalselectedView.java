/*
 * Holds its own copy of the entries and an index into it, and renders the selection with its
 * neighbours as one line of text. setData resets the index to 0. Each tap at ACTION_UP moves the
 * index by at most one, within bounds, and showSelection rebuilds the text after every change.
 */
package com.mm.android.playmodule.views.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal chooser showing the selected entry between its neighbours; a tap on the left third
 * selects the previous entry, on the right third the next one.
 */
public class HorizontalselectedView extends TextView {
    private final List<String> data = new ArrayList<>();
    private int selected;

    public HorizontalselectedView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public HorizontalselectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setData(List<String> strings) {
        // The entries are copied, so later changes to the caller's list don't show here; null
        // counts as empty.
        data.clear();
        if (strings != null) {
            data.addAll(strings);
        }
        selected = 0;
        showSelection();
    }

    /**
     * Empty when there is no data.
     */
    public String getSelectedString() {
        return data.isEmpty() ? "" : data.get(selected);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !data.isEmpty()) {
            // With width 300, an up at x below 100 goes back and one above 200 goes forward. The
            // middle third, or a tap past either end, leaves the selection unchanged.
            if (event.getX() < getWidth() / 3f && selected > 0) {
                selected--;
            } else if (event.getX() > getWidth() * 2 / 3f && selected < data.size() - 1) {
                selected++;
            }
            showSelection();
        }
        // Consumes every event, so the up of each gesture arrives here.
        return true;
    }

    private void showSelection() {
        if (data.isEmpty()) {
            setText("");
            return;
        }
        // A missing neighbour at either end shows as empty text: with entries A and B and A
        // selected, the line is "    [A]    B".
        String previous = selected > 0 ? data.get(selected - 1) : "";
        String next = selected < data.size() - 1 ? data.get(selected + 1) : "";
        setText(previous + "    [" + data.get(selected) + "]    " + next);
    }
}
