// Stand-in for com.github.PhilJay:MPAndroidChart (not served): a radar polygon.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.RadarEntry;

public interface IRadarDataSet extends IDataSet {
    @Override
    RadarEntry getEntryForIndex(int index);
    boolean isDrawFilledEnabled();
    int getFillColor();
    int getFillAlpha();
    float getLineWidth();
    boolean isDrawHighlightCircleEnabled();
    int getHighlightCircleFillColor();
    float getHighlightCircleInnerRadius();
    int getHighlightCircleStrokeColor();
    int getHighlightCircleStrokeAlpha();
}
