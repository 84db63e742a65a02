/*
 * Converts between dp and px and applies margins to views. Each setter changes the margin params
 * it is given and assigns them back to the view, which makes the view lay itself out again. The
 * setters cast to MarginLayoutParams, so they throw ClassCastException for params of any other
 * kind.
 */
package com.talsazo.hrd.util

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.talsazo.hrd.R
import kotlin.math.roundToInt

object MarginUtils {

    fun getStatusBarHeight(context: Context): Int {
        // The platform dimen is looked up by name at runtime; when it is not found the id is 0 and
        // the height falls back to 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    fun getActionBarSize(context: Context): Int {
        var actionBarHeight = 0
        val tv = TypedValue()
        if (context.theme.resolveAttribute(R.attr.actionBarSize, tv, true)) {
            // Returns half of the theme's actionBarSize in px; for example 56dp at density 3 is
            // 168px, giving 84, and an unresolved attribute gives 0.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.resources.displayMetrics) / 2
        }
        return actionBarHeight
    }

    fun setViewMargins(context: Context, layoutParams: ViewGroup.LayoutParams, left: Int, top: Int, right: Int, bottom: Int, view: View) {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 before toInt rounds positive values to the nearest px, for example 5dp at
        // density 2.625 is 13.125 + 0.5 = 13.625, giving 13; negative values truncate toward zero,
        // so -5dp gives -12, not -13.
        val topPx = (top * scale + 0.5f)
        val bottomPx = (bottom * scale + 0.5f)
        val rightPx = (right * scale + 0.5f)
        val leftPx = (left * scale + 0.5f)
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(leftPx.toInt(), topPx.toInt(), rightPx.toInt(), bottomPx.toInt())
        view.layoutParams = layoutParams
    }

    /** Puts back the height and margins that [original] held, as after a collapse to zero. */
    fun restoreViewParams(view: View, original: ViewGroup.MarginLayoutParams) {
        // The view's own params object is changed in place and then reassigned, because the view
        // only lays itself out again after that assignment.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.height = original.height
        params.setMargins(original.leftMargin, original.topMargin, original.rightMargin, original.bottomMargin)
        view.layoutParams = params
    }

    fun setViewMarginsRecyclerView(context: Context, layoutParams: ViewGroup.LayoutParams, view: View, position: Int) {
        val scale: Float = context.resources.displayMetrics.density
        val topPx = (0 * scale + 0.5f)
        val bottomPx = (0 * scale + 0.5f)
        val rightPx = (4 * scale + 0.5f)
        // The first item gets 8dp on the left and the rest 4dp, and every item gets 4dp on the
        // right, so neighbours sit 8dp apart, the same as the leading edge.
        if (position == 0) {
            val leftPx = (8 * scale + 0.5f)
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(leftPx.toInt(), topPx.toInt(), rightPx.toInt(), bottomPx.toInt())
        } else {
            val leftPx = (4 * scale + 0.5f)
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(leftPx.toInt(), topPx.toInt(), rightPx.toInt(), bottomPx.toInt())
        }
        view.layoutParams = layoutParams
    }

    fun getPxToDp(context: Context, px: Int): Int {
        val metrics = context.resources.displayMetrics
        // The factor uses the physical horizontal dpi (xdpi) over 160, not density, so it can
        // differ from the scale used by setViewMargins; for example xdpi 320 gives 2, turning
        // 100px into 50dp.
        val dp = metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
        return (px / dp).roundToInt()
    }

    fun getDpToPx(context: Context, dp: Int): Int {
        val metrics = context.resources.displayMetrics
        // Uses the same xdpi factor as getPxToDp, so the two functions reverse each other apart
        // from rounding.
        val px = dp * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)
        return px.roundToInt()
    }
}
