// Stand-in for com.github.PhilJay:MPAndroidChart (not served): turns an axis value into its label.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class ValueFormatter {

    /** Whole numbers without decimals, others with one. */
    public String getFormattedValue(float value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }
}
