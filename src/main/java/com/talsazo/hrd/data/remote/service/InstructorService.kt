/*
 * Declares the Retrofit endpoints for instructor listings, one instructor's profile, their content
 * grouped by type, and search within one instructor. Each call returns an RxJava Single of the
 * full Response, with format=json added by default.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.instructor.InstructorProfile

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface InstructorService {

    /**
     * Each filter entry becomes its own query parameter next to page and page_size; Retrofit
     * rejects a null key or value in the map.
     */
    @GET("instructor/")
    fun callInstructorList(
        @Query("page") page_index: Int,
        @Query("page_size") page_size: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>
    @GET("instructor/{instructor_id}/content-type/")
    fun callInstructorContentTypeList(
        @Path("instructor_id") instructorId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<List<BaseContentType>>>>
    /**
     * The caller sends only the page index, so the server decides the page size.
     */
    @GET("instructor/{instructor_id}/content/")
    fun callInstructorContentType(
        @Path("instructor_id") instructorId: Int,
        @Query("content_type") contentType: String,
        @Query("page") page_index: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>
    @GET("instructor/{instructor_id}/")
    fun callInstructorProfile(
        @Path("instructor_id") instructorId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<InstructorProfile>>>
    /**
     * The categoryId argument fills the instructor_id path segment, so the caller must pass an
     * instructor id here.
     */
    @GET("instructor/{instructor_id}/search/mobile/")
    fun callInstructorSearch(
        @Path("instructor_id") categoryId: Int,
        @Query("page") page_index: Int,
        @Query("search") keyWord: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>
}
