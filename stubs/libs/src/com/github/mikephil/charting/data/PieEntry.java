// Stand-in for com.github.PhilJay:MPAndroidChart (not served): one slice; its share is its value over the sum of all.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    public PieEntry(float value) {
        super(0f, value, null);
    }

    public float getValue() {
        return getY();
    }
}
