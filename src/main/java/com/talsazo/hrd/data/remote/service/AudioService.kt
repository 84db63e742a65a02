/*
 * Declares the Retrofit endpoints for one audio learning item, each keyed by the integer id in the
 * audio/{audio_id}/ path. It covers details, playback stamps, enrollment, reviews, and discussion
 * threads with their replies and reactions. Every method returns an RxJava Single that emits once
 * and wraps Retrofit's Response, so callers read the HTTP status and error body themselves; a
 * non-2xx code does not turn into an error signal. Every POST, PATCH and DELETE method takes an
 * X-CSRFToken header that the caller must supply, and none of the GET methods do.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.DiscussionRequest
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.data.model.response.success.discussion.Reaction
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

import io.reactivex.Single

import java.util.HashMap

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AudioService {

    /**
     * format is sent as a query parameter and defaults to json when a Kotlin caller omits it, so
     * the plain call requests audio/{id}/?format=json.
     */
    @GET("audio/{audio_id}/")
    fun callAudioDetail(
        @Path("audio_id") audioId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>


    /**
     * Every argument except format is required, so the caller must have action, device and all
     * four duration figures ready before each stamp; the reply is parsed as BaseProgress.
     */
    @GET("audio/{audio_id}/stamp/")
    fun callAudioSlotStamp(
        @Path("audio_id") audio_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Enrollment is issued as a GET with no CSRF header, and its reply is parsed as a Transaction
     * rather than as the learning material.
     */
    @GET("audio/{audio_id}/enroll/")
    fun callAudioEnroll(
        @Path("audio_id") audioId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Unlike its neighbours, this GET sends no format parameter; reviews come back in the generic
     * BaseResponseList shape.
     */
    @GET("audio/{audio_id}/review/")
    fun callAudioReview(
        @Path("audio_id") audio_id: Int
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Creates a review; the PATCH below sends the same ReviewMessageRequest body to the same path,
     * and both reply with a single ReviewMessage.
     */
    @POST("audio/{audio_id}/review/")
    fun callAudioReviewPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("audio_id") audio_id: Int,
        @Body reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<BaseResponse<ReviewMessage>>>

    /**
     * The request carries only the audio id and no review id, so the path alone does not name a
     * particular review.
     */
    @PATCH("audio/{audio_id}/review/")
    fun callAudioReviewEditPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("audio_id") audio_id: Int,
        @Body reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<BaseResponse<ReviewMessage>>>

    /**
     * page and ordering are required and passed through unchanged; the caller keeps the page index
     * between calls to load later pages.
     */
    @GET("audio/{audio_id}/discussion/")
    fun callAudioDiscussion(
        @Path("audio_id") audioId: Int,
        @Query("page") page_index: Int,
        @Query("ordering") ordering: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @POST("audio/{audio_id}/discussion/")
    fun callAudioDiscussionPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("audio_id") audioId: Int,
        @Body discussionRequest: DiscussionRequest
    ): Single<Response<BaseResponse<Discussion>>>

    /**
     * The edit body is a plain string map, so only the keys the caller puts in it are sent, unlike
     * the typed DiscussionRequest used when creating a discussion.
     */
    @PATCH("audio/{audio_id}/discussion/{discussion_id}/")
    fun callAudioDiscussionEditPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("audio_id") audioId: Int,
        @Path("discussion_id") discussionId: Int,
        @Body() body: HashMap<String, String>
    ): Single<Response<BaseResponse<Discussion>>>

    /**
     * Deletion yields the raw ResponseBody rather than a parsed BaseResponse, so callers judge
     * success from the Response status code alone.
     */
    @DELETE("audio/{audio_id}/discussion/{discussion_id}/")
    fun callAudioDiscussionDeletePost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("audio_id") audioId: Int,
        @Path("discussion_id") discussionId: Int
    ): Single<Response<ResponseBody>>

    /**
     * Sends no body; the audio and discussion ids in the path are the only input besides the CSRF
     * token.
     */
    @POST("audio/{audio_id}/discussion/{discussion_id}/reaction/")
    fun callAudioDiscussionReaction(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("audio_id") audio_id: Int,
        @Path("discussion_id") discussionId: Int
    ): Single<Response<BaseResponse<Reaction>>>

    /**
     * Replies are fetched per discussion with no page parameter, unlike the top-level discussion
     * list.
     */
    @GET("audio/{audio_id}/discussion/{discussion_id}/reply/")
    fun callAudioDiscussionReplyList(
        @Path("audio_id") audioId: Int,
        @Path("discussion_id") discussionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

}
