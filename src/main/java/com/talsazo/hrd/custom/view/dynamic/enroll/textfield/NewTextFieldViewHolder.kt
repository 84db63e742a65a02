/*
 * Renders one text-field question inside a RecyclerView in one of three modes (ENROLL_FORM,
 * REQUEST_FORM, REGISTER) and reports every edit through TextFieldChangeListener. Each bind sets
 * the mode and title, then runs setOptional, setListener and setView in that order: setView
 * restores the saved answer from formAnswer, and it needs the TextWatcher that setListener keeps
 * in currentTextWatcher. When the field loses focus, setFocusValidate sends the text to the email,
 * ValidUtils or length checks. Each check either shows tvErrorField with a red border or hides it
 * with a gray border. The two password flags belong to this holder and are reset on REGISTER
 * binds, because the holder is reused for other rows.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.textfield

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
import android.util.Patterns
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhNewQuestionTypeTextFieldBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.util.ValidUtils
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * formAnswer is keyed by question key in REGISTER mode and by question id in the other modes. It
 * is read to restore text and to compare passwords. setView compares messageFailed with server
 * failure codes, and isShowErrorField makes empty required fields show their error as soon as they
 * are bound.
 */
class NewTextFieldViewHolder(
    val binding: VhNewQuestionTypeTextFieldBinding,
    val mDataManager: DataManager,
    val formAnswer: HashMap<String, String>,
    val textFieldChangeListener: TextFieldChangeListener,
    val messageFailed: String,
    val isShowErrorField: Boolean
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Both are injected through Koin. pref supplies the primary, canceled-progress and semantic
     * colors used for titles, errors and borders.
     */
    private val pref:ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * isShowPassword drives the "password" eye button and isShowPassword2 drives the
     * "confirm_password" one. false means the text is masked.
     */
    private var isShowPassword = false
    private var isShowPassword2 = false
    /**
     * The watcher is kept so that it can be detached while setView clears the field, and removed
     * before setListener adds a new one.
     */
    private var currentTextWatcher: TextWatcher? = null
    private var type = ENROLL_FORM
    private var isEditor = true
    lateinit var mQuestionForm: BaseQuestion
    /**
     * In REGISTER mode, bind runs setFocusValidate right away when this list contains the
     * question's key.
     */
    private var errorList: ArrayList<String> = arrayListOf()
    /**
     * The mode and other fields are stored before any helper runs, because setView, the watcher
     * and the validators all read type and mQuestionForm through the fields.
     */
    fun bind(
        mQuestionForm: BaseQuestion,
        type: Int,
        questionNumber: Int = 1,
        isEditor: Boolean = true,
        errorList: ArrayList<String> = arrayListOf(),
    ) {
        this.mQuestionForm = mQuestionForm
        this.type = type
        this.isEditor = isEditor
        this.errorList = errorList
        // The border is reset to gray first, so a recycled holder does not keep a red error stroke
        // from another question.
        binding.edtTextField.setColorStrokeGradientDrawableExt(2, R.color.colorTextGray,R.color.ui_secondary, null)
        when (type) {
            REQUEST_FORM -> {
                binding.tvTitle.text = mQuestionForm.name
                binding.tvQuestionNumber.setTextColorExt(pref.globalColorPrimary)
                // For example, with questionNumber 3 this gives the "question" dictionary text
                // followed by " 3 : ".
                binding.tvQuestionNumber.text = "%s %d : ".format(dict.getDict("question"), questionNumber)
                binding.tvQuestionNumber.visibility = View.VISIBLE
            }
            REGISTER -> {
                binding.tvTitle.text = dict.getDict(mQuestionForm.name)
                binding.edtTextField.hint = dict.getDict("input_xx").format(dict.getDict(mQuestionForm.placeholder ?: ""))
                // The length limit is set only when max_length is present. The value is converted
                // with toInt before use.
                mQuestionForm.max_length?.let {
                    binding.edtTextField.filters = arrayOf(InputFilter.LengthFilter(it.toInt()))
                }
                // The mask and both flags are cleared before the key switch, so a recycled holder
                // starts in a plain state. Only the password keys mask the text again.
                binding.edtTextField.transformationMethod = null
                isShowPassword = false
                isShowPassword2 = false
                when (mQuestionForm.key) {
                    "email" -> { //email
                        binding.edtTextField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    }
                    "password", "confirm_password" -> {
                        // Both eye icons are set to closed so they match the flags that were just
                        // reset to false.
                        binding.edtTextField.transformationMethod = PasswordTransformationMethod()
                        binding.btnShowPassword.setImageResource(R.drawable.ic_close_eyes)
                        binding.btnShowPassword2.setImageResource(R.drawable.ic_close_eyes)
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
        // setOptional appends to the title set above, and setListener must run before setView so
        // the watcher exists when setView restores text.
        setOptional()
        setListener()
        setView()
        if (type == REGISTER){
            // find gives the matching key or null. A non-empty result means this field was marked
            // failed, so its error is shown without waiting for a focus change.
            errorList.find { it == mQuestionForm.key }.let {
                if (!it.isNullOrEmpty()) setFocusValidate()
            }
        }
        // A request form is read-only when the user is not an editor, or when is_editable is
        // exactly false. A null is_editable stays editable.
        if(type == REQUEST_FORM && (!isEditor || (isEditor && mQuestionForm.is_editable == false))){
            setDisabledForm()
        }else{
            // The editable layout is restored explicitly, because a reused holder may still be
            // showing the read-only answer.
            binding.layoutAnswer.visibility = View.GONE
            binding.edtTextField.visible()
        }
    }

    /**
     * This survey bind leaves type unchanged, so a new holder stays ENROLL_FORM and answers are
     * keyed by id. The title counts from 1, so position 1 in a 5-question list reads "... 2/5". It
     * throws if question_list is null.
     */
    fun bind(mSurveySection: SurveySection, position: Int) {
        this.mQuestionForm = mSurveySection.question_list!![position]
        binding.tvTitle.text = "%s %d/%d".format(dict.getDict("question"), position+1, mSurveySection.question_list.size)
        binding.tvSubTitle.text = mQuestionForm.name
        binding.tvSubTitle.visibility = View.VISIBLE
        setOptional()
        // setView runs before setListener here. On a first bind there is no watcher yet, so the
        // restored text is not reported back.
        setView()
        setListener()
    }

    /**
     * The read-only label copies the text that setView has already placed in the edit field.
     */
    private fun setDisabledForm(){
        binding.layoutAnswer.visible()
        binding.edtTextField.gone()
        binding.tvAnswerTextField.text = binding.edtTextField.text.toString()
    }
    /**
     * The empty-and-required check runs first. The key-specific checks run only on non-empty text,
     * so an empty required field shows the placeholder-based "input_xx" message.
     */
    private fun setFocusValidate() {
        if (binding.edtTextField.text.isNullOrEmpty() && !mQuestionForm.is_optional) {
            binding.tvErrorField.visibility = View.VISIBLE
            binding.tvErrorField.text =
                dict.getDict("input_xx").format(dict.getDict(mQuestionForm.placeholder ?: ""))
            binding.tvErrorField.setTextColor(Color.parseColor(pref.getGetProgressCanceledColor()))
            binding.edtTextField.setColorStrokeGradientDrawableExt(2, pref.getGetProgressCanceledColor(),R.color.ui_secondary, null)
        }
        if (!binding.edtTextField.text.isNullOrEmpty()) {
            when (mQuestionForm.key) {
                "username" -> {
                    when {
                        mQuestionForm.username_type == "email" -> { //email
                            setValidateEmail()
                        }
                        // A valid email address passes with no further check. Anything else must
                        // meet the ValidUtils rules, and the length limits are checked only when
                        // those rules pass.
                        mQuestionForm.username_type == "username_or_email" -> {
                            if(!isValidEmail(binding.edtTextField.text.toString())){
                                val result  = setValidateUserPass(false)
                                if(!result) setMinMaxLength()
                            }
                        }
                        else -> {
                            val result  = setValidateUserPass(false)
                            if(!result) setMinMaxLength()
                        }
                    }
                }
                "email" -> {
                    setValidateEmail()
                }
                "password" -> {
                    val result  = setValidateUserPass(true)
                    if(!result) setMinMaxLength()
                }
                "confirm_password" -> {
                    // This compares the values stored in formAnswer, not the field text, so the
                    // result depends on both keys having been stored by the listener's owner.
                    val checkPass = formAnswer["password"] == formAnswer["confirm_password"]
                    if (!checkPass) {
                        binding.tvErrorField.text = dict.getDict("password_not_match")
                        binding.tvErrorField.visibility = View.VISIBLE
                        binding.tvErrorField.setTextColor(Color.parseColor(pref.getGetProgressCanceledColor()))
                        binding.edtTextField.setColorStrokeGradientDrawableExt(2, pref.getGetProgressCanceledColor(),R.color.ui_secondary, null)
                    } else {
                        binding.tvErrorField.visibility = View.GONE
                        binding.edtTextField.setColorStrokeGradientDrawableExt(
                            2,
                            R.color.colorTextGray,
                            R.color.ui_secondary,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns true when an error is shown. Example: min 6 and max 12 with 4 characters shows
     * "length_between" with 6 and 12 and returns true. With only min 8 and 10 characters it hides
     * the error and returns false.
     */
    private fun setMinMaxLength(): Boolean {
        if (mQuestionForm.max_length != null) {
            // If max_length is present but min_length is null, the lower bound is 0.
            return if ((binding.edtTextField.text?.length ?: 0) < (mQuestionForm.min_length?.toInt()
                    ?: 0) || (binding.edtTextField.text?.length ?: 0) > mQuestionForm.max_length!!.toInt()
            ) {
                binding.tvErrorField.visibility = View.VISIBLE
                binding.tvErrorField.text = dict.getDict("length_between")
                    .format(mQuestionForm.min_length, mQuestionForm.max_length)
                binding.tvErrorField.setTextColor(Color.parseColor(pref.getGetProgressCanceledColor()))
                binding.edtTextField.setColorStrokeGradientDrawableExt(2, pref.getGetProgressCanceledColor(),R.color.ui_secondary, null)
                true
            } else {
                binding.tvErrorField.visibility = View.GONE
                binding.edtTextField.setColorStrokeGradientDrawableExt(
                    2,
                    R.color.colorTextGray,
                    R.color.ui_secondary,
                    null
                )
                false
            }
        } else if (mQuestionForm.min_length != null) {
            return if ((binding.edtTextField.text?.length ?: 0) < mQuestionForm.min_length!!.toInt()) {
                binding.tvErrorField.visibility = View.VISIBLE
                binding.tvErrorField.text = dict.getDict("length_at_least")
                    .format(mQuestionForm.min_length)
                binding.tvErrorField.setTextColor(Color.parseColor(pref.getGetProgressCanceledColor()))
                binding.edtTextField.setColorStrokeGradientDrawableExt(2, pref.getGetProgressCanceledColor(),R.color.ui_secondary, null)
                true
            } else {
                binding.tvErrorField.visibility = View.GONE
                binding.edtTextField.setColorStrokeGradientDrawableExt(
                    2,
                    R.color.colorTextGray,
                    R.color.ui_secondary,
                    null
                )
                false
            }
        } else {
            binding.tvErrorField.visibility = View.GONE
            binding.edtTextField.setColorStrokeGradientDrawableExt(
                2,
                R.color.colorTextGray,
                R.color.ui_secondary,
                null
            )
            return false
        }
    }

    /**
     * Each call replaces the previous TextWatcher on the same EditText.
     */
    fun setListener() {
        // Each edit is reported to TextFieldChangeListener under the same key that setView uses to
        // look up formAnswer.
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                val key = if(type == REGISTER){
                    // In REGISTER mode the key must be non-null, or this throws.
                    mQuestionForm.key!!
                }else{
                    mQuestionForm.id.toString()
                }
                // Empty text is reported as null, so the owner can tell a cleared field from a
                // filled one.
                if(editable.toString().isEmpty()){
                    textFieldChangeListener.onTextFieldChanged(key,null)
                }else textFieldChangeListener.onTextFieldChanged(key,editable.toString())
            }
        }
        // Gaining focus highlights the border and hides any error. Losing focus thins the stroke
        // to 1, then validation may redraw it at width 2 in red or gray. This happens in every
        // mode, not just REGISTER.
        binding.edtTextField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.edtTextField.setColorStrokeGradientDrawableExt(2,
                    R.color.colorPrimary,R.color.ui_secondary, null)
                binding.tvErrorField.visibility = View.GONE
            } else {
                binding.edtTextField.setColorStrokeGradientDrawableExt(1,
                    R.color.colorTextGray,R.color.ui_secondary, null)
            }
            if (!hasFocus) {
                Logger.e("!hasFocus")
                setFocusValidate()
            }
        }
        // The old watcher is removed first. Without that, each rebind would stack another watcher
        // that reports changes for this field.
        currentTextWatcher?.let { binding.edtTextField.removeTextChangedListener(it) }
        currentTextWatcher = textWatcher
        binding.edtTextField.addTextChangedListener(textWatcher)
        // Both buttons call the same toggle, which chooses a flag and icon based on the question
        // key.
        binding.btnShowPassword.setOnClickListener { setOnUpdatePasswordField() }
        binding.btnShowPassword2.setOnClickListener { setOnUpdatePasswordField() }
    }

    /**
     * Required questions get a "*" colored with the shade-500 semantic red. It is appended, so the
     * title must be set fresh before each call, or the stars build up.
     */
    fun setOptional() {
        if (!mQuestionForm.is_optional) {
            val optionalStr = SpannableString("*")
            optionalStr.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StatusBarColors.getColorConfigHexString(
                            pref.getSemanticColor(
                                SemanticColor.RED
                            ),
                            ColorShade.SHADE_500
                        )
                    )
                ),
                0,
                optionalStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvTitle.append(optionalStr)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setView() {
        // The field is cleared with the watcher detached, so clearing does not report a null
        // answer. The watcher is re-attached before the restore, so a restored value is reported
        // again.
        currentTextWatcher?.let { binding.edtTextField.removeTextChangedListener(it) }
        binding.edtTextField.setText("")
        currentTextWatcher?.let { binding.edtTextField.addTextChangedListener(it) }
        // Map keys are unique, so at most one entry matches. If none matches, the field stays
        // empty.
        formAnswer.keys.asSequence().filter {
            if(type==REGISTER){
                it == mQuestionForm.key!!.toString()
            }else it == mQuestionForm.id.toString()
        }.forEach {
            binding.edtTextField.setText(formAnswer[it])
        }

        // messageFailed holds a failure code. The matching dictionary message is shown only on the
        // field that the code belongs to.
        if("confirm_password" == mQuestionForm.key){
            if(messageFailed == "password_not_match"){
                binding.tvErrorField.text = dict.getDict("password_not_match")
                binding.tvErrorField.visibility = View.VISIBLE
                binding.tvErrorField.setTextColor(Color.parseColor(pref.getGetProgressCanceledColor()))
                binding.edtTextField.setColorStrokeGradientDrawableExt(2, pref.getGetProgressCanceledColor(),R.color.ui_secondary, null)
            }
        }else binding.edtTextField.setColorStrokeGradientDrawableExt(2, R.color.colorTextGray,R.color.ui_secondary, null)

        if("email" == mQuestionForm.key){
            if(messageFailed == "email_has_been_already_use"){
                binding.tvErrorField.text = dict.getDict("email_has_been_already_use")
                binding.tvErrorField.visibility = View.VISIBLE
                binding.tvErrorField.setTextColor(Color.parseColor(pref.getGetProgressCanceledColor()))
                binding.edtTextField.setColorStrokeGradientDrawableExt(2, pref.getGetProgressCanceledColor(),R.color.ui_secondary, null)
            }
        }else if (binding.tvErrorField.visibility != View.VISIBLE) binding.edtTextField.setColorStrokeGradientDrawableExt(2, R.color.colorTextGray,R.color.ui_secondary, null)

        if("username" == mQuestionForm.key){
            // An email-type username reports the email-in-use code, and every other username type
            // reports the username-in-use code.
            if(mQuestionForm.username_type == "email"){
                if(messageFailed == "email_has_been_already_use"){
                    binding.tvErrorField.text = dict.getDict("email_has_been_already_use")
                    binding.tvErrorField.visibility = View.VISIBLE
                    binding.tvErrorField.setTextColor(Color.parseColor(pref.getGetProgressCanceledColor()))
                    binding.edtTextField.setColorStrokeGradientDrawableExt(2,  pref.getGetProgressCanceledColor(),R.color.ui_secondary, null)
                }
            }else{
                if(messageFailed == "username_has_been_already_use"){
                    binding.tvErrorField.text = dict.getDict("username_has_been_already_use")
                    binding.tvErrorField.visibility = View.VISIBLE
                    binding.tvErrorField.setTextColor(Color.parseColor(pref.getGetProgressCanceledColor()))
                    binding.edtTextField.setColorStrokeGradientDrawableExt(2,  pref.getGetProgressCanceledColor(),R.color.ui_secondary, null)
                }
            }
        }else if (binding.tvErrorField.visibility != View.VISIBLE) binding.edtTextField.setColorStrokeGradientDrawableExt(2, R.color.colorTextGray,R.color.ui_secondary, null)

        // Unlike setFocusValidate, this message is built from the dictionary entry for the key,
        // not the placeholder. It throws if key is null.
        if(isShowErrorField){
            if (binding.edtTextField.text.isNullOrEmpty() && !mQuestionForm.is_optional){
                binding.tvErrorField.visibility = View.VISIBLE
                binding.tvErrorField.text =
                    dict.getDict("input_xx").format((dict.getDict(mQuestionForm.key!!)))
                binding.tvErrorField.setTextColor(Color.parseColor(pref.getGetProgressCanceledColor()))
                binding.edtTextField.setColorStrokeGradientDrawableExt(2, pref.getGetProgressCanceledColor(),R.color.ui_secondary, null)
            }
        }
        // Only the matching password field shows its eye button. Every other key hides both.
        if (mQuestionForm.key == "password") binding.btnShowPassword.visibility = View.VISIBLE
        else binding.btnShowPassword.visibility = View.GONE
        if(mQuestionForm.key == "confirm_password") binding.btnShowPassword2.visibility = View.VISIBLE
        else binding.btnShowPassword2.visibility = View.GONE


    }

    /**
     * Any key other than "password" uses the second flag and button. Only "confirm_password" shows
     * that button.
     */
    private fun setOnUpdatePasswordField() {
        if(mQuestionForm.key == "password") {
            if(isShowPassword){
                binding.edtTextField.transformationMethod = PasswordTransformationMethod()
                binding.btnShowPassword.setImageResource(R.drawable.ic_close_eyes)
                isShowPassword = false
            }else{
                binding.btnShowPassword.setImageResource(R.drawable.ic_open_eyes)
                binding.edtTextField.transformationMethod = null
                isShowPassword = true
            }
        }else{
            if(isShowPassword2){
                binding.edtTextField.transformationMethod = PasswordTransformationMethod()
                binding.btnShowPassword2.setImageResource(R.drawable.ic_close_eyes)
                isShowPassword2 = false
            }else{
                binding.btnShowPassword2.setImageResource(R.drawable.ic_open_eyes)
                binding.edtTextField.transformationMethod = null
                isShowPassword2 = true
            }
        }
    }

    /*Validation*/

    private fun setValidateEmail() {
        // Patterns.EMAIL_ADDRESS must match the whole text, so leading or trailing spaces fail.
        if (!isValidEmail(binding.edtTextField.text.toString())) {
            binding.tvErrorField.text =
                dict.getDict("error_email_format")
            binding.tvErrorField.visibility = View.VISIBLE
            binding.tvErrorField.setTextColor(Color.parseColor(pref.getGetProgressCanceledColor()))
            binding.edtTextField.setColorStrokeGradientDrawableExt(2, pref.getGetProgressCanceledColor(),R.color.ui_secondary, null)
        } else {
            binding.tvErrorField.visibility = View.GONE
            binding.edtTextField.setColorStrokeGradientDrawableExt(
                2,
                R.color.colorTextGray,
                R.color.ui_secondary,
                null
            )
        }
    }

    private fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * ValidUtils returns a pair: whether the text is valid, and the message to show if not. The
     * return value is true when an error is shown, so callers skip the length check when this rule
     * has already failed.
     */
    private fun setValidateUserPass(isPassword:Boolean):Boolean {
        val validCondition = ValidUtils.isValidCondition(mDataManager,binding.edtTextField.text.toString(),isPassword)
        Logger.d("checkpass is $validCondition")
        return if (!validCondition.first) {
            binding.tvErrorField.text = validCondition.second
            binding.tvErrorField.visibility = View.VISIBLE
            binding.tvErrorField.setTextColor(Color.parseColor(pref.getGetProgressCanceledColor()))
            binding.edtTextField.setColorStrokeGradientDrawableExt(2, pref.getGetProgressCanceledColor(),R.color.ui_secondary, null)
            true
        } else {
            binding.tvErrorField.visibility = View.GONE
            binding.edtTextField.setColorStrokeGradientDrawableExt(
                2,
                R.color.colorTextGray,
                R.color.ui_secondary,
                null
            )
            false
        }
    }

    /**
     * value is null when the field was cleared, and otherwise holds the full current text.
     */
    interface TextFieldChangeListener {
        fun onTextFieldChanged(key:String,value:String?)
    }
    /**
     * These select the binding mode. They decide how titles are built, how answers are keyed and
     * when validation and read-only display apply.
     */
    companion object{
        const val ENROLL_FORM = 0
        const val REQUEST_FORM = 1
        const val REGISTER = 2
    }
}
