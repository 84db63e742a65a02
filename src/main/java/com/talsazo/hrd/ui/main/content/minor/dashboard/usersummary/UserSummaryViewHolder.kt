/*
 * Builds a dashboard summary card: a donut chart with one slice per progress entry coloured by
 * status, a headline percent for the "completed" entry, and a two-column grid of per-status
 * descriptions. The list and the total are handed in through from() and kept for the holder's
 * life. bind() runs chart setup, headline text, adapter creation and grid attachment in that
 * order. Dictionary and DataManager come from Koin injection.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.usersummary

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.VhDashboardUserSummaryBinding
import com.talsazo.hrd.ui.main.content.minor.dashboard.usersummary.description.DescriptionAdapter
import com.talsazo.hrd.util.ProgressUtils
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import kotlin.math.round
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * sum is the denominator for the headline percent only; it is passed in, not computed from
 * mProgressList, whereas the description adapter totals the counts itself.
 */
class UserSummaryViewHolder(
    private val binding: VhDashboardUserSummaryBinding,
    private val mProgressList: ArrayList<BaseContentType>? = null,
    private val sum: Int = 0
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()
    /**
     * Assigned in setAdapterDescription and read in setRecyclerView, so that order in bind() must
     * hold or the lateinit read throws.
     */
    private lateinit var adapter: DescriptionAdapter

    private fun bindUI() {
        binding.apply {
            tvCompleted.text = dict.getDict("progress_completed").capitalize()
            (mProgressList?.filter {
                "completed" == it.status
            }?.firstOrNull()?.count?.let {
                // Only the first entry whose status is "completed" counts; e.g. count 2 with sum 3
                // gives "66.67", rounded to 67.0 and shown as "67%". A missing entry or null count
                // falls back to 0f.
                getPercent(it).toFloatOrNull()?.let { round(it) }
            } ?: 0f).run {
                tvShowPercent.text = String.format("%s%s", this.toInt(), "%")
            }
        }

    }

    private fun getPercent(count: Int): String {
        // Two decimals with a dot in any locale, e.g. 1 of 3 gives "33.33".
        return String.format(Locale.US, "%.2f", count / sum.toDouble() * 100)

    }

    private fun initLineChart() {
        binding.apply {
            with(chart) {
                description.isEnabled = false
                setDrawHoleEnabled(true)
                setHoleColor(Color.TRANSPARENT)
                legend.isEnabled = false
                isRotationEnabled = false
                isHighlightPerTapEnabled = false
                setDrawEntryLabels(false)
                legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
                // The slices grow in vertically over 1400 ms.
                this.animateY(1400, Easing.EaseInOutQuad)
                // MPAndroidChart reads this as a percent of the pie radius, so 68 leaves a fairly
                // thin ring.
                holeRadius = 68f
            }

            val entries = ArrayList<PieEntry>()
            val colors = ArrayList<Int>()

            mProgressList?.forEach {
                // Slices follow list order and sizes are relative, so raw counts are used without
                // sum; a null count or status throws here.
                entries.add(PieEntry(it.count!!.toFloat()))
                colors.add(Color.parseColor(ProgressUtils.getColor(dataManager, it.status!!, true)))
            }

            val dataSet = PieDataSet(entries, " ")
            dataSet.apply {
                setDrawValues(false)
                setDrawIcons(false)
                setColors(colors)
            }
            val data = PieData(dataSet)
            chart.data = data
            // Clears any highlighted slice before invalidate() forces a redraw with the new data.
            chart.highlightValues(null)
            chart.invalidate()
        }


    }

    private fun setAdapterDescription() {
        adapter = DescriptionAdapter().apply {
            setAdapter(itemView.context, dataManager, mProgressList)
        }
    }

    private fun setRecyclerView() {
        binding.rvItem.apply {
            layoutManager =
                GridLayoutManager(itemView.context, 2)
            // The qualified this picks the holder's DescriptionAdapter field rather than the
            // RecyclerView's own adapter property being set.
            adapter = this@UserSummaryViewHolder.adapter
        }

    }


    fun bind() {
        initLineChart()
        bindUI()
        setAdapterDescription()
        setRecyclerView()
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mProgressList: ArrayList<BaseContentType>? = null,
            sum: Int = 0
        ): UserSummaryViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val binding = VhDashboardUserSummaryBinding.inflate(layoutInflater, parent, false)
            return UserSummaryViewHolder(binding, mProgressList, sum)
        }
    }
}
