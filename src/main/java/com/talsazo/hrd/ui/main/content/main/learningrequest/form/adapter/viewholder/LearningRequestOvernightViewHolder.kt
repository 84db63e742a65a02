/*
 * Binds a yes/no question of the learning request form to a pair of radio buttons, with a text
 * view for read-only results. The holder itself listens to the radio group, so checking a button
 * writes "yes", "no" or null into currentItem.answer. bind() restores the checked state with the
 * listener detached and shows the answer text when the question is in result mode.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.view.isVisible
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestOvernightBinding
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter

// Overnight (yes/no)
class LearningRequestOvernightViewHolder(
    private val binding: VhLearningRequestOvernightBinding,
    private val dict: Dictionary,
    pref: ConfigStore,
) : LearningRequestFormAdapter.ViewHolder(binding),
    RadioGroup.OnCheckedChangeListener
{
    init {
        binding.radioGroup.setOnCheckedChangeListener(this)
        // Both buttons are tinted with the primary color from the config store.
        binding.radioYes.setButtonTintListExt(pref.globalColorPrimary)
        binding.radioYes.text = dict.getDict("yes")
        binding.radioNo.setButtonTintListExt(pref.globalColorPrimary)
        binding.radioNo.text = dict.getDict("no")
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)
        // The listener is removed while the checked state is restored, so the restore does not
        // write an answer back into the item.
        binding.radioGroup.setOnCheckedChangeListener(null)
        binding.radioYes.isChecked = currentItem.answer as? String == "yes"
        binding.radioNo.isChecked = currentItem.answer as? String == "no"
        binding.radioGroup.setOnCheckedChangeListener(this)
        binding.radioGroup.isVisible = !currentItem.isViewResult
        binding.tvViewAnswer.isVisible = currentItem.isViewResult
        // Any answer other than "yes" or "no", including null, shows empty text.
        binding.tvViewAnswer.text = when (currentItem.answer) {
            "yes" -> dict.getDict("yes")
            "no" -> dict.getDict("no")
            else -> ""
        }
    }

    // Any id other than the two buttons, such as -1 when the check is cleared, stores null.
    override fun onCheckedChanged(radioGroup: RadioGroup, radioButtonId: Int) {
        currentItem.answer = when (radioButtonId) {
            binding.radioYes.id -> "yes"
            binding.radioNo.id -> "no"
            else -> null
        }
    }

    companion object {
        fun from(dict: Dictionary, parent: ViewGroup, pref: ConfigStore) = LearningRequestOvernightViewHolder(
            dict = dict,
            binding = VhLearningRequestOvernightBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            pref = pref,
        )
    }
}
