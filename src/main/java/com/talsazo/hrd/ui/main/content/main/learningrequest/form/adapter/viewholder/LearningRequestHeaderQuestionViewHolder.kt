/*
 * Builds a question's header line as one styled text made of a primary-colored "question N :"
 * label, the question name in black, a red asterisk when the question is required, and a gray
 * learner limit when the question's answer is a Learner form type. Each part is colored on its own
 * and the parts are joined into the single TextView.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestHeaderQuestionBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.helper.plus
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormType
import dictionary.Dictionary

class LearningRequestHeaderQuestionViewHolder(
    private val binding: VhLearningRequestHeaderQuestionBinding,
    private val dict: Dictionary,
    private val pref: ConfigStore
) :
    LearningRequestFormAdapter.ViewHolder(binding) {
    companion object {
        fun from(dict: Dictionary, parent: ViewGroup, pref: ConfigStore): LearningRequestHeaderQuestionViewHolder {
            val binding = VhLearningRequestHeaderQuestionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LearningRequestHeaderQuestionViewHolder(binding, dict, pref)
        }
    }

    /**
     * The span covers the whole string from 0 to its length, so an empty part adds no visible text
     * to the joined result.
     */
    private fun mapToSpannableString(color: Int, text: String): SpannableString {
        return SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)
        val questionLabel = mapToSpannableString(
            color(pref.globalColorPrimary),
            "${dict.getDict("question")} ${currentItem.questionNumber} : "
        )
        val name = mapToSpannableString(
            color(R.color.black),
            currentItem.name
        )
        val optional = mapToSpannableString(
            color(R.color.red_error),
            if (currentItem.isOptional) "" else "*"
        )
        val learner = mapToSpannableString(
            color(R.color.gray),
            if (currentItem.answer is LearningRequestFormType.Learner) " (${currentItem.maxSelect} ${dict.getDict("learner")})" else ""
        )

        // The four parts are joined in a fixed order of label, name, marker and learner limit,
        // each keeping its own color span.
        binding.tvQuestion.text = questionLabel + name + optional + learner
    }
}
