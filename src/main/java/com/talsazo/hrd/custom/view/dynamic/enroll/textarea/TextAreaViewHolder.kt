/*
 * Renders one free-text question in a RecyclerView row, with a title, an editable text area and a
 * read-only answer view, and reports each edit to a TextAreaChangeListener. Form questions and
 * survey sections each have their own bind path, and both then run setOptional, setListener and
 * setView in that order. The required marker is therefore appended after the title is set. The
 * watcher is attached before the stored answer is written back, so that write is itself reported.
 * formAnswer is keyed by the question key for REGISTER and by the id otherwise.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.textarea

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhQuestionTypeTextAreaBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TextAreaViewHolder(
    val binding: VhQuestionTypeTextAreaBinding,
    val formAnswer: HashMap<String, String>,
    val textAreaChangeListener: TextAreaChangeListener
) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {
    /**
     * Set by either bind; calling setOptional, setListener or setView before a bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mQuestionForm: BaseQuestion
    private val pref by inject<ConfigStore>()
    private val dictionary by inject<Dictionary>()
    /**
     * Chooses the labels and which identifier keys the answer; the survey bind does not reset it,
     * so it keeps the last form type or the default 0.
     */
    private var type: Int = 0
    private var isEditor: Boolean = true
    private var errorList: ArrayList<String> = arrayListOf()
    /**
     * Kept so a recycled holder can detach its old watcher; otherwise each earlier bind would keep
     * reporting edits under its old key.
     */
    private var currentTextWatcher: TextWatcher? = null

    fun bind(
        mQuestionForm: BaseQuestion,
        type: Int,
        questionNumber: Int = 1, isEditor: Boolean = true,
        errorList: ArrayList<String> = arrayListOf()
    ) {
        this.mQuestionForm = mQuestionForm
        this.type = type
        this.isEditor = isEditor
        this.errorList = errorList

        // Resets the border on every bind, since a recycled row may still carry the error stroke
        // from setFocusValidate.
        binding.edtTextArea.setColorStrokeGradientDrawableExt(
            2,
            R.color.border_color_enpro,
            R.color.gray_disable,
            null
        )

        when (type) {
            REQUEST_FORM -> {
                binding.tvTitle.text = mQuestionForm.name
                binding.tvQuestionNumber.setTextColorExt(pref.globalColorPrimary)
                binding.tvQuestionNumber.text =
                    String.format("%s %d : ", dictionary.getDict("question"), questionNumber)
                binding.tvQuestionNumber.isVisible = true
            }
            REGISTER -> {
                binding.tvTitle.text = dictionary.getDict(mQuestionForm.name)
                // The dictionary entry "input_xx" is used as a format string with the
                // placeholder's text inserted; a null placeholder is looked up as an empty key.
                binding.edtTextArea.hint = String.format(
                    dictionary.getDict("input_xx"),
                    dictionary.getDict(mQuestionForm.placeholder ?: "")
                )
                val maxLength = mQuestionForm.max_length
                if (maxLength != null) {
                    // Replaces any filters already on the field with a single length limit.
                    binding.edtTextArea.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            maxLength
                        )
                    )
                }
            }
            else -> {
                binding.tvTitle.text = mQuestionForm.name
            }
        }

        setOptional()
        setListener()
        setView()

        // The error is hidden by default and shown again only for REGISTER questions whose key is
        // in errorList.
        binding.tvErrorField.isVisible = false
        if (type == REGISTER && !errorList.find { it == mQuestionForm.key }.isNullOrEmpty()) {
            setFocusValidate()
        }

        // Only REQUEST_FORM rows become read-only: either the user is not an editor or is_editable
        // is false, and a null is_editable counts as editable.
        if (type == REQUEST_FORM && (!isEditor || isEditor && mQuestionForm.is_editable == false)) {
            setDisabledForm()
        } else {
            binding.edtTextArea.isEnabled = true
            binding.edtTextArea.isVisible = true
            binding.layoutAnswer.isVisible = false
        }

    }

    /**
     * Runs after setView, so the label copies the restored answer rather than an empty field.
     */
    private fun setDisabledForm() {
        binding.edtTextArea.isEnabled = false
        binding.edtTextArea.setTextColorExt(R.color.border_color_enpro)

        binding.edtTextArea.isVisible = false
        binding.layoutAnswer.isVisible = true
        binding.tvAnswerTextArea.text = binding.edtTextArea.text.toString()
    }

    /**
     * Requires a non-null question_list and a position inside it; position 0 of a list of 5 gives
     * the word followed by "1/5".
     */
    fun bind(mSurveySection: SurveySection, position: Int) {
        mQuestionForm = mSurveySection.question_list!![position]

        binding.tvTitle.text = String.format(
            "%s %d/%d",
            dictionary.getDict("question"),
            position + 1,
            mSurveySection.question_list.size
        )
        binding.tvSubTitle.text = mQuestionForm.name
        binding.tvSubTitle.isVisible = true

        setOptional()
        setListener()
        setView()
    }

    fun setFocusValidate() {
        binding.tvErrorField.isVisible = true
        binding.tvErrorField.text =
            String.format(
                dictionary.getDict("input_xx"),
                dictionary.getDict(mQuestionForm.placeholder ?: "")
            )
        // Color.parseColor throws IllegalArgumentException if the configured string is not a valid
        // colour.
        binding.tvErrorField.setTextColor(Color.parseColor(pref.getProgressCanceledColor))
        binding.edtTextArea.setColorStrokeGradientDrawableExt(
            2,
            pref.getProgressCanceledColor,
            R.color.gray_disable,
            null
        )
    }

    fun setListener() {
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // REGISTER needs a non-null key, or this throws a NullPointerException; other
                // types use the id.
                val key = if (type == REGISTER) mQuestionForm.key!! else mQuestionForm.id.toString()
                // An emptied field is reported as null rather than "", so listeners see a cleared
                // answer as no answer.
                if (editable.toString().isEmpty()){
                    textAreaChangeListener.onTextAreaChanged(key, null)
                }else{
                    textAreaChangeListener.onTextAreaChanged(key, editable.toString())
                }
            }
        }
        with(binding){
            edtTextArea.setColorStrokeGradientDrawableExt(
                2,
                R.color.border_color_enpro,
                R.color.gray_disable,
                null
            )
            currentTextWatcher?.let { edtTextArea.removeTextChangedListener(it) }
            edtTextArea.addTextChangedListener(textWatcher)
            currentTextWatcher = textWatcher
            // setOnFocusChangeListener replaces the previous listener, so unlike the text watcher
            // it needs no removal.
            edtTextArea.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edtTextArea.setColorStrokeGradientDrawableExt(
                        2,
                        R.color.green_enpro,
                        R.color.gray_disable,
                        null
                    )

                    tvErrorField.isVisible = false

                } else {
                    edtTextArea.setColorStrokeGradientDrawableExt(
                        2,
                        R.color.border_color_enpro,
                        R.color.gray_disable,
                        null
                    )
                }

                // On leaving an empty required REGISTER field, the error is shown again right
                // after the neutral border is set.
                if (type == REGISTER && !hasFocus && edtTextArea.text.isNullOrEmpty()) {
                    if (!mQuestionForm.is_optional) {
                        setFocusValidate()
                    }
                }
            }
        }

    }

    /**
     * Appends a red asterisk to the title when the question is required.
     */
    fun setOptional() {
        // Appends to the title each bind has just set, so a row shows one asterisk per bind rather
        // than piling them up.
        if (!mQuestionForm.is_optional) {
            val astrix = SpannableString("*")
            val redColor: ForegroundColorSpan = ForegroundColorSpan(
                Color.parseColor(
                    StatusBarColors.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500
                    )
                )
            )
            astrix.setSpan(redColor, 0, astrix.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTitle.append(astrix)

        }
    }

    fun setView() {
        // With no stored answer the field is cleared, which fires the watcher and reports null for
        // this key.
        if (formAnswer.keys.none { key -> key == if (type == REGISTER) mQuestionForm.key!!.toString() else mQuestionForm.id.toString() }) {
            binding.edtTextArea.setText("")
        }
        // HashMap keys are unique, so at most one entry matches and setText runs at most once
        // here.
        formAnswer.keys.asSequence()
            .filter { key ->
                return@filter key == if (type == REGISTER) mQuestionForm.key!!.toString() else mQuestionForm.id.toString()
            }
            .forEach { key ->
                binding.edtTextArea.setText(formAnswer[key])
            }

    }

    /**
     * Receives the answer key and the new text, or null when the field is empty.
     */
    interface TextAreaChangeListener {
        fun onTextAreaChanged(key: String, value: String?)
    }

    companion object {
        /**
         * Values of the type argument to the form bind.
         */
        const val ENROLL_FORM = 0
        const val REQUEST_FORM = 1
        const val REGISTER = 2
    }
}
