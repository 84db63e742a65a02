/*
 * Declares the external video calls in RxJava style. Each call returns a Single wrapping a
 * Retrofit Response and covers one of: detail, enrollment, review listing, review posting and
 * editing, or a slot stamp carrying duration figures.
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

interface ExternalVideoRepository {
    fun callExternalVideoDetail(videoId: Int): Single<Response<LearningMaterial>>

    fun callExternalVideoEnroll(contentId: Int): Single<Response<Transaction>>

    fun callExternalVideoReview(contentId: Int): Single<Response<BaseResponseList>>

    /**
     * Both review writes take a CSRF token string along with the content id and request body.
     */
    fun callExternalVideoReviewEditPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>>

    fun callExternalVideoReviewPost(
        csrftoken: String,
        contentId: Int,
        reviewMessageRequest: ReviewMessageRequest
    ): Single<Response<ReviewMessage>>

    /**
     * Sends an action code, four duration values and a device string, and returns a BaseProgress.
     */
    fun callExternalVideoSlotStamp(
        video_id: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<BaseProgress>>
}
