// Stand-in for MPAndroidChart v3.0: a point with float coordinates (used as a marker's drawing offset).
package com.github.mikephil.charting.utils;

public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
