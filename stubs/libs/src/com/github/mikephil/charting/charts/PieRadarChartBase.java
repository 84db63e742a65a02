// Stand-in for com.github.PhilJay:MPAndroidChart (not served): a round chart, which a drag can turn unless turning is off.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet>> extends Chart<T> {

    /** Degrees, clockwise from three o'clock, where the first entry starts: 270 is the top. */
    protected float rotationAngle = 270f;
    private boolean rotationEnabled = true;

    public PieRadarChartBase(Context context) {
        this(context, null);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRotationEnabled() { return rotationEnabled; }
    public void setRotationEnabled(boolean enabled) { rotationEnabled = enabled; }

    protected PointF center() {
        return new PointF(getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f,
                getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f);
    }

    /** Degrees 0..360 of a point around the centre, measured like rotationAngle. */
    protected float angleOf(float x, float y) {
        PointF c = center();
        double a = Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        return (float) ((a + 360) % 360);
    }

    @Override
    protected boolean onDrag(float x, float y, float dx, float dy) {
        if (!rotationEnabled) return false;
        float turn = angleOf(x, y) - angleOf(x + dx, y + dy);
        rotationAngle = ((rotationAngle + turn) % 360 + 360) % 360;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }
}
