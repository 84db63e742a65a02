// Stand-in for com.github.PhilJay:MPAndroidChart (not served): what every chart view shares: its data, the selected entry with its marker, and animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {

    protected T data;
    protected Highlight[] highlighted;
    protected final float density;
    protected final ChartAnimator animator = new ChartAnimator(this::postInvalidateOnAnimation);
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final GestureDetector gestures;
    private MarkerView marker;
    private boolean highlightPerTapEnabled = true;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                return onDrag(e2.getX(), e2.getY(), dx, dy);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return onDoubleTapAt(e.getX(), e.getY());
            }
        });
    }

    public T getData() { return data; }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /** Works out the data's range again after its entries changed. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    /**
     * The description and legend are handed out for setup, but nothing in this stub draws them,
     * unlike MPAndroidChart, which draws both when they are enabled, as they are by default.
     */
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public boolean isHighlightPerTapEnabled() { return highlightPerTapEnabled; }
    public void setHighlightPerTapEnabled(boolean enabled) { highlightPerTapEnabled = enabled; }
    public ChartAnimator getAnimator() { return animator; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }

    /** Null or empty clears the selection. */
    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    /** Draws the data growing from nothing. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animator.animateY(durationMillis, easing);
    }

    protected abstract void drawChart(Canvas canvas);

    /** The entry under a tap, or null. */
    protected abstract Highlight highlightAt(float x, float y);

    /** Where a selected entry is drawn, or null. */
    protected abstract PointF pointOf(Highlight highlight);

    protected boolean onDrag(float x, float y, float dx, float dy) { return false; }

    protected boolean onDoubleTapAt(float x, float y) { return false; }

    /** A tap selects the entry under it; a tap on the selected one, or beside all, clears it. */
    private void onTap(float x, float y) {
        if (!highlightPerTapEnabled || data == null) return;
        Highlight h = highlightAt(x, y);
        boolean same = h != null && highlighted != null && highlighted.length == 1
                && highlighted[0].getEntryIndex() == h.getEntryIndex()
                && highlighted[0].getDataSetIndex() == h.getDataSetIndex();
        highlightValues(h == null || same ? null : new Highlight[] {h});
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    protected boolean hasData() {
        return data != null && data.getDataSetCount() > 0 && data.getMaxEntryCount() > 0;
    }

    protected float px(float dp) {
        return dp * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data this stub draws nothing, unlike MPAndroidChart, which paints its no-data
        // text in the middle of the view.
        if (!hasData()) return;
        drawChart(canvas);
        if (marker == null || highlighted == null) return;
        for (Highlight h : highlighted) {
            IDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || h.getEntryIndex() >= set.getEntryCount()) continue;
            PointF p = pointOf(h);
            if (p == null) continue;
            marker.refreshContent(set.getEntryForIndex(h.getEntryIndex()), h);
            marker.draw(canvas, p.x, p.y, getWidth(), getHeight());
        }
    }
}
