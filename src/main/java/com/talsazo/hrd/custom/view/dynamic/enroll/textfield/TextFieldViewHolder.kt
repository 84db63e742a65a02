/*
 * Renders one text-field question inside a RecyclerView list and reports each edit to a listener.
 * A bind call sets the title and input settings, either by form mode (request, register or another
 * mode) or from a survey section. Both bind variants then run setOptional, setListener and setView
 * in that order. setView fills the field from the shared formAnswer map, which this class only
 * reads. Answers are keyed by the question's key in register mode and by its id otherwise. Request
 * forms that cannot be edited hide the input and show a read-only label instead.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.textfield

import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhQuestionTypeTextFieldBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TextFieldViewHolder(
    private val binding: VhQuestionTypeTextFieldBinding,
    private val formAnswer: HashMap<String, String>,
    private val textFieldChangeListener: TextFieldChangeListener,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        const val ENROLL_FORM = 0
        const val REQUEST_FORM = 1
        const val REGISTER = 2
        private const val PASSWORD = "password"
        private const val CONFIRM_PASSWORD = "confirm_password"
        private const val EMAIL = "email"
        /**
         * Builds the number prefix from a dictionary word and the question number, e.g. the word
         * and 3 give "<word> 3 : ".
         */
        private const val QUESTION_NUMBER_FORMAT = "%s %d : "
        private const val SURVEY_TITLE_FORMAT = "%s %d/%d"
    }

    interface TextFieldChangeListener {
        fun onTextFieldChanged(key: String, value: String?)
    }

    /**
     * Must be set by a bind call before setOptional, setListener or setView runs, or the lateinit
     * access throws.
     */
    lateinit var mQuestionForm: BaseQuestion

    /**
     * Chooses how answers are keyed: REGISTER uses the question key, and any other value uses the
     * id. It starts as 0, which is ENROLL_FORM.
     */
    private var type = 0
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private var isEditor: Boolean = true
    /**
     * Kept so that rebinding a recycled holder can detach the previous watcher, leaving only one
     * watcher reporting for this view.
     */
    private var activeTextWatcher: TextWatcher? = null


    @SuppressLint("SetTextI18n")
    fun bind(mQuestionForm: BaseQuestion, type: Int, questionNumber: Int = 1, isEditor: Boolean = true) {
        this.mQuestionForm = mQuestionForm
        this.type = type
        this.isEditor = isEditor
        when (type) {
            REQUEST_FORM -> {
                binding.tvTitle.text = mQuestionForm.name
                binding.tvQuestionNumber.setTextColorExt(pref.getGlobalColorPrimary())
                binding.tvQuestionNumber.text =
                    QUESTION_NUMBER_FORMAT.format(dict.getDict("question"), questionNumber)
                binding.tvQuestionNumber.visible()
            }
            REGISTER -> {
                binding.tvTitle.text = dict.getDict(mQuestionForm.name)
                binding.edtTextField.hint =
                    dict.getDict("input_xx").format(dict.getDict(mQuestionForm.placeholder ?: ""))
                // Clears any filters left by an earlier question on this recycled view. A
                // LengthFilter is then added only when max_length is present.
                binding.edtTextField.filters = arrayOf<InputFilter>()
                mQuestionForm.max_length?.let {
                    binding.edtTextField.filters = arrayOf(
                        InputFilter.LengthFilter(it.toInt())
                    )
                }

                // Reset so masking set for an earlier password question does not carry over. The
                // password keys set only masking and leave inputType unchanged.
                binding.edtTextField.transformationMethod = null
                when (mQuestionForm.key) {
                    EMAIL -> {
                        binding.edtTextField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    }
                    PASSWORD -> {
                        binding.edtTextField.transformationMethod = PasswordTransformationMethod()
                    }
                    CONFIRM_PASSWORD -> {
                        binding.edtTextField.transformationMethod = PasswordTransformationMethod()
                    }
                    else -> {
                        binding.edtTextField.inputType = InputType.TYPE_CLASS_TEXT
                    }
                }
            }
            else -> {
                binding.tvTitle.text = mQuestionForm.name
            }

        }
        setOptional()
        setListener()
        setView()
        // Disables when the viewer is not an editor, or is an editor but the question has
        // is_editable equal to false; a null is_editable stays editable.
        if (this.type == REQUEST_FORM && (!isEditor || (isEditor && mQuestionForm.is_editable == false))) {
            setDisabledForm()
        } else {
            binding.layoutAnswer.gone()
            binding.edtTextField.visible()
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(
        mSurveySection: SurveySection,
        position: Int,
    ) {
        // question_list must be non-null and position in range. For example, position 2 in a list
        // of 5 gives a title ending in "3/5".
        mSurveySection.question_list!!.let {
            mQuestionForm = it[position]
            binding.tvTitle.text =
                SURVEY_TITLE_FORMAT.format(dict.getDict("question"), position + 1, it.size)
            binding.tvSubTitle.text = mQuestionForm.name
            binding.tvSubTitle.visibility = View.VISIBLE

        }
        setOptional()
        setListener()
        setView()
    }

    private fun setDisabledForm() {
        binding.layoutAnswer.visible()
        binding.edtTextField.gone()
        // Copies the text that setView has just restored, so setView must run before this.
        binding.tvAnswerTextField.text = binding.edtTextField.text.toString()
    }

    @SuppressLint("CheckResult")
    fun setListener() {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                // In register mode key must be non-null, or the !! throws on the first edit.
                val key = if (type == REGISTER) mQuestionForm.key!! else mQuestionForm.id.toString()
                // An empty field is reported as null, so clearing the text removes the answer
                // rather than storing an empty string.
                if (editable.toString().isNullOrEmpty()) {
                    textFieldChangeListener.onTextFieldChanged(key, null)
                } else {
                    textFieldChangeListener.onTextFieldChanged(key, editable.toString())
                }
            }
        }
        // Detaches the previous watcher before attaching the new one, so repeated binds do not
        // stack watchers.
        activeTextWatcher?.let { binding.edtTextField.removeTextChangedListener(it) }
        activeTextWatcher = textWatcher
        binding.edtTextField.addTextChangedListener(textWatcher)
    }

    fun setOptional() {
        if (!mQuestionForm.is_optional) {
            // Only required questions get a trailing asterisk. It is coloured with the red
            // semantic colour at shade 500, and Color.parseColor throws if that string is not a
            // valid colour.
            val asterisk = SpannableString("*")
            asterisk.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StatusBarColors.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.RED),
                            ColorShade.SHADE_500
                        )
                    )
                ),
                0, asterisk.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Appended after bind has set the title text, so it follows the title.
            binding.tvTitle.append(asterisk)
        }
    }

    fun setView() {
        // Detached while clearing, so emptying the field does not send a null answer for this
        // question.
        activeTextWatcher?.let { binding.edtTextField.removeTextChangedListener(it) }
        binding.edtTextField.setText("")
        activeTextWatcher?.let { binding.edtTextField.addTextChangedListener(it) }
        // Map keys are unique, so setText runs at most once. It runs after the watcher is
        // reattached, so restoring a saved answer reports that value to the listener again.
        formAnswer.keys.filter { key ->
            key == if (type == REGISTER) mQuestionForm.key!! else mQuestionForm.id.toString()
        }.forEach { key ->
            binding.edtTextField.setText(formAnswer[key])
        }

    }


}
