/*
 * Binds one dropdown question of an evaluation form, choosing among three displays. In result mode
 * the dropdown is hidden and a plain text view shows the saved answer or a no-answer message. In
 * edit mode an item with a saved answer shows that answer with no choices attached. An item
 * without one gets the full choice list and keeps the user's pick in item.newAnswer. The companion
 * from inflates the row and passes in the fixed mode and listener.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder

import dictionary.Dictionary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhAssessFormDropdownBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.DropdownAnswer

class DropdownAnswerViewHolder(
    private val binding: VhAssessFormDropdownBinding,
    private val dict: Dictionary,
    private val isViewResult: Boolean,
    private val listener: AssessAnswerListener,
) : RecyclerView.ViewHolder(binding.root) {

    // Yields Unit, or the dropdown view once its choices have been set up.
    fun bind(item: DropdownAnswer): Any = with(binding) {
        // The layout and the text field are both disabled in result mode, on top of the layout
        // being hidden below.
        layoutDropdown.isEnabled = !isViewResult
        tvAutoCompeteDropdown.isEnabled = !isViewResult
        if (isViewResult) {
            layoutDropdown.isGone = true
            tvAnswer.apply {
                isVisible = true
                setBackgroundResource(R.drawable.bg_input_pastel_alt)
                text =
                    if (item.answer == null) String.format(
                        dict.getDict("no_xx"), dict.getDict("answer").lowercase()
                    ) else item.answer?.name
            }
            Unit
        } else {
            // A saved answer locks the field: the adapter and item listener are removed so a
            // recycled row cannot still offer choices from an earlier item.
            if (item.answer != null) {
                tvAutoCompeteDropdown.apply {
                    setText(item.answer?.name.orEmpty())
                    setTextColorExt(R.color.black_text)
                    // The cast gives null a type so the generic setAdapter call can be resolved.
                    setAdapter(null as ArrayAdapter<String>?)
                    onItemClickListener = null
                }
                Unit
            } else {
                tvAutoCompeteDropdown.apply {
                    // Shows the pending choice or a select-answer prompt; passing false keeps the
                    // new text from filtering the list.
                    setText(
                        item.newAnswer?.name ?: String.format(
                            dict.getDict("sel_xx"), dict.getDict("answer").lowercase()
                        ), false
                    )
                    setAdapter(
                        ArrayAdapter(
                            root.context, R.layout.drop_down_item, item.choiceList.map { it.name }
                        )
                    )
                    onItemClickListener =
                        AdapterView.OnItemClickListener { _, _, position, _ ->
                            item.newAnswer = item.choiceList[position]
                            listener.onTextInputAnswerUpdate()
                        }
                    // Not focusable, so the value is chosen from the list rather than typed in.
                    isFocusable = false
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
        ): DropdownAnswerViewHolder {
            return DropdownAnswerViewHolder(
                VhAssessFormDropdownBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), dict, isViewResult, listener
            )
        }
    }
}
