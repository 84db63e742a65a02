package com.talsazo.hrd.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A list that grows with its rows up to android:maxHeight and scrolls beyond it. Without
 * maxHeight it measures as a plain RecyclerView.
 */
class MaxHeightRecyclerView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    private val maxHeight: Int = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight)).run {
        try {
            getDimensionPixelSize(0, 0)
        } finally {
            recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val limitedHeightSpec = if (maxHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else {
            heightSpec
        }
        super.onMeasure(widthSpec, limitedHeightSpec)
    }
}
