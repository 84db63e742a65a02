// Stand-in for com.github.PhilJay:MPAndroidChart (not served): the view drawn at the selected entry, inflated from a layout.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    private Chart<?> chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public Chart<?> getChartView() { return chartView; }
    public void setChartView(Chart<?> chart) { chartView = chart; }

    /** Where the marker's top left corner goes, from the entry's point. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Shows the entry; subclasses fill their views first, then call this to size the marker. */
    public void refreshContent(Entry e, Highlight highlight) {
        measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws at the point plus the offset, moved back inside the chart where it would stick out. */
    public void draw(Canvas canvas, float x, float y, int chartWidth, int chartHeight) {
        MPPointF offset = getOffset();
        float left = Math.max(0, Math.min(x + offset.x, chartWidth - getWidth()));
        float top = Math.max(0, Math.min(y + offset.y, chartHeight - getHeight()));
        int save = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
