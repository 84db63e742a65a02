package com.talsazo.hrd.custom.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * One square segment of the winding learning-path line: [type] 0 runs straight down the middle,
 * 1 bends from the top centre to the right edge, 2 bends from the left edge to the bottom centre.
 * The line is drawn in the outer colour and width; a passed segment (setIsShowLineInner) gets an
 * inner line over it in the inner colour and width.
 */
class LineCurvedDrawableCustom(private val type: Int) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private var isShowLineInner = false
    private var color = Color.GRAY
    private var innerColor = Color.WHITE
    private var strokeWidth = 0f
    private var innerStrokeWidth = 0f

    fun setIsShowLineInner(isShowLineInner: Boolean) {
        this.isShowLineInner = isShowLineInner
        invalidateSelf()
    }

    /** Colours as hex strings; one that does not parse keeps the colour before. */
    fun setColor(color: String, innerColor: String) {
        runCatching { this.color = Color.parseColor(color) }
        runCatching { this.innerColor = Color.parseColor(innerColor) }
        invalidateSelf()
    }

    fun setStroke(width: Number, innerWidth: Number) {
        strokeWidth = width.toFloat()
        innerStrokeWidth = innerWidth.toFloat()
        invalidateSelf()
    }

    private fun path(): Path {
        val b = bounds
        val cx = b.exactCenterX()
        val cy = b.exactCenterY()
        return Path().apply {
            when (type) {
                1 -> {
                    moveTo(cx, b.top.toFloat())
                    quadTo(cx, cy, b.right.toFloat(), cy)
                }
                2 -> {
                    moveTo(b.left.toFloat(), cy)
                    quadTo(cx, cy, cx, b.bottom.toFloat())
                }
                else -> {
                    moveTo(cx, b.top.toFloat())
                    lineTo(cx, b.bottom.toFloat())
                }
            }
        }
    }

    override fun draw(canvas: Canvas) {
        val path = path()
        paint.color = color
        paint.strokeWidth = strokeWidth
        canvas.drawPath(path, paint)
        if (isShowLineInner && innerStrokeWidth > 0f) {
            paint.color = innerColor
            paint.strokeWidth = innerStrokeWidth
            canvas.drawPath(path, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
