/*
 * Renders one learning-progress row of a content information list: a coloured progress bar with
 * percent and translated status, a material or checklist count, and notes about overrides, expiry
 * and a progress snapshot. Construction runs setView once from the given Transaction. After that,
 * bind can redraw only the bar, its labels and the background tint from a separate BaseProgress.
 * Bar drawing goes through ProgressUtils.setImproveProgressBar, colours come from
 * ProgressUtils.getColor, and label keys are translated through the injected Dictionary.
 */
package com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhNewProgressBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.progresslog.ProgressLogDetailActivity
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.ProgressUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.math.roundToInt

/**
 * The transaction and content type code are fixed for each holder, so the counts and notes always
 * come from the creation-time transaction, and bind cannot change them.
 */
class ImproveProgressViewHolder(
    private val binding: VhNewProgressBinding,
    private val transaction: Transaction?,
    private val contentTypeCode :String
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin resolves both lazily on first access, which happens during setView in init.
     */
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    companion object {
        // Inflates without attaching to parent, since RecyclerView attaches item views itself.
        fun from(
            parent: ViewGroup,
            transaction: Transaction?,
            contentTypeCode: String
        ): ImproveProgressViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhNewProgressBinding.inflate(layoutInflater, parent, false)
            return ImproveProgressViewHolder(binding, transaction,contentTypeCode)
        }
    }

    /**
     * Runs after the property initialisers, so binding and the lazy injected fields are usable
     * here.
     */
    init {
        setView()
    }

    /**
     * A null progress draws a 0% bar with the no-status colour and the translation of an empty
     * key.
     */
    fun bind(mLearningProgress: BaseProgress?) {
        // roundToInt rounds half up, so 66.5 becomes 67 and 66.4 becomes 66.
        val roundPercent = (mLearningProgress?.percent ?: 0f).roundToInt()
        val status = mLearningProgress?.status ?: 0
        val progressColor = if (status != 0) {
            ProgressUtils.getColor(dataManager, status)
        } else {
            // default colour when there is no status
            itemView.context.resources.getString(2131099894)
        }

        ProgressUtils.setImproveProgressBar(
            binding.progressBarLayoutProgress,
            dataManager,
            binding.tvProgresTitleStatus,
            binding.tvPercentLayoutProgress,
            progressColor,
            roundPercent,
            dict.getDict(mLearningProgress?.status_label ?: ""),
        )
        // Reuses the bar colour so the background tint matches the bar.
        binding.layoutProgressBackground.setBackgroundTintListExt(progressColor)

    }

    fun setView() {
        transaction?.let { transaction ->
            val learningProgress = transaction.progress
            val roundPercent = (learningProgress?.percent ?: 0f).roundToInt()
            // A transaction status of -2 decides the colour ahead of the progress status.
            // Otherwise a missing progress falls back to status 0.
            val progressColor = if (transaction.status == -2) ProgressUtils.getColor(dataManager, transaction.status)
            else ProgressUtils.getColor(dataManager, learningProgress?.status ?: 0)
            binding.tvProgressTitle.text = String.format("%s: ", dict.getDict("status"))
            binding.tvProgressLayoutProgress.text = dict.getDict("learning_progress")

            binding.layoutProgressBackground.setBackgroundTintListExt(progressColor)

            // Event, course and onboard content count materials, and activity content counts
            // checklist items. Any other type hides the count.
            if (contentTypeCode == "event.event"||contentTypeCode == "course.course"||
                contentTypeCode == "onboard.onboard") {
                binding.tvProgressLayoutMaterial.visibility = View.VISIBLE
                // With 3 of 5 materials done this reads "(3 <out_of> 5)". A missing count prints
                // as null through %s.
                binding.tvProgressLayoutMaterial.text = String.format(
                    "(%s %s %s)",
                    learningProgress?.count_material_complete,
                    dict.getDict("out_of"),
                    learningProgress?.count_material
                )

                binding.tvProgressLayoutMaterial.setTextColorExt("#AFB1B4")

            } else if (contentTypeCode == "activity.activity") {
                binding.tvProgressLayoutMaterial.visibility = View.VISIBLE
                binding.tvProgressLayoutMaterial.text = String.format(
                    "(%s %s %s)",
                    learningProgress?.count_checklist_complete,
                    dict.getDict("out_of"),
                    learningProgress?.count_checklist
                )

                binding.tvProgressLayoutMaterial.setTextColorExt("#AFB1B4")

            } else {
                binding.tvProgressLayoutMaterial.visibility = View.GONE
            }

            // With a snapshot, its percent drives the bar and its label falls back to the current
            // progress label. Without one, the current percent and label are used. Both cases use
            // progressColor.
            transaction.progress_snap?.let {
                // Shadows the outer roundPercent, so only the snapshot value reaches the bar here.
                val roundPercent = (it.percent ?: 0f).roundToInt()
                ProgressUtils.setImproveProgressBar(
                    binding.progressBarLayoutProgress,
                    dataManager,
                    binding.tvProgresTitleStatus,
                    binding.tvPercentLayoutProgress,
                    progressColor,
                    roundPercent,
                    dict.getDict(it.status_label?:learningProgress?.status_label ?:""),
                )

            } ?: ProgressUtils.setImproveProgressBar(
                binding.progressBarLayoutProgress,
                dataManager,
                binding.tvProgresTitleStatus,
                binding.tvPercentLayoutProgress,
                progressColor,
                roundPercent,
                dict.getDict(learningProgress?.status_label ?: ""),
            )

            learningProgress?.let {
                // The click listener is set only when an action log exists. It opens the log
                // detail screen with id 0 if the id is missing, and the item context must be an
                // Activity for the cast to succeed.
                if (learningProgress.has_action_log) {
                    binding.icProgressDetail.visibility = View.VISIBLE
                    binding.layoutProgress.setOnClickListener {
                        ProgressLogDetailActivity.startActivity(
                            (itemView.context as Activity),
                            contentTypeCode,
                            learningProgress.id ?: 0
                        )
                    }
                }
            }

            if (learningProgress?.is_override == true) {
                binding.tvOverride.visibility = View.VISIBLE
            }
            // Shows the second override note when a snapshot percent exists and differs from the
            // current one, such as 80 against 95. A null current percent also counts as different.
            if (transaction.progress_snap?.percent != null && transaction.progress_snap?.percent != learningProgress?.percent){
                binding.tvOverride2.visibility = View.VISIBLE
            }

            // This applies only without a snapshot, so the snapshot text below never replaces it.
            // The status -2 branch can still overwrite it.
            if (learningProgress?.is_expired == true && transaction.progress_snap == null) {
                binding.tvExpireStatus.visibility = View.VISIBLE
                binding.tvExpireStatus.text =
                    String.format("(%s)", dict.getDict("new_content_added_after_expiration"))
            }

            val progress_snap = transaction.progress_snap
            // The date comes from the snapshot end time, or from the transaction end time when
            // that is missing.
            if (progress_snap?.status != null) {
                val dateText =
                    DateTimeUtils.isoDateTimeFormat(progress_snap.datetime_end ?: transaction.datetime_end)

                binding.tvExpireStatus.visibility = View.VISIBLE
                // toInt truncates, so a snapshot of 80.6 reads "(<label> 80% <on_when> <date>)".
                binding.tvExpireStatus.text =
                    String.format(
                        "(%s %s%s %s)",
                        dict.getDict(progress_snap.status_label ?: ""),
                        progress_snap.percent?.toInt(),
                        "% " + dict.getDict("on_when")
                        ,
                        DateTimeUtils.convertDateTimeFormatToDateFormat(dateText)

                    )

            } else if(transaction.status == -2 ) {
                // Reached only when there is no snapshot status. The text shows the translated
                // transaction status label and end date without a percent.
                val dateText =
                    DateTimeUtils.isoDateTimeFormat(transaction.datetime_end ?: transaction.datetime_end)

                binding.tvExpireStatus.visibility = View.VISIBLE
                binding.tvExpireStatus.text =
                    String.format(
                        "(%s %s %s)",
                        dict.getDict(transaction.status_label ?: ""),
                        dict.getDict("on_when"),
                        DateTimeUtils.convertDateTimeFormatToDateFormat(dateText)
                    )

            }

            // This runs after every branch above, so without a snapshot the status line is hidden
            // unless the expired notice or the status -2 text was set.
            if (transaction.progress_snap == null && learningProgress?.is_expired != true && transaction.status != -2) {
                binding.tvExpireStatus.visibility = View.GONE
            }
        }
    }


}
