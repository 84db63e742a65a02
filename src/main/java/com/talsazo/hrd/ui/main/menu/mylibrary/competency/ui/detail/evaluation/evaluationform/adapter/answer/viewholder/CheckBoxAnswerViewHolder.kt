/*
 * Binds one check-box choice of an evaluation form question, colouring it with the configured
 * primary colour and greying it out when it cannot be changed. The companion from inflates the
 * row. bind sets every view state on each call, which matters because recycled holders keep
 * whatever an earlier item left behind. Clicks leave the model untouched and only report the item
 * id and the inverted selection to AssessAnswerListener.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.viewholder

import app.config.ConfigStore

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhAssessFormCheckboxBinding
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.adapter.answer.AssessAnswerListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.evaluationform.model.answer.CheckBoxAnswer

class CheckBoxAnswerViewHolder(
    private val binding: VhAssessFormCheckboxBinding,
    private val isViewResult: Boolean,
    private val listener: AssessAnswerListener,
    private val pref: ConfigStore
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CheckBoxAnswer) {
        binding.apply {
            tvName.text = item.name
            checkBox.apply {
                isEnabled = item.isEnable
                isChecked = item.isSelected
                // Unchecked state uses the primary colour when the box can be changed and light
                // gray otherwise; checked state is always primary. For example isEnable true with
                // isViewResult true gives a gray empty box. Color.parseColor throws
                // IllegalArgumentException if globalColorPrimary is not a parsable colour string.
                supportButtonTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(-android.R.attr.state_checked),
                        intArrayOf(android.R.attr.state_checked)
                    ),
                    intArrayOf(
                        if (item.isEnable && !isViewResult) Color.parseColor(pref.globalColorPrimary) else Color.LTGRAY,
                        Color.parseColor(pref.globalColorPrimary),
                    )
                )
            }
            // In result mode only unselected choices are dimmed so the chosen ones stand out; the
            // else branch restores black for rows that were dimmed before recycling.
            if (isViewResult && !item.isSelected) {
                tvName.setTextColorExt(R.color.assess_disable_text)
            } else {
                tvName.setTextColorExt(R.color.black_text)
            }
            root.apply {
                // The whole row is the click target, and it is disabled for disabled items and in
                // result mode.
                isEnabled = item.isEnable && !isViewResult
                // The handler is set again on each bind so the lambda captures the current item's
                // id and selection; it asks for the opposite of item.isSelected.
                setOnDelayClickable {
                    listener.onCheckBoxAnswerClicked(item.id, !item.isSelected)
                }
            }
        }
    }

    companion object {
        fun from(
            isViewResult: Boolean,
            listener: AssessAnswerListener,
            parent: ViewGroup,
            pref: ConfigStore
        ): CheckBoxAnswerViewHolder {
            return CheckBoxAnswerViewHolder(
                VhAssessFormCheckboxBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                isViewResult,
                listener,
                pref
            )
        }
    }
}
