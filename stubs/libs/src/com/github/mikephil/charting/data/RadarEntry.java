// Stand-in for com.github.PhilJay:MPAndroidChart (not served): one point of a radar polygon; its place in the data set is its spoke.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {
    public RadarEntry(float value, Object data) {
        super(0f, value, data);
    }
}
