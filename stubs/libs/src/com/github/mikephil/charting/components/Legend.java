// Stand-in for com.github.PhilJay:MPAndroidChart (not served): a chart's legend; every caller turns it off (the app draws its own), so it is never drawn.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;

    public LegendVerticalAlignment getVerticalAlignment() { return verticalAlignment; }
    public void setVerticalAlignment(LegendVerticalAlignment alignment) { verticalAlignment = alignment; }
}
