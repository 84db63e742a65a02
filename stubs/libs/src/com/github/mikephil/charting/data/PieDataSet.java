// Stand-in for com.github.PhilJay:MPAndroidChart (not served): the slices of a pie, coloured in turn.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }
}
