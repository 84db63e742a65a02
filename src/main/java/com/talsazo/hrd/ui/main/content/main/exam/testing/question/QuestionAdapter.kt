/*
 * Shows one exam question as the single row of a RecyclerView, picking the view holder from the
 * question's type code and the exam mode. The mode and the question arrive through setAdapter, and
 * the two listeners through setListener. Both calls must happen before the RecyclerView first asks
 * for a view, because the fields they fill are lateinit. In mode 0 the holders also get the shared
 * answer map and the update listener, so they can write answers. In any other mode they mostly get
 * just the data manager and the question listener.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing.question

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.base.BaseUpdateAnswerListener
import com.talsazo.hrd.custom.view.dynamic.exam.answer.description.DescriptionAnswerViewHolder
import com.talsazo.hrd.custom.view.dynamic.exam.answer.fillinanswer.FillInAnswerAnswerViewHolder
import com.talsazo.hrd.custom.view.dynamic.exam.answer.number.NumberAnswerViewHolder
import com.talsazo.hrd.custom.view.dynamic.exam.testing.description.DescriptionViewHolder
import com.talsazo.hrd.custom.view.dynamic.exam.testing.fillinanswer.FillInAnswerViewHolder
import com.talsazo.hrd.custom.view.dynamic.exam.testing.number.NumberViewHolder
import com.talsazo.hrd.custom.view.dynamic.exam.testing.radio.RadioButtonViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section

class QuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Question type codes as carried in Section.Question.type; the codes 2 and 5 have no constant
     * here, so they fall through to the description holders.
     */
    companion object{
        const val VH_MULTIPLE_CHOICE = 1
        const val VH_NUMBER = 3
        const val VH_DESCRIPTION = 4
        const val VH_FILL_IN_ANSWER = 6
    }

    private lateinit var mQuestion: Section.Question
    /**
     * Answer map handed by reference to the mode-0 holders and to RadioButtonViewHolder, so any
     * answers they record end up in the map the caller passed in.
     */
    private lateinit var formAnswer: HashMap<String, Any>
    /**
     * 0 selects the editable testing holders; any other value selects the answer-display holders,
     * except for multiple choice, which uses RadioButtonViewHolder in both modes.
     */
    private var examType = 0

    private var activity: Activity? = null
    private lateinit var context: Context

    private lateinit var updateAnswerListener: BaseUpdateAnswerListener
    private lateinit var questionListener: BaseQuestionListener

    private lateinit var mDataManager: DataManager

    override fun getItemCount(): Int {
        // The adapter always holds exactly one question, so the position argument is ignored in
        // the methods below.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // The raw question type becomes the view type, so the RecyclerView asks onCreateViewHolder
        // for a holder matching that type.
        return mQuestion.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only RadioButtonViewHolder receives examType, since it serves both modes; each other
        // holder class belongs to a single mode.
        when (holder){
            is RadioButtonViewHolder -> {
                holder.bind(mQuestion, examType)
            }
            is NumberViewHolder -> {
                holder.bind(mQuestion)
            }
            is DescriptionViewHolder -> {
                holder.bind(mQuestion)
            }
            is FillInAnswerViewHolder -> {
                holder.bind(mQuestion)
            }
            is NumberAnswerViewHolder -> {
                holder.bind(mQuestion)
            }
            is DescriptionAnswerViewHolder -> {
                holder.bind(mQuestion)
            }
            is FillInAnswerAnswerViewHolder -> {
                holder.bind(mQuestion)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: with examType 1 and question type 3, this goes to the else branch and builds
        // NumberAnswerViewHolder with only the question listener. With examType 0, the same type
        // gives NumberViewHolder wired to formAnswer.
        return when(examType){
            0 -> {
                when(viewType){
                    VH_MULTIPLE_CHOICE -> {
                        return RadioButtonViewHolder.from(parent, mDataManager, formAnswer, updateAnswerListener, questionListener)
                    }
                    VH_NUMBER -> {
                        return NumberViewHolder.from(parent, mDataManager, formAnswer, updateAnswerListener, questionListener)
                    }
                    VH_DESCRIPTION -> {
                        return DescriptionViewHolder.from(parent, mDataManager, formAnswer, updateAnswerListener, questionListener)
                    }
                    VH_FILL_IN_ANSWER -> {
                        return FillInAnswerViewHolder.from(parent, mDataManager, formAnswer, updateAnswerListener, questionListener)
                    }
                    else -> {
                        return DescriptionViewHolder.from(parent, mDataManager, formAnswer, updateAnswerListener, questionListener)
                    }
                }
            }
            else -> {
                when(viewType){
                    VH_MULTIPLE_CHOICE -> {
                        return RadioButtonViewHolder.from(parent, mDataManager, formAnswer, updateAnswerListener, questionListener)
                    }
                    VH_NUMBER -> {
                        return NumberAnswerViewHolder.from(parent, questionListener)
                    }
                    VH_DESCRIPTION -> {
                        return DescriptionAnswerViewHolder.from(parent, mDataManager, questionListener)
                    }
                    VH_FILL_IN_ANSWER -> {
                        return FillInAnswerAnswerViewHolder.from(parent, mDataManager, questionListener)
                    }
                    else -> {
                        return DescriptionAnswerViewHolder.from(parent, mDataManager, questionListener)
                    }
                }
            }
        }
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mQuestion: Section.Question,
        formAnswer: HashMap<String, Any>,
        examType: Int
    ){
        this.context = context
        // Fails with ClassCastException unless the context given is an Activity.
        this.activity = this.context as Activity
        this.mDataManager = mDataManager
        this.mQuestion = mQuestion
        this.formAnswer = formAnswer
        this.examType = examType
    }

    /**
     * Must be called before the adapter is attached, because onCreateViewHolder reads both
     * listeners for every mode-0 holder.
     */
    fun setListener(updateAnswerListener: BaseUpdateAnswerListener, questionListener: BaseQuestionListener) {
        this.updateAnswerListener = updateAnswerListener
        this.questionListener = questionListener
    }
}
