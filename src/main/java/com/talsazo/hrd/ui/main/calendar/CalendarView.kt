/*
 * Callbacks that CalendarPresenter invokes on its attached view: setup steps for the dictionary,
 * toolbar, calendar and colors, plus delivery of day events and month data fetched from the
 * server.
 */
package com.talsazo.hrd.ui.main.calendar

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.data.model.response.success.calendar.CalendarMonth

interface CalendarView : BaseMvpView {

    fun setDict()

    fun setToolBar()

    fun setCalendarView()

    fun setViewColor(dataManager: DataManager)

    fun setCalendarDay(mCalendarDayList: List<CalendarEvent>)

    fun setCalendarMonth(mCalendarMonthList: List<CalendarMonth>)


}
