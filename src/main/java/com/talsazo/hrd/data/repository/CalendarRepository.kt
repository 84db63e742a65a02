/*
 * Declares calendar lookups by year and month, or by a single day. The "All" variants return an Rx
 * Single of a Retrofit Response holding a list. The "My" variants are suspend functions returning
 * a Flow of the bare list.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.data.model.response.success.calendar.CalendarMonth
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface CalendarRepository {
    fun callCalendarAllMonth(year: Int, month: Int): Single<Response<List<CalendarMonth>>>
    /**
     * Adding day narrows the month query to one date's CalendarEvent list.
     */
    fun callCalendarAllDay(
        year: Int,
        month: Int,
        day: Int
    ): Single<Response<List<CalendarEvent>>>

    suspend fun callCalendarMyMonth(
        year: Int,
        month: Int
    ): Flow<List<CalendarMonth>>

    suspend fun callCalendarMyDay(
        year: Int,
        month: Int,
        day: Int
    ): Flow<List<CalendarEvent>>
}
