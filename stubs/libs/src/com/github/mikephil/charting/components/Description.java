// Stand-in for com.github.PhilJay:MPAndroidChart (not served): a chart's description text; every caller turns it off, so it is never drawn.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {}
