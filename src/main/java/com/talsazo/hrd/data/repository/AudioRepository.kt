/*
 * Declares the audio content operations, each returning an RxJava Single of a Retrofit Response.
 * It mirrors the article repository's detail, enrollment, review and slot-stamp calls. It also
 * adds discussion threads: a paged, ordered list, posting, editing, deleting, reacting and listing
 * replies. Review and discussion writes take a CSRF token as their first argument.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.DiscussionRequest
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.data.model.response.success.discussion.Reaction
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.transaction.Transaction

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Interface define abstract/implementation for every call server
 */

interface AudioRepository {

	fun callAudioDetail(audioId: Int): Single<Response<LearningMaterial>>

	fun callAudioEnroll(contentId: Int): Single<Response<Transaction>>

	fun callAudioReview(contentId: Int): Single<Response<BaseResponseList>>

	fun callAudioReviewPost(
		csrftoken: String, contentId: Int, reviewMessageRequest: ReviewMessageRequest
	): Single<Response<ReviewMessage>>

	fun callAudioReviewEditPost(
		csrftoken: String, contentId: Int, reviewMessageRequest: ReviewMessageRequest
	): Single<Response<ReviewMessage>>

	/**
	 * page_index selects the page and ordering is passed as a free string. No allowed values are
	 * fixed here.
	 */
	fun callAudioDiscussion(
		audio_id: Int, page_index: Int, ordering: String
	): Single<Response<BaseResponseList>>

	fun callAudioDiscussionPost(
		csrftoken: String, audio_id: Int, discussionRequest: DiscussionRequest
	): Single<Response<Discussion>>

	/**
	 * Edits send a raw string map as the body rather than a typed DiscussionRequest, so field
	 * names are not checked at compile time.
	 */
	fun callAudioDiscussionEditPost(
		csrftoken: String, audio_id: Int, discussionId: Int, body: java.util.HashMap<String, String>
	): Single<Response<Discussion>>

	/**
	 * Deletion returns the raw ResponseBody and leaves any content unparsed.
	 */
	fun callAudioDiscussionDeletePost(
		csrftoken: String, audio_id: Int, discussionId: Int
	): Single<Response<ResponseBody>>

	fun callAudioDiscussionReaction(
		csrftoken: String, audio_id: Int, discussionId: Int
	): Single<Response<Reaction>>

	fun callAudioDiscussionReplyList(audio_id: Int, discussionId: Int): Single<Response<BaseResponseList>>

	fun callAudioSlotStamp(
		audio_id: Int, action: Int,
		duration: Int, durationUse: Int, durationDiff: Int, durationMax: Int, device: String
	): Single<Response<BaseProgress>>

}

// EOF
