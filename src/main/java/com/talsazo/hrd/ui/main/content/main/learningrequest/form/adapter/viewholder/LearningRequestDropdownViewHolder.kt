/*
 * Renders a single-choice question as a spinner whose list is a hint entry followed by the names
 * of the item's choices, and stores the picked choice's id back into the item's answer. In bind,
 * the spinner's selection is restored from the stored answer id, shifted by one to skip the hint.
 * When the item is in view-result mode, the spinner group is hidden and the chosen name is shown
 * as plain text instead. The holder registers itself as the spinner's selection listener once, in
 * init, and each bind replaces the adapter.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import dictionary.Dictionary
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestDropdownBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter

class LearningRequestDropdownViewHolder(
    private val binding: VhLearningRequestDropdownBinding,
    dict:Dictionary
) : LearningRequestFormAdapter.ViewHolder(binding), AdapterView.OnItemSelectedListener{

    /**
     * Fetched once per holder and used as the text of spinner position 0 on every bind.
     */
    private val hint = dict.getDict("select_answer")

    companion object {
        fun from(
            dict:Dictionary,
            parent: ViewGroup
        ): LearningRequestDropdownViewHolder {
            val binding = VhLearningRequestDropdownBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return LearningRequestDropdownViewHolder(binding, dict)
        }
    }

    init {
        // Registered once here rather than in bind, so rebinding only swaps the adapter and keeps
        // this same listener.
        binding.spinner.onItemSelectedListener = this
    }

    // Position 0 holds the hint entry, which is shown greyed out and cannot be picked.
    private class Adapter(context: Context, items: List<String>) :
        ArrayAdapter<String>(context, R.layout.spinner_item, items) {

        private fun setTextViewColor(isEnable: Boolean, view: View?) {
            if(view !is TextView) return
            view.setTextColor(
                if(isEnable) ContextCompat.getColor(context, R.color.black)
                else ContextCompat.getColor(context, R.color.gray)
            )
        }

        override fun isEnabled(position: Int): Boolean {
            // Disabling position 0 keeps the hint from being picked in the open dropdown, while it
            // can still show as the closed spinner's text.
            return position != 0
        }

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val v = super.getDropDownView(position, convertView, parent)
            setTextViewColor(position != 0, v)

            return v
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val v = super.getView(position, convertView, parent)
            setTextViewColor(position != 0, v)

            return v
        }
    }

    // Normalizes a Double answer to Int before reading it.
    private fun getAnswer():Int? {
        if(currentItem.answer is Double) {
            // The answer may arrive as a Double, for example 4.0 from parsed numeric data;
            // converting it to 4 in place lets the Int cast below and the id comparisons succeed.
            currentItem.answer = (currentItem.answer as? Double)?.toInt()
        }

        return currentItem.answer as? Int
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)
        // The adapter is rebuilt on every bind so that the list matches the current item's
        // choices, for example the hint plus "A", "B" and "C" for three choices.
        binding.spinner.adapter = Adapter(
            context(),
            listOf(
                hint,
                *currentItem.choice.map { it.name}.toTypedArray()
            )
        )
        // indexOfFirst returns -1 when no choice matches the answer or the answer is null, so
        // adding 1 gives 0 and selects the hint; a match at choice index 2 selects spinner
        // position 3.
        binding.spinner.setSelection(
            currentItem.choice.indexOfFirst {
                it.id == getAnswer()
            } + 1
        )

        // Exactly one of the editable spinner group and the read-only answer text is visible,
        // chosen by isViewResult.
        binding.groupAnswer.isVisible = !currentItem.isViewResult
        binding.tvViewAnswer.isVisible = currentItem.isViewResult
        // Falls back to an empty string both when there is no answer and when the answer id
        // matches none of the choices.
        binding.tvViewAnswer.text = getAnswer()
            ?.let { answerId ->
                currentItem.choice
                    .firstOrNull { it.id == answerId }
                    ?.name
                    ?: ""
            } ?: ""
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Spinner position p maps to choice p - 1; for the hint at position 0, getOrNull(-1) is
        // null, so the previous answer is kept instead of being cleared.
        currentItem.answer = currentItem.choice.getOrNull(position - 1)?.id ?: currentItem.answer
    }
}
