/*
 * Declares the flash-card data operations: fetching a card and its detail, reviews, enrollment,
 * progress stamping, gamification points, and posting or editing a review. Each call returns an
 * RxJava Single that wraps a Retrofit Response, so the HTTP status stays visible to callers
 * alongside the body.
 */
package com.talsazo.hrd.data.repository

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

interface FlashCardRepository {

    fun callFlashCard(flashCardId : Int): Single<Response<UgcMainResponse>>

    fun callFlashCardDetail(flashCardId : Int): Single<Response<LearningMaterial>>

    fun callFlashCardReview(contentId : Int) : Single<Response<BaseResponseList>>

    fun callFlashCardEnroll(contentId: Int): Single<Response<Transaction>>

    fun callFlashCardStamp(
        contentId: Int,
        action: Int,
        device: String,
        currentPage: Int
    ): Single<Response<BaseProgress>>

    fun callFlashCardGamificationPoint(contentId: Int): Single<Response<Criteria>>

    /**
     * Posting and editing take the same parameters, a csrftoken, the content id and a
     * ReviewMessageRequest, and both yield a ReviewMessage.
     */
    fun callFlashCardReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>>

    fun callFlashCardReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>>
}
