/*
 * Fetches from csrf/; the payload is typed Unit, so only the envelope and the HTTP Response carry
 * information.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse

import io.reactivex.Single

import kotlin.Unit

import retrofit2.Response
import retrofit2.http.GET

interface CsrfService {
    @GET("csrf/")
    fun callGenerateCsrf(): Single<Response<BaseResponse<Unit>>>
}
