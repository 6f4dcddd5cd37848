/*
 * Draws a day's time slots as filled bars, scaled so the view's width is 24 hours, and exposes the
 * same slots as text for accessibility.
 */
package com.mm.android.devicemodule.devicemanager_phone.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Map;
import java.util.TreeMap;

/**
 * A day's schedule as a bar across the day, with each slot (begin to end, in minutes of the day)
 * filled; the slots are also its content description ("08:00-09:00").
 */
public class ScheduleTimeView extends View {
    private final Paint paint = new Paint();
    private Map<Integer, Integer> slots = new TreeMap<>();

    public ScheduleTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E88E5);
    }

    public void setScheduleMap(Map<Integer, Integer> schedule) {
        // Copied into a TreeMap, so slots are drawn and read in order of start minute, and later
        // changes to the caller's map don't show.
        slots = new TreeMap<>(schedule);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<Integer, Integer> slot : slots.entrySet()) {
            // For {540: 600, 480: 510} the text is "08:00-08:30, 09:00-10:00".
            text.append(text.length() > 0 ? ", " : "").append(time(slot.getKey())).append('-').append(time(slot.getValue()));
        }
        setContentDescription(text);
        invalidate();
    }

    private static String time(int minutes) {
        return String.format(java.util.Locale.US, "%02d:%02d", minutes / 60, minutes % 60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pixels per minute: a width of 720 gives 0.5, so a slot from 480 to 540 fills x 240 to
        // 270.
        float perMinute = getWidth() / (24f * 60);
        for (Map.Entry<Integer, Integer> slot : slots.entrySet()) {
            canvas.drawRect(slot.getKey() * perMinute, 0, slot.getValue() * perMinute, getHeight(), paint);
        }
    }
}
