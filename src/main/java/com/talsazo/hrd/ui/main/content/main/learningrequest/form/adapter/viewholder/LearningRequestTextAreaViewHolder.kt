/*
 * Shows one free-text question of the learning request form as a multi-line editor, or as plain
 * text when the item is in view-result mode. The text watcher set in init writes every edit back
 * into currentItem.answer, and bind then fills both views from that same answer.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestTextAreaBinding
import com.talsazo.hrd.extension.setTextWatcherOnTextChanged
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter

class LearningRequestTextAreaViewHolder(
    private val binding: VhLearningRequestTextAreaBinding,
    dict: Dictionary
) : LearningRequestFormAdapter.ViewHolder(binding) {

    /**
     * The hint is the input_xx template formatted with an empty string, so it is the same for
     * every question.
     */
    init {
        binding.etAnswer.hint = String.format(
            dict.getDict("input_xx"),
            ""
        )

        // A blank answer is stored as null
        binding.etAnswer.setTextWatcherOnTextChanged { text, _, _, _ ->
            currentItem.answer = text.toString()
                .ifBlank { null }
        }
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)

        // isViewResult picks which of the two views is shown; isEditable only enables or disables
        // the editor.
        val editorVisibility = if (currentItem.isViewResult) View.GONE else View.VISIBLE
        binding.etAnswer.visibility = editorVisibility
        binding.etAnswer.isEnabled = currentItem.isEditable
        // A non-String answer, or the null stored for a blank entry, is shown as an empty field.
        binding.etAnswer.setText(currentItem.answer as? String ?: "")

        binding.tvViewAnswer.visibility = if (!currentItem.isViewResult) View.GONE else View.VISIBLE
        binding.tvViewAnswer.text = currentItem.answer as? String ?: ""
    }

    companion object {
        fun from(dict: Dictionary, parent: ViewGroup): LearningRequestTextAreaViewHolder {
            val binding = VhLearningRequestTextAreaBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LearningRequestTextAreaViewHolder(binding, dict)
        }
    }

}
