package com.talsazo.hrd.custom.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

/**
 * A calendar day's event dot, drawn under the day number. [position] places it in a row of dots:
 * DOT_CENTER (0) in the middle, each step left (negative) or right (positive) one dot and a gap
 * further.
 */
class DotSpanCustom(
    private val radius: Float,
    private val color: Int,
    private val position: Int = DOT_CENTER,
) : LineBackgroundSpan {

    override fun drawBackground(
        canvas: Canvas, paint: Paint,
        left: Int, right: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, lineNumber: Int
    ) {
        val oldColor = paint.color
        if (color != 0) paint.color = color
        val x = (left + right) / 2f + position * radius * 3
        canvas.drawCircle(x, bottom + radius, radius, paint)
        paint.color = oldColor
    }

    companion object {
        const val DOT_CENTER = 0
    }
}
