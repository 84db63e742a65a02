/*
 * Chart marker that shows the highlighted entry's attached data in a text view, drawn centred
 * above the touched point.
 */
package com.talsazo.hrd.custom.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.talsazo.hrd.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class RadarMarkerView
    (context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val tvContent: TextView = findViewById(R.id.tvContent)

    // Shifts the marker left by half its width and up by its height plus 10 pixels, so it sits
    // centred just above the point.
    override fun getOffset(): MPPointF {
        return MPPointF(
            (-(width / 2)).toFloat(),
            (-height - 10).toFloat()
        )
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // Formats the entry's data object with %s, so null data shows as "null".
        tvContent.text = String.format("%s", e.data)
        super.refreshContent(e, highlight)
    }
}
