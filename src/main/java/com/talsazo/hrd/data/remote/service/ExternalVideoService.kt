/*
 * Declares the Retrofit calls for an external video: fetching its detail, enrolling, reporting
 * watch progress, and reading, creating or editing its review. Every call returns a Single
 * emitting the full HTTP Response, so non-2xx statuses arrive as values rather than errors. Parsed
 * payloads are wrapped in BaseResponse. Every call puts the video id in the URL path, and the two
 * review writes carry a caller-supplied CSRF token in the X-CSRFToken header.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ExternalVideoService {

    @GET("external-video/{video_id}/")
    fun callExternalVideoDetail(
        @Path("video_id") videoId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>

    @GET("external-video/{video_id}/enroll/")
    fun callExternalVideoEnroll(
        @Path("video_id") videoId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Progress is reported through a GET whose query string carries the action code, four duration
     * figures and the device string, plus format=json by default. The reply is decoded as
     * BaseProgress.
     */
    @GET("external-video/{video_id}/stamp/")
    fun callExternalVideoSlotStamp(
        @Path("video_id") video_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Reads reviews into the list model and, unlike the detail, enroll and stamp calls, sends no
     * format query.
     */
    @GET("external-video/{video_id}/review/")
    fun callExternalVideoReview(
        @Path("video_id") video_id: Int
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Creates a review by POSTing the serialized ReviewMessageRequest, and the saved review comes
     * back as ReviewMessage.
     */
    @POST("external-video/{video_id}/review/")
    fun callExternalVideoReviewPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("video_id") video_id: Int,
        @Body reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<BaseResponse<ReviewMessage>>>

    /**
     * Shares the path, header and body type with callExternalVideoReviewPost but uses PATCH, so
     * one request model serves both creating and editing a review.
     */
    @PATCH("external-video/{video_id}/review/")
    fun callExternalVideoReviewEditPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("video_id") video_id: Int,
        @Body reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<BaseResponse<ReviewMessage>>>
}
