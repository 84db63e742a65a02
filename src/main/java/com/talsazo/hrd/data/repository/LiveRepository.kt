/*
 * Declares RxJava Single calls for live sessions: joining, enrolling, detail and list lookups,
 * action logs, messages within a time range, schedule conflict checks and logs, and slot stamps of
 * watch durations. Each Single wraps a Retrofit Response, so callers can see the HTTP status as
 * well as the body. Calls typed as ResponseBody leave any parsing to the caller.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.live.LastMessenger
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.live.Question
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface LiveRepository {
    /**
     * Only callJoinLive and callLiveConflictValidationLog take a csrftoken, which is passed
     * explicitly by the caller.
     */
    abstract fun callJoinLive(csrftoken: String, liveId: Int): Single<Response<ResponseBody>>
    abstract fun callLiveActionLog(liveId: Int): Single<Response<ArrayList<Question>>>
    abstract fun callLiveActionMessenger(
        liveId: Int,
        durationStart: Float,
        durationEnd: Float
    ): Single<Response<LastMessenger>>

    abstract fun callLiveConflictValidation(liveId: Int): Single<Response<ContentConflictResponse>>
    abstract fun callLiveConflictValidationLog(
        csrftoken: String,
        liveId: Int,
        contentConflictLogRequest: ContentConflictLogRequest
    ): Single<Response<ResponseBody>>

    abstract fun callLiveDetail(liveId: Int): Single<Response<Live>>
    abstract fun callLiveEnroll(liveId: Int): Single<Response<Transaction>>
    /**
     * keyword defaults to null here, and overriding implementations inherit that default because
     * Kotlin overrides cannot redeclare it.
     */
    abstract fun callLiveList(
        page_index: Int,
        filter: HashMap<String, Any>,
        keyword: String? = null
    ): Single<Response<BaseResponseList>>

    /**
     * Four duration values are plain Ints passed by position, so callers must keep the declared
     * order.
     */
    abstract fun callLiveSlotStamp(
        liveId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<ResponseBody>>
}
