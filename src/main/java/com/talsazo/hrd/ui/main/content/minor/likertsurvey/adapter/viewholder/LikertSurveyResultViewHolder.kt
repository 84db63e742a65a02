/*
 * Draws a survey result as a radar chart with one spoke per label, in the config's primary colour.
 * bind turns the label and value lists into radar entries, styles the data set and the chart, and
 * installs a marker that shows the tapped spoke's label in a bubble above the point. The chart is
 * rebuilt in full on each bind and redrawn with invalidate.
 */
package com.talsazo.hrd.ui.main.content.minor.likertsurvey.adapter.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhLikertSurveyResultBinding
import com.talsazo.hrd.databinding.VhLikertSurveyResultMarkerViewBinding
import com.talsazo.hrd.ui.main.content.minor.likertsurvey.model.LikertSurveyResult
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import java.util.ArrayList

class LikertSurveyResultViewHolder(
    private val binding: VhLikertSurveyResultBinding,
    private val pref: ConfigStore
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LikertSurveyResult) {
        binding.apply {
            val color = Color.parseColor(pref.globalColorPrimary)
            val entryList = ArrayList<RadarEntry>()
            // Entries follow the label list. A label with no matching value is plotted at 0, and
            // any values past the last label are dropped. Each entry carries its label as data for
            // the marker.
            item.label.forEachIndexed { index, s ->
                val v = item.value.getOrNull(index)?:0.0f
                entryList.add(RadarEntry(v, s)) }
            val dataSet = RadarDataSet(entryList, "").apply {
                setDrawFilled(true)
                setDrawHighlightIndicators(false)
                setColor(color)
                // Fill alpha is on a 0–255 scale, so the filled area is drawn about 44% opaque.
                fillAlpha = 111
                fillColor = color
                setHighlightCircleFillColor(color)
                highlightCircleInnerRadius=0f
                highlightCircleStrokeAlpha=255
                highlightCircleStrokeColor=color
                isDrawHighlightCircleEnabled=true
                lineWidth = 2f
            }

            RadarData(dataSet).apply {
                setDrawValues(false)
                radarChart.data = this
            }

            radarChart.apply {
                description.isEnabled = false
                isRotationEnabled = false
                legend.isEnabled = false
                marker = LikertSurveyResultMarkerView(itemView.context, VhLikertSurveyResultMarkerViewBinding.inflate(
                    LayoutInflater.from(itemView.context))).apply { chartView= radarChart }
                webColor = Color.LTGRAY
                webColorInner = Color.LTGRAY
                webLineWidth = 1f
                webLineWidthInner = 1f
                xAxis.apply {
                    textColor = Color.BLACK
                    textSize = 20f
                    typeface = Typeface.createFromAsset(itemView.context.assets,"db_heaventrounded_med.ttf")
                    // Axis positions are entry indexes, so 2.0 shows the third label, and an index
                    // past the list shows an empty string.
                    valueFormatter = object : ValueFormatter() {
                        override fun getFormattedValue(value: Float): String =
                            item.label.getOrNull(value.toInt()) ?: ""
                    }
                }
                yAxis.apply {
                    setDrawLabels(false)
                    // Forces six evenly spaced rings from 0 to item.max; with a max of 5 they sit
                    // at 0, 1, 2, 3, 4 and 5.
                    setLabelCount(6, true)
                    axisMaximum = item.max
                    axisMinimum = 0f
                }
                invalidate()
            }
        }
    }

    /**
     * Shows the highlighted entry's data as text, in the same asset font as the axis labels.
     */
    private class LikertSurveyResultMarkerView(context: Context, private val binding: VhLikertSurveyResultMarkerViewBinding) : MarkerView(context, R.layout.vh_likert_survey_result_marker_view) {
        init {
            binding.tvContent.typeface = Typeface.createFromAsset(context.assets,"db_heaventrounded_med.ttf")
        }
        override fun getOffset(): MPPointF {
            // Centres the bubble horizontally on the point and lifts it by its own height plus 12
            // pixels.
            return MPPointF(-(width / 2).toFloat(), (-height - 12).toFloat())
        }
        override fun refreshContent(e: Entry?, highlight: Highlight?) {
            binding.tvContent.text = e?.data?.toString()
            // Caps the text at 69% of the chart's width, so on a 1000-pixel chart it wraps past
            // 690 pixels.
            binding.tvContent.maxWidth = (chartView.width * 0.69).toInt()
            super.refreshContent(e, highlight)
        }
    }

    companion object {
        fun from(parent: ViewGroup, pref: ConfigStore): LikertSurveyResultViewHolder {
            return LikertSurveyResultViewHolder(
                VhLikertSurveyResultBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                pref
            )
        }
    }
}
