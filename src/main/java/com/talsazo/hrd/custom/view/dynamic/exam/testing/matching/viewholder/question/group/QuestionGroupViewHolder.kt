/*
 * Shows one matching question as a nested vertical list. bind stores the answer map, the question,
 * its two choice lists and the exam type, then builds a new QuestionGroupAdapter and attaches it
 * to the inner RecyclerView. The adapter gets the same answer map and updateAnswerListener, so
 * choices made in the inner list are reported through that listener. setAdapter must run before
 * setRecyclerView, because setRecyclerView reads the lateinit adapter.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.viewholder.question.group

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseUpdateAnswerListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamTestingMatchingQuestionGroupBinding

class QuestionGroupViewHolder (
    val binding: VhExamTestingMatchingQuestionGroupBinding,
    val mDataManager: DataManager,
    val updateAnswerListener: BaseUpdateAnswerListener
) : RecyclerView.ViewHolder(binding.root){

    private lateinit var adapter: QuestionGroupAdapter
    private lateinit var formAnswer: HashMap<String, Any>
    private lateinit var mQuestion: Section.Question
    private lateinit var mQuestionGroupList: List<Section.Question.Choice>
    private lateinit var mAnswerGroupList: List<Section.Question.Choice>
    private var examType: Int = 0

    fun bind(
        formAnswer: HashMap<String, Any>,
        mQuestion: Section.Question,
        mQuestionGroupList: List<Section.Question.Choice>,
        mAnswerGroupList: List<Section.Question.Choice>,
        examType: Int
    ) {
        this.formAnswer = formAnswer
        this.mQuestion = mQuestion
        this.mQuestionGroupList = mQuestionGroupList
        this.mAnswerGroupList = mAnswerGroupList
        this.examType = examType
        // A new adapter is built on every bind, so a recycled holder never keeps the previous
        // question's adapter or lists.
        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() {
        adapter = QuestionGroupAdapter()
        adapter.setAdapter(
            itemView.context,
            mDataManager,
            formAnswer,
            mQuestion,
            mQuestionGroupList,
            mAnswerGroupList,
            examType)

        adapter.setListener(updateAnswerListener)
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        // Scroll gestures on the inner list are not handled as a separate nested scroll, so the
        // outer list scrolls instead.
        binding.rvItem.isNestedScrollingEnabled = false
        binding.rvItem.adapter =  adapter
    }

}
