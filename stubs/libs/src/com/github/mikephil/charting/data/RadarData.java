// Stand-in for com.github.PhilJay:MPAndroidChart (not served): the polygons of a radar chart, drawn in order (the last on top).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RadarData extends ChartData<IRadarDataSet> {
    public RadarData(IRadarDataSet... dataSets) {
        super(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public RadarData(List<IRadarDataSet> dataSets) {
        super(dataSets);
    }
}
