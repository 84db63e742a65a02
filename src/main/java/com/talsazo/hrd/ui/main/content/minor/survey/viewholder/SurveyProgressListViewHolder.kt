/*
 * Binds a survey together with the user's transaction into a list card that carries a progress
 * bar. `from` inflates the layout and builds the holder, and `bind` fills it. The short `bind`
 * overload sets only the tap handler, while the full one also fills the image, the type and
 * category, the period and the progress section. Colours for the type icon and label come from the
 * survey colour string in `DataManager`. Labels go through `DataManager.getDict`, and taps go to
 * the nested `ClickListener`.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.databinding.VhCardNewListFullProgressBinding
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import com.talsazo.hrd.util.ProgressUtils
import kotlin.math.roundToInt

class SurveyProgressListViewHolder(
    val binding: VhCardNewListFullProgressBinding,
    val mDataManager: DataManager
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager
        ): SurveyProgressListViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhCardNewListFullProgressBinding.inflate(layoutInflater, parent, false)
            return SurveyProgressListViewHolder(binding, mDataManager)
        }
    }

    /**
     * Leaves every view as it was and only rewires the tap, so it suits a holder whose content is
     * already drawn.
     */
    fun bind(
        mSurveyContent: Survey,
        clickListener: ClickListener
    ) {
        this.itemView.setOnClickListener {
            clickListener.onSurveyItemClicked(mSurveyContent)
        }
    }

    fun bind(
        mTransaction: Transaction,
        mSurveyContent: Survey,
        clickListener: ClickListener
    ) {

        binding.apply {

            imgItem.setImageCenterCrop(mSurveyContent.image)

            binding.layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_new_type_survey)
            // `Color.parseColor` throws IllegalArgumentException when the stored survey colour
            // string is not a valid colour.
            binding.layoutType.icTypeLayoutType.setColorFilter(Color.parseColor(mDataManager.contentSurveyColor))
            binding.layoutType.tvTypeLayoutType.setTextColorExt(mDataManager.contentSurveyColor)

            // The type label is set in both branches, and `content_type.code` must be non-null for
            // `!!` to pass. Only the category's visibility and text depend on the name being
            // non-blank.
            if (!mSurveyContent.category?.name.isNullOrBlank()) {
                binding.layoutType.tvTypeLayoutType.text = mDataManager.getDict(mSurveyContent.content_type?.code!!)
                binding.layoutType.tvCategoryLayoutType.visibility = View.VISIBLE
                binding.layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mSurveyContent.category?.name)
            } else {
                binding.layoutType.tvTypeLayoutType.text = mDataManager.getDict(mSurveyContent.content_type?.code!!)
                binding.layoutType.tvCategoryLayoutType.visibility = View.GONE
            }

            tvName.text = mSurveyContent.name

            binding.layoutTime.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_time_vh_card)
            // A range is shown only when both ends exist. If either one is missing, the card falls
            // back to the dictionary's no-expiry text.
            if (mSurveyContent.content_period_doing?.datetime_end != null && mSurveyContent.content_period_doing?.datetime_start != null) {
                val start = DateTimeUtils.isoDateTimeFormat(mSurveyContent.content_period_doing.datetime_start)
                val end = DateTimeUtils.isoDateTimeFormat(mSurveyContent.content_period_doing.datetime_end)
                binding.layoutTime.tvInfoLayoutInfo.text = DateTimeUtils.setDateCard(start, end)
            } else {
                binding.layoutTime.tvInfoLayoutInfo.text = mDataManager.getDict("no_expiry")
            }

            // When the transaction carries progress, its percent is rounded, so 47.6 shows as 48.
            // A missing percent gives 0.
            if (mTransaction.progress != null) {
                binding.layoutProgress.root.visibility = View.VISIBLE

                // A null status also takes this branch, since null is not -2, and it reaches the
                // progress bar as 0.
                if (mTransaction.status != -2
                ) {
                    ProgressUtils.setProgressBar(
                        binding.layoutProgress.progressBarLayoutProgress,
                        mDataManager,
                        binding.layoutProgress.tvProgressLayoutProgress,
                        binding.layoutProgress.tvPercentLayoutProgress,
                        mTransaction.status ?: 0,
                        mTransaction.progress?.percent?.roundToInt() ?: 0,
                        mDataManager.getDict(mTransaction.progress?.status_label ?: "")
                    )
                } else {
                    // This branch is reached only when the status is exactly -2, so the bar
                    // receives -2.
                    ProgressUtils.setProgressBar(
                        binding.layoutProgress.progressBarLayoutProgress,
                        mDataManager,
                        binding.layoutProgress.tvProgressLayoutProgress,
                        binding.layoutProgress.tvPercentLayoutProgress,
                        mTransaction.status ?: -2,
                        mTransaction.progress?.percent?.roundToInt() ?: 0,
                        mDataManager.getDict(mTransaction.progress?.status_label ?: "")
                    )
                }
            } else {
                // Without transaction progress the section stays visible and falls back to the
                // survey's embedded transaction, with status 0 when it is absent and percent fixed
                // at 0.
                binding.layoutProgress.root.visibility = View.VISIBLE
                ProgressUtils.setProgressBar(
                    binding.layoutProgress.progressBarLayoutProgress,
                    mDataManager,
                    binding.layoutProgress.tvProgressLayoutProgress,
                    binding.layoutProgress.tvPercentLayoutProgress,
                    mSurveyContent.transaction?.status ?: 0,
                    0.0F.roundToInt(),
                    mDataManager.getDict(mSurveyContent.transaction?.status_label ?: "")
                )
            }

        }

        // Set after the views are filled, and replaced on every bind so recycled holders report
        // the current survey.
        this.itemView.setOnClickListener {
            clickListener.onSurveyItemClicked(mSurveyContent)
        }
    }

    /**
     * Implemented by the screen that owns the list, and called with the bound survey by both
     * `bind` overloads.
     */
    interface ClickListener {
        fun onSurveyItemClicked(mSurveyDetail: Survey)
    }
}
