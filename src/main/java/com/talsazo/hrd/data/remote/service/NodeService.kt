/*
 * Declares one GET with an absolute URL, which Retrofit uses in place of the base URL. It asks
 * whether a given domain is supported and parses the answer as a LitePackage.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.litepackage.LitePackage

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NodeService {

    @GET("https://monitor.service.example/api/node/is-center-app-v5-support")
    fun callIsCenterAppSupportDomain(
        @Query("domain") domain: String,
    ): Single<Response<BaseResponse<LitePackage>>>
}
