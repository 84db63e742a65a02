/*
 * Binds one request-form question whose answer is a comma-separated "vat,wht" string of whole
 * percentages. bind parses that string. In edit mode, displayVat and displayWht restore the radio
 * choices and number fields, and their listeners rebuild currentItem.answer through setCurrentItem
 * on every change. In view mode, the pair becomes one sentence built from dict templates. The
 * ConfigStore withholding-tax flag decides whether the WHT section stays visible, and whether
 * setCurrentItem can write a non-zero WHT.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestVatBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter

/**
 * กำหนด VAT และ หัก ณ ที่ จ่าย
 * โดย VAT จะทำงานได้ 3 เคสการกำหนดค่าคือ 1. กำหนดเป็น 7% เป็นค่าเริ่มต้น 2. VAT % 3. No VAT = 0
 * และ หัก ณ ที่ จ่าย จะทำงานได้ 2 เคสคือ 1. No หัก ณ ที่ จ่าย 2. หัก ณ ที่ จ่าย %
 */
class LearningRequestVatViewHolder(
    private val binding: VhLearningRequestVatBinding,
    private val dict: Dictionary,
    private val pref: ConfigStore
) :
    LearningRequestFormAdapter.ViewHolder(binding) {

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)

        // True means read-only: either a result is being shown or the item cannot be edited.
        val isViewOrEdit = currentItem.isViewResult || !currentItem.isEditable
        // A null or non-String answer parses as "7,3". For example, "10,5" gives vat 10 and wht 5.
        // A single value such as "7" gives 7 for both, because first and last are the same
        // element. Non-numeric parts become null.
        val listAnswer = (item.answer as? String ?: "7,3").split(",")
        val vat = listAnswer.first().toIntOrNull()
        val withHoldingTax = listAnswer.last().toIntOrNull()

        // These three flags are used only in view mode. A null value, or one outside 1..100, fails
        // all of them and falls to the last branch.
        val isFilledNoVatAndWHtValid = vat == 0 && (withHoldingTax != null && withHoldingTax in 1..100)
        val isFilledVatAndWhtNoValid = (vat != null && vat in 1..100) && withHoldingTax == 0

        val isFilledVatAndWHtValid =
            (vat != null && vat in 1..100) && (withHoldingTax != null && withHoldingTax in 1..100)

        if (isViewOrEdit.not()) { // EDIT MODE
            when {
                // The branch is chosen from the raw item.answer, not the "7,3" fallback, so a null
                // answer leaves both radio groups unchecked.
                item.answer == null -> {
                    displayVat(null)
                    displayWht(null)
                }
                item.answer as? String == "0,0" -> {
                    displayVat("0")
                    displayWht("0")
                }
                else -> {
                    // Parsed values are passed back as text, and a "0" selects that group's "no"
                    // option. For example, "7,0" checks VAT with 7 and checks No WHT.
                    displayVat(vat.toString())
                    displayWht(withHoldingTax.toString())
                }
            }
            // Rebuilds the answer from the widgets just set, so it matches what is shown. For
            // example, a stored "07,3" is shown as 7 and saved back as "7,3".
            setCurrentItem()
        } else { // VIEW MODE
            // View mode keeps the stored answer unchanged and only renders text.
            currentItem.answer = item.answer
            binding.tvConclusion.visible()
            binding.tvConclusion.text = when {
                isFilledVatAndWHtValid -> {
                    String.format(
                        dict.getDict("request_form_xx_vat_and_xx_wht"),
                        "$vat%",
                        "$withHoldingTax%"
                    )
                }
                // With WHT at 0, the wording depends on whether withholding tax is enabled in
                // config.
                isFilledVatAndWhtNoValid -> {
                    if (pref.isRequestFormWithholdingTaxIsEnable)
                        String.format(
                            dict.getDict("request_form_xx_vat_and_no_wht"),
                            "$vat%"
                        )
                    else
                        String.format(
                            dict.getDict("request_form_xx_vat"),
                            "$vat%"
                        )
                }
                isFilledNoVatAndWHtValid -> {
                    String.format(
                        dict.getDict("request_form_no_vat_and_xx_wht"),
                        "$withHoldingTax%"
                    )
                }
                else -> {
                    // Reached by "0,0", by unparseable parts, and by values outside 1..100.
                    if (pref.isRequestFormWithholdingTaxIsEnable)
                        dict.getDict("request_form_no_vat_and_no_wht")
                    else
                        dict.getDict("request_form_no_vat")
                }
            }
        }

        // Runs after both modes, because displayWht always makes the WHT layout visible again.
        if (pref.isRequestFormWithholdingTaxIsEnable.not()) binding.layoutWithHoldingTax.gone()
    }

    /**
     * Sets labels, restores the choice from answer, then attaches listeners. A non-"0" value
     * checks VAT and fills the field, "0" checks No VAT, and null clears the group.
     */
    private fun displayVat(answer: String?) {
        binding.layoutVat.visible()
        binding.tvVatTitle.text = dict.getDict("vat")
        binding.radioVat.text = dict.getDict("vat_included_xx%")
        binding.radioVat.setTint()
        binding.radioNoVat.text = dict.getDict("no_vat")
        binding.radioNoVat.setTint()

        // edit
        when {
            answer != null && answer != "0" -> {
                binding.radioVat.isChecked = true
                binding.radioVat.setButtonTintListExt(pref.globalColorPrimary)
                binding.etVat.setText(answer)
            }
            answer == "0" -> {
                binding.radioNoVat.isChecked = true
                binding.radioNoVat.setButtonTintListExt(pref.globalColorPrimary)
                // The field is preset to 7 even when No VAT is chosen, so switching to VAT starts
                // from that default.
                binding.etVat.setText("7")
            }
            else -> {
                binding.vatRadioGroup.clearCheck()
                binding.etVat.setText("7")
            }
        }

        // Every edit of the percentage field rewrites the answer right away.
        binding.etVat.setTextWatcherAfterTextChanged {
            setCurrentItem()
        }
        // On Done, the value is clamped: 0 becomes 1, anything above 100 becomes 100, and other
        // numbers are re-printed without leading zeros (e.g. "007" becomes "7", cursor at the
        // end). Empty or non-numeric text is left untouched. Returning false lets the default Done
        // handling still run.
        binding.etVat.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val vat = binding.etVat.text.toString().toIntOrNull()
                when {
                    vat == 0 -> {
                        binding.etVat.setText("1")
                        binding.etVat.setSelection(1)
                    }
                    vat != null && vat > 100 -> {
                        binding.etVat.setText("100")
                        binding.etVat.setSelection(3)
                    }
                    // A non-null vat means the text is non-empty, so the ifEmpty fallback never
                    // applies here.
                    vat != null -> {
                        val result = binding.etVat.text.toString()
                            .ifEmpty { "1" }.toIntOrNull().toString()
                        binding.etVat.setText(result)
                        binding.etVat.setSelection(result.length)
                    }
                }
            }
            false
        }

        // Any change in the group rewrites the answer and retints both buttons, so only the
        // checked one uses the primary color.
        binding.vatRadioGroup.setOnCheckedChangeListener { _, _ ->
            setCurrentItem()

            // set tint
            binding.radioVat.setTint()
            binding.radioNoVat.setTint()
        }
    }

    /**
     * Mirrors displayVat for withholding tax, using 3 as the preset percentage.
     */
    private fun displayWht(answer: String?) {
        binding.layoutWithHoldingTax.visible()
        binding.tvWhtTitle.text = dict.getDict("withholding_tax")
        binding.radioNoWht.text = dict.getDict("no_wht")
        binding.radioNoWht.setTint()
        binding.radioWht.text = dict.getDict("wht_is_applied_xx%")
        binding.radioWht.setTint()

        // edit
        when {
            answer != null && answer != "0" -> {
                binding.radioWht.isChecked = true
                binding.radioWht.setButtonTintListExt(pref.globalColorPrimary)
                binding.etWithHoldingTax.setText(answer)
            }
            answer == "0" -> {
                binding.radioNoWht.isChecked = true
                binding.radioNoWht.setButtonTintListExt(pref.globalColorPrimary)
                binding.etWithHoldingTax.setText("3")
            }
            else -> {
                binding.withHoldingRadioGroup.clearCheck()
                binding.etWithHoldingTax.setText("3")
            }
        }

        binding.etWithHoldingTax.setTextWatcherAfterTextChanged {
            setCurrentItem()
        }
        // Same Done clamping as the VAT field: 0 becomes 1, values above 100 become 100, other
        // numbers lose leading zeros.
        binding.etWithHoldingTax.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val wHt = binding.etWithHoldingTax.text.toString().toIntOrNull()
                when {
                    wHt == 0 -> {
                        binding.etWithHoldingTax.setText("1")
                        binding.etWithHoldingTax.setSelection(1)
                    }
                    wHt != null && wHt > 100 -> {
                        binding.etWithHoldingTax.setText("100")
                        binding.etWithHoldingTax.setSelection(3)
                    }
                    wHt != null -> {
                        val result = binding.etWithHoldingTax.text.toString()
                            .ifEmpty { "1" }.toIntOrNull().toString()
                        binding.etWithHoldingTax.setText(result)
                        binding.etWithHoldingTax.setSelection(result.length)
                    }
                }
            }
            false
        }

        // Tinting and saving do not depend on each other, so their order here does not matter.
        binding.withHoldingRadioGroup.setOnCheckedChangeListener { _, _ ->
            // set tint
            binding.radioNoWht.setTint()
            binding.radioWht.setTint()

            setCurrentItem()
        }
    }

    /**
     * Builds "vat,wht" from which radios are checked. A "no" option writes 0 and an empty field
     * also writes 0. For example, VAT checked with "" and WHT checked with "5" gives "0,5". A
     * group with nothing checked makes the whole answer null.
     */
    private fun setCurrentItem() {
        // When withholding tax is disabled, only the VAT radios count and WHT is always written as
        // 0. For example, VAT checked with 7 gives "7,0" whatever the WHT radios show.
        val isCanUseWHt = pref.isRequestFormWithholdingTaxIsEnable

        if (isCanUseWHt) {
            // config can use wht
            if (binding.radioVat.isChecked && binding.radioWht.isChecked) {
                // case 1: VAT + WHT
                currentItem.answer =
                    "${binding.etVat.text.toString().ifEmpty { "0" }.toIntOrNull()},${
                        binding.etWithHoldingTax.text.toString().ifEmpty { "0" }.toIntOrNull()
                    }"

            } else if (binding.radioVat.isChecked && binding.radioNoWht.isChecked) {
                // case 2: VAT + WHT No
                currentItem.answer =
                    "${binding.etVat.text.toString().ifEmpty { "0" }.toIntOrNull()},0"

            } else if (binding.radioNoVat.isChecked && binding.radioWht.isChecked) {
                // case 3: no VAT + WHT
                currentItem.answer =
                    "0,${binding.etWithHoldingTax.text.toString().ifEmpty { "0" }.toIntOrNull()}"

            } else if (binding.radioNoVat.isChecked && binding.radioNoWht.isChecked) {
                // case 4: no VAT + WHT No
                currentItem.answer = "0,0"

            } else {
                // clear all selection
                currentItem.answer = null
            }

        } else {
            // config can't use wht
            if (binding.radioVat.isChecked) {
                // case 1: VAT
                currentItem.answer =
                    "${binding.etVat.text.toString().ifEmpty { "0" }.toIntOrNull()},0"

            } else if (binding.radioNoVat.isChecked) {
                // case 2: no VAT
                currentItem.answer = "0,0"

            } else {
                // clear all selection
                currentItem.answer = null
            }
        }

    }

    /**
     * Checked buttons take the configured primary color, unchecked ones take gray4. Both buttons
     * in a group are retinted after every change so that the previous choice loses its color.
     */
    private fun RadioButton.setTint() {
        if (isChecked) {
            this.setButtonTintListExt(pref.globalColorPrimary)
        } else {
            this.setButtonTintListExt(R.color.gray4)
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because the parent adapter's RecyclerView attaches the
         * item view itself.
         */
        fun from(
            dict: Dictionary,
            parent: ViewGroup,
            pref: ConfigStore
        ): LearningRequestVatViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhLearningRequestVatBinding.inflate(layoutInflater, parent, false)

            return LearningRequestVatViewHolder(binding, dict, pref)
        }
    }
}
