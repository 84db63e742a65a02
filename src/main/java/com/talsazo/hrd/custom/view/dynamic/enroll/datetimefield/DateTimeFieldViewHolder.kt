/*
 * Renders one date-and-time question inside a RecyclerView and reports the picked value upward.
 * Either bind sets the title, then runs a fixed chain: mark required, restore the stored answer,
 * attach the watcher and click handler, reset the calendar to now, and build the two dialogs.
 * Tapping the field opens the date picker, which opens the time picker. The time pick writes both
 * the display text and value, and the watcher then passes value to the listener under the
 * question's key. setCalendar must run before the dialogs are built, because they copy the select
 * fields as their starting values.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.datetimefield

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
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
import com.talsazo.hrd.databinding.VhQuestionTypeDateTimeFieldBinding
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import dictionary.Dictionary
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

/**
 * formAnswer is only read here, to restore an earlier answer. New answers leave through
 * dateTimeFieldChangeListener and are not written back into the map.
 */
class DateTimeFieldViewHolder(
    val binding: VhQuestionTypeDateTimeFieldBinding,
    val formAnswer: HashMap<String, String>,
    val dateTimeFieldChangeListener: DateTimeFieldChangeListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Type codes passed to the first bind. ENROLL_FORM and any other unlisted code take the else
     * branch, which shows the raw question name.
     */
    companion object {
        const val ENROLL_FORM = 0
        const val REGISTER = 2
        const val REQUEST_FORM = 1
    }

    lateinit var mQuestionForm: BaseQuestion
    private var type: Int = 0
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var timePickerDialog: TimePickerDialog

    private var selectHour = 0
    private var selectMinute = 0
    private var selectDay = 0
    private var selectMonth = 0
    private var selectYear = 0
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()

    /**
     * The answer in the machine format from DateTimeUtils.revertIsoDateTimeFormat, kept apart from
     * the human-readable text in the field. Empty means no answer and is reported as null.
     */
    private var value: String = ""
    private var isEditor: Boolean = true
    private var dateTimeWatcher: TextWatcher? = null

    /**
     * isEditor and the question's is_editable only matter for REQUEST_FORM. Other types stay
     * tappable.
     */
    fun bind(mQuestionForm: BaseQuestion, type: Int, questionNumber: Int = 1, isEditor: Boolean = true) {

        this.mQuestionForm = mQuestionForm
        this.type = type
        this.isEditor = isEditor
        when (type) {
            REGISTER -> {
                binding.tvTitle.text = dict.getDict(mQuestionForm.name)
                binding.edtDateTimeField.hint =
                    String.format(
                        dict.getDict("select_xx"),
                        dict.getDict(mQuestionForm.placeholder ?: "")
                    )
            }

            REQUEST_FORM -> {
                binding.tvTitle.text = mQuestionForm.name

                //Set question number text color and make it visible
                binding.tvQuestionNumber.apply {
                    setTextColorExt(pref.getGlobalColorPrimary())
                    text = String.format(
                        "%s %d : ",
                        dict.getDict("question"),
                        questionNumber
                    )
                    visibility = View.VISIBLE
                }
                binding.edtDateTimeField.hint =
                    String.format(dict.getDict("input_xx"), dict.getDict("date").lowercase())
            }

            else -> {
                binding.tvTitle.text = mQuestionForm.name
            }
        }

        setOptional()
        setView()
        setListener()
        setCalendar()
        setDatePickerDialog()
        setTimePickerDialog()

        if (type == REQUEST_FORM) {
            // A request form becomes read-only when not in editor mode or when is_editable is
            // false. setDisabledForm copies the field text, so it must run after setView has
            // restored the answer.
            if (!isEditor || isEditor && mQuestionForm.is_editable == false) setDisabledForm() else {
                binding.layoutAnswer.visibility = View.GONE
                binding.edtDateTimeField.visibility = View.VISIBLE
            }
        }
    }

    /**
     * question_list must be non-null and position must be in range. Position 2 of a 10-item list
     * titles the row "Question 3/10". type is not set here, so it keeps its previous value (0 on a
     * fresh holder), and keys come from the question id.
     */
    fun bind(mSurveySection: SurveySection, position: Int) {

        mSurveySection.question_list!!.also { questionList ->
            this.mQuestionForm = questionList[position]

            //Set Question Number Text View
            binding.tvTitle.text = String.format(
                "%s %d/%d",
                dict.getDict("question"),
                position + 1, questionList.size
            )

            //Set Question Title Text View
            binding.tvSubTitle.apply {
                text = mQuestionForm.name
                visibility = View.VISIBLE
            }
        }

        setOptional()
        setView()
        setListener()
        setCalendar()
        setDatePickerDialog()
        setTimePickerDialog()
    }

    /**
     * Runs on every bind, so the pickers always open at the current moment, not at a restored
     * answer.
     */
    private fun setCalendar() {
        val currentDate = Calendar.getInstance()
        selectHour = currentDate[Calendar.HOUR_OF_DAY]
        selectMinute = currentDate[Calendar.MINUTE]
        selectDay = currentDate[Calendar.DAY_OF_MONTH]
        selectMonth = currentDate[Calendar.MONTH]
        selectYear = currentDate[Calendar.YEAR]
    }

    private fun setDatePickerDialog() {
        datePickerDialog = DatePickerDialog(
            binding.root.context,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
            { _, year: Int, month: Int, dayOfMonth: Int ->
                selectDay = dayOfMonth
                selectMonth = month
                selectYear = year
                // The date alone changes nothing. value and the text update only once the time
                // picker returns.
                timePickerDialog.show() // After pick date, show time picker dialog
            }, selectYear, selectMonth, selectDay
        )

        //Set Background to be transparent
        datePickerDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A single pick produces two forms: date and time joined by a space for display, and the
     * combined value for the listener. setText fires the watcher, which then reads the value just
     * assigned.
     */
    private fun setDateTime() {
        val date: String = DateTimeUtils.buildDateFormat(selectDay, selectMonth, selectYear)
        val time: String = DateTimeUtils.buildTimeFormat(selectHour, selectMinute)
        value = DateTimeUtils.revertIsoDateTimeFormat(
            selectDay,
            selectMonth,
            selectYear,
            selectHour,
            selectMinute
        )
        binding.edtDateTimeField.setText(String.format("%s %s", date, time))
    }

    /**
     * The read-only label shows exactly what the edit field held, including an empty string when
     * there is no answer.
     */
    private fun setDisabledForm() {
        binding.layoutAnswer.apply {
            visibility = View.VISIBLE
        }
        binding.edtDateTimeField.visibility = View.GONE
        binding.tvAnswerDateTimeField.text = binding.edtDateTimeField.text.toString()
    }

    private fun setTimePickerDialog() {
        timePickerDialog = TimePickerDialog(
            binding.root.context,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
            { _, hour: Int, minute: Int ->
                selectHour = hour
                selectMinute = minute
                setDateTime()
            }, selectHour, selectMinute, true
        )

        //Set Background to be transparent
        timePickerDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setListener() {
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // REGISTER questions are keyed by key, which must be non-null. All others are
                // keyed by the id as text. setView uses the same rule.
                val key: String = if (type == REGISTER) {
                    mQuestionForm.key!!
                } else {
                    mQuestionForm.id.toString()
                }
                // The watcher reports value, not the edited text. Any text change sends the last
                // picked value, or null if nothing has been picked.
                if (value.isEmpty()) {
                    dateTimeFieldChangeListener.onDateTimeFieldChanged(key, null)
                } else {
                    dateTimeFieldChangeListener.onDateTimeFieldChanged(key, value)
                }
            }
        }

        // Holders are reused across rows. Without removing the old watcher, each bind would stack
        // another watcher, and reports would multiply.
        dateTimeWatcher?.let { binding.edtDateTimeField.removeTextChangedListener(it) }
        dateTimeWatcher = textWatcher
        binding.edtDateTimeField.addTextChangedListener(textWatcher)
        binding.edtDateTimeField.setOnClickListener {
            // Request forms open the picker only when in editor mode and is_editable is exactly
            // true. Every other type always opens it.
            if (type != REQUEST_FORM || (type == REQUEST_FORM && isEditor && mQuestionForm.is_editable == true)) {
                datePickerDialog.show()
            }
        }
    }

    fun setOptional() {
        // The title was just reset by bind, so the red asterisk is appended once per bind and does
        // not pile up on a reused holder.
        if (!mQuestionForm.is_optional) {
            val spannable = SpannableString("*")
            spannable.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        StatusBarColors.getColorConfigHexString(
                            pref.getSemanticColor(SemanticColor.RED),
                            ColorShade.SHADE_500
                        )
                    )
                ), 0, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTitle.append(spannable)
        }
    }

    fun setView() {
        // The watcher is detached while clearing and restoring. This keeps the reset and the
        // restored answer from being reported to the listener as user changes; setListener
        // reattaches it afterwards.
        dateTimeWatcher?.let { binding.edtDateTimeField.removeTextChangedListener(it) }
        value = ""
        binding.edtDateTimeField.setText("")
        // Map keys are unique, so at most one entry matches. With no match, the field stays empty
        // and value stays blank.
        formAnswer.keys.asSequence()
            .filter {
                it == if (type == REGISTER) {
                    mQuestionForm.key!!
                } else {
                    mQuestionForm.id.toString()
                }
            }
            .forEach { key ->
                // The watcher reports value, so it holds the stored answer; the field shows it as a pick does.
                value = formAnswer[key].orEmpty()
                // The ParsePosition overload reads only the leading year-month-day, T, hour and
                // minute. Trailing seconds or a zone suffix are ignored. If the text does not
                // start in that shape, the result is null.
                val picked = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US).parse(value, ParsePosition(0))
                    ?.let { Calendar.getInstance().apply { time = it } }
                // A parsed answer is shown in the same display format a fresh pick would produce.
                // An unparseable one is shown as the raw stored string.
                binding.edtDateTimeField.setText(picked?.let {
                    String.format(
                        "%s %s",
                        DateTimeUtils.buildDateFormat(it[Calendar.DAY_OF_MONTH], it[Calendar.MONTH], it[Calendar.YEAR]),
                        DateTimeUtils.buildTimeFormat(it[Calendar.HOUR_OF_DAY], it[Calendar.MINUTE])
                    )
                } ?: value)
            }
    }

    /**
     * Receives the question key and the new value, or null when the question has no answer.
     */
    interface DateTimeFieldChangeListener {
        fun onDateTimeFieldChanged(key: String, value: String?)
    }
}
