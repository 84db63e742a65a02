/*
 * Renders one single-choice question as a RecyclerView row. bind sets the title for the form type
 * or survey section, marks required questions with a red asterisk, then rebuilds the RadioGroup
 * with one RadioButton per choice. A button is pre-checked when the shared formAnswer map holds
 * its value under the question's id (or, for register questions, its key). Clicks go to
 * RadioClickListener and this holder only reads formAnswer. A bind overload must run first,
 * because setOptional, setRadioButton and setFocusValidate all read mQuestionForm.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.radio

import dictionary.Dictionary
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhNewQuestionTypeRadioBinding
import com.talsazo.hrd.util.FontUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * formAnswer maps a question id, or a question key for register questions, to the chosen value as
 * a string.
 */
class RadioButtonViewHolder(
    val binding: VhNewQuestionTypeRadioBinding,
    val formAnswer: HashMap<String, String>,
    val radioClickListener: RadioClickListener
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val pref: ConfigStore by inject()

    private val dict: Dictionary by inject()

    /**
     * Set by either bind overload; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mQuestionForm: BaseQuestion
    /**
     * Picks the title layout in bind and the branch in setRadioButton; the survey bind does not
     * set it, so a reused holder keeps the previous type.
     */
    private var type: Int = ENROLL_FORM
    private var errorList: ArrayList<String> = ArrayList()
    /**
     * Name of the pre-checked choice, shown as plain text by setDisableForm.
     */
    private var radioAnswer: String = ""
    private var isEditor = true
    var isSetRadioButton = false

    companion object {
        const val ENROLL_FORM = 0
        const val REQUEST_FORM = 1
        const val REGISTER = 2
    }

    /**
     * Defaults bind as a numberless, editable enroll question with no errors.
     */
    fun bind(
        mQuestionForm: BaseQuestion,
        type: Int = ENROLL_FORM,
        questionNumber: Int = 1,
        isEditor: Boolean = true,
        errorList: ArrayList<String> = ArrayList()
    ) {
        this.mQuestionForm = mQuestionForm
        this.type=type
        this.isEditor = isEditor
        this.errorList = errorList
        // For REQUEST_FORM with questionNumber 3, the number label reads the translated "question"
        // word followed by " 3 : ".
        when (type) {
            REQUEST_FORM -> {
                binding.tvTitle.text = mQuestionForm.name
                binding.tvQuestionNumber.setTextColorExt(pref.globalColorPrimary)
                binding.tvQuestionNumber.text =
                    String.format("%s %d : ", dict.getDict("question"), questionNumber)
                binding.tvQuestionNumber.visibility = View.VISIBLE
            }
            // Register question names are dictionary keys, so the title is their translation.
            REGISTER -> binding.tvTitle.text = dict.getDict(mQuestionForm.name)
            else -> {
                binding.tvTitle.text = mQuestionForm.name
            }
        }
        // setOptional appends to tvTitle, so it must run after the title text is replaced, or
        // asterisks would pile up across rebinds.
        setOptional()
        // addView only appends, so the choices of a previously bound question are removed before
        // the choices of this question are added.
        binding.radioGroup.clearCheck()
        binding.radioGroup.removeAllViews()
        radioAnswer = ""
        isSetRadioButton = false
        if (!isSetRadioButton)
            setRadioButton()
        // find returns the matching key or null; a null or empty match hides the error field.
        if (type == REGISTER && errorList.find { it == mQuestionForm.key } !in listOf(null, ""))
            setFocusValidate()
        else
            binding.tvErrorField.visibility = View.GONE
    }

    fun bind(
        mSurveySection: SurveySection,
        position: Int
    ) {

        // question_list must be non-null and position within its range.
        val mSurveyQuestionList = mSurveySection.question_list!!

        mQuestionForm = mSurveyQuestionList[position]

        // Position 0 in a five-question section gives the translated "question" word followed by "
        // 1/5".
        binding.tvTitle.text = String.format(
            "%s %d/%d",
            dict.getDict("question"),
            position + 1,
            mSurveySection.question_list.size
        )
        binding.tvSubTitle.text = mQuestionForm.name
        binding.tvSubTitle.visibility = View.VISIBLE

        setOptional()
        binding.radioGroup.clearCheck()
        binding.radioGroup.removeAllViews()
        setRadioButton()
    }


    interface RadioClickListener {
        fun onRadioClicked(key: String, value: String)
    }

    /**
     *  Shows the chosen answer as text in place of the radio group.
     */
    private fun setDisableForm() {
        binding.layoutAnswer.visibility = View.VISIBLE
        binding.radioGroup.visibility = View.GONE
        binding.tvAnswerRadio.text = radioAnswer
    }

    /**
     * Fills the translated "input_xx" format with the translated placeholder, using an empty key
     * when the placeholder is null.
     */
    fun setFocusValidate() {
        binding.tvErrorField.visibility = View.VISIBLE
        binding.tvErrorField.text = String.format(dict.getDict("input_xx"), dict.getDict(
            mQuestionForm.placeholder ?: ""
        ))
        binding.tvErrorField.setTextColor(Color.parseColor(pref.getProgressCanceledColor))
    }

    /**
     * Required questions get a one-character "*" span coloured with shade 500 of the configured
     * red.
     */
    fun setOptional() {
        if (!mQuestionForm.is_optional) {

            val str = SpannableString("*")
            str.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StatusBarColors.getColorConfigHexString(
                            pref.getSemanticColor(
                                SemanticColor.RED),
                        ColorShade.SHADE_500)
                    )
                ),
                0,
                str.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.append(str)
        }
    }

    /**
     * Each RadioButton's id is the choice value, so RadioGroup checking relies on choice values
     * being distinct.
     */
    fun setRadioButton() {
        val context = binding.root.context

        if (type != REGISTER) {
            mQuestionForm.choice_list?.forEach { list ->
                val radio = RadioButton(context)
                val name: String? = list.name

                val value = list.id
                radio.setButtonTintListExt(pref.globalColorPrimary)
                radio.text = name
                // The choice id must be non-null; a click reports the question id and this choice
                // id as strings.
                radio.id = value!!
                radio.typeface = FontUtils.setTypeface(context)
                radio.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(R.dimen.default_text_size_title)
                )
                val layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                MarginUtils.setViewMargins(context, layoutParams, 0, 0, 0, 8, radio)
                radio.setOnClickListener {
                    radioClickListener.onRadioClicked(mQuestionForm.id.toString(), value.toString())
                }

                // A choice is checked when the answer stored under the question id equals its id
                // as a string, e.g. "12" checks the choice with id 12.
                formAnswer.asSequence().filter {
                    (it.key == mQuestionForm.id.toString()) && (it.value != null)
                }.forEach {
                    if (it.value == value.toString()) {
                        radio.isChecked = true
                        radioAnswer = name ?: ""
                    }
                }

                binding.radioGroup.addView(radio)

                // Runs after each choice is added, so once the loop ends the answer text shows the
                // pre-checked choice's name, or stays blank when nothing matched.
                if (type == REQUEST_FORM && (isEditor && mQuestionForm.is_editable == false || !isEditor))
                    setDisableForm()
            }

        } else {
            mQuestionForm.choice_list?.forEach { choice ->
                val radio = RadioButton(context)
                val name: String? = choice.name
                // Register choices carry their numeric value as a Double
                val value = (choice.value!! as Double).toInt()
                radio.setButtonTintListExt(pref.globalColorPrimary)
                radio.text = name
                radio.id = value
                radio.typeface = FontUtils.setTypeface(context)
                val layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT
                )
                MarginUtils.setViewMargins(context, layoutParams, 0, 0, 0, 8, radio)
                // A click reports the question key and value, then hides any validation error at
                // once.
                radio.setOnClickListener {
                    radioClickListener.onRadioClicked(mQuestionForm.key.toString(), value.toString())
                    binding.tvErrorField.visibility = View.GONE
                }
                binding.radioGroup.addView(radio)

                // Register answers are looked up by question key, which must be non-null here.
                formAnswer.asSequence().filter {
                    if (type == REGISTER)
                        it.key == mQuestionForm.key!!.toString()
                    else
                        it.key == mQuestionForm.id.toString()
                }.forEach {
                    if (it.value == value.toString()) {
                        radio.isChecked = true
                        radioAnswer = name ?: ""
                    }
                }
            }
        }
        // Marks the choices of the current question as built.
        isSetRadioButton = true
    }
}
