/*
 * Draws a horizontal row of equal segments separated by a fixed margin, to mark how far through a
 * sequence the user is. Callers set the count, then the position, then call fill, which marks the
 * segments up to the position and redraws. setPosition on its own does not redraw, while the
 * colour setters redraw at once. Each segment's animation state and progress drive what onDraw
 * paints for it.
 */
package com.talsazo.hrd.custom.SegmentedBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A row of equal segments that shows how far a learner is through a set of cards: after
 * setPosition and fill, the segments up to the position are filled.
 */
class SegmentedProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The list is never empty, because it starts with one segment and setSegmentCount keeps at
     * least one. So size - 1 below is never negative.
     */
    private var segments: List<Segment> = listOf(Segment())
    private var selectedIndex = 0
    private var backgroundColorValue = Color.LTGRAY
    private var selectedBackgroundColorValue = Color.DKGRAY
    private var strokeColorValue = Color.LTGRAY
    private var selectedStrokeColorValue = Color.DKGRAY

    /**
     * These are 4dp and 1dp, converted to pixels for the screen's density once, when the view is
     * built.
     */
    val margin: Float = dp(4f)
    val strokeApplicable: Boolean = true
    val segmentStrokeWidth: Float = dp(1f)
    val segmentBackgroundColor: Int get() = backgroundColorValue
    val segmentSelectedBackgroundColor: Int get() = selectedBackgroundColorValue
    val segmentStrokeColor: Int get() = strokeColorValue
    val segmentSelectedStrokeColor: Int get() = selectedStrokeColorValue

    fun setSegmentBackgroundColor(color: Int) {
        backgroundColorValue = color
        invalidate()
    }

    fun setSegmentSelectedBackgroundColor(color: Int) {
        selectedBackgroundColorValue = color
        invalidate()
    }

    fun setSegmentStrokeColor(color: Int) {
        strokeColorValue = color
        invalidate()
    }

    fun setSegmentSelectedStrokeColor(color: Int) {
        selectedStrokeColorValue = color
        invalidate()
    }

    /**
     * Starts over with count idle segments.
     */
    fun setSegmentCount(count: Int) {
        segments = List(count.coerceAtLeast(1)) { Segment() }
        // Keeps the selection inside the new list: an index of 5 with a count of 3 becomes 2.
        selectedIndex = selectedIndex.coerceAtMost(segments.size - 1)
        invalidate()
    }

    fun setPosition(position: Int) {
        // Clamps out-of-range positions: with 4 segments, 7 becomes 3 and -1 becomes 0. The change
        // shows on screen only after fill or another redraw.
        selectedIndex = position.coerceIn(0, segments.size - 1)
    }

    /**
     * Fills every segment up to and including the position; the ones after it go back to idle.
     */
    fun fill() {
        segments.forEachIndexed { index, segment ->
            segment.animationState =
                if (index <= selectedIndex) Segment.AnimationState.ANIMATED else Segment.AnimationState.IDLE
            // Passed segments are set full (1) and later ones empty (0), so fill jumps straight to
            // the end state with no animation.
            segment.progressPercentage = if (index <= selectedIndex) 1f else 0f
        }
        invalidate()
    }

    /**
     * Shares out the width left after the gaps. For example, 300px wide with 3 segments and a 12px
     * margin gives (300 - 24) / 3 = 92px.
     */
    fun getSegmentWidth(): Float = (measuredWidth - margin * (segments.size - 1)) / segments.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        segments.forEachIndexed { index, segment ->
            val (rects, paints) = getDrawingComponents(segment, index)
            // Each segment yields matching lists of rectangles and paints, which are drawn in
            // pairs by index.
            rects.forEachIndexed { i, rect -> canvas.drawRect(rect, paints[i]) }
        }
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
