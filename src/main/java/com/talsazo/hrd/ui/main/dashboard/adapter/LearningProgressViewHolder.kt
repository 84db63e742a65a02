/*
 * Renders one learning-progress card: a ring chart built from four progress indicators, a percent
 * and a count label for each status, and a formatted total time. bind runs drawGraph first to
 * size, rotate and show or hide the rings, then fills the header, colors and texts from the same
 * status list. Each of the four status strings maps to its own ring, percent label and count
 * label, and a status absent from the list shows "0%" and "0". Colors come from ProgressUtils by
 * fixed keys and are parsed with Color.parseColor.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.databinding.VhOverviewLearningProgressBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.dashboard.overview.OverviewModel
import com.talsazo.hrd.util.ProgressUtils
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class LearningProgressViewHolder(
    private val binding: VhOverviewLearningProgressBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row layout without attaching it to the parent, because RecyclerView
         * attaches the item view itself.
         */
        fun from(parent: ViewGroup, pref: ConfigStore, dict: Dictionary): LearningProgressViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhOverviewLearningProgressBinding.inflate(layoutInflater, parent, false)
            return LearningProgressViewHolder(binding, pref, dict)
        }
    }

    /**
     * Converts status percents into ring arc lengths so that the drawn slices plus a 3% gap after
     * each nonzero slice add up to 100%. A list with other than four entries leaves the rings as
     * the previous bind left them.
     */
    private fun drawGraph(data: List<OverviewModel.LearningProgress.Status>) {
        with(binding) {
            if (data.size == 4) {
                // A rounded sum of zero means there is nothing to draw: the rings are hidden and
                // the no-data view is shown.
                val isEmpty = data.sumBy { it.percent.roundToInt() } == 0

                val toDraw = data.map { it.percent.roundToInt() }.toMutableList()

                // padding 기본값 3%
                var maxSize = toDraw.sumBy { 3 * (if (it > 0) 1 else 0) }
                // Rounding drift. For example, 33.4, 33.3, 33.3 and 0 round to a sum of 99, so
                // realSize is 1.
                val realSize = 100 - toDraw.sum()

                var largeIndex = -1
                var smallIndex = -1
                // Takes 3 points at a time from each slice of at least 25 until the gaps are paid
                // for. For example, 50, 30, 20, 0 needs 9: pass one gives 47 and 27 (6 paid), and
                // pass two gives 44 and stops at 0. The result, 44 + 27 + 20 plus three 3% gaps,
                // is 100.
                while (maxSize > 0) {
                    var reduced = false
                    for (i in toDraw.indices) {
                        // Index of the largest slice seen so far, compared before the slice at i
                        // is reduced. A zero slice at the tracked index resets it to -1, so the
                        // next index is taken.
                        largeIndex =
                            if (largeIndex >= 0) {
                                if (toDraw[largeIndex] == 0) -1
                                else if (toDraw[largeIndex] < toDraw[i]) i
                                else largeIndex
                            } else i

                        smallIndex =
                            if (smallIndex >= 0) {
                                if (toDraw[smallIndex] == 0) -1
                                else if (toDraw[smallIndex] > toDraw[i]) i
                                else smallIndex
                            } else i

                        // Slices under 25 never give up padding, so small slices keep their full
                        // size.
                        if (toDraw[i] >= 25 && maxSize > 0) {
                            toDraw[i] -= 3
                            maxSize -= 3
                            reduced = true
                        }
                    }
                    // no slice is large enough to give up more padding
                    if (!reduced) break
                }
                when {
                    // 커져야함
                    realSize > 0 -> {
                        // A positive drift is added to the slice tracked as largest, which brings
                        // the total back to 100.
                        if (largeIndex != -1) {
                            toDraw[largeIndex] += realSize
                        }
                    }

                    // 커져야함
                    realSize < 0 -> {
                        // realSize is negative here, so this shrinks the slice tracked as smallest
                        // by the excess.
                        if (smallIndex != -1) {
                            toDraw[smallIndex] += realSize
                        }
                    }
                }

                progressNoData.visibility = if (isEmpty) View.VISIBLE else View.GONE

                // Start angle in degrees for the next ring. Each ring begins where the previous
                // ring and its gap ended.
                var rotation = 0f
                // Entries with an unrecognised status get no ring and add no angle.
                for ((i, it) in data.withIndex()) {
                    when (it.status) {
                        "completed" -> progressComplete
                        "in_progress" -> progressInProgress
                        "not_start" -> progressStart
                        "failed" -> progressFailed
                        else -> null
                    }?.let { progress ->

                        with(progress) {
                            visibility = if (isEmpty) View.GONE else View.VISIBLE
                            this.progress = toDraw[i]
                            this.rotation = rotation
                            // 3% of 360 degrees is 10.8. For example, a slice of 44 advances
                            // rotation by 158.4 + 10.8 = 169.2 degrees.
                            val padding = if (this.progress > 0) 3 * 3.6f else 0f  // 3%
                            rotation += ((this.progress * 3.6f) + padding)
                        }
                    }
                }
            }
        }
    }

    /**
     * Formats a duration in seconds as hours, two-digit minutes and two-digit seconds, each
     * followed by its localized unit alias. For example, 3725 gives 1, 02 and 05. Hours are not
     * padded.
     */
    private fun getTime(duration: Long): String {
        var result = ""
        if (duration != 0L) {
            val second = duration % 60
            val minute = duration / 60 % 60
            val hour = duration / 60 / 60

            result = "${hour}${dict.getDict("hour_alias")} ${if (minute > 9) minute else "0$minute"}${dict.getDict("minute_alias")} ${(if (second > 9) second else "0$second")}${dict.getDict("sec_alias")}"
        } else {
            // Zero shows "0" followed by the part of hr_short before " | ", or the whole string
            // when that separator is absent.
            result = "0${dict.getDict("hr_short").substringBefore(" | ")}"
        }

        return result
    }

    /**
     * The header arrow's click handler is set again on every bind, so a recycled holder does not
     * keep a previous listener.
     */
    fun bind(data: OverviewModel.LearningProgress, clickListener: LearningProgressListener) {
        with(binding) {
            drawGraph(data.status)

            // region Header
            viewHeader.tvTitle.text = dict.getDict("learning")
            viewHeader.imgArrow.setOnClickListener {
                clickListener.onLearningProgressSeeMoreClickListener()
            }
            // endregion

            val completedColor = ProgressUtils.getColor(pref, 30)
            val inProgressColor = ProgressUtils.getColor(pref, 21)
            val startColor = ProgressUtils.getColor(pref, 0)
            val failedColor = ProgressUtils.getColor(pref, -5)

            // region Graph
            tvGraphPercent.setTextColorExt(completedColor)
            // The large center percent and tvCompleted both show the rounded completed percent;
            // for example, 66.6 becomes "67%".
            val percent = data.status.find {
                it.status == "completed"
            }.let {
                it?.let { (it.percent.roundToInt()).toString() + "%" } ?: "0%"
            }
            tvGraphPercent.text = percent

            // parseColor throws IllegalArgumentException if the configured color string cannot be
            // parsed.
            progressComplete.setIndicatorColor(Color.parseColor(completedColor))

            progressInProgress.setIndicatorColor(Color.parseColor(inProgressColor))

            progressStart.setIndicatorColor(Color.parseColor(startColor))

            progressFailed.setIndicatorColor(Color.parseColor(failedColor))
            // endregion

            // region Percent
            tvCompleted.setBackgroundTintListExt(completedColor)
            tvCompleted.text = data.status.find {
                it.status == "completed"
            }.let {
                it?.let { (it.percent.roundToInt()).toString() + "%" } ?: "0%"
            }

            tvInProgress.setBackgroundTintListExt(inProgressColor)
            tvInProgress.text = data.status.find {
                it.status == "in_progress"
            }.let {
                it?.let { (it.percent.roundToInt()).toString() + "%" } ?: "0%"
            }

            tvStart.setBackgroundTintListExt(startColor)
            tvStart.text = data.status.find {
                it.status == "not_start"
            }.let {
                it?.let { (it.percent.roundToInt()).toString() + "%" } ?: "0%"
            }

            tvFailed.setBackgroundTintListExt(failedColor)
            tvFailed.text = data.status.find {
                it.status == "failed"
            }.let {
                it?.let { (it.percent.roundToInt()).toString() + "%" } ?: "0%"
            }
            // endregion

            // region Count
            tvLabelCompleted.text = dict.getDict("completed")
            tvLabelInProgress.text = dict.getDict("in_progress")
            tvLabelStart.text = dict.getDict("not_start")
            tvLabelFailed.text = dict.getDict("failed")

            // Counts are grouped in US format whatever the device locale; for example, 12345
            // becomes "12,345".
            tvCountCompleted.text = data.status.find {
                it.status == "completed"
            }.let {
                it?.let { NumberFormat.getNumberInstance(Locale.US).format(it.count) } ?: "0"
            }

            tvCountInProgress.text = data.status.find {
                it.status == "in_progress"
            }.let {
                it?.let { NumberFormat.getNumberInstance(Locale.US).format(it.count) } ?: "0"
            }

            tvCountStart.text = data.status.find {
                it.status == "not_start"
            }.let {
                it?.let { NumberFormat.getNumberInstance(Locale.US).format(it.count) } ?: "0"
            }

            tvCountFailed.text = data.status.find {
                it.status == "failed"
            }.let {
                it?.let { NumberFormat.getNumberInstance(Locale.US).format(it.count) } ?: "0"
            }
            // endregion

            tvTime.setTextColorExt(completedColor)
            // getTime treats this value as seconds, deriving minutes and hours by dividing by 60.
            tvTime.text = getTime(data.duration.toLong())
            tvTimeComplete.text = dict.getDict("completed")
        }
    }

    interface LearningProgressListener {
        fun onLearningProgressSeeMoreClickListener()
    }

}
