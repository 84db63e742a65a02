/*
 * Shows a numeric answer to an evaluation question and keeps the bound TextNumberAnswer in step
 * with what is typed. View-result mode only displays the saved value, or a dictionary "no answer"
 * message, in a disabled grey box. When answering, a single watcher per holder strips leading
 * zeros, writes the result into boundItem and calls onTextInputAnswerUpdate. boundItem is null
 * during bind's own setText, so that text is not written back.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder

import dictionary.Dictionary

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhAssessFormTextNumberBinding
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.TextNumberAnswer

class TextNumberAnswerViewHolder(
    private val binding: VhAssessFormTextNumberBinding,
    private val dict: Dictionary,
    private val isViewResult: Boolean,
    private val listener: AssessAnswerListener
) : RecyclerView.ViewHolder(binding.root) {

    private var boundItem: TextNumberAnswer? = null
    private var isWatcherSet = false

    fun bind(item: TextNumberAnswer) = binding.run {
        edtAnswer.isEnabled = !isViewResult
        if (isViewResult) {
            edtAnswer.setTextColorExt(2131099897)
            edtAnswer.setBackgroundResource(R.drawable.bg_grey_container_3)
            if (item.text.isNotEmpty()) edtAnswer.setText(item.text)
            else edtAnswer.setText(String.format(dict.getDict("no_xx"), dict.getDict("answer").lowercase()))
        } else {
            edtAnswer.setLines(1)
            // Number input class, so the keyboard offers digits. The hint uses the dictionary's
            // "number" word in place of "text".
            edtAnswer.inputType = InputType.TYPE_CLASS_NUMBER
            boundItem = null
            edtAnswer.setText(item.text)
            boundItem = item
            edtAnswer.hint = String.format(dict.getDict("input_xx"), dict.getDict("number").lowercase())
            // Only the first bind registers the watcher. The flag is set just after registering,
            // with the same effect as in the other text holders.
            if (!isWatcherSet) edtAnswer.setTextWatcherAfterTextChanged {
                val bound = boundItem ?: return@setTextWatcherAfterTextChanged
                // strip leading zeros
                var sanitizedValue = it.toString()
                // Example: "007" becomes "7", while "0" or "000" becomes empty, so an empty string
                // is stored rather than zero.
                while (sanitizedValue.startsWith("0")) sanitizedValue = sanitizedValue.drop(1)

                // Writing the stripped text fires this watcher again. That pass finds no leading
                // zero and skips setText, which ends the loop, so bound.text and the listener are
                // each updated twice for one edit.
                if (sanitizedValue != it.toString()) edtAnswer.setText(sanitizedValue)

                bound.text = sanitizedValue
                listener.onTextInputAnswerUpdate()
            }
            isWatcherSet = true
        }
    }

    companion object {
        fun from(
            dict: Dictionary,
            isViewResult: Boolean,
            listener: AssessAnswerListener,
            parent: ViewGroup
        ) = TextNumberAnswerViewHolder(
            binding = VhAssessFormTextNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dict = dict,
            isViewResult = isViewResult,
            listener = listener
        )
    }
}
