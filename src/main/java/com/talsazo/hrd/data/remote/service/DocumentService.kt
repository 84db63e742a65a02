/*
 * Declares the Retrofit endpoints for one document: detail, enrolment, progress stamping and
 * reviews. Each call returns an RxJava Single of the raw Response, so callers check the status
 * before using the decoded envelope. One review path serves three calls that differ only in HTTP
 * method. GET lists reviews, POST creates one and PATCH edits one; the last two carry an
 * X-CSRFToken header and a ReviewMessageRequest body.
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

interface DocumentService {

    @GET("document/{document_id}/")
    fun callDocumentDetail(
            @Path("document_id") documentId: Int,
            @Query("format") format : String = "json"
    ): Single<Response<BaseResponse<LearningMaterial>>>

    @GET("document/{document_id}/enroll/")
    fun callDocumentEnroll(
            @Path("document_id") document_id: Int,
            @Query("format") format : String = "json"
    ): Single<Response<BaseResponse<Transaction>>>

    /**
     * Reports progress entirely through query parameters on a GET, and the path value comes from
     * the argument named video_id. Every argument is non-null, so each one appears in the URL in
     * order: action=1 and duration=30 give stamp/?action=1&duration=30&… with format=json last.
     */
    @GET("document/{document_id}/stamp/")
    fun callDocumentStamp(
            @Path("document_id") video_id: Int,
            @Query("action") action: Int,
            @Query("duration") duration: Int,
            @Query("duration_use") durationUse: Int,
            @Query("duration_diff") durationDiff: Int,
            @Query("duration_max") durationMax: Int,
            @Query("device") device: String,
            @Query("current_page_list") currentpageList: String,
            @Query("format") format : String = "json"
    ): Single<Response<BaseResponse<BaseProgress>>>

    /**
     * Sends neither a format parameter nor a CSRF header.
     */
    @GET("document/{document_id}/review/")
    fun callDocumentReview(
            @Path("document_id") document_id: Int
    ): Single<Response<BaseResponse<BaseResponseList>>>

    /**
     * Uses the same path, header and body type as callDocumentReviewPost; only the PATCH method
     * separates an edit from a new review.
     */
    @PATCH("document/{document_id}/review/")
    fun callDocumentReviewEditPost(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("document_id") document_id: Int,
            @Body reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<BaseResponse<ReviewMessage>>>

    /**
     * Returns the stored ReviewMessage decoded inside the envelope.
     */
    @POST("document/{document_id}/review/")
    fun callDocumentReviewPost(
            @Header("X-CSRFToken") csrftoken: String,
            @Path("document_id") document_id: Int,
            @Body reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<BaseResponse<ReviewMessage>>>

}
