/*
 * Shows a question whose answer is one or more learning dates, stored in the item's answer as a
 * comma-separated string of timestamps. Tapping the answer opens a calendar through
 * listener.showCalendar, with this holder as the callback. onDialogDateConfirmClicked writes the
 * chosen dates back into currentItem.answer, may raise onLearningDateWarning, and then redraws.
 * getAnswer parses the string on every call, and on an item with no selectableDate it also seeds
 * that field. bind and the confirm callback both finish in updateViews, which switches between the
 * editable picker and the read-only result text.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.custom.dialog.custom.DialogCalendarCustom
import com.talsazo.hrd.data.model.ui.learningrequest.LearningRequestQuestionModel
import com.talsazo.hrd.databinding.VhLearningRequestLearningDateBinding
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormListener
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.LearningRequestFormAdapter
import com.talsazo.hrd.util.DateTimeUtils
import dictionary.Dictionary
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class LearningRequestLearningDateViewHolder(
    private val binding: VhLearningRequestLearningDateBinding,
    private val dict: Dictionary,
    private val isExternalTraining: Boolean,
    private val listener: LearningRequestFormListener,
    private val pref: ConfigStore
) : LearningRequestFormAdapter.ViewHolder(binding), DialogCalendarCustom.ClickListener {

    companion object {
        /**
         * Creates an instance of LearningRequestLearningDateViewHolder.
         * Inflates the layout binding and returns the correct holder.
         */
        fun from(
            dict: Dictionary,
            isExternalTraining: Boolean,
            listener: LearningRequestFormListener,
            parent: ViewGroup,
            pref: ConfigStore
        ): LearningRequestLearningDateViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = VhLearningRequestLearningDateBinding.inflate(
                inflater, parent, false
            )
            return LearningRequestLearningDateViewHolder(binding, dict, isExternalTraining, listener, pref)
        }
    }

    // Date formatters
    private val answerDateFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        Locale.US
    )

    /**
     * Holds only the day, the month and a trailing slash; getAnswerText appends the year
     * separately so that it can be shifted per locale.
     */
    private val answerTextDateFormat = SimpleDateFormat(
        "dd/MM/", Locale.US
    )

    /**
     * Initialize static views and listeners for this ViewHolder.
     */
    init {
        binding.apply {
            // Shown only when the configured process duration is non-zero, although the text below
            // is built in either case.
            tvRecommend.isVisible = pref.requestFormProcessDuration != 0
            // The dictionary entry serves as a format string, with the duration as its argument,
            // and the result is wrapped in parentheses.
            val recommendAfter = "(${String.format(dict.getDict("recommend_date_warning"), pref.requestFormProcessDuration)})"
            tvRecommend.text = recommendAfter

            tvAnswer.hint = dict.getDict("pick_one_or_more_dates")

            tvAnswer.setOnClickWithDebounce {
                // Passes a copy of the current answer as the preselected dates. A null
                // selectableDate becomes an empty list. minDaysAfter uses integer division, so
                // 172800 gives 2 and any value under 86400 gives 0.
                listener.showCalendar(
                    true,
                    0,
                    ArrayList(getAnswer()),
                    this@LearningRequestLearningDateViewHolder,
                    isExternalTraining = isExternalTraining,
                    selectableDate = currentItem.selectableDate ?: emptyList(),
                    minDaysAfter = (pref.daysAfterInDays / 86400)
                )
            }
        }
    }

    /**
     * Parse the answer string to a list of Calendar objects.
     */
    private fun getAnswer(): List<Calendar> {
        // A null or non-String answer gives an empty list. Entries that fail to parse are dropped
        // by mapNotNull, and the rest are sorted by time, so the display order does not depend on
        // how the entries were stored.
        val answer = (currentItem.answer as? String)?.let {
            it.split(",").mapNotNull { timeStr ->
                DateTimeUtils.isoDateTimeFormatCalendar(timeStr)
            }.sortedBy { it.time }
        } ?: emptyList()

        // The parsed dates are stored only while selectableDate is null, so the first parse fixes
        // the selectable set and later answer changes do not replace it.
        if (currentItem.selectableDate == null) {
            currentItem.selectableDate = answer
        }

        return answer
    }

    /**
     * Convert the answer list to a text representation.
     */
    private fun getAnswerText(collapseDateRange: Boolean): String {
        // With true, DateTimeUtils.calendarListToString builds the text. With false, each date is
        // listed as day/month/ followed by the year.
        return if (collapseDateRange) {
            DateTimeUtils.calendarListToString(getAnswer())
        } else {
            // The year is raised by 543 only when the default locale string equals TH, ignoring
            // case. For example, 15/03/ with year 2024 becomes 15/03/2567 under that locale and
            // 15/03/2024 otherwise.
            getAnswer().joinToString(transform = {
                return@joinToString answerTextDateFormat.format(it.time).plus(
                    if (Locale.getDefault().toString().equals("TH", ignoreCase = true))
                        it.get(Calendar.YEAR) + 543
                    else
                        it.get(Calendar.YEAR)
                )
            })
        }
    }

    /**
     * Update UI based on selected dates and answer.
     */
    private fun updateViews() {
        val selectedDate = getAnswer()
        // Keeps the text before the first | of the entry and replaces %1$s with the count. With
        // three dates, an entry like "You selected %1$s dates|…" becomes "You selected 3 dates".
        val selectedDateText = dict.getDict("you_select_xx_dates").split("|").firstOrNull()
            .orEmpty().replace("%1\$s", selectedDate.size.toString())

        binding.apply {
            // In result view the editable group and the summary are hidden and tvViewAnswer shows
            // the collapsed text instead. Otherwise the summary appears only when at least one
            // date parses.
            groupAnswer.isGone = currentItem.isViewResult
            if (currentItem.isViewResult) {
                tvSelectedDate.isGone = true
            } else {
                tvSelectedDate.isVisible = getAnswer().isNotEmpty()
            }

            tvAnswer.text = getAnswerText(false)
            tvSelectedDate.text = "$selectedDateText\n${DateTimeUtils.calendarListToString(selectedDate, "MMM")}"

            tvViewAnswer.isVisible = currentItem.isViewResult
            tvViewAnswer.text = getAnswerText(true)
        }
    }

    /**
     * Called when binding a new item.
     */
    override fun bind(item: LearningRequestQuestionModel) {
        super.bind(item)
        updateViews()
    }

    /**
     * Handle the dialog date confirmation and update answer.
     */
    override fun onDialogDateConfirmClicked(type: Int, date: ArrayList<Calendar>) {
        // it.apply changes the Calendar objects inside date, so each one stays 7 hours earlier
        // both in the stored string and in the comparison below.
        val dateString = date.map { it.apply { it.add(Calendar.HOUR, -7) } }.joinToString(",", transform = {
            return@joinToString answerDateFormat.format(it.time)
        })

        // An empty selection sets the answer to null rather than to an empty string.
        currentItem.answer = dateString.ifBlank { null }

        // Warn if selected date is less than process duration
        val currentDate = Calendar.getInstance().apply {
            // The cutoff is now plus (duration − 1) days, then moved back 7 hours like the dates.
            // For example, duration 5 gives now + 4 days, and duration 0 gives now − 1 day.
            add(Calendar.DAY_OF_MONTH, pref.requestFormProcessDuration.minus(1))
        }.timeInMillis - TimeUnit.HOURS.toMillis(7L)

        // One date before the cutoff is enough to warn, and the answer above has already been
        // saved regardless.
        val findLessDate = date.find { it.timeInMillis < currentDate }
        if (findLessDate != null) {
            listener.onLearningDateWarning(pref.requestFormProcessDuration)
        }

        updateViews()
    }
}
