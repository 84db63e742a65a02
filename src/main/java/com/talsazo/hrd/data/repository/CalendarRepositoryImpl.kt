/*
 * Fetches calendar events for a day and per-month calendar entries from CalendarService, in two
 * styles. The AllDay and AllMonth calls return RxJava Singles and pass each raw service result
 * through mapSingleResponse, together with a Gson Type for the expected payload. The MyDay and
 * MyMonth calls wrap the service call and a body-extraction step in an anonymous ApiCallTask and
 * return the Flow that its execute() produces.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.getBody
import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.data.common.ApiCallTask
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.data.model.response.success.calendar.CalendarMonth
import com.talsazo.hrd.data.remote.service.CalendarService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class CalendarRepositoryImpl(private val mServices: CalendarService) :
    CalendarRepository {

    override fun callCalendarAllDay(
        year: Int,
        month: Int,
        day: Int
    ): Single<Response<List<CalendarEvent>>> {
        // An anonymous TypeToken subclass keeps the List<CalendarEvent> type argument at runtime,
        // which erasure would otherwise drop, so the mapper receives the full element type.
        val type = object : TypeToken<List<CalendarEvent>>() {}.type
        return mServices.callCalendarAllDay(year, month, day).flatMap { mapSingleResponse(it, type) }
    }

    override fun callCalendarAllMonth(
        year: Int,
        month: Int
    ): Single<Response<List<CalendarMonth>>> {
        val type = object : TypeToken<List<CalendarMonth>>() {}.type
        return mServices.callCalendarAllMonth(year, month).flatMap { mapSingleResponse(it, type) }
    }

    override suspend fun callCalendarMyDay(year: Int, month: Int, day: Int): Flow<List<CalendarEvent>> = object : ApiCallTask<BaseResponse<List<CalendarEvent>>, List<CalendarEvent>>() {

        override suspend fun callService(): BaseResponse<List<CalendarEvent>> {
            return mServices.callCalendarMyDay(year, month, day)
        }

        // A null result from getBody becomes an empty list, so collectors of the Flow receive a
        // list rather than null.
        override fun mapResponse(from: BaseResponse<List<CalendarEvent>>): List<CalendarEvent> {
            val dataType = object : TypeToken<List<CalendarEvent>>() {}.type
            return getBody(dataType, from) ?: emptyList()
        }

    }.execute()


    override suspend fun callCalendarMyMonth(year: Int, month: Int): Flow<List<CalendarMonth>> = object : ApiCallTask<BaseResponse<List<CalendarMonth>>, List<CalendarMonth>>() {
        override suspend fun callService(): BaseResponse<List<CalendarMonth>> {
            return mServices.callCalendarMyMonth(year, month)
        }

        override fun mapResponse(from: BaseResponse<List<CalendarMonth>>): List<CalendarMonth> {
            val dataType = object : TypeToken<List<CalendarMonth>>() {}.type
            return getBody(dataType, from) ?: emptyList()
        }

    }.execute()
}
