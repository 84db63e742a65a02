/*
 * Renders one ChallengeResult as a numbered challenge card in a RecyclerView. from inflates the
 * row binding and bind fills it. bind first styles the card by state: removed items (is_delete)
 * get an orange "remove" status badge and grey text. Other items get back the colours and status
 * background captured when the holder was built, so a recycled holder does not keep a removed
 * item's styling. After that, both states share the same labels, which come from DataManager
 * dictionary lookups, and a badge section that is handled only when quest badges are enabled.
 */
package com.talsazo.hrd.ui.main.criteria.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeResult
import com.talsazo.hrd.databinding.VhCriteriaDetailBinding
import com.talsazo.hrd.helper.GlideApp
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils
import java.text.NumberFormat
import java.util.Locale

class CriteriaItemViewHolder(val binding: VhCriteriaDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {
    // Text colours and status background as inflated, restored for items that are not removed.
    private val defaultTextColors = listOf(
        binding.tvStatus, binding.tvTitle, binding.tvDateTime, binding.tvPointHead, binding.tvPoint,
        binding.tvPointEnd, binding.tvChallengeFront, binding.tvChallengeName, binding.tvAchievementFront,
        binding.tvAchievement, binding.tvAchievementDesc, binding.tvAchievementGroupFront,
        binding.tvAchievementGroup, binding.tvAchievementGroupDesc, binding.tvBadgeHead, binding.tvBadge
    ).associateWith { it.textColors }
    private val defaultStatusBackground = binding.tvStatus.background
    fun bind(mCriteriaDetail: ChallengeResult, position: Int, mDataManager: DataManager) {
        // For items that are not removed, the status label reads "completed" and appears only when
        // a completion time exists.
        if (!mCriteriaDetail.is_delete) {
            defaultTextColors.forEach { (view, colors) -> view.setTextColor(colors) }
            binding.tvStatus.background = defaultStatusBackground
            // A null or empty completion string hides both the date and the status.
            if (mCriteriaDetail.datetime_completed != null && mCriteriaDetail.datetime_completed!!.isNotEmpty()) {
                binding.tvDateTime.visibility = View.VISIBLE
                binding.tvStatus.visibility = View.VISIBLE
                binding.tvStatus.text = mDataManager.getDict("completed")
                // The raw completion string goes through isoDateTimeFormat and then
                // convertDateFormateToDateTimeFormat before display.
                binding.tvDateTime.text =
                    DateTimeUtils.convertDateFormateToDateTimeFormat(DateTimeUtils.isoDateTimeFormat(mCriteriaDetail.datetime_completed))
            } else {
                binding.tvDateTime.visibility = View.GONE
                binding.tvStatus.visibility = View.GONE
            }
        } else {
            // For removed items the date still depends on the completion string, but the status
            // badge below is always shown.
            if (mCriteriaDetail.datetime_completed != null && mCriteriaDetail.datetime_completed!!.isNotEmpty()) {
                binding.tvDateTime.visibility = View.VISIBLE
                binding.tvDateTime.text =
                    DateTimeUtils.convertDateFormateToDateTimeFormat(DateTimeUtils.isoDateTimeFormat(mCriteriaDetail.datetime_completed))
            } else {
                binding.tvDateTime.visibility = View.GONE
            }

            // This background and white text are undone for later non-removed items through
            // defaultStatusBackground and defaultTextColors.
            binding.tvStatus.apply {
                visibility = View.VISIBLE
                text = mDataManager.getDict("remove")
                setTextColor(ContextCompat.getColor(context, R.color.color_white_FFFFFF))
                setBackgroundResource(R.drawable.rounded_orange_solid_round_5)
            }
            // The title uses a different grey resource from the other fields. tvCriteriaTitle and
            // tvCriteria are never recoloured, so they keep their layout colour in both states.
            binding.tvTitle.setTextColorExt(R.color.color_Battleship_Grey_939393)
            binding.tvDateTime.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvPointHead.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvPoint.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvPointEnd.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvChallengeFront.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvChallengeName.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvAchievementFront.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvAchievement.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvAchievementDesc.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvAchievementGroupFront.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvAchievementGroup.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvAchievementGroupDesc.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvBadgeHead.setTextColorExt(R.color.color_battleship_grey_93)
            binding.tvBadge.setTextColorExt(R.color.color_battleship_grey_93)

        }
        // The number comes from the adapter position, not from the data. Position 0 gives the
        // "challenge" word followed by 1.
        binding.tvTitle.text =
            String.format("%s %s", mDataManager.getDict("challenge"), position + 1)
        binding.tvPointHead.text =
            String.format("%s:", mDataManager.getDict("total_point"))
        binding.tvChallengeFront.text =
            String.format("%s", mDataManager.getDict("challenge"))
        binding.tvCriteriaTitle.text =
            String.format("%s:", mDataManager.getDict("criteria"))
        binding.tvAchievementFront.text =
            String.format("%s:", mDataManager.getDict("achievement"))
        binding.tvAchievementGroupFront.text =
            String.format("%s:", mDataManager.getDict("achievement_group"))

        binding.tvBadgeHead.text =
            String.format("%s:", mDataManager.getDict("badge"))

        // Grouping always uses US separators, whatever the device locale, so 12500 shows as
        // "12,500".
        binding.tvPoint.text = NumberFormat.getNumberInstance(Locale.US)
            .format(mCriteriaDetail.point).toString()
        // The unit text is built by MessageFormatHelper from the point_unit dictionary entry and
        // the point value.
        binding.tvPointEnd.text = MessageFormatHelper.messageChoiceNoShowNumber(
            mDataManager.getDict("point_unit"),
            mCriteriaDetail.point
        )
        // The challenge field shows the numeric challenge_id.
        binding.tvChallengeName.text = mCriteriaDetail.challenge_id.toString()
        // Each criteria code is translated through getDict, and LabelUtils joins the translated
        // labels into one string.
        binding.tvCriteria.text =
            LabelUtils().listStringToString(mCriteriaDetail.criterias.map { mDataManager.getDict(it.criteriaCode) })

        // A null or empty achievement shows as "-".
        binding.tvAchievement.text = if (mCriteriaDetail.achievement.isNullOrEmpty()) {
            "-"
        } else {
            mCriteriaDetail.achievement
        }


        // When getIsQuestBadge is false, the visibility of layoutBadge, tvBadge and ivBadge is
        // left as the layout or an earlier bind set it.
        if (mDataManager.getIsQuestBadge()) {
            binding.layoutBadge.visibility = View.VISIBLE
            // Without a badge, tvBadge is shown in place of the image.
            if (mCriteriaDetail.badge == null) {
                binding.tvBadge.visibility = View.VISIBLE
                binding.ivBadge.visibility = View.GONE
            } else {
                // The image_url is cached on disk in both source and decoded form, shows a
                // placeholder if loading fails, and cross-fades in when it loads.
                GlideApp.with(itemView.context)
                    .load(mCriteriaDetail.badge?.image_url)
                    .apply(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .error(R.drawable.ic_images_placeholder)
                        )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivBadge)
                binding.tvBadge.visibility = View.GONE
                binding.ivBadge.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * The row is inflated with attachToParent false, because RecyclerView adds the view
         * itself.
         */
        fun from(
            parent: ViewGroup,
        ): CriteriaItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhCriteriaDetailBinding.inflate(inflater, parent, false)
            return CriteriaItemViewHolder(binding)
        }

    }
}
