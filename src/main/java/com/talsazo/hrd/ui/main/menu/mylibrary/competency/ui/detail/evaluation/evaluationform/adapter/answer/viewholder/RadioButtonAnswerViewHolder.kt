/*
 * Binds one radio-button choice of an evaluation form question and styles it for edit or result
 * mode. The companion from inflates the row. bind sets text, checked state, enablement and colours
 * on every call, since holders are reused across items. A click does not change the model here; it
 * only reports the item id to AssessAnswerListener.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder

import app.config.ConfigStore

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhAssessFormRadioButtonBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.RadioAnswer

class RadioButtonAnswerViewHolder(
    private val binding: VhAssessFormRadioButtonBinding,
    private val isViewResult: Boolean,
    private val listener: AssessAnswerListener,
    private val pref: ConfigStore
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured from the inflated layout before any bind changes it, so checked or editable rows
     * get the original colours back after a recycled row was greyed.
     */
    private val defaultTextColors = binding.radioBtn.textColors

    fun bind(item: RadioAnswer) {
        binding.apply {
            radioBtn.apply {
                text = item.name
                isChecked = item.isChecked
                isEnabled = !isViewResult
                // Skips the check animation so a recycled row shows its new state at once.
                jumpDrawablesToCurrentState()
                setOnClickWithDebounce {
                    listener.onRadioButtonAnswerClicked(item.id)
                }
            }

            // In result mode unchecked choices are greyed in both button and text; every other
            // case uses the primary tint and the saved default text colours.
            if (isViewResult && !item.isChecked) {
                radioBtn.setButtonTintListExt(R.color.assess_disable_text)
                radioBtn.setTextColorExt(R.color.assess_disable_text)
            } else {
                radioBtn.setButtonTintListExt(pref.globalColorPrimary)
                radioBtn.setTextColor(defaultTextColors)
            }
        }
    }

    companion object {
        fun from(
            isViewResult: Boolean,
            listener: AssessAnswerListener,
            parent: ViewGroup,
            pref: ConfigStore
        ): RadioButtonAnswerViewHolder {
            return RadioButtonAnswerViewHolder(
                VhAssessFormRadioButtonBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                isViewResult,
                listener,
                pref
            )
        }
    }
}
