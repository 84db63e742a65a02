/*
 * Declares the video-related calls the app makes: detail, enrolment, reviews, discussions with
 * replies and reactions, and playback progress stamps. Every method returns a Single that emits
 * one Retrofit Response, so callers read the status and body and get network failures as Single
 * errors. Methods that create, edit, delete or react take a csrftoken string first, while
 * read-only calls do not.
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
import java.util.HashMap

interface VideoRepository {
    /**
     * Looks up one learning material by its video id.
     */
    fun callVideoDetail(videoId:Int): Single<Response<LearningMaterial>>
    /**
     * Enrolment is keyed by content id, not video id, and yields a Transaction.
     */
    fun callVideoEnroll(contentId:Int) : Single<Response<Transaction>>
    /**
     * Reviews come back as a generic BaseResponseList, so callers must read the items themselves.
     */
    fun callVideoReview(contentId: Int) : Single<Response<BaseResponseList>>
    fun callVideoReviewPost(csrftoken:String,contentId:Int,reviewMessageRequest: ReviewMessageRequest) : Single<Response<ReviewMessage>>
    fun callVideoReviewEditPost(csrftoken:String,contentId:Int,reviewMessageRequest: ReviewMessageRequest) : Single<Response<ReviewMessage>>
    /**
     * page_index and ordering are forwarded to the service unchanged to pick the page and sort
     * order of the discussion list.
     */
    fun callVideoDiscussion(video_id:Int,page_index: Int,ordering:String) : Single<Response<BaseResponseList>>
    fun callVideoDiscussionPost(csrftoken: String,video_id:Int,discussionRequest:DiscussionRequest) : Single<Response<Discussion>>
    /**
     * Unlike the other calls, this one returns the raw ResponseBody, so no typed result is parsed.
     */
    fun callVideoDiscussionDeletePost(csrftoken: String,video_id: Int,discussionId:Int) : Single<Response<ResponseBody>>
    /**
     * body is a plain string-to-string map of the fields to change, not a typed request object.
     */
    fun callVideoDiscussionEditPost(csrftoken: String,video_id: Int,discussionId:Int,body:HashMap<String,String>) : Single<Response<Discussion>>
    fun callVideoDiscussionReplyList(video_id:Int,discussionId:Int) : Single<Response<BaseResponseList>>
    fun callVideoDiscussionReaction(csrftoken: String,video_id: Int,discussionId:Int) : Single<Response<Reaction>>
    /**
     * Reports a playback action together with several duration figures and a device string, and
     * returns the resulting BaseProgress.
     */
    fun callVideoSlotStamp(
        video_id:Int, action: Int,duration: Int,durationUse: Int, durationDiff: Int,
        durationMax: Int,
        device: String) : Single<Response<BaseProgress>>
}
