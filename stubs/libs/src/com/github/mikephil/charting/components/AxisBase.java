// Stand-in for com.github.PhilJay:MPAndroidChart (not served): an axis: its range, its labels and its lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter = new ValueFormatter();
    private float granularity = 1f;
    private boolean customMin, customMax;
    private float axisMinimum, axisMaximum;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private int axisLineColor = Color.GRAY;
    private boolean centerAxisLabels;

    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f == null ? new ValueFormatter() : f; }
    /** The smallest step between two labels. */
    public float getGranularity() { return granularity; }
    public void setGranularity(float g) { granularity = g; }

    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMinimum(float min) { customMin = true; axisMinimum = min; }
    public void resetAxisMinimum() { customMin = false; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setAxisMaximum(float max) { customMax = true; axisMaximum = max; }
    public void resetAxisMaximum() { customMax = false; }

    /** Without force the count is a most; with it, exactly count labels span the range evenly. */
    public void setLabelCount(int count, boolean force) { labelCount = Math.max(2, count); forceLabels = force; }
    public void setDrawLabels(boolean draw) { drawLabels = draw; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean draw) { drawAxisLine = draw; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public int getGridColor() { return gridColor; }
    public void setGridColor(int color) { gridColor = color; }
    public float getGridLineWidth() { return gridLineWidth; }
    public void setGridLineWidth(float width) { gridLineWidth = width; }
    public int getAxisLineColor() { return axisLineColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    /** Each label stands in the middle between its value and the next. */
    public void setCenterAxisLabels(boolean center) { centerAxisLabels = center; }
    public boolean isCenterAxisLabelsEnabled() { return centerAxisLabels; }

    /** No limit lines are ever added by the app, so there are none to remove. */
    public void removeAllLimitLines() {}

    /** The range drawn: the set minimum and maximum, or else the data's. */
    public float min(float dataMin) { return customMin ? axisMinimum : dataMin; }
    public float max(float dataMax) { return customMax ? axisMaximum : dataMax; }

    /** The values that get a label (and a grid line) between min and max. */
    public float[] labelValues(float min, float max) {
        if (max <= min) return new float[] {min};
        if (forceLabels) {
            float[] v = new float[labelCount];
            for (int i = 0; i < labelCount; i++) v[i] = min + (max - min) * i / (labelCount - 1);
            return v;
        }
        float step = Math.max(granularity > 0 ? granularity : 0f, (max - min) / (labelCount - 1));
        if (granularity > 0) step = (float) Math.ceil(step / granularity) * granularity;
        int n = (int) Math.floor((max - min) / step + 1e-4) + 1;
        float start = (float) Math.ceil(min / step) * step;
        float[] v = new float[n];
        for (int i = 0; i < n; i++) v[i] = start + i * step;
        return v;
    }
}
