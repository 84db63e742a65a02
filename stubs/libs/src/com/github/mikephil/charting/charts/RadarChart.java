// Stand-in for com.github.PhilJay:MPAndroidChart (not served): a web of spokes, one per entry index, with each data set drawn as a polygon over it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends PieRadarChartBase<RadarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis yAxis = new YAxis();
    private int webColor = Color.rgb(122, 122, 122);
    private int webColorInner = Color.rgb(122, 122, 122);
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private final Paint web = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shape = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChart(Context context) {
        this(context, null);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        web.setStyle(Paint.Style.STROKE);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** The labels at the spokes' ends; the value is the entry index. */
    public XAxis getXAxis() { return xAxis; }
    /** The scale from the centre outwards; its labels set the web's rings. */
    public YAxis getYAxis() { return yAxis; }
    /** The spokes. */
    public int getWebColor() { return webColor; }
    public void setWebColor(int color) { webColor = color; }
    public int getWebColorInner() { return webColorInner; }
    public void setWebColorInner(int color) { webColorInner = color; }
    /** In dp. */
    public float getWebLineWidth() { return webLineWidth; }
    public void setWebLineWidth(float width) { webLineWidth = width; }
    public float getWebLineWidthInner() { return webLineWidthInner; }
    public void setWebLineWidthInner(float width) { webLineWidthInner = width; }

    private float yMin() { return yAxis.min(Math.min(0f, data.getYMin())); }

    private float yRange() {
        float max = yAxis.max(data.getYMax());
        return max > yMin() ? max - yMin() : 1f;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float labels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? px(xAxis.getTextSize()) * 2.5f : 0f;
        return Math.max(0f, Math.min(w, h) / 2f - labels);
    }

    private PointF point(int index, float r) {
        PointF c = center();
        double a = Math.toRadians(rotationAngle + index * 360f / data.getMaxEntryCount());
        return new PointF(c.x + r * (float) Math.cos(a), c.y + r * (float) Math.sin(a));
    }

    private float valueRadius(float value) {
        return (value - yMin()) / yRange() * radius();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        int n = data.getMaxEntryCount();
        PointF c = center();
        float r = radius();
        // The web is drawn at full opacity here, unlike MPAndroidChart, which applies its web
        // alpha, 150 unless set, to the spokes and the rings.
        web.setColor(webColor);
        web.setStrokeWidth(px(webLineWidth));
        for (int i = 0; i < n; i++) {
            PointF p = point(i, r);
            canvas.drawLine(c.x, c.y, p.x, p.y, web);
        }
        float[] levels = yAxis.labelValues(yMin(), yMin() + yRange());
        web.setColor(webColorInner);
        web.setStrokeWidth(px(webLineWidthInner));
        for (float level : levels) {
            if (level <= yMin()) continue;
            canvas.drawPath(polygon(n, i -> valueRadius(level)), web);
        }

        float phase = animator.getPhaseY();
        for (IRadarDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            Path path = polygon(set.getEntryCount(), i -> valueRadius(set.getEntryForIndex(i).getY()) * phase);
            if (set.isDrawFilledEnabled()) {
                shape.setStyle(Paint.Style.FILL);
                shape.setColor(set.getFillColor());
                shape.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, shape);
            }
            if (set.getLineWidth() > 0) {
                shape.setStyle(Paint.Style.STROKE);
                shape.setColor(set.getColor());
                shape.setStrokeWidth(px(set.getLineWidth()));
                canvas.drawPath(path, shape);
            }
        }

        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            style(xAxis.getTextColor(), xAxis.getTextSize(), xAxis);
            for (int i = 0; i < n; i++) {
                PointF p = point(i, r + px(xAxis.getTextSize()) * 1.2f);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i), p.x,
                        p.y + labelPaint.getTextSize() / 3f, labelPaint);
            }
        }
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            style(yAxis.getTextColor(), yAxis.getTextSize(), yAxis);
            for (float level : levels) {
                PointF p = point(0, valueRadius(level));
                canvas.drawText(yAxis.getValueFormatter().getFormattedValue(level), p.x + px(4),
                        p.y + labelPaint.getTextSize() / 3f, labelPaint);
            }
        }
        drawHighlights(canvas);
    }

    private void style(int color, float size, com.github.mikephil.charting.components.AxisBase axis) {
        labelPaint.setColor(color);
        labelPaint.setTextSize(px(size));
        labelPaint.setTypeface(axis.getTypeface());
    }

    private interface RadiusAt {
        float of(int index);
    }

    private Path polygon(int count, RadiusAt radius) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            PointF p = point(i, radius.of(i));
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        path.close();
        return path;
    }

    private void drawHighlights(Canvas canvas) {
        if (highlighted == null) return;
        for (Highlight h : highlighted) {
            IRadarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            PointF p = set == null ? null : pointOf(h);
            if (p == null) continue;
            if (set instanceof com.github.mikephil.charting.data.RadarDataSet
                    && ((com.github.mikephil.charting.data.RadarDataSet) set).isDrawHighlightIndicatorsEnabled()) {
                web.setColor(set.getColor());
                web.setStrokeWidth(px(1));
                canvas.drawLine(getPaddingLeft(), p.y, getWidth() - getPaddingRight(), p.y, web);
                canvas.drawLine(p.x, getPaddingTop(), p.x, getHeight() - getPaddingBottom(), web);
            }
            if (!set.isDrawHighlightCircleEnabled()) continue;
            float inner = px(set.getHighlightCircleInnerRadius());
            // The ring is a fixed 4 dp and the data set's outer radius and stroke width are never
            // read, unlike MPAndroidChart, which takes both from the data set.
            float ring = px(4);
            if (inner > 0) {
                shape.setStyle(Paint.Style.FILL);
                shape.setColor(set.getHighlightCircleFillColor());
                canvas.drawCircle(p.x, p.y, inner, shape);
            }
            shape.setStyle(Paint.Style.STROKE);
            int stroke = set.getHighlightCircleStrokeColor() == 0 ? set.getColor() : set.getHighlightCircleStrokeColor();
            shape.setColor(stroke);
            shape.setAlpha(set.getHighlightCircleStrokeAlpha());
            shape.setStrokeWidth(ring);
            canvas.drawCircle(p.x, p.y, inner + ring / 2f, shape);
        }
    }

    /** The spoke nearest the tap's angle, on the data set whose point there is nearest. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        int n = data.getMaxEntryCount();
        float slice = 360f / n;
        int index = Math.round((((angleOf(x, y) - rotationAngle) % 360 + 360) % 360) / slice) % n;
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IRadarDataSet set = data.getDataSetByIndex(s);
            if (!set.isHighlightEnabled() || index >= set.getEntryCount()) continue;
            PointF p = point(index, valueRadius(set.getEntryForIndex(index).getY()));
            double d = Math.hypot(p.x - x, p.y - y);
            if (d < bestDistance) {
                bestDistance = d;
                best = new Highlight(index, s);
            }
        }
        return best;
    }

    @Override
    protected PointF pointOf(Highlight h) {
        IRadarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
        if (set == null || h.getEntryIndex() >= set.getEntryCount()) return null;
        return point(h.getEntryIndex(), valueRadius(set.getEntryForIndex(h.getEntryIndex()).getY()) * animator.getPhaseY());
    }
}
