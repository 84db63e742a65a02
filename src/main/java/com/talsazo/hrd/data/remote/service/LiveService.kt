/*
 * Declares the Retrofit endpoints for live sessions under live/v2/: listing, detail, enrollment
 * with its schedule-conflict check and log, joining, action logs, stamps and messenger ranges.
 * Reads wrapped in BaseResponse are parsed into model types, while the two POSTs and the stamp
 * call return the raw ResponseBody. Every call is an RxJava Single of a Retrofit Response. A
 * non-2xx status therefore still arrives as a Response, and only transport or conversion failures
 * reach onError. Both POSTs need an X-CSRFToken header value supplied by the caller.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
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
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LiveService {

    /**
     * Each entry of filter becomes its own query parameter next to page. A null keyword drops the
     * search parameter, and format defaults to json, as on every GET in this interface.
     */
    @GET("live/v2/")
    fun callLiveList(
        @Query("page") page_index: Int,
        @QueryMap filter: HashMap<String, Any>,
        @Query("search") keyword: String? = null,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<BaseResponseList>>>

    @GET("live/v2/{live_id}/")
    fun callLiveDetail(
        @Path("live_id") liveId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Live>>>

    @GET("live/v2/{live_id}/enroll/")
    fun callLiveEnroll(
        @Path("live_id") liveId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Transaction>>>

    @POST(value = "live/v2/{id}/join-live/")
    fun callJoinLive(
        @Header("X-CSRFToken") csrftoken: String,
        @Path(value = "id") liveId: Int,
    ): Single<Response<ResponseBody>>

    /**
     * The conflict check and its log share a path prefix. The log POST sends a
     * ContentConflictLogRequest body and hands back only the unparsed body.
     */
    @GET(value = "live/v2/{live_id}/enroll-schedule-conflict/")
    fun callLiveConflictValidation(
        @Path("live_id") liveId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ContentConflictResponse>>>

    @POST(value = "live/v2/{live_id}/enroll-schedule-conflict/log/")
    fun callLiveConflictValidationLog(
        @Header("X-CSRFToken") csrftoken: String,
        @Path("live_id") liveId: Int,
        @Body contentConflictLogRequest: ContentConflictLogRequest,
    ): Single<Response<ResponseBody>>

    @GET(value = "live/v2/{live_id}/action-log/")
    fun callLiveActionLog(
        @Path("live_id") liveId: Int,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<ArrayList<Question>>>>

    /**
     * Five integer values and the device string are all sent as query parameters on a GET, and the
     * response body is left unparsed.
     */
    @GET(value = "live/v2/{live_id}/stamp/")
    fun callLiveSlotStamp(
        @Path("live_id") liveId: Int,
        @Query("action") action: Int,
        @Query("duration") duration: Int,
        @Query("duration_use") durationUse: Int,
        @Query("duration_diff") durationDiff: Int,
        @Query("duration_max") durationMax: Int,
        @Query("device") device: String,
        @Query("format") format: String = "json",
    ): Single<Response<ResponseBody>>

    /**
     * The window bounds are Float query values written in their string form, so 12.5 is sent as
     * duration_start=12.5.
     */
    @GET(value = "live/v2/{live_id}/messenger/")
    fun callLiveActionMessenger(
        @Path("live_id") liveId: Int,
        @Query("duration_start") durationStart: Float,
        @Query("duration_end") durationEnd: Float,
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<LastMessenger>>>
}
