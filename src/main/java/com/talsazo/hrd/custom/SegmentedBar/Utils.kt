/*
 * Builds the rectangles and paints for one segment of a SegmentedProgressBar, plus two small
 * helpers: one resolves a color from the context theme, and the other narrows a loosely typed map
 * to String keys with non-null values and checks that required keys are present. The segment
 * builder reads the bar's geometry and colors and returns two index-aligned lists, so paints[i]
 * belongs to rects[i] and list order is the drawing order.
 */
package com.talsazo.hrd.custom.SegmentedBar

import android.content.Context
import android.graphics.Paint
import android.graphics.RectF
import android.util.TypedValue
import androidx.annotation.AttrRes

/**
 * Segments sit side by side, each followed by a margin: with width 100, margin 8 and index 2, left
 * is 216 and right is 316. The background rect comes first, then the progress rect while
 * animating, then the outline, so the stroke lands on top when drawn in order.
 */
fun SegmentedProgressBar.getDrawingComponents(
    segment: Segment,
    segmentIndex: Int
): Pair<List<RectF>, List<Paint>> {
    val rects = mutableListOf<RectF>()
    val paints = mutableListOf<Paint>()

    var segmentWidth = getSegmentWidth()
    var segmentLeft = (segmentWidth * segmentIndex) + (margin * segmentIndex)
    var segmentRight = segmentLeft + segmentWidth
    // When strokes are off the inset is 0, which also skips the outline step below.
    val segmentStrokeApplicable = if (strokeApplicable)
        segmentStrokeWidth
    else
        0.toFloat()

    val segmentBackgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = segmentBackgroundColor
    }

    val segmentSelectedBackgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = segmentSelectedBackgroundColor
    }

    val strokePaint = Paint().apply {
        // Only IDLE segments use the plain stroke color; any other state uses the selected stroke
        // color.
        color = if (segment.animationState === Segment.AnimationState.IDLE)
            segmentStrokeColor
        else
            segmentSelectedStrokeColor
        style = Paint.Style.STROKE
        strokeWidth = segmentStrokeApplicable
    }


    if (segment.animationState === Segment.AnimationState.ANIMATED) { // Visited
        rects.add(
            RectF(
                segmentLeft + segmentStrokeApplicable,
                height.toFloat() - segmentStrokeApplicable,
                segmentRight - segmentStrokeApplicable,
                segmentStrokeApplicable
            )
        ) // Filled up background
        paints.add(segmentSelectedBackgroundPaint)
    } else { // To be selected or active
        rects.add(
            RectF(
                segmentLeft + segmentStrokeApplicable,
                height.toFloat() - segmentStrokeApplicable,
                segmentRight - segmentStrokeApplicable,
                segmentStrokeApplicable
            )
        ) // Filled up background with no progress
        paints.add(segmentBackgroundPaint)
    }

    if (segment.animationState === Segment.AnimationState.ANIMATING) { // Show Progress Animation
        // Progress grows from the segment's left edge: progress 0.5 on a 100-wide segment starting
        // at 216 gives right 266, and this edge is not inset by the stroke.
        val right = segmentLeft + (segment.progressPercentage * segmentWidth)
        rects.add(
            RectF(
                segmentLeft + segmentStrokeApplicable,
                height.toFloat() - segmentStrokeApplicable, right, segmentStrokeApplicable
            )
        ) // Filled up selected background with progress
        paints.add(segmentSelectedBackgroundPaint)
    }
    if (segmentStrokeApplicable > 0) { // Draw Stroke
        rects.add(
            RectF(
                segmentLeft + segmentStrokeApplicable,
                height.toFloat() - segmentStrokeApplicable,
                segmentRight - segmentStrokeApplicable,
                segmentStrokeApplicable
            )
        )
        paints.add(strokePaint)
    }
    return Pair(rects, paints)
}


fun Context.getThemeColor(@AttrRes attributeColor: Int): Int {
    val value = TypedValue()
    this.theme.resolveAttribute(attributeColor, value, true)
    return value.data
}

@Suppress("UNCHECKED_CAST")
fun Map<*, *>.takeIfContainsKey(key: List<String>): Map<String, Any>? {
    // Non-String keys become "" and are then dropped along with blank keys; the return inside
    // apply exits the whole function, so {"a":1,"b":null} with keys [a,b] gives null because b was
    // filtered out.
    return mapKeys {
        if (it.key is String) it.key as String else ""
    }.filter { it.key.isNotBlank() }
        .filter { it.value != null }
        .apply {
            if (key.any { !this.containsKey(it) }) return null
        } as Map<String, Any>
}
