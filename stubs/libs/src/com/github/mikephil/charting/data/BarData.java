// Stand-in for com.github.PhilJay:MPAndroidChart (not served): the bar sets of a bar chart and how wide each bar is.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** In x units. */
    public float getBarWidth() { return barWidth; }
    public void setBarWidth(float width) { barWidth = width; }

    /**
     * Places the n-th entry of every set side by side as group n. A group is
     * sets × (barWidth + barSpace) + groupSpace wide; groups follow one another from fromX, with
     * half the group space on each side and half a bar space beside each bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = getDataSetCount();
        float groupWidth = sets * (barWidth + barSpace) + groupSpace;
        int groups = getMaxEntryCount();
        for (int g = 0; g < groups; g++) {
            float x = fromX + g * groupWidth + groupSpace / 2f;
            for (int s = 0; s < sets; s++) {
                IBarDataSet set = getDataSetByIndex(s);
                x += barSpace / 2f + barWidth / 2f;
                if (g < set.getEntryCount()) set.getEntryForIndex(g).setX(x);
                x += barWidth / 2f + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
