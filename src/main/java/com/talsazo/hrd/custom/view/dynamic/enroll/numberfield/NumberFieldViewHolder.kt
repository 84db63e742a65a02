/*
 * Renders one numeric answer field in a RecyclerView list and reports each edit back to the owning
 * form. Each bind overload sets up the title, hint and input rules, then runs setOptional,
 * setListener and setView in that order: mark a required question, attach the watcher, then
 * restore any saved answer from formAnswer. Edits reach NumberFieldChangeListener keyed by the
 * question key for REGISTER and by the question id otherwise. Losing focus runs setFocusValidate,
 * which checks the required, id card, length and phone rules and paints the error text and a red
 * border.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.numberfield

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setDecimalFormat
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhNewQuestionTypeNumberFieldBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.visible
import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.content.ColorShade
import app.content.StatusBarColors

/**
 * formAnswer is only read here, to restore answers; new values leave only through
 * numberFieldChangeListener. A questionType of 41 turns on a live character counter in the default
 * branch of bind.
 */
class NumberFieldViewHolder(
    val binding: VhNewQuestionTypeNumberFieldBinding,
    val formAnswer: HashMap<String, String?>,
    val numberFieldChangeListener: NumberFieldChangeListener,
    val questionType: Int? = -1
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Must be set by a bind overload before any other method runs, or the lateinit access throws.
     */
    lateinit var mQuestionForm: BaseQuestion
    /**
     * Holds one of the companion constants and stays 0 (ENROLL_FORM) until a bind call passes a
     * type.
     */
    private var type = 0
    private var isEditor: Boolean = true
    /**
     * Question keys the caller has flagged as invalid; in REGISTER a match makes bind show the
     * error at once.
     */
    private var errorList = ArrayList<String>()
    /**
     * Kept so this exact watcher can be detached later; otherwise a recycled holder would stack
     * watchers and report each edit several times.
     */
    private var numberTextWatcher: TextWatcher? = null
    private val pref : ConfigStore by inject()
    private val dict: Dictionary by inject()
    fun bind(mQuestionForm: BaseQuestion, type: Int, questionNumber: Int = 1, isEditor: Boolean = true, errorList: ArrayList<String> = ArrayList()) {
        this.mQuestionForm = mQuestionForm
        this.type = type
        this.isEditor = isEditor
        this.errorList = errorList
        // Clears the error text and border left from an earlier bind, because RecyclerView reuses
        // holders.
        binding.tvErrorField.visibility = View.GONE
        binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, R.color.button_blue_border, R.color.text_gray, null)
        when (type) {
            REGISTER -> {
                binding.tvTitle.text = dict.getDict(mQuestionForm.name)
                val texttHint = String.format(dict.getDict("input_xx"), dict.getDict(mQuestionForm.placeholder?:""))
                binding.edtNumberField.hint = texttHint
                // Only REGISTER caps how many characters can be typed, using max_length as a
                // LengthFilter.
                mQuestionForm.max_length?.let{
                    binding.edtNumberField.filters= arrayOf<InputFilter>(
                        InputFilter.LengthFilter(
                            it.toInt()
                        )
                    )
                }

            }
            REQUEST_FORM -> {
                binding.tvTitle.text = mQuestionForm.name
                binding.tvQuestionNumber.setTextColorExt(pref.globalColorPrimary)
                binding.tvQuestionNumber.text = String.format("%s %d : ", dict.getDict("question"), questionNumber)
                binding.tvQuestionNumber.visibility = View.VISIBLE
                val texttHint = String.format(dict.getDict("input_xx"), dict.getDict("question_number").lowercase())
                binding.edtNumberField.hint = texttHint
                // LEARNING_HOUR also accepts a dot so decimal hours can be typed; every other key
                // accepts digits only.
                if (mQuestionForm.key == "LEARNING_HOUR") binding.edtNumberField.keyListener = DigitsKeyListener.getInstance("0123456789.")
                else binding.edtNumberField.keyListener = DigitsKeyListener.getInstance("0123456789")
            }
            else -> {
                binding.tvTitle.text = mQuestionForm.name
                if (questionType == 41){
                    binding.tvCountNumberField.isVisible = true
                    binding.edtNumberField.hint = String.format(dict.getDict("input_xx"), mQuestionForm.name)
                    var textGroupLimit = String.format(
                        dict.getDict("chat_create_room_group_name_limit"),
                        0
                    )
                    binding.tvCountNumberField.text = "($textGroupLimit)"
                    binding.edtNumberField.addTextChangedListener(object :
                        TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                        }

                        override fun beforeTextChanged(
                            text: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {

                        }

                        // Counts characters, not the numeric value: typing "120" puts 3 into the
                        // limit text, through setDecimalFormat.
                        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                            textGroupLimit = String.format(
                                dict.getDict("chat_create_room_group_name_limit"),
                                setDecimalFormat(text?.length ?: 0)
                            )
                            binding.tvCountNumberField.text = "($textGroupLimit)"
                        }

                    })
                }else{
                    binding.tvCountNumberField.isVisible = false
                }
            }
        }
        // setOptional must follow the title assignments above, since it appends to whatever title
        // text is already set.
        setOptional()
        setListener()
        setView()
        if(type == REGISTER){
            // A non-empty match means the caller marked this key invalid, so validation runs now
            // rather than waiting for focus loss.
            val keycheck = errorList.firstOrNull { it == mQuestionForm.key }
            if(!keycheck.isNullOrEmpty()) setFocusValidate()
        }
        if(type == REQUEST_FORM){
            // The field becomes read-only when the viewer is not an editor or the question is
            // marked not editable.
            if(!isEditor || (isEditor && mQuestionForm.is_editable == false)) setDisabledForm()
            else {
                binding.layoutAnswer.gone()
                binding.edtNumberField.visible()
            }
        }

    }

    fun bind(mSurveySection: SurveySection, position: Int) {
        // question_list must be non-null, and position indexes it directly.
        val question_list = mSurveySection.question_list!!
        mQuestionForm = question_list[position]
        binding.tvErrorField.visibility = View.GONE
        binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, R.color.button_blue_border, R.color.text_gray, null)


        // For position 0 in a list of 5, the title ends in "1/5"; the question text moves to the
        // subtitle.
        binding.tvTitle.text = String.format("%s %d/%d",dict.getDict("question"), position + 1, question_list.size )
        binding.tvSubTitle.text = mQuestionForm.name
        binding.tvSubTitle.visibility = View.VISIBLE
        // type is not set by this overload, so the calls below use the type this holder last had,
        // which is 0 for a holder never bound by the other overload.
        setOptional()
        setListener()
        setView()
    }

    /**
     * Runs after setView in bind, so the text copied into the answer label is the restored saved
     * answer.
     */
    private fun setDisabledForm() {
        binding.layoutAnswer.visible()
        binding.edtNumberField.gone()
        binding.tvAnswerNumberField.text = binding.edtNumberField.text.toString()
    }

    private fun setFocusValidate() {
        // A required question left empty gets the placeholder prompt as its error, except in
        // ENROLL_FORM.
        if ((binding.edtNumberField.text.isNullOrEmpty() && !mQuestionForm.is_optional && type != ENROLL_FORM)) {
            binding.tvErrorField.visibility = View.VISIBLE
            binding.tvErrorField.text = String.format(dict.getDict("input_xx"), dict.getDict(mQuestionForm.placeholder?:""))
            binding.tvErrorField.setTextColor(Color.parseColor(pref.getProgressCanceledColor))
            binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, pref.getProgressCanceledColor, R.color.text_gray, null)
        }
            if (!binding.edtNumberField.text.isNullOrEmpty()) {
                if (mQuestionForm.key == "id_card") {
                    // An id_card value must be exactly 13 characters; the length and phone checks
                    // do not run for it.
                    if (binding.edtNumberField.text?.length != 13) {
                        binding.tvErrorField.visibility = View.VISIBLE
                        binding.tvErrorField.text = dict.getDict("incorrect_id_card")
                        binding.tvErrorField.setTextColor(Color.parseColor(pref.getProgressCanceledColor))
                        binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, pref.getProgressCanceledColor, R.color.text_gray, null)
                    }
                } else {
                    setMinMaxLength()
                }
            }

    }

    /**
     * Reads the first character, so the text must be non-empty; setFocusValidate only reaches this
     * through setMinMaxLength when the field has text.
     */
    fun checkPhoneFormat () {
        if (binding.edtNumberField.text.toString()[0].toString() != "0") {
            binding.tvErrorField.visibility = View.VISIBLE
            binding.tvErrorField.text = dict.getDict("incorrect_phone_format")
            binding.tvErrorField.setTextColor(Color.parseColor(pref.getProgressCanceledColor))
            binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, pref.getProgressCanceledColor, R.color.text_gray, null)
        } else {
            binding.tvErrorField.visibility = View.GONE
            binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, R.color.button_blue_border, R.color.text_gray, null)
        }
    }

    fun setListener() {
        val textWatcher = object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            // Whitespace-only input is reported as null so the form treats it as unanswered, while
            // other text is sent untrimmed.
            override fun afterTextChanged(editable: Editable) {
                val value = editable.toString()
                val questionKey = if (type == REGISTER) mQuestionForm.key!! else mQuestionForm.id.toString()
                if (value.trim().isEmpty()) numberFieldChangeListener.onNumberFieldChanged(questionKey, null)
                else numberFieldChangeListener.onNumberFieldChanged(questionKey, editable.toString())
            }
        }
        // Detaches the watcher from a previous bind before attaching the new one, so each edit is
        // reported once.
        numberTextWatcher?.let { binding.edtNumberField.removeTextChangedListener(it) }
        binding.edtNumberField.addTextChangedListener(textWatcher)
        numberTextWatcher = textWatcher
        // Gaining focus shows the active border and hides the error; losing focus restores the
        // idle border and then validates.
        binding.edtNumberField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, R.color.primary_blue, R.color.text_gray, null)
                binding.tvErrorField.gone()
            } else {
                binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, R.color.button_blue_border, R.color.text_gray, null)
                setFocusValidate()
            }
        }
    }

    /**
     * Returns false only when the length is valid and the key is not phone, after clearing the
     * error; it returns true when a length error is shown and whenever the key is phone, whatever
     * checkPhoneFormat finds.
     */
    fun setMinMaxLength() : Boolean{
        // With min_length 9 and max_length 10, a length of 8 fails and shows length_between filled
        // with 9 and 10; a length of 9 or 10 passes.
        if (mQuestionForm.max_length != null  ) {
            if (
            ((binding.edtNumberField.text?.length ?: 0) >= (mQuestionForm.min_length ?: 0) &&
                (binding.edtNumberField.text?.length ?: 0) <= mQuestionForm.max_length!!)) {
                if(mQuestionForm.key == "phone") { checkPhoneFormat(); return true }
                else {
                    binding.tvErrorField.visibility = View.GONE
                    binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, R.color.button_blue_border, R.color.text_gray, null)
                    return false
                }
            }
            binding.tvErrorField.visibility = View.VISIBLE
            // For phone, checkPhoneFormat picks the message and visibility, and the red color and
            // border below are still applied afterwards.
            if (mQuestionForm.key == "phone") {
                checkPhoneFormat()
            } else {
                binding.tvErrorField.text = String.format(
                    dict.getDict("length_between"),
                    mQuestionForm.min_length,
                    mQuestionForm.max_length
                )
            }
            binding.tvErrorField.setTextColor(Color.parseColor(pref.getProgressCanceledColor))
            binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, pref.getProgressCanceledColor, R.color.text_gray, null)
            return true

        } else if (mQuestionForm.min_length != null) {
            if (
                ((binding.edtNumberField.text?.length ?: 0) < mQuestionForm.min_length!!)) {
                binding.tvErrorField.visibility = View.VISIBLE
                if (mQuestionForm.key == "phone") {
                    checkPhoneFormat()
                } else {
                    binding.tvErrorField.text = String.format(
                        dict.getDict("length_at_least"),
                        mQuestionForm.min_length
                    )
                }
                binding.tvErrorField.setTextColor(Color.parseColor(pref.getProgressCanceledColor))
                binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, pref.getProgressCanceledColor, R.color.text_gray, null)
                return true
            }
            else {
                if(mQuestionForm.key == "phone") {
                    checkPhoneFormat()
                    return true
                }
                 else {
                    binding.tvErrorField.visibility = View.GONE
                    binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, R.color.button_blue_border, R.color.text_gray, null)
                    return false
                }
            }
        } else {
            if(mQuestionForm.key == "phone") {
                checkPhoneFormat()
                return true
            }
             else {
                binding.tvErrorField.visibility = View.GONE
                binding.layoutEdtNumberField.setColorStrokeGradientDrawableExt(2, R.color.button_blue_border, R.color.text_gray, null)
                return false
            }
        }
    }

    fun setOptional() {
        // Required questions get a red asterisk whose color comes from the configured semantic red
        // at shade 500.
        if (!mQuestionForm.is_optional) {
            val spannable = SpannableString("*")
            spannable.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StatusBarColors.getColorConfigHexString(
                            pref.getSemanticColor(
                                SemanticColor.RED
                            ), ColorShade.SHADE_500
                        )
                    )
                ), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.append(spannable)
        }
    }

    fun setView(){
        // Detaching the watcher while clearing keeps the reset from reporting a null answer for
        // this question.
        numberTextWatcher?.let { binding.edtNumberField.removeTextChangedListener(it) }
        binding.edtNumberField.setText("")
        // The watcher is back before the saved value is set, so restoring it reports the same
        // value to the listener again.
        numberTextWatcher?.let { binding.edtNumberField.addTextChangedListener(it) }
        // Map keys are unique, so at most one entry matches this question's key (REGISTER) or id
        // (other types).
        formAnswer.keys.asSequence().filter { it == if (type == REGISTER) mQuestionForm.key!!.toString() else mQuestionForm.id.toString() }
            .forEach {
                // In REQUEST_FORM a LEARNING_HOUR answer is shown with two decimals, e.g. "1.5"
                // becomes "1.50"; the stored value must parse as a Double.
                if (type == REQUEST_FORM && formAnswer[it] != null && mQuestionForm.key == "LEARNING_HOUR") binding.edtNumberField.setText(String.format("%.2f",
                    formAnswer[it].toString().toDouble()))
                else binding.edtNumberField.setText(formAnswer[it])
            }
    }

    companion object {
        /**
         * Values passed as the type argument of bind; they choose the title, hint, key naming and
         * validation rules.
         */
        const val ENROLL_FORM = 0
        const val REQUEST_FORM = 1
        const val REGISTER = 2
    }

    /**
     * Receives the question key or id and the new text, or null when the field is blank.
     */
    interface NumberFieldChangeListener {
        fun onNumberFieldChanged(key: String, value: String?)
    }
}
