/*
 * Declares Retrofit GETs for the paged action log of a single content item, with one method per
 * content type. Each builds its path from a type-specific prefix plus the content id and sends the
 * page number as page_next. All of them return the same ProgressLog body wrapped in Response, so
 * HTTP error codes reach subscribers as emitted values rather than as errors.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressLog

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface  ProgressLogService {
    /**
     * Every method names the parameter activityId, but it fills the content_id slot for whichever
     * type the method targets, and page_index goes out under the query name page_next.
     */
    @GET("progress-activity/{content_id}/action-log/")
    fun callActivityProgressLog(
            @Path("content_id") activityId: Int,
            @Query("page_next") page_index: Int
    ): Single<Response<BaseResponse<ProgressLog>>>

    @GET("progress-article/{content_id}/action-log/")
    fun callArticleProgressLog(
            @Path("content_id") activityId: Int,
            @Query("page_next") page_index: Int
    ): Single<Response<BaseResponse<ProgressLog>>>

    @GET("progress-audio/{content_id}/action-log/")
    fun callAudioProgressLog(
            @Path("content_id") activityId: Int,
            @Query("page_next") page_index: Int
    ): Single<Response<BaseResponse<ProgressLog>>>

    /**
     * Class logs are read from the progress-event prefix, not from a class-named one.
     */
    @GET("progress-event/{content_id}/action-log/")
    fun callClassProgressLog(
            @Path("content_id") activityId: Int,
            @Query("page_next") page_index: Int
    ): Single<Response<BaseResponse<ProgressLog>>>

    @GET("progress-course/{content_id}/action-log/")
    fun callCourseProgressLog(
            @Path("content_id") activityId: Int,
            @Query("page_next") page_index: Int
    ): Single<Response<BaseResponse<ProgressLog>>>

    @GET("progress-document/{content_id}/action-log/")
    fun callDocumentProgressLog(
            @Path("content_id") activityId: Int,
            @Query("page_next") page_index: Int
    ): Single<Response<BaseResponse<ProgressLog>>>

    /**
     * External video and plain video both request progress-video, so the same id and page give the
     * same log from either method.
     */
    @GET("progress-video/{content_id}/action-log/")
    fun callExternalVideoProgressLog(
            @Path("content_id") activityId: Int,
            @Query("page_next") page_index: Int
    ): Single<Response<BaseResponse<ProgressLog>>>

    @GET("progress-learning-path/{content_id}/action-log/")
    fun callLearningPathProgressLog(
            @Path("content_id") activityId: Int,
            @Query("page_next") page_index: Int
    ): Single<Response<BaseResponse<ProgressLog>>>

    @GET("progress-live/{content_id}/action-log/")
    fun callLiveProgressLog(
            @Path("content_id") activityId: Int,
            @Query("page_next") page_index: Int
    ): Single<Response<BaseResponse<ProgressLog>>>

    @GET("progress-onboard/{content_id}/action-log/")
    fun callOnboardProgressLog(
            @Path("content_id") activityId: Int,
            @Query("page_next") page_index: Int
    ): Single<Response<BaseResponse<ProgressLog>>>

    @GET("progress-video/{content_id}/action-log/")
    fun callVideoProgressLog(
            @Path("content_id") activityId: Int,
            @Query("page_next") page_index: Int
    ): Single<Response<BaseResponse<ProgressLog>>>
}
