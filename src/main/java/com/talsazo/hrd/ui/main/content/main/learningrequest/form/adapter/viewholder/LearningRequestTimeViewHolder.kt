/*
 * Shows one time-of-day question as a tappable field that opens a 24-hour TimePickerDialog, or as
 * plain text in view-result mode. The answer is kept in currentItem.answer as an "HH:mm" string.
 * getAnswer parses it into a Calendar and getAnswerText formats that back for display. The picker
 * both starts from that string and writes its result back into it.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import dictionary.Dictionary
import android.app.TimePickerDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestTimeBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LearningRequestTimeViewHolder(
    private val binding: VhLearningRequestTimeBinding,
    dict: Dictionary
) : LearningRequestFormAdapter.ViewHolder(binding) {

    /**
     * A fixed Locale.US keeps the stored and shown digits independent of the device locale.
     */
    private val answerDateFormat = SimpleDateFormat(
        "HH:mm",
        Locale.US
    )

    // Parses the stored "HH:mm" answer; a missing part keeps the current time's value
    private fun getAnswer(): Calendar? {

        val calendar = Calendar.getInstance()

        // A null or non-String answer returns null. "09:30" splits to [9, 30], giving hour 9 and
        // minute 30. Parts that are not numbers are dropped, so "x:y" gives an empty list and both
        // fields keep the current time.
        val answerTime = (currentItem.answer as? String)
            ?.split(":")
            ?.mapNotNull { it.toIntOrNull() } ?: return null

        calendar.set(
            Calendar.HOUR_OF_DAY,
            answerTime.firstOrNull() ?: calendar.get(Calendar.HOUR_OF_DAY)
        )

        calendar.set(
            Calendar.MINUTE,
            answerTime.lastOrNull() ?: calendar.get(Calendar.MINUTE)
        )

        return calendar
    }

    private fun getAnswerText(): String {
        return getAnswer()
            ?.let { answerDateFormat.format(it.time) }
            ?: ""
    }

    init {

        binding.tvAnswer.hint = String.format(
            "%s %s",
            dict.getDict("select"),
            dict.getDict("time").lowercase()
        )

        binding.tvAnswer.setOnClickWithDebounce {
            showCalendar()
        }
    }

    private fun showCalendar() {

        // With no parsable answer, the picker opens at the current time.
        val calendar = getAnswer()
            ?: Calendar.getInstance()

        TimePickerDialog(
            context(),
            android.R.style.Theme_Material_Dialog,
            { _, hour, minute ->
                calendar.set(
                    Calendar.HOUR_OF_DAY,
                    hour
                )
                calendar.set(
                    Calendar.MINUTE,
                    minute
                )

                // The answer is written first so that getAnswerText, which rereads it, shows the
                // newly picked time; tvViewAnswer is not refreshed here.
                currentItem.answer = answerDateFormat.format(calendar.time)
                binding.tvAnswer.text = getAnswerText()
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }

    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)

        binding.groupAnswer.visibility = if (currentItem.isViewResult) View.GONE else View.VISIBLE

        binding.tvViewAnswer.visibility = if (!currentItem.isViewResult) View.GONE else View.VISIBLE
        // Both text views are refilled from the answer on every bind, so a recycled holder shows
        // this item's time or an empty string.
        binding.tvViewAnswer.text = getAnswerText()

        binding.tvAnswer.text = getAnswerText()
    }


    companion object {
        fun from(dict: Dictionary, parent: ViewGroup): LearningRequestTimeViewHolder {
            val binding = VhLearningRequestTimeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LearningRequestTimeViewHolder(binding, dict)
        }
    }
}
