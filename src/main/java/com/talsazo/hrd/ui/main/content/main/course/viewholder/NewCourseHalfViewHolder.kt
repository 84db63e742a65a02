/*
 * Binds one Course to a half-width home card and forwards taps on the card to the adapter's click
 * listener. bind() first hides the price, status, date, info-type and batch views, then shows and
 * fills sections from the course's label, category, duration, review and price fields. Each
 * section that bind() may show is hidden or given a value again on every call, so a recycled
 * holder keeps nothing from its last course. Dictionary supplies translated text and ConfigStore
 * supplies the course accent color and the explore flag, both through Koin injection.
 */
package com.talsazo.hrd.ui.main.content.main.course.viewholder

import dictionary.Dictionary
import app.config.ConfigStore
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.databinding.ViewCardNewHomeNoDescriptionBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.menu.home.viewholder.course.HomeCourseAdapter
import com.talsazo.hrd.util.LabelUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NewCourseHalfViewHolder(val binding: ViewCardNewHomeNoDescriptionBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * Captured once at construction, before any bind changes it, so the non-full label branch can
     * restore the layout's own tint after a recycled view showed the full-label tint.
     */
    private val defaultStatusTint = binding.tvStatus.backgroundTintList
    fun bind(mCourse: Course, clickListener: HomeCourseAdapter.ClickListener) {
        binding.apply {
            layoutPrice.root.visibility = View.GONE
            tvStatus.visibility = View.GONE
            layoutDate.visibility = View.GONE
            layoutItemInfoType.tvInfoType.visibility = View.GONE
            tvBatch.visibility = View.GONE
            imgItem.setImageCenterCrop(mCourse.image)
            if (!mCourse.label.isNullOrEmpty()) {
                tvStatus.visibility = View.VISIBLE
                tvStatus.text = dict.getDict(mCourse.label)
                // The label was checked non-empty just above. LabelUtils turns it into the display
                // text and a color, and that text replaces the dictionary text set on the line
                // before.
                val label = LabelUtils().getLabel(mCourse.label!!)
                tvStatus.text = label.label
                // A full label shows white text on a background tinted with the label color. Every
                // other label keeps the default background and uses the label color for its text.
                if (mCourse.label == "content_label_full") {
                    tvStatus.setTextColor(Color.WHITE)
                    tvStatus.setBackgroundTintListExt(label.color)
                } else {
                    tvStatus.backgroundTintList = defaultStatusTint
                    tvStatus.setTextColorExt(label.color)
                }
            }
            layoutType.icTypeLayoutType.setImageDrawableExt(R.drawable.ic_start_white1)
            // Color.parseColor throws IllegalArgumentException if the configured color string
            // cannot be parsed.
            layoutType.icTypeLayoutType.setColorFilter(Color.parseColor(pref.getContentColorCourse))
            layoutType.tvTypeLayoutType.setTextColorExt(pref.getContentColorCourse)
            // Both branches need content_type and its code to be non-null, or !! throws. Only a
            // non-blank category name shows the category text.
            if (!mCourse.category?.name.isNullOrBlank()) {
                layoutType.tvTypeLayoutType.text = dict.getDict(mCourse.content_type?.code!!)
                layoutType.tvCategoryLayoutType.visibility = View.VISIBLE
                layoutType.tvCategoryLayoutType.text = LabelUtils().formatCategoryName(mCourse.category?.name)
            } else {
                layoutType.tvTypeLayoutType.text = dict.getDict(mCourse.content_type?.code!!)
                layoutType.tvCategoryLayoutType.visibility = View.GONE
            }
            tvName.text = mCourse.name
            imgProvider.setImageFitCenter(mCourse.provider?.image)
            tvProviderName.text = mCourse.provider?.name
            layoutInsideInfo1.icInfoLayoutInfo.setImageDrawableExt(R.drawable.ic_time_icon)
            // A null or non-positive duration falls back to the no_expiry text. For example, a
            // null duration becomes 0 and takes the else branch.
            if ((mCourse.duration?.toInt() ?: 0) > 0) {
                layoutInsideInfo1.tvInfoLayoutInfo.text =
                    LabelUtils().formatFullTime(mCourse.duration?.toInt() ?: 0)
            } else {
                layoutInsideInfo1.tvInfoLayoutInfo.text = dict.getDict("no_expiry")
            }

            if (mCourse.is_review) {
                viewLine2.visibility = View.VISIBLE
                layoutInfo2.visibility = View.VISIBLE
                // A null score shows "0". Otherwise the score is shown as a float, so an integer
                // score of 4 reads "4.0".
                layoutReview.tvReviewLayoutReview.text =
                    if (mCourse.review?.score == null) "0" else mCourse.review!!.score!!.toFloat()
                        .toString()
                // The count is wrapped in parentheses, so a count of 12 reads "(12)".
                layoutReview.tvReview2LayoutReview.text =
                    String.format("(%s)", "${mCourse.review?.count}")
            } else {
                viewLine2.visibility = View.GONE
                layoutInfo2.visibility = View.GONE
            }
            // The free badge appears only when explore is enabled and discount_price is exactly 0.
            // Any other case leaves the price section hidden.
            if (pref.getConfigExploreisEnable && mCourse.discount_price == 0.toFloat()) {
                layoutPrice.apply {
                    root.visibility = View.VISIBLE
                    tvPriceLayoutPrice.visibility = View.GONE
                    tvDiscountPriceLayoutPrice.visibility = View.VISIBLE
                    tvDiscountPriceLayoutPrice.text = dict.getDict("free")
                }
            } else {
                layoutPrice.root.visibility = View.GONE
            }

        }
        // The listener is set again on each bind, so a tap always reports the course bound most
        // recently.
        itemView.setOnClickListener {
            clickListener.onCourseItemClicked(mCourse = mCourse)
        }
    }

    companion object {
        fun from(parent: ViewGroup): NewCourseHalfViewHolder {
            // attachToParent is false because RecyclerView attaches the item view itself.
            val binding = ViewCardNewHomeNoDescriptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return NewCourseHalfViewHolder(binding)
        }
    }
}
