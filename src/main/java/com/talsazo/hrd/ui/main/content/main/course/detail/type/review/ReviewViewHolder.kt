/*
 * Shows a course's review section as one RecyclerView row. When the course has reviews enabled, it
 * fills in the title and the see-all button, builds a ReviewAdapter, puts it in a non-scrolling
 * inner list and wires up clicks. Otherwise it collapses the row to zero height. All of this runs
 * once from init, so the row shows the data passed to its constructor. The pen button asks the
 * host, through ReviewViewListener, to open the review dialog, but only when the course has no
 * submitted review and the row is outside any onboarding or learning path.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.type.review

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.databinding.VhInformationRecyclerviewBinding
import com.talsazo.hrd.extension.setBackgroundColorGradientDrawableExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.content.minor.review.ReviewActivity
import com.talsazo.hrd.ui.main.content.minor.review.ReviewAdapter
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary

class ReviewViewHolder(
    private val binding: VhInformationRecyclerviewBinding,
    private val mCourse: Course,
    private val mReviewScore: ReviewScore?,
    private val mReviewMessageList: ArrayList<ReviewMessage>?,
    private val onboardId:Int,
    private val onboardSectionId:Int,
    private val learningPathId:Int,
    private val learningPathSectionId:Int,
    private val learningPathType:Int,
    private val clickListener: ReviewViewListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Assigned only in setAdapter. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ReviewAdapter

    /**
     * Koin resolves each of these on first access, which happens inside the init-driven setup.
     */
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * Used to launch ReviewActivity. It is initialized before the init block below because Kotlin
     * runs property initializers and init blocks in declaration order.
     */
    val activity = itemView.context as Activity
    init {
        checkViewVisible()
    }

    fun checkViewVisible() {

        val isReview = mCourse.is_review

        if (isReview) {
            // setAdapter must come before setRecyclerView, which attaches the lateinit adapter.
            setView()
            setAdapter()
            setRecyclerView()
            setListener()

        } else {
            // Collapsing to zero height hides the row while it keeps its position in the outer
            // list.
            itemView.rootView.layoutParams.height = 0
        }

    }

    fun setAdapter() {
        adapter = ReviewAdapter().apply {
            setAdapter(itemView.context, dataManager, mReviewScore, mReviewMessageList as ArrayList<ReviewMessage?>?)

            // Matches the two-message threshold that setView uses to hide see-all.
            setSize(2)
        }
    }

    fun setListener() {

        // Opens the full review list with the same course and onboarding or learning-path ids this
        // row received.
        binding.btnSeeMore.setOnClickListener {
            ReviewActivity.startActivity(activity, mCourse,onboardId,onboardSectionId,learningPathId,learningPathSectionId,learningPathType)
        }

        binding.layoutIconPen.setOnClickListener {

            // Once a review is submitted, tapping the pen does nothing.
            if (!mCourse.is_review_submit!!) {

                // The dialog opens only when both onboardId and learningPathId are 0. Otherwise
                // the tap just greys the button.
                if(onboardId==0 && learningPathId==0) {
                    clickListener.openReviewCustomDialog()
                }else{
                    binding.layoutIconPen.setBackgroundColorGradientDrawableExt(R.color.color_grey_silver)
                    binding.layoutIconPen.setColorStrokeGradientDrawableExt(1,R.color.color_grey_silver)
                }

            }
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvItem.adapter = adapter
        // The inner list is inside a scrolling row, so the outer list does the scrolling.
        binding.rvItem.isNestedScrollingEnabled = false
    }

    fun setView() {

        binding.tvTitle.text = if (mReviewScore!=null && mReviewScore.count == 0) {
            dict.getDict("learner_review")
        } else {
            String.format("%s", "${dict.getDict("learner_review")}")
        }

        // The pen is made visible only for a course with a transaction.
        if (mCourse.transaction != null) {
            binding.layoutIconPen.visibility = View.VISIBLE

            // The primary colour is set first, and the grey branches below overwrite it. For
            // example, a course with a submitted review inside a learning path ends up grey.
            binding.layoutIconPen.setBackgroundColorGradientDrawableExt(pref.getGlobalColorPrimary())
            binding.layoutIconPen.setColorStrokeGradientDrawableExt(1,pref.getGlobalColorPrimary())
            binding.iconPen.setColorFilter(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_white
                ), PorterDuff.Mode.SRC_IN
            )

            if (mCourse.is_review_submit!!) {
                binding.layoutIconPen.setBackgroundColorGradientDrawableExt(R.color.color_grey_silver)
                binding.layoutIconPen.setColorStrokeGradientDrawableExt(1,R.color.color_grey_silver)
            }

            if(onboardId==0 && learningPathId==0){

                Logger.d("---")
            }else{
                binding.layoutIconPen.setBackgroundColorGradientDrawableExt(R.color.color_grey_silver)
                binding.layoutIconPen.setColorStrokeGradientDrawableExt(1,R.color.color_grey_silver)
            }

        }

        // It is shown first and then hidden again below when there are too few messages.
        binding.btnSeeMore.visibility = View.VISIBLE
        binding.btnSeeMore.setTextColorExt(pref.getGlobalColorPrimary())
        binding.btnSeeMore.text = dict.getDict("see_all")

        // A null list counts as empty. For example, 2 messages hide see-all and 3 show it.
        if ((mReviewMessageList?.size ?: 0) <= 2) {
            binding.btnSeeMore.visibility = View.GONE
        }

    }

    companion object {
        /**
         * The binding is inflated with attachToParent false, because RecyclerView attaches item
         * views itself.
         */
        fun from(
            parent: ViewGroup,
            mCourse: Course,
            mReviewScore: ReviewScore?,
            mReviewMessageList: ArrayList<ReviewMessage>?,
            onboardId:Int,
            onboardSectionId:Int,
            learningPathId:Int,
            learningPathSectionId:Int,
            learningPathType:Int,
            clickListener: ReviewViewListener
        ): ReviewViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhInformationRecyclerviewBinding.inflate(inflater, parent, false)
            return ReviewViewHolder(binding, mCourse, mReviewScore, mReviewMessageList,onboardId,onboardSectionId,learningPathId,learningPathSectionId,learningPathType, clickListener)
        }
    }
}
