/*
 * Fills a full-width course card from a Course and reports taps back to its owner. A caller gets a
 * holder from from() and then calls bind() for each course the list assigns to it. bind() sets the
 * image, label badge, name, view count and review area, taking colours from DataManager and texts
 * from the injected Dictionary.
 */
package com.talsazo.hrd.ui.main.content.main.course.viewholder

import dictionary.Dictionary
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.databinding.ViewCardCourseFullBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCrop
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.util.LabelUtils
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CourseFullViewHolder(
    private val binding: ViewCardCourseFullBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()

    fun bind(
        mCourse: Course,
        clickListener: ClickListener
    ) {
        binding.apply {

            imgItem.setImageCenterCrop(mCourse.image)

            mCourse.label?.let {
                // The context-and-DataManager overload of getLabel supplies the badge text and
                // colour; the colour is logged and then painted as the badge background.
                val label = LabelUtils().getLabel(itemView.context, dataManager, it)
                layoutStatus.visibility = View.VISIBLE
                tvType.text = label.label
                Logger.d("labelUtilColor" + label.color)

                layoutStatus.setBackgroundColorGradientDrawableExt(label.color)
            }

            // Runs after the let block so that a "no_label" value, which the block has just made
            // visible, ends up hidden; because holders are reused, every bind sets the badge's
            // visibility one way or the other.
            if (mCourse.label == null || mCourse.label == "no_label") {
                layoutStatus.visibility = View.GONE
            }

            tvName.text = mCourse.name
            // Color.parseColor throws IllegalArgumentException if the stored notification colour
            // is not a colour string it accepts.
            iconViews.setColorFilter(Color.parseColor(dataManager.getNotificationColor()))
            tvViews.setTextColorExt(dataManager.getNotificationColor())
            tvViews.text = MessageFormatHelper.messageChoice(
                dict.getDict("views"),
                mCourse.count_view
            )

            tvReviewDisable.text = dict.getDict("review_is_disable")

            if (mCourse.is_review) {
                // The review area shows only when reviewing is on, a score exists and the count is
                // above zero. For example, is_review true with a count of 0, or a null count
                // treated as 0, falls through to the disabled layout.
                if (mCourse.review?.score != null && (mCourse.review?.count ?: 0) > 0) {
                    layoutReview.visibility = View.VISIBLE
                    layoutReviewDisable.visibility = View.GONE
                    ratingBar.rating = mCourse.review!!.score!!
                    tvReview.text = MessageFormatHelper.messageChoice(
                        dict.getDict("reviews"),
                        mCourse.review?.count
                    )
                } else {
                    layoutReview.visibility = View.GONE
                    layoutReviewDisable.visibility = View.VISIBLE
                }
            } else {
                layoutReview.visibility = View.GONE
                layoutReviewDisable.visibility = View.VISIBLE
            }

            // Set on every bind, replacing the listener left from the course this holder showed
            // before.
            itemView.setOnClickListener{
                clickListener.onCourseItemClicked(mCourse)
            }
        }
    }

    interface ClickListener{
        fun onCourseItemClicked(mCourse: Course)
    }

    companion object {
        fun from(parent: ViewGroup): CourseFullViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the item view itself, while the
            // parent still supplies the layout params.
            val binding = ViewCardCourseFullBinding.inflate(layoutInflater, parent, false)
            return CourseFullViewHolder(binding)
        }
    }

}
