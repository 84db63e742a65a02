/*
 * Wraps the flash card network calls by forwarding each method's arguments unchanged to the
 * injected FlashCardService. Each result is chained through mapSingleResponse along with a Gson
 * Type built for the expected body class. Nothing is cached or shared between calls, so the
 * methods are independent and may be called in any order. An error from the service Single passes
 * on to the subscriber without being handled here.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.FlashCardService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import retrofit2.Response

class FlashCardRepositoryImpl(private val mServices: FlashCardService) : FlashCardRepository {
    override fun callFlashCard(flashCardId: Int): Single<Response<UgcMainResponse>> {
        // An anonymous TypeToken subclass is needed so Gson keeps the full type at runtime. The
        // same pattern repeats in every method below, each with its own body class.
        val type = object : TypeToken<UgcMainResponse?>() {}.type

        // Because of flatMap, mapSingleResponse runs only after the service Single emits, and the
        // Single it returns becomes the one the caller subscribes to.
        return mServices.callFlashCard(flashCardId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callFlashCardDetail(flashCardId: Int): Single<Response<LearningMaterial>> {
        val type = object : TypeToken<LearningMaterial?>() {}.type

        return mServices.callFlashCardDetail(flashCardId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callFlashCardEnroll(contentId: Int): Single<Response<Transaction>> {
        val type = object : TypeToken<Transaction?>() {}.type

        return mServices.callFlashCardEnroll(contentId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callFlashCardGamificationPoint(contentId: Int): Single<Response<Criteria>> {
        val type = object : TypeToken<Criteria?>() {}.type

        return mServices.callFlashCardGamificationPoint(contentId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callFlashCardReview(contentId: Int): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList?>() {}.type

        return mServices.callFlashCardReview(contentId).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * The edit and create review calls take the same arguments and both map to ReviewMessage; only
     * the service method differs, so keep the two in step when the request changes.
     */
    override fun callFlashCardReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        val type = object : TypeToken<ReviewMessage?>() {}.type

        return mServices.callFlashCardReviewEditPost(csrftoken, contentId, reviewMessageRequest)
            .flatMap { mapSingleResponse(it, type) }
    }

    override fun callFlashCardReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        val type = object : TypeToken<ReviewMessage?>() {}.type

        return mServices.callFlashCardReviewPost(csrftoken, contentId, reviewMessageRequest)
            .flatMap { mapSingleResponse(it, type) }
    }

    /**
     * All four stamp arguments pass straight to the service; no range check on action or
     * currentPage is made here.
     */
    override fun callFlashCardStamp(
        contentId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress?>() {}.type

        return mServices.callFlashCardStamp(contentId, action, device, currentPage)
            .flatMap { mapSingleResponse(it, type) }
    }
}
