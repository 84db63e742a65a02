// Stand-in for com.github.PhilJay:MPAndroidChart (not served): one value of a data set, with an x position and any object the app attaches.
package com.github.mikephil.charting.data;

public class Entry {

    private float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public Object getData() { return data; }
}
