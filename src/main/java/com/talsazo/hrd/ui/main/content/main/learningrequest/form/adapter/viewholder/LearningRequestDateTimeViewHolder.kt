/*
 * Handles a question answered with a date and a time: tapping the field opens a date picker and
 * then a time picker. The picked values are stored as a string in currentItem.answer through
 * DateTimeUtils.revertIsoDateTimeFormat. When the stored string is read back, it is parsed,
 * shifted and shown as yyyy-MM-dd HH:mm:ss. bind chooses between the editable field and a
 * read-only text, depending on isViewResult.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import dictionary.Dictionary
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestDateTimeBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import com.talsazo.hrd.util.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LearningRequestDateTimeViewHolder(
    private val binding: VhLearningRequestDateTimeBinding,
    dict: Dictionary
) : LearningRequestFormAdapter.ViewHolder(binding) {
    /**
     * Locale.US keeps the digits and separators of the displayed text fixed, whatever the device
     * locale.
     */
    private val answerDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    init {
        // The hint joins four dictionary entries with spaces, lowercasing the second and the
        // fourth.
        binding.tvAnswer.hint = String.format(
            "%s %s %s %s",
            dict.getDict("select"), dict.getDict("date").lowercase(),
            dict.getDict("and"),
            dict.getDict("time").lowercase()
        )
        binding.tvAnswer.setOnClickWithDebounce {
            showCalendar()
        }
    }

    /**
     * Returns null when the answer is not a String or when DateTimeUtils cannot parse it.
     */
    private fun getAnswer(): Calendar? {
        return when (val answer = currentItem.answer) {
            // The parsed time is shifted back by seven hours
            is String -> DateTimeUtils.isoDateTimeFormatCalendar(answer)?.apply {
                add(Calendar.HOUR_OF_DAY, -7)
            }
            else -> null
        }
    }

    /**
     * With no usable answer, this gives an empty string, so the hint shows instead.
     */
    private fun getAnswerText(): String {
        return getAnswer()?.let {
            answerDateFormat.format(it.time)
        }.orEmpty()
    }

    private fun showCalendar() {
        // The pickers open on the stored answer, after the shift, or on the current time. The
        // calendar is read once, before either dialog appears.
        val calendar = getAnswer() ?: Calendar.getInstance()
        // The time picker is created only after a date is chosen. Cancelling either dialog leaves
        // the answer unchanged. The month comes from the picker zero-based and is passed on as is.
        val datePickerDialog = DatePickerDialog(
            context(),
            android.R.style.Theme_Material_Dialog,
            { _, year, month, dayOfMonth ->
                val timePickerDialog = TimePickerDialog(
                    context(),
                    android.R.style.Theme_Material_Dialog,
                    { _, hourOfDay, minute ->
                        currentItem.answer = DateTimeUtils.revertIsoDateTimeFormat(
                            dayOfMonth, month, year, hourOfDay, minute
                        )
                        // Only the editable field is refreshed here. tvViewAnswer picks up the new
                        // value on the next bind.
                        binding.tvAnswer.text = getAnswerText()
                    },
                    calendar[Calendar.HOUR_OF_DAY],
                    calendar[Calendar.MINUTE],
                    true
                )
                timePickerDialog.show()
            },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePickerDialog.show()
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)
        binding.tvAnswer.text = getAnswerText()
        binding.tvViewAnswer.text = getAnswerText()
        // Result mode shows only the read-only text, and edit mode shows only the answer group.
        binding.tvViewAnswer.visibility = when {
            currentItem.isViewResult -> View.VISIBLE
            else -> View.GONE
        }
        binding.groupAnswer.visibility = when {
            currentItem.isViewResult -> View.GONE
            else -> View.VISIBLE
        }
    }

    companion object {
        fun from(dict: Dictionary, parent: ViewGroup): LearningRequestDateTimeViewHolder {
            val binding = VhLearningRequestDateTimeBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return LearningRequestDateTimeViewHolder(binding, dict)
        }
    }
}
