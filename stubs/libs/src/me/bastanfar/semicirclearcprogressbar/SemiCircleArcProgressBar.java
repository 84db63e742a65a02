// Stand-in for me.bastanfar:SemiCircleArcProgressBar (not served): a half-circle arc filled to a percentage.
package me.bastanfar.semicirclearcprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The arc runs over the top, from the left end (0%) to the right end (100%). */
public class SemiCircleArcProgressBar extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int percent;

    public SemiCircleArcProgressBar(Context context) {
        this(context, null);
    }

    public SemiCircleArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes in attrs are not read here, so any percent, colour or width set in layout XML
        // is ignored and the arc always uses the theme's colorPrimary over light grey; the
        // library's view takes those from its own XML attributes.
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary});
        int colour = a.getColor(0, Color.DKGRAY);
        a.recycle();
        for (Paint p : new Paint[] {track, progress}) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeCap(Paint.Cap.ROUND);
        }
        track.setColor(Color.LTGRAY);
        progress.setColor(colour);
    }

    /** Values outside 0..100 are held to the ends. */
    public void setPercent(int percent) {
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? w / 2 : resolveSize(w / 2, heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(4f, getWidth() / 12f);
        track.setStrokeWidth(stroke);
        progress.setStrokeWidth(stroke);
        float radius = Math.min(getWidth() / 2f, getHeight()) - stroke / 2;
        float cx = getWidth() / 2f;
        float cy = stroke / 2 + radius;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, 180f, 180f, false, track);
        if (percent > 0) canvas.drawArc(oval, 180f, 180f * percent / 100f, false, progress);
    }
}
