/*
 * Shows a date-picker dialog in one of two modes, several days or a single day, and reports the
 * chosen dates as a list of Calendar objects to the ClickListener given by the caller. initView
 * calls setView first, which sets up and shows the calendar for the chosen mode, sets its date
 * limits and pre-selects dateList. It then calls setListener, which wires the buttons. The submit
 * handler reads that same calendar's selection, calls the listener and then dismisses.
 */
package com.talsazo.hrd.custom.dialog.custom

import app.config.ConfigStore
import dictionary.Dictionary
import android.graphics.Color
import android.view.View
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.hrd.databinding.DialogCalendarCustomBinding
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.util.Calendar
import java.util.Date
import org.koin.android.ext.android.inject

/**
 * type must be MANY_DAYS or ONE_DAY, because any other value makes both the setup and the submit
 * branches do nothing. selectableDateList is used only in MANY_DAYS mode, and only when
 * selectableDateEnable is true.
 */
class DialogCalendarCustom(
    val isCurrentTomorrow: Boolean = false,
    val type: Int,
    val dateList: ArrayList<Calendar>,
    val clickListener: ClickListener,
    val selectableDateEnable: Boolean = false,
    val selectableDateList: List<Calendar> = emptyList(),
    val minDaysAfter: Int? = null,
) : BaseBindingDialogFragment<DialogCalendarCustomBinding>() {

    val dict by inject<Dictionary>()
    val pref by inject<ConfigStore>()

    companion object {
        const val MANY_DAYS = 0
        const val ONE_DAY = 1
    }

    override fun getViewBinding(): DialogCalendarCustomBinding =
        DialogCalendarCustomBinding.inflate(layoutInflater)

    /**
     * setView must run before setListener so that the visible calendar already has its selection
     * mode and limits before submit can read it.
     */
    override fun initView() {
        super.initView()
        isCancelable = true

        setView()
        setListener(type)
    }

    fun setListener(type: Int) {
        binding.apply {
            btnCancel.setOnClickListener {
                dismiss()
            }

            // A fresh list is built on each tap. If nothing is selected, the listener still gets
            // an empty list and the dialog closes.
            btnSubmit.setOnClickListener {
                val selectedDate = ArrayList<Calendar>()

                when (type) {
                    MANY_DAYS -> {
                        val dates = mutableListOf<Date>()
                        calendarViewManyDays.selectedDates.forEach { date ->
                            dates.add(date.date)
                        }

                        // Dates are sorted in ascending order here, so the caller gets them in
                        // calendar order and not in the order the user tapped them.
                        dates.sort()

                        dates.forEach { date ->
                            val calendar = Calendar.getInstance().apply {
                                time = date
                            }

                            selectedDate.add(calendar)
                        }
                        // The callback runs before dismiss, while the dialog's binding is still
                        // attached.
                        clickListener.onDialogDateConfirmClicked(type, selectedDate)
                        dismiss()
                    }
                    ONE_DAY -> {
                        // Single selection mode gives at most one date, so no sorting is needed.
                        calendarViewOneDay.selectedDates.forEach { date ->
                            val calendar = Calendar.getInstance().apply {
                                time = date.date
                            }
                            selectedDate.add(calendar)
                        }
                        clickListener.onDialogDateConfirmClicked(type, selectedDate)
                        dismiss()
                    }
                }
            }
        }
    }

    fun setView() {
        // The time of day stays the current time, and only the day is shifted. For example, with
        // minDaysAfter = 3 the minimum is three days before today. With no minDaysAfter,
        // isCurrentTomorrow = true gives tomorrow, and false gives today.
        val calendar = Calendar.getInstance()
        // If minDaysAfter is set, it takes priority
        if (minDaysAfter != null) {
            calendar.add(Calendar.DAY_OF_YEAR, -1 * minDaysAfter)
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, if (isCurrentTomorrow) 1 else 0)
        }

        val minDate = calendar.time
        binding.apply {
            when (type) {
                MANY_DAYS -> {
                    calendarViewManyDays.apply {
                        selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE
                        // Color.parseColor throws IllegalArgumentException if the stored primary
                        // colour string cannot be parsed.
                        setSelectionColor(Color.parseColor(pref.globalColorPrimary))

                        // limit the range to the selectable dates when that option is enabled
                        if (selectableDateEnable && selectableDateList.isNotEmpty()) {
                            // The first and last entries are taken as the minimum and maximum, so
                            // selectableDateList is assumed to be in ascending order. Dates inside
                            // the range that are not in the list can still be picked.
                            state().edit()
                                .setMaximumDate(selectableDateList.last())
                                .setMinimumDate(selectableDateList.first())
                                .commit()
                        } else {
                            state().edit()
                                .setMinimumDate(minDate)
                                .commit()
                        }

                    }

                    // Only the calendar for the active mode is shown, and submit reads from that
                    // same view.
                    calendarViewOneDay.visibility = View.GONE
                    calendarViewManyDays.visibility = View.VISIBLE

                    if (dateList.isNotEmpty()) {
                        // Every preset date is marked as selected, including dates outside the
                        // minimum set above.
                        for (list in dateList) {
                            calendarViewManyDays.setDateSelected(list.time, true)
                        }
                    }
                }
                ONE_DAY -> {
                    calendarViewOneDay.apply {
                        selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
                        setSelectionColor(Color.parseColor(pref.globalColorPrimary))
                        state().edit()
                            .setMinimumDate(minDate)
                            .commit()
                    }

                    calendarViewOneDay.visibility = View.VISIBLE
                    calendarViewManyDays.visibility = View.GONE

                    if (dateList.isNotEmpty()) {
                        // In single mode, only the first preset date is restored, and any others
                        // are ignored.
                        calendarViewOneDay.setDateSelected(dateList.first().time, true)
                    }
                }
            }
            tvCancel.text = dict.getDict("cancel")
            tvSubmit.text = dict.getDict("confirm")
        }
    }

    interface ClickListener {
        fun onDialogDateConfirmClicked(type: Int, date: ArrayList<Calendar>)
    }
}
