package com.talsazo.hrd.ui.main.content.minor.review

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.ui.main.content.minor.review.viewholder.comment.CommentViewHolder
import com.talsazo.hrd.ui.main.content.minor.review.viewholder.score.ScoreViewHolder

/**
 * Row 0 is always the score header. Comment rows start at 1, so a list index is position - 1.
 */
class ReviewAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mDataManager: DataManager? = null
    private var mReview: ReviewScore? = null
    private var mReviewMessage: ArrayList<ReviewMessage?>? = null
    lateinit var context: Context
    /**
     * SIZE is the number of comment rows shown, and is set only by setSize.
     */
    private var MAX_SIZE = 0
    private var SIZE = 0

    companion object {
        const val VH_COMMENT = 1
        const val VH_PROG = 2
        const val VH_SCORE = 0
    }

    /**
     * Replaces the list without touching SIZE. Call setSize again if the row count should follow
     * the new list.
     */
    fun addAll(mReviewMessage: ArrayList<ReviewMessage?>) {
        this.mReviewMessage = mReviewMessage
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // one extra row for the score header
        return SIZE + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if(position == 0) {
            VH_SCORE
        } else {
            // A null entry in the list is drawn as a progress row instead of a comment.
            if(mReviewMessage!![position - 1] != null) VH_COMMENT else VH_PROG
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is CommentViewHolder) {
            holder.bind(mReviewMessage!![position - 1]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // The header gets its score at creation, because onBindViewHolder binds only comment
            // rows.
            VH_SCORE -> ScoreViewHolder.from(parent, mReview)
            VH_COMMENT -> CommentViewHolder.from(parent)
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * Must run before setSize, which dereferences the message list with !!.
     */
    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        review: ReviewScore?,
        reviewMessage: ArrayList<ReviewMessage?>?
    ) {
        this.context = context
        this.mDataManager = dataManager
        this.mReview = review
        this.mReviewMessage = reviewMessage
    }

    /**
     * A size of 2 caps the rows at two, and any other value shows every message. For example, with
     * 5 messages setSize(2) gives SIZE 2 and 3 items, while 1 message gives SIZE 1 and 2 items.
     */
    fun setSize(size: Int) {
        MAX_SIZE = size
        SIZE = if(MAX_SIZE == 2) {
            mReviewMessage!!.size.takeIf { it.toInt() < 2 } ?: 2
        } else {
            mReviewMessage!!.size
        }
    }

}
