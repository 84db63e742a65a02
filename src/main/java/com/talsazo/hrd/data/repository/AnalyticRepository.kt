/*
 * Declares the contract for sending one analytic session with a CSRF token and getting back the
 * raw response.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.AnalyticSessionRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

interface  AnalyticRepository {
    fun callAnalyticSession(csrftoken: String, analyticSessionRequest: AnalyticSessionRequest): Single<Response<ResponseBody>>

}
