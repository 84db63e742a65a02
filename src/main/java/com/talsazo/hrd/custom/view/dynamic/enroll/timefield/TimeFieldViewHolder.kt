/*
 * Shows one time-answer question in a RecyclerView list, either from a question with a form type
 * or from a survey section by position, and reports each change of the answer text to a listener
 * keyed by the question's id (its key for REGISTER). Each bind sets the title, appends a required
 * marker, attaches a fresh TextWatcher, restores a saved answer from formAnswer, seeds the hour
 * and minute from the clock and builds the TimePickerDialog. A picked time is written into the
 * edit text, and that write fires the watcher, so the picker reaches the listener only through the
 * text. Because setListener runs before setView, restoring a saved answer (or clearing the field)
 * also reports it to the listener.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.timefield

import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhQuestionTypeTimeFieldBinding
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary
import java.util.Calendar
import java.util.Locale

/**
 * formAnswer is only read here, to restore a saved answer; new answers leave through
 * timeFieldChangeListener, not through the map.
 */
class TimeFieldViewHolder(
    val binding: VhQuestionTypeTimeFieldBinding,
    val formAnswer: HashMap<String, String>,
    val timeFieldChangeListener: TimeFieldChangeListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * Last chosen time in 24-hour form, reset to the current clock time on every bind.
     */
    private var selectHour = 0
    private var selectMinute = 0
    private lateinit var timePickerDialog: TimePickerDialog
    lateinit var mQuestionForm: BaseQuestion

    private var type = 0
    private var isEditor = true
    /**
     * Kept so the next bind can remove it; a reused holder would otherwise stack watchers that
     * report edits under earlier questions' ids.
     */
    private var textWatcher: TextWatcher? = null

    companion object {
        /**
         * With questionNumber 3 this gives the dictionary's question word followed by " 3 : ".
         */
        private const val QUESTION_NUMBER_FORMAT = "%s %d : "
        /**
         * For position 0 in a five-question section this gives the question word followed by "
         * 1/5".
         */
        private const val SURVEY_SECTION_FORMAT = "%s %d/%d"

        const val ENROLL_FORM = 0
        const val REQUEST_FORM = 1
        const val REGISTER = 2
    }

    fun bind(mQuestionForm: BaseQuestion, type: Int, questionNumber: Int = 1, isEditor: Boolean = true) {
        this.mQuestionForm = mQuestionForm
        this.type = type
        this.isEditor = isEditor

        when (type) {
            REQUEST_FORM -> {
                binding.tvTitle.text = mQuestionForm.name

                binding.tvQuestionNumber.setTextColorExt(pref.globalColorPrimary)

                binding.tvQuestionNumber.text =
                    QUESTION_NUMBER_FORMAT.format(
                        dict.getDict("question"),
                        questionNumber
                    )

                binding.tvQuestionNumber.visibility = View.VISIBLE

                binding.edtTimeField.hint =
                    dict.getDict("input_xx").format(dict.getDict("time").lowercase(Locale.getDefault()))

            }
            REGISTER -> {
                binding.tvTitle.text = dict.getDict(mQuestionForm.name)
                binding.edtTimeField.hint =
                    dict.getDict("select_xx").format(dict.getDict(mQuestionForm.placeholder ?: ""))
            }
            else -> {
                binding.tvTitle.text = mQuestionForm.name
            }
        }

        setOptional()
        setListener()
        setView()
        setCalendar()
        setTimePickerDialog()

        // Request forms are read-only unless editing is allowed for this question
        if (type == REQUEST_FORM && (!isEditor || (isEditor && mQuestionForm.is_editable == false))) {
            // Runs after setView so the copied text is the answer just restored.
            setDisabledForm()
        } else {
            binding.layoutAnswer.visibility = View.GONE
            binding.edtTimeField.visibility = View.VISIBLE
        }
    }

    fun bind(mSurveySection: SurveySection, position: Int) {
        // Throws if question_list is null; position must be a valid index into it.
        mQuestionForm = mSurveySection.question_list!![position]

        binding.tvTitle.text =
            SURVEY_SECTION_FORMAT.format(
                dict.getDict("question"),
                position + 1,
                mSurveySection.question_list.size
            )
        binding.tvSubTitle.text = mQuestionForm.name
        binding.tvSubTitle.visibility = View.VISIBLE

        setOptional()
        setListener()
        setView()
        setCalendar()
        setTimePickerDialog()
    }

    private fun setCalendar() {
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY gives 0 to 23, matching the 24-hour picker built below.
        selectHour = calendar.get(Calendar.HOUR_OF_DAY)
        selectMinute = calendar.get(Calendar.MINUTE)
    }

    private fun setDateTime() {
        // This setText fires the watcher, which passes the new time to the listener.
        binding.edtTimeField.setText(DateTimeUtils.buildTimeFormat(selectHour, selectMinute))
    }

    private fun setDisabledForm() {
        with(binding) {
            layoutAnswer.visibility = View.VISIBLE
            edtTimeField.visibility = View.GONE

            tvAnswerTimeField.text = edtTimeField.text.toString()
        }
    }

    private fun setTimePickerDialog() {
        // The dialog starts at the hour and minute held when it is built, so setCalendar must run
        // first.
        timePickerDialog = TimePickerDialog(
            binding.root.context,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
            { _, h, m ->
                selectHour = h
                selectMinute = m

                setDateTime()
            }, selectHour, selectMinute, true
        )

        // A transparent window background leaves only the dialog's own content visible.
        timePickerDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setListener() {
        textWatcher?.let { binding.edtTimeField.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // REGISTER answers are keyed by key, which must be non-null here; other types use
                // the id as text.
                val id: String = if (type == REGISTER) {
                    mQuestionForm.key!!
                } else {
                    mQuestionForm.id.toString()
                }
                val answer = editable.toString()

                // An empty field is reported as null, so clearing the text means no answer.
                if (answer.isEmpty()) {
                    timeFieldChangeListener.onTimeFieldChanged(id, null)
                } else {
                    timeFieldChangeListener.onTimeFieldChanged(id, answer)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
        }
        textWatcher = watcher
        binding.edtTimeField.addTextChangedListener(watcher)

        // In request forms the picker opens only when the holder is an editor and is_editable is
        // exactly true; a null is_editable keeps it closed. Other types always open it.
        binding.edtTimeField.setOnClickListener {
            if (type == REQUEST_FORM) {
                if (isEditor && mQuestionForm.is_editable == true) {
                    timePickerDialog.show()
                }
            } else {
                timePickerDialog.show()
            }
        }
    }

    // Marks required questions with a red asterisk
    fun setOptional() {
        // Runs right after the title is set in bind, so the asterisk is added once per bind.
        if (!mQuestionForm.is_optional) {
            val star = SpannableString("*")

            star.setSpan(
                ForegroundColorSpan(Color.parseColor(StatusBarColors.getColorConfigHexString(pref.getSemanticColor(SemanticColor.RED), ColorShade.SHADE_500))),
                0,
                star.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.tvTitle.append(star)
        }
    }

    fun setView() {
        // Only a non-null answer stored under this question's id (its key for REGISTER) is restored.
        val answerKey = if (type == REGISTER) mQuestionForm.key else mQuestionForm.id.toString()
        // A HashMap holds at most one entry for answerKey; a null value is skipped and the field
        // is set empty.
        val answer = formAnswer.keys.asSequence().filter { key ->
            key == answerKey && formAnswer[key] != null
        }.map { formAnswer[it] }.firstOrNull()
        binding.edtTimeField.setText(answer ?: "")
    }

    interface TimeFieldChangeListener {
        /**
         * value is null when the field is empty.
         */
        fun onTimeFieldChanged(key: String, value: String?)
    }
}
