// Stand-in for com.github.PhilJay:MPAndroidChart (not served): bars over an x axis, with value axes left and right, grouping, scrolling and zoom along x.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;

public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private BarChartRenderer renderer;
    private boolean drawBarShadow;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private float visibleMin = 0f;
    private float visibleMax = Float.MAX_VALUE;
    /** The x window: its left value and its width; NaN width shows all. */
    private float viewX = Float.NaN;
    private float shown = Float.NaN;
    private final ScaleGestureDetector scaleDetector;
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (!scaleEnabled) return false;
                // Only the x range zooms here; in the library, scaling when enabled also zooms the
                // value axis.
                zoom(d.getScaleFactor(), d.getFocusX());
                return true;
            }
        });
        line.setStyle(Paint.Style.STROKE);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public BarChartRenderer getRenderer() { return renderer; }
    public void setRenderer(BarChartRenderer renderer) { this.renderer = renderer; invalidate(); }
    /** A grey bar behind each bar up to the top; none when off. */
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    /** Zoom keeps the one direction this chart zooms in (x) either way. */
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public boolean isDoubleTapToZoomEnabled() { return doubleTapToZoomEnabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }

    /** At least min and at most max x units are shown at once; the rest is reached by dragging. */
    public void setVisibleXRange(float min, float max) {
        visibleMin = min;
        visibleMax = max;
        shown = Float.NaN;
        invalidate();
    }

    /** See {@link BarData#groupBars}. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (data == null) throw new IllegalStateException("You need to set data for the chart before grouping bars.");
        data.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    private float xLo() {
        return xAxis.min(data.getXMin() - data.getBarWidth() / 2f);
    }

    private float xHi() {
        float hi = xAxis.max(data.getXMax() + data.getBarWidth() / 2f);
        return hi > xLo() ? hi : xLo() + 1f;
    }

    private float visibleRange() {
        float full = xHi() - xLo();
        float range = Float.isNaN(shown) ? full : shown;
        range = Math.max(visibleMin, Math.min(visibleMax, range));
        return Math.max(Math.min(range, full), 1e-3f);
    }

    private float clampViewX(float x) {
        float max = xHi() - visibleRange();
        return Float.isNaN(x) ? xLo() : Math.max(xLo(), Math.min(max, x));
    }

    private void zoom(float factor, float focusX) {
        float before = visibleRange();
        float focus = viewPortHandler.valueX(focusX);
        shown = before / factor;
        float after = visibleRange();
        viewX = clampViewX(focus - (focus - clampViewX(viewX)) * after / before);
        invalidate();
    }

    @Override
    protected boolean onDrag(float x, float y, float dx, float dy) {
        if (data == null || visibleRange() >= xHi() - xLo()) return false;
        float perPixel = visibleRange() / Math.max(1f, viewPortHandler.getContentRect().width());
        // Scrolling stops when the finger lifts; the library's chart by default keeps sliding and
        // slows down after a drag.
        viewX = clampViewX(clampViewX(viewX) + dx * perPixel);
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        invalidate();
        return true;
    }

    @Override
    protected boolean onDoubleTapAt(float x, float y) {
        if (!doubleTapToZoomEnabled || !scaleEnabled || data == null) return false;
        zoom(1.4f, x);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    private void textStyle(com.github.mikephil.charting.components.AxisBase axis) {
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextSize(px(axis.getTextSize()));
        labelPaint.setTypeface(axis.getTypeface());
    }

    private float labelWidth(YAxis axis, float[] levels) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        textStyle(axis);
        float w = 0;
        for (float v : levels) w = Math.max(w, labelPaint.measureText(axis.getValueFormatter().getFormattedValue(v)));
        return w + px(8);
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float yLo = axisLeft.min(Math.min(0f, data.getYMin()));
        float yTop = data.getYMax() + (data.getYMax() - yLo) * axisLeft.getSpaceTop() / 100f;
        float yHi = axisLeft.max(yTop);
        if (yHi <= yLo) yHi = yLo + 1f;
        float[] levels = axisLeft.labelValues(yLo, yHi);
        viewX = clampViewX(viewX);
        float range = visibleRange();

        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float xLabelHeight = xLabels ? px(xAxis.getTextSize()) * 1.8f : px(4);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        RectF content = new RectF(
                getPaddingLeft() + labelWidth(axisLeft, levels) + px(4),
                getPaddingTop() + (bottom ? px(8) : xLabelHeight),
                getWidth() - getPaddingRight() - labelWidth(axisRight, levels) - px(4),
                getHeight() - getPaddingBottom() - (bottom ? xLabelHeight : px(8)));
        if (content.width() <= 0 || content.height() <= 0) return;
        viewPortHandler.set(content, viewX, range, yLo, yHi - yLo);

        if (drawGridBackground) {
            line.setStyle(Paint.Style.FILL);
            line.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, line);
            line.setStyle(Paint.Style.STROKE);
        }
        // Grid lines come from the left axis only, so the right axis's grid settings have no
        // effect here; the library draws each enabled axis's grid.
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            line.setColor(axisLeft.getGridColor());
            line.setStrokeWidth(px(axisLeft.getGridLineWidth()));
            for (float v : levels) canvas.drawLine(content.left, viewPortHandler.pixelY(v), content.right, viewPortHandler.pixelY(v), line);
        }
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float centre = xAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            line.setColor(xAxis.getGridColor());
            line.setStrokeWidth(px(xAxis.getGridLineWidth()));
            for (float v = (float) Math.ceil(viewX / step) * step; v <= viewX + range; v += step) {
                canvas.drawLine(viewPortHandler.pixelX(v), content.top, viewPortHandler.pixelX(v), content.bottom, line);
            }
        }

        int save = canvas.save();
        canvas.clipRect(content);
        if (drawBarShadow) {
            line.setStyle(Paint.Style.FILL);
            line.setColor(Color.rgb(215, 215, 215));
            for (IBarDataSet set : data.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    RectF bar = renderer.barRect(set.getEntryForIndex(i));
                    canvas.drawRect(bar.left, content.top, bar.right, content.bottom, line);
                }
            }
            line.setStyle(Paint.Style.STROKE);
        }
        renderer.drawData(canvas);
        if (highlighted != null) renderer.drawHighlighted(canvas, highlighted);
        canvas.restoreToCount(save);

        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            line.setColor(xAxis.getAxisLineColor());
            line.setStrokeWidth(px(1));
            float y = bottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, line);
        }
        drawYAxis(canvas, axisLeft, levels, content.left, true);
        // The right axis reuses the left axis's range and label values, so its own minimum,
        // maximum and label settings change nothing; in the library each axis computes its own
        // range from the data sets tied to it.
        drawYAxis(canvas, axisRight, levels, content.right, false);

        if (xLabels) {
            textStyle(xAxis);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            float y = bottom ? content.bottom + px(xAxis.getTextSize()) * 1.3f : content.top - px(xAxis.getTextSize()) * 0.5f;
            // A label is drawn at every granularity step in view, however crowded; the library
            // spaces x labels by its label count and uses granularity only as the smallest step.
            for (float v = (float) Math.floor(viewX / step) * step; v + centre <= viewX + range + 1e-4f; v += step) {
                if (v + centre < viewX - 1e-4f) continue;
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), viewPortHandler.pixelX(v + centre), y, labelPaint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float[] levels, float x, boolean left) {
        if (!axis.isEnabled()) return;
        RectF content = viewPortHandler.getContentRect();
        if (axis.isDrawAxisLineEnabled()) {
            line.setColor(axis.getAxisLineColor());
            line.setStrokeWidth(px(1));
            canvas.drawLine(x, content.top, x, content.bottom, line);
        }
        if (!axis.isDrawLabelsEnabled()) return;
        textStyle(axis);
        labelPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (float v : levels) {
            canvas.drawText(axis.getValueFormatter().getFormattedValue(v), left ? x - px(6) : x + px(6),
                    viewPortHandler.pixelY(v) + labelPaint.getTextSize() / 3f, labelPaint);
        }
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                // Only a touch inside a bar's drawn rectangle selects it, with the first set in
                // order winning; the library picks the entry nearest the touch along x, so a tap
                // above a short bar still selects it.
                if (renderer.barRect(set.getEntryForIndex(i)).contains(x, y)) return new Highlight(i, s);
            }
        }
        return null;
    }

    @Override
    protected PointF pointOf(Highlight h) {
        IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null || h.getEntryIndex() >= set.getEntryCount()) return null;
        RectF bar = renderer.barRect(set.getEntryForIndex(h.getEntryIndex()));
        return new PointF(bar.centerX(), bar.top);
    }
}
