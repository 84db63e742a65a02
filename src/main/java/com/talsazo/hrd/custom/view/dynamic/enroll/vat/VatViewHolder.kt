/*
 * Shows a VAT question inside a RecyclerView form as a No/Yes radio pair plus a rate field, and
 * reports answers to the listener as the question id with "0" for No or the typed rate. bind fills
 * the labels and adds a red asterisk when the question is required. It then either defaults to No
 * or restores the stored answer from formAnswer, and wires the listeners. Finally it shows either
 * the editable layout or a read-only summary built from the same widget state.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.vat

import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary

import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.databinding.VhQuestionTypeVatBinding
import com.talsazo.hrd.util.FontUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VatViewHolder(
    val binding: VhQuestionTypeVatBinding,
    val formAnswer: HashMap<String, Any?>,
    val vatChangedListener: VatChangedListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    lateinit var mQuestionForm: BaseQuestion
    /**
     * Kept so a later bind can remove this watcher before adding a new one; otherwise watchers
     * would pile up on a recycled view.
     */
    private var vatWatcher: TextWatcher? = null

    fun interface VatChangedListener {
        fun onVatChanged(key : String, value : String)
    }

    /**
     * When false, bind hides the inputs and shows only the text summary from setDisabledForm.
     */
    var isEditor = true
    fun bind(mQuestionForm: BaseQuestion, questionNumber: Int, isEditor : Boolean = true) {
        this.mQuestionForm = mQuestionForm
        this.isEditor = isEditor
        binding.tvTitle.text = mQuestionForm.name
        binding.tvQuestionNumber.setTextColorExt(pref.getGlobalColorPrimary())
        binding.tvQuestionNumber.text = String.format("%s %d : ", dict.getDict("question"), questionNumber)
        binding.tvQuestionNumber.visibility = View.VISIBLE
        binding.tvVatNo.text = dict.getDict("no_vat")
        binding.tvVatYes1.text = String.format("%s", dict.getDict("vat_included"))
        // Built from whatever edtVat holds at bind time; afterTextChanged rebuilds it as the rate
        // changes.
        binding.tvVatYes2.text = String.format("%s %s", "%", String.format(dict.getDict("including_vat_xx_%%"), binding.edtVat.text.toString()))

        setOptional()
        // No non-null stored value for this id means a fresh answer, so it defaults to No, which
        // reports "0". Otherwise setView restores the stored choice before the listeners are set.
        if (isFormisEmpty()) {
            setListener()
            setRadioButton()
        } else {
            setView()
            setListener()
        }
        // Read-only if either flag forbids editing; an is_editable of null still leaves the form
        // editable.
        if (isEditor.not() || mQuestionForm.is_editable == false){
            setDisabledForm()
        } else {
            binding.layoutVat.visibility = View.VISIBLE
            binding.layoutAnswer.visibility = View.GONE
        }
    }

    private fun setDisabledForm(){
        binding.layoutVat.visibility = View.GONE
        binding.layoutAnswer.visibility = View.VISIBLE

        // With Yes and a rate of 7 this gives "<yes> (<vat_included> 7 %)", because the last
        // format argument supplies the closing "%)".
        val answerText = if (binding.radioVatNo.isChecked){
            binding.tvVatNo.text.toString()
        }else{
            String.format("%s (%s %s %s",
                dict.getDict("yes"),
                dict.getDict("vat_included"),
                binding.edtVat.text.toString(), "%)")
        }
        binding.tvAnswerVat.text = answerText
    }
    private fun setRadioButton() {
        binding.radioVatYes.isChecked = false
        binding.radioVatNo.isChecked = true
        setVatChanged()
    }

    private fun setVatChanged() {
        // The rate field loses focus before the current choice is reported.
        binding.edtVat.clearFocus()
        if (binding.radioVatNo.isChecked) {
            // No always reports "0", whatever is still typed in the rate field.
            vatChangedListener.onVatChanged(mQuestionForm.id.toString(), "0")
        } else {
            vatChangedListener.onVatChanged(mQuestionForm.id.toString(), binding.edtVat.text.toString())
        }
    }

    fun setListener() {
        val context = binding.root.context
        binding.radioVatNo.setTypeface(FontUtils.setTypeface(context))
        binding.radioVatNo.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.medium))
        binding.radioVatYes.setTypeface(FontUtils.setTypeface(context))
        binding.radioVatYes.setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.medium))
        vatWatcher?.let { binding.edtVat.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A leading zero is not allowed; clear the field instead
                if (binding.edtVat.text?.startsWith("0") == true) {
                    binding.edtVat.setText("")
                }
            }

            // Reports on every text change, even while No is checked, so the most recent report
            // decides the listener's value.
            override fun afterTextChanged(s: Editable?) {
                val id = mQuestionForm.id.toString()
                // Empty text is reported as "0", the same as No. This includes the field emptied
                // by the leading-zero rule, so typing "05" ends up reporting "0".
                if (s.toString().isEmpty()) {
                    vatChangedListener.onVatChanged(id, "0")
                } else {
                    vatChangedListener.onVatChanged(id, s.toString())
                }
                binding.tvVatYes2.text = String.format("%s %s", "%", String.format(dict.getDict("including_vat_xx_%%"), s.toString()))
            }
        }
        vatWatcher = watcher
        binding.edtVat.addTextChangedListener(watcher)

        // The radios are kept exclusive by hand. Checking Yes unchecks No, which fires No's
        // listener as well, so setVatChanged runs twice with the same value. The chain stops
        // because setting a radio to the state it already has fires no callback.
        binding.radioVatNo.setOnCheckedChangeListener { _, isChecked ->
            binding.radioVatYes.isChecked = isChecked.not()
            setVatChanged()
        }
        binding.radioVatYes.setOnCheckedChangeListener { _, isChecked ->
            binding.radioVatNo.isChecked = isChecked.not()
            setVatChanged()
        }
    }

    fun setOptional(){
        if (!mQuestionForm.is_optional){
            // The required marker is a single "*" coloured with shade 500 of the configured red.
            val spannableString = SpannableString("*")
            spannableString.setSpan(ForegroundColorSpan(Color.parseColor(
                StatusBarColors.getColorConfigHexString(
                    pref.getSemanticColor(SemanticColor.RED),
                    ColorShade.SHADE_500))),
                0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTitle.append(spannableString)
        }
    }
    /**
     * Map keys are unique, so at most one entry matches. A stored "0" clicks No; any other value
     * is put in the rate field before Yes is clicked, so the report that follows carries that
     * rate.
     */
    fun setView() {
        formAnswer
            .asSequence()
            .filter { it.key == mQuestionForm.id.toString() && it.value != null }
            .forEach {
                if (it.value.toString() == "0") {
                    binding.radioVatNo.performClick()
                } else {
                    binding.edtVat.setText(it.value.toString())
                    binding.radioVatYes.performClick()
                }
            }
    }

    /**
     * Returns true when formAnswer has no entry for this id, or when that entry's value is null.
     */
    private fun isFormisEmpty(): Boolean {
        return if (formAnswer.asSequence()
                .filter { it.key == mQuestionForm.id.toString() && it.value != null }
                .iterator().hasNext()
        ) {
            false
        } else true
    }
}
