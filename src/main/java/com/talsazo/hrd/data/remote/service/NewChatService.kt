/*
 * Declares a single RxJava Retrofit GET that fetches the chat scope list under v1/license, parsed
 * into a BaseResponse of NewChatRequestResponse.
 */
package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.NewChatRequestResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NewChatService {

    @GET("v1/license/scope-ref/list/")
    fun callfetchChatScope(
        @Query("format") format: String = "json",
    ): Single<Response<BaseResponse<NewChatRequestResponse>>>
}
