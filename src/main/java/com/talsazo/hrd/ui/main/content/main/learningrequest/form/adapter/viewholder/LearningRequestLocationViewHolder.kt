/*
 * Renders a learning-request question where the user picks a domestic or overseas location, and
 * keeps the choice in currentItem.answer as a map with the keys location_type, location_name and
 * location_continent. The init block wires the radio group and both spinners to this holder. bind
 * gives each spinner a list with a hint row at position 0, then updateViews reads the stored map
 * back into radios, visible groups, spinner selections and a read-only summary. Radio changes and
 * spinner picks write to the map and, for radio changes, refresh the views.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import dictionary.Dictionary
import app.config.ConfigStore

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestLocationBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter

class LearningRequestLocationViewHolder(
    private val binding: VhLearningRequestLocationBinding,
    private val dict: Dictionary,
    pref: ConfigStore,
) : LearningRequestFormAdapter.ViewHolder(binding),
    RadioGroup.OnCheckedChangeListener,
    AdapterView.OnItemSelectedListener {

    companion object {
        fun from(dict: Dictionary, parent: ViewGroup, pref: ConfigStore): LearningRequestLocationViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhLearningRequestLocationBinding.inflate(inflater, parent, false)
            return LearningRequestLocationViewHolder(binding, dict, pref)
        }
    }

    /**
     * Shown at position 0 of both spinners, so real entries start at position 1.
     */
    private val hint = "${dict.getDict("please_select")} ${dict.getDict("location").lowercase()}"

    /**
     * Runs once per holder; bind later only swaps adapters and state, so listeners need not be
     * re-added.
     */
    init {
        binding.spinnerDomestic.onItemSelectedListener = this
        binding.spinnerOverseas.onItemSelectedListener = this
        binding.radioGroup.setOnCheckedChangeListener(this)

        binding.radioDomestic.text = dict.getDict("domestic")
        binding.radioOverseas.text = dict.getDict("overseas")

        binding.radioDomestic.setButtonTintListExt(pref.globalColorPrimary)
        binding.radioOverseas.setButtonTintListExt(pref.globalColorPrimary)
    }

    /**
     * Returns null when the answer is not a MutableMap; any non-String key is mapped to "" and
     * then dropped by the blank-key filter.
     */
    private fun getAnswer(): Map<String, Any?>? {
        return (currentItem.answer as? MutableMap<*, *>)?.mapKeys { it.key as? String ?: "" }?.filterKeys { it.isNotBlank() }
    }

    private fun getNameAnswer(): String? {
        // Yields null for any non-String value, so a missing or mistyped name reads as no
        // selection.
        return getAnswer()?.get("location_name").takeIf { it is String } as String?
    }

    // Location type: 1 = domestic, 2 = overseas. A Double value is normalized to Int in the stored answer.
    private fun getTypeAnswer(): Int? {
        // For example {"location_type": 2.0} is rewritten to hold 2 and returns 2; any other type,
        // such as a String or Long, yields null.
        return getAnswer()?.get("location_type").let { value ->
            when (value) {
                is Int -> value
                is Double -> {
                    val new = (getAnswer() ?: emptyMap()).plus("location_type" to value.toInt())
                    currentItem.answer = new
                    value.toInt()
                }
                else -> null
            }
        }
    }

    private fun updateViews() {
        // A null or unknown type leaves both radios unchecked and both groups hidden.
        binding.radioDomestic.isChecked = getTypeAnswer()?.let { it == 1 } ?: false
        binding.groupDomestic.isVisible = getTypeAnswer()?.let { it == 1 } ?: false
        // indexOf gives -1 for a missing name, so the +1 lands on the hint row; a name at index 3
        // selects position 4.
        binding.spinnerDomestic.setSelection(currentItem.locationDomestic.indexOf(getNameAnswer()) + 1)

        binding.radioOverseas.isChecked = getTypeAnswer()?.let { it == 2 } ?: false
        binding.groupOverseas.isVisible = getTypeAnswer()?.let { it == 2 } ?: false
        binding.spinnerOverseas.setSelection(currentItem.locationOverseas.map { it.name }.indexOf(getNameAnswer()) + 1)

        // isViewResult swaps the editable controls for the text summary.
        binding.groupAnswer.isVisible = currentItem.isViewResult.not()
        binding.tvViewAnswer.isVisible = currentItem.isViewResult
        binding.tvViewAnswer.text = when {
            getAnswer() == null -> ""
            // With an answer present, any type other than 1, including null, falls to the overseas
            // label.
            getTypeAnswer()?.let { it == 1 } ?: false -> "${dict.getDict("domestic")}, ${getNameAnswer()}"
            else -> "${dict.getDict("overseas")}, ${getNameAnswer()}"
        }
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)

        // Prepending the hint keeps list index i at spinner position i + 1, which onItemSelected
        // undoes with position - 1.
        binding.spinnerDomestic.adapter = Adapter(context(), listOf(hint)+currentItem.locationDomestic)
        binding.spinnerOverseas.adapter = Adapter(context(), listOf(hint)+currentItem.locationOverseas.map { it.name }.filterNotNull())

        // Detached so the programmatic isChecked writes in updateViews cannot reach
        // onCheckedChanged and replace the stored answer.
        binding.radioGroup.setOnCheckedChangeListener(null)
        updateViews()
        binding.radioGroup.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(radioGroup: RadioGroup, radioButtonId: Int) {
        val typeAnswer = when (radioButtonId) {
            binding.radioDomestic.id -> 1
            binding.radioOverseas.id -> 2
            else -> return
        }

        // Choosing a different type replaces the whole map with just the type, dropping the name
        // and continent of the other type; re-checking the same type keeps them.
        if (getTypeAnswer()?.let { it == typeAnswer } != true)
            currentItem.answer = hashMapOf("location_type" to typeAnswer)

        updateViews()
    }

    /**
     * The hint row gives position - 1 = -1, which getOrNull turns into null, so nothing is stored;
     * with no type set, selections are ignored.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (getTypeAnswer()) {
            1 -> currentItem.locationDomestic.getOrNull(position-1)?.let { value ->
                currentItem.answer = getAnswer().orEmpty() + ("location_name" to value)
            }
            2 -> currentItem.locationOverseas.getOrNull(position-1)?.let {
                // Overseas picks also record the continent alongside the name.
                currentItem.answer = getAnswer().orEmpty() + ("location_name" to it.name) + ("location_continent" to it.continent)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Position 0 holds the hint, which is drawn grey and disabled; all other rows use grey_700.
     */
    private class Adapter(context: Context, data: List<String>)
        : ArrayAdapter<String>(context, R.layout.item_dropdown, data) {
        private fun setTextViewColor(isEnable: Boolean, view: View?) {
            (view as? TextView)?.let { textView -> textView.setTextColor(
                if (isEnable) ContextCompat.getColor(context, R.color.grey_700)
                else ContextCompat.getColor(context, R.color.grey)
            ) }
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getDropDownView(position, convertView, parent)
                .also { setTextViewColor(position != 0, it) }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return super.getView(position, convertView, parent)
                .also { setTextViewColor(position != 0, it) }
        }

        /**
         * Keeps the hint row from being chosen in the dropdown.
         */
        override fun isEnabled(position: Int): Boolean {
            return position != 0
        }
    }
}
