// Stand-in for com.github.PhilJay:MPAndroidChart (not served): a pie or ring of slices, one per entry, in the data set's colours.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends PieRadarChartBase<PieData> {

    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private boolean drawEntryLabels = true;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; invalidate(); }
    public boolean isDrawHoleEnabled() { return drawHole; }
    /** The hole's own colour; a transparent hole shows what is behind the chart. */
    public void setHoleColor(int color) { holeColor = color; invalidate(); }
    /** In percent of the pie's radius. */
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; invalidate(); }
    /** Pie entries here carry no label, so there are none to draw either way. */
    public void setDrawEntryLabels(boolean enabled) { drawEntryLabels = enabled; }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Room for a selected slice, which stands out by a tenth.
        return Math.min(w, h) / 2f / 1.1f;
    }

    private float innerRadius() {
        return drawHole ? radius() * holeRadius / 100f : 0f;
    }

    private float total(PieDataSet set) {
        float sum = 0;
        for (int i = 0; i < set.getEntryCount(); i++) sum += Math.abs(set.getEntryForIndex(i).getY());
        return sum;
    }

    private boolean isHighlighted(int i) {
        if (highlighted == null) return false;
        for (Highlight h : highlighted) if (h.getEntryIndex() == i) return true;
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        float total = total(set);
        if (total <= 0) return;
        PointF c = center();
        float r = radius();
        float inner = innerRadius();
        float phase = animator.getPhaseY();
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * Math.abs(set.getEntryForIndex(i).getY()) / total * phase;
            // A selected slice stands out by a tenth of the radius here, unlike MPAndroidChart,
            // which pushes it out by the data set's selection shift, 18 dp unless set.
            float outer = isHighlighted(i) ? r * 1.1f : r;
            Path slice = new Path();
            slice.arcTo(new RectF(c.x - outer, c.y - outer, c.x + outer, c.y + outer), angle, sweep, true);
            if (inner > 0) {
                slice.arcTo(new RectF(c.x - inner, c.y - inner, c.x + inner, c.y + inner), angle + sweep, -sweep);
            } else {
                slice.lineTo(c.x, c.y);
            }
            slice.close();
            slicePaint.setColor(set.getColor(i));
            canvas.drawPath(slice, slicePaint);
            angle += sweep;
        }
        // Only the hole is drawn after the slices, with no value text on the slices and no
        // translucent ring around the hole, unlike MPAndroidChart, which draws both by default.
        if (inner > 0 && Color.alpha(holeColor) > 0) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(c.x, c.y, inner, slicePaint);
        }
    }

    /** The slice whose angle the point is at, within the ring. */
    @Override
    protected Highlight highlightAt(float x, float y) {
        PieDataSet set = data.getDataSet();
        PointF c = center();
        float d = (float) Math.hypot(x - c.x, y - c.y);
        float total = total(set);
        if (!set.isHighlightEnabled() || total <= 0 || d > radius() || d < innerRadius()) return null;
        float a = ((angleOf(x, y) - rotationAngle) % 360 + 360) % 360;
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            start += 360f * Math.abs(set.getEntryForIndex(i).getY()) / total;
            if (a < start) return new Highlight(i, 0);
        }
        return null;
    }

    @Override
    protected PointF pointOf(Highlight h) {
        PieDataSet set = data.getDataSet();
        float total = total(set);
        float start = 0;
        for (int i = 0; i < h.getEntryIndex(); i++) start += 360f * Math.abs(set.getEntryForIndex(i).getY()) / total;
        float mid = (float) Math.toRadians(rotationAngle + start
                + 180f * Math.abs(set.getEntryForIndex(h.getEntryIndex()).getY()) / total);
        float at = (radius() + innerRadius()) / 2f;
        PointF c = center();
        return new PointF(c.x + at * (float) Math.cos(mid), c.y + at * (float) Math.sin(mid));
    }
}
