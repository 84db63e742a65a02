package com.talsazo.hrd.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

/**
 * A one-column grid as tall as all its rows, each measured by its own content, for a list inside a
 * scrolling layout (a GridView there takes one row's height, or its first row's height for every row).
 */
class WholeGridView(context: Context, attrs: AttributeSet) : GridView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY)
        var height = listPaddingTop + listPaddingBottom
        var row: View? = null
        for (position in 0 until (adapter?.count ?: 0)) {
            row = adapter.getView(position, row, this).also { it.measure(width, MeasureSpec.UNSPECIFIED) }
            height += row.measuredHeight + if (position > 0) verticalSpacing else 0
        }
        setMeasuredDimension(measuredWidth, height)
    }
}
