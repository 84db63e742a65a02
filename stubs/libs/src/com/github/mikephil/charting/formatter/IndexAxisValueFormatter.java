// Stand-in for com.github.PhilJay:MPAndroidChart (not served): labels an axis from a list, the value being the index.
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> labels;

    public IndexAxisValueFormatter(Collection<String> labels) {
        this.labels = new ArrayList<>(labels);
    }

    /** A value with no label of its own (off the list) gets an empty one. */
    @Override
    public String getFormattedValue(float value) {
        int i = Math.round(value);
        return i >= 0 && i < labels.size() ? labels.get(i) : "";
    }
}
