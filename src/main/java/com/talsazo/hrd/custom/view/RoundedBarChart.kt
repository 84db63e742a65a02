package com.talsazo.hrd.custom.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Draws a bar chart's bars with rounded corners of radius mRadius (px), capped at half the bar's
 * width or height, so a large radius gives pill-shaped bars.
 */
class RoundedBarChart(
    chart: BarChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : BarChartRenderer(chart, animator, viewPortHandler) {

    private var mRadius = 0f

    fun setmRadius(radius: Float) {
        mRadius = radius
    }

    override fun drawBar(canvas: Canvas, bar: RectF, paint: Paint) {
        val radius = minOf(mRadius, bar.width() / 2f, bar.height() / 2f)
        canvas.drawRoundRect(bar, radius, radius, paint)
    }
}
