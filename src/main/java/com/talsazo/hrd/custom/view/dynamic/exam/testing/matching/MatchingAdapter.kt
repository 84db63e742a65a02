/*
 * Shows one matching question as a three-row list: the question text, the row of answer choices,
 * and the group of items to be matched, with the answer row reported as a sticky header.
 * setAdapter stores the question, the answer map and the exam type, and converts the question's
 * choice list into a ChoiceGroup holding answer_group and question_group. setListener stores the
 * two callbacks. Both calls must come before the RecyclerView creates or binds rows, because
 * onCreateViewHolder and onBindViewHolder read those lateinit fields. The question-group row is
 * handed the caller's formAnswer map itself, not a copy.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.testing.matching

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.base.BaseUpdateAnswerListener
import com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.viewholder.answer.AnswerGroupViewHolder
import com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.viewholder.question.group.QuestionGroupViewHolder
import com.talsazo.hrd.custom.view.dynamic.exam.testing.matching.viewholder.question.name.QuestionNameViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamTestingMatchingAnswerGroupBinding
import com.talsazo.hrd.databinding.VhExamTestingMatchingQuestionGroupBinding
import com.talsazo.hrd.databinding.VhExamTestingMatchingQuestionNameBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.HashMap

import org.json.JSONObject

import com.jay.widget.StickyHeaders

class MatchingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders {

    /**
     * View type ids: getItemViewType maps each position to one of them, and onCreateViewHolder
     * picks the holder class from it.
     */
    companion object {
        const val VH_QUESTION_NAME = 1
        const val VH_ANSWER_GROUP = 2
        const val VH_QUESTION_GROUP = 3
    }

    private lateinit var activity: Activity
    private lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mQuestion: Section.Question
    private lateinit var mQuestionGroup: Section.Question.ChoiceGroup
    private lateinit var formAnswer: HashMap<String, Any>
    private var examType: Int = 0
    private lateinit var updateAnswerListener: BaseUpdateAnswerListener
    private lateinit var questionListener: BaseQuestionListener

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mQuestion: Section.Question,
        formAnswer: HashMap<String, Any>,
        examType: Int
    ) {
        this.context = context
        // The cast throws ClassCastException if the context is not an Activity, such as an
        // application context.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mQuestion = mQuestion
        this.formAnswer = formAnswer
        this.examType = examType

        // A null choice list gives empty answer and question groups, so both rows still bind, just
        // with empty lists.
        mQuestionGroup = if (mQuestion.choice_list == null) {
            Section.Question.ChoiceGroup(listOf(), listOf())
        } else {
            // Round-trips the raw choice list through JSON to map it onto ChoiceGroup
            val gson = Gson()
            val type: Type = object : TypeToken<Section.Question.ChoiceGroup>() {}.type
            // JSONObject parsing throws if the serialized choice list is not a JSON object, for
            // example if it is a JSON array.
            val json = JSONObject(Gson().toJson(mQuestion.choice_list)).toString()
            gson.fromJson(json, type)
        }
    }

    fun setListener(updateAnswerListener: BaseUpdateAnswerListener, questionListener: BaseQuestionListener) {
        this.updateAnswerListener = updateAnswerListener
        this.questionListener = questionListener
    }

    /**
     * Positions are fixed: 0 is the question name, 1 the answers, and 2 or any higher position the
     * question group; getItemCount keeps the count at three.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_QUESTION_NAME
            1 -> VH_ANSWER_GROUP
            else -> VH_QUESTION_GROUP
        }
    }

    override fun getItemCount(): Int = 3

    /**
     * Only position 1, the answer row, is reported as a sticky header.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return getItemViewType(position) == VH_ANSWER_GROUP
    }

    /**
     * The question-group row gets the question items and the answer choices together, along with
     * formAnswer and examType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is QuestionNameViewHolder) {
            holder.bind(mQuestion)
        } else if (holder is AnswerGroupViewHolder) {
            holder.bind(mQuestionGroup.answer_group)
        } else if (holder is QuestionGroupViewHolder) {
            val mQuestionGroupList = mQuestionGroup.question_group
            holder.bind(formAnswer, mQuestion, mQuestionGroupList, mQuestionGroup.answer_group, examType)
        }
    }

    /**
     * The question-name and question-group holders take the listeners stored by setListener, so
     * reading those lateinit fields throws if setListener was never called.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_QUESTION_NAME -> {
                QuestionNameViewHolder(
                    VhExamTestingMatchingQuestionNameBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), mDataManager, questionListener
                )
            }
            VH_ANSWER_GROUP -> {
                AnswerGroupViewHolder(
                    VhExamTestingMatchingAnswerGroupBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            else -> {
                QuestionGroupViewHolder(
                    VhExamTestingMatchingQuestionGroupBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ), mDataManager, updateAnswerListener
                )
            }
        }
    }
}
