/*
 * Handles a date-only question: tapping the field opens a date picker, and the chosen day is
 * stored as a string in currentItem.answer. When the stored string is read back, it is parsed by
 * DateTimeUtils.isoDateTimeFormatCalendar without any hour shift and shown as yyyy-MM-dd. bind
 * fills both the editable and read-only text and shows one of them, depending on isViewResult.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import dictionary.Dictionary
import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestDateBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import com.talsazo.hrd.util.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LearningRequestDateViewHolder(
    private val binding: VhLearningRequestDateBinding,
    dict: Dictionary
) : LearningRequestFormAdapter.ViewHolder(binding) {
    /**
     * Locale.US keeps the displayed digits fixed regardless of the device locale.
     */
    private val answerDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    init {
        binding.tvAnswer.hint = String.format(
            "%s %s",
            dict.getDict("select"),
            dict.getDict("date").lowercase(),
        )
        binding.tvAnswer.setOnClickWithDebounce {
            showCalendar()
        }
    }

    private fun getAnswer(): Calendar? {
        // A non-String answer, or one DateTimeUtils cannot parse, yields null.
        return (currentItem.answer as? String)?.let {
            DateTimeUtils.isoDateTimeFormatCalendar(it)
        }
    }

    private fun getAnswerText(): String {
        return getAnswer()?.let {
            answerDateFormat.format(it.time)
        }.orEmpty()
    }

    private fun showCalendar() {
        // The picker opens on the stored date, or on today when there is no answer.
        val calendar = getAnswer() ?: Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            context(),
            android.R.style.Theme_Material_Dialog,
            { _, year, month, dayOfMonth ->
                currentItem.answer = DateTimeUtils.revertIsoDateTimeFormat(
                    dayOfMonth, month, year, 0, 0,
                    "yyyy-MM-dd"
                )
                // Only the editable field updates immediately. The read-only text refreshes on the
                // next bind.
                binding.tvAnswer.text = getAnswerText()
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
        /**
         * The view is inflated without attaching to parent, leaving attachment to the
         * RecyclerView.
         */
        fun from(dict: Dictionary, parent: ViewGroup): LearningRequestDateViewHolder {
            val binding = VhLearningRequestDateBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return LearningRequestDateViewHolder(binding, dict)
        }
    }
}
