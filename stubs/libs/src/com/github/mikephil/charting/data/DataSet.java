// Stand-in for com.github.PhilJay:MPAndroidChart (not served): a labelled list of entries with its colours. Values are never written on the chart: every caller turns them off.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<E extends Entry> implements IDataSet {

    private List<E> values;
    private final String label;
    private final List<Integer> colors = new ArrayList<>();
    private boolean highlightEnabled = true;
    private boolean drawValues = true;
    private boolean drawIcons = true;

    protected DataSet(List<E> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    public List<E> getValues() { return values; }
    public void setValues(List<E> values) { this.values = values == null ? new ArrayList<>() : values; }
    public String getLabel() { return label; }

    @Override public int getEntryCount() { return values.size(); }
    @Override public E getEntryForIndex(int index) { return values.get(index); }

    public void setColor(int color) { colors.clear(); colors.add(color); }
    /**
     * The list is copied and an empty one becomes gray, where MPAndroidChart keeps the given list
     * itself.
     */
    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
        if (this.colors.isEmpty()) this.colors.add(Color.GRAY);
    }
    @Override public int getColor() { return colors.get(0); }
    @Override public int getColor(int index) { return colors.get(index % colors.size()); }

    @Override public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public void setDrawValues(boolean draw) { drawValues = draw; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawIcons(boolean draw) { drawIcons = draw; }
    public boolean isDrawIconsEnabled() { return drawIcons; }
}
