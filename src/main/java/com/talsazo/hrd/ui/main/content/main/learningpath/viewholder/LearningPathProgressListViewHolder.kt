/*
 * Turns one transaction record holding learning path content into a filled list card with
 * progress, schedule details and a click callback. The holder is created through `from`, and the
 * adapter then calls `bind` for each position it shows. `bind` first converts the loose `content`
 * into a typed `LearningPath`. It then fills the image, the type icon and label, the category, the
 * progress bar, the name and the date or duration line. Dictionary, ConfigStore and DataManager
 * come from Koin and are shared by all of these steps.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhCardNewListFullProgressBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ProgressUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class LearningPathProgressListViewHolder(private val binding: VhCardNewListFullProgressBinding) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the item view
         * itself.
         */
        fun from(parent: ViewGroup): LearningPathProgressListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhCardNewListFullProgressBinding.inflate(layoutInflater, parent, false)
            return LearningPathProgressListViewHolder(binding)
        }
    }

    /**
     * The `by inject()` delegates resolve lazily from Koin, on first access inside `bind`.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    private val dataManager : DataManager by inject()

    interface ClickListener {
        fun onLearningPathItemClicked(mLearningPath: LearningPath)
    }

    /**
     * `mTransaction.content` must be non-null, or the `!!` below throws before any view is
     * touched.
     */
    @Throws(JSONException::class)
    fun bind(
        mTransaction: Transaction,
        clickListener: ClickListener,
    ) {
        val gson = Gson()
        // Serializing `content` to JSON and parsing it back gives Gson a string it can map onto
        // `LearningPath`, whatever runtime shape `content` had.
        val learningPath: LearningPath = gson.fromJson(
            JSONObject(Gson().toJson(mTransaction.content!!)).toString(),
            object : TypeToken<LearningPath>() {}.type)


        binding.apply {

            imgItem.setImageCenterCrop(learningPath.image)

            // Any nonzero `type_learning_path` gets the live icon, but only a value of 1 gets the
            // dated layout further down, so a value of 2 shows the live icon with the duration
            // text.
            if (learningPath.type_learning_path != 0) {
                layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_card_live_streaming)
            } else {
                layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_card_e_learning)
            }

            // `Color.parseColor` throws IllegalArgumentException if the stored color string is not
            // a valid color.
            layoutType.icTypeLayoutType.setColorFilter(
                Color.parseColor(
                    dataManager.getContentLearningPathColor()
                )
            )
            layoutType.tvTypeLayoutType.setTextColorExt(dataManager.getContentLearningPathColor())


            // Both branches set the same type label; they differ only in the category view.
            // Setting GONE explicitly matters because a recycled holder may still show the
            // previous item's category.
            if (!learningPath.category?.name.isNullOrBlank()) {
                layoutType.tvTypeLayoutType.text =
                    dict.getDict(learningPath.content_type?.code ?: "")
                layoutType.tvCategoryLayoutType.visibility = View.VISIBLE
                layoutType.tvCategoryLayoutType.text =
                    LabelUtils().formatCategoryName(learningPath.category?.name)
            } else {
                layoutType.tvTypeLayoutType.text =
                    dict.getDict(learningPath.content_type?.code ?: "")
                layoutType.tvCategoryLayoutType.visibility = View.GONE
            }


            if (mTransaction.progress != null) {
                layoutProgress.root.visibility = View.VISIBLE
                // A transaction status of -2 replaces `progress.status` as the bar state;
                // otherwise a null `progress.status` counts as 0. The percent is rounded, for
                // example 66.6 becomes 67.
                if (mTransaction.status != null && mTransaction.status == -2) {
                    ProgressUtils.setProgressBar(
                        layoutProgress.progressBarLayoutProgress,
                        dataManager,
                        layoutProgress.tvProgressLayoutProgress,
                        layoutProgress.tvPercentLayoutProgress,
                        mTransaction.status!!,
                        (mTransaction.progress!!.percent ?: 0F).roundToInt(),
                        dict.getDict(mTransaction.progress!!.status_label ?: "")
                    )
                } else {
                    ProgressUtils.setProgressBar(
                        layoutProgress.progressBarLayoutProgress,
                        dataManager,
                        layoutProgress.tvProgressLayoutProgress,
                        layoutProgress.tvPercentLayoutProgress,
                        mTransaction.progress!!.status ?: 0,
                        (mTransaction.progress!!.percent ?: 0F).roundToInt(),
                        dict.getDict(mTransaction.progress!!.status_label ?: "")
                    )
                }
            } else {
                // Without progress data the bar is still shown, at 0 percent. Its state and label
                // come from the learning path's own transaction, with 0 when that is absent.
                layoutProgress.root.visibility = View.VISIBLE
                ProgressUtils.setProgressBar(
                    layoutProgress.progressBarLayoutProgress,
                    dataManager,
                    layoutProgress.tvProgressLayoutProgress,
                    layoutProgress.tvPercentLayoutProgress,
                    learningPath.transaction?.status ?: 0,
                    0F.roundToInt(),
                    dict.getDict(
                        learningPath.transaction?.status_label ?: ""
                    )
                )
            }

            tvName.text = learningPath.name
            // Only type 1 uses the calendar block and a start–end range; every other type shows a
            // duration instead.
            if (learningPath.type_learning_path == 1) {
                if (!learningPath.datetime_start.isNullOrEmpty()) {
                    layoutDate.root.visibility = View.VISIBLE
                    val date =
                        DateTimeUtils.isoDateTimeFormat(learningPath.datetime_start)
                    layoutDate.tvDateLayoutDate.text = DateTimeUtils.convertDateFormatToDay(date)
                    layoutDate.tvMonthLayoutDate.text =
                        DateTimeUtils.convertDateFormatToMonth(date)

                    // The date block is tinted with the global primary color, unlike the type
                    // label, which uses the learning path color from DataManager.
                    layoutDate.root.setBackgroundTintListExt(pref.globalColorPrimary)
                } else {
                    layoutDate.root.visibility = View.GONE
                }

                layoutTime.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_time)
                // Both start and end are needed for a range. If either is null, the dictionary's
                // `no_expiry` label is shown.
                if (learningPath.datetime_start != null && learningPath.datetime_end != null) {
                    val startDateValue =
                        DateTimeUtils.isoDateTimeFormat(learningPath.datetime_start)
                    val endDateValue = DateTimeUtils.isoDateTimeFormat(
                        learningPath.datetime_end
                    )
                    layoutTime.tvInfoLayoutInfo.text = DateTimeUtils.setDateCard(
                        startDateValue,
                        endDateValue
                    )
                } else {
                    layoutTime.tvInfoLayoutInfo.text =
                        dict.getDict("no_expiry")
                }
            } else {
                layoutDate.root.visibility = View.GONE
                layoutTime.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_time_exp)
                // `duration` is converted with `toInt()` before the check, so 90 is passed on as
                // 90 to `formatTimeHM`. A null or non-positive value falls back to `no_expiry`.
                layoutTime.tvInfoLayoutInfo.text = if ((learningPath.duration?.toInt() ?: 0) > 0) {
                    LabelUtils().formatTimeHM(learningPath.duration?.toInt() ?: 0, dataManager)
                } else {
                    dict.getDict("no_expiry")
                }
            }
        }

        // The listener is replaced on each bind and captures this bind's `learningPath`, so a
        // recycled holder reports the item it currently shows.
        itemView.setOnClickListener {
            clickListener.onLearningPathItemClicked(learningPath)
        }

    }
}
