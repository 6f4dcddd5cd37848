/*
 * Draws a translucent pad and a white knob that follows the finger, and turns each touch position
 * into a PTZ direction relative to the view centre. A release recentres the knob and asks to
 * report unknow. Every report passes through report(), which drops repeats, so the listener sees
 * direction changes rather than every move.
 */
package com.mm.android.playmodule.views.rudder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mm.android.playmodule.dipatcher.PTZDispatcher;

/**
 * Round PTZ pad. Dragging the knob reports the direction it points to (one of eight); letting go
 * reports unknow, which stops the movement.
 */
public class Rudder extends View {

    public interface RudderListener {
        /**
         * actionTouch is the MotionEvent action that caused it.
         */
        void onPtzOperation(int actionTouch, PTZDispatcher.PtzOperationType ptzOperationType);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RudderListener listener;
    /**
     * The last direction reported. It starts at unknow, so a first touch inside the dead zone
     * reports nothing.
     */
    private PTZDispatcher.PtzOperationType current = PTZDispatcher.PtzOperationType.unknow;
    /**
     * -1 in both knob coordinates means no touch; onDraw then draws the knob at the centre.
     */
    private float knobX = -1;
    private float knobY = -1;

    public Rudder(Context context) {
        super(context);
    }

    public Rudder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRudderListener(RudderListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The pad fills the smaller half-dimension and the knob is a quarter of that radius: in a
        // 200x120 view the pad radius is 60 and the knob radius 15.
        float radius = Math.min(cx, cy);
        paint.setColor(Color.argb(80, 255, 255, 255));
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(knobX < 0 ? cx : knobX, knobY < 0 ? cy : knobY, radius / 4, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // Up and cancel both recentre the knob; every other action, including down and move, makes
        // it follow the finger.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            knobX = -1;
            knobY = -1;
            report(action, PTZDispatcher.PtzOperationType.unknow);
        } else {
            knobX = event.getX();
            knobY = event.getY();
            // The offset from the centre decides the direction; the knob position itself is not
            // clamped to the pad.
            report(action, directionOf(knobX - getWidth() / 2f, knobY - getHeight() / 2f));
        }
        invalidate();
        // Returns true for every event, so the view keeps receiving the move and up events of the
        // gesture.
        return true;
    }

    /**
     * The direction of (dx, dy) from the centre, in 45 degree sectors; unknow near the centre.
     */
    private PTZDispatcher.PtzOperationType directionOf(float dx, float dy) {
        // The dead zone is one eighth of the smaller side: in a 200x200 view, touches within 25 px
        // of the centre give unknow.
        if (Math.hypot(dx, dy) < Math.min(getWidth(), getHeight()) / 8f) {
            return PTZDispatcher.PtzOperationType.unknow;
        }
        // dy is negated because screen y grows downwards, so a touch above the centre gives a
        // positive angle.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        // Shifts the angle into 0..360, rounds to the nearest 45-degree step and wraps 8 back to
        // 0. A touch at dx 10, dy -10 gives 45 degrees, sector 1, rightup. An angle of 350 degrees
        // rounds to 8 and wraps to 0, right.
        int sector = (int) Math.round(((angle + 360) % 360) / 45) % 8;
        switch (sector) {
            case 0:
                return PTZDispatcher.PtzOperationType.right;
            case 1:
                return PTZDispatcher.PtzOperationType.rightup;
            case 2:
                return PTZDispatcher.PtzOperationType.up;
            case 3:
                return PTZDispatcher.PtzOperationType.leftup;
            case 4:
                return PTZDispatcher.PtzOperationType.left;
            case 5:
                return PTZDispatcher.PtzOperationType.leftdown;
            case 6:
                return PTZDispatcher.PtzOperationType.down;
            default:
                return PTZDispatcher.PtzOperationType.rightdown;
        }
    }

    /**
     * Only changes of direction are reported.
     */
    private void report(int action, PTZDispatcher.PtzOperationType type) {
        // Repeats are dropped, so the listener never sees the same type twice in a row. A release
        // after the finger already sat in the dead zone reports nothing.
        if (type == current) {
            return;
        }
        current = type;
        if (listener != null) {
            listener.onPtzOperation(action, type);
        }
    }
}
