/*
 * Implements VideoRepository by forwarding each call to VideoService with its arguments unchanged.
 * Every method except the discussion delete then flatMaps the service's Single through
 * mapSingleResponse, handing it the Gson runtime type of the body it expects, so the mapped Single
 * replaces the raw one. Each method builds its own TypeToken on every call, and no state is kept
 * between calls apart from the injected service.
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
import com.talsazo.hrd.data.remote.service.VideoService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.HashMap

/**
 * mServices is the only dependency, and each method here is one request on it.
 */
class VideoRepositoryImpl(private val mServices:VideoService) : VideoRepository {
    override fun callVideoDetail(videoId: Int): Single<Response<LearningMaterial>> {
        // An anonymous TypeToken subclass is needed because Kotlin and Java erase generic types at
        // runtime; this keeps LearningMaterial as a concrete Type for mapSingleResponse.
        val type = object : TypeToken<LearningMaterial>() {}.type
        return mServices.callVideoDetail(videoId)
            .flatMap { response-> mapSingleResponse(response,type) }
    }

    /**
     * The same forward-then-map pattern, with Transaction as the target type.
     */
    override fun callVideoEnroll(contentId: Int): Single<Response<Transaction>> {
        val type = object : TypeToken<Transaction>() {}.type
        return mServices.callVideoEnroll(contentId)
            .flatMap { response-> mapSingleResponse(response,type) }
    }

    /**
     * The type given is the untyped list wrapper, so item parsing is left to the caller.
     */
    override fun callVideoReview(contentId: Int): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callVideoReview(contentId)
            .flatMap { response-> mapSingleResponse(response,type) }
    }

    /**
     * csrftoken and the request body are passed straight to the service; nothing is checked here.
     */
    override fun callVideoReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        val type = object : TypeToken<ReviewMessage>() {}.type
        return mServices.callVideoReviewPost(csrftoken,contentId,reviewMessageRequest)
            .flatMap { response-> mapSingleResponse(response,type) }
    }

    /**
     * Shares its signature and ReviewMessage type with callVideoReviewPost, and differs only in
     * the service method it calls.
     */
    override fun callVideoReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>> {
        val type = object : TypeToken<ReviewMessage>() {}.type
        return mServices.callVideoReviewEditPost(csrftoken,contentId,reviewMessageRequest)
            .flatMap { response-> mapSingleResponse(response,type) }
    }

    /**
     * The paging and ordering values go through unchanged, so any range checks happen on the
     * server or in the caller.
     */
    override fun callVideoDiscussion(video_id: Int, page_index: Int, ordering: String): Single<Response<BaseResponseList>> {
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callVideoDiscussion(video_id,page_index,ordering)
            .flatMap { response-> mapSingleResponse(response,type) }
    }

    override fun callVideoDiscussionPost(
        csrftoken: String,
        video_id: Int,
        discussionRequest: DiscussionRequest
    ): Single<Response<Discussion>> {
        // Creating a discussion returns the created Discussion, mapped with its own type.
        val type = object : TypeToken<Discussion>() {}.type
        return mServices.callVideoDiscussionPost(csrftoken,video_id,discussionRequest)
            .flatMap { response-> mapSingleResponse(response,type) }
    }

    /**
     * No type is built here because the result is not mapped.
     */
    override fun callVideoDiscussionDeletePost(
        csrftoken: String,
        video_id: Int,
        discussionId: Int
    ): Single<Response<ResponseBody>> {
        // The service Single is returned as-is, skipping mapSingleResponse, so the caller receives
        // the unparsed ResponseBody.
        return mServices.callVideoDiscussionDeletePost(csrftoken,video_id,discussionId)
    }

    /**
     * The edit map is forwarded untouched, and the reply is mapped as a Discussion like a newly
     * created one.
     */
    override fun callVideoDiscussionEditPost(
        csrftoken: String,
        video_id: Int,
        discussionId: Int,
        body: HashMap<String, String>
    ): Single<Response<Discussion>> {
        val type = object : TypeToken<Discussion>() {}.type
        return mServices.callVideoDiscussionEditPost(csrftoken,video_id,discussionId,body)
            .flatMap { response-> mapSingleResponse(response,type)  }
    }

    override fun callVideoDiscussionReplyList(
        video_id: Int,
        discussionId: Int
    ): Single<Response<BaseResponseList>> {
        // Replies reuse the generic list wrapper type, as the review and discussion lists do.
        val type = object : TypeToken<BaseResponseList>() {}.type
        return mServices.callVideoDiscussionReplyList(video_id,discussionId)
            .flatMap { response-> mapSingleResponse(response,type)  }
    }

    override fun callVideoDiscussionReaction(
        csrftoken: String,
        video_id: Int,
        discussionId: Int
    ): Single<Response<Reaction>> {
        // A reaction returns a Reaction object rather than the updated Discussion.
        val type = object : TypeToken<Reaction>() {}.type
        return mServices.callVideoDiscussionReaction(csrftoken,video_id,discussionId)
            .flatMap { response-> mapSingleResponse(response,type) }
    }

    /**
     * All seven progress values are passed in the same order as the interface, so swapping any of
     * the Int arguments would go unnoticed by the compiler.
     */
    override fun callVideoSlotStamp(
        video_id:Int,action: Int,duration: Int,durationUse: Int, durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>> {
        val type = object : TypeToken<BaseProgress>() {}.type
        // The argument order here must match VideoService.callVideoSlotStamp exactly.
        return mServices.callVideoSlotStamp(video_id,action,duration,durationUse,durationDiff, durationMax, device )
            .flatMap { response-> mapSingleResponse(response,type) }
    }
}
