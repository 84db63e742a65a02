/*
 * Fills a narrower course card from a Course and forwards taps to a
 * HomeCourseAdapter.ClickListener. Its flow matches the full card, but colours come from
 * ConfigStore and the label uses the single-argument getLabel. The review area depends only on
 * whether a review object exists.
 */
package com.talsazo.hrd.ui.main.content.main.course.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.databinding.ViewCardCourseHalfBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.helper.Ratio
import com.talsazo.hrd.ui.main.menu.home.viewholder.course.HomeCourseAdapter
import com.talsazo.hrd.util.LabelUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CourseHalfViewHolder(
    val binding: ViewCardCourseHalfBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    init {
        // Runs once per holder, so every card built by from() gets the width that
        // Ratio.getViewHeight returns for 0.7. layoutParams is non-null here because from()
        // inflates with the parent.
        binding.root.layoutParams.width = Ratio.getViewHeight(0.7)
    }

    fun bind(
        mCourse: Course,
        clickListener: HomeCourseAdapter.ClickListener
    ) {
        binding.apply {

            imgItem.setImageCenterCrop(mCourse.image)

            mCourse.label?.let {
                val label = LabelUtils().getLabel(it)
                layoutStatus.visibility = View.VISIBLE
                tvType.text = label.label
                layoutStatus.setBackgroundColorGradientDrawableExt(label.color)
            }

            // Placed after the let block so that "no_label" overrides the visibility that block
            // has just set.
            if (mCourse.label == null || mCourse.label == "no_label") {
                layoutStatus.visibility = View.GONE
            }

            tvName.text = mCourse.name
            iconViews.setColorFilter(Color.parseColor(pref.getNotificationColor()))
            tvViews.setTextColorExt(pref.getNotificationColor())
            tvViews.text = MessageFormatHelper.messageChoice(
                dict.getDict("views"),
                mCourse.count_view,
            )

            tvReviewDisable.text = dict.getDict("review_is_disable")

            // Unlike the full card, there is no is_review or count check. Any non-null review is
            // shown, a null score becomes 0 stars, and a count of 0 or null still goes to
            // messageChoice.
            if (mCourse.review != null) {
                layoutReview.visibility = View.VISIBLE
                layoutReviewDisable.visibility = View.GONE
                ratingBar.rating = mCourse.review!!.score ?: 0f
                tvReview.text = MessageFormatHelper.messageChoice(
                    dict.getDict("reviews"),
                    mCourse.review!!.count
                )
            } else {
                layoutReview.visibility = View.GONE
                layoutReviewDisable.visibility = View.VISIBLE
            }

            // Replaces any listener left from an earlier bind of this recycled holder.
            itemView.setOnClickListener {
                clickListener.onCourseItemClicked(mCourse)
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): CourseHalfViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewCardCourseHalfBinding.inflate(layoutInflater, parent, false)
            return CourseHalfViewHolder(binding)
        }
    }

}
