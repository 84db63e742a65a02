// Stand-in for com.github.PhilJay:MPAndroidChart (not served): the value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float spaceTop = 10f;

    /** Room left above the highest value, in percent of the range, when no maximum is set. */
    public float getSpaceTop() { return spaceTop; }
    public void setSpaceTop(float percent) { spaceTop = percent; }
}
