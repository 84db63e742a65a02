// Stand-in for com.github.PhilJay:MPAndroidChart (not served): what a chart's parts (axes, legend, description) share.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private Typeface typeface;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public int getTextColor() { return textColor; }
    public void setTextColor(int color) { textColor = color; }
    /** In dp. */
    public float getTextSize() { return textSize; }
    /**
     * Kept as given, where MPAndroidChart clamps the size to 6–24 dp and stores it in pixels.
     */
    public void setTextSize(float size) { textSize = size; }
    public Typeface getTypeface() { return typeface; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
}
