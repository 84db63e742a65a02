/*
 * Builds the header row of a review section from the list of reviews it is given at construction.
 * If the list has reviews, it sets the title texts from the injected Dictionary, builds a
 * CommentAdapter over the same list, shows it in a horizontal RecyclerView, and wires the "see
 * more" and right-arrow controls. If the list is empty, it sets the row height to zero. init runs
 * everything once through checkViewVisible, and setRecyclerView depends on setAdapter having run
 * first.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review

import dictionary.Dictionary
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.databinding.VhReviewCommentHeaderBinding
import com.talsazo.hrd.ui.main.content.minor.review.NewReviewActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommentHeaderViewHolder(
    private val binding: VhReviewCommentHeaderBinding,
    private val mLearningMaterial: LearningMaterial,
    private val mReviewMessage: ArrayList<ReviewMessage>,
    private val isReadAll: Boolean
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Target index for the right arrow: starts at 0, goes up by one per tap and is never lowered.
     */
    var positionview = 0
    /**
     * The context is cast to Activity so it can be used to launch NewReviewActivity.
     */
    val activity = itemView.context as Activity
    private val dict: Dictionary by inject()
    private val dataManager: DataManager by inject()

    companion object {
        fun from(
            parent: ViewGroup,
            mLearningMaterial: LearningMaterial,
            mReviewMessage: ArrayList<ReviewMessage>,
            isReadAll: Boolean
        ): CommentHeaderViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            val binding = VhReviewCommentHeaderBinding.inflate(layoutInflater, parent, false)
            return CommentHeaderViewHolder(binding, mLearningMaterial, mReviewMessage, isReadAll)
        }
    }

    /**
     * Assigned only by setAdapter in the non-empty branch, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: CommentAdapter

    init {
        checkViewVisible()

    }

    /**
     * The check uses the list as it is when init calls this; only the non-empty branch creates the
     * adapter and listeners.
     */
    fun checkViewVisible() {
        if (mReviewMessage.isEmpty()) {
            // Collapse the header when there are no reviews
            val view = itemView.rootView
            val layoutParams = view.layoutParams
            layoutParams.height = 0
        } else {
            setView()
            // Must run before setRecyclerView, which reads the lateinit adapter.
            setAdapter()
            setRecyclerView()
            setListener()
        }
    }

    fun setAdapter() {
        adapter = CommentAdapter().apply {
            // Passes the same review list and the isReadAll flag on to the adapter.
            setAdapter(itemView.context, dataManager, false, mReviewMessage, isReadAll)
        }
    }

    fun setListener() {
        binding.tvSeeMore.setOnClickListener {
            // Opens the full review screen for this material; a null type becomes 0, and the fifth
            // argument is true only when the transaction has a progress value.
            NewReviewActivity.startActivity(
                activity,
                mLearningMaterial.id,
                mLearningMaterial.content_type?.code!!,
                mLearningMaterial.type ?: 0,
                mLearningMaterial.transaction?.progress != null,
                true
            )
        }
        binding.layoutRightArrow.setOnClickListener {
            // The first tap scrolls to position 1 and the second to 2, so each tap moves one item
            // further.
            positionview += 1
            binding.rvItem.smoothScrollToPosition(positionview)
        }

    }

    fun setRecyclerView() {
        // Horizontal and not reversed, so reviews scroll left to right in list order.
        binding.rvItem.layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

        binding.rvItem.adapter = adapter
    }

    fun setView() {
        // Both labels are looked up by key in the Dictionary rather than hard-coded.
        binding.tvTitle.text = dict.getDict("what_learner_are_saying")
        binding.tvSeeMore.text = dict.getDict("read_all_reviews")
    }

}
