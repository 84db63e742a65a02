/*
 * Forwards analytic session reports to AnalyticService unchanged, passing the CSRF token and
 * request body through and returning the service's Single of the raw HTTP response.
 */
package com.talsazo.hrd.data.repository

import com.talsazo.hrd.data.model.request.AnalyticSessionRequest
import com.talsazo.hrd.data.remote.service.AnalyticService

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Class implement [AnalyticRepository]
 */

class AnalyticRepositoryImpl(private val mServices: AnalyticService) : AnalyticRepository {

	override fun callAnalyticSession(
		csrftoken: String, analyticSessionRequest: AnalyticSessionRequest
	): Single<Response<ResponseBody>> {
		return mServices.callAnalyticSession(csrftoken, analyticSessionRequest)
	}
}

// EOF
