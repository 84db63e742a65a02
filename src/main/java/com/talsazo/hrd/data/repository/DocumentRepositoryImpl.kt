/*
 * Implements the document repository by forwarding each call to DocumentService with its arguments
 * unchanged. It then flat-maps the service's Single through mapSingleResponse. Each method builds
 * a Gson TypeToken for its own model and hands it in with the raw response, so the mapped Response
 * is typed as that model. The injected service is the only state, and nothing is cached between
 * calls.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.DocumentService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class DocumentRepositoryImpl(
    private val mServices: DocumentService
) : DocumentRepository {
    override fun callDocumentDetail(documentId: Int): Single<Response<LearningMaterial>> {
        // The anonymous TypeToken subclass keeps the generic type available at runtime, which
        // erasure would otherwise drop. mapSingleResponse gets the type from here, not from the
        // Single's signature, so it must name the same model as the return type.
        val typeToken = object : TypeToken<LearningMaterial>() {}.type
        // flatMap is used because mapSingleResponse returns a Single itself. If the service Single
        // fails, this lambda is skipped and the error reaches the subscriber unchanged.
        return mServices.callDocumentDetail(documentId).flatMap {
            return@flatMap mapSingleResponse(it, typeToken)
        }
    }

    override fun callDocumentEnroll(contentId: Int): Single<Response<Transaction>> {
        val typeToken = object : TypeToken<Transaction>() {}.type
        return mServices.callDocumentEnroll(contentId).flatMap {
            return@flatMap mapSingleResponse(it, typeToken)
        }
    }

    override fun callDocumentReviewPost(csrftoken: String, contentId: Int, reviewMessageRequest: ReviewMessageRequest): Single<Response<ReviewMessage>> {
        val typeToken = object : TypeToken<ReviewMessage>() {}.type
        return mServices.callDocumentReviewPost(csrftoken, contentId, reviewMessageRequest).flatMap {
            return@flatMap mapSingleResponse(it, typeToken)
        }
    }

    /**
     * Editing uses the same ReviewMessage type token and request shape as posting a new review;
     * only the service endpoint differs.
     */
    override fun callDocumentReviewEditPost(csrftoken: String, contentId: Int, reviewMessageRequest: ReviewMessageRequest): Single<Response<ReviewMessage>> {
        val typeToken = object : TypeToken<ReviewMessage>() {}.type
        return mServices.callDocumentReviewEditPost(csrftoken, contentId, reviewMessageRequest).flatMap {
            return@flatMap mapSingleResponse(it, typeToken)
        }
    }

    override fun callDocumentReview(contentId: Int): Single<Response<BaseResponseList>> {
        // Unlike the other calls, the type token here is the shared BaseResponseList rather than a
        // document-specific model.
        val typeToken = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callDocumentReview(contentId).flatMap {
            return@flatMap mapSingleResponse(it, typeToken)
        }
    }

    override fun callDocumentStamp(
        contentId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String,
        currentPageList: String
    ): Single<Response<BaseProgress>> {
        val typeToken = object : TypeToken<BaseProgress>() {}.type
        // The service takes these values by position. Six of them are Int, so reordering either
        // parameter list would still compile but would silently swap the durations.
        return mServices.callDocumentStamp(
            contentId,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            device,
            currentPageList
        ).flatMap {
            return@flatMap mapSingleResponse(it, typeToken)
        }
    }
}
