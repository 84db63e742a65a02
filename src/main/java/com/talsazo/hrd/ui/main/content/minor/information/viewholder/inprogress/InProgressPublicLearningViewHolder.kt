/*
 * Fills one enrollment-progress card in a RecyclerView from a single PublicLearning record. The
 * companion from() inflates the binding and builds the holder, and init calls setView at once, so
 * the holder is tied to the record it was built with. setView first decides whether the whole card
 * and its divider show, then sets the period, duration and progress sections one after another.
 * Labels come from the injected Dictionary, and the injected DataManager is passed to the duration
 * and progress helpers.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning
import com.talsazo.hrd.databinding.VhEnrollProgressPublicLearningBinding
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

class InProgressPublicLearningViewHolder(
    private val binding: VhEnrollProgressPublicLearningBinding,
    private val mPublicLearning: PublicLearning,
)
    : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
         */
        fun from(parent: ViewGroup, mPublicLearning: PublicLearning): InProgressPublicLearningViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhEnrollProgressPublicLearningBinding
                .inflate(layoutInflater, parent, false)
            return InProgressPublicLearningViewHolder(binding, mPublicLearning)
        }
    }

    /**
     * These are lazy Koin injections, but setView reads them during init, so Koin must be started
     * before any holder is created.
     */
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    init {
        setView()
    }

    fun setView() {
        with(binding) {
            // The card shows if any section has data. Dates are only checked for null here, so an
            // empty string still counts as present.
            rootView.isVisible =
                mPublicLearning.run {
                    (datetime_start != null
                    || datetime_end != null
                    || duration != 0
                    || transaction != null)
                }

            // The divider ignores transaction, so a card that has only progress shows no line.
            line.isVisible =
                mPublicLearning.run {
                    (datetime_start != null
                    || datetime_end != null
                    || duration != 0)
                }


            // Expire || Period
            mPublicLearning.datetime_start.let { dateStart ->
                mPublicLearning.datetime_end.let { dateEnd ->
                    if (dateStart.isNullOrEmpty() && dateEnd.isNullOrEmpty()) {
                        // With no usable start or end date, the whole period row is hidden.
                        layoutCalendar.isVisible = false
                    } else if (
                        !dateStart.isNullOrEmpty() &&
                        dateEnd.isNullOrEmpty()
                    ) {
                        // A start date without an end date means the period is open-ended.
                        layoutCalendar.isVisible = true
                        tvLearningPeriodText.text = dict.getDict("no_expiry")
                    } else {
                        // Every other combination formats both values and joins them with
                        // setDateCard.
                        layoutCalendar.isVisible = true

                        DateTimeUtils.run {
                            val dateStartFormatted = isoDateTimeFormat(dateStart)
                            val dateEndFormatted = isoDateTimeFormat(dateEnd)
                            tvLearningPeriodText.text =
                                setDateCard(dateStartFormatted, dateEndFormatted)
                        }
                    }
                }
            }
            tvLearningPeriod.text = dict.getDict("learning_period")

            // Duration
            layoutDuration.isVisible = mPublicLearning.run { duration != 0 }
            tvDuration.text = dict.getDict("duration")
            // The text is set even when the duration row is hidden.
            tvDurationText.text =
                DateTimeUtils
                    .getDurationFullText(dataManager, mPublicLearning.duration)

            // Transaction Progress
            mPublicLearning.transaction?.let { transaction ->
                layoutProgress.isVisible = true

                val progress = transaction.progress
                // A missing percent becomes 0. roundToInt rounds half up, so 66.5 shows as 67.
                val progressPercentage: Int =
                    (transaction.progress?.percent ?: 0.0f).roundToInt()
                val progressState: Int =
                    progress?.status ?: 0
                ProgressUtils
                    .run {
                        // Without a transaction this block is skipped, and layoutProgress keeps
                        // whatever visibility the layout gives it.
                        setProgressBarPublicLearning(
                            binding.layoutProgress,
                            binding.progressBar,
                            dataManager,
                            binding.tvProgress,
                            binding.tvPercent,
                            progressState,
                            progressPercentage,
                            dict.getDict(progress?.status_label ?: "")
                        )
                    }
            }
        }
    }

}
