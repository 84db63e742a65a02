/*
 * Declares coroutine-based full-text search endpoints: one filter query returning results across
 * all types, and a per-type query for paging through more results of a single type. These suspend
 * functions return the body directly, so a non-2xx status is thrown as an HttpException instead of
 * being returned. Any argument passed as null is dropped from the query string, so callers send
 * only the filters that are set.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BasePagination
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.search.FilterAllResults
import com.talsazo.hrd.data.model.response.success.search.FullTextSearch
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Parameters marked encoded = true are placed into the URL exactly as given, so any reserved
 * characters in them must already be percent-encoded by the caller, while parameters such as
 * search and filter-type are encoded by Retrofit. The defaults of json for format, relevance for
 * ordering, and false for is-suggest apply only when the caller omits those arguments. In
 * callNewFullTextSearch, a null page omits the page parameter altogether.
 */
interface Search5Service {
    // new full text search result


    @GET("full-text-search/filter/")
    suspend fun search(
        @Query(value = "category", encoded = true) category: String?,
        @Query(value = "competency", encoded = true) competency: String?,
        @Query("filter-type") filterType: String?,
        @Query(value = "instructor", encoded = true) instructor: String?,
        @Query(value = "provider", encoded = true) provider: String?,
        @Query("search") search: String?,
        @Query("format") format: String? = "json",
        @Query("ordering") ordering: String? = "relevance",
        @Query(value = "content-type", encoded = true) contentType: String?,
        @Query(value = "source", encoded = true) source: String?,
        @Query("is-open-enroll") isOpenSource: Boolean?,
        @Query(value = "duration", encoded = true) duration: String?,
        @Query(value = "survey-type", encoded = true) surveyType: String?,
        @Query("other") other: String?,
        @Query("participant") participant: String?,
        @Query("gamification") gamification: String?,
        @Query("exam-duration") examDuration: String?,
        @Query("pathway-duration") pathwayDuration: String?,
        @Query("live-type") liveType: String?,
    ): BaseResponse<FilterAllResults>

    // new full text search result show more

    @GET("full-text-search/{type}/")
    suspend fun callNewFullTextSearch(
        @Path("type") type: String?,
        @Query(value = "category", encoded = true) category: String?,
        @Query(value = "competency", encoded = true) competency: String?,
        @Query(value = "instructor", encoded = true) instructor: String?,
        @Query(value = "provider", encoded = true) provider: String?,
        @Query("format") format: String? = "json",
        @Query("ordering") ordering: String? = "relevance",
        @Query(value = "content-type", encoded = true) contentType: String?,
        @Query(value = "source", encoded = true) source: String?,
        @Query("is-open-enroll") isOpenSource: Boolean?,
        @Query(value = "duration", encoded = true) duration: String?,
        @Query("search") keyWord: String?,
        @Query("is-suggest") isSuggest: String? = "false",
        @Query("page") page: Int? = null,
        @Query(value = "survey-type", encoded = true) surveyType: String?,
        @Query("other") other: String?,
        @Query("participant") participant: String?,
        @Query("gamification") gamification: String?,
        @Query("exam-duration") examDuration: String?,
        @Query("pathway-duration") pathwayDuration: String?,
        @Query("live-type") liveType: String?,
    ): BaseResponse<BasePagination<FullTextSearch>>
}
