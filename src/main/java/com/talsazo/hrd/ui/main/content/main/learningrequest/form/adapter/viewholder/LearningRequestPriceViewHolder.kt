/*
 * Shows a price question in the learning request form as an amount field next to a choice spinner,
 * or as one read-only line when the item is in result view. Both inputs write into one answer map
 * on currentItem under "price" and "choice_id". Each write builds a new map instead of editing the
 * old one. The answer, choiceAnswer and priceAnswer getters tidy stored values as they read them,
 * so a plain read can also write back into currentItem.answer.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.view.isVisible
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestChoiceModel
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestPriceBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setTextWatcherOnTextChanged
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.helper.DecimalInputFilter
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import java.text.NumberFormat

class LearningRequestPriceViewHolder(
    private val binding: VhLearningRequestPriceBinding
) : LearningRequestFormAdapter.ViewHolder(binding), AdapterView.OnItemSelectedListener {

    // Answer map with non-string keys turned into "" and blank keys dropped
    private val answer: Map<String, Any?>? get() {
        (currentItem.answer as? MutableMap<*, *>)?.let { map ->
            return map.mapKeys { if (it.key is String) it.key as String else "" }
                .filterKeys { it.isNotBlank() }
        }
        return null
    }

    /**
     * Reads "choice_id". A Double such as 3.0 is written back as Int 3, so later reads find an
     * Int. Any other type gives null.
     */
    private val choiceAnswer: Int? get() {
        (answer?.get("choice_id"))?.let { value ->
            if (value is Double) {
                currentItem.answer = (answer ?: mapOf()) + mapOf("choice_id" to value.toInt())
                return value.toInt()
            } else if (value is Int) {
                return value
            } else {
                return null
            }
        }
        return null
    }

    // Stores 0.0 as the price when no Double price is present yet
    private val priceAnswer: Double get() {
        val price = answer?.get("price") as? Double
        if (price == null) {
            currentItem.answer = (answer ?: mapOf()) + mapOf("price" to 0.0)
        }
        return price ?: 0.0
    }

    init {
        binding.spinner.onItemSelectedListener = this
        binding.etPrice.apply {
            filters = filters + DecimalInputFilter()

            // Runs on every keystroke. Grouping commas are removed before parsing, so "1,234.5"
            // becomes 1234.5. Blank or unparseable text counts as 0.0.
            setTextWatcherOnTextChanged { text, _, _, _ ->
                val newValue = when {
                    text.isNullOrBlank() -> 0.0
                    else -> text.toString().replace(",", "").toDoubleOrNull() ?: 0.0
                }
                // The field is reformatted only when the value has changed. The setText call fires
                // this watcher again, but the new text parses to the same value, so this guard
                // ends the loop.
                if (newValue != priceAnswer) {
                    currentItem.answer = (answer ?: mapOf()) + mapOf("price" to newValue)
                    setText(getPriceAnswerText())
                    // Puts the cursor back at the end, because setText moves it.
                    setSelection(binding.etPrice.length())
                }
            }

            // The Done key only clears focus. That triggers the focus listener below, which
            // applies the final formatting.
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus()
                    true
                } else {
                    false
                }
            }

            // When the field loses focus, the text is rewritten with exactly two fraction digits.
            // For example, 1234.5 becomes "1,234.50" in a locale that groups with commas.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus.not()) {
                    binding.etPrice.setText(getPriceAnswerText(2))
                }
            }
        }
    }

    /**
     * Returns the index of the first choice whose name matches. Returns 0 when there is no match
     * or the list is null.
     */
    private fun getIndexByNameFunctional(name: String?, choiceList: List<LearningRequestChoiceModel>?): Int {
        return choiceList?.indexOfFirst { it.name == name }.takeIf { it != -1 } ?: 0
    }

    /**
     * Formats priceAnswer with at most two decimals. minimumDigits replaces the formatter's own
     * minimum only when given, so while typing 12.5 stays "12.5" and is not padded.
     */
    private fun getPriceAnswerText(minimumDigits: Int? = null): String {
        return NumberFormat.getInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = minimumDigits ?: minimumFractionDigits
        }.format(priceAnswer)
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)

        // Runs before the enabled state is set. The text watcher may fire here, but the parsed
        // value equals the stored price.
        binding.etPrice.setText(getPriceAnswerText(2))

        binding.etPrice.isEnabled = currentItem.isEditable
        binding.etPrice.backgroundTintList = when (currentItem.isEditable) {
            true -> colorStateList(R.color.black_20)
            else -> colorStateList(R.color.black_10)
        }
        binding.etPrice.setTextColorExt(
            if (currentItem.isEditable) R.color.black else R.color.black_50
        )

        binding.spinner.isEnabled = currentItem.isEditable
        binding.spinner.backgroundTintList = when (currentItem.isEditable) {
            true -> colorStateList(R.color.black_20)
            else -> colorStateList(R.color.black_10)
        }
        binding.spinner.adapter = ArrayAdapter(
            context(),
            when {
                currentItem.isEditable -> R.layout.spinner_text
                else -> R.layout.spinner_text_disable
            },
            currentItem.choice.map { it.name }
        )
        // Selects the stored choice id first. If no choice has that id, it selects the choice
        // named by defaultCurrency, and otherwise the first choice. The spinner may then call
        // onItemSelected, which stores that choice's id as the answer.
        binding.spinner.setSelection(
            currentItem.choice.indexOfFirst { it.id == choiceAnswer }.takeIf { it >= 0 }
                ?: getIndexByNameFunctional(item.defaultCurrency, item.choice)
        )

        binding.groupAnswer.isVisible = !currentItem.isViewResult

        binding.tvViewAnswer.isVisible = currentItem.isViewResult
        // Builds the formatted price followed by a space and the matching choice name. The name is
        // left out when no choice id matches.
        binding.tvViewAnswer.text = (if (answer != null) {
            getPriceAnswerText(2) + ((choiceAnswer?.let { answerId -> currentItem.choice.firstOrNull { it.id == answerId }?.name })?.let { " $it" } ?: "")
        } else {
            ""
        })

        // Shows the description only when isDesc is exactly true. Both null and false hide it.
        binding.tvDescription.let { textView ->
            item.isDesc.takeIf { it==true }?.let {
                textView.visible()
                textView.text = item.desc
            } ?: textView.gone()
        }
    }

    /**
     * An out-of-range position falls back to the first choice. An empty choice list falls back to
     * the id of a default LearningRequestChoiceModel.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, rowId: Long) {
        currentItem.answer = (answer ?: mapOf()) + mapOf("choice_id" to (when {
            position >= 0 && position < currentItem.choice.size -> currentItem.choice[position]
            else -> currentItem.choice.firstOrNull()
        } ?: LearningRequestChoiceModel()).id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    companion object {
        /**
         * Inflates without attaching to the parent; the adapter attaches the view later.
         */
        fun from(parent: ViewGroup): LearningRequestPriceViewHolder {
            return LearningRequestPriceViewHolder(
                VhLearningRequestPriceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
        }
    }
}
