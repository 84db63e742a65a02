// Stand-in for com.github.PhilJay:MPAndroidChart (not served): what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet {
    int getEntryCount();
    Entry getEntryForIndex(int index);
    /** The colour of entry index: the data set's colours in turn. */
    int getColor(int index);
    int getColor();
    boolean isHighlightEnabled();
}
