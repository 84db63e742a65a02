/*
 * Shows the pass or failed choice for the learning status row and keeps the item's answer in step
 * with the radio group. The group's listener is attached once in init, so both user taps and the
 * checks made during bind pass through onCheckedChanged. That method turns the checked button into
 * 1, 2 or null. bind then sets each button's label, enabled state and tint from the answer and the
 * editable flag.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhExternalTrainingLearningResultStatusBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.toSpannable
import com.talsazo.hrd.helper.plus
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultAdapter
import com.talsazo.hrd.ui.main.content.main.externaltraining.learningresult.ExternalTrainingLearningResultModel
import dictionary.Dictionary

class ExternalTrainingLearningResultStatusViewHolder(
    private val binding: VhExternalTrainingLearningResultStatusBinding,
    private val dict: Dictionary,
    private val pref: ConfigStore
) : ExternalTrainingLearningResultAdapter.ViewHolder(binding), RadioGroup.OnCheckedChangeListener {

    companion object {
        fun from(dict: Dictionary, parent: ViewGroup, pref: ConfigStore): ExternalTrainingLearningResultStatusViewHolder {
            return ExternalTrainingLearningResultStatusViewHolder(
                VhExternalTrainingLearningResultStatusBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                ), dict, pref
            )
        }
    }

    init {
        binding.radioGroup.setOnCheckedChangeListener(this)
    }

    override fun bind(item: ExternalTrainingLearningResultModel) {
        super.bind(item)

        binding.radioPass.text = dict.getDict("pass")
        // The group takes the check that matches the stored answer. Each check goes through the
        // listener, which writes back the same answer, so bind keeps the answer as it was.
        binding.radioGroup.check(
            when (item.answer) {
                // Only the values 1 and 2 select a button. Any other value, including null, passes
                // -1, which clears the group.
                1 -> binding.radioPass.id
                2 -> binding.radioFailed.id
                else -> -1
            }
        )
        binding.radioPass.isEnabled = item.isEditable
        // While the row is editable, pass uses the primary colour. When it is read-only, pass
        // turns grey unless it is the stored answer, so a locked answer of 2 shows pass in grey.
        binding.radioPass.buttonTintList = if (!item.isEditable && item.answer != 1) {
            colorStateList(R.color.grey_400)
        } else {
            colorStateList(pref.globalColorPrimary)
        }

        binding.radioFailed.text = dict.getDict("failed")
        binding.radioFailed.isChecked = item.answer == 2
        binding.radioFailed.isEnabled = item.isEditable
        binding.radioFailed.buttonTintList = if (!item.isEditable && item.answer != 2) {
            colorStateList(2131099903)
        } else {
            colorStateList(pref.globalColorPrimary)
        }

        // The title is the learning_status text in grey 700, followed by a red asterisk only when
        // the item is required.
        binding.tvTitle.text = with(item) {
            (dict.getDict("learning_status").toSpannable(color = color(R.color.grey_700)) + "${if (isRequire) " *" else ""}".toSpannable(
                color = color(R.color.red_400)
            ))
        }
    }

    // The answer is 1 for pass, 2 for failed and null when nothing is checked
    override fun onCheckedChanged(radioGroup: RadioGroup, radioButtonId: Int) {
        // Buttons are matched against this holder's own ids, so an id from anywhere else and the
        // -1 of a cleared group both give null.
        currentItem.answer =
            if (radioButtonId == binding.radioPass.id)
                1
            else if (radioButtonId == binding.radioFailed.id)
                2
            else null
    }
}
