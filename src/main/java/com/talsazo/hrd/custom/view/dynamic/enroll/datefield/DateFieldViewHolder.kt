/*
 * Binds one date question in a RecyclerView list, either a form question styled by a type constant
 * or a survey question, and reports each answer change through DateFieldChangeListener. Every bind
 * runs the same chain: it marks required titles, attaches the watcher and the click and focus
 * handlers, fills the field from the shared formAnswer map, resets the picker state to today and
 * rebuilds the DatePickerDialog. A picked date reaches the field through setDate, and the text
 * watcher turns the shown text back into a year-month-day string for the listener. Its key is the
 * question key for REGISTER and the id for every other type.
 */
package com.talsazo.hrd.custom.view.dynamic.enroll.datefield

import dictionary.Dictionary

import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import app.content.StatusBarColors

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.base.BaseQuestion
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.databinding.VhQuestionTypeNewDateFieldBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.util.DateTimeUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DateFieldViewHolder(
    val binding: VhQuestionTypeNewDateFieldBinding,
    val formAnswer: HashMap<String, String>,
    val dateFieldChangeListener: DateFieldChangeListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Set by either bind before any helper reads it; the helpers and handlers throw if it is read
     * uninitialised.
     */
    lateinit var mQuestionForm: BaseQuestion
    /**
     * Picker state; month is zero-based as Calendar and DatePickerDialog use it.
     */
    private var selectDay = 0
    private var selectMonth = 0
    private var selectYear = 0
    private lateinit var datePickerDialog: DatePickerDialog
    private var type = 0
    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    /**
     * Last answer in year-month-day form, written by setView, setDate and the watcher and shown by
     * setDisabledForm.
     */
    private var dateString: String? = ""
    private var isEditor = true
    private var errorList = arrayListOf<String>()
    /**
     * Kept so a rebind can remove the old watcher before adding a new one.
     */
    private var dateWatcher: TextWatcher? = null

    fun bind(
        mQuestionForm: BaseQuestion,
        type: Int,
        questionNumber: Int = 1,
        isEditor: Boolean = true,
        errorList: ArrayList<String> = arrayListOf()
    ) {
        this.mQuestionForm = mQuestionForm
        this.type = type
        this.isEditor = isEditor
        this.errorList = errorList
        binding.apply {
            when (type) {
                REQUEST_FORM -> {
                    binding.tvTitle.text = mQuestionForm.name
                    tvQuestionNumber.setTextColorExt(pref.globalColorPrimary)
                    tvQuestionNumber.text =
                        String.format(
                            QUESTION_NUMBER_FORMAT,
                            dict.getDict("question"),
                            questionNumber
                        )
                    tvQuestionNumber.visible()
                    binding.edtDateField.hint =
                        String.format(dict.getDict("input_xx"), dict.getDict("date").lowercase(Locale.getDefault()))
                }

                REGISTER -> {
                    binding.tvTitle.text = dict.getDict(mQuestionForm.name)
                    binding.edtDateField.hint =
                        String.format(
                            dict.getDict("select_xx"),
                            dict.getDict(mQuestionForm.placeholder ?: "")
                        )
                    binding.edtDateField.setColorStrokeGradientDrawableExt(2, R.color.council_gray, R.color.white, null)
                }

                else -> {
                    binding.tvTitle.text = mQuestionForm.name
                }
            }
        }
        // The order matters: the watcher is attached before setView fills the field, so a stored
        // answer is reported to the listener again. setCalendar must also run before
        // setDatePickerDialog, which reads the selected day, month and year.
        setOptional()
        setListener()
        setView()
        setCalendar()
        setDatePickerDialog()
        if (type == REGISTER) {
            // A field is flagged only when the error list holds its key; an empty list flags
            // nothing.
            if (!errorList.find { it == mQuestionForm.key }.isNullOrEmpty()) {
                setFocusValidate()
            }
        }
        // Since && binds tighter than ||, a request form is shown read-only when the viewer is not
        // an editor, or when an editor views a question marked not editable.
        if (type == REQUEST_FORM && isEditor && mQuestionForm.is_editable == false || (type == REQUEST_FORM && !isEditor)) {
            setDisabledForm()
        }
    }

    fun bind(mSurveySection: SurveySection, position: Int) {
        // Throws if the section has no question list; position is zero-based, so position 2 in a
        // list of 10 gives the title counter 3/10.
        val questionList = mSurveySection.question_list!!
        mQuestionForm = questionList[position]
        binding.apply {
            tvTitle.text =
                String.format(SURVEY_TITLE_FORMAT, dict.getDict("question"), (position + 1), questionList.size)
            tvSubTitle.text = mQuestionForm.name
            tvSubTitle.visibility = View.VISIBLE
        }
        // The type field is not set here, so it stays at its last value, which is 0 on a new
        // holder.
        setOptional()
        setListener()
        setView()
        setCalendar()
        setDatePickerDialog()
    }

    private fun setCalendar() {
        val c = Calendar.getInstance()
        // Resets the picker start to today on every bind, even when setView has just shown a
        // stored answer.
        selectDay = c[Calendar.DAY_OF_MONTH]
        selectMonth = c[Calendar.MONTH]
        selectYear = c[Calendar.YEAR]
    }

    @SuppressLint("SetTextI18n")
    private fun setDate() {
        val calendar = Calendar.getInstance()
        // Sets year, zero-based month and day at once. For example, month index 2 and day 5 are
        // shown as 05-03 before the year.
        calendar[selectYear, selectMonth] = selectDay
        val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val displayDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        // The field text change that follows fires the watcher, which rebuilds the same
        // year-month-day value and reports it.
        dateString = isoDateFormat.format(calendar.time)
        binding.apply {
            edtDateField.setText(displayDateFormat.format(calendar.time))
        }
    }

    private fun setDatePickerDialog() {
        // A new dialog is built on each bind so that it starts at the freshly reset day, month and
        // year.
        datePickerDialog = DatePickerDialog(
            binding.root.context,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
            { _, year, month, dayOfMonth ->
                selectDay = dayOfMonth
                selectMonth = month
                selectYear = year
                setDate()
            },
            selectYear,
            selectMonth,
            selectDay
        )
        datePickerDialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // For a birth date on the register form, dates after now cannot be picked.
        if (type == REGISTER && mQuestionForm.key == "date_birth") {
            datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
        }
    }

    private fun setDisabledForm() {
        binding.apply {
            edtDateField.visibility = View.GONE
            layoutAnswer.visibility = View.VISIBLE
            // Shows the stored year-month-day value as it is, not the day-first text the field
            // would show.
            tvAnswerDateField.text = dateString
        }
    }

    private fun setFocusValidate() {
        binding.apply {
            tvErrorField.visibility = View.VISIBLE
            tvErrorField.text =
                String.format(dict.getDict("input_xx"), dict.getDict(mQuestionForm.placeholder ?: ""))
            // The configured colour string is parsed as a colour for the text and is passed
            // straight to the stroke helper.
            tvErrorField.setTextColor(Color.parseColor(pref.getProgressCanceledColor))
            edtDateField.setColorStrokeGradientDrawableExt(2, pref.getProgressCanceledColor, R.color.white, null)
        }
    }

    fun setListener() {
        binding.apply {
            // Without this removal a recycled holder would keep its old watchers, and each edit
            // would report once per earlier bind.
            dateWatcher?.let { edtDateField.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    val mKey =
                        if (type == REGISTER) mQuestionForm.key!! else mQuestionForm.id.toString()
                    if (s.toString().isEmpty()) {
                        dateFieldChangeListener.onDateFieldChanged(mKey, null)
                    } else {
                        // The field shows dd-MM-yyyy; the answer is reported as yyyy-MM-dd
                        val fullDateSplit: List<String> = s.toString().split("-")
                        // The text must have three dash-separated parts. The first and last are
                        // swapped, so day-month-year becomes year-month-day.
                        dateString = "${fullDateSplit[2]}-${fullDateSplit[1]}-${fullDateSplit[0]}"
                        dateFieldChangeListener.onDateFieldChanged(mKey, dateString)
                    }
                }
            }
            dateWatcher = watcher
            edtDateField.addTextChangedListener(watcher)
            edtDateField.setOnClickListener {
                // The picker opens for every non-request type; a request form opens it only for an
                // editor on a question marked editable.
                if ((type == REQUEST_FORM && isEditor && mQuestionForm.is_editable == true) ||
                    type != REQUEST_FORM
                ) {
                    edtDateField.requestFocusFromTouch()
                    datePickerDialog.show()
                }
            }
            edtDateField.setOnFocusChangeListener { _, hasFocus ->
                if (type == REGISTER) {
                    if (hasFocus) {
                        edtDateField.setColorStrokeGradientDrawableExt(2, R.color.blue, R.color.white, null)
                        tvErrorField.visibility = View.GONE
                    } else {
                        edtDateField.setColorStrokeGradientDrawableExt(1, R.color.council_gray, R.color.white, null)
                    }
                    // A required field left empty on blur is flagged right away instead of waiting
                    // for the error list.
                    if (!hasFocus && (edtDateField.text.isNullOrEmpty()) && !mQuestionForm.is_optional) {
                        setFocusValidate()
                    }
                }
            }
        }
    }

    fun setOptional() {
        // Appends a red asterisk to required titles; bind sets the title text first, so repeated
        // binds do not stack asterisks.
        if (!mQuestionForm.is_optional) {
            val spannable = SpannableString("*")
            val span = ForegroundColorSpan(
                Color.parseColor(
                    StatusBarColors.getColorConfigHexString(
                        pref.getSemanticColor(
                            SemanticColor.RED
                        ), ColorShade.SHADE_500
                    )
                )
            )
            // The span covers the whole one-character string.
            spannable.setSpan(span, 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTitle.append(spannable)
        }
    }

    fun setView() {
        binding.apply {
            // Map keys are unique, so this matches at most one entry.
            formAnswer.keys.filter {
                it == (if (type == REGISTER) mQuestionForm.key!! else mQuestionForm.id.toString())
            }.forEach {
                dateString = formAnswer[it]
                // An empty or missing answer leaves the field text unchanged.
                if (!dateString.isNullOrEmpty()) {
                    // The stored answer is year-month-day, so the parts arrive as year, month and
                    // day and are passed in reverse order as day, zero-based month and year.
                    val fullDateSplit: List<String> = formAnswer[it]!!.split("-")
                    val newFormat = DateTimeUtils.buildDateFormat(
                        fullDateSplit[2].toInt(),
                        fullDateSplit[1].toInt() - 1,
                        fullDateSplit[0].toInt()
                    )
                    edtDateField.setText(newFormat)
                }
            }
        }
    }

    companion object {
        private const val QUESTION_NUMBER_FORMAT = "%s %d : "
        private const val SURVEY_TITLE_FORMAT = "%s %d/%d"
        /**
         * Types passed to the form bind; any value other than REQUEST_FORM and REGISTER takes the
         * plain-title branch.
         */
        const val ENROLL_FORM = 0
        const val REQUEST_FORM = 1
        const val REGISTER = 2
    }

    interface DateFieldChangeListener {
        /**
         * Value is null when the field is cleared and year-month-day otherwise.
         */
        fun onDateFieldChanged(key: String, value: String?)
    }
}
