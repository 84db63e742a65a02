/*
 * Defines the calendar screen's view-model contract: callers start loads through Input and observe
 * day and month results on the two LiveData streams.
 */
package com.talsazo.hrd.ui.main.calendar5.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.data.model.response.success.calendar.CalendarMonth
import com.talsazo.hrd.data.model.response.success.material.SchedulePath

abstract class CalendarViewModel : BaseViewModel2() {

    interface Input {
        fun callCalendarMyDay(year: Int, month: Int, day: Int)
        fun callCalendarMyMonth(year: Int, month: Int)
        /**
         * Unlike the other two calls, the learning-path section result arrives through callSuccess
         * and not through LiveData.
         */
        fun callLearningPathSection(learningPathId: Int, learningPathType: Int, callSuccess: (ArrayList<SchedulePath>) -> Unit)
    }

    abstract val calendarMonthList: LiveData<List<CalendarMonth>>
    abstract val calendarDayList: LiveData<List<CalendarEvent>>
    abstract val input: Input
}
