/*
 * Asks the server about an app version and device string, returning an RxJava Single of the raw
 * Response, so the caller inspects the HTTP status itself.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.response.success.version.Version

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface VersionService {
    @GET("version/")
    fun callVersion(
        @Query("version") version: String,
        @Query("device") device: String,
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<Version>>>
}
