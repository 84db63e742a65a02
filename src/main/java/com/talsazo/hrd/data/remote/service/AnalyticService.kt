/*
 * Posts an analytic session record as a converted JSON body, with the CSRF token header, and
 * returns the raw response.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.hrd.data.model.request.AnalyticSessionRequest

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AnalyticService {

    @POST("analytic/session/")
    fun callAnalyticSession(
        @Header("X-CSRFToken") csrftoken: String,
        @Body analyticSessionRequest: AnalyticSessionRequest
    ): Single<Response<ResponseBody>>

}
