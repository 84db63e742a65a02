/*
 * Shows one free-text answer in an exam review list: the question through ExamUtils, then the
 * user's score and written answer with labels from the injected Dictionary. Build holders with
 * from(), then call bind() for each question; bind() stores the question and then calls
 * setAnswer().
 */
package com.talsazo.hrd.custom.view.dynamic.exam.answer.description

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamAnswerDescriptionBinding
import com.talsazo.hrd.util.ExamUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DescriptionAnswerViewHolder(
    val binding: VhExamAnswerDescriptionBinding,
    val mDataManager: DataManager,
    val questionListener: BaseQuestionListener
) :
    RecyclerView.ViewHolder(binding.getRoot()), KoinComponent {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * Set only by bind(), so calling setAnswer() before any bind() throws because this is not yet
     * initialized.
     */
    private lateinit var mQuestion: Section.Question

    fun bind(mQuestion: Section.Question) {
        this.mQuestion = mQuestion
        // A new ExamUtils is built on every bind and fills the question text, material and
        // regraded views.
        val examUtils = ExamUtils(itemView.context, mDataManager)
        examUtils.setExamQuestion(
            binding.tvQuestion, binding.layoutQuestionMaterial, binding.layoutRegraded,
            mQuestion, questionListener
        )
        setAnswer()
    }

    fun setAnswer() {
        binding.tvYourScoreTitle.text = String.format(
            "%s : ",
            dict.getDict("your_score")
        )
        // A score of 7 out of 10 reads "7 / 10 " followed by the dictionary word for point.
        binding.tvYourScore.text = String.format(
            "%s / %s %s", mQuestion.user_answer_score.toString(),
            mQuestion.full_score.toString(), dict.getDict("point")
        )


        binding.tvYourAnswerTitle.text = String.format(
            "%s : ",
            dict.getDict("your_answer")
        )
        // A null answer shows "-", so the field never reads as blank.
        if (mQuestion.answer == null) {
            binding.tvYourAnswer.text = String.format("%s", "-")
        } else {
            binding.tvYourAnswer.text = String.format("%s", mQuestion.answer)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            questionListener: BaseQuestionListener
        ): DescriptionAnswerViewHolder {
            // The layout is inflated with attachToRoot false because the RecyclerView attaches
            // item views itself.
            return DescriptionAnswerViewHolder(
                VhExamAnswerDescriptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), mDataManager,
                questionListener
            )
        }
    }
}
