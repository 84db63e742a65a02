/*
 * Implements the audio part of the repository layer by forwarding each call to the injected
 * AudioService and reshaping its result. Most methods build a Gson TypeToken for the expected body
 * type and hand the service's Response, together with that Type, to mapSingleResponse inside
 * flatMap, so the returned Single is whatever that mapper produces. The delete call is the one
 * exception and returns the service Single untouched. The class keeps no state of its own beyond
 * the service reference, so its methods need no particular call order.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.request.DiscussionRequest
import com.talsazo.hrd.data.model.request.ReviewMessageRequest
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.discussion.Discussion
import com.talsazo.hrd.data.model.response.success.discussion.Reaction
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.AudioService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.util.HashMap
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * mServices is the only collaborator, and each method passes its arguments to the service method
 * of the same name in the same order without building or altering the request.
 */
class AudioRepositoryImpl(private val mServices: AudioService) :
    AudioRepository {

    override fun callAudioDetail(audioId: Int):
            Single<Response<LearningMaterial>> {
        // Subclassing TypeToken anonymously captures the target type as a java.lang.reflect.Type
        // at runtime, which is what mapSingleResponse takes as its second argument.
        val type = object : TypeToken<LearningMaterial>() {}.type
        // flatMap runs only when the service Single succeeds; an error signalled by that Single,
        // such as an I/O failure, skips the mapper and reaches the subscriber unchanged.
        return mServices.callAudioDetail(audioId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callAudioDiscussion(
        audio_id: Int,
        page_index: Int,
        ordering: String
    ): Single<Response<BaseResponseList>> {
        // BaseResponseList is untyped: its results are read into Discussion by the caller.
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callAudioDiscussion(audio_id, page_index, ordering)
            .flatMap { mapSingleResponse(it, type) }
    }

    override fun callAudioDiscussionDeletePost(
        csrftoken: String,
        audio_id: Int,
        discussionId: Int
    ): Single<Response<ResponseBody>> {
        // Unlike its sibling methods, this call is not passed through mapSingleResponse, so the
        // caller gets the raw Response<ResponseBody> and must inspect the status or body itself.
        return mServices.callAudioDiscussionDeletePost(
            csrftoken,
            audio_id,
            discussionId
        )
    }

    override fun callAudioDiscussionEditPost(
        csrftoken: String,
        audio_id: Int,
        discussionId: Int,
        body: HashMap<String, String>
    ): Single<Response<Discussion>> {
        val type = object : TypeToken<Discussion>() {}.type
        return mServices.callAudioDiscussionEditPost(
            csrftoken,
            audio_id,
            discussionId,
            body
        ).flatMap { mapSingleResponse(it, type) }
    }

    override fun callAudioDiscussionPost(
        csrftoken: String,
        audio_id: Int,
        discussionRequest: DiscussionRequest
    ): Single<Response<Discussion>> {
        val type = object : TypeToken<Discussion>() {}.type
        return mServices.callAudioDiscussionPost(
            csrftoken,
            audio_id,
            discussionRequest
        ).flatMap { mapSingleResponse(it, type) }
    }

    override fun callAudioDiscussionReaction(
        csrftoken: String,
        audio_id: Int,
        discussionId: Int
    ): Single<Response<Reaction>> {
        val type = object : TypeToken<Reaction>() {}.type
        return mServices.callAudioDiscussionReaction(
            csrftoken,
            audio_id,
            discussionId
        ).flatMap { mapSingleResponse(it, type) }
    }

    override fun callAudioDiscussionReplyList(
        audio_id: Int,
        discussionId: Int
    ): Single<Response<BaseResponseList>> {
        // Unlike callAudioDiscussion, no page index or ordering is passed, so the reply list is
        // requested with only the audio and discussion ids.
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callAudioDiscussionReplyList(
            audio_id,
            discussionId
        ).flatMap { mapSingleResponse(it, type) }
    }

    override fun callAudioEnroll(contentId: Int):
            Single<Response<Transaction>> {
        // Enrolling is keyed by contentId rather than an audio id, and the body is mapped to a
        // Transaction.
        val type = object : TypeToken<Transaction>() {}.type
        return mServices.callAudioEnroll(contentId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callAudioReview(contentId: Int):
            Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callAudioReview(contentId).flatMap { mapSingleResponse(it, type) }
    }

    override fun callAudioReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        val type = object : TypeToken<ReviewMessage>() {}.type
        return mServices.callAudioReviewEditPost(
            csrftoken,
            contentId,
            reviewMessageRequest
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * Posting a review and editing one share the same request and response types and differ only
     * in which service endpoint is called.
     */
    override fun callAudioReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        val type = object : TypeToken<ReviewMessage>() {}.type
        return mServices.callAudioReviewPost(
            csrftoken,
            contentId,
            reviewMessageRequest
        ).flatMap { mapSingleResponse(it, type) }
    }

    /**
     * All seven values are forwarded unchanged and none of the durations is checked here, so any
     * range or consistency rule between duration, durationUse, durationDiff and durationMax has to
     * be met by the caller or enforced by the server.
     */
    override fun callAudioSlotStamp(
        audio_id: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        return mServices.callAudioSlotStamp(
            audio_id,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            device
        ).flatMap { mapSingleResponse(it, type) }
    }
}
