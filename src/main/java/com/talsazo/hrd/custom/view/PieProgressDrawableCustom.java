/*
 * Draws circular progress as a filled pie inside the drawable's bounds. A percent, set through
 * setLevel(float) or the framework's level, becomes a sweep angle. draw paints the whole
 * background circle and then the wedge over it.
 */
package com.talsazo.hrd.custom.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A round progress pie: the track in colorBG, and the share done in color, clockwise from the
 * top. The level is a percent, 0 to 100, given as a float or as the drawable's int level.
 */
public class PieProgressDrawableCustom extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boundsF = new RectF();
    private int color;
    private int colorBG;
    private float sweepAngle;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    public int getColorBG() {
        return colorBG;
    }

    public void setColorBG(int colorBG) {
        this.colorBG = colorBG;
        invalidateSelf();
    }

    public void setLevel(float percent) {
        // Converts percent to degrees: 25 gives 90, and 100 gives a full 360.
        sweepAngle = 360f * percent / 100f;
        invalidateSelf();
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Takes the int level as a percent directly, so level 50 draws half the pie. Returning
        // true reports that the look changed.
        setLevel((float) level);
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Keeps a float copy of the bounds, so draw needs no conversion on each frame.
        boundsF.set(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colorBG);
        // The full circle is drawn first, so the background shows wherever the wedge does not
        // reach.
        canvas.drawOval(boundsF, paint);
        paint.setColor(color);
        // The wedge starts at -90 degrees, which is the top. useCenter true closes the arc to the
        // centre, making a pie slice rather than a ring.
        canvas.drawArc(boundsF, -90f, sweepAngle, true, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
