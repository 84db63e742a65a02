/*
 * Renders a multiple-choice question as one checkbox per choice, and keeps the answer as a list of
 * choice ids capped at the question's maxSelect. bind rebuilds the boxes from currentItem. Each
 * tick goes through onCheckedChanged, which rewrites currentItem.answer and then re-runs the
 * per-box updateViews on every child, so checked and enabled states always follow the stored
 * answer. In result mode, the boxes are hidden and the chosen names are listed as text instead.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import app.config.ConfigStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestChoiceModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestCheckboxBinding
import com.talsazo.hrd.databinding.VhLearningRequestCheckboxItemBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter

class LearningRequestCheckBoxViewHolder(
    private val binding: VhLearningRequestCheckboxBinding,
    private val pref: ConfigStore
) : LearningRequestFormAdapter.ViewHolder(binding), CompoundButton.OnCheckedChangeListener {
    /**
     * One lazily built params instance is shared by every checkbox added: full width, height
     * fitted to the label.
     */
    private val checkBoxLayoutParams: LinearLayout.LayoutParams by lazy {
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Derives a box's state from the stored answer. Setting isChecked to a different value fires
     * onCheckedChanged, which re-adds the same id, so the answer does not change. Example: with
     * maxSelect 2 and answer [3, 5], boxes 3 and 5 stay enabled so they can be unticked, and all
     * others are disabled.
     */
    private fun updateViews(checkBox: CheckBox) {
        checkBox.isChecked = getAnswer().contains(checkBox.id)
        checkBox.isEnabled = checkBox.isChecked || getAnswer().size < currentItem.maxSelect
        checkBox.buttonTintList = when {
            checkBox.isChecked -> colorStateList(pref.globalColorPrimary)
            getAnswer().size < currentItem.maxSelect -> {
                colorStateList(pref.globalColorPrimary)
            }
            // Colour resource for choices that can no longer be selected
            else -> colorStateList(2131099894)
        }
    }

    /**
     * Only adds views. The caller must clear the layout first, or the choices from an earlier bind
     * remain.
     */
    private fun updateViews(linearLayout: LinearLayoutCompat) {
        currentItem.choice.forEach {
            linearLayout.addView(createCheckBox(it), checkBoxLayoutParams)
        }
    }

    private fun createCheckBox(choice: LearningRequestChoiceModel): CheckBox {
        val checkBox = VhLearningRequestCheckboxItemBinding
            .inflate(LayoutInflater.from(context())).root
        // The listener is attached before updateViews. A choice already in the answer is therefore
        // ticked through the listener path.
        checkBox.setOnCheckedChangeListener(this)
        checkBox.text = choice.name.replaceFirstChar {
            it.uppercase()
        }
        // The choice id doubles as the view id, and this is how answers map back to boxes.
        checkBox.id = choice.id
        updateViews(checkBox)
        return checkBox
    }

    /**
     * Accepts a list whose elements are Double or Int, drops any other element and truncates
     * Doubles. Example: [1.0, 4, "x"] gives [1, 4]. Any non-list answer, including null, gives an
     * empty list.
     */
    private fun getAnswer(): List<Int> {
        return when (val answer = currentItem.answer) {
            is List<*> -> {
                answer.mapNotNull {
                    it as? Double ?: it as? Int
                }.map { it.toInt() }
            }
            else -> listOf()
        }
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)
        // Holders are reused, so the old checkboxes are removed before the current question's
        // choices are added.
        binding.linearLayout.removeAllViews()
        updateViews(binding.linearLayout)
        binding.linearLayout.visibility = when {
            currentItem.isViewResult -> View.GONE
            else -> View.VISIBLE
        }
        binding.tvViewAnswer.visibility = when {
            currentItem.isViewResult -> View.VISIBLE
            else -> View.GONE
        }
        // Names appear in answer order. Ids with no matching choice are skipped.
        binding.tvViewAnswer.text = getAnswer().mapNotNull { id ->
            currentItem.choice.firstOrNull {
                id == it.id
            }?.name
        }.joinToString("\n")
    }

    override fun onCheckedChanged(checkBox: CompoundButton, isCheck: Boolean) {
        // Ticking appends the id without duplicates. Unticking the last choice stores null rather
        // than an empty list.
        currentItem.answer = if (isCheck) {
            (getAnswer() + checkBox.id).distinct()
        } else getAnswer().filter { id: Int ->
            id != checkBox.id
        }.ifEmpty {
            null
        }
        // Every box is refreshed because the selected count changes whether the unticked boxes may
        // still be enabled.
        binding.linearLayout.children.forEach {
            if (it is AppCompatCheckBox) updateViews(it)
        }
    }

    companion object {
        fun from(parent: ViewGroup, pref: ConfigStore): LearningRequestCheckBoxViewHolder {
            val binding = VhLearningRequestCheckboxBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return LearningRequestCheckBoxViewHolder(binding, pref)
        }
    }
}
