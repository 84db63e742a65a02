/*
 * Declares the article content operations as RxJava Singles of Retrofit Responses: fetching
 * detail, enrolling, listing reviews, posting or editing a review, and recording a progress slot
 * stamp. The review write calls take a CSRF token alongside the content id.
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

/**
 * Interface define abstract/implementation for every call server
 */

interface ArticleRepository {

	fun callArticleDetail(articleId: Int): Single<Response<LearningMaterial>>

	fun callArticleEnroll(contentId: Int): Single<Response<Transaction>>

	fun callArticleReview(contentId: Int): Single<Response<BaseResponseList>>

	fun callArticleReviewPost(
		csrftoken: String, contentId: Int, reviewMessageRequest: ReviewMessageRequest
	): Single<Response<ReviewMessage>>

	fun callArticleReviewEditPost(
		csrftoken: String, contentId: Int, reviewMessageRequest: ReviewMessageRequest
	): Single<Response<ReviewMessage>>

	/**
	 * Takes several duration figures plus a device string. The implementation adds one fixed
	 * argument of its own before calling the service.
	 */
	fun callArticleSlotStamp(
		contentId: Int, action: Int,
		duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String
	): Single<Response<BaseProgress>>

}

// EOF
