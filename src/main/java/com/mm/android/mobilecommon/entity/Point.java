/*
 * Public mutable x and y, set by the constructor. The class has no equals, so two points compare
 * by identity.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;

/**
 * A point of a detection region's outline, in the region's grid.
 */
public class Point implements Serializable {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
