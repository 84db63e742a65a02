/*
 * Retrofit call that reads the notification inbox count as an RxJava Single.
 */
package com.talsazo.commo.datasource

import com.talsazo.commo.model.response.NotificationCount
import com.talsazo.core.model.BaseResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationService {

    /**
     * Wrapping in Response lets non-2xx replies reach callers, who must check the status
     * themselves.
     */
    @GET("notification-service/notification-inbox/count/")
    fun callNotificationCount(
        @Query("format") format: String = "json"
    ): Single<Response<BaseResponse<NotificationCount>>>

}
