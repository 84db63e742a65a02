package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.AbsentDetailRequest
import com.talsazo.hrd.data.model.request.CheckinMultipleRequest
import com.talsazo.hrd.data.model.request.LateDetailRequest
import com.talsazo.hrd.data.model.response.success.classes.CheckIn
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Functions to interact with the check-in REST backend.
 */
interface CheckInService {

    /**
     * A function to Call Check In from the server
     */
    @GET("check-in/{code}/")
    fun callCheckIn(@Path("code") code: String, @Query("source") source: String, @Query("format") format: String = "json"): Single<Response<BaseResponse<CheckIn>>>

    /**
     * A function to Call Absent Detail from the server
     */
    @PATCH("check-in/{code}/")
    fun callAbsentDetail(@Path("code") code: String,  @Body body: AbsentDetailRequest, @Query("format") format: String = "json"): Single<Response<BaseResponse<CheckIn>>>

    /**
     * A function to Call Late Detail from the server
     */
    @PATCH("check-in/{code}/")
    fun callLateDetail(@Path("code") code: String,  @Body body: LateDetailRequest, @Query("format") format: String = "json"): Single<Response<BaseResponse<CheckIn>>>

    /**
     * A function to Call CheckIn Mutiple from the server
     */
    @POST("check-in/{code}/multiple/")
    fun callCheckInMutiple(@Path("code") code: String,  @Body checkinMultipleRequest: CheckinMultipleRequest): Single<Response<BaseResponse<CheckIn>>>

}
