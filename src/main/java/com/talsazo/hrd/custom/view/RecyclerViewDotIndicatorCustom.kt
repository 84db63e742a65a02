/*
 * Draws a row of dots for a RecyclerView as one bitmap inside this layout. The dot of the first
 * fully visible item is white and the rest are black. setRecyclerView stores the list and its
 * LinearLayoutManager, draws the first dot as current, and registers a scroll listener that
 * redraws on each scroll state change. The alpha and shadow setters take effect only at the next
 * redraw.
 */
package com.talsazo.hrd.custom.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R

class RecyclerViewDotIndicatorCustom : LinearLayout {
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var imageView: ImageView? = null
    private var size = 0
    private var pageCount = 0
    private var color = Color.WHITE
    private var drawShadow = true
    private var alpha = 127
    private var scrollListener: RecyclerView.OnScrollListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    )

    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            this.context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Rebuilds the whole strip on each call by removing the old ImageView, then drawing and adding
     * a fresh bitmap. With radius 3 at density 2, a dot has radius 6 px and dotMargin 10 px. The
     * bitmap is then 20 px high and 20 px wide per dot, and dot i is centred at x = 10 + 20i.
     */
    private fun drawIndicator(radius: Int, position: Int) {
        try {
            if (imageView != null) removeView(imageView)
            val size = dpToPx(radius)
            val dotMargin = dpToPx(radius + 2)
            val shadowMargin = dpToPx(radius - 2)

            val heightBitmap = dotMargin * 2
            val widthBitmap = heightBitmap * pageCount
            // With pageCount 0 the width is 0 and createBitmap throws. The catch only logs, and
            // since the old view was already removed, no indicator is left.
            val bitmap = Bitmap.createBitmap(widthBitmap, heightBitmap, Bitmap.Config.ARGB_8888)

            val canvas = Canvas(bitmap)

            for (i in 0..<pageCount) {
                val p = Paint(Paint.ANTI_ALIAS_FLAG)
                p.alpha = alpha
                if (drawShadow) {
                    p.setShadowLayer(
                        dpToPx(1).toFloat(),
                        0f,
                        dpToPx(1).toFloat(),
                        ContextCompat.getColor(context, R.color.black)
                    )
                }
                if (i == position) {
                    // Setting the color replaces the paint's alpha with the color's own, so alpha
                    // is applied again after it.
                    p.color = ContextCompat.getColor(context, R.color.white)
                    p.alpha = alpha
                    canvas.drawCircle(
                        (dotMargin + i * (dotMargin * 2)).toFloat(),
                        dotMargin.toFloat(), size.toFloat(), p
                    )
                } else {
                    p.color = ContextCompat.getColor(context, R.color.black)
                    p.alpha = alpha
                    canvas.drawCircle(
                        (dotMargin + i * (dotMargin * 2)).toFloat(),
                        dotMargin.toFloat(), size.toFloat(), p
                    )
                }
            }

            imageView = ImageView(context)
            imageView!!.setImageBitmap(bitmap)
            addView(imageView)
        } catch (ex: Exception) {
            ex.message?.let { Log.e("drawIndicator", it) }
        }
    }

    private fun setViewPagerPageChangeListener() {
        if (recyclerView != null) {
            // setRecyclerView removes the previous listener, so only one is registered at a time.
            scrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Runs only when the scroll state changes, not for each scrolled pixel. When
                    // no item is fully visible the position is NO_POSITION, and the previous dots
                    // stay.
                    val index =
                        if (layoutManager != null) layoutManager!!.findFirstCompletelyVisibleItemPosition() else 0
                    if (index != RecyclerView.NO_POSITION) {
                        drawIndicator(size, index)
                    }
                }
            }
            recyclerView!!.addOnScrollListener(scrollListener!!)
        }
    }

    /**
     * Takes a Paint alpha from 0 to 255, not the View's float alpha.
     */
    fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setDrawShadow(drawShadow: Boolean) {
        this.drawShadow = drawShadow
    }

    fun setRecyclerView(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        size: Int
    ) {
        this.size = size
        // Must run before recyclerView is reassigned, so the listener comes off the list it was
        // added to.
        scrollListener?.let { this.recyclerView?.removeOnScrollListener(it) }
        this.recyclerView = recyclerView
        this.layoutManager = layoutManager
        // The same size value is both the dot radius in dp and the number of dots drawn.
        this.pageCount = size

        drawIndicator(size, 0)
        setViewPagerPageChangeListener()
    }

    /**
     * Changes only the dot radius for the next redraw, and the dot count stays as set by
     * setRecyclerView.
     */
    fun setSize(size: Int) {
        this.size = size
    }
}
