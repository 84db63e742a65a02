/*
 * Shows the free-text, multi-line answer of an evaluation question and writes edits back into the
 * bound TextAreaAnswer. In view-result mode the box is disabled and greyed, and it shows the saved
 * text or a dictionary-built "no answer" message. When answering, one text watcher per holder
 * copies each change into whichever item boundItem holds, then calls onTextInputAnswerUpdate. bind
 * clears boundItem before setText and restores it afterwards, so the watcher ignores text the
 * holder puts in itself.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhAssessFormTextAreaBinding
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.TextAreaAnswer

class TextAreaAnswerViewHolder(
    private val binding: VhAssessFormTextAreaBinding,
    private val dict: Dictionary,
    private val isViewResult: Boolean,
    private val listener: AssessAnswerListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This is the item the watcher writes into. It is null while bind replaces the text, so that
     * change is not copied into the previous item.
     */
    private var boundItem: TextAreaAnswer? = null
    /**
     * Keeps a recycled holder from stacking watchers: bind may run many times, but only the first
     * call adds one.
     */
    private var isWatcherSet = false

    fun bind(item: TextAreaAnswer) = binding.run {
        edtAnswer.isEnabled = !isViewResult
        if (isViewResult) {
            edtAnswer.setTextColorExt(2131099897)
            edtAnswer.setBackgroundResource(R.drawable.bg_grey_container_3)
            // An empty saved answer shows the "no_xx" template filled with the lowercased "answer"
            // word instead of a blank box.
            if (item.text.isNotEmpty()) edtAnswer.setText(item.text)
            else edtAnswer.setText(String.format(dict.getDict("no_xx"), dict.getDict("answer").lowercase()))
        } else {
            edtAnswer.setLines(5)
            boundItem = null
            edtAnswer.setText(item.text)
            boundItem = item
            edtAnswer.hint = String.format(dict.getDict("input_xx"), dict.getDict("text").lowercase())
            if (!isWatcherSet) {
                isWatcherSet = true
                edtAnswer.setTextWatcherAfterTextChanged {
                    boundItem?.let { bound ->
                        bound.text = it.toString()
                        listener.onTextInputAnswerUpdate()
                    }
                }
            }
        }
    }

    companion object {
        fun from(
            dict: Dictionary,
            isViewResult: Boolean,
            listener: AssessAnswerListener,
            parent: ViewGroup
        ) = TextAreaAnswerViewHolder(
            binding = VhAssessFormTextAreaBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            dict = dict,
            isViewResult = isViewResult,
            listener = listener
        )
    }
}
