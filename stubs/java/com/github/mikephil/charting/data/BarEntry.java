// Stand-in for MPAndroidChart's BarEntry, written from the app's calls.
package com.github.mikephil.charting.data;

/**
 * One bar: its place x on the axis and its height y.
 */
public class BarEntry {
    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
