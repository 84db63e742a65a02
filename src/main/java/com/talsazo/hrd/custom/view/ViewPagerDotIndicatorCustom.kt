/*
 * Draws a row of page dots for a ViewPager as one bitmap shown in a single ImageView child.
 * setViewPager reads the adapter's page count once, draws with the first dot selected, and
 * registers a page-change listener. That listener redraws the whole bitmap on each onPageSelected.
 * The size, alpha, color and shadow setters only change fields, so they show on the next draw.
 * Call them before setViewPager to affect the first draw.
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
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.talsazo.hrd.R

class ViewPagerDotIndicatorCustom : LinearLayout {

    /**
     * Read once from the adapter in setViewPager; later adapter changes do not resize the row.
     */
    private var pageCount = 0
    private var pagerAdapter: PagerAdapter? = null

    private var viewPager: ViewPager? = null
    private var imageView: ImageView? = null

    private var size = 4
    private var color = Color.WHITE
    private var drawShadow = true
    private var alpha = 127

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )


    /**
     * The pager must already have an adapter, or pagerAdapter!! throws before anything is drawn.
     */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        this.pagerAdapter = viewPager.adapter
        this.pageCount = pagerAdapter!!.count

        this.drawIndicator(size, 0)

        this.setViewPagerPageChangeListener()
    }

    fun setSize(size: Int) {
        this.size = size
    }


    fun setAlpha(alpha: Int) {
        this.alpha = alpha
    }

    fun setColor(color: Int) {
        this.color = color
    }

    fun setDrawShadow(drawShadow: Boolean) {
        this.drawShadow = drawShadow
    }


    private fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }


    private fun drawIndicator(radius: Int, position: Int) {
        try {
            // Removing the previous ImageView first keeps only one indicator image as a child.
            if (imageView != null) this.removeView(imageView)

            // E.g. size 4 dp at density 2 gives radiusPx 8 and paddingPx 12, so each dot owns a 24
            // px square.
            val radiusPx = dpToPx(radius)
            val paddingPx = dpToPx(radius + 2)
            val paddingPx2 = dpToPx(radius - 2)


            // With 3 pages and paddingPx 12 this is 72 x 24 px. With zero pages the width is 0,
            // createBitmap throws, and the catch below only logs it.
            val width = (pageCount * paddingPx * 2).toInt()
            val height = (paddingPx * 2).toInt()
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            for (i in 0..pageCount - 1) {
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)

                paint.alpha = alpha
                if (drawShadow) {
                    paint.setShadowLayer(
                        dpToPx(1).toFloat(),
                        0F,
                        dpToPx(1).toFloat(),
                        ContextCompat.getColor(context, R.color.blackFilter)
                    )
                }

                if (i == position) {
                    paint.color = ContextCompat.getColor(context, 2131099748)
                    // Dot i is centred at x = paddingPx + 2·paddingPx·i and y = paddingPx: 12, 36,
                    // 60 px in the example above.
                    canvas.drawCircle((paddingPx + paddingPx * 2 * i).toFloat(), paddingPx.toFloat(), radiusPx.toFloat(), paint)
                } else {
                    paint.color = ContextCompat.getColor(context, R.color.blackFilter)
                    canvas.drawCircle(
                        (paddingPx + paddingPx * 2 * i).toFloat(),
                        paddingPx.toFloat(),
                        radiusPx.toFloat(),
                        paint
                    )
                }
            }
            imageView = ImageView(context)
            imageView!!.setImageBitmap(bitmap)
            this.addView(imageView)

        } catch (e: Exception) {
            // The error is logged only when the exception carries a message; otherwise it is
            // dropped silently.
            if(e.message != null){
                Log.e("drawIndicator", e.message.toString())
            }
        }
    }


    private fun setViewPagerPageChangeListener() {
        // Each call adds another listener to the pager.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The redraw covers all dots, not just the two that changed.
            override fun onPageSelected(position: Int) {
                drawIndicator(size, position)
            }
        })
    }
}
