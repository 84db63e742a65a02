/*
 * Declares the Retrofit endpoints under video/{video_id}/ for loading a video, enrolling,
 * reporting playback progress, and handling reviews, discussions, replies and reactions. Every
 * call returns an RxJava Single that wraps the raw Response, so HTTP failures reach the subscriber
 * as responses to check rather than as errors. Each POST, PATCH and DELETE call takes an
 * X-CSRFToken header value from the caller, while the GET calls send none.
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

interface VideoService {
    @GET("video/{video_id}/")
    fun callVideoDetail(
            @Path("video_id") videoId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>

    /**
     * Enrolling is a GET whose result is parsed as a Transaction, the same model the transaction
     * endpoints use.
     */
    @GET("video/{video_id}/enroll/")
    fun callVideoEnroll(
            @Path("video_id") videoId: Int,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Sends a playback snapshot as query parameters: the action code and the four duration figures
     * pass through unchanged as integers, along with the device string, and the reply is a
     * progress object.
     */
    @GET("video/{video_id}/stamp/")
    fun callVideoSlotStamp(
            @Path("video_id") video_id: Int,
            @Query("action") action: Int,
            @Query("duration") duration: Int,
            @Query("duration_use") durationUse: Int,
            @Query("duration_diff") durationDiff: Int,
            @Query("duration_max") durationMax: Int,
            @Query("device") device: String,
            @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    @GET("video/{video_id}/review/")
    fun callVideoReview(
        @Path("video_id") video_id: Int
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Shares the review path with the list and edit calls; POST here and PATCH below carry the
     * same request model, so the HTTP method alone distinguishes create from edit.
     */
    @POST("video/{video_id}/review/")
    fun callVideoReviewPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("video_id") video_id: Int,
        @Body reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<BaseResponse<ReviewMessage>>>

    @PATCH("video/{video_id}/review/")
    fun callVideoReviewEditPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("video_id") video_id: Int,
        @Body reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<BaseResponse<ReviewMessage>>>

    /**
     * Pages through a video's discussion using a page number and an ordering string sent as given;
     * the id passed in fills the video_id path segment.
     */
    @GET("video/{video_id}/discussion/")
    fun callVideoDiscussion(
        @Path("video_id") audioId: Int,
        @Query("page") page_index: Int,
        @Query("ordering") ordering: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @POST("video/{video_id}/discussion/")
    fun callVideoDiscussionPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("video_id") videoId: Int,
        @Body discussionRequest: DiscussionRequest
    ): Single<Response<BaseResponse<Discussion>>>


    /**
     * Edits take a plain string map as the body rather than the model used to create, so only the
     * keys put in the map are sent.
     */
    @PATCH("video/{video_id}/discussion/{discussion_id}/")
    fun callVideoDiscussionEditPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("video_id") videoId: Int,
        @Path("discussion_id") discussionId: Int,
        @Body body: HashMap<String, String>
    ): Single<Response<BaseResponse<Discussion>>>

    /**
     * The response body is left unparsed, so callers rely on the HTTP status to know whether the
     * delete succeeded.
     */
    @DELETE("video/{video_id}/discussion/{discussion_id}/")
    fun callVideoDiscussionDeletePost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("video_id") videoId: Int,
        @Path("discussion_id") discussionId: Int
    ): Single<Response<ResponseBody>>

    @GET("video/{video_id}/discussion/{discussion_id}/reply/")
    fun callVideoDiscussionReplyList(
        @Path("video_id") videoId: Int,
        @Path("discussion_id") discussionId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Posts with no body; the two path ids alone identify the target, and the result is parsed as
     * a Reaction.
     */
    @POST("video/{video_id}/discussion/{discussion_id}/reaction/")
    fun callVideoDiscussionReaction(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("video_id") video_id: Int,
        @Path("discussion_id") discussionId: Int
    ): Single<Response<BaseResponse<Reaction>>>
}
