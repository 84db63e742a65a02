// Stand-in for com.github.PhilJay:MPAndroidChart (not served): a radar polygon: its outline, its fill and how its selected point is marked.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> implements IRadarDataSet {

    private boolean drawFilled;
    private int fillColor = 0xFF8CEAFF;
    private int fillAlpha = 85;
    private float lineWidth = 2.5f;
    private boolean drawHighlightIndicators = true;
    private boolean drawHighlightCircle;
    private int highlightCircleFillColor = 0xFFFFFFFF;
    private float highlightCircleInnerRadius = 3f;
    private int highlightCircleStrokeColor = 0;
    private int highlightCircleStrokeAlpha = 76;

    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
    }

    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    @Override public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    /** 0 to 255. */
    @Override public int getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }
    /** In dp; 0 draws no outline. */
    @Override public float getLineWidth() { return lineWidth; }
    /**
     * Kept as given, where MPAndroidChart clamps the width to 0–10 dp and stores it in pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }
    /** The cross lines through a selected point. */
    public void setDrawHighlightIndicators(boolean draw) { drawHighlightIndicators = draw; }
    public boolean isDrawHighlightIndicatorsEnabled() { return drawHighlightIndicators; }
    @Override public boolean isDrawHighlightCircleEnabled() { return drawHighlightCircle; }
    public void setDrawHighlightCircleEnabled(boolean enabled) { drawHighlightCircle = enabled; }
    @Override public int getHighlightCircleFillColor() { return highlightCircleFillColor; }
    public void setHighlightCircleFillColor(int color) { highlightCircleFillColor = color; }
    /** In dp; the ring around it is 4 dp wide. */
    @Override public float getHighlightCircleInnerRadius() { return highlightCircleInnerRadius; }
    public void setHighlightCircleInnerRadius(float radius) { highlightCircleInnerRadius = radius; }
    /** 0 takes the data set's colour. */
    @Override public int getHighlightCircleStrokeColor() { return highlightCircleStrokeColor; }
    public void setHighlightCircleStrokeColor(int color) { highlightCircleStrokeColor = color; }
    @Override public int getHighlightCircleStrokeAlpha() { return highlightCircleStrokeAlpha; }
    public void setHighlightCircleStrokeAlpha(int alpha) { highlightCircleStrokeAlpha = alpha; }
}
