/*
 * Binds one LearningPath to a home-style card in a RecyclerView and picks which parts of the card
 * show from the item's fields and the app configuration. A holder is made through from(), and
 * bind() then fills it for each item. bind() first hides the optional sections, because holders
 * are recycled. It then fills the label, type and category, name, provider, the info row, the date
 * badge and the price, and finally sets the click handler. Text comes from the injected
 * Dictionary, and colors and the explore toggle come from the injected ConfigStore.
 */
package com.talsazo.hrd.ui.main.content.main.learningpath.viewholder

import dictionary.Dictionary
import app.config.ConfigStore

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setImageTintListResExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.databinding.ViewCardNewHomeNoDescriptionBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.menu.home.viewholder.learningpath.HomeLearningPathAdapter
import com.talsazo.hrd.util.DateTimeUtils
import com.talsazo.hrd.util.LabelUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewLearningPathHalfViewHolder(val binding: ViewCardNewHomeNoDescriptionBinding) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {
    /**
     * Resolved lazily through Koin on first use, and used to turn keys such as "no_expiry",
     * "items" and "free" into display text.
     */
    private val dict by inject<Dictionary>()
    /**
     * Supplies the learning-path content color, the primary color for the date badge and the
     * explore flag that controls pricing.
     */
    private val pref by inject<ConfigStore>()

    /**
     * Must run for every item shown, since it both sets and clears views that a recycled holder
     * may still carry from an earlier item.
     */
    fun bind(
        mLearningPath: LearningPath,
        clickListener: HomeLearningPathAdapter.ClickListener
    ) {

        with(binding) {
            // Hides every optional section up front, so that the branches below only have to
            // reveal what this item needs.
            layoutPrice.root.visibility = View.GONE
            tvStatus.isVisible = false
            layoutDate.isVisible = false
            layoutItemInfoType.tvInfoType.isVisible = false
            tvBatch.isVisible = false
            layoutInfo2.isVisible = false
            viewLine2.isVisible = false

            imgItem.setImageCenterCrop(mLearningPath.image)

            if (!mLearningPath.label.isNullOrEmpty()) {
                tvStatus.isVisible = true
                tvStatus.text = dict.getDict(mLearningPath.label!!)

                // The tag gives the label text that is finally shown and the color used for the
                // badge styling below.
                val tag = LabelUtils().getLabel(mLearningPath.label!!)
                tvStatus.text = tag.label

                // The "content_label_full" label gets white text on a tag-colored background, and
                // every other label gets tag-colored text on a translucent gray background.
                if (mLearningPath.label == "content_label_full") {
                    tvStatus.setTextColor(Color.WHITE)
                    tvStatus.setBackgroundTintListExt(tag.color)
                } else {
                    tvStatus.setTextColorExt(tag.color)
                    tvStatus.setBackgroundTintListExt(R.color.gray_whisper_transparent)
                }
            }

            // This check and the one further down split the types differently: type 0 gets this
            // icon with the info branch, type 1 gets the collection icon with the date branch, and
            // a type such as 2 gets the collection icon but still takes the info branch.
            if (mLearningPath.type_learning_path != 0) {
                layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.baseline_collections_bookmark_24)
            } else {
                layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.lp_ic_type_24)
            }
            // Color.parseColor throws IllegalArgumentException if the configured string is not a
            // parseable color.
            layoutType.icTypeLayoutType.setColorFilter(Color.parseColor(pref.getContentColorLearningPath))
            layoutType.tvTypeLayoutType.setTextColorExt(pref.getContentColorLearningPath)
            // The type text is the same in both branches, and only the category line depends on
            // whether the category name has non-blank text.
            if (!mLearningPath.category?.name.isNullOrBlank()) {
                // An item without a content type or code looks up the empty key.
                layoutType.tvTypeLayoutType.text = dict.getDict(mLearningPath.content_type?.code ?: "")
                layoutType.tvCategoryLayoutType.isVisible = true
                layoutType.tvCategoryLayoutType.text =
                    LabelUtils().formatCategoryName(mLearningPath.category?.name)
            } else {
                layoutType.tvTypeLayoutType.text = dict.getDict(mLearningPath.content_type?.code ?: "")
                layoutType.tvCategoryLayoutType.isVisible = false
            }

            tvName.text = mLearningPath.name

            val provider = mLearningPath.provider
            imgProvider.setImageCenterCrop(provider?.image)
            tvProviderName.text = provider?.name

            // Every type except 1 shows the pin row and the item-count row, while type 1 shows a
            // date range and the date badge instead.
            if (mLearningPath.type_learning_path != 1) {
                layoutInfo1.isVisible = true
                layoutInfo2.isVisible = true
                viewLine2.isVisible = true
                layoutInsideInfo1.let {
                    it.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_new_pin)
                    // A null or non-positive duration falls back to "no_expiry", while a duration
                    // of 90, for example, is passed to formatFullTime(90).
                    if ((mLearningPath.duration?.toInt() ?: 0) > 0) {
                        it.tvInfoLayoutInfo.text = LabelUtils().formatFullTime(mLearningPath.duration?.toInt() ?: 0)
                    } else {
                        it.tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                    }
                }

                layoutReview.icReviewLayoutReview.setImageResource(R.drawable.ic_open_course_new)
                // Gives the count followed by the word for that count from the "items" entry, so a
                // count of 3 becomes "3" plus the form chosen for 3.
                layoutReview.tvReviewLayoutReview.text = String.format(
                    "%s %s",
                    "${mLearningPath.count_item}",
                    MessageFormatHelper.messageChoiceNoShowNumber(
                        dict.getDict("items"),
                        mLearningPath.count_item
                    ),
                )
                layoutReview.icReviewLayoutReview.setImageTintListResExt(R.color.text_green)
                layoutReview.tvReviewLayoutReview.setTextColorExt(R.color.text_green)
            } else {
                viewLine2.isVisible = false
                layoutInfo2.isVisible = false
                layoutInsideInfo1.let {
                    it.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_new_calendar)
                    // A range needs both ends, so an item with only a start date gets "no_expiry"
                    // here.
                    if (mLearningPath.datetime_end != null && mLearningPath.datetime_start != null) {
                        val dateStart =
                            DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_start)
                        val dateEnd = DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_end)

                        layoutInsideInfo1.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_new_calendar)
                        layoutInsideInfo1.tvInfoLayoutInfo.text =
                            DateTimeUtils.setDateCard(dateStart, dateEnd)
                    } else {
                        layoutInsideInfo1.tvInfoLayoutInfo.text = dict.getDict("no_expiry")
                    }
                    // The badge needs only the start date, so a start without an end still shows
                    // the day and month badge.
                    if (!mLearningPath.datetime_start.isNullOrEmpty()) {
                        layoutDate.isVisible = true
                        val dateStarts =
                            DateTimeUtils.isoDateTimeFormat(mLearningPath.datetime_start)
                        tvDate.text = DateTimeUtils.convertDateFormatToDay(dateStarts)
                        tvMonth.text = DateTimeUtils.convertDateFormatToMonth(dateStarts)
                        layoutDate.setBackgroundTintListExt(pref.getGlobalColorPrimary())
                    }
                }
            }

            if (!pref.getConfigExploreisEnable) {
                binding.layoutPrice.root.visibility = View.GONE
            } else {
                // Only a discount price of exactly 0f reveals the price area, showing "free" with
                // the regular price hidden, and any other value keeps the area hidden.
                if (mLearningPath.discount_price == 0f) {
                    //free
                    layoutPrice.let {
                        it.root.isVisible = true
                        it.tvPriceLayoutPrice.isVisible = false
                        it.tvDiscountPriceLayoutPrice.isVisible = true
                        it.tvDiscountPriceLayoutPrice.text = dict.getDict("free")
                    }
                } else {
                    binding.layoutPrice.root.visibility = View.GONE
                }
            }

            // Replaces any listener from an earlier bind and captures this item, so a click always
            // reports the item currently shown.
            itemView.setOnClickListener {
                clickListener.onLearningPathItemClicked(mLearningPath)
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): NewLearningPathHalfViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Passes false for attaching to the parent because the RecyclerView adds the view
            // itself, while the parent still supplies the layout params.
            val binding = ViewCardNewHomeNoDescriptionBinding.inflate(layoutInflater, parent, false)
            return NewLearningPathHalfViewHolder(binding)
        }
    }
}
