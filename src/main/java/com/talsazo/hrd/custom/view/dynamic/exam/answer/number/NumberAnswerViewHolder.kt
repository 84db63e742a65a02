/*
 * Renders one number-type exam answer row in a RecyclerView. `bind` stores the question, and
 * `setView` fills the question header through ExamUtils. It then shows the candidate's answer with
 * a check or a red cross, plus the correct answer when the answer is wrong or missing.
 * DataManager, ConfigStore and Dictionary are injected through Koin. The companion `from` inflates
 * the binding so an adapter can create holders.
 */
package com.talsazo.hrd.custom.view.dynamic.exam.answer.number

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import app.config.SemanticColor

import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseQuestionListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.databinding.VhExamAnswerNumberBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ExamUtils

import dictionary.Dictionary

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NumberAnswerViewHolder(
    private val binding: VhExamAnswerNumberBinding,
    private val questionListener: BaseQuestionListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Set only by `bind`, so `setView` must not run before the first `bind`, or the lateinit
     * access throws.
     */
    lateinit var mQuestion: Section.Question

    private val dataManager: DataManager by inject()
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    fun bind(mQuestion: Section.Question) {
        this.mQuestion = mQuestion
        setView()
    }

    fun setView() {
        with(binding) {
            ExamUtils(itemView.context, dataManager)
                .setExamQuestion(
                    tvQuestion,
                    layoutQuestionMaterial,
                    layoutRegraded,
                    mQuestion,
                    questionListener
                )

            tvYourAnswerTitle.text = dict.getDict("your_answer")
            tvCorrectAnswerTitle.text = dict.getDict("correct_answer")
            // Takes the answered branch when an answer exists, or when there is no correct answer
            // to show. For example, an answer of null with a correct_answer of "12" falls to the
            // else branch, which shows a dash and " : 12".
            if (mQuestion.answer != null || mQuestion.correct_answer.isNullOrEmpty()) {
                // `is_correct` must be non-null here, because the `!!` throws a
                // NullPointerException otherwise.
                when (mQuestion.is_correct!!) {
                    true -> {
                        layoutYourAnswer.visibility = View.VISIBLE
                        layoutCorrectAnswer.visibility = View.GONE
                        iconCheckYourAnswer.setImageResource(R.drawable.ic_check_circle)
                        // Holders are recycled, so a red filter left by an earlier wrong row would
                        // otherwise tint this check icon.
                        iconCheckYourAnswer.clearColorFilter()
                        tvYourAnswer.text = String.format(" : %s", mQuestion.answer)
                    }
                    false -> {
                        layoutYourAnswer.visibility = View.VISIBLE
                        // Only a null correct_answer hides the row. An empty string still shows
                        // it, with " : " and nothing after.
                        layoutCorrectAnswer.visibility =
                            if (mQuestion.correct_answer != null) View.VISIBLE else View.GONE
                        iconCheckYourAnswer.setImageResource(R.drawable.ic_close_circle)
                        // Tints the cross with shade 500 of the configured red. SRC_IN keeps the
                        // drawable's shape and replaces its colour. Color.parseColor throws
                        // IllegalArgumentException if the configured hex string cannot be parsed.
                        iconCheckYourAnswer
                            .setColorFilter(
                                Color.parseColor(
                                    ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                                        SemanticColor.RED), ColorShade.SHADE_500)
                                ),
                                PorterDuff.Mode.SRC_IN
                            )
                        tvYourAnswer.text = String.format(" : %s", mQuestion.answer)
                        iconCheckCorrectAnswer.setImageResource(R.drawable.ic_check_circle)
                        tvCorrectAnswer.text = String.format(" : %s", mQuestion.correct_answer)
                    }
                }
            } else {
                // Unanswered question with a known correct answer: show a dash and the correct answer
                layoutYourAnswer.visibility = View.VISIBLE
                layoutCorrectAnswer.visibility =
                    if (mQuestion.correct_answer.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The cross and its red tint are set again here because the recycled icon may
                // still hold a previous row's check image.
                iconCheckYourAnswer.setImageResource(R.drawable.ic_close_circle)
                iconCheckYourAnswer
                    .setColorFilter(
                        Color.parseColor(
                            ColorsUtils.getColorConfigHexString(pref.getSemanticColor(
                                SemanticColor.RED), ColorShade.SHADE_500)
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                tvYourAnswer.text = String.format(" : %s", "-")
                iconCheckCorrectAnswer.setImageResource(R.drawable.ic_check_circle)
                tvCorrectAnswer.text = String.format(" : %s", mQuestion.correct_answer)
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            questionListener: BaseQuestionListener
        ): NumberAnswerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // `attachToRoot` is false because the RecyclerView attaches item views itself. Passing
            // `parent` still lets the layout's root resolve its layout params.
            val binding = VhExamAnswerNumberBinding.inflate(inflater, parent, false)
            return NumberAnswerViewHolder(binding, questionListener)
        }
    }
}
