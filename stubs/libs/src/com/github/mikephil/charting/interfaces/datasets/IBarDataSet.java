// Stand-in for com.github.PhilJay:MPAndroidChart (not served): a set of bars.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet {
    @Override
    BarEntry getEntryForIndex(int index);
}
