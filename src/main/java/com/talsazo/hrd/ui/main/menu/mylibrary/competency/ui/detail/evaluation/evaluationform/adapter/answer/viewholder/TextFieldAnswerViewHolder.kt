/*
 * Shows a short plain-text answer to an evaluation question and keeps the bound TextFieldAnswer in
 * step with what is typed. View-result mode only displays the saved text, or a dictionary-built
 * "no answer" message, in a disabled grey box. When answering, a single watcher registered on the
 * first bind copies every edit into boundItem and calls onTextInputAnswerUpdate. Because boundItem
 * is swapped around setText, the watcher always writes to the item currently shown and never to
 * one the holder was recycled from.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder

import dictionary.Dictionary

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhAssessFormTextFieldBinding
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.TextFieldAnswer

class TextFieldAnswerViewHolder(
    private val binding: VhAssessFormTextFieldBinding,
    private val dict: Dictionary,
    private val isViewResult: Boolean,
    private val listener: AssessAnswerListener
) : RecyclerView.ViewHolder(binding.root) {

    private var boundItem: TextFieldAnswer? = null
    private var isWatcherSet = false

    fun bind(item: TextFieldAnswer) = binding.run {
        edtAnswer.isEnabled = !isViewResult
        if (isViewResult) {
            edtAnswer.setTextColorExt(2131099897)
            edtAnswer.setBackgroundResource(R.drawable.bg_grey_container_3)
            if (item.text.isNotEmpty()) edtAnswer.setText(item.text)
            else edtAnswer.setText(String.format(dict.getDict("no_xx"), dict.getDict("answer").lowercase()))
        } else {
            edtAnswer.setLines(1)
            // Plain text input class, shown on one visible line, unlike the five-line text area.
            edtAnswer.inputType = InputType.TYPE_CLASS_TEXT
            // Clearing first means the watcher, fired by setText, finds no item. It then neither
            // overwrites the previous answer nor reports a change.
            boundItem = null
            edtAnswer.setText(item.text)
            boundItem = item
            edtAnswer.hint = String.format(dict.getDict("input_xx"), dict.getDict("text").lowercase())
            // isViewResult never changes for a holder, so this branch and its watcher apply only
            // to holders built for answering.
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
        ) = TextFieldAnswerViewHolder(
            binding = VhAssessFormTextFieldBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dict = dict,
            isViewResult = isViewResult,
            listener = listener
        )
    }
}
