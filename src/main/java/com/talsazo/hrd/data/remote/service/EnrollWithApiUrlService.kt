/*
 * Issues a Retrofit GET to a caller-supplied URL and wraps the Transaction reply in Response,
 * leaving status checks to callers.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface EnrollWithApiUrlService {

    @GET
    fun callEnrollUrl(@Url enrollUrl: String): Single<Response<BaseResponse<Transaction>>>
}
