/*
 * Declares Retrofit endpoints that fetch calendar entries by month and by day, in two families.
 * The calendar-content paths use RxJava Singles wrapping Response. The calendar-account paths are
 * suspend functions that return the body and throw on a non-2xx status. Every method sends format,
 * which defaults to json.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.data.model.response.success.calendar.CalendarMonth

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CalendarService {

    /**
     * Int path values are written as plain decimals, so month 3 becomes the segment 3, not 03; the
     * month numbering is whatever the caller passes.
     */
    @GET("calendar-content/{year}/{month}/")
    fun callCalendarAllMonth(
        @Path("year") year: Int,
        @Path("month") month: Int,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<List<CalendarMonth>>>>

    @GET("calendar-content/{year}/{month}/{day}/")
    fun callCalendarAllDay(
        @Path("year") year: Int,
        @Path("month") month: Int,
        @Path("day") day: Int,
        @Query("format") format:String = "json"
    ): Single<Response<BaseResponse<List<CalendarEvent>>>>

    /**
     * The account month view adds a main-navigation segment after the month, while the account day
     * view below does not.
     */
    @GET("calendar-account/{year}/{month}/main-navigation/")
    suspend fun callCalendarMyMonth(
        @Path("year") year: Int, @Path("month") month: Int,
        @Query("format") format: String = "json",
        ): BaseResponse<List<CalendarMonth>>

    @GET("calendar-account/{year}/{month}/{day}/")
    suspend fun callCalendarMyDay(
        @Path("year") year: Int,
        @Path("month") month: Int,
        @Path("day") day: Int,
        @Query("format") format:String = "json"
    ): BaseResponse<List<CalendarEvent>>
}
