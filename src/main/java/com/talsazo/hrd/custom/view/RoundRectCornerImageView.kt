/*
 * Image view that clips its drawing to an 8dp rounded rectangle covering the whole view.
 */
package com.talsazo.hrd.custom.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatImageView

/**
 * An image clipped to a rectangle with rounded corners.
 */
class RoundRectCornerImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    /**
     * 8dp converted to pixels for the screen density, for example 24px at density 3.
     */
    private val radius: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
    private val path = Path()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas) {
        // The path is rebuilt on each draw from the current size, so resizing needs no extra step.
        // The clip must be set before super.onDraw draws the image.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
