// Stand-in for com.github.PhilJay:MPAndroidChart (not served): the area a chart draws its data in, and the value window shown there.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {

    private final RectF content = new RectF();
    private float xMin, xRange = 1f, yMin, yRange = 1f;

    public RectF getContentRect() {
        return content;
    }

    /** Values from xMin to xMin + xRange and yMin to yMin + yRange fill the content area. */
    public void set(RectF content, float xMin, float xRange, float yMin, float yRange) {
        this.content.set(content);
        this.xMin = xMin;
        this.xRange = xRange <= 0 ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange <= 0 ? 1f : yRange;
    }

    public float pixelX(float x) {
        return content.left + (x - xMin) / xRange * content.width();
    }

    public float pixelY(float y) {
        return content.bottom - (y - yMin) / yRange * content.height();
    }

    public float valueX(float pixelX) {
        return xMin + (pixelX - content.left) / content.width() * xRange;
    }
}
