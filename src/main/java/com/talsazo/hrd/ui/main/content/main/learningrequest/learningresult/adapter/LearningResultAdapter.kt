/*
 * Draws the learning-result screen as one RecyclerView whose rows are LearningResultModel entries
 * of different kinds. getItemViewType matches each item's typeName against the LearningResultType
 * keys and returns a VIEW_LEARNING_* code. RecyclerView passes that code to onCreateViewHolder,
 * which builds the matching holder, and onBindViewHolder then fills it. Every holder gets the same
 * LearningResultEvent, so actions from any row reach one handler.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.ui.learningresult.LearningResultModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.LearningResultType
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.interfaces.LearningResultEvent
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder.LearningResultAttachmentViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder.LearningResultCertificateViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder.LearningResultCommentViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder.LearningResultInstructorViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder.LearningResultStatusViewHolder
import com.talsazo.hrd.ui.main.content.main.learningrequest.learningresult.viewholder.LearningResultSubmitViewHolder

class LearningResultAdapter(
    private val onLearningEvent: LearningResultEvent
) : ListAdapter<LearningResultModel, BaseItemViewHolder<in LearningResultModel>>(LearningResultDiff()) {

    companion object {
        /**
         * These codes link getItemViewType to onCreateViewHolder. Each kind must keep a distinct
         * value, or RecyclerView could reuse one layout for another kind.
         */
        const val VIEW_LEARNING_STATUS = 1
        const val VIEW_LEARNING_INSTRUCTOR = 2
        const val VIEW_LEARNING_COMMENT = 3
        const val VIEW_LEARNING_ATTACHMENT = 4
        const val VIEW_LEARNING_CERTIFICATE = 5
        const val VIEW_LEARNING_SUBMIT = 6
    }


    override fun onBindViewHolder(holder: BaseItemViewHolder<in LearningResultModel>, position: Int) {
        holder.fillData(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder<LearningResultModel> {
        // Any code other than 1 to 5 goes to the submit holder, including 6
        // (VIEW_LEARNING_SUBMIT). When adding a kind, edit this block and the block in
        // getItemViewType together.
        return when (viewType) {
            VIEW_LEARNING_STATUS -> LearningResultStatusViewHolder.create(parent, onLearningEvent)
            VIEW_LEARNING_INSTRUCTOR -> LearningResultInstructorViewHolder.create(parent, onLearningEvent)
            VIEW_LEARNING_COMMENT -> LearningResultCommentViewHolder.create(parent, onLearningEvent)
            VIEW_LEARNING_ATTACHMENT -> LearningResultAttachmentViewHolder.create(parent, onLearningEvent)
            VIEW_LEARNING_CERTIFICATE -> LearningResultCertificateViewHolder.create(parent, onLearningEvent)
            else -> LearningResultSubmitViewHolder.create(parent, onLearningEvent)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Keys with no case here, such as LEARNING_RESULT_SUBMIT or LEARNING_RESULT_CERT_NAME, map
        // to VIEW_LEARNING_SUBMIT.
        return when (item.typeName) {
            LearningResultType.LEARNING_RESULT_STATUS -> VIEW_LEARNING_STATUS
            LearningResultType.LEARNING_RESULT_ATTACHMENT -> VIEW_LEARNING_ATTACHMENT
            LearningResultType.LEARNING_RESULT_INSTRUCTOR -> VIEW_LEARNING_INSTRUCTOR
            LearningResultType.LEARNING_RESULT_COMMENT -> VIEW_LEARNING_COMMENT
            LearningResultType.LEARNING_RESULT_CERTIFICATE -> VIEW_LEARNING_CERTIFICATE
            else -> VIEW_LEARNING_SUBMIT
        }
    }


    class LearningResultDiff : DiffUtil.ItemCallback<LearningResultModel>() {

        /**
         * Rows are matched by full equality, so any change to a model is treated as a removal plus
         * an insertion.
         */
        override fun areItemsTheSame(oldItem: LearningResultModel, newItem: LearningResultModel): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: LearningResultModel, newItem: LearningResultModel): Boolean {
            return oldItem == newItem
        }
    }

}
