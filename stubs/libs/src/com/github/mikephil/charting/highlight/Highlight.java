// Stand-in for com.github.PhilJay:MPAndroidChart (not served): the entry a chart shows as selected.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final int entryIndex;
    private final int dataSetIndex;

    public Highlight(int entryIndex, int dataSetIndex) {
        this.entryIndex = entryIndex;
        this.dataSetIndex = dataSetIndex;
    }

    /** The entry's place in its data set. */
    public int getEntryIndex() {
        return entryIndex;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
