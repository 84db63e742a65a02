/*
 * Declares the Retrofit endpoints for one article: fetching it as a LearningMaterial, enrolling,
 * reporting reading progress, and reading or writing reviews. Each call yields a Single of the
 * full retrofit2 Response, so the caller checks status codes. Review writes use the same URL as
 * the read: POST creates and PATCH edits, and both need the CSRF token.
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

interface ArticleService {

    @GET("article/{article_id}/")
    fun callArticleDetail(
        @Path("article_id") articleId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>

    @GET("article/{article_id}/enroll/")
    fun callArticleEnroll(
        @Path("article_id") article_id: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Progress is reported by a GET in which every figure is a required query parameter and only
     * format has a default. Each Int is sent as its decimal text, for example
     * duration=120&percent=50. The server's answer is parsed as BaseProgress.
     */
    @GET("article/{article_id}/stamp/")
    fun callArticleSlotStamp(
        @Path("article_id") article_id: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("percent") percent: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * This read has no format parameter, so no format query is added.
     */
    @GET("article/{article_id}/review/")
    fun callArticleReview(
        @Path("article_id") article_id: Int
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @POST("article/{article_id}/review/")
    fun callArticleReviewPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("article_id") article_id: Int,
        @Body reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<BaseResponse<ReviewMessage>>>

    /**
     * Same path and body type as the create call; only the PATCH verb distinguishes an edit.
     */
    @PATCH("article/{article_id}/review/")
    fun callArticleReviewEditPost(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("article_id") article_id: Int,
        @Body reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<BaseResponse<ReviewMessage>>>

}
