/*
 * Binds a numeric question of the learning request form to an editable field and a read-only
 * result text. The init block adds a decimal filter and a text-change callback that corrects the
 * typed text according to the question key. When a correction is needed it rewrites the field;
 * only text that needs no correction is stored as the answer in currentItem. bind() reads the
 * currentItem set by the base class, shows either the edit field or the formatted answer with an
 * hours or days suffix, and shows a whole-or-half-number hint for the two day keys.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import dictionary.Dictionary
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestNumberBinding
import com.talsazo.hrd.extension.colorStateList
import com.talsazo.hrd.extension.setTextWatcherOnTextChanged
import com.talsazo.hrd.helper.DecimalInputFilter
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormListener
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import kotlin.math.roundToInt

class LearningRequestNumberViewHolder(
    private val binding : VhLearningRequestNumberBinding,
    private val listener : LearningRequestFormListener,
    private val dict: Dictionary ,
) : LearningRequestFormAdapter.ViewHolder(binding) {

    companion object {
        fun from(dict: Dictionary, listener : LearningRequestFormListener, parent: ViewGroup): LearningRequestNumberViewHolder {
            val binding = VhLearningRequestNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LearningRequestNumberViewHolder(binding, listener, dict)
        }
    }

    /**
     * Uses the default locale, so grouping and the decimal separator follow the device, e.g.
     * 1234.5 shows as "1,234.5" in a US locale.
     */
    private val numberFormat: NumberFormat = NumberFormat.getInstance()

    init {
        binding.etAnswer.hint =
            String.format(dict.getDict("input_xx"), dict.getDict("number").lowercase())

        binding.etAnswer.filters += (DecimalInputFilter())
        binding.etAnswer.setTextWatcherOnTextChanged { text, _, _, _ ->

            var item = text?.toString() ?: ""

            // The text is split on "." so the integer part and the decimal digits can be checked
            // separately, e.g. "12.34" gives ["12", "34"].
            val itemSplit = item.split(".")

            // Accommodation days take whole numbers only, so typing "3.5" resets the field to "3".
            if (isNumberOnly()

                && itemSplit.size > 1
            ) {
                binding.etAnswer.setText(itemSplit.first())
            }
            else if (item.length > 1

                && item.startsWith("0")
                && item[1] != '.'
            ) {
                binding.etAnswer.setText(item.drop(1))
            }
            else if (itemSplit.size > 1

                && itemSplit[1].length > if (currentItem.key == "NUMBER_OF_ALLOWANCE_DAY") 1 else 2
            ) {
                binding.etAnswer.setText(item.dropLast(1))
            }
            else

                if (itemSplit.size > 1
                    && itemSplit[1].length == 1 &&
                    itemSplit.last() !in listOf("5", "0")

                    && currentItem.key == "NUMBER_OF_ALLOWANCE_DAY"
                ) {

                    val value = text.toString().toDoubleOrNull() ?: 0.0

                    // exact decimal part, free of binary floating-point error
                    val decimalPart = value.toBigDecimal().remainder(BigDecimal.ONE).toDouble()

                    val newValue = when {
                        // For example, "2.3" has a decimal part of 0.3, so it becomes 2.5, and
                        // "2.7" has 0.7, so it becomes 3.0, which is written back as "3.0".
                        decimalPart in 0.1..0.4 -> value.toInt() + 0.5
                        decimalPart in 0.6..0.9 -> value.toInt() + 1.0
                        else -> value.roundToInt().toDouble()
                    }

                    binding.etAnswer.setText(newValue.toString())
                }
                else currentItem.answer = item.toBigDecimalOrNull()

            // setText resets the cursor, so it is moved to the end to let typing continue.
            binding.etAnswer.setSelection(binding.etAnswer.length())
        }

    }

    /**
     * A Double answer is converted through its string form, so 0.1 stays 0.1 rather than its
     * binary expansion. The converted value is written back to currentItem. The result is rounded
     * half-up to two places, e.g. "1.005" becomes 1.01. A null answer returns null.
     */
    private fun getAnswer(): BigDecimal? {
        if (currentItem.answer == null) return null

        if (currentItem.answer is Double)
            currentItem.answer = (currentItem.answer as Double?)?.toString()?.toBigDecimal()

        return BigDecimal(currentItem.answer.toString()).setScale(2, RoundingMode.HALF_UP)
    }

    /**
     * The suffix comes from a "|"-separated dictionary entry, taking index 1 above one and index 0
     * otherwise. With "hour|hours", 1 shows "hour" and 1.5 shows "hours". A missing index gives an
     * empty suffix.
     */
    private fun getViewAnswer(): String {
        val number = getAnswer()?.toDouble() ?: return ""
        val answerSuffix = when (currentItem.key) {
            "LEARNING_HOUR" ->
                dict.getDict("hours").split("|")
                    .getOrNull(if (number > 1) 1 else 0)?.trim().orEmpty()

            "NUMBER_OF_ALLOWANCE_DAY",
            "NUMBER_OF_ACCOMMODATION_DAY" ->
                dict.getDict("days").split("|")
                    .getOrNull(if (number > 1) 1 else 0)?.trim().orEmpty()

            else -> ""
        }

        return "${numberFormat.format(number)} $answerSuffix"
    }

    /** Key for text input that only allows whole numbers (no decimal) */
    private fun isNumberOnly(): Boolean =
        currentItem.key == "NUMBER_OF_ACCOMMODATION_DAY"

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)
        binding.etAnswer.isVisible = !currentItem.isViewResult
        binding.etAnswer.isEnabled = currentItem.isEditable
        binding.etAnswer.setText(getAnswer()?.toPlainString().orEmpty())
        // Accommodation days leave out the signed flag, so the keyboard offers no minus sign for
        // that key.
        binding.etAnswer.inputType = if (isNumberOnly()) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        binding.etAnswer.backgroundTintList = if (currentItem.isEditable) colorStateList(R.color.silver_2) else colorStateList(R.color.silver)
        binding.etAnswer.setTextColorExt(if (currentItem.isEditable) R.color.primary_dark_5 else R.color.secondary)
        binding.tvViewAnswer.isVisible = currentItem.isViewResult
        binding.tvViewAnswer.text = getViewAnswer()
        // The hint shows only while editing one of the two day keys. Its text asks for whole or
        // half numbers for allowance days and whole numbers otherwise.
        binding.tvRecommend.visibility = if (currentItem.key == "NUMBER_OF_ALLOWANCE_DAY" || currentItem.key == "NUMBER_OF_ACCOMMODATION_DAY") {
            if (currentItem.isViewResult) View.GONE else View.VISIBLE
        } else View.GONE
        binding.tvRecommend.text = dict.getDict(if (currentItem.key == "NUMBER_OF_ALLOWANCE_DAY") "suggest_input_whole_or_half_number" else "suggest_input_whole_number")
    }
}
