/*
 * Shows one single-line text question with a character counter, or shows the answer as plain text
 * in view-result mode. The watcher set once in init keeps currentItem.answer and the counter in
 * step with typing. bind sets the hint from the question name, fills in the answer and styles the
 * field by whether it is editable.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestTextFieldBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.setTextWatcherOnTextChanged
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter

class LearningRequestTextFieldViewHolder(
    private val binding: VhLearningRequestTextFieldBinding,
    private val dict: Dictionary
) : LearningRequestFormAdapter.ViewHolder(binding) {

    init {
        // A blank answer is stored as null; the counter shows the typed length
        binding.etAnswer.setTextWatcherOnTextChanged { text, _, _, _ ->
            currentItem.answer = text.toString()
                .ifBlank { null }
            // The counter counts raw characters, spaces included: typing "Hello" shows 5/200, and
            // three spaces show 3/200 while the stored answer is null.
            binding.tvAnswerCount.text = "${text?.length ?: 0}/200 ${dict.getDict("character_limit")}"
        }
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)

        // Unlike the text-area holder, this fills the input_xx template with item.name, so the
        // hint names the question.
        binding.etAnswer.hint = String.format(
            dict.getDict("input_xx"),
            item.name
        )

        // groupAnswer is hidden as a whole in view-result mode, and tvViewAnswer is shown in its
        // place.
        binding.groupAnswer.visibility = if (currentItem.isViewResult) View.GONE else View.VISIBLE

        binding.tvViewAnswer.visibility = if (currentItem.isViewResult) View.VISIBLE else View.GONE
        binding.tvViewAnswer.text = currentItem.answer as? String ?: ""

        binding.etAnswer.setText(currentItem.answer as? String ?: "")
        binding.etAnswer.isEnabled = currentItem.isEditable
        // Editable fields get a white background tint and gray_brown_3 text; read-only ones get a
        // brown_grey_light tint and gray_blue text.
        binding.etAnswer.backgroundTintList = currentItem
            .isEditable
            .let { isEditable ->
                when (isEditable) {
                    true -> colorStateList(R.color.white)
                    else -> colorStateList(R.color.brown_grey_light)
                }
            }
        binding.etAnswer.setTextColorExt(
            if (currentItem.isEditable) R.color.gray_brown_3 else R.color.gray_blue
        )

    }

    companion object {
        fun from(dict: Dictionary, parent: ViewGroup): LearningRequestTextFieldViewHolder {
            val binding = VhLearningRequestTextFieldBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LearningRequestTextFieldViewHolder(binding, dict)
        }
    }

}
