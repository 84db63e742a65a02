/*
 * Colors the text of one selected day; the day starts as today, and setSelectedDate moves the
 * highlight, which shows once the calendar next evaluates its decorators.
 */
package com.talsazo.hrd.ui.main.calendar

import android.text.style.ForegroundColorSpan
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

class SelectedDateDecorator constructor(private val color: Int, val testDate: CalendarDay? = null) :
    DayViewDecorator {

    var date: CalendarDay = CalendarDay.today()

    override fun shouldDecorate(day: CalendarDay): Boolean {
        // Only a day equal to the stored CalendarDay is decorated.
        return date == day
    }

    override fun decorate(view: DayViewFacade) {
        view.addSpan(ForegroundColorSpan(color))

    }
    fun setSelectedDate(date: CalendarDay) {
        this.date = date
    }
}
