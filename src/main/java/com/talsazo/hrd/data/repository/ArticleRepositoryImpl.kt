/*
 * Implements ArticleRepository by delegating each call to ArticleService and chaining the
 * resulting Single through mapSingleResponse. Every method first builds a Gson TypeToken for the
 * model it returns, so the shared mapper receives the concrete Type that generics erase at
 * runtime. Parameters pass through unchanged, except in callArticleSlotStamp, which inserts a
 * fixed value.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.ArticleService

import com.google.gson.reflect.TypeToken

import io.reactivex.Single

import java.lang.reflect.Type

import retrofit2.Response

/**
 * Class implement [ArticleRepository]
 */

class ArticleRepositoryImpl(private val mServices: ArticleService) : ArticleRepository {

	/**
	 * detail article acqu single
	 */
	override fun callArticleDetail(articleId: Int): Single<Response<LearningMaterial>> {
		// flatMap is used rather than map because mapSingleResponse yields another Single, which
		// replaces the service Single in the chain.
		val learningMaterialType: Type = object : TypeToken<LearningMaterial?>() {}.type
		return mServices.callArticleDetail(articleId).flatMap {
			mapSingleResponse(it, learningMaterialType)
		}
	}

	/**
	 * enroll article acqu single
	 */
	override fun callArticleEnroll(contentId: Int): Single<Response<Transaction>> {
		val transactionType: Type = object : TypeToken<Transaction?>() {}.type
		return mServices.callArticleEnroll(contentId).flatMap {
			mapSingleResponse(it, transactionType)
		}
	}

	/**
	 * rating and review content get single
	 */
	override fun callArticleReview(contentId: Int): Single<Response<BaseResponseList>> {
		// The token is built without the nullable marker used elsewhere. Kotlin nullability is
		// erased from generic arguments, so both forms resolve to the same class for Gson.
		val BaseResponseListType: Type =
			object : TypeToken<BaseResponseList>() {}.type
		return mServices.callArticleReview(contentId).flatMap {
			mapSingleResponse(it, BaseResponseListType)
		}
	}

	/**
	 * rating and review content post single
	 */
	override fun callArticleReviewPost(
		csrftoken: String, contentId: Int,
		reviewMessageRequest: ReviewMessageRequest
	): Single<Response<ReviewMessage>> {
		// This token describes ReviewMessage, matching the declared result. The edit call below
		// builds an identical token and differs only in the service endpoint it calls.
		val courseFilterGroupsType: Type = object : TypeToken<ReviewMessage?>() {}.type
		return mServices.callArticleReviewPost(
			csrftoken, contentId, reviewMessageRequest
		).flatMap {
			mapSingleResponse(it, courseFilterGroupsType)
		}
	}

	/**
	 * rating and review content edit post single
	 */
	override fun callArticleReviewEditPost(
		csrftoken: String, contentId: Int,
		reviewMessageRequest: ReviewMessageRequest
	): Single<Response<ReviewMessage>> {
		val courseFilterGroupsType: Type = object : TypeToken<ReviewMessage?>() {}.type
		return mServices.callArticleReviewEditPost(
			csrftoken, contentId, reviewMessageRequest
		).flatMap {
			mapSingleResponse(it, courseFilterGroupsType)
		}
	}

	/**
	 * detail progress acqu single
	 */
	override fun callArticleSlotStamp(
		contentId: Int, action: Int,
		duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String
	): Single<Response<BaseProgress>> {
		val learningMaterialType: Type = object : TypeToken<BaseProgress?>() {}.type
		// The literal 100 is passed positionally between durationMax and device, so callers of
		// this repository cannot set it.
		return mServices.callArticleSlotStamp(
			contentId, action, duration, durationUse, durationDiff, durationMax, 100, device
		).flatMap {
			mapSingleResponse(it, learningMaterialType)
		}
	}

}

// EOF
