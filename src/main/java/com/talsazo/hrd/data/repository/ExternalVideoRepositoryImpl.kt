/*
 * Implements ExternalVideoRepository by forwarding each call unchanged to ExternalVideoService and
 * flat-mapping the service's Single into mapSingleResponse with a Gson type for the expected
 * model. The TypeToken in each method names the same model as that method's declared
 * Single<Response<T>>, so the two must be changed together whenever a return type changes.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.ExternalVideoService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class ExternalVideoRepositoryImpl(private val mServices: ExternalVideoService) : ExternalVideoRepository {
    override fun callExternalVideoDetail(videoId: Int): Single<Response<LearningMaterial>> {
        // The type is read from the anonymous subclass's generic superclass. Changing the model
        // here without changing the signature would hand mapSingleResponse a mismatched type.
        val returnType = object : TypeToken<LearningMaterial?>() {}.type
        return mServices.callExternalVideoDetail(videoId).flatMap { mapSingleResponse(it, returnType) }
    }

    override fun callExternalVideoEnroll(contentId: Int): Single<Response<Transaction>> {
        val returnType = object : TypeToken<Transaction?>() {}.type
        return mServices.callExternalVideoEnroll(contentId).flatMap { mapSingleResponse(it, returnType) }
    }

    override fun callExternalVideoReview(contentId: Int): Single<Response<BaseResponseList>> {
        val returnType = object : TypeToken<BaseResponseList?>() {}.type
        return mServices.callExternalVideoReview(contentId).flatMap { mapSingleResponse(it, returnType) }
    }

    override fun callExternalVideoReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        val returnType = object : TypeToken<ReviewMessage?>() {}.type
        // Arguments pass through in the service's order. Edit and post differ only in which
        // service method they call.
        return mServices.callExternalVideoReviewEditPost(csrftoken, contentId, reviewMessageRequest)
            .flatMap { mapSingleResponse(it, returnType) }
    }

    override fun callExternalVideoReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        val returnType = object : TypeToken<ReviewMessage?>() {}.type
        return mServices.callExternalVideoReviewPost(csrftoken, contentId, reviewMessageRequest)
            .flatMap { mapSingleResponse(it, returnType) }
    }

    override fun callExternalVideoSlotStamp(
        video_id: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        val returnType = object : TypeToken<BaseProgress?>() {}.type
        // The seven arguments are forwarded by position. Swapping two of the same-typed Int
        // parameters on either side would still compile but would send the wrong values.
        return mServices.callExternalVideoSlotStamp(
            video_id,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            device
        ).flatMap { mapSingleResponse(it, returnType) }
    }
}
