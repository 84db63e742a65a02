/*
 * Declares the Retrofit endpoints for a flash card: enrolling, stamping reading progress, loading
 * its criteria, detail and reviews, and posting or editing a review. Every call returns an RxJava
 * Single wrapping the raw Retrofit Response, so callers check the HTTP status before reading the
 * body. The review write calls need a CSRF token header, while the read calls do not.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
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

interface FlashCardService {

    @GET("flash-card/{flashcard_id}/enroll/")
    fun callFlashCardEnroll(
        @Path("flashcard_id") flashcard_id: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * The action, device and current page are all required and are sent as query parameters on a
     * GET, so a stamp changes progress without any request body.
     */
    @GET("flash-card/{flashcard_id}/stamp/")
    fun callFlashCardStamp(
        @Path("flashcard_id") flashcard_id: Int,
        @Query("action") action: Int,
        @Query("device") device: String,
        @Query("current_page") currentpage: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * The parameter document_id fills the flashcard_id path segment. Unlike most calls here, it
     * sends no format parameter.
     */
    @GET("flash-card/{flashcard_id}/criteria/")
    fun callFlashCardGamificationPoint(
        @Path("flashcard_id") document_id: Int
    ): Single<Response<BaseResponse<Criteria>>>

    /**
     * Fetches the same URL as callFlashCardDetail but parses it as UgcMainResponse, so the two
     * differ only in which model the JSON is mapped to.
     */
    @GET("flash-card/{flash_card_id}/")
    fun callFlashCard(
        @Path("flash_card_id") flashcardId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<UgcMainResponse>>>

    @GET("flash-card/{flash_card_id}/")
    fun callFlashCardDetail(
        @Path("flash_card_id") flashcardId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>

    @GET("flash-card/{flashcard_id}/review/")
    fun callFlashCardReview(
        @Path("flashcard_id") document_id: Int
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Posts a new review to the same path that the GET reads. A null token leaves the X-CSRFToken
     * header out, because Retrofit skips null header values.
     */
    @POST("flash-card/{flashcard_id}/review/")
    fun callFlashCardReviewPost(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flashcard_id") flashcard_id: Int,
        @Body reviewMessageRequest: ReviewMessageRequest,
    ): Single<Response<BaseResponse<ReviewMessage>>>

    /**
     * Sends a PATCH to the same path and with the same body type as the POST, so a caller tells
     * create from edit only by which method it calls.
     */
    @PATCH("flash-card/{flashcard_id}/review/")
    fun callFlashCardReviewEditPost(
        @Header("X-CSRFToken") csrftoken: String?,
        @Path("flashcard_id") flashcard_id: Int,
        @Body reviewMessageRequest: ReviewMessageRequest,
    ): Single<Response<BaseResponse<ReviewMessage>>>
}
