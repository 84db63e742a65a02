/*
 * Renders one multiple-choice question as a dynamically built group of check boxes inside a
 * RecyclerView row. Either bind overload stores the question, sets the title and required marker,
 * and then rebuilds the boxes, restoring any earlier answer held in the shared formAnswer map
 * under the question id. While the user edits, the holder keeps the checked count and the checked
 * choice tags itself. It reports each change to the CheckChangeListener as the list of checked
 * tags, or null when none are checked.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.checkbox

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhQuestionTypeCheckBoxBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.util.FontUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * formAnswer is read only when restoring answers; this holder never writes to it, so new answers
 * travel through checkChangeListener.
 */
class CheckBoxViewHolder(
        val binding: VhQuestionTypeCheckBoxBinding,
        val formAnswer: HashMap<String, String>,
        private val checkChangeListener: CheckChangeListener
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Must be set by one of the bind overloads before setCheckBox or setOptional runs, since both
     * read it.
     */
    lateinit var mQuestionForm: BaseQuestion
    private var type = 0
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private var isSetCheckBox = false
    /**
     * Holds how many boxes are currently checked, and the listener compares it against max_select.
     */
    private var countLimit = 0
    /**
     * Holds the tag strings of the checked choices, and the listener passes this same list object
     * to checkChangeListener.
     */
    private var answerList = arrayListOf<String>()
    /**
     * Holds the labels of the restored checked choices, each followed by " \n", for the read-only
     * text view.
     */
    private var answerChecked = ""
    private var isEditor: Boolean = true

    fun bind(mQuestionForm: BaseQuestion, type: Int, questionNumber: Int = 1, isEditor: Boolean = true) {
        this.mQuestionForm = mQuestionForm
        this.type = type
        this.isEditor = isEditor
        when (type) {
            REQUEST_FORM -> {
                binding.tvTitle.text = mQuestionForm.name
                with(binding.tvQuestionNumber) {
                    setTextColorExt(pref.globalColorPrimary)
                    // For example, questionNumber 3 gives the dictionary word for "question"
                    // followed by " 3 : ".
                    text = String.format(QUESTION_NUMBER_FORMAT, dict.getDict("question"), questionNumber)
                    visible()
                }
            }
            REGISTER -> {
                binding.tvTitle.text = dict.getDict(mQuestionForm.name)
            }
            else -> {
                binding.tvTitle.text = mQuestionForm.name
            }
        }
        setOptional()
        if (!isSetCheckBox) {
            setCheckBox()
        }
    }

    fun bind(mSurveySection: SurveySection, position: Int) {
        // The list must be non-null and position must be within its bounds, or this throws.
        mQuestionForm = mSurveySection.question_list!![position]
        // With position 1 and five questions, this shows the dictionary word followed by " 2/5".
        binding.tvTitle.text = String.format(SURVEY_TITLE_FORMAT, dict.getDict("question"), position + 1, mSurveySection.question_list!!.size)

        with(binding.tvSubTitle) {
            text = mQuestionForm.name
            visible()
        }
        setOptional()
        if (!isSetCheckBox) {
            setCheckBox()
        }
    }

    private fun setDisableForm() {
        with(binding) {
            layoutAnswer.visible()
            checkBoxGroup.gone()
            tvAnswercheckBox.text = answerChecked
        }
    }

    fun setCheckBox() {
        val context: Context = binding.root.context
        // Clearing the views and all three counters first keeps a recycled holder from carrying
        // over the previous question's checks.
        binding.checkBoxGroup.removeAllViews()
        countLimit = 0
        answerList = arrayListOf()
        answerChecked = ""
        mQuestionForm.choice_list?.forEach {
            with(CheckBox(context)) {
                val title = it.name
                // The choice id becomes both the view id and the tag, and the tag's string form is
                // what answers are matched against.
                val id = it.id!!
                setButtonTintListExt(pref.globalColorPrimary)
                text = title
                setId(id)
                tag = id
                typeface = FontUtils.setTypeface(context)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.text_normal))

                // Checkbox Disable
                if (type == REQUEST_FORM && mQuestionForm.is_editable == false) {
                    isEnabled = false
                    setTextColorExt(R.color.colorGrey)
                }
                formAnswer.keys.asSequence().filter { it == mQuestionForm.id.toString() && formAnswer[it] != null }.forEach { keyAns ->
                    if (type == REQUEST_FORM) {
                        // Request-form answers are stored as numbers, so 3.0 becomes "3" to match
                        // the tag string.
                        answerList = (formAnswer[keyAns] as ArrayList<Number>).map {
                            it.toDouble().toInt().toString()
                        }.toCollection(ArrayList())
                        answerList.indices.filter {
                            tag.toString() == answerList[it]
                        }.forEach {
                            isChecked = true
                            countLimit++
                            answerChecked += String.format("%s \n", text)
                        }
                    } else {
                        answerList = formAnswer[keyAns] as ArrayList<String>
                        answerList.indices.filter {
                            tag.toString() == answerList[it]
                        }.forEach {
                            isChecked = true
                            countLimit++
                        }
                    }
                }
                binding.checkBoxGroup.addView(this)
                // The listener is attached only after the restored states are set, so restoring an
                // answer never calls checkChangeListener.
                setOnCheckedChangeListener(checkBoxListener)

                // Show the answers as text when not editing or not editable
                if (type == REQUEST_FORM && (!isEditor || (isEditor && mQuestionForm.is_editable == false))) {
                    setDisableForm()
                }
            }
        }
    }

    private val checkBoxListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (countLimit == mQuestionForm.max_select && isChecked) {
            buttonView.isChecked = false
        } else if (isChecked) {
            countLimit++
            answerList.remove(buttonView.tag.toString())
            answerList.add(buttonView.tag.toString())
        } else {
            countLimit--
            answerList.indices.filter {
                buttonView.tag.toString() == answerList[it]
            }.toCollection(ArrayList()).forEach {
                answerList.removeAt(it)
            }
        }

        if (answerList.size == 0) {
            checkChangeListener.onCheckChanged(mQuestionForm.id.toString(), null)
        } else {
            checkChangeListener.onCheckChanged(mQuestionForm.id.toString(), answerList)
        }
    }

    fun setOptional() {
        // Required questions get a red asterisk appended to the title, coloured with shade 500 of
        // the configured red.
        if (!mQuestionForm.is_optional) {
            val red = SpannableString("*")
            val foreColorSpanred = ForegroundColorSpan(Color.parseColor(StatusBarColors.instance.getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500)))
            red.setSpan(foreColorSpanred, 0, red.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTitle.append(red)
        }
    }

    interface CheckChangeListener {
        fun onCheckChanged(key: String, value: ArrayList<String>?)
    }

    companion object {
        /**
         * ENROLL_FORM has no branch of its own in bind, so it falls to the else case and shows the
         * question name as it stands.
         */
        const val ENROLL_FORM = 0
        const val REQUEST_FORM = 1
        const val REGISTER = 2
        private const val QUESTION_NUMBER_FORMAT = "%s %d : "
        private const val SURVEY_TITLE_FORMAT = "%s %d/%d"
    }
}
