/*
 * Declares RxJava search endpoints: a keyword search, suggestions, and separate searches for
 * content, programs, instructors, providers and categories. Each returns a Single of a Retrofit
 * Response, so the caller checks the status code itself. The filtered variants take a QueryMap
 * whose entries are added as extra query parameters beside page, search and format. Because page
 * is a required Int, every call that takes it must name a page.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.base.BaseSearch
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * In callSearchwithFilter the content_type list is sent as a repeated parameter, one pair per
 * element: for example, [3, 7] gives content_type=3&content_type=7, and a null list omits it.
 * Values in the HashMap<String, Any> filters are turned into query text through the converter's
 * string conversion, which by default is toString().
 */
interface SearchService {
    // new search result
    @GET("search/")
    fun callSearch(
        @Query("page") page_index: Int,
        @Query("search") keyWord: String?,
        @Query("content_type") contentTypeId: String?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    // new suggestion search result
    @GET("full-text-search/suggestions/")
    fun callNewSearchSuggestions(
        @Query("search") keyWord: String?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<BaseSearch>>>

    // new search result filter
    @GET("search/")
    fun callSearchwithFilter(
        @Query("page") page_index: Int,
        @Query("search") keyWord: String?,
        @Query("content_type") filtercontentId: ArrayList<Int>?,
        @QueryMap filter: HashMap<String, String>?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    // new search result filter
    @GET("full-text-search/content/")
    fun callNewSearchContent(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>?,
        @Query("search") keyWord: String?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    // new search result filter
    @GET("content-program/")
    fun callNewSearchLearningProgram(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>?,
        @Query("search") keyWord: String?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    // new search result filter
    @GET("instructor/")
    fun callNewSearchInstructor(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>?,
        @Query("search") keyWord: String?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    // new search result filter
    @GET("provider/")
    fun callNewSearchProvider(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>?,
        @Query("search") keyWord: String?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    // new search result filter
    @GET("full-text-search/category/")
    fun callNewSearchCategory(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>?,
        @Query("search") keyWord: String?,
        @Query("format") format: String? = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

}
