/*
 * Implements LiveRepository by forwarding each call to LiveService and keeps no state beyond that
 * service. Calls with a typed result chain the service Single through flatMap into
 * mapSingleResponse. They pass a Gson TypeToken type built from an anonymous subclass, so generic
 * types such as ArrayList<Question> keep their type arguments at runtime. Calls typed as
 * ResponseBody return the service Single unchanged.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.core.model.mapper.mapSingleResponse
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.live.LastMessenger
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.data.model.response.success.live.Question
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictLogRequest
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.remote.service.LiveService
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

class LiveRepositoryImpl(private val mServices: LiveService) : LiveRepository {

    /**
     * Passes through without mapping, so the raw body reaches the caller as-is.
     */
    override fun callJoinLive(csrftoken: String, liveId: Int): Single<Response<ResponseBody>> {
        return mServices.callJoinLive(csrftoken, liveId)
    }

    override fun callLiveActionLog(liveId: Int): Single<Response<ArrayList<Question>>> {
        // An anonymous TypeToken subclass keeps the Question element type, which a plain ArrayList
        // class reference would lose to erasure.
        val responseType = object : TypeToken<ArrayList<Question>>() {}.type
        // flatMap waits for the service Single to succeed, then subscribes to the Single that
        // mapSingleResponse builds. Any error from either one becomes the error of the returned
        // Single.
        return mServices.callLiveActionLog(liveId).flatMap {
            mapSingleResponse<ArrayList<Question>>(
                it,
                responseType
            )
        }
    }

    override fun callLiveActionMessenger(
        liveId: Int,
        durationStart: Float,
        durationEnd: Float
    ): Single<Response<LastMessenger>> {
        val responseType = object : TypeToken<LastMessenger>() {}.type
        // The two Float bounds are forwarded unchanged, and the result is parsed as a single
        // LastMessenger.
        return mServices.callLiveActionMessenger(liveId, durationStart, durationEnd).flatMap {
            mapSingleResponse<LastMessenger>(
                it,
                responseType
            )
        }
    }

    override fun callLiveConflictValidation(liveId: Int): Single<Response<ContentConflictResponse>> {
        val responseType = object : TypeToken<ContentConflictResponse>() {}.type
        return mServices.callLiveConflictValidation(liveId).flatMap {
            mapSingleResponse<ContentConflictResponse>(
                it,
                responseType
            )
        }
    }

    /**
     * Forwards the token, id and request object without mapping the response.
     */
    override fun callLiveConflictValidationLog(
        csrftoken: String,
        liveId: Int,
        contentConflictLogRequest: ContentConflictLogRequest
    ): Single<Response<ResponseBody>> {
        return mServices.callLiveConflictValidationLog(csrftoken, liveId, contentConflictLogRequest)
    }

    override fun callLiveDetail(liveId: Int): Single<Response<Live>> {
        val responseType = object : TypeToken<Live>() {}.type
        // Same flatMap mapping as the other typed calls, here parsing the body into Live.
        return mServices.callLiveDetail(liveId).flatMap { mapSingleResponse<Live>(it, responseType) }
    }

    override fun callLiveEnroll(liveId: Int): Single<Response<Transaction>> {
        val responseType = object : TypeToken<Transaction>() {}.type
        // The enrollment result is parsed into a Transaction before it reaches the caller.
        return mServices.callLiveEnroll(liveId)
            .flatMap { mapSingleResponse<Transaction>(it, responseType) }
    }

    override fun callLiveList(
        page_index: Int,
        filter: HashMap<String, Any>,
        keyword: String?
    ): Single<Response<BaseResponseList>> {
        val responseType = object : TypeToken<BaseResponseList>() {}.type
        // The filter map and nullable keyword are forwarded as received. When a caller omits
        // keyword, the interface default of null applies.
        return mServices.callLiveList(page_index, filter, keyword)
            .flatMap { mapSingleResponse<BaseResponseList>(it, responseType) }
    }

    override fun callLiveSlotStamp(
        liveId: Int,
        action: Int,
        duration: Int,
        durationUse: Int,
        durationDiff: Int,
        durationMax: Int,
        device: String
    ): Single<Response<ResponseBody>> {
        // All seven values are forwarded by position in the same order. Because four of them are
        // Ints, a reordering here or in LiveService would still compile.
        return mServices.callLiveSlotStamp(
            liveId,
            action,
            duration,
            durationUse,
            durationDiff,
            durationMax,
            device
        )
    }
}
