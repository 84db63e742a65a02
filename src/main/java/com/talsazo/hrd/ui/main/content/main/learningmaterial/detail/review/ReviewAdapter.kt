/*
 * Feeds a RecyclerView with learner review rows in one of three layouts picked by flags stored
 * through setAdapter. The summary layout has two rows, a score block then a comments header; the
 * full layout has the score block followed by one comment row per review; the reviews-only layout
 * has comment rows alone. getItemCount, getItemViewType and onBindViewHolder read the same flags,
 * so row positions line up with the list indexes used when binding.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.review

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.util.MarginUtils

class ReviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var dialogClickListener: LearnerReviewListener
    private var mReviewList = arrayListOf<ReviewMessage>()
    private var mScore: ReviewScore? = null
    private var mLearningMaterial: LearningMaterial? = null
    private var mUserReview: ReviewMessage? = null
    private var isEnrolled = false
    private var isShowFullDetail = false
    private var isReadAll = false
    private var isShowOnlyReview = false

    /**
     * With three reviews this gives 3 rows in reviews-only mode, 4 in full mode (score plus three)
     * and 2 in summary mode whatever the list size.
     */
    override fun getItemCount(): Int {
        if(isShowOnlyReview){
            return mReviewList.size
        }else if (isShowFullDetail) {
            return mReviewList.size + 1
        } else {
            return 2
        }
    }
    override fun getItemViewType(position: Int): Int {
        return if (isShowFullDetail) {
            // Reviews-only rows come out as comments only when isShowFullDetail is also true;
            // otherwise the summary mapping below is used.
            if(isShowOnlyReview){
                VH_COMMENT
            }else {
                // In full mode position 0 is the score and position n shows review n-1, the same
                // offset used when binding.
                if (position == 0) {
                    VH_SCORE
                } else if (mReviewList[position - 1] != null) {
                    VH_COMMENT
                } else {
                    VH_PROG
                }
            }
        } else {
            when (position) {
                0 -> {
                    VH_SCORE
                }
                1 -> {
                    VH_COMMENT_HEADER
                }
                else -> {
                    VH_SCORE
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isShowFullDetail) {
            val params: RecyclerView.LayoutParams =
                    holder.itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(context, params, 16, 0, 16, 8, holder.itemView)
        }
        // When both flags are set, this second call runs last, so its margins replace the ones set
        // just above.
        if(isShowOnlyReview){
            val params: RecyclerView.LayoutParams =
                holder.itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(context, params, 16, 16, 16, 0, holder.itemView)

        }
        // Only comment rows get data here; score, header and progress holders receive what they
        // need when they are created.
        when (holder) {
            is CommentViewHolder -> {
                if(isShowOnlyReview){
                    // There is no score row in this mode, so the position is the list index.
                    holder.bind(mReviewList[position])
                }else {
                    // The first row holds the score, so comments start at index 1
                    holder.bind(mReviewList[position - 1])
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The booleans are passed as they stand when a holder is built, so flag changes made later
        // through setAdapter reach only holders created afterwards.
        return when (viewType) {
            VH_SCORE -> ScoreViewHolder.from(
                    parent,
                    mScore,
                    mUserReview,
                    isEnrolled,
                    isShowFullDetail,
                    dialogClickListener
            )
            // The !! throws when a header row is created without a LearningMaterial passed to
            // setAdapter, and summary mode always creates a header at position 1.
            VH_COMMENT_HEADER -> CommentHeaderViewHolder.from(
                    parent,
                    mLearningMaterial!!,
                    mReviewList,
                    isReadAll,
            )
            VH_COMMENT -> CommentViewHolder.from(parent, isShowFullDetail, isReadAll)
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * Must run before the first layout, because context is lateinit and read in onBindViewHolder.
     * It only stores the values and the list reference and sends no change notification.
     */
    fun setAdapter(context: Context,
                   dataManager: DataManager,
                   mReviewList: ArrayList<ReviewMessage>,
                   mScore: ReviewScore?,
                   mUserReview: ReviewMessage?,
                   isShowFullDetail: Boolean,
                   isEnrolled: Boolean,
                   isShowOnlyReview : Boolean = false,
                   mLearningMaterial: LearningMaterial? = null,
                   isReadAll : Boolean
    ) {
        this.context = context
        this.mDataManager = dataManager
        this.mReviewList = mReviewList
        this.mScore = mScore
        this.mUserReview = mUserReview
        this.isShowFullDetail = isShowFullDetail
        this.mLearningMaterial = mLearningMaterial
        this.isEnrolled = isEnrolled
        this.isShowOnlyReview = isShowOnlyReview
        this.isReadAll = isReadAll

        logging2.Logger.instance.d("mReviewMessage is ${mReviewList.size}")
    }

    /**
     * Must be called before any score row is created, since VH_SCORE reads this lateinit listener.
     */
    fun setClickListener(dialogClickListener: LearnerReviewListener) {
        this.dialogClickListener = dialogClickListener
    }

    companion object {
        /**
         * View type ids returned by getItemViewType and matched in onCreateViewHolder.
         */
        const val VH_SCORE = 0
        const val VH_COMMENT_HEADER = 1
        const val VH_COMMENT = 2
        const val VH_PROG = 3
    }
}
