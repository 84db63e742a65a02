/*
 * Shows a single-choice question as radio buttons, one per choice, built again on every bind, or
 * as plain answer text in result view. The answer is the chosen choice id, stored directly in
 * currentItem.answer. Each button's view id is its choice id, so the group's checked-change
 * callback can save the id without a lookup. Choice names "yes" and "no" are shown through the
 * dictionary, and other names are shown as stored.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isVisible
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestChoiceModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestRadioButtonBinding
import com.talsazo.hrd.databinding.VhLearningRequestRadioButtonItemBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import dictionary.Dictionary

class LearningRequestRadioButtonViewHolder(
    private val binding: VhLearningRequestRadioButtonBinding,
    private val dict: Dictionary,
    private val pref: ConfigStore,
) : LearningRequestFormAdapter.ViewHolder(binding), RadioGroup.OnCheckedChangeListener {

    /**
     * One layout params object is reused for every button added to the group.
     */
    private val radioButtonLayoutParams by lazy {
        RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    init {
        binding.radioGroup.setOnCheckedChangeListener(this)
    }

    /**
     * The view id is set to the choice id so that onCheckedChanged receives the choice id
     * directly. This works only if choice ids are unique within the question.
     */
    private fun createRadioButton(choice: LearningRequestChoiceModel): RadioButton {
        return VhLearningRequestRadioButtonItemBinding.inflate(LayoutInflater.from(context())).root.apply {
            val radioButton = this
            radioButton.id = choice.id
            radioButton.text = mapAnswer(choice.name).uppercaseFirst()
            radioButton.isChecked = (choice.id == answer)
            radioButton.setButtonTintListExt(pref.getGlobalColorPrimary())
        }
    }

    /**
     * A Double answer is converted to Int and written back into currentItem. Any other non-Int
     * value reads as null.
     */
    private val answer: Int?
        get() {
            return run {
                if (currentItem.answer is Double) {
                    currentItem.answer = (currentItem.answer as? Double)?.toInt()
                }
                currentItem.answer
            } as? Int
        }

    /**
     * Only the exact lowercase strings "yes" and "no" are translated. A null name becomes an empty
     * string.
     */
    private fun mapAnswer(answer: String?): String {
        return when(answer) {
            "yes" -> dict.getDict("yes")
            "no" -> dict.getDict("no")
            else -> answer ?: ""
        }
    }

    private fun updateViews(radioGroup: RadioGroup) {
        currentItem.choice.forEach {
            radioGroup.addView(createRadioButton(it), radioButtonLayoutParams)
        }
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)

        // Clears the group before rebuilding because the holder is reused for other items. Without
        // this, buttons from earlier items would pile up.
        binding.radioGroup.removeAllViews()

        updateViews(binding.radioGroup)
        binding.radioGroup.isVisible = !currentItem.isViewResult

        binding.tvViewAnswer.isVisible = currentItem.isViewResult
        // Shows the chosen choice's name, translated and with its first letter in upper case.
        // Shows empty text when nothing matches.
        binding.tvViewAnswer.text = (answer?.let { answerId ->
            currentItem.choice.firstOrNull { it.id == answerId }?.name?.let { mapAnswer(it).replaceFirstChar { it.uppercase() } }
        } ?: "")
    }

    /**
     * Stores the checked button's id as the answer. When the group is cleared, RadioGroup reports
     * -1, and that value is stored as is.
     */
    override fun onCheckedChanged(radioGroup: RadioGroup, id: Int) {
        currentItem.answer = id
    }

    companion object {
        fun from(dict: Dictionary, parent: ViewGroup, pref: ConfigStore): LearningRequestRadioButtonViewHolder {
            return LearningRequestRadioButtonViewHolder(
                VhLearningRequestRadioButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
                dict,
                pref
            )
        }
    }

}
