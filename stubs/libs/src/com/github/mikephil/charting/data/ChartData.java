// Stand-in for com.github.PhilJay:MPAndroidChart (not served): the data sets of one chart and their value range. Values are never written on the chart (every caller turns them off), so the value text style is kept but unused.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet> {

    private final List<T> dataSets;
    private float xMin, xMax, yMin, yMax;
    private boolean drawValues = true;
    private Typeface valueTypeface;
    private float valueTextSize = 9f;
    private int valueTextColor;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    public List<T> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }
    public T getDataSetByIndex(int index) { return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null; }

    /** Works out the range again after entries changed. */
    public void notifyDataChanged() {
        boolean any = false;
        for (T set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (!any) {
                    xMin = xMax = e.getX();
                    yMin = yMax = e.getY();
                    any = true;
                }
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (!any) xMin = xMax = yMin = yMax = 0f;
    }

    public float getXMin() { return xMin; }
    public float getXMax() { return xMax; }
    public float getYMin() { return yMin; }
    public float getYMax() { return yMax; }

    /** The most entries any data set has. */
    public int getMaxEntryCount() {
        int n = 0;
        for (T set : dataSets) n = Math.max(n, set.getEntryCount());
        return n;
    }

    public void setDrawValues(boolean draw) { drawValues = draw; }
    public void setValueTypeface(Typeface typeface) { valueTypeface = typeface; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public void setValueTextColor(int color) { valueTextColor = color; }
}
