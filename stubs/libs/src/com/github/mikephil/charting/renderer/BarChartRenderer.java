// Stand-in for com.github.PhilJay:MPAndroidChart (not served): draws a bar chart's bars; a subclass can give the bars another shape through drawBar.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer {

    protected final BarChart chart;
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    protected final Paint renderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
    }

    /** Each bar in its data set's colour, rising from 0 (or the axis bottom) to its value. */
    public void drawData(Canvas canvas) {
        BarData data = chart.getData();
        // Every data set is drawn here, where MPAndroidChart skips sets that are not visible.
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                RectF bar = barRect(set.getEntryForIndex(i));
                if (bar.right < viewPortHandler.getContentRect().left || bar.left > viewPortHandler.getContentRect().right) continue;
                renderPaint.setColor(set.getColor(i));
                drawBar(canvas, bar, renderPaint);
            }
        }
    }

    /** Darkens the selected bars. */
    public void drawHighlighted(Canvas canvas, Highlight[] highlights) {
        BarData data = chart.getData();
        for (Highlight h : highlights) {
            IBarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || h.getEntryIndex() >= set.getEntryCount()) continue;
            // A fixed black at alpha 120, where MPAndroidChart takes each data set's own highlight
            // colour and alpha.
            renderPaint.setColor(Color.argb(120, 0, 0, 0));
            drawBar(canvas, barRect(set.getEntryForIndex(h.getEntryIndex())), renderPaint);
        }
    }

    public RectF barRect(BarEntry e) {
        float half = chart.getData().getBarWidth() / 2f;
        RectF content = viewPortHandler.getContentRect();
        float base = Math.max(content.top, Math.min(content.bottom, viewPortHandler.pixelY(0f)));
        float top = viewPortHandler.pixelY(e.getY() * animator.getPhaseY());
        return new RectF(viewPortHandler.pixelX(e.getX() - half), Math.min(top, base),
                viewPortHandler.pixelX(e.getX() + half), Math.max(top, base));
    }

    protected void drawBar(Canvas canvas, RectF bar, Paint paint) {
        canvas.drawRect(bar, paint);
    }
}
