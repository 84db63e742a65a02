package com.talsazo.hrd.data.remote.service

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.data.model.request.ChatNotificationResponse
import com.talsazo.hrd.data.model.request.CoordinationRequest
import com.talsazo.hrd.data.model.request.CoordinatorResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Functions to interact with the chat REST backend.
 */
interface ChatService {


    /**
     * Suspends and returns the body directly, so a non-2xx reply throws an HttpException instead
     * of returning a value. Unlike the other calls here, it sends no format query.
     */
    @POST("chat/coordinator/")
    suspend fun callCoordinator(@Body coordinationRequest: CoordinationRequest): BaseResponse<CoordinatorResponse>

    /**
     * A function to Call Chat Notification detail from the server
     */
    @GET("notification-service/notification-inbox/application/count/")
    fun callChatNotification(@Query("application") application : String, @Query("format") format: String = "json"): Single<Response<BaseResponse<ChatNotificationResponse>>>

    /**
     * A function to Call Chat Support from the server
     */
    @POST("chat/support/?format=json")
    fun callChatSupport(@Query("format") format: String = "json"): Single<Response<BaseResponse<CoordinatorResponse>>>

}
