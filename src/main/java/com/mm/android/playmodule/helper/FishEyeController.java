/*
 * Holds the gesture state of one fisheye window. Begin and click record the last point, each move
 * adds the step since that point to a running offset, and zooming multiplies the scale. Offsets
 * and scale carry over from gesture to gesture until reset.
 */
package com.mm.android.playmodule.helper;

/**
 * Turns touches on a fisheye window into the view's pan offset and zoom. Coordinates are relative
 * to the play window's top-left corner.
 */
public class FishEyeController {
    private int lastX;
    private int lastY;
    private int offsetX;
    private int offsetY;
    private float scale = 1f;

    /**
     * A tap re-centres the view on the tapped point.
     */
    public void doUserTouchClick(int x, int y) {
        lastX = x;
        lastY = y;
    }

    public void doUserTouchBegin(int x, int y) {
        lastX = x;
        lastY = y;
    }

    public void doUserTouchMoving(int x, int y) {
        // Offsets add up across gestures: with the last point at (10,10), a move to (15,8) adds
        // (5,-2) and makes (15,8) the last point.
        offsetX += x - lastX;
        offsetY += y - lastY;
        lastX = x;
        lastY = y;
    }

    public void doUserTouchEnd(int x, int y) {
        // The end point counts as one last move, so a gesture that ends at a new point still
        // shifts the offset.
        doUserTouchMoving(x, y);
    }

    /**
     * Zooms by the pinch factor, kept between 1x and 8x.
     */
    public void doUserZooming(float factor) {
        // Clamped after multiplying: at 6x a factor of 2 gives 8, not 12, and at 2x a factor of
        // 0.1 gives 1.
        scale = Math.max(1f, Math.min(8f, scale * factor));
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public float getScale() {
        return scale;
    }

    /**
     * Back to the unzoomed, centred view.
     */
    public void reset() {
        offsetX = 0;
        offsetY = 0;
        scale = 1f;
    }
}
