/*
 * Declares the document operations of the data layer: loading a learning material, enrolling,
 * posting and editing reviews, listing reviews and sending a progress stamp. Each one returns a
 * single RxJava Single wrapping a Retrofit Response, so callers see the HTTP status as well as the
 * typed body.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import io.reactivex.Single
import retrofit2.Response

interface DocumentRepository {
    fun callDocumentDetail(documentId: Int): Single<Response<LearningMaterial>>

    fun callDocumentEnroll(contentId: Int): Single<Response<Transaction>>

    /**
     * Both review writes take a CSRF token string as their first argument. Detail, enroll, review
     * listing and stamp take none, so only these two need a token before the call.
     */
    fun callDocumentReviewPost(csrftoken: String, contentId: Int, reviewMessageRequest: ReviewMessageRequest): Single<Response<ReviewMessage>>

    fun callDocumentReviewEditPost(csrftoken: String, contentId: Int, reviewMessageRequest: ReviewMessageRequest): Single<Response<ReviewMessage>>

    fun callDocumentReview(contentId: Int): Single<Response<BaseResponseList>>

    /**
     * The implementation forwards all eight values to the service in this order. This layer does
     * not check the durations, the device string or the page list string.
     */
    fun callDocumentStamp(
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String,
        currentPageList: String
    ): Single<Response<BaseProgress>>
}
